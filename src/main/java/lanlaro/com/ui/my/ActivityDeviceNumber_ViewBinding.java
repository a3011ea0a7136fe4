/*
 * Connects ActivityDeviceNumber's annotated fields to the views in a layout and sends clicks on
 * its three clickable views to onViewClicked. The constructor looks up each id, and butterknife's
 * Utils fails when a view is missing or has the wrong type. It keeps the clickable views so that
 * unbind can remove their listeners later. unbind clears the target's fields and those listeners,
 * and it may run only once.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityDeviceNumber_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ActivityDeviceNumber target;

    private View numberBackView;
    private View numberSendView;
    private View numberBtView;

    @UiThread
    public ActivityDeviceNumber_ViewBinding(ActivityDeviceNumber target) {
        // Uses the activity window's decor view as the root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDeviceNumber_ViewBinding(final ActivityDeviceNumber target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.number_back, "field 'numberBack' and method 'onViewClicked'");
        target.numberBack = Utils.castView(view, R.id.number_back, "field 'numberBack'", LinearLayout.class);
        numberBackView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession before passing a
        // click on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numberList = Utils.findRequiredViewAsType(source, R.id.number_list, "field 'numberList'", MyListView.class);
        target.numberCode = Utils.findRequiredViewAsType(source, R.id.number_code, "field 'numberCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.number_send, "field 'numberSend' and method 'onViewClicked'");
        target.numberSend = Utils.castView(view, R.id.number_send, "field 'numberSend'", TextView.class);
        numberSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_bt, "field 'numberBt' and method 'onViewClicked'");
        target.numberBt = Utils.castView(view, R.id.number_bt, "field 'numberBt'", TextView.class);
        numberBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numberLin = Utils.findRequiredViewAsType(source, R.id.number_lin, "field 'numberLin'", AutoLinearLayout.class);
        target.numberScroll = Utils.findRequiredViewAsType(source, R.id.number_scroll, "field 'numberScroll'", ScrollView.class);
        target.numberSwipe = Utils.findRequiredViewAsType(source, R.id.number_swipe, "field 'numberSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDeviceNumber target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberBack = null;
        target.numberList = null;
        target.numberCode = null;
        target.numberSend = null;
        target.numberBt = null;
        target.numberLin = null;
        target.numberScroll = null;
        target.numberSwipe = null;

        // The listeners are removed through the saved views, because the target's fields are
        // already null by this point.
        numberBackView.setOnClickListener(null);
        numberBackView = null;
        numberSendView.setOnClickListener(null);
        numberSendView = null;
        numberBtView.setOnClickListener(null);
        numberBtView = null;
    }
}
