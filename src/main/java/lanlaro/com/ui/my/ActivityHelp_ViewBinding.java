/*
 * Fills ActivityHelp's bound view fields by id from a root view and routes clicks on the back view
 * to onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls the fields and removes the back listener, and a second call throws.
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

public class ActivityHelp_ViewBinding implements Unbinder {
  private ActivityHelp target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View helpbackView;

  @UiThread
  public ActivityHelp_ViewBinding(ActivityHelp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHelp_ViewBinding(final ActivityHelp target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.helpback, "field 'helpback' and method 'onViewClicked'");
    target.helpback = Utils.castView(view, R.id.helpback, "field 'helpback'", LinearLayout.class);
    helpbackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.helplist = Utils.findRequiredViewAsType(source, R.id.helplist, "field 'helplist'", MyListView.class);
    target.helpscroll = Utils.findRequiredViewAsType(source, R.id.helpscroll, "field 'helpscroll'", ScrollView.class);
    target.helpSwipe = Utils.findRequiredViewAsType(source, R.id.help_swipe, "field 'helpSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHelp target = this.target;
    // target is cleared right after this check, so any later unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpback = null;
    target.helplist = null;
    target.helpscroll = null;
    target.helpSwipe = null;

    helpbackView.setOnClickListener(null);
    helpbackView = null;
  }
}
