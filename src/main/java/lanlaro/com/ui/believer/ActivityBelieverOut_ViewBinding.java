/*
 * Binds ActivityBelieverOut's annotated fields and clicks to the inflated layout. The constructor
 * looks up each required view by id in the source view, which by default is the window's decor
 * view, and assigns it to the activity's fields. It puts a DebouncingOnClickListener on the four
 * clickable views, each forwarding to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it throws if it is called a second time.
 */
package lanlaro.com.ui.believer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityBelieverOut_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivityBelieverOut target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View outBackView;

  private View outallView;

  private View sendcodeView;

  private View outbtView;

  @UiThread
  public ActivityBelieverOut_ViewBinding(ActivityBelieverOut target) {
    // Uses the activity's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBelieverOut_ViewBinding(final ActivityBelieverOut target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and goes into the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.out_back, "field 'outBack' and method 'onViewClicked'");
    target.outBack = Utils.castView(view, R.id.out_back, "field 'outBack'", LinearLayout.class);
    outBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one call.
    target.outphone = Utils.findRequiredViewAsType(source, R.id.outphone, "field 'outphone'", TextView.class);
    target.outsyl = Utils.findRequiredViewAsType(source, R.id.outsyl, "field 'outsyl'", TextView.class);
    target.outnum = Utils.findRequiredViewAsType(source, R.id.outnum, "field 'outnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.outall, "field 'outall' and method 'onViewClicked'");
    target.outall = Utils.castView(view, R.id.outall, "field 'outall'", TextView.class);
    outallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phonecode = Utils.findRequiredViewAsType(source, R.id.phonecode, "field 'phonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", TextView.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outbt, "field 'outbt' and method 'onViewClicked'");
    target.outbt = Utils.castView(view, R.id.outbt, "field 'outbt'", TextView.class);
    outbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBelieverOut target = this.target;
    // A second unbind throws instead of clearing fields on a detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outBack = null;
    target.outphone = null;
    target.outsyl = null;
    target.outnum = null;
    target.outall = null;
    target.phonecode = null;
    target.sendcode = null;
    target.outbt = null;
    target.tv_note = null;
    target.tv_fee = null;

    // Clearing the listeners drops each view's reference to the activity through
    // target.onViewClicked.
    outBackView.setOnClickListener(null);
    outBackView = null;
    outallView.setOnClickListener(null);
    outallView = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    outbtView.setOnClickListener(null);
    outbtView = null;
  }
}
