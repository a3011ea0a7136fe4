/*
 * Shows the holdings for one code passed in the intent's "code" extra and opens a detail screen
 * for a tapped row. Each resume and each pull-to-refresh posts the token and code to
 * Ini.kkbconlist. The parsed cons entries replace the contents of vData in place, and the shared
 * adapter is then notified. The loading dialog shown in onCreate is cleared by removeLoading in
 * whichever callback arrives first. Pull-to-refresh is switched on only while the scroll view sits
 * at the top.
 */
package lanlaro.com.ui.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import lanlaro.com.adapter.AdapterIntelligenceHoldList;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.IntelligenceHoldListBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.believer.ActivityBelieverBalancePresentDetail;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityIntelligenceHoldList extends BaseActivity {

    private static final String TAG = "ActivityIntelligenceHoldList";
    @BindView(R.id.tv_back)
    LinearLayout tvBack;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The adapter is built once on this list, and responses clear and refill it rather than
     * replace it, so the adapter's reference always stays valid.
     */
    private List<IntelligenceHoldListBean.ResultBean.ConsBean> vData = new ArrayList<>();
    AdapterIntelligenceHoldList adapter;
    /**
     * If the "code" extra is absent this stays empty, and goHttp then sends an empty code.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code is read before the layout and views exist, so it is already set when the first
        // request in onResume and any row tap need it.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("code"))
            code = bundle.getString("code");
        setContentView(R.layout.activity_intelligenceholdlist);
        ButterKnife.bind(this);
        initView();
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();
    }

    private void initView() {
        listview.setDividerHeight(0);
        listview.setFocusable(false);
        setListAdapter();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                Bundle bundle = new Bundle();
                // The target screen depends on the code: a match with the fixed value opens
                // ActivityBelieverBalancePresentDetail, and any other code opens
                // ActivityIntelligenceHoldDetails. Both receive the tapped row's ccode under
                // "ccode"; string concatenation turns a null ccode into "null".
                if (TextUtils.equals("profit20190815", code)) {
                    intent = new Intent(ActivityIntelligenceHoldList.this, ActivityBelieverBalancePresentDetail.class);
                    bundle.putString("ccode", "" + vData.get(position).getCcode());
                } else {
                    intent = new Intent(ActivityIntelligenceHoldList.this, ActivityIntelligenceHoldDetails.class);
                    bundle.putString("ccode", "" + vData.get(position).getCcode());
                }

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttp();
            }
        });

        // Refresh is allowed only at scrollY 0, so dragging down inside scrolled content scrolls
        // the page instead of starting a reload; for example scrollY 20 disables the swipe layout.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollview.getScrollY() == 0)
                    swipe.setEnabled(true);
                else
                    swipe.setEnabled(false);
            }
        });
        // If the content is taller than the view, this moves it 20 pixels down and the scroll
        // listener then disables pull-to-refresh until the user scrolls back to the top.
        scrollview.smoothScrollTo(0, 20);
    }


    /**
     * Reuses the existing adapter if one is present, so vData stays bound to a single adapter
     * instance.
     */
    private void setListAdapter() {
        if (adapter == null) {
            adapter = new AdapterIntelligenceHoldList(this, vData);
            listview.setAdapter(adapter);
        } else
            listview.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returning from a detail screen, so the list is fetched
        // again each time.
        goHttp();
    }

    /**
     * The token and code are concatenated with "", so a null value is sent as the text "null"
     * rather than dropped.
     */
    private void goHttp() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        map.put("code", code + "");

        OkhttpUtils.postFromDate(TAG, Ini.kkbconlist, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the old rows stay in vData; the spinner and loading dialog
                // are cleared and a network error tip is shown.
                removeLoading();
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String result) {
                LogCat.e(TAG, "持有首页返回的信息" + result);
                removeLoading();
                swipe.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    IntelligenceHoldListBean bean = gson.fromJson(result, IntelligenceHoldListBean.class);
                    if (bean != null) {
                        // Only errno "0" counts as success; any other errno and its message go to
                        // httpStatus, and vData keeps its previous rows.
                        if (bean.getErrno().equals("0")) {
                            if (vData != null)
                                vData.clear();
                            vData.addAll(bean.getResult().getCons());
                            // An empty cons list empties the screen and shows the app_null tip.
                            if (vData == null || vData.size() == 0)
                                showTips(getString(R.string.app_null));
                        } else
                            httpStatus(bean.getErrno(), bean.getErr_msg());
                    } else
                        showTips(getString(R.string.value_err));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after success, server errors, null beans and parse failures alike, so the
                // list always redraws from whatever vData now holds.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
