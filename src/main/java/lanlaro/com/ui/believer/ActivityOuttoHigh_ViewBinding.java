/*
 * Connects an ActivityOuttoHigh to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the activity's field. Clicks on four of those
 * views are sent to onViewClicked, while the other five, tv_note among them, are bound for field
 * access only. unbind clears all nine fields and removes the four listeners. It may run only once
 * per binding.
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

public class ActivityOuttoHigh_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set to null by unbind, which makes a repeated unbind throw.
   */
  private ActivityOuttoHigh target;

  /**
   * These references outlive the activity's fields during unbind, so the listeners can still be
   * detached afterwards.
   */
  private View intohighBackView;

  private View tvIntohighsendView;

  private View tvIntohighView;

  private View intohighallView;

  @UiThread
  public ActivityOuttoHigh_ViewBinding(ActivityOuttoHigh target) {
    // The window's decor view is used as the root, so the activity must already have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOuttoHigh_ViewBinding(final ActivityOuttoHigh target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws and the description string names the field and
    // method. castView then checks the expected class.
    view = Utils.findRequiredView(source, R.id.intohigh_back, "field 'intohighBack' and method 'onViewClicked'");
    target.intohighBack = Utils.castView(view, R.id.intohigh_back, "field 'intohighBack'", LinearLayout.class);
    intohighBackView = view;
    // Each listener calls the same onViewClicked, which tells the views apart by id. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intohighphone = Utils.findRequiredViewAsType(source, R.id.intohighphone, "field 'intohighphone'", TextView.class);
    target.intohighsyl = Utils.findRequiredViewAsType(source, R.id.intohighsyl, "field 'intohighsyl'", TextView.class);
    target.intohighnum = Utils.findRequiredViewAsType(source, R.id.intohighnum, "field 'intohighnum'", EditText.class);
    target.tvPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhonecode'", EditText.class);
    // tv_note is bound like the other plain fields. The activity shows or hides it depending on
    // symbol.
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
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
    ActivityOuttoHigh target = this.target;
    // Stops a second unbind before it dereferences the already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intohighBack = null;
    target.intohighphone = null;
    target.intohighsyl = null;
    target.intohighnum = null;
    target.tvPhonecode = null;
    target.tv_note = null;
    target.tvIntohighsend = null;
    target.tvIntohigh = null;
    target.intohighall = null;

    // Removing the listeners drops their captured reference to the target activity.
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
