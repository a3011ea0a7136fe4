/*
 * Shows one device's details: today's and total earnings, whether the device is working, the
 * chosen algorithms and a list of phone numbers with their share counts. onCreate reads
 * addresscode and symbol from the intent extras, binds the views and calls getDeviceDetails. That
 * method posts to the device-info endpoint and, when errno is "0", refills vData, the labels and
 * the state strings deviceState and poolState. The same fetch runs again on pull-to-refresh, and
 * when a screen opened with request code 1 or 2 returns RESULT_OK with a new symbol. Row taps open
 * the profit, share and on/off screens, or, for the pool row, ask for confirmation and then send
 * the opposite autoflag through setPoolstate.
 */
package lanlaro.com.ui.my;

import android.content.Context;
import android.content.Intent;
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
import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.DeviceDetailsBean;
import lanlaro.com.bean.PoolStateBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.home.ActivityHomeProfit;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的设备-设备详情
 */

public class ActivityDeviceDetails extends BaseActivity {

    private static final String TAG = "ActivityDeviceDetails";

    @BindView(R.id.detailsback)
    LinearLayout detailsback;
    @BindView(R.id.detailstoday)
    TextView detailstoday;
    @BindView(R.id.detailsall)
    TextView detailsall;
    @BindView(R.id.detailssyl)
    TextView detailssyl;
    @BindView(R.id.yestodaylin)
    AutoLinearLayout yestodaylin;
    @BindView(R.id.alllin)
    AutoLinearLayout alllin;
    @BindView(R.id.detailslin)
    AutoLinearLayout detailslin;
    @BindView(R.id.devicestate)
    TextView devicestate;
    @BindView(R.id.devicelin)
    AutoLinearLayout devicelin;
    @BindView(R.id.poolstate)
    TextView poolstate;
    @BindView(R.id.poollin)
    AutoLinearLayout poollin;
    @BindView(R.id.poolimg)
    ImageView poolimg;
    @BindView(R.id.devicestateimg)
    ImageView devicestateimg;
    @BindView(R.id.pooltypelin)
    AutoLinearLayout pooltypelin;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.lin_item)
    AutoLinearLayout linItem;


    /**
     * Created once by setListAdapter. It reads vData directly, so after any change to vData it
     * must be told with notifyDataSetChanged.
     */
    private ListAdapter mAdater;

    /**
     * 地址码
     */
    private String addresscode = "";
    /**
     * 算法
     */
    private String symbol = "";
    /**
     * 列表数据
     */
    private String listData = "";
    /**
     * 选中数据
     */
    private String checkData = "";
    /**
     * 矿池状态
     */
    private String poolState = "";

    /**
     * 设备状态 0矿机已关闭 1-矿机正在工作中
     */
    private String deviceState = "";

    /**
     * Rows in display order, with the current user's entry moved to the front. Callbacks clear and
     * refill this list in place and never replace it, because the adapter reads this same
     * instance.
     */
    private List<DeviceDetailsBean.ResultBean.ConsBean> vData = new ArrayList<>();
    /**
     * Rows in the order the server sent them. They are used only as the source when vData is
     * rebuilt.
     */
    private List<DeviceDetailsBean.ResultBean.ConsBean> vCache = new ArrayList<>();


    /**
     * Sends the token, addresscode and symbol, plus the fixed version, cl and app fields that
     * setPoolstate also sends. The response sets the list, both amounts, deviceState, poolState,
     * the algorithm label, checkData and listData.
     */
    private void getDeviceDetails() {

        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());
        map.put("codenum", "" + addresscode);
        map.put("symbol", "" + symbol);

        // Both callbacks hide the loading dialog and stop the refresh spinner. This clears
        // whichever indicator was showing, whether the load came from onCreate, onActivityResult
        // or a pull.
        OkhttpUtils.postFromDate(TAG, Ini.kkbdevice_info, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                // On a network failure vData is left as it was, so the rows from the last
                // successful load stay on screen.
                linItem.setVisibility((vData.size() == 0 || vData == null) ? View.GONE : View.VISIBLE);
                mAdater.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String str) {
                LogCat.e(TAG, "获取设备详情数据...................." + str);
                removeLoading();
                swipe.setRefreshing(false);
                // The loading dialog and the spinner are cleared first. Only the view updates are
                // skipped once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                try {

                    DeviceDetailsBean deviceDetailsBean = new Gson().fromJson(str, DeviceDetailsBean.class);
                    if (deviceDetailsBean != null) {
                        if (deviceDetailsBean.getErrno().equals("0")) {
                            if (vData != null) {
                                // Both lists are emptied before the refill, so repeated refreshes
                                // do not stack up duplicate rows.
                                vData.clear();
                            }
                            if (vCache != null) {
                                vCache.clear();
                            }
                            vCache.addAll(deviceDetailsBean.getResult().getCons());
                            // the current user's own entry goes first
                            for (int i = 0; i < vCache.size(); i++) {
                                DeviceDetailsBean.ResultBean.ConsBean check = vCache.get(i);

                                if (check.getPhone().equals(""+UserCache.getPhone())){
                                    vData.add(0, vCache.get(i));

                                }else {
                                    // Example: the server sends [A, B, C, D] and C holds the
                                    // user's phone. A and B are appended, C is inserted at 0, and
                                    // D is added at index 3, which is the end, giving [C, A, B,
                                    // D]. Each pass adds exactly one item, so i always equals
                                    // vData's current size and add(i, ...) appends. If several
                                    // entries match, the last one ends up first.
                                    vData.add(i, vCache.get(i));
                                }
                            }
                            detailstoday.setText("\u00a5 " + Function.cleanZero("" + deviceDetailsBean.getResult().getData().getDay()));
                            detailsall.setText("\u00a5 " + Function.cleanZero("" + deviceDetailsBean.getResult().getData().getTotal()));
                            // Both states are kept as the string form of the server values.
                            // updateUi reads only deviceState. poolState is read later by the
                            // pool-row tap and the confirm handler.
                            deviceState = "" + deviceDetailsBean.getResult().getData().getState();
                            poolState = "" + deviceDetailsBean.getResult().getData().getAutoflag();
                            updateUi();


                            // Every info entry whose chose is "0" adds two spaces plus its symbol
                            // passed through LktToLkl. checkData ends up holding the raw symbol of
                            // the last such entry. Example: chosen symbols X then Y give two
                            // labelled parts, and checkData becomes Y.
                            String syls = "";
                            for (int i = 0; i < deviceDetailsBean.getResult().getInfo().size(); i++) {
                                if (deviceDetailsBean.getResult().getInfo().get(i).getChose().equals("0")) {

                                    syls += "  " + LktToLkl("" + deviceDetailsBean.getResult().getInfo().get(i).getSymbol());
                                    checkData = "" + deviceDetailsBean.getResult().getInfo().get(i).getSymbol();

                                }
                            }

                            // When no entry is chosen, the label shows the standing text instead
                            // of being blank.
                            if (syls.trim().length() == 0 || syls.equals("")) {
                                syls = "" + getString(R.string.standing);
                            }
                            detailssyl.setText("" + syls);
                            // listData is set only here, after the rest of the success path, and
                            // the detailslin tap checks it before opening the share screen.
                            listData = "" + str;
                        } else {
                            // A non-zero errno goes to httpStatus with the server's message. The
                            // lists were not cleared on this path, so the old rows remain.
                            httpStatus(deviceDetailsBean.getErrno(), deviceDetailsBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }

                } catch (JsonSyntaxException e) {
                    // On malformed JSON the lists are also left untouched and only the value-error
                    // tip is shown.
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }

                // The list container is hidden when there are no rows. The adapter is notified on
                // every outcome.
                linItem.setVisibility((vData.size() == 0 || vData == null) ? View.GONE : View.VISIBLE);
                mAdater.notifyDataSetChanged();
            }
        });

    }

    /**
     * Must run after ButterKnife.bind, since every view it touches is a bound field.
     */
    private void initView() {
        listview.setDividerHeight(0);
        listview.setFocusable(false);
        setListAdapter();

        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
        );

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // A pull reloads without the loading dialog; the spinner alone shows progress
                // until a callback stops it.
                getDeviceDetails();
            }
        });

        // Pull-to-refresh is enabled only while the ScrollView is at the very top (scrollY 0).
        // Otherwise a downward drag in the middle of the content would start a refresh instead of
        // scrolling.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipe.setEnabled(scroll.getScrollY() == 0);
            }
        });
    }

    /**
     * 填充适配器
     */
    private void setListAdapter() {
        // The adapter is built only once, so vData and its bindings are not replaced when this is
        // called again.
        if (mAdater == null) {
            mAdater = new ListAdapter(ActivityDeviceDetails.this);
            listview.setAdapter(mAdater);
        } else {
            listview.setAdapter(mAdater);
        }
    }

    /**
     * 切换矿池状态
     */
    private void setPoolstate(String autoflag) {

        // Sends autoflag for addresscode. On success, poolState takes the server's autoflag. On
        // failure or an error code, poolState keeps its value.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());
        map.put("codenum", "" + addresscode);
        map.put("autoflag", "" + autoflag);

        // A network failure only hides the dialog and shows a tip, so poolState keeps its old
        // value and the next tap offers the same switch again.
        OkhttpUtils.postFromDate(TAG, Contacts.KBAUTOCHANGE, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String str) {
                LogCat.e(TAG, "切换矿池状态...................." + str);
                removeLoading();
                try {
                    PoolStateBean poolStateBean = new Gson().fromJson(str, PoolStateBean.class);
                    if (poolStateBean != null) {
                        if (poolStateBean.getErrno().equals("0")) {

                            // The new autoflag is stored for the next pool-row tap. updateUi
                            // redraws only the device-state row.
                            poolState = "" + poolStateBean.getResult().getAutoflag();
                            updateUi();

                        } else {
                            httpStatus(poolStateBean.getErrno(), poolStateBean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }

            }
        });
    }

    /**
     * 更新ui
     */
    private void updateUi() {
        // "0" shows the shutdown text and clears the image background with resource 0. Every other
        // value shows the working text and the helpmore image.
        if (deviceState.equals("0")) {//设备状态 0矿机已关闭 1-矿机正在工作中
            devicestate.setText(R.string.shutdown);
            devicestateimg.setBackgroundResource(0);

        } else {
            devicestate.setText(R.string.working);
            devicestateimg.setBackgroundResource(R.mipmap.helpmore);
        }
    }

    /**
     * Inner class with no copy of its own, so it always reflects the activity's current vData.
     * getItem and getItemId return fixed values, so nothing should rely on them.
     */
    public class ListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {

            mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return vData != null ? vData.size() : 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {

            if (vData == null) {
                return convertView;
            }
            // Each row is inflated once with a ViewHolder kept in its tag. Recycled rows only get
            // their text reset.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // The row is inflated with no parent, so the layout_ attributes on the item's root
                // are not applied.
                convertView = mInflater.inflate(R.layout.item_deviceeditdetails, null);
                holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String phone = "" + vData.get(position).getPhone();
            String num = "" + vData.get(position).getCount();
            holder.tvPhone.setText("" + phone);
            // Each row shows the phone number and then the count followed by the share word, for
            // example "3 " plus that word.
            holder.tvNum.setText(num + " " + getString(R.string.share));
            return convertView;
        }

        public final class ViewHolder {
            public TextView tvPhone, tvNum;
        }

    }

    /**
     * Codes 1 and 2 are the ones onViewClicked passes when it opens the share screen and the
     * on/off screen. A RESULT_OK from either replaces symbol and reloads with a loading dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == RESULT_OK) {
                symbol = data.getStringExtra("symbol");
                LogCat.e(TAG, "获取设备详情数据....................onActivityResult............" + symbol);
                mLoading = new LoadingDialog(this, R.style.dialog);
                mLoading.setMessage("" + getString(R.string.loading));
                mLoading.show();
                getDeviceDetails();

            }
        }
    }

    /**
     * Expects an extras bundle on the intent. Either key may be missing, which leaves that field
     * empty for the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("addresscode")) {
            addresscode = bundle.getString("addresscode");
        }
        if (bundle.containsKey("symbol")) {
            symbol = bundle.getString("symbol");
        }
        setContentView(R.layout.activity_devicedetails);
        // Binding has to follow setContentView and come before initView, which uses the bound
        // views right away.
        ButterKnife.bind(this);
        initView();

        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage("" + getString(R.string.loading));
        mLoading.show();
        getDeviceDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This leaves scrollY at 20, so the scroll listener turns pull-to-refresh off until the
        // user scrolls back to the top.
        scroll.smoothScrollTo(0, 20);
    }

    /**
     * Handles the six rows wired in the binding class. The two profit rows differ only in the type
     * extra: 1 for the yesterday row and 0 for the total row.
     */
    @OnClick({R.id.detailsback, R.id.yestodaylin, R.id.alllin, R.id.detailslin, R.id.devicelin, R.id.poollin})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.detailsback:
                finish();
                break;
            case R.id.yestodaylin:
                intent = new Intent(this, ActivityHomeProfit.class);
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                mBundle.putString("code", "" + addresscode);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.alllin:
                intent = new Intent(this, ActivityHomeProfit.class);
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                mBundle.putString("code", "" + addresscode);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.detailslin:
                // listData stays empty until a load succeeds, so the share screen never opens
                // without data to show.
                if (listData.equals("") || listData.length() == 0) {
                    showTips(getString(R.string.value_err));
                    return;
                }

                intent = new Intent(this, ActivityDeviceNumber.class);
                mBundle = new Bundle();
                mBundle.putString("list", listData);
                mBundle.putString("check", checkData);
                mBundle.putString("addresscode", addresscode);
                intent.putExtras(mBundle);
                // Opens the share screen with request code 1, along with the raw list JSON and the
                // last chosen symbol.
                startActivityForResult(intent, 1);
                break;
            case R.id.devicelin:
                // The on/off screen opens only when the device reports "1". In every other state
                // the tap does nothing.
                if (deviceState.equals("1")) {
                    intent = new Intent(this, ActivityDeviceOnOff.class);
                    mBundle = new Bundle();
                    mBundle.putString("addresscode", "" + addresscode);
                    mBundle.putString("symbol", "" + symbol);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 2);
                }

                break;

            case R.id.poollin:
                String poolName = "";

                // The dialog names the pool to switch to from the current poolState: switching1
                // when it is "1", otherwise switching2.
                if (poolState.equals("1")) {

                    poolName = getString(R.string.switching1);
                } else {

                    poolName = getString(R.string.switching2);
                }


                new AlertDialog(this).builder()
                        .setTitle(getString(R.string.poolswitch))
                        .setMsg(getString(R.string.changedmsg1) + poolName + getString(R.string.changedmsg2))
                        .setPositiveButton(getString(R.string.changed), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The flipped poolState is sent as autoflag: "1" becomes "0",
                                // and anything else becomes "1". poolState itself changes only
                                // when the server confirms.
                                mLoading = new LoadingDialog(ActivityDeviceDetails.this, R.style.dialog);
                                mLoading.setMessage("" + getString(R.string.handovering));
                                mLoading.show();
                                setPoolstate(poolState.equals("1") ? "0" : "1");
                            }
                        })
                        .setNegativeButton("" + getString(R.string.cancel2), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
        }
    }

}
