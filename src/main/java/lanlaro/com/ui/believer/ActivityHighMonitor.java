/*
 * Shows two line charts for the exchange and pair passed in the intent extras: a price chart with
 * two series and a market-depth chart with ask and bid series. Each resume and each
 * pull-to-refresh calls getLoadData. It clears the six point lists and both charts, posts exs,
 * pair and token, and parses the reply into HighMonitorBean. It then fills the lists and either
 * draws each chart or sets its empty text. Pull-to-refresh is only enabled while the scroll view
 * sits at the top.
 */
package lanlaro.com.ui.believer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.HighMonitorBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.linechart.LineChartShow;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/***
 * 跟踪分析  跟盘
 */
public class ActivityHighMonitor extends BaseActivity {

    private static final String TAG = "ActivityHighMonitor";
    @BindView(R.id.monitor_back)
    LinearLayout monitorBack;
    @BindView(R.id.monitor_centen)
    TextView monitorCenten;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.monitor_price)
    LineChart monitorPrice;
    @BindView(R.id.monitor_market)
    LineChart monitorMarket;
    @BindView(R.id.monitor_scroll)
    ScrollView monitorScroll;
    @BindView(R.id.monitor_swipe)
    SwipeRefreshLayout monitorSwipe;
    /**
     * Points for the price chart: dataX holds one empty label per value1 point, dataY holds the
     * value1 prices and dataYY the value2 prices; dataYY adds no labels, so the label count
     * follows value1 alone.
     */
    List<String> dataX = new ArrayList<>();
    List<Float> dataY = new ArrayList<>();
    List<Float> dataYY = new ArrayList<>();

    /**
     * Points for the depth chart: one empty label, one ask and one bid per depth entry, so all
     * three lists grow to the same length.
     */
    List<String> dataX2 = new ArrayList<>();
    List<Float> dataY2 = new ArrayList<>();
    List<Float> dataYY2 = new ArrayList<>();
    /**
     * Empty by default, so a missing extra is sent to the server as an empty string and shown as
     * empty in the title.
     */
    private String exs = "", pair = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView runs, because initView builds the title from exs and
        // pair.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("exs")) {
            exs = bundle.getString("exs");
        }
        if (bundle.containsKey("pair")) {
            pair = bundle.getString("pair");
        }
        setContentView(R.layout.activity_highmonitor);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * 清空列表
     */
    private void cleanDate() {
        // Runs before every request so a reload replaces the points instead of appending to those
        // from the last load; the charts are cleared too so stale lines vanish even if the request
        // fails.
        if (dataX != null) {
            dataX.clear();
        }
        if (dataY != null) {
            dataY.clear();
        }
        if (dataYY != null) {
            dataYY.clear();
        }
        if (dataX2 != null) {
            dataX2.clear();
        }
        if (dataY2 != null) {
            dataY2.clear();
        }
        if (dataYY2 != null) {
            dataYY2.clear();
        }
        if (monitorPrice != null) {
            monitorPrice.clear();
        }
        if (monitorMarket != null) {
            monitorMarket.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading from onResume means the charts are fetched on first open and again whenever the
        // screen returns to the foreground.
        getLoadData();
    }

    private void getLoadData() {
        cleanDate();
        Map<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("version", "1.1");
        mRequestParams.put("cl", "app");
        mRequestParams.put("app", "android");
        mRequestParams.put("exs", "" + exs);
        mRequestParams.put("pair", "" + pair);
        mRequestParams.put("token", "" + UserCache.getToken());
        // Both callbacks touch views directly and stop the loading dialog and the refresh spinner
        // first, so a refresh never leaves either running.
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFTPAIRDETAIL, mRequestParams, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                monitorSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));

            }

            @Override
            public void onResponse(String s) {
                removeLoading();
                monitorSwipe.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    HighMonitorBean oBean = gson.fromJson(s, HighMonitorBean.class);
                    if (oBean != null) {
                        // Errno "0" is success; any other code goes to httpStatus with the server
                        // message, and the lists stay empty.
                        if (oBean.getErrno().equals("0")) {
                            // tvPrice1 takes exname2 while its series comes from value1, and
                            // tvPrice2 takes exname1 for value2; the labels follow that pairing.
                            tvPrice1.setText("" + oBean.getResult().getExname2());
                            if (oBean.getResult().getValue1() != null && oBean.getResult().getValue1().size() > 0) {
                                for (int i = 0; i < oBean.getResult().getValue1().size(); i++) {
                                    dataX.add("");
                                    // Each price is turned into text and parsed back as a Float,
                                    // so a numeric value of any boxed type ends up as a chart
                                    // point.
                                    dataY.add(Float.valueOf("" + oBean.getResult().getValue1().get(i).getPrice()));
                                }
                            }

                            tvPrice2.setText("" + oBean.getResult().getExname1());
                            if (oBean.getResult().getValue2() != null && oBean.getResult().getValue2().size() > 0) {
                                for (int i = 0; i < oBean.getResult().getValue2().size(); i++) {
                                    dataYY.add(Float.valueOf("" + oBean.getResult().getValue2().get(i).getPrice()));
                                }
                            }

                            //市场深度
                            if (oBean.getResult().getDepth() != null && oBean.getResult().getDepth().size() > 0) {
                                for (int i = 0; i < oBean.getResult().getDepth().size(); i++) {
                                    dataX2.add("");
                                    dataY2.add(Float.valueOf("" + oBean.getResult().getDepth().get(i).getAsk()));
                                    dataYY2.add(Float.valueOf("" + oBean.getResult().getDepth().get(i).getBid()));
                                }
                            }
                        } else {
                            httpStatus(oBean.getErrno(), oBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every outcome, errors included; because cleanDate emptied the lists,
                // a failed parse leaves both charts on their empty text. For example, three value1
                // prices and no value2 prices give dataY size 3, so the price chart is still
                // drawn.
                if (dataY.size() == 0 && dataYY.size() == 0) {
                    monitorPrice.setNoDataText("" + getString(R.string.app_null));
                } else {
                    LineChartShow.setLineChart(monitorPrice, dataX, dataY, dataYY, "" + getString(R.string.realtimeprice), true, false);
                }

                if (dataY2.size() == 0 && dataYY2.size() == 0) {
                    monitorMarket.setNoDataText("" + getString(R.string.app_null));
                } else {
                    LineChartShow.setLineChart(monitorMarket, dataX2, dataY2, dataYY2, "" + getString(R.string.marketdepth), true, false);
                }


            }
        });
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // Title is exs, separator, pair, separator, then the monitor label.
        monitorCenten.setText(exs + this.getResources().getString(R.string.onede) + pair +
                this.getResources().getString(R.string.onede) + this.getResources().getString(R.string.monitor));
        //系统提供的下拉箭头颜色
        monitorSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light);
        monitorSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // A pull-to-refresh shows a fresh loading dialog before reloading; the callbacks
                // remove it again.
                mLoading = new LoadingDialog(ActivityHighMonitor.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.loading));
                mLoading.show();
                getLoadData();
            }
        });
        monitorScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Swipe is allowed only at scroll offset 0, so a downward drag inside scrolled
                // content scrolls the page back instead of starting a refresh.
                monitorSwipe.setEnabled(monitorScroll.getScrollY() == 0);
            }
        });
        // Starts the content 20 pixels down; the listener above then turns swipe off until the
        // user scrolls back to the top.
        monitorScroll.smoothScrollTo(0, 20);
        // Both charts show the empty text until the first response arrives.
        monitorPrice.setNoDataText("" + getString(R.string.app_null));
        monitorMarket.setNoDataText("" + getString(R.string.app_null));
    }

    @OnClick(R.id.monitor_back)
    public void onViewClicked() {
        finish();
    }
}
