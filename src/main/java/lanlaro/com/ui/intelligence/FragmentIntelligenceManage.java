/*
 * Shows a management page with a count, yesterday and total profit amounts, a list of rows and a
 * QR code dialog. goHttpManage posts the cached token to Ini.contract_page whenever the page
 * becomes visible, resumes or is pulled to refresh. A successful response fills the text views,
 * refills the list shared with the adapter and stores the QR text. Every response then schedules
 * message 666 about 100 ms later, and mHandler renders that text into the bitmap. The add button
 * opens the dialog only once both the text and the bitmap exist.
 */
package lanlaro.com.ui.intelligence;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.zxing.WriterException;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterIntelligenceManage;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.IntelligenceManageBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.home.ActivityHomeProfit;
import lanlaro.com.utils.ActionQrCodeDialog;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.QRCodeUtil;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 智能板块下的管理Fragment
 */
public class FragmentIntelligenceManage extends BasicFragment {

    private final static String TAG = "FragmentIntelligenceManage";
    /**
     * Holds the one shared instance, so every getInstance call returns the same fragment object.
     */
    private static FragmentIntelligenceManage fragment;

    /**
     * Uses double-checked creation: the outer test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads from each creating one.
     */
    public static FragmentIntelligenceManage getInstance() {
        if (fragment == null)
            synchronized (FragmentIntelligenceManage.class) {
                if (fragment == null) {
                    fragment = new FragmentIntelligenceManage();
                }
            }
        return fragment;
    }

    /**
     * Holds the QR text from the last successful response and stays empty until then; the add
     * button and the handler both read it.
     */
    private String qrCodeStr = "";
    /**
     * Filled by mHandler from qrCodeStr; it stays null until the first render, and it is not
     * replaced if encoding throws.
     */
    private Bitmap bitmap = null;

    private ScrollView scrollView;
    private TextView tvNum, tvAdd, tvYes, tvAll;
    private LinearLayout linYes, linAll;
    private MyListView myListView;
    AdapterIntelligenceManage adapter;
    /**
     * This one list object is shared with the adapter and is only cleared and refilled, never
     * reassigned, so each adapter built in setListAdapter shows current data.
     */
    private List<IntelligenceManageBean.ResultBean.TxsBean> vDataMan = new ArrayList<>();
    private SwipeRefreshLayout swiplayout;

    @Override
    public int setLayoutView() {
        return R.layout.fragment_intelligencemanage;
    }

    @Override
    public void initView(View view) {
        tvNum = view.findViewById(R.id.tv_num);
        tvAdd = view.findViewById(R.id.tv_add);
        linYes = view.findViewById(R.id.lin_yestoday);
        tvYes = view.findViewById(R.id.tv_yestoday);
        linAll = view.findViewById(R.id.lin_all);
        tvAll = view.findViewById(R.id.tv_all);
        linYes.setOnClickListener(new isClicks());
        linAll.setOnClickListener(new isClicks());

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are required because the bitmap lags the text by the 100 ms handler
                // delay. A tap in that gap, or after a failed encode, shows the failure tip
                // instead of the dialog.
                if (qrCodeStr.trim().equals("") || bitmap == null) {
                    showTips("获取数据失败");
                } else {
                    ActionQrCodeDialog qrDialog = new ActionQrCodeDialog(getActivity(), bitmap);
                    qrDialog.builder();
                    qrDialog.setCanceledOnTouchOutside(true);
                    qrDialog.show();
                }
            }
        });

        myListView = view.findViewById(R.id.list_manage);
        myListView.setDividerHeight(0);
        myListView.setFocusable(false);
        swiplayout = view.findViewById(R.id.swipe_manage);
        scrollView = view.findViewById(R.id.scroll_manage);
        swiplayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttpManage();
            }
        });
        // Pull-to-refresh works only at the very top: any vertical offset disables the swipe
        // layout, so dragging inside the scroll view scrolls content instead of reloading.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0) {
                    swiplayout.setEnabled(true);
                } else {
                    swiplayout.setEnabled(false);
                }
            }
        });

        setListAdapter();
        // Leaves a 20 pixel offset; if the content is tall enough to reach it, the listener above
        // disables swiping until the user scrolls back to 0.
        scrollView.smoothScrollTo(0, 20);


    }

    /**
     * 获取管理页数据
     */
    private void goHttpManage() {
        // Appending "" to the token means a null token is sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.contract_page, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback can arrive after the fragment is detached, and getString and the
                // views need an attached fragment, so nothing runs then.
                if (!isAdded()) return;
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(getString(R.string.net_err));
                // The list is not changed on failure, so the rows from the last successful load
                // stay on screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String data) {
                if (!isAdded()) return;
                removeLoading();
                swiplayout.setRefreshing(false);
                try {
                    IntelligenceManageBean manageBean = new Gson().fromJson(data, IntelligenceManageBean.class);
                    if (manageBean != null) {
                        // An errno of "0" means success; any other code is passed to httpStatus
                        // together with its message, and the displayed data is left as it was.
                        if (manageBean.getErrno().equals("0")) {
                            tvNum.setText(manageBean.getResult().getBincon() + "");
                            tvYes.setText("¥ " + Function.cleanZero(manageBean.getResult().getPro24() + ""));
                            tvAll.setText("¥ " + Function.cleanZero(manageBean.getResult().getPrototal() + ""));
                            qrCodeStr = manageBean.getResult().getQrCode() + "";
                            // Clearing and refilling the same list, rather than assigning a new
                            // one, keeps the adapter bound to the data it displays.
                            if (vDataMan != null) vDataMan.clear();
                            vDataMan.addAll(manageBean.getResult().getTxs());
                        } else {
                            httpStatus(manageBean.getErrno(), manageBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs on every parsed, error or malformed response. Message 666 therefore
                // re-renders from whatever qrCodeStr holds, which may be the value from an earlier
                // load.
                adapter.notifyDataSetChanged();
                mHandler.sendEmptyMessageDelayed(666, 100);
            }
        });
    }

    /**
     * Both profit rows open ActivityHomeProfit with an empty "code" extra. The yesterday row
     * passes type 1 and the total row passes type 0; any other id does nothing.
     */
    private class isClicks implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int ids = v.getId();
            Intent intent;
            Bundle bundle;
            switch (ids) {
                case R.id.lin_yestoday:
                    intent = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("code", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
                case R.id.lin_all:
                    intent = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("code", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Acts only on what == 666. Empty QR text leaves the bitmap untouched, and a WriterException
     * is printed while the previous bitmap is kept.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 666:
                    if (!qrCodeStr.equals("")) {
                        //生成二维码
                        try {
                            bitmap = QRCodeUtil.Create2DCode(qrCodeStr + "");
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Reloads each time the page becomes visible to the user, for example when it is switched to
     * in a pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            goHttpManage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the 20 pixel offset and reloads the page data.
        scrollView.smoothScrollTo(0, 20);
        goHttpManage();
    }


    /**
     * Builds the adapter for each new view, with the current host, on the same vDataMan list.
     */
    private void setListAdapter() {
        adapter = new AdapterIntelligenceManage(getActivity(), vDataMan);
        myListView.setAdapter(adapter);
    }

}
