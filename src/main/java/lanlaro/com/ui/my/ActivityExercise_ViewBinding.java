/*
 * Connects ActivityExercise's four view fields to its layout and sends top_back clicks to
 * onViewClicked. The three other views are only looked up and type-checked. unbind nulls the
 * fields and removes the click listener.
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

/**
 * Only top_back gets a listener, so it is the only view kept for unbind to detach.
 */
public class ActivityExercise_ViewBinding implements Unbinder {
  private ActivityExercise target;

  private View topBackView;

  @UiThread
  public ActivityExercise_ViewBinding(ActivityExercise target) {
    // The root is the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityExercise_ViewBinding(final ActivityExercise target, View source) {
    this.target = target;

    View view;
    // A missing top_back id makes binding fail here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Debounced, so a quick double tap on back does not call finish and finishAll twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // MyListView, ScrollView and SwipeRefreshLayout are checked against the view's actual type,
    // and a mismatch fails at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  /**
   * Single-use: nulling target makes a second call throw. Afterwards the activity's view fields
   * are null and top_back holds no listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityExercise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.listview = null;
    target.scroll = null;
    target.swipe = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
