/*
 * Shows a tabbed screen where the selected tab decides which server list is fetched and which
 * section is shown, and a pull-to-refresh layout re-runs the same fetch. The field isType (1, 2 or
 * 3) is the shared state: onClick changes it and calls switchTab, which shows a loading dialog,
 * restyles the tab strip, toggles section visibility and then calls getData to send the matching
 * request. Each request callback dismisses the dialog, stops the refresh spinner, refills its
 * backing list in place and notifies the adapter, so adapters created once in setListAdapter keep
 * seeing current data. onResume and setUserVisibleHint(true) repeat the restyle, show and fetch
 * steps without the dialog. A separate performance request fills two line charts, several labels
 * and a dashboard gauge from one response.
 */
package lanlaro.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterActivity;
import lanlaro.com.adapter.AdapterMonitor;
import lanlaro.com.adapter.AdapterWarehouse;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.ActivityHomeBean;
import lanlaro.com.bean.HihgMoniterBean;
import lanlaro.com.bean.PowerBean;
import lanlaro.com.beancgi.KkbhftDetailBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.linechart.LineChartShow;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.believer.ActivityBelieverBalance;
import lanlaro.com.ui.believer.ActivityHighMonitor;
import lanlaro.com.ui.believer.ActivityHighSynchro;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.DashboardView;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Uses mLoading, removeLoading, showTips and httpStatus inherited from BasicFragment, and fills
 * the layout returned by setLayoutView in initView.
 */
public class FragmenHigh extends BasicFragment implements View.OnClickListener {

    private static final String TAG = "FragmenHigh";

    private TextView tvTable1,tvTable2,tvTable3,tvTable4;

    private LinearLayout linWarehouse,linActivity,linFunction,linMonitor;

    private MyListView warehouseList,activityList,monitorList;
    /**
     * Backing list for adapterWarehouse. It is never reassigned, only cleared and refilled, so the
     * adapter holding this same reference shows new rows after notifyDataSetChanged; ActivityData
     * and MonitorData follow the same rule.
     */
    private List<KkbhftDetailBean.ResultBean> WarehouseData=new ArrayList<>();
    AdapterWarehouse adapterWarehouse;
    private List<ActivityHomeBean.ResultBean> ActivityData=new ArrayList<>();
    AdapterActivity adapterActivity;
    private List<HihgMoniterBean.ResultBean> MonitorData=new ArrayList<>();
    AdapterMonitor adapterMonitor;

    LineChart realtimeChart;
    TextView Realtime,Analysis;
    LinearLayout realtimeMore;
    LineChart attackChart;
    TextView Attack,Statistics;
    LinearLayout attackMore;
    DashboardView dashboardView;

    private SwipeRefreshLayout swiplayout;
    private ScrollView scrollView;

    /**
     * Chart series paired by index: data1X/data1Y feed realtimeChart and data2X/data2Y feed
     * attackChart, so each X label needs exactly one Y value at the same position. dataY is passed
     * to the chart helper as well, but this class only clears it and never adds to it.
     */
    List<String> data1X=new ArrayList<>();
    List<Float> data1Y=new ArrayList<>();
    List<String> data2X=new ArrayList<>();
    List<Float> data2Y=new ArrayList<>();
    List<Float> dataY=new ArrayList<>();

    /**
     * Tab selector: 1 is the warehouse list, 2 the activity list and 3 the monitor list. getData
     * and updateUi treat any other value like 1.
     */
    private int isType=1;//默认智能仓

    @Override
    public int setLayoutView() {
        return R.layout.fragment_high;
    }

