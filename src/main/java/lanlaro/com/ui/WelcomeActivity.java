/*
 * Chooses the first screen after launch from the cached session. onCreate makes the window
 * fullscreen, suppresses the platform's hidden-API warning, shows the version label and logs
 * display and session values, then posts exactly one delayed message to mHandler. handleMessage
 * starts the matching activity, and each go method finishes the splash so Back cannot return to
 * it. onDestroy drops any message still pending.
 */
package lanlaro.com.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.MyApplication;
import lanlaro.com.data.UserCache;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.PackageUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Splash screen: after SPLASH_DELAY_MILLIS (500 ms) it opens login when no token is cached, the
 * main screen when a device is bound, and the bind screen otherwise.
 */
public class WelcomeActivity extends BaseActivity {


    private static final String TAG = "WelcomeActivity";
    private static final long SPLASH_DELAY_MILLIS = 500;
    private static final int GO_HOME = 1000;
    private static final int GO_LOGIN = 1001;
    private static final int GO_BIND = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        closeAndroidPDialog();
        TextView tv = findViewById(R.id.versionname);
        tv.setText(this.getString(R.string.heshuv) + PackageUtil.getVersionName(MyApplication.getContext())+"");

        // These display metrics are only written to the log.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        float density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;
        LogCat.e(TAG, width + "*" + height + ",屏幕密度=" + (float) densityDpi + ",密度=" + density);

        // 判断是否已经登录过
        LogCat.e(TAG, "..................................UserCache.getPhone()=" + UserCache.getPhone());
        // The token itself is not logged: "***" when present, empty otherwise.
        LogCat.e(TAG, "..................................UserCache.getToken()=" + (TextUtils.isEmpty(UserCache.getToken()) ? "" : "***"));
        LogCat.e(TAG,"..................................UserCache.getBind()="+ UserCache.getBind());
        // A null or empty token leads to login. With a token, a bind value above 0 leads home, and
        // 0 or below leads to binding; for example, a stored token with bind 0 posts GO_BIND.
        if (TextUtils.isEmpty(UserCache.getToken()) || UserCache.getToken() == null) {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
        } else {
            if(UserCache.getBind() > 0) {
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            }else{
                mHandler.sendEmptyMessageDelayed(GO_BIND, SPLASH_DELAY_MILLIS);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_BIND:
                    goBind();
                    break;
                case GO_LOGIN:
                    goLogin();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message means a splash closed before the 500 ms delay launches
        // nothing.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void goBind() {
        Intent intent = new Intent(WelcomeActivity.this, ActivityBinding.class);
        startActivity(intent);
        finish();
    }

    private void goHome() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goLogin() {
        Intent intent = new Intent(WelcomeActivity.this, ActivityLogin.class);
        startActivity(intent);
        finish();
    }

    /**
     * 反射方法限制解决方法
     */
    private void closeAndroidPDialog() {
        //低于9直接返回
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        // From API 28 on, this fetches the ActivityThread instance through its static
        // currentActivityThread method and sets its mHiddenApiWarningShown flag to true, so the
        // hidden-API warning counts as already shown. Any reflection failure is only printed, and
        // the splash continues.
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
