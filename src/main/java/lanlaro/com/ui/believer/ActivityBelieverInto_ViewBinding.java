/*
 * Looks up each view field of ActivityBelieverInto by id and casts it, and sends clicks on the
 * back, all, send and submit views to onViewClicked. unbind reverses this, nulling the fields and
 * detaching the listeners. It can run only once.
 */
package lanlaro.com.ui.believer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityBelieverInto_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private ActivityBelieverInto target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View intoBackView;

  private View intoallView;

  private View intosendView;

  private View intobtView;

  @UiThread
  public ActivityBelieverInto_ViewBinding(ActivityBelieverInto target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBelieverInto_ViewBinding(final ActivityBelieverInto target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.into_back, "field 'intoBack' and method 'onViewClicked'");
    target.intoBack = Utils.castView(view, R.id.into_back, "field 'intoBack'", LinearLayout.class);
    intoBackView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call.
    target.intophone = Utils.findRequiredViewAsType(source, R.id.intophone, "field 'intophone'", TextView.class);
    target.intosyl = Utils.findRequiredViewAsType(source, R.id.intosyl, "field 'intosyl'", TextView.class);
    target.intonum = Utils.findRequiredViewAsType(source, R.id.intonum, "field 'intonum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.intoall, "field 'intoall' and method 'onViewClicked'");
    target.intoall = Utils.castView(view, R.id.intoall, "field 'intoall'", TextView.class);
    intoallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.intoseekbar = Utils.findRequiredViewAsType(source, R.id.intoseekbar, "field 'intoseekbar'", SeekBar.class);
    target.seekbarNumber = Utils.findRequiredViewAsType(source, R.id.seekbar_number, "field 'seekbarNumber'", TextView.class);
    target.intocode = Utils.findRequiredViewAsType(source, R.id.intocode, "field 'intocode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.intosend, "field 'intosend' and method 'onViewClicked'");
    target.intosend = Utils.castView(view, R.id.intosend, "field 'intosend'", TextView.class);
    intosendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intobt, "field 'intobt' and method 'onViewClicked'");
    target.intobt = Utils.castView(view, R.id.intobt, "field 'intobt'", TextView.class);
    intobtView = view;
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
    ActivityBelieverInto target = this.target;
    // A second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intoBack = null;
    target.intophone = null;
    target.intosyl = null;
    target.intonum = null;
    target.intoall = null;
    target.intoseekbar = null;
    target.seekbarNumber = null;
    target.intocode = null;
    target.intosend = null;
    target.intobt = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    intoBackView.setOnClickListener(null);
    intoBackView = null;
    intoallView.setOnClickListener(null);
    intoallView = null;
    intosendView.setOnClickListener(null);
    intosendView = null;
    intobtView.setOnClickListener(null);
    intobtView = null;
  }
}
