/*
 * Lists holdings fetched from Ini.contract_turnout and opens ActivityTurnoutDetails with the
 * tapped row's code. initView wires the pull-to-refresh, scroll and list views and attaches
 * AdapterIntelligenceHold over vDataHold. onResume and each swipe call goHttpHold, which posts the
 * token and fixed client fields, parses the reply with Gson and refills vDataHold before notifying
 * the adapter. vDataHold is the list passed to the adapter's constructor, and goHttpHold clears
 * and refills that same object rather than assigning a new one. getInstance hands out one shared
 * instance, which onDestroy releases.
 */
package lanlaro.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterIntelligenceHold;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.IntelligenceHoldBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.believer.ActivityTurnoutDetails;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentTurnout extends BasicFragment {
    private static final String TAG = "FragmentTurnout";
    private MyListView myListView;
    private AdapterIntelligenceHold adapter;
    private SwipeRefreshLayout swiplayout;
    private ScrollView scrollView;
    /**
     * Holds the shared instance until that instance's onDestroy clears it.
     */
    private static FragmentTurnout fragment;
    /**
     * Every call returns the same instance until it is destroyed. The class lock only guards its
     * creation.
     */
    public static FragmentTurnout getInstance(){
        if(fragment == null){
            synchronized (FragmentTurnout.class){
                if(fragment == null){
                    fragment = new FragmentTurnout();
                }
            }
        }
        return fragment;
    }
    /**
     * This list is passed to the adapter in setListAdapter and read by the item click handler, so
     * click positions index into it.
     */
    private List<IntelligenceHoldBean.ResultBean> vDataHold = new ArrayList<>();
    @Override
    public int setLayoutView() {
        return R.layout.fragment_turnout;
    }

    @Override
    public void initView(View view) {
        this.myListView = (MyListView)view.findViewById(R.id.list_holp);
        this.myListView.setDividerHeight(0);
        this.swiplayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_holp);
        this.scrollView = (ScrollView)view.findViewById(R.id.scroll_holp);
        this.swiplayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        this.swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttpHold();
            }
        });
        // Refresh is allowed only while the scroll view sits at its top, so a drag inside scrolled
        // content scrolls instead of refreshing.
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swiplayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // If the content can move, this leaves the view at y=20, and the listener above then
        // disables refresh until the user scrolls back to 0.
        scrollView.smoothScrollTo(0,20);
        setListAdapter();
        this.myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), ActivityTurnoutDetails.class);
                Bundle bundle = new Bundle();
                // Index i goes straight into vDataHold, so list rows and vDataHold entries are
                // taken to be in the same order; the "" prefix turns a null code into "null".
                bundle.putString("code",""+vDataHold.get(i).getCode());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        goHttpHold();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its activity, so the next getInstance makes a new one.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * 获取持仓数据
     */
    private void goHttpHold(){
        // Every request sends version "1.1", cl "app", app "android" and the cached token; a null
        // token is sent as the text "null".
        Map<String,String> params = new HashMap<>();
        params.put("version","1.1");
        params.put("cl","app");
        params.put("app","android");
        params.put("token",""+ UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Ini.contract_turnout, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(""+getString(R.string.net_err));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String result) {
                LogCat.e(TAG, "转出首页返回的信息"+result);
                removeLoading();
                swiplayout.setRefreshing(false);
                final Gson gson = new Gson();
                try {
                    // A reply that Gson maps to null, such as an empty body, shows the value error
                    // tip; malformed JSON is caught below and shows the same tip.
                    IntelligenceHoldBean bean = gson.fromJson(result,IntelligenceHoldBean.class);
                    if(bean != null){
                        // Only errno "0" replaces the data. Because the list is cleared first, a
                        // successful reply with an empty or absent result empties the list. Any
                        // other code goes to httpStatus with the server message and leaves the
                        // rows as they were.
                        if(bean.getErrno().equals("0")){
                            if(vDataHold != null){
                                vDataHold.clear();
                            }
                            if(bean.getResult() != null && bean.getResult().size() > 0){
                                vDataHold.addAll(bean.getResult());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            httpStatus(bean.getErrno(),bean.getErr_msg());
                        }
                    }else {
                        showTips(""+getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(""+getString(R.string.value_err));
                }
            }
        });
    }
    /**
     * 设置ListAdapter适配器
     */
    private void setListAdapter(){
        // The adapter is created once and reattached on later calls, so a recreated list view
        // keeps the same adapter over vDataHold.
        if(this.adapter == null){
            this.adapter = new AdapterIntelligenceHold(getActivity(), this.vDataHold);
            this.myListView.setAdapter(this.adapter);
        }else {
            this.myListView.setAdapter(this.adapter);
        }
    }
}
