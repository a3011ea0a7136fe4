/*
 * Screen for adding a device: scan a QR code with the camera, open a web purchase page, enter a
 * code by hand, or show the user's own QR code. On every resume, goHttp posts the user's phone
 * number to Ini.qrcode. A successful reply stores the code in qrCodeStr, and 100 ms later mHandler
 * turns it into bitmap. The goreceive button shows that bitmap in a dialog if it exists, and
 * otherwise shows a loading dialog and fetches again. On Android 6.0 and up, scanning needs the
 * CAMERA permission; request code 301 carries the flow through onRequestPermissionsResult.
 */
package lanlaro.com.ui.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.WriterException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.QrCodeBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.ActivityH5;
import lanlaro.com.utils.ActionQrCodeDialog;
import lanlaro.com.utils.HashUtil;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.QRCodeUtil;
import lanlaro.com.utils.Utils;
import lanlaro.com.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 获取二维码 的几个界面
 */

public class ActivityDeviceAdd extends BaseActivity {
    /**
     * Also passed to OkhttpUtils.postFromDate as the request tag, besides tagging log lines.
     */
    private static final String TAG = "ActivityDeviceAdd";
    @BindView(R.id.goscan)
    TextView goscan;
    @BindView(R.id.gopc)
    TextView gopc;
    @BindView(R.id.addback)
    LinearLayout addback;
    @BindView(R.id.goinput)
    TextView goinput;
    @BindView(R.id.goreceive)
    TextView goreceive;
    /**
     * Stays empty until a reply with errno "0"; goreceive and mHandler both treat empty as "no
     * code fetched yet".
     */
    private String qrCodeStr = "";
    /**
     * Filled only by mHandler from qrCodeStr; null until then, and null too if encoding has never
     * succeeded.
     */
    private android.graphics.Bitmap bitmap = null;

