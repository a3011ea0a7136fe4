/*
 * Connects ActivityCaptureRequest's annotated fields to views under a root view and sends clicks
 * on bindingback, bindingsend and bindingbt to the single onViewClicked method, which tells them
 * apart by view id. unbind clears each field, removes the three click listeners and may be called
 * only once.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityCaptureRequest_ViewBinding implements Unbinder {
  private ActivityCaptureRequest target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target
   * fields are set to null.
   */
  private View bindingbackView;

  private View bindingsendView;

  private View bindingbtView;

  @UiThread
  public ActivityCaptureRequest_ViewBinding(ActivityCaptureRequest target) {
    // Roots the lookup at the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCaptureRequest_ViewBinding(final ActivityCaptureRequest target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bindingback, "field 'bindingback' and method 'onViewClicked'");
    target.bindingback = Utils.castView(view, R.id.bindingback, "field 'bindingback'", LinearLayout.class);
    bindingbackView = view;
    // The listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one call. A missing id or a wrong
    // view type throws with the quoted field name.
    target.bindingimg = Utils.findRequiredViewAsType(source, R.id.bindingimg, "field 'bindingimg'", ImageView.class);
    target.binding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'binding'", TextView.class);
    target.bindingcode = Utils.findRequiredViewAsType(source, R.id.bindingcode, "field 'bindingcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindingsend, "field 'bindingsend' and method 'onViewClicked'");
    target.bindingsend = Utils.castView(view, R.id.bindingsend, "field 'bindingsend'", TextView.class);
    bindingsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindingbt, "field 'bindingbt' and method 'onViewClicked'");
    target.bindingbt = Utils.castView(view, R.id.bindingbt, "field 'bindingbt'", TextView.class);
    bindingbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCaptureRequest target = this.target;
    // Throws on a repeat call, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingback = null;
    target.bindingimg = null;
    target.binding = null;
    target.bindingcode = null;
    target.bindingsend = null;
    target.bindingbt = null;

    bindingbackView.setOnClickListener(null);
    bindingbackView = null;
    bindingsendView.setOnClickListener(null);
    bindingsendView = null;
    bindingbtView.setOnClickListener(null);
    bindingbtView = null;
  }
}
