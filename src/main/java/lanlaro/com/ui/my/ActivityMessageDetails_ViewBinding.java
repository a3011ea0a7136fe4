/*
 * ButterKnife binding for ActivityMessageDetails. The constructor finds each required view under
 * source, assigns it to the activity's fields and routes clicks on the back view to onViewClicked.
 * unbind reverses this by nulling those fields and removing the click listener.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityMessageDetails_ViewBinding implements Unbinder {
  private ActivityMessageDetails target;

  private View detailsBackView;

  @UiThread
  public ActivityMessageDetails_ViewBinding(ActivityMessageDetails target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMessageDetails_ViewBinding(final ActivityMessageDetails target, View source) {
    this.target = target;

    View view;
    // The back view is required. It is kept in detailsBackView so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.details_back, "field 'detailsBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.detailsBack = Utils.castView(view, R.id.details_back, "field 'detailsBack'", LinearLayout.class);
    detailsBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if an id is absent or has another type, so a layout that does
    // not match fails at bind time instead of later.
    target.tatlecentre = Utils.findRequiredViewAsType(source, R.id.tatlecentre, "field 'tatlecentre'", TextView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'detailsTime'", TextView.class);
    target.detailsStr = Utils.findRequiredViewAsType(source, R.id.details_str, "field 'detailsStr'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMessageDetails target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsBack = null;
    target.tatlecentre = null;
    target.detailsTitle = null;
    target.detailsTime = null;
    target.detailsStr = null;
    target.listview = null;
    target.scroll = null;

    // Removing the listener drops the back view's reference to the activity.
    detailsBackView.setOnClickListener(null);
    detailsBackView = null;
  }
}
