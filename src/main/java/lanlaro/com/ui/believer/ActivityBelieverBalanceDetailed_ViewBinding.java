/*
 * Looks up the views of ActivityBelieverBalanceDetailed under a root view, stores them in the
 * activity's fields, and routes clicks on the back container to the activity's onViewClicked.
 * Construction must happen after the activity's layout is in place, because each lookup is
 * required and fails with an exception when an id is missing or has the wrong type. unbind undoes
 * the work: it nulls every field and detaches the listener, and it may run only once.
 */
package lanlaro.com.ui.believer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityBelieverBalanceDetailed_ViewBinding implements Unbinder {
    private ActivityBelieverBalanceDetailed target;

    /**
     * Held only so unbind can detach the click listener set on the back container.
     */
    private View detailedbackClickView;

    @UiThread
    public ActivityBelieverBalanceDetailed_ViewBinding(ActivityBelieverBalanceDetailed target) {
        // Uses the window's decor view as the root, so setContentView must already have run for
        // the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityBelieverBalanceDetailed_ViewBinding(final ActivityBelieverBalanceDetailed target,
                                                       View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.detailedback, "field 'detailedback' and method 'onViewClicked'");
        target.detailedback = Utils.castView(view, R.id.detailedback, "field 'detailedback'",
                LinearLayout.class);
        detailedbackClickView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.detailedlist = Utils.findRequiredViewAsType(source, R.id.detailedlist, "field " +
                "'detailedlist'", MyListView.class);
        target.detailedscroll = Utils.findRequiredViewAsType(source, R.id.detailedscroll, "field " +
                "'detailedscroll'", ScrollView.class);
        target.detailedSwipe = Utils.findRequiredViewAsType(source, R.id.detailed_swipe, "field " +
                "'detailedSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityBelieverBalanceDetailed target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailedback = null;
        target.detailedlist = null;
        target.detailedscroll = null;
        target.detailedSwipe = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the view reference.
        detailedbackClickView.setOnClickListener(null);
        detailedbackClickView = null;
    }
}
