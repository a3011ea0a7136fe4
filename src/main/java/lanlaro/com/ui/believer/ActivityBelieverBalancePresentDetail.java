/*
 * Shows a list of balance detail entries for one currency code, passed in through the "ccode"
 * intent extra. Each onResume and each pull-to-refresh posts that code to the server; the response
 * is parsed with Gson into vListData, and ListAdapter renders rows directly from that shared list.
 * A loading dialog is shown before a fetch and removed in both callbacks, together with the
 * refresh spinner. Pull-to-refresh is only possible while the scroll view is at its top.
 */
package lanlaro.com.ui.believer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.BalancePresentDetailBean;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @class describe 明细
 */
public class ActivityBelieverBalancePresentDetail extends BaseActivity {

    /**
     * Used as the log tag and also passed as the first argument of every request made here.
     */
    private static final String TAG = "ActivityBelieverBalancePresentDetail";

    @BindView(R.id.detailedback)
    LinearLayout detailedback;
    @BindView(R.id.detailedlist)
    MyListView detailedlist;
    @BindView(R.id.detailedscroll)
    ScrollView detailedscroll;
    @BindView(R.id.detailed_swipe)
    SwipeRefreshLayout detailedSwipe;

    /**
     * Shared by the adapter and the response callback; each successful response clears and refills
     * it in place, so the adapter always sees the current contents.
     */
    private List<BalancePresentDetailBean.ResultBean> vListData = new ArrayList<>();
    //币种
    String symbol = "";

    /**
     * Sent with every request; stays empty when the "ccode" extra is absent.
     */
    String ccode = "";

    /**
     * Created once by setListAdapter and reused; notified after every response.
     */
    private ListAdapter mAdater;

    /**
     * 基本控件处理
     */
    private void initView() {
        detailedlist.setDividerHeight(0);
        detailedlist.setFocusable(false);
        setListAdapter();

        detailedSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        detailedSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG,"..............onRefresh..............");
                // Each refresh creates a new dialog and stores it in the inherited mLoading, which
                // the request callbacks hide through removeLoading.
                mLoading = new LoadingDialog(ActivityBelieverBalancePresentDetail.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.loading));
                mLoading.show();
                getBalanceDetailed();
            }
        });

        detailedscroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Allows a pull-to-refresh only when scrollY is exactly 0, so dragging down in the
                // middle of the list scrolls the list instead of refreshing it.
                detailedSwipe.setEnabled(detailedscroll.getScrollY() == 0);
            }
        });

        // Starts an animated scroll to y = 20; if the content is tall enough to land there, the
        // listener above keeps refresh disabled until the user scrolls back to the top.
        detailedscroll.smoothScrollTo(0, 20);
    }

    /**
     * 适配器
     */
    private void setListAdapter() {
        // The adapter is built only once, so repeated calls attach the same instance and its link
        // to vListData.
        if (mAdater == null) {
            mAdater = new ListAdapter(ActivityBelieverBalancePresentDetail.this);
            detailedlist.setAdapter(mAdater);
        } else {
            detailedlist.setAdapter(mAdater);
        }
    }

    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Row count follows vListData directly, so it changes as soon as the response callback
            // refills the list.
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            if (vListData == null) {
                return convertView;
            }

            ViewHolder holder = null;
            // A row view is inflated and its six text views are looked up only when nothing can be
            // recycled; recycled rows take their holder from the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_balancepresentdetailed, null);
                holder.type = (TextView) convertView.findViewById(R.id.detailedtype);
                holder.numb = (TextView) convertView.findViewById(R.id.detailednum);
                holder.numbsyl = (TextView) convertView.findViewById(R.id.detailedsyl);
                holder.time = (TextView) convertView.findViewById(R.id.detailedtime);
                holder.balance = (TextView) convertView.findViewById(R.id.detailedbalance);
                holder.balancesyl = (TextView) convertView.findViewById(R.id.detailedbalancesyl);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The colour is set again on every bind, because a recycled row keeps whatever it was
            // last given.
            holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            // Concatenating with "" turns a null getter result into the text "null" instead of
            // throwing.
            String ret = "" + vListData.get(position).getRet();
            String createtime = "" + vListData.get(position).getCreatetime();
            // Values longer than 14 characters lose their last 3; for example a 17-character
            // string is shown as its first 14, and one of 14 or fewer is shown unchanged.
            if (createtime.length() > 14) {
                createtime = createtime.substring(0, createtime.length() - 3);
            }
            String actualvalue = "" + vListData.get(position).getActualvalue();

            // Overwritten on each bind with the row's type, which labels both amounts in that row;
            // afterwards the field holds the type of the row bound last.
            symbol = "" + vListData.get(position).getType();

            // The label is the same fixed string for every row, whatever the row's data.
            holder.type.setText(getString(R.string.miningprofit));
            holder.numb.setText("" + Function.cleanZero(ret));
            holder.numbsyl.setText("" + symbol);
            holder.time.setText("" + createtime);
            holder.balance.setText("" + Function.cleanZero(actualvalue));
            holder.balancesyl.setText("" + symbol);

            return convertView;
        }

        public final class ViewHolder {
            public TextView type;
            public TextView numb;
            public TextView numbsyl;
            public TextView time;
            public TextView balance;
            public TextView balancesyl;
        }
    }

    /**
     * 获取明细
     */
    private void getBalanceDetailed() {
        // Both callbacks hide the loading dialog and stop the refresh spinner first, so neither
        // stays visible whatever the outcome.
        OkhttpUtils.postFromDate(TAG, Ini.kkbtrade_present_detail, NetJson.BalancePresentDetaile(ccode, "0"), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                detailedSwipe.setRefreshing(false);
                LogCat.i(TAG, e.toString());
                // On a network failure only a tip is shown; the list keeps its previous contents.
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String res) {
                LogCat.i(TAG, res.toString());
                removeLoading();
                detailedSwipe.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    BalancePresentDetailBean vBean = gson.fromJson(res, BalancePresentDetailBean.class);
                    if (vBean != null) {
                        // Only errno "0" counts as success; any other code is handed to httpStatus
                        // together with the server's message, and the list is left untouched.
                        if (!vBean.getErrno().equals("0")) {
                            httpStatus(vBean.getErrno(), vBean.getErr_msg());
                        } else {
                            // Clearing and then adding replaces the old rows, so refreshing never
                            // duplicates entries.
                            if (vListData != null) {
                                vListData.clear();
                            }
                            vListData.addAll(vBean.getResult());
                            // A successful but empty result leaves the list empty and shows the
                            // "no data" tip.
                            if (vListData == null || vListData.size() == 0) {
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
                // Runs on every response path, error or not, so the list always redraws from
                // vListData.
                mAdater.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_believer_balance_present_detail);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The code is optional; without the extra the request goes out with an empty code.
        if (extras.containsKey("ccode")) {
            ccode = extras.getString("ccode");
        }

        //基本控件处理
        initView();

        // Shown here because onResume, which runs next, starts the first fetch, and that fetch's
        // callback removes the dialog.
        mLoading = new LoadingDialog(ActivityBelieverBalancePresentDetail.this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list every time the screen comes back into view, not
        // only on first launch.
        getBalanceDetailed();
    }

    @OnClick(R.id.detailedback)
    public void onViewClicked() {
        finish();
    }
}
