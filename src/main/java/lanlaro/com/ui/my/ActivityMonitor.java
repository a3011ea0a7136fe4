/*
 * Shows a list of monitored pairs loaded by a form POST to Ini.kkbhftpair, and opens
 * ActivityHighMonitor for a tapped row, passing its exs and pair values. onCreate binds the views,
 * wires pull-to-refresh, the scroll listener and the adapter, then shows a loading dialog.
 * onResume and each pull-to-refresh call goHttp. Its callback hides the dialog and spinner and
 * refills vData, the list shared with the adapter, before notifying it. Pull-to-refresh is enabled
 * only while the ScrollView sits at its top.
 */
package lanlaro.com.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterMonitor;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.HihgMoniterBean;
import lanlaro.com.ui.believer.ActivityHighMonitor;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 监控列表
 */

public class ActivityMonitor extends BaseActivity {
    /**
     * Used as the log tag and also passed as the first argument of every OkhttpUtils.postFromDate
     * call made here.
     */
    private static final String TAG = "ActivityMonitor";

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * Handed to AdapterMonitor once and refilled in place by goHttp rather than reassigned, so the
     * adapter and item clicks keep working from the same instance.
     */
    private List<HihgMoniterBean.ResultBean> vData = new ArrayList<>();
    AdapterMonitor mAdapter;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;


    /**
     * Must run after ButterKnife.bind, because listview is set only by the binding and is used
     * here without a findViewById call.
     */
    private void initView() {
        scroll = (ScrollView) findViewById(R.id.scroll);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttp();
            }
        });

        //给ScrollView加上滑动监听器
        scroll.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Any scroll offset other than 0 disables the refresh gesture, so a
                        // downward drag in scrolled content scrolls back up instead of starting a
                        // refresh.
                        swipe.setEnabled(scroll.getScrollY() == 0);
                    }
                }
        );

        setListAdapter();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes vData directly, and the "" + prefix turns a null getter
                // result into the text "null".
                Intent intent = new Intent(ActivityMonitor.this, ActivityHighMonitor.class);
                Bundle bundle = new Bundle();
                bundle.putString("exs", "" + vData.get(position).getExs());
                bundle.putString("pair", "" + vData.get(position).getPair());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Creates the adapter only on the first call and reuses it on later calls.
     */
    private void setListAdapter() {
        if (mAdapter == null) {
            mAdapter = new AdapterMonitor(ActivityMonitor.this, vData);
            listview.setAdapter(mAdapter);
        } else {
            listview.setAdapter(mAdapter);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);
        initView();
        // Dismissed by removeLoading in whichever goHttp callback runs first, success or failure.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the activity returns to the foreground, including the first start
        // right after onCreate.
        goHttp();
        // A scrollY that is not 0 makes the scroll listener disable pull-to-refresh.
        scroll.smoothScrollTo(0, 20);
    }


    /**
     * 请求数据
     */
    private void goHttp() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.1");//版本号
        params.put("cl", "app");
        params.put("app", "android");
        // Concatenating with "" sends the text "null" when no token is cached.
        params.put("token", "" + UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Ini.kkbhftpair, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Stops the loading dialog and the refresh spinner, then redraws the list with its
                // previous contents.
                removeLoading();
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String jsonObject) {
                LogCat.e(TAG, "监控返回的信息" + jsonObject);
                removeLoading();
                swipe.setRefreshing(false);
                try {
                    // Malformed JSON throws JsonSyntaxException and is reported by the catch below
                    // as a value error.
                    HihgMoniterBean bean = new Gson().fromJson(jsonObject, HihgMoniterBean.class);
                    if (bean != null) {
                        // An errno of "0" means success; any other code is passed with its message
                        // to httpStatus, and vData keeps its old rows.
                        if (!bean.getErrno().equals("0")) {
                            httpStatus(bean.getErrno(), bean.getErr_msg());
                        } else {
                            if (vData != null) {
                                // Clearing first makes a refresh replace the rows instead of
                                // appending duplicates.
                                vData.clear();
                            }
                            vData.addAll(bean.getResult());
                            // An empty result list shows the app_null tip, and the list is still
                            // redrawn empty.
                            if (vData == null || vData.size() == 0) {
                                showTips(getString(R.string.app_null));
                            }
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs on every outcome, so the list always matches vData after a response.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // Besides finishing this activity, also calls MyApplication.finishAll.
        finish();
        MyApplication.finishAll();
    }
}
