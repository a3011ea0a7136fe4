/*
 * Shows the screen for a user with no bound device and, on every resume, fires three independent
 * POST requests: one fetches the user's QR code text, one counts bound machines and connections,
 * and one checks for a newer app build. The QR text lands in qrCodeStr and is turned into a bitmap
 * by mHandler shortly after the reply, so the receive button shows that bitmap or, while the text
 * is still empty, refetches it. A positive bind count forwards to MainActivity and closes this
 * screen. An update is downloaded by DownAPKService, which reports back through the DownApk
 * callbacks, and the finished file is opened for install only if isUpdateOfThisApp accepts it.
 */
package lanlaro.com.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.WriterException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.beancgi.KkbflushCountBean;
import lanlaro.com.beancgi.QrCodeBean;
import lanlaro.com.beancgi.VersionBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.service.DownAPKService;
import lanlaro.com.ui.my.ActivityInputBinding;
import lanlaro.com.utils.ActionQrCodeDialog;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.FileUtil;
import lanlaro.com.utils.HashUtil;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.PackageUtil;
import lanlaro.com.utils.QRCodeUtil;
import lanlaro.com.utils.SpUtils;
import lanlaro.com.utils.Utils;
import lanlaro.com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ActivityBinding extends BaseActivity implements DownAPKService.DownApk {
    private final static String TAG = "ActivityBinding";
    @BindView(R.id.topback)
    LinearLayout topback;
    /**
     * Raw QR text from the server. It stays empty until goHttp gets errno "0", and onViewClicked
     * uses that emptiness to decide between refetching and showing the dialog.
     */
    private String qrCodeStr = "";
    /**
     * Built from qrCodeStr on the main thread by mHandler. It stays null until a non-empty text
     * has been encoded without a WriterException.
     */
    private Bitmap bitmap = null;
    @BindView(R.id.goscan)
    TextView goscan;
    @BindView(R.id.gopc)
    TextView gopc;
    /**
     * Progress dialog for the update download, kept apart from the base class's mLoading.
     * removeAppLoading dismisses it and sets it back to null, so that downLoading knows to create
     * a fresh one.
     */
    private LoadingDialog appLoading = null;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 666:
                    // With an empty text nothing is encoded and the previous bitmap, possibly
                    // null, is kept.
                    if (!qrCodeStr.equals("")) {
                        try {
                            bitmap = QRCodeUtil.Create2DCode("" + qrCodeStr);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.bing_swipe)
    SwipeRefreshLayout bingSwipe;
    @BindView(R.id.goinput)
    TextView goinput;
    @BindView(R.id.goreceive)
    TextView goreceive;


    //检查是否被绑定，如果绑定数量大于0，就跳转到正常界面

    private void getBindNum() {
        // Both the failure and the response paths first close the loading dialog and stop the
        // swipe spinner, because this request is also the one a pull-to-refresh starts.
        OkhttpUtils.postFromDate(TAG, Ini.kkbflush_count, NetJson.getBinNum(), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                removeLoading();
                bingSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));

            }

            @Override
            public void onResponse(String response) {
                /*******************************************************************************************
                 *1.如果返回结果的 machinecount和concount都是“0”.说明用户没有绑定可坤宝，显示未绑定可坤宝的界面
                 *2.返回结果的machinecount和concount不为0，说明已经有绑定可坤宝了，那么直接进入主界面
                 */
                removeLoading();
                bingSwipe.setRefreshing(false);
                try {
                    KkbflushCountBean kkbflushCountBean = new Gson().fromJson(response, KkbflushCountBean.class);
                    if (kkbflushCountBean != null) {
                        // Errno is compared as the string "0". A non-zero code, a null bean and
                        // malformed JSON all end in the same value-error tip.
                        if (kkbflushCountBean.getErrno().equals("0")) {
                            //正常
                            int machinecount = kkbflushCountBean.getResult().getMachinecount();
                            int concount = kkbflushCountBean.getResult().getConcount();
                            // Rewrites the cached user with empty strings first, the cached phone
                            // twice, the token, and the sum of both counts; for example, 2
                            // machines and 1 connection store 3.
                            UserCache.save("", "", "" + UserCache.getPhone(),
                                    "" + UserCache.getPhone(), "" + UserCache.getToken(),
                                    machinecount + concount);
                            // Either count being positive is enough to leave. finish() keeps this
                            // screen out of the back stack behind MainActivity.
                            if (machinecount > 0 || concount > 0) {
                                Intent intent = new Intent(ActivityBinding.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                showTips(getString(R.string.nobindkkb));
                            }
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
            }
        });
    }

    /*****************************************
     * 下方 进行版本更新判断
     * ******************************************
     */

    private void getVersion() {
        // Unlike goHttp, this request sends the cached language and token, and it does not send
        // the phone.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("lang", UserCache.getLang());
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());
        OkhttpUtils.postFromDate(TAG + "_Version", Ini.version, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A failed check stays silent apart from closing every dialog that may be open,
                // including one held by AlertDialog.
                bingSwipe.setRefreshing(false);
                removeLoading();
                removeAppLoading();
                AlertDialog.removeLoading();
            }

            @Override
            public void onResponse(String response) {
                bingSwipe.setRefreshing(false);
                removeLoading();
                AlertDialog.removeLoading();
                removeAppLoading();
                try {
                    VersionBean versionBean = new Gson().fromJson(response, VersionBean.class);
                    if (versionBean != null) {
                        if (versionBean.getErrno().equals("0")) {
                            // An empty url or versionCode means no update is offered and nothing
                            // is shown.
                            if (versionBean.getResult().getUrl().equals("") || versionBean.getResult().getUrl().length() == 0 || versionBean.getResult().getVersionCode().equals("") || versionBean.getResult().getVersionCode().length() == 0) {

                            } else {
                                // Kept in Contacts so that onDownFinsh can later derive the
                                // downloaded file's name from the same URL.
                                Contacts.isUpdateUrl = versionBean.getResult().getUrl();
                                int codes = Integer.parseInt(versionBean.getResult().getVersionCode());
                                int chaeckCode = PackageUtil.getVersionCode(MyApplication.getContext());
                                // Prompts only when the server code is strictly greater; server 12
                                // against installed 11 prompts, while 11 against 11 does not.
                                if (codes > chaeckCode) {
                                    // The prompt cannot be cancelled and has only the update
                                    // button.
                                    new AlertDialog(ActivityBinding.this).builder().setCancelable(false).setTitle(getString(R.string.reminder)).setMsg(getString(R.string.haveversionupdate)).setPositiveButton(getString(R.string.nowupdate), new View.OnClickListener() {
                                        @Override
                                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                        public void onClick(View v) {
                                            // On API 23 and later, storage write permission is
                                            // checked at run time. If it is missing, it is
                                            // requested under code 101 and this click returns
                                            // without starting the download.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                for (String value : PERMISSIONS) {
                                                    int permissionCode = checkSelfPermission(value);
                                                    if (permissionCode != PackageManager.PERMISSION_GRANTED) {
                                                        requestPermissions(PERMISSIONS, 101);
                                                        return;
                                                    }
                                                }
                                            }
                                            // The download goes ahead only with mounted external
                                            // storage, because onDownFinsh looks for the file in
                                            // the download folder there.
                                            if (Environment.getExternalStorageState().equals(
                                                    Environment.MEDIA_MOUNTED)) {
                                                // Shown at once without a percentage; later
                                                // downLoading calls reuse this instance and only
                                                // rewrite its message.
                                                appLoading = new LoadingDialog(ActivityBinding.this, R.style.dialog);
                                                appLoading.setMessage(getString(R.string.downloads));
                                                appLoading.setCancelable(false);
                                                appLoading.show();
                                                /*****************************启动服务下载**********************************************/

                                                Intent intentService = new Intent(ActivityBinding.this, DownAPKService.class);
                                                // The service receives the URL saved above as the
                                                // "apk_url" extra.
                                                intentService.putExtra("apk_url", Contacts.isUpdateUrl);
                                                ActivityBinding.this.startService(intentService);
                                                // Registers this activity through a static setter as
                                                // the receiver of the progress, finish and error
                                                // callbacks.
                                                DownAPKService.setDownApk(ActivityBinding.this);


                                            } else {
                                                showTips(getString(R.string.notsdcard));
                                            }

                                        }
                                    }).show();
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.net_err));
                    LogCat.e(TAG, ".................更新接口 解析数据又抛异常..................");
                }
            }
        });
    }

    /**
     * Fetches the QR text for the cached phone. Unlike the other two requests, it never stops the
     * swipe spinner.
     */
    private void goHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("phone", "" + UserCache.getPhone());
        OkhttpUtils.postFromDate(TAG, Ini.qrcode, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                LogCat.e(TAG, "二维码的信息" + response);
                removeLoading();
                try {
                    QrCodeBean qrCodeBean = new Gson().fromJson(response, QrCodeBean.class);
                    if (qrCodeBean != null) {
                        if (qrCodeBean.getErrno().equals("0")) {
                            //说明成功
                            qrCodeStr = "" + qrCodeBean.getResult().getQrcode();
                        } else {
                            // On a non-zero errno, the code and message are handed to httpStatus
                            // and qrCodeStr keeps its earlier value.
                            httpStatus(qrCodeBean.getErrno(), qrCodeBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));

                }

                // Sent after parsed and unparsable replies alike, but not from onFailure, so a
                // network error leaves the bitmap untouched.
                mHandler.sendEmptyMessageDelayed(666, 100L);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingding);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        bingSwipe.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        //设置刷新监听
        bingSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {

                LogCat.e(TAG, "..............onRefresh..............");
                // Pull-to-refresh rechecks only the bind count, not the QR code or the version.
                getBindNum();
            }

        });
        /*****************************记录打开软件  在绑定界面*******************************/
        SpUtils.getInstance(SpUtils.getContext()).putString("isBind", "isBind");
    }

    @Override
    protected void onResume() {
        // All three run in parallel on every resume, so returning from the scanner, the manual
        // entry or the web page rechecks the binding and may forward to MainActivity.
        super.onResume();
        /*****************************************************
         * 分别获取二维码的信息、可坤宝的数量、和手机版本信息
         ****************************************/
        goHttp();
        getBindNum();
        getVersion();
    }


    /**
     * Every branch acts only when Utils.isFastClick returns true. SCAN and PC are the request
     * codes passed to startActivityForResult.
     */
    @OnClick({R.id.goscan, R.id.topback,  R.id.gopc, R.id.goreceive})
    public void onViewClicked(View view) {
        Intent intent = null;
        Bundle bundle = null;
        int SCAN = 666;
        int PC = 723;
        switch (view.getId()) {
            case R.id.goscan:
                if (Utils.isFastClick()) {
                    // On API 23 and later, a missing camera permission is requested under code
                    // 301, and onRequestPermissionsResult opens the scanner once it is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkPermission = ContextCompat.checkSelfPermission(ActivityBinding.this,
                                Manifest.permission.CAMERA);
                        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ActivityBinding.this, new String[]{Manifest.permission.CAMERA}, 301);
                        } else {
                            intent = new Intent(ActivityBinding.this, CaptureActivity.class);
                            bundle = new Bundle();
                            bundle.putString("type", "home");
                            intent.putExtras(bundle);
                            startActivityForResult(intent, SCAN);
                        }
                    } else {
                        // Below API 23 the scanner is started without a request code.
                        intent = new Intent(ActivityBinding.this, CaptureActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "home");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.topback:
                // The back arrow goes to MainActivity even when nothing is bound, and closes this
                // screen.
                if (Utils.isFastClick()) {
                    intent = new Intent(ActivityBinding.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.gopc:
                if (Utils.isFastClick()) {
                    intent = new Intent(ActivityBinding.this, ActivityH5.class);
                    bundle = new Bundle();
                    bundle.putString("content", "" + getString(R.string.app_type));
                    // The purchase page address gets the HashUtil.HashStr result appended.
                    bundle.putString("pagUrl", "http://store.example/home/index/buy_app" + HashUtil.HashStr());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PC);
                }
                break;
            case R.id.goreceive:
                if (Utils.isFastClick()) {
                    // With no QR text yet, a loading dialog is shown and the code is refetched.
                    // The user has to tap again once mHandler has built the bitmap.
                    if (qrCodeStr.trim().equals("") || qrCodeStr.trim().length() <= 0) {
                        mLoading = new LoadingDialog(ActivityBinding.this, R.style.dialog);
                        mLoading.setMessage(getString(R.string.loading));
                        mLoading.show();
                        goHttp();
                    } else {
                        ActionQrCodeDialog actionQrCodeDialog = new ActionQrCodeDialog(ActivityBinding.this, bitmap);
                        actionQrCodeDialog.builder();
                        actionQrCodeDialog.setCanceledOnTouchOutside(true);
                        actionQrCodeDialog.show();
                    }
                }
                break;
        }
    }


    @OnClick(R.id.goinput)
    public void onViewClicked() {
        Intent intent = new Intent(ActivityBinding.this, ActivityInputBinding.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "home");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDownloading(int progress) {
        downLoading(progress);
    }

    @Override
    public void onDownFinsh() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();

        LogCat.e(TAG, "onDownFinsh...........下载完成");
        Intent intentS = new Intent(ActivityBinding.this, DownAPKService.class);
        stopService(intentS);
        String direction = Environment.getExternalStorageDirectory() + "/download/" + FileUtil.getNameFromUrl(Contacts.isUpdateUrl);
        File f = new File(direction);
        // The file goes to the installer only if its package name and signatures match this app.
        // Otherwise the same failure tip as onDownErrors is shown.
        if (isUpdateOfThisApp(f)) {
            openFile(f, ActivityBinding.this);
        } else {
            showTips(getString(R.string.downloadfailure));
        }
    }

    /**
     * Returns false when the archive cannot be parsed or names another package.
     */
    private boolean isUpdateOfThisApp(File f) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(f.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        if (archive.signatures == null || archive.signatures.length == 0) {
            // 旧系统不读取安装包签名，同包名更新由系统安装器校验签名
            return true;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the Signature arrays element by element and in order, so the
            // count and each entry must match. A null installed array gives false.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDownErrors() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();
        showTips(getString(R.string.downloadfailure));
        LogCat.e(TAG, "" + getString(R.string.downloadfailure));
        Intent intentS = new Intent(ActivityBinding.this, DownAPKService.class);
        stopService(intentS);
    }

    /**
     * Hands the APK to the system installer as an ACTION_VIEW intent with the package-archive MIME
     * type.
     */
    private void openFile(File f, Context comtext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 生成文件的uri，*.apk应上以自己项目包名加上FileProvider命名
            data = FileProvider.getUriForFile(comtext, "com.kkb.FileProvider", f);
            //提示用户对目标授予临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(f);
            // Only the older branch adds NEW_TASK. setFlags replaces the flags, but none were set
            // before it on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * Creates the dialog on the first report or after it was removed, and otherwise only rewrites
     * the message; for example, 45 shows the downloading text, a newline, and "45%".
     */
    public void downLoading(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appLoading == null) {
                    appLoading = new LoadingDialog(ActivityBinding.this, R.style.dialog);
                    appLoading.setMessage(getString(R.string.downloads) + "\n" + progress + "%");
                    appLoading.setCancelable(false);
                    appLoading.show();
                } else {
                    appLoading.setMessage(getString(R.string.downloads) + "\n" + progress + "%");
                }
            }
        });
    }

    /**
     * Does nothing when no dialog is held, so the finish, error and request callbacks can all call
     * it unconditionally.
     */
    private void removeAppLoading() {
        if (appLoading != null) {
            appLoading.dismiss();
            appLoading = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*
         * 拦截返回键，回到桌面
         */
        ResolveInfo homeInfo = getPackageManager().resolveActivity(new Intent(
                        Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                0);
        // Back launches the resolved home activity and consumes the event, so this screen stays
        // alive underneath instead of being closed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityInfo ai = homeInfo.activityInfo;
            Intent startIntent = new Intent(Intent.ACTION_MAIN);
            startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startIntent.setComponent(new ComponentName(ai.packageName, ai.name));
            startActivitySafely(startIntent);
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /*
     * 启动失败时忽略异常
     */
    private void startActivitySafely(Intent intent) {
        // NEW_TASK is added because the home activity belongs to another app's task. Only
        // ActivityNotFoundException and SecurityException are caught.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 301://同意开启相机
                // An empty grantResults array, as after an interrupted request, counts as a
                // denial.
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    Intent intent;
                    //授权成功之后，打开扫码界面
                    intent = new Intent(ActivityBinding.this, CaptureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "home");
                    intent.putExtras(bundle);
                    // Uses 666, the same request code as the SCAN value in onViewClicked.
                    startActivityForResult(intent, 666);
                } else {
                    Toast.makeText(ActivityBinding.this, "" + getString(R.string.phonesettingmsg), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
