/*
 * Base for the app's fragments. onCreateView inflates the subclass's layout and calls initView on
 * it before returning the view. Alongside are a reused toast, an optional loading dialog and a
 * server-code handler, whose sign-out path clears the user cache, finishes all activities and
 * opens the login screen.
 */
package lanlaro.com.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import lanlaro.com.R;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.ActivityLogin;
import lanlaro.com.utils.LoadingDialog;

/**
 * Base of the app's fragments: inflates setLayoutView() and hands the view to initView(View).
 * The helpers behave as their twins in BaseActivity.
 */
public abstract class BasicFragment extends Fragment {

    /**
     * Set by subclasses; onDestroy dismisses whatever is still showing.
     */
    protected LoadingDialog mLoading = null;

    private Toast mToast;

    public abstract int setLayoutView();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutView(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeLoading();
    }

    public void showTips(String tips) {
        // One Toast is made on first use and afterwards only has its text replaced, so rapid tips
        // update a single toast instead of queuing.
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), tips, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tips);
        }
        mToast.show();
    }

    protected void removeLoading() {
        if (mLoading != null && mLoading instanceof LoadingDialog) {
            mLoading.dismiss();
            // Cleared so that a second call does nothing.
            mLoading = null;
        }
    }

    public String LklToLkt(String result) {
        return result;
    }

    public String LktToLkl(String result) {
        return result;
    }

    public void httpStatus(String code, String result) {
        String tips;
        // Codes are compared as strings, so code must be non-null. The code that leads to Signout
        // first shows the app_login string here.
        if (code.equals("10410100013")) {
            tips = "" + getString(R.string.app_login);
        } else if (code.equals("10210100006")) {
            tips = "" + getString(R.string.nobindkkb);
        } else {
            tips = "" + result;
        }
        showTips(tips);
        if (code.equals("10410100013")) {
            Signout();
        }
    }

    /**
     * token失效的清除缓存
     **/
    protected void Signout() {
        // getString and startActivity need the fragment to be attached to an activity.
        showTips(getString(R.string.app_login));
        //清除用户信息缓存
        UserCache.clear();
        // 清除之前所有的Activity，然后进入登陆页面
        MyApplication.finishAll();
        // 打开登录页面
        Intent intent = new Intent(MyApplication.getContext(), ActivityLogin.class);
        startActivity(intent);
    }
}
