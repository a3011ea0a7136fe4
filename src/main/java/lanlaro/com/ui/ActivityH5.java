/*
 * Shows one web page whose address comes from the launching intent's extras, with a loading dialog
 * while it loads and an error layout when it cannot load. onCreate reads the extras and binds
 * views in initTitle. For a usable address it then configures the WebView and starts the load in
 * loadWeb. The webClient callbacks do the rest: onPageStarted shows the dialog and starts a
 * one-shot Timer, and the error callbacks set loadError. onPageFinished or the timeout message
 * then chooses between the page and the error layout and stops the timer, and tapping either error
 * text retries the same address after clearing loadError.
 */
package lanlaro.com.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityH5 extends BaseActivity {
    protected static final String TAG = "ActivityH5";
    private WebView webView;
    private String url;
    private String content;
    private LinearLayout vBack;
    private TextView vTxt_Error;
    private TextView vTxt_Error1;
    private LinearLayout vLineError;
    private Timer mTimer;
    /**
     * Milliseconds after onPageStarted before a page that is still loading counts as failed; 10000
     * gives ten seconds.
     */
    private long timeout = 10000;
    /**
     * Set by the error callbacks and by the timeout, and set back to false before a retry.
     * onPageFinished reads it to choose between the page and the error layout.
     */
    private boolean loadError = false;
    /**
     * The what value that the timer task posts and onDestroy removes, so the handler can tell its
     * timeout message apart from any other.
     */
    public final int MSG_PAGE_TIMEOUT = 1;


    /*** 一系列初始化 ***/
    private void initTitle() {
        // Must run after setContentView, since every lookup reads the activity_h5 layout; one
        // isClicks type serves the back bar and both error texts.
        vLineError = (LinearLayout) findViewById(R.id.error_btn_error_lin);
        vTxt_Error = (TextView) findViewById(R.id.error_error_txt);
        vTxt_Error1 = (TextView) findViewById(R.id.error_error_txt1);
        vTxt_Error.setOnClickListener(new isClicks());
        vTxt_Error1.setOnClickListener(new isClicks());

        vBack = (LinearLayout) findViewById(R.id.h5_back);
        vBack.setOnClickListener(new isClicks());
        webView = (WebView) findViewById(R.id.wv_webview);
    }

    /**
     * Created with no Looper argument while the activity is being built, so it is bound to that
     * thread's looper and handleMessage runs there; the timer thread only posts to it and never
     * touches views itself.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The timeout only counts while the page is unfinished: at progress 100 the message is
            // ignored, because onPageFinished has already chosen the layout. Otherwise it hides
            // the page, shows the error layout and sets loadError, so a later onPageFinished keeps
            // the error view.
            switch (msg.what) {
                case MSG_PAGE_TIMEOUT:
                    //处理一些网页超时请求的关闭动作
                    if (webView != null && webView.getProgress() < 100) {
                        removeLoading();
                        vLineError.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        mTimer.cancel();
                        mTimer.purge();
                        LogCat.e(TAG, "H5请求超时...............");
                        loadError = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /***************
     * 一些对于webView设置的属性
     *********************/
    public void loadWeb() {
        // 是否支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许JS自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        // 对整个页面进行缩放
        webView.getSettings().setUseWideViewPort(true);
        // 页面自适应手机屏幕，可缩放，自适应手机屏幕的大小缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        // 禁用地理定位
        webView.getSettings().setGeolocationEnabled(false);
        // 启用内置缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 隐藏缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        // 视图优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 去除水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 垂直滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        //  设置滚动条的样式
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // webClient must be installed before loadUrl so that its onPageStarted shows the dialog
        // and starts the timer for this first load.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webClient);
        // Mixed content mode only exists from Lollipop on, so older systems skip the call and keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置键盘监听
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is consumed, and only while the WebView
                // has history; with no history, false passes the key on to the activity's
                // onKeyDown.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//重写这个方法自己写返回事件
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // Both loads are issued back to back; the second runs the page function showMsg through a
        // javascript: URL without waiting for onPageFinished.
        webView.loadUrl(url);
        webView.loadUrl("javascript:showMsg()");

    }

    WebViewClient webClient = new WebViewClient() {

        // Runs for both successful and failed loads, so it is the one place that dismisses the
        // dialog and stops the timer; loadError, set by the error callbacks or the timeout, picks
        // which view stays visible.
        @Override
        public void onPageFinished(WebView view, String url) {
            LogCat.e(TAG, "在结束加载网页时会回调...onPageFinished().." + "loadError..." + loadError);
            //结束页面
            removeLoading();
            if (!loadError) {
                webView.setVisibility(View.VISIBLE);
                vLineError.setVisibility(View.GONE);
            } else {
                vLineError.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
            // Cancelling here means a page that finishes in, say, 3 seconds never posts the
            // 10-second timeout.
            mTimer.cancel();
            mTimer.purge();
        }

        // Each start, including a retry from the error texts, builds a fresh LoadingDialog in
        // mLoading, which removeLoading later dismisses.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mLoading = new LoadingDialog(ActivityH5.this, R.style.AlertDialogStyle);
            mLoading.setMessage(getString(R.string.loging));
            mLoading.show();

            // A new Timer is made per page start, and its task runs once after timeout. The
            // previous start's timer is cancelled first.
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            TimerTask schedual = new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's own thread, so the result is handed to mHandler
                    // instead of changing views here.
                    Message message = new Message();
                    message.what = MSG_PAGE_TIMEOUT;
                    mHandler.sendMessage(message);
                    //必须把timer请求给释放掉
                    mTimer.cancel();
                    mTimer.purge();
                }
            };
            // One-shot schedule: the task runs once, timeout milliseconds from now, unless
            // onPageFinished, the next onPageStarted or onDestroy cancels it first.
            mTimer.schedule(schedual, timeout);
        }

        // Only flags the failure; the error layout appears when onPageFinished or the timeout
        // reads loadError. The flag stays set until a retry clears it, since onPageStarted does
        // not reset it.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogCat.e(TAG, "当网页加载资源过程中页面错误的时候会调用此方法");
            loadError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时取消加载
            handler.cancel();
            // handler.cancel stops the load instead of proceeding, and the flag routes the finish
            // to the error layout, as for other errors.
            LogCat.e(TAG, "当网页加载资源过程中发现SSL错误会调用此方法.............取消加载");
            loadError = true;
        }

    };

    /**
     * Expects to be started with extras holding pagUrl; an empty string or the literal text null
     * there leads straight to the error layout without any WebView setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("pagUrl")) {
            url = bundle.getString("pagUrl");
        }
        LogCat.e(TAG, "url..............." + url);
        if (bundle.containsKey("content")) {
            content = bundle.getString("content");
        }
        setContentView(R.layout.activity_h5);
        //一系列的初始化界面
        initTitle();
        // The text null is checked as well as the empty string; on this path no dialog, timer or
        // WebView settings are created.
        if (url.equals("") || url.equals("null")) {
            vLineError.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            //加载一些属性
            loadWeb();
        }
    }

    /**
     * Cancels any pending timeout and removes an already-queued timeout message before destroying
     * the WebView, so handleMessage does not run against the destroyed view after the activity
     * ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(MSG_PAGE_TIMEOUT);
        webView.destroy();
    }

    /**
     * Catches back presses that the WebView's own key listener did not take, for example when
     * another view has focus: with history it goes back one page, otherwise the key falls to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//键盘按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
        // 在onPause()中调用webView.pauseTimers();,
        // 在onResume()中调用webView.resumeTimers();(全局的)暂停或恢复webView的所有线程。

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //在onPause()中调用webView.onPause();,
        // 在onResume()中调用webView.onResume();分别实现每个webview的暂停或恢复。
    }

    /**
     * Resumes in the reverse order of onPause: the global WebView timers first, then this view.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    /**
     * One listener class for the back bar and both error texts, dispatched by view id; the soft
     * keyboard is closed first on every click.
     */
    private class isClicks implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //关闭键盘
            closeShoftInputMode();
            switch (v.getId()) {
                case R.id.h5_back://返回
                    setResult(RESULT_OK);
                    finish();
                    break;
                // A retry clears loadError before loading again, since the error callbacks only
                // ever set it; without the reset a successful reload would still show the error
                // layout. The next onPageStarted then shows the dialog and restarts the timer.
                case R.id.error_error_txt:
                case R.id.error_error_txt1:
                    if (url.equals("") || url.equals("null")) {
                        removeLoading();
                        vLineError.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    } else {
                        loadError = false;
                        webView.loadUrl(url);
                        webView.setWebViewClient(webClient);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
