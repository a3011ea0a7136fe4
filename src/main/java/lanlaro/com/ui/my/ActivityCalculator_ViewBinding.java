/*
 * Connects ActivityCalculator's annotated fields to views found under a root view and routes
 * clicks on top_back to onViewClicked. unbind later clears those references.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityCalculator_ViewBinding implements Unbinder {
  private ActivityCalculator target;

  private View topBackView;

  @UiThread
  public ActivityCalculator_ViewBinding(ActivityCalculator target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCalculator_ViewBinding(final ActivityCalculator target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if top_back is missing, and the quoted text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.totalcny = Utils.findRequiredViewAsType(source, R.id.totalcny, "field 'totalcny'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCalculator target = this.target;
    // A second unbind throws instead of quietly succeeding, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.listview = null;
    target.scroll = null;
    target.swipe = null;
    target.totalcny = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
