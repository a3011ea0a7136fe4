/*
 * Inflates the layout id returned by setLayoutView without attaching it to the container, then
 * runs initView on the new view, then initData and initEvent, in that order, and returns the view.
 */
package lanlaro.com.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment {

    public Context context;

    public BaseFragment() {
    }

    public abstract int setLayoutView();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initEvent();

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The false flag lets the caller attach the view to the container later; inflate still
        // uses the container for the root's layout params.
        View mView = inflater.inflate(setLayoutView(), container, false);
        initView(mView);
        initData();
        initEvent();
        return mView;
    }

}
