/*
 * Finds the activity's back view, list, scroll view and swipe layout by id in a root view and
 * assigns them to its fields. Clicks on the back view go through a debouncing listener to
 * onViewClicked. unbind reverses all of this.
 */
package lanlaro.com.ui.intelligence;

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

public class ActivityIntelligenceHoldList_ViewBinding implements Unbinder {
    private ActivityIntelligenceHoldList target;

    private View tvBackView;

    @UiThread
    public ActivityIntelligenceHoldList_ViewBinding(ActivityIntelligenceHoldList target) {
        // With no root view given, the window's decor view is searched, which covers the whole
        // content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIntelligenceHoldList_ViewBinding(final ActivityIntelligenceHoldList target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", LinearLayout.class);
        // Kept so unbind can detach the click listener after the target's field is cleared.
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityIntelligenceHoldList target = this.target;
        // target is nulled first, so a second unbind call hits this check and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.listview = null;
        target.scrollview = null;
        target.swipe = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
