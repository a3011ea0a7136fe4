/*
 * Connects an ActivityIntoHigh to its layout through ButterKnife. The constructor looks up each
 * required view by id in the source tree, casts it and stores it in the activity's field. It also
 * sends clicks on four of those views to the activity's onViewClicked. unbind reverses this work:
 * it clears the activity's fields and removes the listeners. Each binding can be unbound only
 * once.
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

public class ActivityIntoHigh_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields this binding fills. It becomes null in unbind, which is how a
   * second unbind call is detected.
   */
  private ActivityIntoHigh target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View intohighBackView;

  private View tvIntohighsendView;

  private View tvIntohighView;

  private View intohighallView;

  @UiThread
  public ActivityIntoHigh_ViewBinding(ActivityIntoHigh target) {
    // Binds against the window's decor view, so any id inside the content set by setContentView
    // can be found. The activity must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIntoHigh_ViewBinding(final ActivityIntoHigh target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.intohigh_back, "field 'intohighBack' and method 'onViewClicked'");
    target.intohighBack = Utils.castView(view, R.id.intohigh_back, "field 'intohighBack'", LinearLayout.class);
    intohighBackView = view;
    // All four listeners forward to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for field access only and get no listener.
    target.intohighphone = Utils.findRequiredViewAsType(source, R.id.intohighphone, "field 'intohighphone'", TextView.class);
    target.intohighsyl = Utils.findRequiredViewAsType(source, R.id.intohighsyl, "field 'intohighsyl'", TextView.class);
    target.intohighnum = Utils.findRequiredViewAsType(source, R.id.intohighnum, "field 'intohighnum'", EditText.class);
    target.tvPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_intohighsend, "field 'tvIntohighsend' and method 'onViewClicked'");
    target.tvIntohighsend = Utils.castView(view, R.id.tv_intohighsend, "field 'tvIntohighsend'", TextView.class);
    tvIntohighsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intohigh, "field 'tvIntohigh' and method 'onViewClicked'");
    target.tvIntohigh = Utils.castView(view, R.id.tv_intohigh, "field 'tvIntohigh'", TextView.class);
    tvIntohighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intohighall, "field 'intohighall' and method 'onViewClicked'");
    target.intohighall = Utils.castView(view, R.id.intohighall, "field 'intohighall'", TextView.class);
    intohighallView = view;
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
    ActivityIntoHigh target = this.target;
    // Calling unbind a second time fails here instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intohighBack = null;
    target.intohighphone = null;
    target.intohighsyl = null;
    target.intohighnum = null;
    target.tvPhonecode = null;
    target.tvIntohighsend = null;
    target.tvIntohigh = null;
    target.intohighall = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    intohighBackView.setOnClickListener(null);
    intohighBackView = null;
    tvIntohighsendView.setOnClickListener(null);
    tvIntohighsendView = null;
    tvIntohighView.setOnClickListener(null);
    tvIntohighView = null;
    intohighallView.setOnClickListener(null);
    intohighallView = null;
  }
}
