/*
 * Connects ActivityLogin's annotated fields and click handlers to views in its layout, and undoes
 * that in unbind. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. It gives the login button and both clear buttons a
 * DebouncingOnClickListener that forwards to the matching onViewClicked overload. It keeps
 * references to those three views so unbind can remove their listeners after nulling the target's
 * fields.
 */
package lanlaro.com.ui;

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

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  private View loginBtView;
  private View userClearView;
  private View passClearView;

  /**
   * Uses the activity's decor view as the root, so the lookups cover the whole window.
   */
  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, with the quoted field
    // description in its message.
    target.logginUser = Utils.findRequiredViewAsType(source, R.id.loggin_user, "field 'logginUser'", EditText.class);
    target.logginPwd = Utils.findRequiredViewAsType(source, R.id.loggin_pwd, "field 'logginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loggin_bt, "field 'logginBt' and method 'onViewClicked'");
    target.logginBt = Utils.castView(view, R.id.loggin_bt, "field 'logginBt'", TextView.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login button calls the no-argument overload; the clear buttons below pass the view
        // so that the handler can switch on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_clear, "field 'userClear' and method 'onViewClicked'");
    target.userClear = Utils.castView(view, R.id.user_clear, "field 'userClear'", LinearLayout.class);
    userClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_clear, "field 'passClear' and method 'onViewClicked'");
    target.passClear = Utils.castView(view, R.id.pass_clear, "field 'passClear'", LinearLayout.class);
    passClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // A second call throws rather than passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logginUser = null;
    target.logginPwd = null;
    target.logginBt = null;
    target.userClear = null;
    target.passClear = null;

    loginBtView.setOnClickListener(null);
    loginBtView = null;
    userClearView.setOnClickListener(null);
    userClearView = null;
    passClearView.setOnClickListener(null);
    passClearView = null;
  }
}
