/*
 * Binds the views of ActivityBelieverBalancePresentDetail from a root view into the activity's
 * fields and sends clicks on the back container to its onViewClicked, which finishes the activity.
 * Every lookup is required and throws when an id is missing or is not of the expected type, so
 * construction has to follow setContentView. unbind clears all four fields and the click listener,
 * and a second call throws.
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

public class ActivityBelieverBalancePresentDetail_ViewBinding implements Unbinder {
    private ActivityBelieverBalancePresentDetail target;

    /**
     * Kept so unbind can remove the listener attached to the back container.
     */
    private View detailedbackClickView;

    @UiThread
    public ActivityBelieverBalancePresentDetail_ViewBinding(ActivityBelieverBalancePresentDetail target) {
        // The decor view is the root for the lookups, so the activity's layout must be inflated
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityBelieverBalancePresentDetail_ViewBinding(final ActivityBelieverBalancePresentDetail target,
                                                            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.detailedback, "field 'detailedback' and method 'onViewClicked'");
        target.detailedback = Utils.castView(view, R.id.detailedback, "field 'detailedback'",
                LinearLayout.class);
        detailedbackClickView = view;
        // Debouncing suppresses rapid repeat clicks, so finish is requested once per tap burst.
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
        ActivityBelieverBalancePresentDetail target = this.target;
        // target is nulled on the first call, so unbinding twice fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailedback = null;
        target.detailedlist = null;
        target.detailedscroll = null;
        target.detailedSwipe = null;

        // Clearing the listener releases the anonymous listener, which holds the activity.
        detailedbackClickView.setOnClickListener(null);
        detailedbackClickView = null;
    }
}
