/*
 * Shows profit figures for the pool kind named by the launching intent: a total, its CNY
 * equivalent, a line chart and a row list. onCreate reads the "type" extra and binds views. Each
 * onResume or pull-to-refresh posts a request, and a successful response replaces the totals,
 * refills the chart series and the list data, then redraws both. The chart series and vListData
 * are fields shared by the response callback, cleanDate and the adapter, so they are emptied and
 * refilled in place rather than replaced.
 */
package lanlaro.com.ui.pool;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import lanlaro.com.base.Ini;
import lanlaro.com.bean.PoolProfitBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.linechart.LineChartShow;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityPoolProfit extends BaseActivity {

    private static final String TAG = "ActivityPoolProfit";
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.poolprofit)
    TextView poolprofit;
    @BindView(R.id.poolprofitsyl)
    TextView poolprofitsyl;
    @BindView(R.id.poolprofitcny)
    TextView poolprofitcny;
    @BindView(R.id.poolprofitchart)
    LineChart poolprofitchart;
    @BindView(R.id.poolprofitlist)
    ListView poolprofitlist;
    @BindView(R.id.pool_scrollview)
    ScrollView poolScrollview;
    @BindView(R.id.pool_swipe)
    SwipeRefreshLayout poolSwipe;

    /**
     * Created once in setListAdapter during onCreate; the response callback calls
     * notifyDataSetChanged on it and relies on it already existing.
     */
    private ListAdapter mAdater;

    /**
     * Holds the list rows in response order; the adapter reads this field directly, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<PoolProfitBean.ResultBean.ProBean> vListData = new ArrayList();
    /**
     * Pool kind from the "type" extra; it stays empty when the extra is absent. It is sent through
     * LklToLkt as the request type, shown as the total's label, and passed through LktToLkl for
     * every row.
     */
    private String isType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the launching intent to carry an extras bundle, since getExtras returns null
        // when there is none.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("type")) {
            isType = extras.getString("type");
        }
        setContentView(R.layout.activity_poolprofit);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume: the first one after onCreate and each return to this screen.
        getPoolData();
    }

    /**
     * Empties the three chart series and the chart itself; it runs only on a successful response,
     * just before they are refilled.
     */
    private void cleanDate() {
        if (dataX != null) dataX.clear();
        if (data1Y1 != null) data1Y1.clear();
        if (data1Y2 != null) data1Y2.clear();
        if (poolprofitchart != null) poolprofitchart.clear();
    }

    private void initView() {
        poolprofitlist.setDividerHeight(0);
        // Keeps the list from taking focus inside the scroll view.
        poolprofitlist.setFocusable(false);
        setListAdapter();
        poolSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        poolSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getPoolData();
            }
        });
        // Pull-to-refresh is enabled only while the scroll view is at its very top (scrollY 0), so
        // a downward drag further down the page scrolls the content instead of starting a refresh.
        poolScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                poolSwipe.setEnabled(poolScrollview.getScrollY() == 0);
            }
        });
        poolScrollview.smoothScrollTo(0, 20);
        poolprofitchart.setNoDataText("" + getString(R.string.app_null));
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // Closes this screen, then calls finishAll on the application object.
        finish();
        application.finishAll();
    }


    /**
     * Chart series kept in step: index i of dataX, data1Y1 and data1Y2 belongs to the same point.
     * They are filled by prepending, so a response with points p0, p1, p2 gives dataX = [x2, x1,
     * x0], the reverse of vListData's order.
     */
    List<String> dataX = new ArrayList<String>();
    List<Float> data1Y1 = new ArrayList<Float>();

    List<Float> data1Y2 = new ArrayList<Float>();

    //http请求： 矿池收益数据
    private void getPoolData() {

        Map<String, String> params = new HashMap<>();
        params.put("version", "1.1");
        params.put("cl", "app");
        params.put("app", "android");
        params.put("type", LklToLkt(isType + ""));
        // String concatenation turns a null token into the text "null" rather than leaving the
        // value out.
        params.put("token", UserCache.getToken() + "");
        // Both callbacks stop the loading state and the refresh spinner; a failure leaves the last
        // shown data in place.
        OkhttpUtils.postFromDate(TAG, Ini.kkbpro, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException exception) {
                removeLoading();
                poolSwipe.setRefreshing(false);
            }

            @Override
            public void onResponse(String data) {
                LogCat.e(TAG, isType + "收益........." + data);
                removeLoading();
                poolSwipe.setRefreshing(false);
                try {

                    PoolProfitBean bean = new Gson().fromJson(data, PoolProfitBean.class);
                    if (bean != null) {
                        // Only errno "0" replaces the display; any other value goes to httpStatus
                        // and leaves the old lists and chart data untouched.
                        if (bean.getErrno().equals("0")) {

                            //清空图表
                            cleanDate();
                            if (vListData != null) vListData.clear();
                            //--------- 设置总的收益
                            poolprofit.setText("" + Function.cleanZero(bean.getResult().getProall()));
                            poolprofitsyl.setText(isType + "");
                            poolprofitcny.setText("≈ ￥" + Function.cleanZero(bean.getResult().getRmball()));
                            //折线图
                            for (int i = 0; i < bean.getResult().getPro().size(); i++) {
                                dataX.add(0, bean.getResult().getPro().get(i).getX() + "");
                                // The Y values pass through their string form, so Float.valueOf
                                // parses whatever type the getters return.
                                data1Y1.add(0, Float.valueOf(bean.getResult().getPro().get(i).getY1() + ""));
                                data1Y2.add(0, Float.valueOf(bean.getResult().getPro().get(i).getY2() + ""));
                            }
                            //列表数据来源
                            vListData.addAll(bean.getResult().getPro());

                        } else {
                            // 错误请求
                            httpStatus(bean.getErrno(), bean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every parsed or failed-to-parse response, so the list and chart
                // always show the current fields. With no points the chart shows the empty text
                // instead of drawing.
                mAdater.notifyDataSetChanged();
                if (dataX.size() == 0) {
                    poolprofitchart.setNoDataText("" + getString(R.string.app_null));
                } else {
                    // Passes data1Y2 before data1Y1 to setLineChart.
                    LineChartShow.setLineChart(poolprofitchart, dataX, data1Y2, data1Y1, getString(R.string.mymoney2), true, false);
                }
            }
        });
    }


    private void setListAdapter() {
        // Reuses the single adapter on later calls, so the list keeps the same data-backed
        // instance.
        if (mAdater == null) {
            mAdater = new ListAdapter(ActivityPoolProfit.this);
            poolprofitlist.setAdapter(mAdater);
        } else {
            poolprofitlist.setAdapter(mAdater);
        }
    }

    /**
     * Reads the activity's vListData and isType directly instead of keeping its own copy.
     */
    public class ListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;// 动态布局映射
        private Context mContext;

        public ListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // An empty or cleared list gives zero rows.
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // getView reads vListData by position and uses neither getItem nor getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (vListData == null) {
                return convertView;
            }
            ViewHolder holder;
            // New rows inflate the layout and cache their views in a ViewHolder tag; recycled rows
            // reuse that holder and skip the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with no parent, so layout_ attributes on the item's root are not
                // applied.
                convertView = mInflater.inflate(R.layout.item_poolprofit, null);
                holder.vLin_main = (LinearLayout) convertView.findViewById(R.id.item_lin);
                holder.itemProfit = (TextView) convertView.findViewById(R.id.item_profit);
                holder.itemSyl = (TextView) convertView.findViewById(R.id.item_syl);
                holder.itemStress = (TextView) convertView.findViewById(R.id.item_stress);
                holder.itemTime = (TextView) convertView.findViewById(R.id.item_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String profit = vListData.get(position).getY1() + "";//收益
            // Every row shows the same pool label, derived from isType.
            String syl = LktToLkl(isType + "");//矿池
            String stress = vListData.get(position).getPower() + "";//算力
            String time = vListData.get(position).getDd() + "";//时间

            holder.itemProfit.setText(Function.cleanZero(profit) + "");//收益
            holder.itemSyl.setText(syl + "");
            holder.itemStress.setText(Function.cleanZero(stress) + "");
            holder.itemTime.setText(time + "");

            return convertView;
        }

        public final class ViewHolder {
            public LinearLayout vLin_main;
            TextView itemProfit;
            TextView itemSyl;
            TextView itemStress;
            TextView itemTime;
        }
    }
}
