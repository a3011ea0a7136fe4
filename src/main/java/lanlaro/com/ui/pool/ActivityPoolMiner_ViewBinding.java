/*
 * Looks up ActivityPoolMiner's view fields by id under a root view and casts each one to its field
 * type. It routes the back button's clicks to onViewClicked through a debouncing listener, and
 * unbind clears all of it.
 */
package lanlaro.com.ui.pool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityPoolMiner_ViewBinding implements Unbinder {
  private ActivityPoolMiner target;

  private View topBackView;

  @UiThread
  public ActivityPoolMiner_ViewBinding(ActivityPoolMiner target) {
    // The one-argument form uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPoolMiner_ViewBinding(final ActivityPoolMiner target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener.
    topBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.minerradio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.minerradio2, "field 'radio2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.minerradioGroup, "field 'radioGroup'", RadioGroup.class);
    target.minerlist = Utils.findRequiredViewAsType(source, R.id.minerlist, "field 'minerlist'", MyListView.class);
    target.minerScrollview = Utils.findRequiredViewAsType(source, R.id.miner_scrollview, "field 'minerScrollview'", ScrollView.class);
    target.minerSwipe = Utils.findRequiredViewAsType(source, R.id.miner_swipe, "field 'minerSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPoolMiner target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBack = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.minerlist = null;
    target.minerScrollview = null;
    target.minerSwipe = null;

    // Removing the listener drops its reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
