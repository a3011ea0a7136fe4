/*
 * Lists the balance history of one coin, one row per record, with pull-to-refresh. The symbol from
 * the launching intent feeds NetJson.BalanceDetaile for the request. The callback refills
 * vListData, which the inner ListAdapter reads directly by position, and then notifies the
 * adapter. onCreate only shows the loading dialog; the fetch runs in onResume, so it repeats
 * whenever the screen returns to the foreground. Each pull-to-refresh shows a new dialog and
 * fetches again, and a scroll listener lets the refresh gesture start only when the surrounding
 * ScrollView is at its top.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import lanlaro.com.bean.BalanceDetailedBean;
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
 * 余额明细
 */
public class ActivityBelieverBalanceDetailed extends BaseActivity {
    private static final String TAG = "ActivityBelieverBalanceDetailed";
    @BindView(R.id.detailedback)
    LinearLayout detailedback;
    @BindView(R.id.detailedlist)
    MyListView detailedlist;
    @BindView(R.id.detailed_swipe)
    SwipeRefreshLayout detailedSwipe;
    @BindView(R.id.detailedscroll)
    ScrollView detailedscroll;
    /*传递过来的,根据类型来调用接口（验证）*/
    String symbol = "";


    /**
     * Shared by the network callback and ListAdapter. It is cleared and refilled in place rather
     * than replaced, so the adapter always reads the same list object.
     */
    private List<BalanceDetailedBean.ResultBean> vListData = new ArrayList();
    private ListAdapter mAdater;

