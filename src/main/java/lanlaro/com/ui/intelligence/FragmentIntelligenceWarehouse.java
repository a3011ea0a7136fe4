/*
 * Shows a list of warehouse entries fetched by posting the cached token to Ini.kkbhft_detail. The
 * request runs whenever the page becomes visible, resumes or is pulled to refresh. A successful
 * response refills the list that the adapter shares, and the adapter is notified after every
 * response. Tapping a row opens ActivityBelieverBalance only when that entry's iss equals "1";
 * otherwise a tip is shown. Swipe refresh is enabled only while the scroll view sits at the top.
 */
package lanlaro.com.ui.intelligence;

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
import lanlaro.com.adapter.AdapterWarehouse;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.KkbhftDetailBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.believer.ActivityBelieverBalance;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentIntelligenceWarehouse extends BasicFragment {

    private final static String TAG = "FragmentIntelligenceWarehouse";
    /**
     * Holds the one shared instance returned by getInstance, created with the same double-checked
     * locking as the management page.
     */
    private static FragmentIntelligenceWarehouse fragment;

    public static FragmentIntelligenceWarehouse getInstance() {
        if (fragment == null)
            synchronized (FragmentIntelligenceWarehouse.class) {
                if (fragment == null) {
                    fragment = new FragmentIntelligenceWarehouse();
                }
            }
        return fragment;
    }

    private ScrollView scrollView;
    private AdapterWarehouse adapterWarehouse;
    private SwipeRefreshLayout swiplayout;
    private MyListView warehouseList;
    /**
     * This list is shared with the adapter and is only cleared and refilled, so click positions
     * index the same rows the adapter displays.
     */
    private List<KkbhftDetailBean.ResultBean> WarehouseData = new ArrayList<>();

    @Override
    public int setLayoutView() {
        return R.layout.fragment_intelligence;
    }

    @Override
    public void initView(View view) {
        warehouseList = view.findViewById(R.id.warehouselist);
        warehouseList.setDividerHeight(0);
        warehouseList.setFocusable(false);
        swiplayout = view.findViewById(R.id.high_swipe);
        scrollView = view.findViewById(R.id.high_scroll);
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
        // Disables swipe refresh at any nonzero scroll offset, so a pull gesture reloads only from
        // the top.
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
        scrollView.smoothScrollTo(0, 20);
        setListAdapter();
        warehouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose iss is "1" open the balance screen; every other value,
                // including an empty one, shows the currentmsg tip.
                if (WarehouseData.get(position).getIss().equals("1")) {
                    Intent intent = new Intent(getContext(), ActivityBelieverBalance.class);
                    Bundle bundle = new Bundle();
                    // Appending "" turns a null name into "null" before LktToLkl is applied; the
                    // result is passed under the "symbol" key.
                    bundle.putString("symbol", LktToLkl(WarehouseData.get(position).getName() + ""));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showTips(getString(R.string.currentmsg));
                }

            }
        });
    }

    /**
     * 智能仓所需数据
     */
    private void goHttpManage() {
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbhft_detail, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Skips everything once the fragment is detached; on failure the adapter is not
                // notified and the old rows remain.
                if (!isAdded()) return;
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String data) {
                if (!isAdded()) return;
                // Logs the raw response body before it is parsed.
                LogCat.e(TAG, "智能仓:" + data);
                removeLoading();
                swiplayout.setRefreshing(false);
                try {
                    KkbhftDetailBean manageBean = new Gson().fromJson(data, KkbhftDetailBean.class);
                    if (manageBean != null) {
                        // An errno of "0" means success; other codes go to httpStatus with the
                        // server message, and the list is left unchanged.
                        if (manageBean.getErrno().equals("0")) {
                            // Refills the same list object, so the adapter built in setListAdapter
                            // reflects the new entries without being rebuilt.
                            if (WarehouseData != null) WarehouseData.clear();
                            WarehouseData.addAll(manageBean.getResult());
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
                // Runs after success, error codes and malformed JSON alike, so the list view
                // always redraws from the current contents.
                adapterWarehouse.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page is shown to the user, such as when it is switched to in a
        // pager.
        if (isVisibleToUser) {
            goHttpManage();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches fresh data, independent of the visibility hint.
        goHttpManage();
    }

    /**
     * Builds the adapter for each new view, with the current host, on the same data list.
     */
    private void setListAdapter() {
        adapterWarehouse = new AdapterWarehouse(getActivity(), WarehouseData);
        warehouseList.setAdapter(adapterWarehouse);
    }

}
