/*
 * Connects ActivityHighSynchroDetails to its layout. The constructor looks up each required view
 * by id under source and writes it into the activity's fields. The back view's click is routed to
 * onViewClicked through a debouncing listener, and unbind reverses all of this.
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

import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;

public class ActivityHighSynchroDetails_ViewBinding implements Unbinder {
  private ActivityHighSynchroDetails target;

  private View syndetailsBackView;

  @UiThread
  public ActivityHighSynchroDetails_ViewBinding(ActivityHighSynchroDetails target) {
    // For an activity, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHighSynchroDetails_ViewBinding(final ActivityHighSynchroDetails target,
      View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method so that a missing view can be
    // reported by its role.
    view = Utils.findRequiredView(source, R.id.syndetails_back, "field 'syndetailsBack' and method 'onViewClicked'");
    target.syndetailsBack = Utils.castView(view, R.id.syndetails_back, "field 'syndetailsBack'", LinearLayout.class);
    // The view is kept so unbind can detach its click listener later.
    syndetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.syndetailsCenten = Utils.findRequiredViewAsType(source, R.id.syndetails_centen, "field 'syndetailsCenten'", TextView.class);
    target.synforlin = Utils.findRequiredViewAsType(source, R.id.synforlin, "field 'synforlin'", AutoLinearLayout.class);
    target.syndetailsScrollview = Utils.findRequiredViewAsType(source, R.id.syndetails_scrollview, "field 'syndetailsScrollview'", ScrollView.class);
    target.syndetailsSwipe = Utils.findRequiredViewAsType(source, R.id.syndetails_swipe, "field 'syndetailsSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHighSynchroDetails target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syndetailsBack = null;
    target.syndetailsCenten = null;
    target.synforlin = null;
    target.syndetailsScrollview = null;
    target.syndetailsSwipe = null;

    // The listener is detached so the view no longer refers to the activity.
    syndetailsBackView.setOnClickListener(null);
    syndetailsBackView = null;
  }
}
