/*
 * Lists holdings grouped by code and opens ActivityIntelligenceHoldList for a tapped group,
 * passing that group's code as the "code" extra. Data is fetched from Ini.device_cons with the
 * user's token on resume, on pull-to-refresh and whenever the host marks the fragment visible.
 * Every response clears vDataHold and refills it in place, then notifies the adapter. Both
 * callbacks return early once the fragment is no longer added. getInstance hands out one shared
 * instance.
 */
package lanlaro.com.ui.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterIntelligenceHold;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.IntelligenceHoldBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentIntelligenceHold extends BasicFragment {

    private static final String TAG = "FragmentIntelligenceHold";
    private ScrollView scrollView;
    private SwipeRefreshLayout swiplayout;
    private MyListView myListView;
    private AdapterIntelligenceHold adapter;
    private List<IntelligenceHoldBean.ResultBean> vDataHold = new ArrayList<>();
    /**
     * Holds the single instance returned by getInstance and keeps it for the life of the class.
     */
    private static FragmentIntelligenceHold fragment;

    /**
     * The instance is checked once without the lock for speed and again inside it, so two threads
     * that both see null still create only one fragment.
     */
    public static FragmentIntelligenceHold getInstance() {
        if (fragment == null) {
            synchronized (FragmentIntelligenceHold.class) {
                if (fragment == null) {
                    fragment = new FragmentIntelligenceHold();
                }
            }
        }
        return fragment;
    }

    @Override
    public int setLayoutView() {
        return R.layout.fragment_intelligencehold;
    }

    @Override
    public void initView(View view) {
        // The ids end in "_holp" and must match fragment_intelligencehold exactly.
        myListView = (MyListView) view.findViewById(R.id.list_holp);
        myListView.setDividerHeight(0);
        swiplayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_holp);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_holp);
        swiplayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttpHold();
            }
        });

        // Pull-to-refresh is enabled only at scrollY 0, so a downward drag inside scrolled content
        // scrolls rather than reloads.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0)
                    swiplayout.setEnabled(true);
                else
                    swiplayout.setEnabled(false);
            }
        });
        // If the content is taller than the view, this scrolls it 20 pixels down and the listener
        // above disables refresh until the top is reached again.
        scrollView.smoothScrollTo(0, 20);

        setListAdapter();
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ActivityIntelligenceHoldList.class);
                Bundle bundle = new Bundle();
                // The activity reads this under "code" and sends it with its own request; a null
                // code becomes the text "null".
                bundle.putString("code", "" + vDataHold.get(position).getCode());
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

    /**
     * Builds the adapter for each new view, with the current host, on the same vDataHold list.
     */
    private void setListAdapter() {
        adapter = new AdapterIntelligenceHold(getActivity(), vDataHold);
        myListView.setAdapter(adapter);
    }

    private void goHttpHold() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.device_cons, map, new OkhttpUtils.RequestCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                // After the fragment is detached, getString and the views can no longer be used,
                // so late responses are ignored here and below.
                if (!isAdded()) return;
                removeLoading();
                swiplayout.setRefreshing(false);
                showTips(getString(R.string.net_err));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String result) {
                if (!isAdded()) return;
                LogCat.e(TAG, "持有首页返回的信息:" + result);

                removeLoading();
                swiplayout.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    IntelligenceHoldBean bean = gson.fromJson(result, IntelligenceHoldBean.class);
                    if (bean != null) {
                        // Only errno "0" replaces the rows; other errno values go to httpStatus
                        // and the previous rows stay on screen.
                        if (bean.getErrno().equals("0")) {
                            if (vDataHold != null) {
                                vDataHold.clear();
                            }
                            // Unlike the holdings list screen, an empty result shows no tip and
                            // just leaves the list blank.
                            vDataHold.addAll(bean.getResult());
                        } else
                            httpStatus(bean.getErrno(), bean.getErr_msg());
                    } else
                        showTips(getString(R.string.value_err));

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every outcome except a detached fragment, so the list redraws from
                // the current contents of vDataHold.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This adds to the fetches from onResume and pull-to-refresh, so several requests can
        // overlap. Each response clears and refills the list, so the last one to arrive decides
        // what is shown.
        if (isVisibleToUser) {
            goHttpHold();
        }
    }
}
