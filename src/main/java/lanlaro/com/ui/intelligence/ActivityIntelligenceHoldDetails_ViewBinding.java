/*
 * Finds ActivityIntelligenceHoldDetails's back view, value and state text views, list, scroll
 * view, refresh layout and lin_out entry by id and stores them in the activity's fields. Clicks on
 * the back view and on lin_out both go to onViewClicked(View), which switches on the id. Binding
 * happens in the constructor on the UI thread. unbind sets every bound field to null, removes both
 * listeners and throws if it is called twice.
 */
package lanlaro.com.ui.intelligence;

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

public class ActivityIntelligenceHoldDetails_ViewBinding implements Unbinder {
  private ActivityIntelligenceHoldDetails target;

  /**
   * Only the two clickable views are kept here, because unbind needs them to remove their
   * listeners.
   */
  private View viewTvBack;

  private View viewLinOut;

  @UiThread
  public ActivityIntelligenceHoldDetails_ViewBinding(ActivityIntelligenceHoldDetails activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIntelligenceHoldDetails_ViewBinding(final ActivityIntelligenceHoldDetails target,
      View source) {
    this.target = target;

    View view;
    // A required id that cannot be found makes the lookup throw, naming the quoted field. The
    // layout must therefore contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", LinearLayout.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValuey = Utils.findRequiredViewAsType(source, R.id.tv_valuey, "field 'tvValuey'", TextView.class);
    target.tvValueh = Utils.findRequiredViewAsType(source, R.id.tv_valueh, "field 'tvValueh'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // listview is bound as MyListView, so the layout's view with this id must be of that type or
    // the typed lookup fails.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_out, "field 'linOut' and method 'onViewClicked'");
    target.linOut = Utils.castView(view, R.id.lin_out, "field 'linOut'", LinearLayout.class);
    viewLinOut = view;
    // lin_out and the back view share one handler, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the views are still reached through
    // target.
    ActivityIntelligenceHoldDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvValuey = null;
    target.tvValueh = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvState = null;
    target.listview = null;
    target.scrollview = null;
    target.swipe = null;
    target.linOut = null;

    // Listeners are removed through the stored views, since the activity's matching fields were
    // just set to null.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLinOut.setOnClickListener(null);
    viewLinOut = null;
  }
}
