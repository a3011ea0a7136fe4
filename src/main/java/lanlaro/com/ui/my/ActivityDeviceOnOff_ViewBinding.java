/*
 * Connects ActivityDeviceOnOff's view fields and click handler to its layout. It finds the five
 * views by id and assigns them into the activity. It routes clicks on off_back, codesend and offbt
 * to onViewClicked, and unbind later reverses all of this.
 */
package lanlaro.com.ui.my;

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

/**
 * Holds the target and the three clicked views so that unbind can detach their listeners.
 */
public class ActivityDeviceOnOff_ViewBinding implements Unbinder {
  private ActivityDeviceOnOff target;

  private View offBackView;

  private View offbtView;

  private View codesendView;

  @UiThread
  public ActivityDeviceOnOff_ViewBinding(ActivityDeviceOnOff target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceOnOff_ViewBinding(final ActivityDeviceOnOff target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout. A layout without off_back therefore breaks binding instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.off_back, "field 'offBack' and method 'onViewClicked'");
    target.offBack = Utils.castView(view, R.id.off_back, "field 'offBack'", LinearLayout.class);
    offBackView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks. A double tap on codesend therefore
    // does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read and never clicked are looked up and type-checked in one step, with
    // no listener kept.
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codesend, "field 'codesend' and method 'onViewClicked'");
    target.codesend = Utils.castView(view, R.id.codesend, "field 'codesend'", TextView.class);
    codesendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phonecode = Utils.findRequiredViewAsType(source, R.id.phonecode, "field 'phonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.offbt, "field 'offbt' and method 'onViewClicked'");
    target.offbt = Utils.castView(view, R.id.offbt, "field 'offbt'", TextView.class);
    offbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every bound field and click listener so the views no longer reach the activity. A
   * second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceOnOff target = this.target;
    // This guard is what makes unbind single-use: the first call nulls target right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offBack = null;
    target.userphone = null;
    target.codesend = null;
    target.phonecode = null;
    target.offbt = null;

    offBackView.setOnClickListener(null);
    offBackView = null;
    codesendView.setOnClickListener(null);
    codesendView = null;
    offbtView.setOnClickListener(null);
    offbtView = null;
  }
}
