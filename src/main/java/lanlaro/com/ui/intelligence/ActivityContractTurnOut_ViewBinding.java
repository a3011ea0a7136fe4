/*
 * Finds ActivityContractTurnOut's back view, its two text views and its confirm button by id and
 * stores them in the activity's fields. Clicks on both the back view and the button go to the
 * single onViewClicked(View), which tells them apart by id. unbind clears the fields, removes both
 * listeners and may run only once.
 */
package lanlaro.com.ui.intelligence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityContractTurnOut_ViewBinding implements Unbinder {
  private ActivityContractTurnOut target;

  private View viewOutBack;

  private View viewOutbt;

  @UiThread
  public ActivityContractTurnOut_ViewBinding(ActivityContractTurnOut activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityContractTurnOut_ViewBinding(final ActivityContractTurnOut target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast into its field and kept in its own member, so
    // that unbind can remove that exact listener.
    view = Utils.findRequiredView(source, R.id.out_back, "field 'outBack' and method 'onViewClicked'");
    target.outBack = Utils.castView(view, R.id.out_back, "field 'outBack'", LinearLayout.class);
    viewOutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view on lets the shared handler switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outbt, "field 'outbt' and method 'onViewClicked'");
    target.outbt = Utils.castView(view, R.id.outbt, "field 'outbt'", TextView.class);
    viewOutbt = view;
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
    ActivityContractTurnOut target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outBack = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.outbt = null;

    // Listeners are removed through the stored views because the activity's fields were just set
    // to null.
    viewOutBack.setOnClickListener(null);
    viewOutBack = null;
    viewOutbt.setOnClickListener(null);
    viewOutbt = null;
  }
}
