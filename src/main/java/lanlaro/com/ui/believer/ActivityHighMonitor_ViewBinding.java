/*
 * Connects ActivityHighMonitor's annotated fields to the views with matching ids under a root
 * view, casting each view to its field type. It also routes clicks on the back view to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls every field and
 * detaches the click listener, and it may run only once per binding.
 */
package lanlaro.com.ui.believer;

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

import com.github.mikephil.charting.charts.LineChart;

import lanlaro.com.R;

public class ActivityHighMonitor_ViewBinding implements Unbinder {
  private ActivityHighMonitor target;

  private View monitorBackView;

  @UiThread
  public ActivityHighMonitor_ViewBinding(ActivityHighMonitor target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHighMonitor_ViewBinding(final ActivityHighMonitor target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, naming the field and method in the
    // message so the missing view is easy to trace.
    view = Utils.findRequiredView(source, R.id.monitor_back, "field 'monitorBack' and method 'onViewClicked'");
    target.monitorBack = Utils.castView(view, R.id.monitor_back, "field 'monitorBack'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this exact view.
    monitorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.monitorCenten = Utils.findRequiredViewAsType(source, R.id.monitor_centen, "field 'monitorCenten'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.monitorPrice = Utils.findRequiredViewAsType(source, R.id.monitor_price, "field 'monitorPrice'", LineChart.class);
    target.monitorMarket = Utils.findRequiredViewAsType(source, R.id.monitor_market, "field 'monitorMarket'", LineChart.class);
    target.monitorScroll = Utils.findRequiredViewAsType(source, R.id.monitor_scroll, "field 'monitorScroll'", ScrollView.class);
    target.monitorSwipe = Utils.findRequiredViewAsType(source, R.id.monitor_swipe, "field 'monitorSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHighMonitor target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorBack = null;
    target.monitorCenten = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.monitorPrice = null;
    target.monitorMarket = null;
    target.monitorScroll = null;
    target.monitorSwipe = null;

    monitorBackView.setOnClickListener(null);
    monitorBackView = null;
  }
}
