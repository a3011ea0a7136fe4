/*
 * Binds ActivityMonitor's top_back, listview, scroll and swipe fields to views found in a source
 * view, and routes top_back clicks to onViewClicked. unbind reverses this once: it clears the
 * fields and the click listener and drops the target, and a second call throws.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityMonitor_ViewBinding implements Unbinder {
  private ActivityMonitor target;

  private View topBackView;

  @UiThread
  public ActivityMonitor_ViewBinding(ActivityMonitor target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMonitor_ViewBinding(ActivityMonitor target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names this description if top_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive within the same frame,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityMonitor target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.listview = null;
    target.scroll = null;
    target.swipe = null;

    // Detaching the listener drops its reference to the activity through the anonymous class.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
