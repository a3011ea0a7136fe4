/*
 * Connects the activity's annotated fields to views found by id and sends clicks on top_back to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the window's
 * decor view. unbind nulls every bound field and detaches the click listener, and a second call
 * throws IllegalStateException.
 */
package lanlaro.com.ui.pool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import lanlaro.com.R;

public class ActivityPoolProfit_ViewBinding implements Unbinder {
  private ActivityPoolProfit target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View topBackView;

  @UiThread
  public ActivityPoolProfit_ViewBinding(ActivityPoolProfit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPoolProfit_ViewBinding(final ActivityPoolProfit target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound view must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener drops clicks that follow another too closely, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.poolprofit = Utils.findRequiredViewAsType(source, R.id.poolprofit, "field 'poolprofit'", TextView.class);
    target.poolprofitsyl = Utils.findRequiredViewAsType(source, R.id.poolprofitsyl, "field 'poolprofitsyl'", TextView.class);
    target.poolprofitcny = Utils.findRequiredViewAsType(source, R.id.poolprofitcny, "field 'poolprofitcny'", TextView.class);
    target.poolprofitchart = Utils.findRequiredViewAsType(source, R.id.poolprofitchart, "field 'poolprofitchart'", LineChart.class);
    target.poolprofitlist = Utils.findRequiredViewAsType(source, R.id.poolprofitlist, "field 'poolprofitlist'", ListView.class);
    target.poolScrollview = Utils.findRequiredViewAsType(source, R.id.pool_scrollview, "field 'poolScrollview'", ScrollView.class);
    target.poolSwipe = Utils.findRequiredViewAsType(source, R.id.pool_swipe, "field 'poolSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPoolProfit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.topBack = null;
    target.poolprofit = null;
    target.poolprofitsyl = null;
    target.poolprofitcny = null;
    target.poolprofitchart = null;
    target.poolprofitlist = null;
    target.poolScrollview = null;
    target.poolSwipe = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
