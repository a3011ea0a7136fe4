/*
 * Fills ActivityInputBinding's four view fields by id from a root view. Clicks on both the back
 * view and the button go to the same onViewClicked, which tells them apart by id. The one-argument
 * constructor uses the window's decor view as root. unbind nulls the fields and removes both
 * listeners, and it throws if called a second time.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityInputBinding_ViewBinding implements Unbinder {
  private ActivityInputBinding target;

  /**
   * Both clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View inputbackView;

  private View inputbtView;

  @UiThread
  public ActivityInputBinding_ViewBinding(ActivityInputBinding target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInputBinding_ViewBinding(final ActivityInputBinding target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then checks the
    // view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.inputback, "field 'inputback' and method 'onViewClicked'");
    target.inputback = Utils.castView(view, R.id.inputback, "field 'inputback'", LinearLayout.class);
    inputbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.bindingimg = Utils.findRequiredViewAsType(source, R.id.bindingimg, "field 'bindingimg'", ImageView.class);
    target.inputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'inputcode'", EditText.class);
    // The local view is reused for the second clickable view. Each listener captures only target,
    // so the reuse does not affect the first listener.
    view = Utils.findRequiredView(source, R.id.inputbt, "field 'inputbt' and method 'onViewClicked'");
    target.inputbt = Utils.castView(view, R.id.inputbt, "field 'inputbt'", TextView.class);
    inputbtView = view;
    // Debounced the same way as the back view, so a quick double tap sends one check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInputBinding target = this.target;
    // target is set to null right after this check, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputback = null;
    target.bindingimg = null;
    target.inputcode = null;
    target.inputbt = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled.
    inputbackView.setOnClickListener(null);
    inputbackView = null;
    inputbtView.setOnClickListener(null);
    inputbtView = null;
  }
}
