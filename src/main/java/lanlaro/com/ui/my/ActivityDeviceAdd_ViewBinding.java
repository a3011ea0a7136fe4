/*
 * Connects ActivityDeviceAdd's five annotated views to the window's decor view and sends their
 * clicks to its onViewClicked methods. goinput goes to the no-argument overload; the others pass
 * the clicked view. Each view is kept in a field so unbind can clear its listener. Clicks go
 * through DebouncingOnClickListener, so a rapid repeat click on any bound view is dropped.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;

public class ActivityDeviceAdd_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means already unbound, and a second
     * unbind then throws.
     */
    private ActivityDeviceAdd target;

    private View goscanView;
    private View gopcView;
    private View addbackView;
    private View goinputView;
    private View goreceiveView;

    @UiThread
    public ActivityDeviceAdd_ViewBinding(ActivityDeviceAdd target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDeviceAdd_ViewBinding(final ActivityDeviceAdd target, View source) {
        this.target = target;

        View view;
        // The description text feeds the exception thrown when the id is missing from the layout
        // or the view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.goscan, "field 'goscan' and method 'onViewClicked'");
        target.goscan = Utils.castView(view, R.id.goscan, "field 'goscan'", TextView.class);
        goscanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gopc, "field 'gopc' and method 'onViewClicked'");
        target.gopc = Utils.castView(view, R.id.gopc, "field 'gopc'", TextView.class);
        gopcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addback, "field 'addback' and method 'onViewClicked'");
        target.addback = Utils.castView(view, R.id.addback, "field 'addback'", LinearLayout.class);
        addbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goinput, "field 'goinput' and method 'onViewClicked'");
        target.goinput = Utils.castView(view, R.id.goinput, "field 'goinput'", TextView.class);
        goinputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // goinput is bound to the parameterless onViewClicked, matching its separate
                // @OnClick method.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.goreceive, "field 'goreceive' and method 'onViewClicked'");
        target.goreceive = Utils.castView(view, R.id.goreceive, "field 'goreceive'", TextView.class);
        goreceiveView = view;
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
        ActivityDeviceAdd target = this.target;
        // This guard makes unbind single-use; calling it twice fails instead of clearing things
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goscan = null;
        target.gopc = null;
        target.addback = null;
        target.goinput = null;
        target.goreceive = null;

        // Removing each listener drops the anonymous listener, which holds target; the view fields
        // are then nulled so the binding keeps no views.
        goscanView.setOnClickListener(null);
        goscanView = null;
        gopcView.setOnClickListener(null);
        gopcView = null;
        addbackView.setOnClickListener(null);
        addbackView = null;
        goinputView.setOnClickListener(null);
        goinputView = null;
        goreceiveView.setOnClickListener(null);
        goreceiveView = null;
    }
}
