/*
 * Base class for the app's screens: when an activity's context is attached it takes its locale
 * from `UserCache.getLang()`, and every resource lookup forces the font scale back to the default.
 * `onCreate` stores the `MyApplication` instance in the static `application` field, makes the
 * status bar transparent and registers the activity, so `MyApplication.finishAll` can later close
 * it. `showTips`, `GoBind` and `Signout` build toasts and intents from that static field, so they
 * need at least one `BaseActivity.onCreate` to have run first. SMS countdown timers register
 * themselves with their screen and are cancelled in `onDestroy`. `httpStatus` turns server codes
 * into toasts, and one code also signs the user out.
 */
package lanlaro.com.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import lanlaro.com.R;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.ActivityBinding;
import lanlaro.com.ui.ActivityLogin;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity extends Activity implements View.OnClickListener{

	protected LoadingDialog mLoading = null;
	public static MyApplication application;

	private Toast mToast;

	/* This screen's SMS countdowns, cancelled when it is destroyed. */
	private final List<CountDownTime> mTimes = new ArrayList<>();

	/* 禁止系统字体大小影响应用内字体 */

	@Override
	public Resources getResources() {
		// Runs on every resource lookup. With a system font scale of 1.3, for example, `fontScale`
		// is not 1, so the configuration is replaced with defaults and text is sized at 1.0 again.
		Resources res = super.getResources();
		//防止修改系统fontSize导致app内的字体大小发生变化
		Configuration config = res.getConfiguration();
		if (config.fontScale != 1) {//非默认值
			Configuration newConfig = new Configuration();
			newConfig.setToDefaults();//设置默认
			res.updateConfiguration(newConfig, res.getDisplayMetrics());
		}
		return res;
	}


	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	protected void attachBaseContext(Context newBase) {
		// Only the exact value "en" gives English. Any other value, including an empty one, gives
		// simplified Chinese, and a null from `getLang` would throw on `equals`. `setLocale` and
		// `createConfigurationContext` need API 17, which is why the method carries
		// `@RequiresApi`.
		Locale locale;
		Resources resources = newBase.getResources();
		Configuration configuration = resources.getConfiguration();
		if (UserCache.getLang().equals("en")) {
			locale = Locale.ENGLISH;
		} else {
			locale = Locale.SIMPLIFIED_CHINESE;
		}
		configuration.setLocale(locale);
		Context newContext = newBase.createConfigurationContext(configuration);
		super.attachBaseContext(newContext);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override public void onClick(View view) {

	}

	/**
	 * One `Toast` is reused per activity, so a new tip replaces the text of the one showing
	 * instead of stacking. It is built on the application context taken in `onCreate`.
	 */
	public void showTips(String tips) {
		if (mToast == null) {
			mToast = Toast.makeText(BaseActivity.application, tips, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(tips);
		}
		mToast.show();
	}

	public void toastStop() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	public String LklToLkt(String result) {
		return result;
	}

	public String LktReplaceLkl(String result) {
		return result;
	}

	public String LktToLkl(String result) {
		return result;
	}

	/**
	 * Posted to the UI thread so it can be called from background callbacks. When nothing has
	 * focus, `getCurrentFocus()` is null, the `instanceof` check fails and the keyboard is left as
	 * it is.
	 */
	protected void closeShoftInputMode() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager =
						(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (BaseActivity.this.getCurrentFocus() instanceof View) {
					if (inputManager.isActive()) {
						inputManager.hideSoftInputFromWindow(
								BaseActivity.this.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});
	}

	/**
	 * `application` must be assigned before anything reads it; the toast and intent helpers depend
	 * on it.
	 */
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		application = (MyApplication) getApplication();

		// From API 21 the content is laid out behind the status bar, and the bar is drawn
		// transparent over it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}

		// Registration lets `MyApplication.finishAll` close this screen; duplicates are ignored
		// there.
		application.addActivity(this);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		removeLoading();
		// Cancelling the countdowns stops `onTick` and `onFinish` from writing to views of a
		// destroyed screen.
		for (CountDownTime time : mTimes) {
			time.cancel();
		}

	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	protected void removeLoading() {
		// Setting the field to null makes a second call do nothing.
		if (mLoading != null && mLoading instanceof LoadingDialog) {
			mLoading.dismiss();
			mLoading = null;
		}
	}

	public String getString(TextView textView) {
		return "" + textView.getText().toString().trim();
	}

	/**
	 * The length is counted after trimming, so text made only of spaces counts as 0.
	 */
	public int getStringLength(TextView textView) {
		return textView.getText().toString().trim().length();
	}

	/**
	 * Each timer adds itself to its activity's `mTimes` list when constructed, so it is cancelled
	 * when that activity is destroyed; the caller still has to call `start()`. While it runs, the
	 * button cannot be clicked.
	 */
	public class CountDownTime extends CountDownTimer {

		TextView vCode_btn_txt;

		public CountDownTime(long millisInFuture, long countDownInterval, TextView vCode_btn_txt) {
			super(millisInFuture, countDownInterval);
			this.vCode_btn_txt = vCode_btn_txt;
			mTimes.add(this);
		}

		@Override public void onFinish() {
			vCode_btn_txt.setClickable(true);
			vCode_btn_txt.setText(
					"" + BaseActivity.this.getString(R.string.getphonecode));
		}

		/**
		 * Whole seconds come from integer division: 59,800 ms left shows "59" followed by
		 * `R.string.miao`.
		 */
		@Override public void onTick(long millisUntilFinished) {
			vCode_btn_txt.setClickable(false);
			vCode_btn_txt.setText(millisUntilFinished / 1000
					+ BaseActivity.this.getString(R.string.miao));
		}
	}

	/**
	 * Code "10410100013" shows `R.string.app_login` and then calls `Signout`, which shows that tip
	 * again. Code "10210100006" shows `R.string.nobindkkb`. Any other code shows `result` as
	 * given. A null `code` throws.
	 */
	public void httpStatus(String code, String result) {

		SpUtils.getInstance(SpUtils.getContext()).getString("isBind", "");
		String tips;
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
	 * 未绑定状态下的跳转
	 */
	protected void GoBind() {
		// `finishAll` also closes this activity. `startActivity` is still called on it afterwards,
		// so `ActivityBinding` opens as the old screens close.
		UserCache.setBind(0);
		MyApplication.finishAll();
		showTips(getString(R.string.nobindkkb));
		Intent intent = new Intent(application, ActivityBinding.class);
		startActivity(intent);
	}

	/**
	 * token失效的清除缓存
	 **/
	protected void Signout() {
		// The user cache is cleared before every registered screen is finished, then
		// `ActivityLogin` is opened from this finishing activity.
		showTips(getString(R.string.app_login));
		//清除用户信息缓存
		UserCache.clear();
		// 清除之前所有的Activity，然后进入登陆页面
		MyApplication.finishAll();
		// 打开登录页面
		Intent intent = new Intent(application, ActivityLogin.class);
		startActivity(intent);

	}
}