    @Override
    public void initView(View view) {
        tvTable1= (TextView) view.findViewById(R.id.hightable1);
        tvTable2= (TextView) view.findViewById(R.id.hightable2);
        tvTable3= (TextView) view.findViewById(R.id.hightable3);
        tvTable4= (TextView) view.findViewById(R.id.hightable4);

        linWarehouse= (LinearLayout) view.findViewById(R.id.warehouselin);
        warehouseList= (MyListView) view.findViewById(R.id.warehouselist);
        warehouseList.setDividerHeight(0);
        linActivity= (LinearLayout) view.findViewById(R.id.activitylin);
        activityList= (MyListView) view.findViewById(R.id.activitylist);
        activityList.setDividerHeight(0);
        dashboardView= (DashboardView) view.findViewById(R.id.dashboardView);
        // The gauge starts at 0 and only changes when a performance response succeeds.
        dashboardView.setPercent(0);
        activityList.setDividerHeight(0);
        linMonitor= (LinearLayout) view.findViewById(R.id.monitorlin);
        monitorList= (MyListView) view.findViewById(R.id.monitorlist);
        monitorList.setDividerHeight(0);
        linFunction= (LinearLayout) view.findViewById(R.id.functionlin);
        realtimeChart= (LineChart) view.findViewById(R.id.realtimechart);
        realtimeMore= (LinearLayout) view.findViewById(R.id.realtime_more);
        attackChart= (LineChart) view.findViewById(R.id.attackchart);
        Realtime= (TextView) view.findViewById(R.id.realtime);
        Analysis= (TextView) view.findViewById(R.id.analysis);
        Attack= (TextView) view.findViewById(R.id.attack);
        Statistics= (TextView) view.findViewById(R.id.statistics);
        attackMore= (LinearLayout) view.findViewById(R.id.attack_more);

        // The charts show this text until series are drawn, and again whenever a response leaves a
        // series empty.
        realtimeChart.setNoDataText(""+getString(R.string.app_null));
        attackChart.setNoDataText(""+getString(R.string.app_null));

        tvTable1.setOnClickListener(this);
        tvTable2.setOnClickListener(this);
        tvTable3.setOnClickListener(this);
        tvTable4.setOnClickListener(this);

        realtimeMore.setOnClickListener(this);
        attackMore.setOnClickListener(this);

        swiplayout =  (SwipeRefreshLayout)view.findViewById(R.id.high_swipe);
        scrollView= (ScrollView) view.findViewById(R.id.high_scroll);
        swiplayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // A pull refetches only the tab currently in isType; every response or failure callback
        // calls setRefreshing(false) to stop the spinner.
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载
                LogCat.e(TAG,"..............onRefresh..............");
               getData();
            }
        });

        // pull-to-refresh only when the scroll view is at the top
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is enabled only while scrollY is exactly 0. Further down the page, a
                // downward drag scrolls the content instead of starting a refresh.
                swiplayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // If the content is taller than the view, this leaves scrollY at 20, so the listener above
        // disables refresh until the user scrolls back to the top. With short content the scroll
        // clamps to 0 and refresh stays enabled.
        scrollView.smoothScrollTo(0, 20);

        setListAdapter();
        warehouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries with iss "1" open the balance screen. All others just show a tip.
                if ("1".equals(WarehouseData.get(position).getIss())){
                    Intent intent=new Intent(getContext(), ActivityBelieverBalance.class);
                    Bundle bundle=new Bundle();
                    // position indexes WarehouseData directly, which works because
                    // adapterWarehouse is built over that same list. The symbol extra is the item
                    // name after LktToLkl; the "" + prefix turns a null name into the text "null"
                    // before conversion.
                    bundle.putString("symbol",LktToLkl(""+WarehouseData.get(position).getName()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    showTips(getString(R.string.currentmsg));
                }
            }

        });
        monitorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The monitor screen gets exs and pair as strings. String concatenation turns a
                // null value into "null" rather than leaving the extra absent.
                Intent intent=new Intent(getContext(), ActivityHighMonitor.class);
                Bundle bundle=new Bundle();
                bundle.putString("exs",""+MonitorData.get(position).getExs());
                bundle.putString("pair",""+MonitorData.get(position).getPair());
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });

    }
    /**
     * Creates each adapter only once over its backing list and, on later calls, reattaches the
     * existing adapter. A recreated view therefore binds to the same adapters and data that the
     * callbacks keep updating.
     */
    private void setListAdapter() {
        if (adapterWarehouse==null) {
            adapterWarehouse = new AdapterWarehouse(getActivity(), WarehouseData);
            warehouseList.setAdapter(adapterWarehouse);
        }else{
            warehouseList.setAdapter(adapterWarehouse);
        }
        if (adapterActivity==null) {
            adapterActivity = new AdapterActivity(getActivity(), ActivityData);
            activityList.setAdapter(adapterActivity);
        }else{
            activityList.setAdapter(adapterActivity);
        }
        if (adapterMonitor==null){
            adapterMonitor = new AdapterMonitor(getActivity(), MonitorData);
            monitorList.setAdapter(adapterMonitor);
        }else {
            monitorList.setAdapter(adapterMonitor);
        }


    }



    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        // For each tab, tapping the already-selected tab returns early, so it neither refetches
        // nor opens a dialog. Otherwise the old dialog and spinner are cleared first, because a
        // response still in flight for the previous tab would otherwise leave them showing.
        switch (v.getId()){
            case R.id.hightable1:
                if (isType==1){
                    return;
                }
                removeLoading();
                swiplayout.setRefreshing(false);
                isType=1;
                switchTab();
                break;
            case R.id.hightable2:
                if (isType==2){
                    return;
                }
                removeLoading();
                swiplayout.setRefreshing(false);
                isType=2;
                switchTab();
                break;
            case R.id.hightable3:
                if (isType==3){
                    return;
                }
                removeLoading();
                swiplayout.setRefreshing(false);
                isType=3;
                switchTab();
                break;
            // This tab also maps to isType 3, the same value as hightable3. Tapping either one
            // while isType is 3 therefore does nothing, and both show the monitor section.
            case R.id.hightable4:
                if (isType==3){
                    return;
                }
                removeLoading();
                swiplayout.setRefreshing(false);
                isType=3;
                switchTab();
                break;
            // Both "more" entries open ActivityHighSynchro: type 0 with the synchro-speed title
            // here, and type 1 with the strike-speed title below.
            case R.id.realtime_more:
                intent=new Intent(getContext(), ActivityHighSynchro.class);
                bundle=new Bundle();
                bundle.putInt("type",0);
                bundle.putString("title",getString(R.string.synchrospeed));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

                break;
            case R.id.attack_more:
                intent=new Intent(getContext(), ActivityHighSynchro.class);
                bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putString("title",getString(R.string.strikespeed));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Creates a new dialog on each switch before getData sends the request, so the callback's
     * removeLoading has a dialog to dismiss. Styling and visibility change right away, before any
     * data arrives.
     */
    private void switchTab() {
        mLoading=new LoadingDialog(getActivity(),R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();

        setStyle();
        updateUi();
        getData();

    }

    /**
     * Sends exactly one request for the current isType. getPerformance is not reached from this
     * dispatch.
     */
    private void getData() {
        switch (isType){
            case 1:
                getWarehouse();
                break;
            case 2:
                getActivityData();
                break;
            case 3:
                getMoniter();//监控
                break;
            default:
                getWarehouse();
                break;
        }
    }

    /**
     * Fetches gauge, label and chart data. On errno "0" it clears the old series and charts, sets
     * the labels and gauge, then appends one point per SawData and TranData entry. Each chart is
     * then either drawn or given its no-data text.
     */
    private void getPerformance() {
        //性能分析
        Map<String,String> map=new HashMap<String,String>();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("app","android");
        map.put("token",""+UserCache.getToken());
        // Posts to Contacts.KKBHFT_POWER with the body built by NetJson.getHigh().
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFT_POWER,
                NetJson.getHigh(),new OkhttpUtils.RequestCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        removeLoading();
                        swiplayout.setRefreshing(false);
                        showTips(getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(String s) {
                        LogCat.e(TAG,"性能返回的信息"+s);
                        removeLoading();
                        swiplayout.setRefreshing(false);
                        try {
                            PowerBean powerBean=new Gson().fromJson(s,PowerBean.class);
                            if (powerBean!=null){
                                // Only errno "0" counts as success. Any other code goes to
                                // httpStatus with the server message, and the chart step below
                                // then runs on whatever series remain.
                                if (powerBean.getErrno().equals("0")){
                                    // Clearing before appending keeps the series from growing
                                    // across refreshes. Without it, a second response with 3
                                    // points would leave 6 entries in data1X.
                                    cleanDate();
                                    Realtime.setText(""+powerBean.getResult().getSync());
                                    Analysis.setText(""+powerBean.getResult().getAnly());
                                    Attack.setText(""+powerBean.getResult().getGo());
                                    // The label reads helpyou1 text + saw value + second text; for
                                    // example, a saw value of 12 gives helpyou1 + "12" + second.
                                    Statistics.setText(getString(R.string.helpyou1)+powerBean.getResult().getSaw()+getString(R.string.second));
                                    dashboardView.setPercent(powerBean.getResult().getPower());
                                    if (powerBean.getResult().getSawData()!=null) {
                                        for (int i = 0; i < powerBean.getResult().getSawData().size(); i++) {
                                            data1X.add("" + powerBean.getResult().getSawData().get(i).getTg());
                                            // The ss value is turned into a String and parsed as a
                                            // Float, so each Y point is parsed from its text form.
                                            data1Y.add(Float.valueOf("" + powerBean.getResult().getSawData().get(i).getSs()));
                                        }
                                    }
                                    if (powerBean.getResult().getTranData()!=null) {
                                        for (int i = 0; i < powerBean.getResult().getTranData().size(); i++) {
                                            data2X.add("" + powerBean.getResult().getTranData().get(i).getTg());
                                            data2Y.add(Float.valueOf(""+ powerBean.getResult().getTranData().get(i).getSs()));
                                        }
                                    }
                                }else {
                                    httpStatus(powerBean.getErrno(),powerBean.getErrMsg());
                                }
                            }else {
                                showTips(getString(R.string.value_err));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showTips(getString(R.string.value_err));
                        }
                        // Runs after the try block in every case, including parse errors and
                        // non-zero errno. For example, 3 SawData entries give data1X size 3, and
                        // the realtime chart is drawn; an empty series only shows the no-data
                        // text.
                        if (data1X.size()==0){
                            realtimeChart.setNoDataText(""+getString(R.string.app_null));
                        }else{
                            LineChartShow.setLineChart(realtimeChart,data1X,data1Y,dataY,""+getString(R.string.synchrospeed),true,true);

                        }
                        if (data2X.size()==0){
                            attackChart.setNoDataText(""+getString(R.string.app_null));
                        }else{
                            LineChartShow.setLineChart(attackChart,data2X,data2Y,dataY,""+getString(R.string.strikespeed),true,true);
                        }
                    }
                });

    }

    /**
     * Loads the warehouse list for tab 1 from Contacts.KKBHFT_DETAIL, sending version, client,
     * platform and the cached token.
     */
    private void getWarehouse() {
        Map<String,String> map=new HashMap<String,String>();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("app","android");
        map.put("token",""+UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFT_DETAIL, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG,"智能仓返回的信息"+s);
                // The dialog and spinner are cleared before parsing, so they go away even if the
                // body is malformed.
                removeLoading();
                swiplayout.setRefreshing(false);
                try {
                    KkbhftDetailBean homeBean=new Gson().fromJson(s,KkbhftDetailBean.class);
                    if (homeBean!=null){
                        if (homeBean.getErrno().equals("0")){
                            if (WarehouseData!=null){
                                WarehouseData.clear();
                            }
                            // Refills the same list object the adapter holds rather than assigning
                            // a new list. An empty result clears the rows and shows the app_null
                            // tip.
                            WarehouseData.addAll(homeBean.getResult());
                            if (WarehouseData==null||WarehouseData.size()==0){
                                showTips(getString(R.string.app_null));
                            }
                        }else {
                            // This bean exposes its message through getErr_msg, unlike PowerBean
                            // and ActivityHomeBean, which use getErrMsg.
                            httpStatus(homeBean.getErrno(),homeBean.getErr_msg());
                        }
                    }else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Notifying after the try block redraws the list in every outcome; after a failed
                // parse the previous rows stay in place.
                if (adapterWarehouse!=null){
                    adapterWarehouse.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the activity list for tab 2 from Contacts.KKBACTIVITY_PAGE with the same request
     * fields as the warehouse call.
     */
    private void getActivityData() {
            Map<String,String> map=new HashMap<String,String>();
            map.put("version","1.1");
            map.put("cl","app");
            map.put("app","android");
            map.put("token",""+UserCache.getToken());
            OkhttpUtils.postFromDate(TAG, Contacts.KKBACTIVITY_PAGE, map, new OkhttpUtils.RequestCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    removeLoading();
                    swiplayout.setRefreshing(false);
                    showTips(getString(R.string.net_err));
                }

                @Override
                public void onResponse(String s) {
                    LogCat.e(TAG,"活动返回的信息"+s);
                    removeLoading();
                    swiplayout.setRefreshing(false);
                    try {
                        ActivityHomeBean homeBean=new Gson().fromJson(s,ActivityHomeBean.class);
                        if (homeBean!=null){
                            if (homeBean.getErrno().equals("0")){
                                if (ActivityData!=null){
                                    ActivityData.clear();
                                }
                                // Resets the static AdapterActivity.isShow to -1 each time a
                                // successful response replaces the list. Because the field is
                                // static, this affects every AdapterActivity instance.
                                AdapterActivity.isShow=-1;
                                ActivityData.addAll(homeBean.getResult());
                                if (ActivityData==null||ActivityData.size()==0){
                                    showTips(getString(R.string.app_null));
                                }
                            }else {
                                httpStatus(homeBean.getErrno(),homeBean.getErrMsg());
                            }
                        }else {
                            showTips(getString(R.string.value_err));
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        showTips(getString(R.string.value_err));
                    }
                    // Redraws the activity list after every response, whether or not the parse
                    // succeeded.
                    adapterActivity.notifyDataSetChanged();
                }
            });
    }
    /**
     * Loads the monitor pairs for tab 3 from Contacts.KKBHFTPAIR. The callbacks follow the same
     * clear-and-refill pattern as the warehouse request.
     */
    private void getMoniter() {
        //监控
        Map<String,String> map=new HashMap<String,String>();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("app","android");
        map.put("token",""+UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFTPAIR, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(getString(R.string.net_err));
                // On failure the adapter is still notified, so the list redraws its current
                // contents.
                adapterMonitor.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG,"监控返回的信息"+s);
                removeLoading();
                swiplayout.setRefreshing(false);
                try {
                    HihgMoniterBean moniterBean=new Gson().fromJson(s,HihgMoniterBean.class);
                    if (moniterBean!=null){
                        if (moniterBean.getErrno().equals("0")){
                            if (MonitorData!=null){
                                MonitorData.clear();
                            }
                            MonitorData.addAll(moniterBean.getResult());
                            if (MonitorData==null||MonitorData.size()==0){
                                showTips(getString(R.string.app_null));
                            }
                        }else {
                            httpStatus(moniterBean.getErrno(),moniterBean.getErr_msg());
                        }
                    }else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                adapterMonitor.notifyDataSetChanged();
            }
        });
    }
    /**
     * Empties every chart series and clears both charts so the next draw starts from nothing. It
     * runs only after a successful performance response.
     */
    private void cleanDate() {
        if (data1X!=null){
            data1X.clear();
        }
        if (data1Y!=null){
            data1Y.clear();
        }
        if (data2X!=null){
            data2X.clear();
        }
        if (data2Y!=null){
            data2Y.clear();
        }
        if (dataY!=null){
            dataY.clear();
        }
        if (realtimeChart!=null){
            realtimeChart.clear();
        }
        if (attackChart!=null){
            attackChart.clear();
        }
    }

    /**
     * The selected tab gets the app_bac background with txtwrite text, and the others get
     * app_top_bac with txthui. tvTable3 is never styled here, and tvTable4 is the one highlighted
     * when isType is 3.
     */
    private void setStyle() {
        if (isType==1){
            tvTable1.setBackgroundResource(R.color.app_bac);
            tvTable1.setTextColor(getResources().getColor(R.color.txtwrite));
        }else{
            tvTable1.setBackgroundResource(R.color.app_top_bac);
            tvTable1.setTextColor(getResources().getColor(R.color.txthui));
        }
        if (isType==2){
            tvTable2.setBackgroundResource(R.color.app_bac);
            tvTable2.setTextColor(getResources().getColor(R.color.txtwrite));
        }else{
            tvTable2.setBackgroundResource(R.color.app_top_bac);
            tvTable2.setTextColor(getResources().getColor(R.color.txthui));
        }

        if (isType==3){
            tvTable4.setBackgroundResource(R.color.app_bac);
            tvTable4.setTextColor(getResources().getColor(R.color.txtwrite));
        }else{
            tvTable4.setBackgroundResource(R.color.app_top_bac);
            tvTable4.setTextColor(getResources().getColor(R.color.txthui));
        }

    }

    /**
     * Exactly one of the warehouse, activity or monitor sections is visible for each isType.
     * linFunction is set to GONE in every case.
     */
    private void updateUi() {
        switch (isType){
            case 1:
                linWarehouse.setVisibility(View.VISIBLE);
                linActivity.setVisibility(View.GONE);
                linFunction.setVisibility(View.GONE);
                linMonitor.setVisibility(View.GONE);
                break;
            case 2:
                linWarehouse.setVisibility(View.GONE);
                linActivity.setVisibility(View.VISIBLE);
                linFunction.setVisibility(View.GONE);
                linMonitor.setVisibility(View.GONE);
                break;
            case 3:
                linWarehouse.setVisibility(View.GONE);
                linActivity.setVisibility(View.GONE);
                linFunction.setVisibility(View.GONE);
                linMonitor.setVisibility(View.VISIBLE);
                break;
            default:
                linWarehouse.setVisibility(View.VISIBLE);
                linActivity.setVisibility(View.GONE);
                linFunction.setVisibility(View.GONE);
                linMonitor.setVisibility(View.GONE);
        }

        // Applies the same 20-pixel offset as initView after the content changes.
        scrollView.smoothScrollTo(0, 20);
    }

    /**
     * Refetches the current tab on every resume, without a loading dialog; the data comes back
     * through the spinner-stopping callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        setStyle();
        updateUi();
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    /**
     * Runs the same restyle, show and fetch steps whenever the host marks this fragment visible. A
     * fetch can therefore happen both here and in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            LogCat.e(TAG,".............................true............................setUserVisibleHint");
            setStyle();
            updateUi();
            getData();
        }else {
            LogCat.e(TAG,".............................false............................setUserVisibleHint");
        }
    }
}
