/*
 * Holds the camera while the activity is resumed, passes every preview frame to a QR reader and
 * acts on the first text decoded. The camera and the preview surface can arrive in either order,
 * so onResume and surfaceCreated each attach the display once the other half exists. The Contract
 * type forwards the text at once. Other types wait for a network check and then either open the
 * binding request screen or show a tip. Every branch finishes the activity.
 */
package lanlaro.com.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.BkbCheckCodeBean;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.intelligence.ActivityContractTurnOut;
import lanlaro.com.ui.my.ActivityCaptureRequest;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;

import okhttp3.Call;

/**
 * 扫描二维码：从相机预览帧中识别二维码。
 * type 为 "home"/"my" 时按矿机码校验（同 ActivityInputBinding），通过后进入绑定请求页；
 * type 为 "Contract" 时把识别到的收款码作为 phone，连同 mcode 打开合约转出确认页。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private static final String TAG = "CaptureActivity";
	private String isType = "";
	private String mcode = "";
	private Camera camera;
	private SurfaceHolder holder;
	/** 只处理识别出的第一个码 */
	private boolean decoded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		Bundle bundle = getIntent().getExtras();
		// Concatenation turns a missing extra into the string "null", which is not "Contract", so
		// it takes the checking path.
		isType = "" + bundle.getString("type");
		mcode = "" + bundle.getString("mcode");
		findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The camera is reopened on every resume because onPause releases it. Camera.open()
			// returns null when there is no back camera, and the next call then throws into the
			// catch below.
			camera = Camera.open();
			camera.setPreviewCallback(this);
			if (holder != null) {
				camera.setPreviewDisplay(holder);
			}
			camera.startPreview();
		} catch (Exception e) {
			LogCat.e(TAG, "打开相机失败..." + e);
			showTips(getString(R.string.value_err));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared before stopPreview and release, so no frame reaches
			// onPreviewFrame after the camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		holder = surfaceHolder;
		try {
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			LogCat.e(TAG, "预览失败..." + e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Forgetting the holder makes the next onResume skip setPreviewDisplay until
		// surfaceCreated supplies a new one.
		holder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames keep arriving after a decode until the activity finishes, so this flag keeps the
		// result from being acted on twice. It is never reset, and every later branch finishes the
		// activity.
		if (decoded) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		String text;
		try {
			// The default NV21 preview begins with a full-size luminance plane.
			// PlanarYUVLuminanceSource reads that plane over the whole frame, without mirroring.
			text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
					data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
		} catch (ReaderException e) {
			// ReaderException covers frames with no code and frames with an unreadable one; the
			// next frame simply tries again.
			return;
		}
		decoded = true;
		LogCat.e(TAG, "识别结果..." + text);
		if (isType.equals("Contract")) {
			Intent intent = new Intent(this, ActivityContractTurnOut.class);
			Bundle b = new Bundle();
			b.putString("phone", text);
			b.putString("mcode", mcode);
			intent.putExtras(b);
			startActivity(intent);
			finish();
		} else {
			checkCode(text);
		}
	}

	/**
	 * 校验矿机二维码，与 ActivityInputBinding 相同
	 */
	private void checkCode(final String code) {
		mLoading = new LoadingDialog(this, R.style.dialog);
		mLoading.setMessage(getString(R.string.identificationing));
		mLoading.show();
		OkhttpUtils.postFromDate(TAG, Ini.kkbcheck_code, NetJson.checkCode(code), new OkhttpUtils.RequestCallBack() {
			@Override
			public void onFailure(Call call, IOException e) {
				removeLoading();
				showTips(getString(R.string.net_err));
				finish();
			}

			@Override
			public void onResponse(String response) {
				removeLoading();
				String tips = getString(R.string.value_err);
				try {
					BkbCheckCodeBean bean = new Gson().fromJson(response, BkbCheckCodeBean.class);
					// iskkb other than 1 gives invalidaddress. used other than 0 gives bindingself
					// or bindingothers, depending on isself. Otherwise the code goes to
					// ActivityCaptureRequest, and the return skips the tip. A null bean, an errno
					// other than "0", a null result or malformed JSON all keep the value_err tip.
					if (bean != null && bean.getErrno().equals("0") && bean.getResult() != null) {
						if (bean.getResult().getIskkb() != 1) {
							tips = getString(R.string.invalidaddress);
						} else if (bean.getResult().getUsed() != 0) {
							tips = getString(bean.getResult().getIsself() == 1 ? R.string.bindingself : R.string.bindingothers);
						} else {
							Intent intent = new Intent(CaptureActivity.this, ActivityCaptureRequest.class);
							Bundle bundle = new Bundle();
							bundle.putString("code", code);
							bundle.putString("type", isType);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
							return;
						}
					}
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
				}
				showTips(tips);
				finish();
			}
		});
	}
}