    /**
     * Posts the symbol to the trade-detail endpoint. Both callback paths first stop the swipe
     * spinner and dismiss the loading dialog, so neither the first load nor a pull-to-refresh
     * leaves an indicator running.
     */
    private void getBalanceDetailed() {
        OkhttpUtils.postFromDate(TAG, Ini.kkbtrade_detail, NetJson.BalanceDetaile(symbol), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                detailedSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String s) {
                removeLoading();
                detailedSwipe.setRefreshing(false);
                try {
                    BalanceDetailedBean balanceDetailedBean = new Gson().fromJson(s, BalanceDetailedBean.class);
                    if (null != balanceDetailedBean) {
                        // On success the old rows are dropped before the new ones are added. On an
                        // error code or bad JSON the list is left untouched, so the previous rows
                        // stay on screen.
                        if (balanceDetailedBean.getErrno().equals("0")) {
                            if (vListData != null) {
                                vListData.clear();
                            }
                            vListData.addAll(balanceDetailedBean.getResult());
                            // An empty result leaves the list empty and also shows the no-data
                            // tip.
                            if (vListData == null || vListData.size() == 0) {
                                showTips(getString(R.string.app_null));
                            }
                        } else {
                            httpStatus(balanceDetailedBean.getErrno(), balanceDetailedBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every parsed response, successful or not, so the ListView redraws
                // from whatever vListData now holds.
                mAdater.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the list, refresh colours and listeners once. It needs bound views, which is why
     * onCreate calls it after ButterKnife.bind.
     */
    private void initView() {
        detailedlist.setDividerHeight(0);
        detailedlist.setFocusable(false);
        setListAdapter();
        detailedSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        detailedSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // Each refresh shows a new loading dialog, which getBalanceDetailed's callback
                // later dismisses.
                mLoading = new LoadingDialog(ActivityBelieverBalanceDetailed.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.loading) + "");
                mLoading.show();
                getBalanceDetailed();
            }
        });
        detailedscroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is enabled only while the ScrollView sits at scrollY 0. Once it has
                // scrolled down, a downward drag scrolls back up instead of starting a refresh.
                detailedSwipe.setEnabled(detailedscroll.getScrollY() == 0);
            }
        });
        detailedscroll.smoothScrollTo(0, 20);
    }


    /**
     * 重新刷新本地视图
     */
    private void setListAdapter() {
        // Creates the adapter on the first call and reuses it afterwards. In both branches it is
        // attached to detailedlist.
        if (mAdater == null) {
            mAdater = new ListAdapter(ActivityBelieverBalanceDetailed.this);
            detailedlist.setAdapter(mAdater);
        } else {
            detailedlist.setAdapter(mAdater);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("symbol")) {
            this.symbol = extras.getString("symbol");
        }
        setContentView(R.layout.activity_believerbalancedetailed);
        ButterKnife.bind(this);
        initView();
        // The dialog is shown here, but the request that dismisses it is made in onResume, which
        // the activity lifecycle runs after onCreate.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading) + "");
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the history each time the user comes back
        // to this screen.
        getBalanceDetailed();
    }

    @OnClick(R.id.detailedback)
    public void onViewClicked() {
        finish();
    }

    /**
     * Declared as an inner class so it can read vListData and symbol from the activity directly
     * and use the activity's getString and getResources.
     */
    public class ListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The row count comes straight from vListData. getItem and getItemId return fixed
            // values, so rows are looked up by position inside getView.
            return vListData != null ? vListData.size() : 0;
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
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_balancedetailed, null);
                holder.type = convertView.findViewById(R.id.detailedtype);
                holder.numb = convertView.findViewById(R.id.detailednum);
                holder.numbsyl = convertView.findViewById(R.id.detailedsyl);
                holder.time = convertView.findViewById(R.id.detailedtime);
                holder.balance = convertView.findViewById(R.id.detailedbalance);
                holder.balancesyl = convertView.findViewById(R.id.detailedbalancesyl);
                holder.tv_line = convertView.findViewById(R.id.tv_line);
                holder.tv_lin = convertView.findViewById(R.id.tv_lin);
                holder.iv_state = convertView.findViewById(R.id.iv_state);
                holder.tv_number = convertView.findViewById(R.id.tv_number);
                holder.tv_state = convertView.findViewById(R.id.tv_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are recycled, so the divider views shown for type "1" are hidden again and the
            // order number is cleared before each bind.
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_lin.setVisibility(View.GONE);
            holder.tv_number.setText("");
            // Each type code maps to a label and a colour: for example "3" shows the sellout
            // string in txtred, and "4" shows miningprofit in txtlv. Any code not listed,
            // including an empty one, gets the unknown label in txtred. Only type "1" shows the
            // divider, order number and state views.
            String type = "" + vListData.get(position).getType();
            String types = "";
            if (type.equals("0")) {
                types = getString(R.string.delimit);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("1")) {
                types = getString(R.string.drawout);
                holder.type.setTextColor(getResources().getColor(R.color.txtred));
                holder.tv_line.setVisibility(View.VISIBLE);
                holder.tv_lin.setVisibility(View.VISIBLE);
                String txstate = "" + vListData.get(position).getTxstate();
                String txno = "" + vListData.get(position).getTxno();
                // The order number appears only when txno is neither empty nor "0". Otherwise the
                // text cleared above stays empty.
                if (!txno.equals("") && !txno.equals("0")) {
                    holder.tv_number.setText(getString(R.string.order_no1) + " " + txno);
                }
                // txstate "0" and "2" share the waiting icon but show different text. "1" shows
                // the finish icon and confirmed text, and any other value shows the fail icon and
                // failed text.
                if (txstate.equals("0")) {//等待
                    holder.iv_state.setImageResource(R.mipmap.order_wait);
                    holder.tv_state.setText("" + getString(R.string.order_pending));
                } else if (txstate.equals("1")) {//完成
                    holder.iv_state.setImageResource(R.mipmap.order_finish);
                    holder.tv_state.setText("" + getString(R.string.order_confirmed));
                } else if (txstate.equals("2")) {//交易中
                    holder.iv_state.setImageResource(R.mipmap.order_wait);
                    holder.tv_state.setText("" + getString(R.string.transactioning));
                } else {
                    holder.iv_state.setImageResource(R.mipmap.order_fail);
                    holder.tv_state.setText("" + getString(R.string.order_failed));
                }
            } else if (type.equals("2")) {
                types = getString(R.string.purchase);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("3")) {
                types = getString(R.string.sellout);
                holder.type.setTextColor(getResources().getColor(R.color.txtred));
            } else if (type.equals("4")) {
                types = getString(R.string.miningprofit);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("5")) {
                types = getString(R.string.intohigh);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("6")) {
                types = getString(R.string.outhigh);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("7")) {
                types = getString(R.string.hftprofit);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("8")) {
                types = getString(R.string.insideout);
                holder.type.setTextColor(getResources().getColor(R.color.txtred));
            } else if (type.equals("9")) {
                types = getString(R.string.insideinto);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else if (type.equals("10")) {
                types = getString(R.string.deductprofit);
                holder.type.setTextColor(getResources().getColor(R.color.txtred));
            } else if (type.equals("20")) {
                types = getString(R.string.cashfailed);
                holder.type.setTextColor(getResources().getColor(R.color.txtlv));
            } else {
                types = getString(R.string.unknown);
                holder.type.setTextColor(getResources().getColor(R.color.txtred));
            }
            // ret is shown as the change amount and actualvalue as the balance, both passed
            // through Function.cleanZero. The unit label on every row is the screen's symbol, not
            // a field of the record.
            String number = "" + vListData.get(position).getRet();
            String time = "" + vListData.get(position).getCreatetime();
            String balance = "" + vListData.get(position).getActualvalue();
            holder.type.setText(types + "");
            holder.numb.setText("" + Function.cleanZero(number));
            holder.numbsyl.setText("" + symbol);
            holder.time.setText(time + "");
            holder.balance.setText("" + Function.cleanZero(balance));
            holder.balancesyl.setText("" + symbol);
            return convertView;
        }

        /**
         * Holds the row's views, found once at inflation and stored as the view tag, so recycled
         * rows skip the findViewById lookups.
         */
        public final class ViewHolder {
            public TextView type, numb, numbsyl, time, balance, balancesyl, tv_line, tv_number, tv_state;
            public LinearLayout tv_lin;
            public ImageView iv_state;
        }
    }
}
