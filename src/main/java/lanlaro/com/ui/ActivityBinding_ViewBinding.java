/*
 * Looks up ActivityBinding's view fields by id under a root view and routes clicks on five of
 * them, through debouncing listeners, to the activity's onViewClicked methods. unbind reverses
 * this by clearing the activity's fields and detaching the listeners, and it can run only once.
 */
package lanlaro.com.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityBinding_ViewBinding implements Unbinder {
  private ActivityBinding target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View topbackClickView;
  private View goscanClickView;
  private View gopcClickView;
  private View goinputClickView;
  private View goreceiveClickView;

  @UiThread
  public ActivityBinding_ViewBinding(ActivityBinding target) {
    // This form binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBinding_ViewBinding(final ActivityBinding target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.topback, "field 'topback' and method 'onViewClicked'");
    target.topback = Utils.castView(view, R.id.topback, "field 'topback'", LinearLayout.class);
    topbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goscan, "field 'goscan' and method 'onViewClicked'");
    target.goscan = Utils.castView(view, R.id.goscan, "field 'goscan'", TextView.class);
    goscanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gopc, "field 'gopc' and method 'onViewClicked'");
    target.gopc = Utils.castView(view, R.id.gopc, "field 'gopc'", TextView.class);
    gopcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The swipe layout is bound as a field only, with no click listener.
    target.bingSwipe = Utils.findRequiredViewAsType(source, R.id.bing_swipe, "field 'bingSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goinput, "field 'goinput' and method 'onViewClicked'");
    target.goinput = Utils.castView(view, R.id.goinput, "field 'goinput'", TextView.class);
    goinputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goinput calls the no-argument overload. The other four pass the clicked view, so one
        // switch can tell them apart by id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goreceive, "field 'goreceive' and method 'onViewClicked'");
    target.goreceive = Utils.castView(view, R.id.goreceive, "field 'goreceive'", TextView.class);
    goreceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityBinding target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topback = null;
    target.goscan = null;
    target.gopc = null;
    target.bingSwipe = null;
    target.goinput = null;
    target.goreceive = null;

    topbackClickView.setOnClickListener(null);
    topbackClickView = null;
    goscanClickView.setOnClickListener(null);
    goscanClickView = null;
    gopcClickView.setOnClickListener(null);
    gopcClickView = null;
    goinputClickView.setOnClickListener(null);
    goinputClickView = null;
    goreceiveClickView.setOnClickListener(null);
    goreceiveClickView = null;
  }
}
