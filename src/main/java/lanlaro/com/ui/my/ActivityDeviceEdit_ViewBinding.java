/*
 * Connects ActivityDeviceEdit's annotated fields and click method to its layout's views, finding
 * each by id in a source view and casting it to the field's type. The one-argument constructor
 * uses the window's decor view as the source; unbind clears the fields and the click listener, and
 * may run only once.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityDeviceEdit_ViewBinding implements Unbinder {
  private ActivityDeviceEdit target;

  private View editbackView;

  @UiThread
  public ActivityDeviceEdit_ViewBinding(ActivityDeviceEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceEdit_ViewBinding(final ActivityDeviceEdit target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.editback, "field 'editback' and method 'onViewClicked'");
    target.editback = Utils.castView(view, R.id.editback, "field 'editback'", LinearLayout.class);
    editbackView = view;
    // The debouncing listener ignores repeat clicks that arrive before an earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.editlist = Utils.findRequiredViewAsType(source, R.id.editlist, "field 'editlist'", ListView.class);
    target.editscroll = Utils.findRequiredViewAsType(source, R.id.editscroll, "field 'editscroll'", ScrollView.class);
    target.editSwipe = Utils.findRequiredViewAsType(source, R.id.edit_swipe, "field 'editSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceEdit target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editback = null;
    target.editlist = null;
    target.editscroll = null;
    target.editSwipe = null;

    // Removing the listener stops the view from holding the activity through the click callback.
    editbackView.setOnClickListener(null);
    editbackView = null;
  }
}
