/*
 * Process-wide application object. It keeps a static list of open `BaseActivity` screens so
 * `finishAll` can close them all at once. At startup it stores the application context, requests
 * the phone permission with request code 1000 and installs the crash monitor. When that permission
 * is granted, every file in the crash folder is posted as multipart to the crash-log endpoint, and
 * a file is deleted only when the JSON reply has status 0. Like `BaseActivity`, it forces the font
 * scale back to the default on resource lookups and configuration changes.
 */
package lanlaro.com.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import network.http.core.RequestFactory;
import network.http.core.callback.ResponseCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import lanlaro.com.bean.ErrorLogBean;
import lanlaro.com.errorLog.MCrashCallBack;
import lanlaro.com.errorLog.MCrashMonitor;
import lanlaro.com.errorLog.MFileUtils;
import lanlaro.com.ui.WelcomeActivity;
import lanlaro.com.utils.LangUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	public static List<BaseActivity> mActivityList = new ArrayList<>();

	private static Context ctx;

	/**
	 * Duplicates are skipped, so one activity appears at most once.
	 */
	public void addActivity(BaseActivity act) {
		if (!mActivityList.contains(act)) {
			mActivityList.add(act);
		}
	}

	/**
	 * Screens already finishing are skipped. The list is emptied only after the whole loop, so
	 * every registered screen is visited once.
	 */
	public static void finishAll() {
		for (BaseActivity act : mActivityList) {
			if (!act.isFinishing()) {
				act.finish();
			}
		}
		mActivityList.clear();
	}

	public void removeActivity(BaseActivity act) {
		mActivityList.remove(act);
	}

	/**
	 * Returns null until `onCreate` has run.
	 */
	public static Context getContext() {
		return ctx;
	}

	@Override public void onCreate() {
		super.onCreate();
		ctx = getApplicationContext();
		LangUtils.getAttachBaseContext(ctx);
		//构建器，请求权限
		Request request = AndPermission.with(ctx);
		//requestCode请求码
		request.requestCode(1000);
		//申请的权限
		request.permission(Permission.PHONE);
		//权限回调对象
		request.callback(permissionListener);
		//开始请求权限
		request.start();
		initCrashMonitor();
	}

	/**
	 * Only a grant for request code 1000 starts uploading. A denial does nothing, so crash files
	 * stay on disk until a later grant.
	 */
	private PermissionListener permissionListener = new PermissionListener() {
		@Override public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
			//权限请求成功
			if (requestCode == 1000) {
				//进行文件上传
				getFileName(MFileUtils.getCrashPicPath(ctx));
			}
		}

		@Override public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

		}
	};

	/**
	 * The crash callback ignores the file it gets; uploading happens only through `getFileName`
	 * after the permission grant.
	 */
	private void initCrashMonitor() {
		MCrashMonitor.init(this, true, new MCrashCallBack() {
			@Override
			public void onCrash(File crashFile) {
			}
		});
	}

	/**
	 * 重新启动欢迎页并结束当前进程
	 */
	public void uncaughtException(Thread t, Throwable e) {
		// `CLEAR_TOP` in a new task restarts at `WelcomeActivity`, then `System.exit(0)` ends the
		// process immediately.
		Intent intent = new Intent(this, WelcomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		System.exit(0);
	}

	/**
	 * 上传文件
	 *
	 * @param crashDir 文件路径
	 */
	public void getFileName(String crashDir) {
		// `listFiles` gives null when the path is not a readable directory; null and an empty
		// folder both mean nothing is sent.
		File file = new File(crashDir);
		File[] files = file.listFiles();
		if (files != null && files.length > 0) {
			for (File crashFile : files) {
				upload(crashFile);
			}
		}
	}

	/**
	 * 上传
	 */
	private void upload(final File file) {

		// A missing file is created empty, with one parent level made by `mkdir`, so an empty part
		// is posted. Failures are only printed.
		if (!file.exists()) {
			try {
				file.getParentFile().mkdir();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The URL can be overridden with the system property "crashlog.url". The file goes as the
		// "message" part of a multipart post.
		RequestFactory.post(System.getProperty("crashlog.url", "http://log-api.example/AppLogs/acceptLogs"))
				.tag(this)
				.params("app_name", "jiajiabaox")
				.params("message", file)
				.isMultipart(true)
				.execute(new ResponseCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						// A parse failure, any status other than 0, or `onError` keeps the file,
						// so it is sent again on the next grant.
						try {
							String data = response.body();
							Gson gson = new Gson();
							ErrorLogBean errorLogBean = gson.fromJson(data, ErrorLogBean.class);

							if (errorLogBean.getStatus() == 0) {
								MFileUtils.deleteFile(file);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override public void onError(Response<String> response) {

					}
				});
	}

	@Override public Resources getResources() {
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

	/**
	 * A non-default font scale is reset through `getResources` before the change is passed on to
	 * the superclass.
	 */
	@Override public void onConfigurationChanged(Configuration newConfig) {
		//防止系统切换配置导致app内的字体大小发生变化
		if (newConfig.fontScale != 1)//非默认值
			getResources();
		super.onConfigurationChanged(newConfig);
	}

}
