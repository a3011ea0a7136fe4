/*
 * Connects ActivityHomeProfit's view fields to the views with matching ids and routes taps on
 * top_back to onViewClicked. ButterKnife.bind(activity) builds this object. Each lookup throws if
 * its id is missing or the view has the wrong type. unbind clears what the constructor set and may
 * run only once.
 */
package lanlaro.com.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityHomeProfit_ViewBinding implements Unbinder {
  private ActivityHomeProfit target;

  private View topBackView;

  @UiThread
  public ActivityHomeProfit_ViewBinding(ActivityHomeProfit target) {
    // The one-argument form searches from the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHomeProfit_ViewBinding(final ActivityHomeProfit target, View source) {
    this.target = target;

    target.radio1 = Utils.findRequiredViewAsType(source, R.id.profitradio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.profitradio2, "field 'radio2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.profitradioGroup, "field 'radioGroup'", RadioGroup.class);
    target.profitlist = Utils.findRequiredViewAsType(source, R.id.profitlist, "field 'profitlist'", ListView.class);
    target.profitScrollview = Utils.findRequiredViewAsType(source, R.id.profit_scrollview, "field 'profitScrollview'", ScrollView.class);
    target.profitSwipe = Utils.findRequiredViewAsType(source, R.id.profit_swipe, "field 'profitSwipe'", SwipeRefreshLayout.class);
    // Kept in a field so unbind can remove the click listener later.
    topBackView = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(topBackView, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // DebouncingOnClickListener drops further clicks that arrive before its post-click reset runs,
    // so a quick double tap calls onViewClicked once.
    topBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHomeProfit target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.profitlist = null;
    target.profitScrollview = null;
    target.profitSwipe = null;
    target.topBack = null;

    // Removing the listener drops its reference to the activity along with the field.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
