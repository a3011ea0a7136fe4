/*
 * Connects ActivityHighSynchro to its layout. The constructor fills six view fields by id from
 * source. It sends clicks on both the back view and the detail view to the single
 * onViewClicked(View) handler through debouncing listeners. unbind clears all six fields, detaches
 * both listeners and can run only once.
 */
package lanlaro.com.ui.believer;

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

import lanlaro.com.R;

public class ActivityHighSynchro_ViewBinding implements Unbinder {
  private ActivityHighSynchro target;

  private View synBackView;

  private View synDetailedView;

  @UiThread
  public ActivityHighSynchro_ViewBinding(ActivityHighSynchro target) {
    // For an activity, the window's decor view is the root for all the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHighSynchro_ViewBinding(final ActivityHighSynchro target, View source) {
    this.target = target;

    View view;
    // The back view is fetched as a plain View first, so it can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.syn_back, "field 'synBack' and method 'onViewClicked'");
    target.synBack = Utils.castView(view, R.id.syn_back, "field 'synBack'", LinearLayout.class);
    synBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the one handler can tell syn_back from syn_detailed by
        // its id.
        target.onViewClicked(v);
      }
    });
    target.synTable = Utils.findRequiredViewAsType(source, R.id.syn_table, "field 'synTable'", TextView.class);
    // The local view variable is reused for the second clickable view, and a reference is kept in
    // synDetailedView.
    view = Utils.findRequiredView(source, R.id.syn_detailed, "field 'synDetailed' and method 'onViewClicked'");
    target.synDetailed = Utils.castView(view, R.id.syn_detailed, "field 'synDetailed'", LinearLayout.class);
    synDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the same handler as for the back view. The difference between the two clicks is
        // only in v.
        target.onViewClicked(v);
      }
    });
    target.synlist = Utils.findRequiredViewAsType(source, R.id.synlist, "field 'synlist'", ListView.class);
    target.synScrollview = Utils.findRequiredViewAsType(source, R.id.syn_scrollview, "field 'synScrollview'", ScrollView.class);
    target.synSwipe = Utils.findRequiredViewAsType(source, R.id.syn_swipe, "field 'synSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHighSynchro target = this.target;
    // target is set to null right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.synBack = null;
    target.synTable = null;
    target.synDetailed = null;
    target.synlist = null;
    target.synScrollview = null;
    target.synSwipe = null;

    // Both stored click views are detached and released, because each one holds a listener that
    // refers to the activity.
    synBackView.setOnClickListener(null);
    synBackView = null;
    synDetailedView.setOnClickListener(null);
    synDetailedView = null;
  }
}
