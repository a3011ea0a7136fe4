/*
 * ButterKnife binding for ActivityMessage. The constructor finds the back view, list, scroll view
 * and swipe layout under source, assigns them to the activity's fields and routes clicks on the
 * back view to onViewClicked. unbind nulls those fields and removes the listener.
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

public class ActivityMessage_ViewBinding implements Unbinder {
  private ActivityMessage target;

  private View messageBackView;

  @UiThread
  public ActivityMessage_ViewBinding(ActivityMessage target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMessage_ViewBinding(final ActivityMessage target, View source) {
    this.target = target;

    View view;
    // The back view is required. It is kept in messageBackView so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.message_back, "field 'messageBack' and method 'onViewClicked'");
    target.messageBack = Utils.castView(view, R.id.message_back, "field 'messageBack'", LinearLayout.class);
    messageBackView = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view type differs, so layout mismatches fail
    // at bind time.
    target.messagelist = Utils.findRequiredViewAsType(source, R.id.messagelist, "field 'messagelist'", MyListView.class);
    target.messagescroll = Utils.findRequiredViewAsType(source, R.id.messagescroll, "field 'messagescroll'", ScrollView.class);
    target.messageSwipe = Utils.findRequiredViewAsType(source, R.id.message_swipe, "field 'messageSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMessage target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBack = null;
    target.messagelist = null;
    target.messagescroll = null;
    target.messageSwipe = null;

    // Clearing the listener releases the back view's reference to the activity.
    messageBackView.setOnClickListener(null);
    messageBackView = null;
  }
}