    /**
     * goinput is not in this list; its click goes to the no-argument overload below.
     */
    @OnClick({R.id.goscan, R.id.addback, R.id.gopc, R.id.goreceive})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Used only when intent is set at the end; gopc changes it to 723, and onActivityResult
        // just logs it.
        int requestCode = 666;
        switch (view.getId()) {
            case R.id.addback:
                // Every branch here acts only when Utils.isFastClick() returns true; otherwise the
                // click does nothing.
                if (Utils.isFastClick()) {
                    finish();
                    application.finishAll();
                }
                break;
            case R.id.goreceive:
                if (Utils.isFastClick()) {
                    // Three cases: no code yet means fetch; a code but no bitmap (handler not run
                    // yet, or encoding failed) also means fetch; a code and a bitmap means show
                    // the dialog.
                    if (qrCodeStr.trim().equals("")) {
                        // Both goHttp callbacks call removeLoading, so this dialog is closed on
                        // success and on network failure alike.
                        mLoading = new LoadingDialog(this, R.style.dialog);// 创建自定义样式dialog
                        mLoading.setMessage(getString(R.string.loading));
                        mLoading.show();
                        goHttp();
                    } else {
                        if (null != bitmap) {
                            ActionQrCodeDialog mActionQrCodeDialog = new ActionQrCodeDialog(ActivityDeviceAdd.this, bitmap);
                            mActionQrCodeDialog.builder();
                            mActionQrCodeDialog.setCanceledOnTouchOutside(true);// 点击Dialog以外的地方是否让Dialog消失
                            mActionQrCodeDialog.show();
                        } else {
                            mLoading = new LoadingDialog(this, R.style.dialog);// 创建自定义样式dialog
                            mLoading.setMessage(getString(R.string.loading));
                            mLoading.show();
                            goHttp();
                        }
                    }
                }
                break;
            case R.id.goscan:
                if (Utils.isFastClick()) {
                    // From Android 6.0 (M) the camera is a runtime permission; without it, the
                    // request is sent with code 301 and the method returns, so no scanner starts
                    // until the grant arrives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            intent = new Intent(this, CaptureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "my");
                            intent.putExtras(bundle);
                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 301);
                            return;
                        }
                    } else {
                        // Below M the scanner is launched straight away with startActivity, so
                        // intent stays null and the final startActivityForResult is skipped.
                        Intent codeintent = new Intent(this, CaptureActivity.class);
                        Bundle codeBundle = new Bundle();
                        codeBundle.putString("type", "my");
                        codeintent.putExtras(codeBundle);
                        startActivity(codeintent);
                    }
                }
                break;
            case R.id.gopc:
                if (Utils.isFastClick()) {
                    String pagUrl = "http://store.example/home/index/buy_app" + HashUtil.HashStr();
                    intent = new Intent(this, ActivityH5.class);
                    Bundle pcBundle = new Bundle();
                    pcBundle.putString("content", "" + getString(R.string.app_type));
                    pcBundle.putString("pagUrl", "" + pagUrl);
                    intent.putExtras(pcBundle);
                    // Makes the web page launch use 723 instead of the default 666.
                    requestCode = 723;
                } else {
                    return;
                }
                break;
        }
        // Null when the branch launched nothing or started its activity itself, as addback,
        // goreceive and the pre-M scan do.
        if (null != intent) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike the other buttons, this one has no Utils.isFastClick() gate.
     */
    @OnClick(R.id.goinput)
    public void onViewClicked() {
        Intent intent = new Intent(ActivityDeviceAdd.this, ActivityInputBinding.class);
        Bundle inputBundle = new Bundle();
        inputBundle.putString("type", "my");
        intent.putExtras(inputBundle);
        startActivity(intent);
    }

    /**
     * Sends version, cl, app and phone as form fields. The reply decides qrCodeStr, and the
     * trailing message 666 decides bitmap. onResume calls it without any loading dialog.
     */
    private void goHttp() {
        Map<String, String> deviceadd = new HashMap<>();
        deviceadd.put("version", "1.1");
        deviceadd.put("cl", "app");
        deviceadd.put("app", "android");
        deviceadd.put("phone", "" + UserCache.getPhone());
        OkhttpUtils.postFromDate(TAG, Ini.qrcode, deviceadd, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String json) {
                LogCat.e(TAG, "二维码的信息" + json);
                removeLoading();
                try {
                    QrCodeBean mQrCodeBean = new Gson().fromJson(json, QrCodeBean.class);
                    if (null != mQrCodeBean) {
                        // errno "0" is success; any other value, a null parse or bad JSON only
                        // shows R.string.value_err and leaves the previous qrCodeStr in place.
                        if (mQrCodeBean.getErrno().equals("0")) {
                            qrCodeStr = "" + mQrCodeBean.getResult().getQrcode();
                        } else {
                            showTips(getString(R.string.value_err));
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Sent after every response, good or bad; since the handler skips an empty
                // qrCodeStr, a failed first fetch leaves bitmap null.
                mHandler.sendEmptyMessageDelayed(666, 100);
            }
        });
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, and
     * the bitmap is made there rather than in the network callback.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message mMessage) {
            if (mMessage.what == 666) {
                if (!qrCodeStr.equals("")) {
                    try {
                        // On WriterException the error is only printed, and bitmap keeps its
                        // previous value.
                        bitmap = QRCodeUtil.Create2DCode("" + qrCodeStr);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
            super.handleMessage(mMessage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceadd);
        // Binds the @BindView fields and @OnClick methods through ActivityDeviceAdd_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 301:
                // An empty grantResults (request cancelled) counts as denied and shows the
                // settings message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "my");
                    intent.putExtras(bundle);
                    // Uses request code 666 and the same "type"="my" extra as the direct launch in
                    // onViewClicked.
                    startActivityForResult(intent, 666);
                    // Permission Granted
                } else {
                    // Permission Denied
                    showTips(getString(R.string.phonesettingmsg));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCat.e(TAG, "requestCode=" + requestCode + "resultCode" + resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so qrCodeStr and
        // bitmap are refreshed each time.
        goHttp();
    }
}
