/*
 * Shows the fragment_cloud layout with no view setup, and logs hidden-state changes and save-state
 * calls. removeAppLoading dismisses the shared loading dialog when one is held and drops the
 * reference.
 */
package lanlaro.com.ui.fragment;

import android.os.Bundle;
import android.view.View;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

public class FragmentCloud extends BasicFragment {
    private static final String TAG = "FragmentCloud";
    LoadingDialog appLoading = null;// 公用加载弹窗

    @Override
    public int setLayoutView() {
        return R.layout.fragment_cloud;
    }

    @Override
    public void initView(View view) {

    }

    private void removeAppLoading() {
        // The reference is cleared after dismiss, so a second call does nothing.
        if (appLoading != null && appLoading instanceof LoadingDialog) {
            appLoading.dismiss();
            this.appLoading = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogCat.e(TAG, ".............onHiddenChanged" + hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only logs; nothing is written to outState.
        LogCat.e(TAG, ".............onSaveInstanceState");
    }

}
