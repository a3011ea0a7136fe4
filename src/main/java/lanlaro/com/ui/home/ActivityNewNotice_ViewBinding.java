/*
 * Looks up each of ActivityNewNotice's notice views by id in a source view and stores them in the
 * activity's fields. It sends clicks on the back view to the activity's onViewClicked and undoes
 * all of this in unbind. Binding happens once, in the constructor. unbind may run only once, and
 * the binding cannot be used after that.
 */
package lanlaro.com.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityNewNotice_ViewBinding implements Unbinder {
  private ActivityNewNotice target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewNewBack;

  @UiThread
  public ActivityNewNotice_ViewBinding(ActivityNewNotice activity) {
    // Using the window's decor view as the source lets ids be found anywhere in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNewNotice_ViewBinding(final ActivityNewNotice target, View source) {
    this.target = target;

    View view;
    target.newTitle = Utils.findRequiredViewAsType(source, R.id.new_title, "field 'newTitle'", TextView.class);
    // The back view is both a field and a click target, so it is found untyped, then cast, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.new_back, "field 'newBack' and method 'onViewClicked'");
    target.newBack = Utils.castView(view, R.id.new_back, "field 'newBack'", LinearLayout.class);
    viewNewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.newTable = Utils.findRequiredViewAsType(source, R.id.new_table, "field 'newTable'", TextView.class);
    target.newDate = Utils.findRequiredViewAsType(source, R.id.new_date, "field 'newDate'", TextView.class);
    target.newTxt = Utils.findRequiredViewAsType(source, R.id.new_txt, "field 'newTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNewNotice target = this.target;
    // A second unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTitle = null;
    target.newBack = null;
    target.newTable = null;
    target.newDate = null;
    target.newTxt = null;

    viewNewBack.setOnClickListener(null);
    viewNewBack = null;
  }
}
