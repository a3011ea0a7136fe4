/*
 * Shows the miner list for one coin, split into two groups chosen by a pair of radio buttons, with
 * pull-to-refresh. onCreate reads the starting group and coin from the intent extras, binds the
 * views and wires the listeners. onResume then styles the buttons for the current group and
 * fetches the list. Each fetch posts the coin, group and token, refills the shared vListData in
 * place, and tells the inner adapter to redraw from that same list. Radio switches and
 * pull-to-refresh each open a loading dialog before fetching, and both fetch callbacks call
 * removeLoading.
 */
package lanlaro.com.ui.pool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.PoolMinerBean;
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

public class ActivityPoolMiner extends BaseActivity {
    private static final String TAG = "ActivityPoolMiner";

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.minerradio1)
    RadioButton radio1;
    @BindView(R.id.minerradio2)
    RadioButton radio2;
    @BindView(R.id.minerradioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.minerlist)
    MyListView minerlist;
    @BindView(R.id.miner_scrollview)
    ScrollView minerScrollview;
    @BindView(R.id.miner_swipe)
    SwipeRefreshLayout minerSwipe;
    /**
     * Selected group: 0 means the first radio button and 1 the second. It starts from the intent's
     * "type" extra and updateOradio changes it.
     */
    private int isType = 0;
    /**
     * Coin code from the intent's "coin" extra; every request sends it.
     */
    private String coin = "";
    /**
     * Backing list for ListAdapter. A successful response clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<PoolMinerBean.ResultBean> vListData = new ArrayList<>();
    private ListAdapter mAdater;


    /**
     * 获取矿工列表
     */
    private void getMinerData() {
        Map<String, String> attr = new HashMap<>();
        attr.put("version", "1.1");
        attr.put("cl", "app");
        attr.put("app", "android");
        attr.put("coin", coin + "");
        // The wire value is the inverse of isType: group 0 sends "1" and group 1 sends "0".
        attr.put("type", isType == 0 ? "1" : "0");
        // Concatenating with "" turns a null token into the text "null", so the map never holds a
        // null value.
        attr.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbminerlist, attr, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the old rows stay on screen; only the dialog and the
                // refresh spinner stop.
                removeLoading();
                minerSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String result) {
                LogCat.e(TAG, "矿工返回的信息" + result);
                try {
                    PoolMinerBean bean = new Gson().fromJson(result, PoolMinerBean.class);
                    if (bean != null) {
                        // An errno of "0" means success; any other code goes to httpStatus with
                        // the server's message.
                        if (bean.getErrno().equals("0")) {
                            if (vListData != null) {
                                // Clearing before addAll makes each response replace the rows
                                // rather than append to them.
                                vListData.clear();
                            }
                            vListData.addAll(bean.getResult());
                            if (vListData.size() == 0 || vListData == null) {
                                // An empty result still replaces the rows, so the list goes blank
                                // and a no-data tip is shown.
                                showTips(getString(R.string.nodata));
                            }
                        } else {
                            httpStatus(bean.getErrno(), bean.getErrMsg());
                        }

                    } else {
                        showTips(getString(R.string.value_err));
                    }

                } catch (JsonSyntaxException e) {
                    // Malformed JSON is reported as a value error, and the cleanup below still
                    // runs.
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // This runs after every response that reaches onResponse, including non-zero
                // errno, so the dialog and spinner stop and the list redraws in all cases.
                removeLoading();
                minerSwipe.setRefreshing(false);
                mAdater.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        minerlist.setDividerHeight(0);
        minerlist.setFocusable(false);
        // The adapter must exist before any fetch, because the response callback calls
        // mAdater.notifyDataSetChanged without a null check.
        setListAdapter();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                LogCat.e(TAG, ".......................................onCheckedChanged");
                mLoading = new LoadingDialog(ActivityPoolMiner.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.loading) + "");
                mLoading.show();
                updateOradio();
            }
        });
        minerSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        minerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                mLoading = new LoadingDialog(ActivityPoolMiner.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.loading) + "");
                mLoading.show();
                getMinerData();
            }
        });
        minerScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {


            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view is at its top, so a
                // downward drag inside scrolled content scrolls instead of refreshing.
                minerSwipe.setEnabled(minerScrollview.getScrollY() == 0);
            }
        });
        minerScrollview.smoothScrollTo(0, 20);
    }

    /**
     * 设置适配器
     */
    private void setListAdapter() {
        // The adapter is created once; later calls attach the same instance again.
        if (mAdater == null) {
            mAdater = new ListAdapter(this);
            minerlist.setAdapter(mAdater);
        } else {
            minerlist.setAdapter(mAdater);
        }
    }

    private void updateOradio() {
        // isType comes from the checked button. The first button gives 0 and is highlighted; any
        // other state gives 1 and highlights the second button. The list is then fetched again.
        if (radioGroup.getCheckedRadioButtonId() == radio1.getId()) {
            radio1.setBackgroundResource(R.mipmap.radioleft1);
            radio1.setTextColor(getResources().getColor(R.color.txtlv));
            radio2.setBackgroundResource(R.mipmap.radioright0);
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            isType = 0;
        } else {
            isType = 1;
            radio1.setBackgroundResource(R.mipmap.radioleft0);
            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setBackgroundResource(R.mipmap.radioright1);
            radio2.setTextColor(getResources().getColor(R.color.txtlv));
        }
        getMinerData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // coin and isType must be set before initView and onResume, because every fetch reads
        // them. A missing key leaves the defaults 0 and "".
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("type")) {
            isType = bundle.getInt("type");
        }
        if (bundle.containsKey("coin")) {
            coin = bundle.getString("coin");
        }
        setContentView(R.layout.activity_poolminer);
        // Binding must follow setContentView, since it looks up views in the inflated layout;
        // initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buttons are restyled from isType without changing which button is checked, so on
        // first show the styling follows the intent's type. A fetch runs on every resume,
        // including a return from another screen.
        if (isType == 1) {
            radio1.setBackgroundResource(R.mipmap.radioleft0);
            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setBackgroundResource(R.mipmap.radioright1);
            radio2.setTextColor(getResources().getColor(R.color.txtlv));
        } else {
            radio1.setBackgroundResource(R.mipmap.radioleft1);
            radio1.setTextColor(getResources().getColor(R.color.txtlv));
            radio2.setBackgroundResource(R.mipmap.radioright0);
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
        }
        getMinerData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
        MyApplication.finishAll();
    }


    /**
     * 矿工适配器
     */
    public class ListAdapter extends BaseAdapter {
        /**
         * Reads the activity's vListData directly, so each refill appears once
         * notifyDataSetChanged is called.
         */
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context vContext) {
            mContext = vContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The row count is the current size of the shared list, or 0 if the list is null.
            if (vListData != null) {
                return vListData.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (vListData == null) {
                return convertView;
            }
            ViewHolder holder = null;
            // A new row inflates item_poolminer and stores its five TextViews in a holder kept as
            // the view's tag; a recycled row reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_poolminer, null);
                holder.txtOne = (TextView) convertView.findViewById(R.id.item_linone);
                holder.code = (TextView) convertView.findViewById(R.id.miner_code);
                holder.stress = (TextView) convertView.findViewById(R.id.miner_stress);
                holder.time = (TextView) convertView.findViewById(R.id.miner_time);
                holder.refuse = (TextView) convertView.findViewById(R.id.miner_refuse);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The separator txtOne is hidden only on the last row. For example, with 3 miners rows
            // 0 and 1 show it and row 2 does not. Both branches set visibility because a recycled
            // row keeps its old state.
            if (position == vListData.size() - 1) {
                holder.txtOne.setVisibility(View.GONE);
            } else {
                holder.txtOne.setVisibility(View.VISIBLE);
            }

            // Concatenating with "" shows a null field as the text "null" instead of failing.
            String code = vListData.get(position).getName() + "";
            String stress = vListData.get(position).getPower24h() + "";
            String time = vListData.get(position).getLastshare() + "";
            String refuse = vListData.get(position).getPro() + "";
            refuse = LktReplaceLkl(refuse);

            holder.code.setText(code + "");
            holder.stress.setText(stress + "");
            holder.time.setText(time + "");
            holder.refuse.setText(refuse + "");

            return convertView;
        }

        public final class ViewHolder {
            public TextView txtOne, code, stress, time, refuse;
        }
    }
}
