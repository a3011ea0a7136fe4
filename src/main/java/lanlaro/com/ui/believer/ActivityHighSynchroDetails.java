/*
 * Loads a list of entries from the server and shows one line chart per entry. The list is filtered
 * by the optional "type" and "name" intent extras. onResume and pull-to-refresh both call
 * cleanDate and then getHighSyn. When the server answers with errno "0", getHighSyn replaces
 * vListData with the result and adds one inflated row per entry through addView1 and initAddView.
 * initAddView refills the shared buffers from that entry's points, using tg as labels and ss as
 * values, and hands them to LineChartShow. Pull-to-refresh is enabled only while the scroll view
 * is at its top.
 */
package lanlaro.com.ui.believer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.HighSynchroDetailsBean;
import lanlaro.com.linechart.LineChartShow;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 高频同步速度信息
 */

public class ActivityHighSynchroDetails extends BaseActivity {


    /**
     * Used as the log tag and as the first argument to OkhttpUtils.postFromDate.
     */
    private static final String TAG = "ActivityHighSynchroDetails";
    @BindView(R.id.syndetails_back)
    LinearLayout syndetailsBack;
    @BindView(R.id.syndetails_centen)
    TextView syndetailsCenten;
    @BindView(R.id.synforlin)
    AutoLinearLayout synforlin;//布局
    @BindView(R.id.syndetails_scrollview)
    ScrollView syndetailsScrollview;
    @BindView(R.id.syndetails_swipe)
    SwipeRefreshLayout syndetailsSwipe;//刷新
    /**
     * tvName and forichart are reassigned for every row, so after a load they refer to the last
     * row's views.
     */
    private TextView tvName;//币种名
    private LineChart forichart;//折线图
    /**
     * Shared buffers that each chart row refills in turn; each chart gets its own copy of the
     * labels in data1X. This class only clears data1Y2 and never fills it, so every chart gets an
     * empty second series.
     */
    List<String> data1X = new ArrayList<>();
    List<Float> data1Y1 = new ArrayList<>();
    List<Float> data1Y2 = new ArrayList<>();
    /**
     * These defaults are used when the extras lack the keys. Both values go into
     * NetJson.HighSynchroDetail.
     */
    private int type=1;
    private String name="";

    /**
     * Holds the entries of the last successful response. It must be filled before rows are added,
     * because initAddView reads it by row position.
     */
    private List<HighSynchroDetailsBean.ResultBean> vListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        if(mBundle.containsKey("type")){
            type=mBundle.getInt("type");
        }
        if(mBundle.containsKey("name")){
            name=mBundle.getString("name");
        }
        // setContentView must come before ButterKnife.bind so the bound views exist, and initView
        // must follow the bind because it uses the bound fields.
        setContentView(R.layout.activity_highsynchrodetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after onCreate, so the old rows are cleared and the list
        // is fetched again each time the screen returns to the front.
        cleanDate();
        getHighSyn();
    }

    @OnClick(R.id.syndetails_back)
    public void onViewClicked() {
       finish();
    }


    private void initView(){
        // The spinner cycles through these three colors while a refresh runs.
        syndetailsSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        syndetailsSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // Does the same as onResume. Both request callbacks stop the spinner again.
                cleanDate();
                getHighSyn();
            }
        });
        syndetailsScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is allowed only at scroll position 0, so a downward drag in scrolled
                // content scrolls the page instead of refreshing it.
                syndetailsSwipe.setEnabled(syndetailsScrollview.getScrollY() == 0);
            }
        });
        syndetailsScrollview.smoothScrollTo(0,20);

    }

    /**
     * 动态添加布局
     */
    private View addView1(int i){
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
                AutoLinearLayout.LayoutParams.MATCH_PARENT,
                AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is inflated with a null root, so the layout_ attributes of its XML root are not
        // applied. The params built above are set in their place.
        View view = LayoutInflater.from(this).inflate(R.layout.item_chartfor, null);
        view.setLayoutParams(params);
        // The row's views are filled before it is returned, and getHighSyn then appends it to
        // synforlin.
        initAddView(view,i);
        return view;
    }


    private void cleanDate(){
        if (data1X != null) {
            data1X.clear();
        }
        if (data1Y1 != null) {
            data1Y1.clear();
        }
        if (data1Y2 != null) {
            data1Y2.clear();
        }
        // Removing the old chart rows keeps a refetch from appending new rows under the previous
        // ones.
        synforlin.removeAllViews();
    }

    /**
     * 动态添加布局里面的内容
     */
    private void initAddView(View v, final int pos) {
        // If the view or the application is null, the method returns and the row stays empty.
        if(getApplication()==null||v==null){
            return;
        }
        // The buffers are shared by all rows, so they are cleared here. Without this, row 2 would
        // also hold row 1's points.
        if (data1X != null) {
            data1X.clear();
        }
        if (data1Y1 != null) {
            data1Y1.clear();
        }
        if (data1Y2 != null) {
            data1Y2.clear();
        }
        // A null data list leaves the buffers empty, which leads to the no-data text below.
        // Example: points with ss 0.5, 1.2 and 0.8 give data1Y1 = [0.5, 1.2, 0.8] and three tg
        // labels in data1X.
        if(vListData.get(pos).getData()!=null){
            for(int i=0;i<vListData.get(pos).getData().size();i++){
                data1X.add(vListData.get(pos).getData().get(i).getTg()+"");
                data1Y1.add(Float.valueOf(vListData.get(pos).getData().get(i).getSs()+""));
            }
        }

        tvName = (TextView) v.findViewById(R.id.foriname);
        forichart = (LineChart) v.findViewById(R.id.forichart);
        tvName.setText(vListData.get(pos).getPair()+"");
        // A row with no points shows the app_null string instead of a chart.
        if(data1X.size()==0){
            forichart.setNoDataText(""+getString(R.string.app_null));
        }else{
            // The entry's pair is passed both as the chart label and as the row title above.
            LineChartShow.setLineChart(forichart, new ArrayList<>(data1X), data1Y1, data1Y2, vListData.get(pos).getPair()+"", true, true);
        }
    }




    //获取高频同步速度
    private void getHighSyn() {
        // The body is built from type (as text) and name and posted to Contacts.KKBHFT_EXINFO.
        // Both callbacks remove the loading view and stop the spinner before doing anything else.
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFT_EXINFO, NetJson.HighSynchroDetail(type + "", name), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                syndetailsSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));


            }

            @Override
            public void onResponse(String content) {
                LogCat.e(TAG, "同步速度的信息" + content);
                removeLoading();
                syndetailsSwipe.setRefreshing(false);
                try {
                    HighSynchroDetailsBean mDetailsBean = new Gson().fromJson(content, HighSynchroDetailsBean.class);
                    if (mDetailsBean != null) {
                        // Only errno "0" counts as success. Any other code goes to httpStatus with
                        // the server's message, and no rows are added.
                        if (mDetailsBean.getErrno().equals("0")) {
                            if (vListData != null) {
                                // Clearing before addAll keeps the row indices equal to the result
                                // indices. synforlin was already emptied by cleanDate before the
                                // request.
                                vListData.clear();
                            }
                            vListData.addAll(mDetailsBean.getResult());
                            for (int i = 0; i < vListData.size(); i++) {
                                // Index i reaches initAddView as pos, so row i charts
                                // vListData.get(i).
                                synforlin.addView(addView1(i));
                            }
                        } else {
                            httpStatus(mDetailsBean.getErrno(), mDetailsBean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                        return;
                    }
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                    showTips(getString(R.string.value_err));
                }

            }
        });


    }



}
