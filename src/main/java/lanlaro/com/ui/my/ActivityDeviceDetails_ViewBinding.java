/*
 * Connects ActivityDeviceDetails to its layout. The constructor finds each bound id under the
 * given root view, casts it and stores it in the activity's field, and gives the six clickable
 * rows listeners that forward to onViewClicked. unbind undoes all of this, clearing every field
 * and listener, and may run only once.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityDeviceDetails_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees the null and throws.
   */
  private ActivityDeviceDetails target;

  /**
   * The six clickable views are kept so that unbind can detach their listeners.
   */
  private View detailsbackView;

  private View yestodaylinView;

  private View alllinView;

  private View detailslinView;

  private View devicelinView;

  private View poollinView;

  @UiThread
  public ActivityDeviceDetails_ViewBinding(ActivityDeviceDetails target) {
    // Uses the window's decor view as the root, so it works only after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceDetails_ViewBinding(final ActivityDeviceDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.detailsback, "field 'detailsback' and method 'onViewClicked'");
    target.detailsback = Utils.castView(view, R.id.detailsback, "field 'detailsback'", LinearLayout.class);
    detailsbackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. doClick passes the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.detailstoday = Utils.findRequiredViewAsType(source, R.id.detailstoday, "field 'detailstoday'", TextView.class);
    target.detailsall = Utils.findRequiredViewAsType(source, R.id.detailsall, "field 'detailsall'", TextView.class);
    target.detailssyl = Utils.findRequiredViewAsType(source, R.id.detailssyl, "field 'detailssyl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yestodaylin, "field 'yestodaylin' and method 'onViewClicked'");
    target.yestodaylin = Utils.castView(view, R.id.yestodaylin, "field 'yestodaylin'", AutoLinearLayout.class);
    yestodaylinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alllin, "field 'alllin' and method 'onViewClicked'");
    target.alllin = Utils.castView(view, R.id.alllin, "field 'alllin'", AutoLinearLayout.class);
    alllinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailslin, "field 'detailslin' and method 'onViewClicked'");
    target.detailslin = Utils.castView(view, R.id.detailslin, "field 'detailslin'", AutoLinearLayout.class);
    detailslinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.devicestate = Utils.findRequiredViewAsType(source, R.id.devicestate, "field 'devicestate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.devicelin, "field 'devicelin' and method 'onViewClicked'");
    target.devicelin = Utils.castView(view, R.id.devicelin, "field 'devicelin'", AutoLinearLayout.class);
    devicelinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.poolstate = Utils.findRequiredViewAsType(source, R.id.poolstate, "field 'poolstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.poollin, "field 'poollin' and method 'onViewClicked'");
    target.poollin = Utils.castView(view, R.id.poollin, "field 'poollin'", AutoLinearLayout.class);
    poollinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.poolimg = Utils.findRequiredViewAsType(source, R.id.poolimg, "field 'poolimg'", ImageView.class);
    target.devicestateimg = Utils.findRequiredViewAsType(source, R.id.devicestateimg, "field 'devicestateimg'", ImageView.class);
    target.pooltypelin = Utils.findRequiredViewAsType(source, R.id.pooltypelin, "field 'pooltypelin'", AutoLinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceDetails target = this.target;
    // Calling unbind twice throws IllegalStateException instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first; the local copy is then used to clear the activity's
    // fields.
    this.target = null;

    target.detailsback = null;
    target.detailstoday = null;
    target.detailsall = null;
    target.detailssyl = null;
    target.yestodaylin = null;
    target.alllin = null;
    target.detailslin = null;
    target.devicestate = null;
    target.devicelin = null;
    target.poolstate = null;
    target.poollin = null;
    target.poolimg = null;
    target.devicestateimg = null;
    target.pooltypelin = null;
    target.listview = null;
    target.scroll = null;
    target.swipe = null;
    target.linItem = null;

    // Removing the listeners drops the anonymous listeners, which are what keep a reference to the
    // activity from these views.
    detailsbackView.setOnClickListener(null);
    detailsbackView = null;
    yestodaylinView.setOnClickListener(null);
    yestodaylinView = null;
    alllinView.setOnClickListener(null);
    alllinView = null;
    detailslinView.setOnClickListener(null);
    detailslinView = null;
    devicelinView.setOnClickListener(null);
    devicelinView = null;
    poollinView.setOnClickListener(null);
    poollinView = null;
  }
}
