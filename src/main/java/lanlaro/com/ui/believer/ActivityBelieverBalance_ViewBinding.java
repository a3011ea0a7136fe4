/*
 * Finds the views of ActivityBelieverBalance under a root view and assigns them to the activity's
 * fields. Six containers get a debouncing click listener that forwards the clicked view to the
 * single target.onViewClicked(View), so the activity tells the buttons apart by the view it
 * receives; the five text views are bound for display only. Each required lookup throws when its
 * id is missing or the view has another type. unbind nulls all eleven fields and removes the six
 * listeners, and it may be called only once.
 */
package lanlaro.com.ui.believer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;

public class ActivityBelieverBalance_ViewBinding implements Unbinder {
    private ActivityBelieverBalance target;

    /**
     * One stored view per click binding, each kept only so unbind can remove its listener.
     */
    private View balanceBackClickView;
    private View balanceDetailedClickView;
    private View balanceIntoClickView;
    private View balanceOutClickView;
    private View intohighClickView;
    private View outtohighClickView;

    @UiThread
    public ActivityBelieverBalance_ViewBinding(ActivityBelieverBalance target) {
        // Uses the decor view as the root, so the activity must have set its content view first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityBelieverBalance_ViewBinding(final ActivityBelieverBalance target,
                                               View source) {
        this.target = target;

    // One local variable is reused for each clickable view in turn; its value is copied into the
    // matching ...ClickView field before being reassigned.
    View view;
        view = Utils.findRequiredView(source, R.id.balance_back, "field 'balanceBack' and method 'onViewClicked'");
        target.balanceBack = Utils.castView(view, R.id.balance_back, "field 'balanceBack'",
                LinearLayout.class);
        balanceBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0, the clicked view, lets one handler in the activity serve all six
                // clickable containers.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one call and get no listener.
        target.balanceTable = Utils.findRequiredViewAsType(source, R.id.balance_table, "field " +
                "'balanceTable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_detailed, "field 'balanceDetailed' " +
            "and method 'onViewClicked'");
        target.balanceDetailed = Utils.castView(view, R.id.balance_detailed, "field " +
                "'balanceDetailed'", LinearLayout.class);
        balanceDetailedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.balancenum = Utils.findRequiredViewAsType(source, R.id.balancenum, "field " +
                "'balancenum'", TextView.class);
        target.balancesyl = Utils.findRequiredViewAsType(source, R.id.balancesyl, "field " +
                "'balancesyl'", TextView.class);
        target.balancecny = Utils.findRequiredViewAsType(source, R.id.balancecny, "field " +
                "'balancecny'", TextView.class);
        target.balanceintonum = Utils.findRequiredViewAsType(source, R.id.balanceintonum,
                "field 'balanceintonum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balanceinto, "field 'balanceinto' and method" +
            " 'onViewClicked'");
        // The cast requires an AutoLinearLayout; a view of another type under this id makes
        // construction throw.
        target.balanceinto = Utils.castView(view, R.id.balanceinto, "field 'balanceinto'",
                AutoLinearLayout.class);
        balanceIntoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    view = Utils.findRequiredView(source, R.id.balanceout, "field 'balanceout' and method " +
            "'onViewClicked'");
        target.balanceout = Utils.castView(view, R.id.balanceout, "field 'balanceout'",
                AutoLinearLayout.class);
        balanceOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    view = Utils.findRequiredView(source, R.id.intohigh, "field 'intohigh' and method " +
            "'onViewClicked'");
        target.intohigh = Utils.castView(view, R.id.intohigh, "field 'intohigh'",
                AutoLinearLayout.class);
        intohighClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    view = Utils.findRequiredView(source, R.id.outtohigh, "field 'outtohigh' and method " +
            "'onViewClicked'");
        target.outtohigh = Utils.castView(view, R.id.outtohigh, "field 'outtohigh'",
                AutoLinearLayout.class);
        outtohighClickView = view;
        // Same pattern as the other five: a debounced click forwards this view to the shared
        // handler.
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
        ActivityBelieverBalance target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity keeps no view references after unbinding.
        target.balanceBack = null;
        target.balanceTable = null;
        target.balanceDetailed = null;
        target.balancenum = null;
        target.balancesyl = null;
        target.balancecny = null;
        target.balanceintonum = null;
        target.balanceinto = null;
        target.balanceout = null;
        target.intohigh = null;
        target.outtohigh = null;

        // Each stored view has its listener removed and is then released, dropping the listeners'
        // references to the activity.
        balanceBackClickView.setOnClickListener(null);
        balanceBackClickView = null;
        balanceDetailedClickView.setOnClickListener(null);
        balanceDetailedClickView = null;
        balanceIntoClickView.setOnClickListener(null);
        balanceIntoClickView = null;
        balanceOutClickView.setOnClickListener(null);
        balanceOutClickView = null;
        intohighClickView.setOnClickListener(null);
        intohighClickView = null;
        outtohighClickView.setOnClickListener(null);
        outtohighClickView = null;
    }
}
