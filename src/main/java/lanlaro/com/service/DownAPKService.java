/*
 * Started with an apk_url extra, the service fetches that URL on an OkHttp thread and streams the
 * bytes into a file. Each state is reported through post as a single int: a percentage, 101 for
 * done or -1 for failure. post relays that state on the main thread to the static listener.
 * setDownApk must be called before the service starts, since post calls the listener directly.
 */
package lanlaro.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import lanlaro.com.utils.FileUtil;
import lanlaro.com.utils.LogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载更新包：下载 "apk_url" 到外部存储的 download/ 目录，文件名取自 URL 的最后一段，
 * 进度与结果在主线程上交给 setDownApk 设置的监听。
 */
public class DownAPKService extends Service {

	private static final String TAG = "DownAPKService";

	public interface DownApk {
		void onDownloading(int progress);

		void onDownFinsh();

		void onDownErrors();
	}

	/**
	 * Static, so it outlives the Activity that sets it, and one listener serves every download.
	 */
	private static DownApk downApk;

	public static void setDownApk(DownApk listener) {
		downApk = listener;
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// onStartCommand runs on every start, so each start begins its own download with its own
		// client.
		final String url = intent.getStringExtra("apk_url");
		new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				LogCat.e(TAG, "下载失败..." + e);
				post(-1);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					// A non-2xx reply takes the same -1 path as a network error, instead of saving
					// an error page as the file.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					File file = new File(FileUtil.isExistDir("download"), FileUtil.getNameFromUrl(url));
					// This is -1 when the server sends no length; progress then stays 0 until the
					// finish signal.
					long total = response.body().contentLength();
					long sum = 0;
					int last = -1;
					byte[] buf = new byte[8192];
					int len;
					try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(file)) {
						while ((len = is.read(buf)) != -1) {
							os.write(buf, 0, len);
							sum += len;
							// For example, 4096 of 8192 bytes gives 50. Long arithmetic keeps sum
							// * 100 from overflowing an int on large files.
							int progress = total > 0 ? (int) (sum * 100 / total) : 0;
							// Only changes are posted, so at most 101 progress messages reach the
							// main thread however many reads happen.
							if (progress != last) {
								last = progress;
								post(progress);
							}
						}
					}
					// Sent after both streams have closed, so the file is complete when
					// onDownFinsh runs.
					post(101);
				} catch (IOException e) {
					LogCat.e(TAG, "下载失败..." + e);
					post(-1);
				} finally {
					response.close();
				}
			}
		});
		// If the system kills the process, the service is not restarted and the download does not
		// resume.
		return START_NOT_STICKY;
	}

	/** -1 失败，0..100 进度，101 完成 */
	private void post(final int state) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (state < 0) {
					downApk.onDownErrors();
				} else if (state > 100) {
					downApk.onDownFinsh();
				} else {
					downApk.onDownloading(state);
				}
			}
		});
	}
}
