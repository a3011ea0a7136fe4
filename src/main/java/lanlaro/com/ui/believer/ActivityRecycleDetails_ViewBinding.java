/*
 * Connects ActivityRecycleDetails to its layout. The constructor looks up each view by id and
 * stores it in the activity's field, then attaches a click listener to the back, send-code and
 * confirm views that forwards each click to onViewClicked. It must run after the layout is set.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may be called
 * only once.
 */
package lanlaro.com.ui.believer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;

public class ActivityRecycleDetails_ViewBinding implements Unbinder {
  private ActivityRecycleDetails target;

  private View outBackView;

  private View confirmRecyclingView;

  private View numberSendView;

  @UiThread
  public ActivityRecycleDetails_ViewBinding(ActivityRecycleDetails target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRecycleDetails_ViewBinding(final ActivityRecycleDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.out_back, "field 'out_back' and method 'onViewClicked'");
    target.out_back = Utils.castView(view, R.id.out_back, "field 'out_back'", AutoLinearLayout.class);
    outBackView = view;
    // DebouncingOnClickListener ignores a click that follows another before clicks are re-enabled
    // on the main thread, which guards the send and confirm requests against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number_send, "field 'numberSend' and method 'onViewClicked'");
    target.numberSend = Utils.castView(view, R.id.number_send, "field 'numberSend'", TextView.class);
    numberSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The confirm view has no field in the activity, so only its View is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirmRecycling, "method 'onViewClicked'");
    confirmRecyclingView = view;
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
    ActivityRecycleDetails target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out_back = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.numberSend = null;
    target.et_code = null;

    // Listeners are removed because each one captures target, which would otherwise stay reachable
    // from its views.
    outBackView.setOnClickListener(null);
    outBackView = null;
    numberSendView.setOnClickListener(null);
    numberSendView = null;
    confirmRecyclingView.setOnClickListener(null);
    confirmRecyclingView = null;
  }
}
