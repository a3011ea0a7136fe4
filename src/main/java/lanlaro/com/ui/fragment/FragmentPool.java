/*
 * Shows mining-pool statistics and two line charts for one coin at a time, chosen from eight by a
 * row of tabs or a drop-down list. Tab taps, list picks, pull-to-refresh, onResume and becoming
 * visible all go through getUrlDate. It restyles the tabs, resets captions and visibility for the
 * coin's layout, then posts one of three requests: one for STORJ, one for BURST, and a shared one
 * for the other six coins. Each reply callback first checks that the coin it was sent for is still
 * selected, then clears the series lists and both charts, fills the text fields from a Gson bean
 * and redraws the charts. The isType index, the six series lists and the popup reference are the
 * state these paths share.
 */
package lanlaro.com.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.PooLBurstBean;
import lanlaro.com.beancgi.PooLStorjBean;
import lanlaro.com.beancgi.PoolLKLBean;
import lanlaro.com.linechart.LineChartShow;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.pool.ActivityPoolMiner;
import lanlaro.com.ui.pool.ActivityPoolProfit;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment whose views are all looked up in initView; every other method that touches a view
 * assumes initView has already run.
 */
public class FragmentPool extends BasicFragment {

    /**
     * Tag passed to OkhttpUtils with each request, and used by the log lines in
     * setUserVisibleHint.
     */
    private static final String TAG = "FragmentPool";

    // 当前选择的币
    private int isType = 0;
    /**
     * Coin names indexed by isType, in the same order as radio1..radio8 and mItemImgs. The names
     * STORJ and BURST (compared in upper case) select their own request, bean and layout. Every
     * other name takes the shared path.
     */
    private String[] typeArr = {"LKL", "BYC", "ETH", "ETC", "ZEC", "XMR", "BURST", "STORJ"};
    /**
     * Drop-down icons, read at the same index as typeArr in ListAdapter.getView, so both arrays
     * must keep the same length and order.
     */
    private int[] mItemImgs = {R.mipmap.pool_lkt,
            R.mipmap.pool_byc,
            R.mipmap.pool_eth,
            R.mipmap.pool_etc,
            R.mipmap.pool_zec,
            R.mipmap.pool_xmr,
            R.mipmap.pool_brust,
            R.mipmap.pool_storj};

    /**
     * Header row that opens the coin popup. The popup is anchored under it, and tableName shows
     * the current coin name.
     */
    LinearLayout tableLin;
    TextView tableName;
    /**
     * Coin tabs: radioN selects index N-1 of typeArr, and updateOradio highlights exactly one of
     * them for isType 0..7.
     */
    TextView radio1;
    TextView radio2;
    TextView radio3;
    TextView radio4;
    TextView radio5;
    TextView radio6;
    TextView radio7;
    TextView radio8;

    ScrollView scrollview;
    /**
     * Pull-to-refresh container, enabled only while scrollview sits at its top edge.
     */
    SwipeRefreshLayout poolSwipe;
    TextView details;

    TextView profit24;//    24收益
    TextView profit24syl;//    24收益来源币
    TextView profitall;//    总收益
    TextView profitallsyl;//    总收益来源币
    /**
     * For STORJ this field shows flow and for BURST the plot value, instead of a hash rate.
     */
    TextView stress24;//    24小时算力值
    TextView stress24syl;//    24小时算力单位
    TextView stress10;//    5/10/30分钟算力值
    TextView stress10syl;//    5/10/30分钟算力单位
    /**
     * For STORJ this shows the online count and minerno shows the Bridge value. For BURST both are
     * blanked.
     */
    TextView mineryes;//    在线矿工数量
    /**
     * Tapping opens the miner list with type 0 (minernoLin uses type 1), except for STORJ and
     * BURST, where the tap is ignored.
     */
    LinearLayout mineryesLin;
    TextView minerno;//    离线矿工数量
    LinearLayout minernoLin;
    TextView contractyes;//    在线合同数量
    TextView contractno;//    离线合同数量
    LineChart stresschart;//    算力图
    LineChart profitchart;//    收益图

    /**
     * Row captions that updateUi rewrites for each coin family.
     */
    TextView poolname0;
    TextView poolname1;
    TextView poolname2;
    TextView poolname3;
    TextView poolname4;
    /**
     * lin3line and poollin3 are shown for every coin except BURST.
     */
    TextView lin3line;
    LinearLayout poollin3;
    /**
     * Shown only for the six coins served by getPoolData.
     */
    LinearLayout poolchart1;
    /**
     * BURST-only block holding plot1, plot2 and deadTime.
     */
    LinearLayout burstlin;
    TextView plot1;
    TextView plot2;
    TextView deadTime;


    /**
     * Series for stresschart: dataX holds the x labels, and data1Y1 and data1Y2 hold the y series,
     * kept index-aligned. Only getPoolData adds to dataX and data1Y1.
     */
    List<String> dataX = new ArrayList<>();
    List<Float> data1Y1 = new ArrayList<>();
    List<Float> data1Y2 = new ArrayList<>();
    /**
     * Series for profitchart. All three reply handlers fill them from the pay list, with data2Y1
     * taking each point's Y2 and data2Y2 its Y1.
     */
    List<String> data2X = new ArrayList<>();
    List<Float> data2Y1 = new ArrayList<>();
    List<Float> data2Y2 = new ArrayList<>();

    /**
     * Null whenever no popup is open, because closeWindow resets it after dismissing.
     */
    private PopupWindow mMoreWindow;// 下拉菜单对象
    ListView poolList;//币种下拉菜单
    /**
     * Created when the popup first opens and reused by every later popup.
     */
    private ListAdapter mAdater;


    @Override
    public int setLayoutView() {
        return R.layout.fragment_pool;
    }

    @Override
    public void initView(View view) {

        // Views are looked up once here and kept in fields. The listeners set below reference
        // them, so these lookups must come first.
        tableLin = (LinearLayout) view.findViewById(R.id.pool_tablelin);
        tableName = (TextView) view.findViewById(R.id.pool_tablename);
        radio1 = (TextView) view.findViewById(R.id.radio1);
        radio2 = (TextView) view.findViewById(R.id.radio2);
        radio3 = (TextView) view.findViewById(R.id.radio3);
        radio4 = (TextView) view.findViewById(R.id.radio4);
        radio5 = (TextView) view.findViewById(R.id.radio5);
        radio6 = (TextView) view.findViewById(R.id.radio6);
        radio7 = (TextView) view.findViewById(R.id.radio7);
        radio8 = (TextView) view.findViewById(R.id.radio8);

        // Each view gets its own isClicks instance. The switch in onClick tells them apart by view
        // id, so the same class also serves the miner rows, details and tableLin below.
        radio1.setOnClickListener(new isClicks());
        radio2.setOnClickListener(new isClicks());
        radio3.setOnClickListener(new isClicks());
        radio4.setOnClickListener(new isClicks());
        radio5.setOnClickListener(new isClicks());
        radio6.setOnClickListener(new isClicks());
        radio7.setOnClickListener(new isClicks());
        radio8.setOnClickListener(new isClicks());

        scrollview = (ScrollView) view.findViewById(R.id.pool_scrollview);
        poolSwipe = (SwipeRefreshLayout) view.findViewById(R.id.pool_swipe);

        profit24 = (TextView) view.findViewById(R.id.poolprofit24);
        profit24syl = (TextView) view.findViewById(R.id.poolprofit24syl);
        profitall = (TextView) view.findViewById(R.id.poolprofitall);
        profitallsyl = (TextView) view.findViewById(R.id.profitallsyl);
        stress24 = (TextView) view.findViewById(R.id.poolstress24);
        stress24syl = (TextView) view.findViewById(R.id.poolstress24syl);
        stress10 = (TextView) view.findViewById(R.id.poolstress15);
        stress10syl = (TextView) view.findViewById(R.id.poolstress15syl);
        mineryes = (TextView) view.findViewById(R.id.poolmineryes);
        mineryesLin = (LinearLayout) view.findViewById(R.id.mineryeslin);
        minerno = (TextView) view.findViewById(R.id.poolminerno);
        minernoLin = (LinearLayout) view.findViewById(R.id.minernolin);
        contractyes = (TextView) view.findViewById(R.id.tv_contractyes);
        contractno = (TextView) view.findViewById(R.id.tv_contractno);
        mineryesLin.setOnClickListener(new isClicks());
        minernoLin.setOnClickListener(new isClicks());

        stresschart = (LineChart) view.findViewById(R.id.stresschart);
        profitchart = (LineChart) view.findViewById(R.id.profitchart);

        details = (TextView) view.findViewById(R.id.pool_details);
        details.setOnClickListener(new isClicks());
        tableLin.setOnClickListener(new isClicks());

        poolname0 = (TextView) view.findViewById(R.id.poolname0);
        poolname1 = (TextView) view.findViewById(R.id.poolname1);
        poolname2 = (TextView) view.findViewById(R.id.poolname2);
        poolname3 = (TextView) view.findViewById(R.id.poolname3);
        poolname4 = (TextView) view.findViewById(R.id.poolname4);
        lin3line = (TextView) view.findViewById(R.id.lin3line);
        poollin3 = (LinearLayout) view.findViewById(R.id.lin3);
        poolchart1 = (LinearLayout) view.findViewById(R.id.poolchart1);

        burstlin = (LinearLayout) view.findViewById(R.id.pool_burstlin);
        plot1 = (TextView) view.findViewById(R.id.pool_plot1);
        plot2 = (TextView) view.findViewById(R.id.pool_plot2);
        deadTime = (TextView) view.findViewById(R.id.pool_deadtime);

        poolSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // Re-requests the current coin without a LoadingDialog. Each reply or failure handler
        // stops the spinner with setRefreshing(false).
        poolSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUrlDate();
            }
        });

        // Pull-to-refresh is enabled only at the very top, so a downward drag inside scrolled
        // content scrolls instead of refreshing. For example, scrollY 0 enables it and scrollY 20
        // disables it.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                poolSwipe.setEnabled(scrollview.getScrollY() == 0);
            }
        });
        // When the content is taller than the view, this leaves it 20 pixels down. Through the
        // listener above, that disables pull-to-refresh until the user scrolls back to the top.
        scrollview.smoothScrollTo(0, 20);
    }

    /**
     * Only defers to the superclass, so being shown or hidden through the fragment manager sends
     * no request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sets the empty-chart text, calls removeLoading for any leftover dialog, and requests the
     * current coin, so data is fetched again each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        stresschart.setNoDataText("" + getString(R.string.app_null));
        profitchart.setNoDataText("" + getString(R.string.app_null));
        removeLoading();
        getUrlDate();
    }

    /**
     * Puts nothing into outState and skips the superclass call. A recreated instance starts again
     * at isType 0 from the field initializer.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Requests the current coin each time the fragment is reported visible. With onResume also
     * fetching, the same coin can be requested by both paths.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见的并且正在显示的
        if (isVisibleToUser) {
            LogCat.e(TAG, ".............................true............................setUserVisibleHint");
            getUrlDate();
        } else {
            LogCat.e(TAG, ".............................false............................setUserVisibleHint");
        }
    }

    /**
     * 监听控件的点击事件
     */
    private class isClicks implements View.OnClickListener {
        /**
         * A tab sets isType, shows a new LoadingDialog in the inherited mLoading, and calls
         * getUrlDate. tableLin opens the popup. details and the miner rows start other activities
         * that carry the coin name.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.radio1:// LKL
                    // The index must match typeArr order: radio1 is 0, and radio8 is 7.
                    isType = 0;
                    // A new dialog is made on every tap. The reply and failure handlers call
                    // removeLoading when the request ends.
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio2:// BYC
                    isType = 1;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio3:// ETH
                    isType = 2;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio4:// ETC
                    isType = 3;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio5:// ZEC
                    isType = 4;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio6:// XMR
                    isType = 5;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio7:// BURST
                    isType = 6;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.radio8:// STORJ
                    isType = 7;
                    mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    getUrlDate();
                    break;
                case R.id.pool_tablelin:
                    openWindow();
                    break;
                case R.id.pool_details:
                    // Passes the coin name under the key "type"; for example, isType 2 sends
                    // "ETH".
                    Intent it = new Intent(getContext(), ActivityPoolProfit.class);
                    Bundle b = new Bundle();
                    b.putString("type", "" + typeArr[isType]);
                    it.putExtras(b);
                    getActivity().startActivity(it);
                    break;
                case R.id.mineryeslin:
                    // These two coins get no miner screen, so the tap returns before any intent is
                    // built.
                    if (typeArr[isType].toUpperCase().equals("STORJ") ||
                            typeArr[isType].toUpperCase().equals("BURST")) {
                        return;
                    }
                    Intent it1 = new Intent(getContext(), ActivityPoolMiner.class);
                    Bundle b1 = new Bundle();
                    // The miner screen receives type 0 for the mineryes row (1 for minerno) and
                    // the coin name under "coin".
                    b1.putInt("type", 0);
                    b1.putString("coin", "" + typeArr[isType]);
                    it1.putExtras(b1);
                    getActivity().startActivity(it1);
                    break;
                case R.id.minernolin:
                    if (typeArr[isType].toUpperCase().equals("STORJ") ||
                            typeArr[isType].toUpperCase().equals("BURST")) {
                        return;
                    }
                    Intent it2 = new Intent(getContext(), ActivityPoolMiner.class);
                    Bundle b2 = new Bundle();
                    b2.putInt("type", 1);
                    b2.putString("coin", "" + typeArr[isType]);
                    it2.putExtras(b2);
                    getActivity().startActivity(it2);
                    break;
            }
        }
    }

    /**
     * Highlights the tab at isType and resets the other seven. setBackgroundResource(0) removes a
     * background; the selected text turns txtlv and the rest txtwrite. Indexes 0 and 6 use
     * left-edge drawables, 5 and 7 right-edge ones, and 1 to 4 the center one. An isType outside
     * 0..7 changes nothing.
     */
    private void updateOradio() {
        if (isType == 0) {
            radio1.setBackgroundResource(R.mipmap.pool_left0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);

            radio1.setTextColor(getResources().getColor(R.color.txtlv));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 1) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(R.mipmap.pool_center0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);

            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtlv));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 2) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(R.mipmap.pool_center0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtlv));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 3) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(R.mipmap.pool_center0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtlv));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 4) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(R.mipmap.pool_center0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtlv));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 5) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(R.mipmap.pool_right0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(0);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtlv));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 6) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(R.mipmap.pool_left1);
            radio8.setBackgroundResource(0);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtlv));
            radio8.setTextColor(getResources().getColor(R.color.txtwrite));

        } else if (isType == 7) {
            radio1.setBackgroundResource(0);
            radio2.setBackgroundResource(0);
            radio3.setBackgroundResource(0);
            radio4.setBackgroundResource(0);
            radio5.setBackgroundResource(0);
            radio6.setBackgroundResource(0);
            radio7.setBackgroundResource(0);
            radio8.setBackgroundResource(R.mipmap.pool_right1);


            radio1.setTextColor(getResources().getColor(R.color.txtwrite));
            radio2.setTextColor(getResources().getColor(R.color.txtwrite));
            radio3.setTextColor(getResources().getColor(R.color.txtwrite));
            radio4.setTextColor(getResources().getColor(R.color.txtwrite));
            radio5.setTextColor(getResources().getColor(R.color.txtwrite));
            radio6.setTextColor(getResources().getColor(R.color.txtwrite));
            radio7.setTextColor(getResources().getColor(R.color.txtwrite));
            radio8.setTextColor(getResources().getColor(R.color.txtlv));

        }
    }

    /**
     * Switches captions and block visibility for the coin family, then blanks the value fields so
     * old numbers don't stay on screen while the new request runs. STORJ shows lin3 and hides the
     * BURST and chart blocks. BURST shows only its own block. The other six show lin3 and the
     * chart block.
     */
    private void updateUi() {
        if (typeArr[isType].toUpperCase().equals("STORJ")) {
            poolname0.setText(R.string.monthly);
            poolname1.setText(R.string.flow);
            poolname2.setText(R.string.space);
            poolname3.setText(R.string.onlinenumber);
            poolname3.setTextColor(getActivity().getResources().getColor(R.color.txthuibai));
            // A literal caption, not a string resource, so it stays the same in every locale.
            poolname4.setText("Bridge");
            poolname4.setTextColor(getActivity().getResources().getColor(R.color.txthuibai));

            lin3line.setVisibility(View.VISIBLE);
            poollin3.setVisibility(View.VISIBLE);
            burstlin.setVisibility(View.GONE);
            poolchart1.setVisibility(View.GONE);

        } else if (typeArr[isType].toUpperCase().equals("BURST")) {

            // poolname3 and poolname4 get no new text in this branch. They keep whatever text an
            // earlier call set, and only their color changes.
            poolname0.setText(R.string.hour24);
            poolname1.setText(R.string.plotnumber);
            poolname2.setText(R.string.capacity);
            poolname3.setTextColor(getActivity().getResources().getColor(R.color.txthuibai));
            poolname4.setTextColor(getActivity().getResources().getColor(R.color.txthuibai));

            lin3line.setVisibility(View.GONE);
            poollin3.setVisibility(View.GONE);
            burstlin.setVisibility(View.VISIBLE);
            poolchart1.setVisibility(View.GONE);
        } else {

            poolname0.setText("" + getString(R.string.hour24));
            poolname1.setText("" + getString(R.string.force24h));
            poolname2.setText("" + getString(R.string.force10m));
            poolname3.setText("" + getString(R.string.minerok));
            poolname3.setTextColor(getActivity().getResources().getColor(R.color.txtlv));
            poolname4.setText("" + getString(R.string.minernot));
            poolname4.setTextColor(getActivity().getResources().getColor(R.color.txtlv));

            lin3line.setVisibility(View.VISIBLE);
            poollin3.setVisibility(View.VISIBLE);
            burstlin.setVisibility(View.GONE);
            poolchart1.setVisibility(View.VISIBLE);
        }

        // contractyes and contractno are not blanked here, so they keep their old values until a
        // reply overwrites them.
        profit24.setText("");
        profit24syl.setText("");
        profitall.setText("");
        profitallsyl.setText("");
        stress24.setText("");
        stress24syl.setText("");
        stress10.setText("");
        stress10syl.setText("");
        mineryes.setText("");
        minerno.setText("");
    }

    /**
     * 请求STORJ网络
     */
    private void getStorj() {
        // A reply that arrives after the user picked another coin is dropped.
        final int type = isType;
        // Posts to Ini.storjpool with a body from NetJson.getPool, built from the coin name after
        // LklToLkt. The reply fills the STORJ fields and the profit series.
        OkhttpUtils.postFromDate(TAG, Ini.storjpool, NetJson.getPool(LklToLkt("" + typeArr[isType])),
                new OkhttpUtils.RequestCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This callback has no isType check, so it runs for any failed request,
                        // including one sent for a coin that is no longer shown.
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        showTips("" + getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(String json) {
                        if (type != isType) {
                            return;
                        }
                        // Clears before filling, so each reply replaces the series instead of
                        // appending to them. The stale check must stay above this line, or a late
                        // reply for an old coin would wipe the current charts.
                        cleanDate();
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        try {
                            // Gson returns null for an empty body, which leads to value_err. A
                            // malformed body throws JsonSyntaxException and lands in the catch
                            // below.
                            PooLStorjBean bean = new Gson().fromJson(json, PooLStorjBean.class);
                            if (bean == null) {
                                showTips("" + getString(R.string.value_err));
                            } else {
                                // Any errno other than "0" goes to httpStatus with the code and
                                // message, and no field or series is filled.
                                if (!bean.getErrno().equals("0")) {
                                    httpStatus("" + bean.getErrno(), bean.getErr_msg());

                                } else {
                                    //    0    正常状态

                                    profit24.setText("" + Function.cleanZero(bean.getResult().getPro24() + ""));
                                    profit24syl.setText("" + typeArr[isType]);
                                    profitall.setText("" + Function.cleanZero(bean.getResult().getProtal() + ""));
                                    profitallsyl.setText("" + typeArr[isType]);
                                    // STORJ reuses the hash-rate fields: stress24 shows flow and
                                    // stress10 shows size, both without a unit. This matches the
                                    // flow and space captions from updateUi.
                                    stress24.setText("" + Function.cleanZero(bean.getResult().getFlow() + ""));
                                    stress24syl.setText("");
                                    stress10.setText("" + Function.cleanZero(bean.getResult().getSize() + ""));
                                    stress10syl.setText("");
                                    // mineryes shows the online count and minerno the Bridge
                                    // value, matching the captions updateUi set for STORJ.
                                    mineryes.setText("" + Function.cleanZero(bean.getResult().getOnline() + ""));
                                    minerno.setText("" + Function.cleanZero(bean.getResult().getBridge() + ""));
                                    contractyes.setText("" + Function.cleanZero(bean.getResult().getConCount() + ""));
                                    contractno.setText("" + Function.cleanZero(bean.getResult().getUnconCount() + ""));

                                    // Each pay point adds one x label and two y values at the same
                                    // index. For example, a point with x 3, y1 2.5 and y2 4
                                    // appends "3" to data2X, 4.0 to data2Y1 and 2.5 to data2Y2.
                                    if (bean.getResult().getPay() != null) {
                                        if (bean.getResult().getPay().size() > 0) {
                                            for (int i = 0; i < bean.getResult().getPay().size(); i++) {
                                                data2X.add("" + bean.getResult().getPay().get(i).getX());
                                                data2Y1.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY2()));
                                                data2Y2.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY1()));
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showTips("" + getString(R.string.value_err));
                        }

                        // Nothing in this handler adds to dataX, so for STORJ the stress chart
                        // always gets the no-data text.
                        if (dataX.size() == 0) {
                            // 没有数据
                            stresschart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(stresschart, dataX, data1Y1, data1Y2, "" + getString(R.string.myforce), true, true);
                        }
                        if (data2X.size() == 0) {
                            // 没有数据
                            profitchart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(profitchart, data2X, data2Y1, data2Y2, "" + getString(R.string.mymoney2), true, false);
                        }
                    }
                });
    }

    /**
     * 请求BURST网络
     */
    private void getBurst() {
        // A reply that arrives after the user picked another coin is dropped.
        final int type = isType;
        // Same flow as getStorj, but posts to Ini.burstpool with the coin name unchanged, and
        // parses a bean that carries plot values instead of flow and bridge.
        OkhttpUtils.postFromDate(TAG, Ini.burstpool, NetJson.getPool("" + typeArr[isType]),
                new OkhttpUtils.RequestCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        showTips("" + getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(String json) {
                        if (type != isType) {
                            return;
                        }
                        cleanDate();
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        try {
                            PooLBurstBean bean = new Gson().fromJson(json, PooLBurstBean.class);
                            if (bean == null) {
                                showTips("" + getString(R.string.value_err));
                            } else {
                                if (!bean.getErrno().equals("0")) {
                                    httpStatus("" + bean.getErrno(), bean.getErr_msg());

                                } else {
                                    //    0    正常状态

                                    profit24.setText("" + Function.cleanZero(bean.getResult().getPro24() + ""));
                                    profit24syl.setText("" + typeArr[isType]);
                                    profitall.setText("" + Function.cleanZero(bean.getResult().getProtal() + ""));
                                    profitallsyl.setText("" + typeArr[isType]);
                                    // stress24 shows the plot value and stress10 the size,
                                    // matching the plotnumber and capacity captions. The miner
                                    // counts are blanked for BURST.
                                    stress24.setText("" + Function.cleanZero(bean.getResult().getPlot() + ""));
                                    stress24syl.setText("");
                                    stress10.setText("" + Function.cleanZero(bean.getResult().getSize() + ""));
                                    stress10syl.setText("");
                                    mineryes.setText("");
                                    minerno.setText("");
                                    // These three fill burstlin, the block updateUi shows only for
                                    // BURST. Each prefix is literal text followed by the raw
                                    // value.
                                    plot1.setText("Plot1: " + bean.getResult().getPlot1());
                                    plot2.setText("Plot2: " + bean.getResult().getPlot2());
                                    deadTime.setText("DeadLine: " + bean.getResult().getDeadline());
                                    contractyes.setText("" + Function.cleanZero(bean.getResult().getConCount() + ""));
                                    contractno.setText("" + Function.cleanZero(bean.getResult().getUnconCount() + ""));

                                    // Same pay-to-series mapping as in getStorj: Y2 goes into
                                    // data2Y1 and Y1 into data2Y2.
                                    if (bean.getResult().getPay() != null) {
                                        if (bean.getResult().getPay().size() > 0) {
                                            for (int i = 0; i < bean.getResult().getPay().size(); i++) {
                                                data2X.add("" + bean.getResult().getPay().get(i).getX());
                                                data2Y1.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY2()));
                                                data2Y2.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY1()));
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showTips("" + getString(R.string.value_err));
                        }

                        // dataX is never filled for BURST either, so the stress chart shows the
                        // no-data text.
                        if (dataX.size() == 0) {
                            // 没有数据
                            stresschart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(stresschart, dataX, data1Y1, data1Y2, "" + getString(R.string.myforce), true, true);
                        }
                        if (data2X.size() == 0) {
                            // 没有数据
                            profitchart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(profitchart, data2X, data2Y1, data2Y2, "" + getString(R.string.mymoney2), true, false);
                        }
                    }
                });
    }

    /**
     * 请求数据网络
     */
    private void getPoolData() {
        // A reply that arrives after the user picked another coin is dropped.
        final int type = isType;
        // Request for the six coins without their own endpoint, posted to Ini.kkbpool. Its reply
        // is the only one that also fills the stress-chart series.
        OkhttpUtils.postFromDate(TAG, Ini.kkbpool, NetJson.getPool("" + typeArr[isType]),
                new OkhttpUtils.RequestCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        showTips("" + getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(String json) {
                        if (type != isType) {
                            return;
                        }
                        // Here the dialog and spinner are stopped before cleanDate, but the stale
                        // check still runs first.
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        cleanDate();
                        try {
                            PoolLKLBean bean = new Gson().fromJson(json, PoolLKLBean.class);
                            if (bean == null) {
                                showTips("" + getString(R.string.value_err));
                            } else {
                                if (!bean.getErrno().equals("0")) {
                                    httpStatus("" + bean.getErrno(), bean.getErr_msg());

                                } else {
                                    //    0    正常状态

                                    profit24.setText("" + Function.cleanZero(bean.getResult().getPro24() + ""));
                                    profit24syl.setText("" + typeArr[isType]);
                                    profitall.setText("" + Function.cleanZero(bean.getResult().getProtal() + ""));
                                    profitallsyl.setText("" + typeArr[isType]);
                                    // stress24 shows power24, and stress10 shows power30 under the
                                    // caption force10m.
                                    stress24.setText("" + Function.cleanZero(bean.getResult().getPower24() + ""));
                                    stress24syl.setText("");
                                    stress10.setText("" + Function.cleanZero(bean.getResult().getPower30() + ""));
                                    stress10syl.setText("");
                                    // The online and offline miner counts come from kkbcount and
                                    // unkkbcount.
                                    mineryes.setText("" + Function.cleanZero(bean.getResult().getKkbcount() + ""));
                                    minerno.setText("" + Function.cleanZero(bean.getResult().getUnkkbcount() + ""));
                                    contractyes.setText("" + Function.cleanZero(bean.getResult().getConCount() + ""));
                                    contractno.setText("" + Function.cleanZero(bean.getResult().getUnconCount() + ""));

                                    // Each power point adds an x label to dataX and its Y to
                                    // data1Y1; this loop adds nothing to data1Y2. For example,
                                    // points (1, 10) and (2, 12) give dataX ["1","2"] and data1Y1
                                    // [10.0, 12.0].
                                    if (bean.getResult().getPower() != null) {
                                        if (bean.getResult().getPower().size() > 0) {
                                            for (int i = 0; i < bean.getResult().getPower().size(); i++) {
                                                dataX.add("" + bean.getResult().getPower().get(i).getX());
                                                data1Y1.add(Float.valueOf("" + bean.getResult().getPower().get(i).getY()));
                                            }
                                        }
                                    }
                                    if (bean.getResult().getPay() != null) {
                                        if (bean.getResult().getPay().size() > 0) {
                                            for (int i = 0; i < bean.getResult().getPay().size(); i++) {
                                                data2X.add("" + bean.getResult().getPay().get(i).getX());
                                                data2Y1.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY2()));
                                                data2Y2.add(Float.valueOf("" + bean.getResult().getPay().get(i).getY1()));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showTips("" + getString(R.string.value_err));
                        }
                        removeLoading();
                        poolSwipe.setRefreshing(false);
                        // A reply with a non-empty power list draws the stress chart. Otherwise,
                        // including error and unparsable replies, cleanDate has left dataX empty
                        // and the no-data text is set.
                        if (dataX.size() == 0) {
                            // 没有数据
                            stresschart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(stresschart, dataX, data1Y1, data1Y2, "" + getString(R.string.myforce), true, true);
                        }
                        if (data2X.size() == 0) {
                            // 没有数据
                            profitchart.setNoDataText("" + getString(R.string.app_null));
                        } else {
                            LineChartShow.setLineChart(profitchart, data2X, data2Y1, data2Y2, "" + getString(R.string.mymoney2), true, false);
                        }
                    }
                });
    }


    /**
     * Dismisses the popup and drops the reference. Later calls then see null and do nothing, which
     * lets getUrlDate call this whether or not a popup is open.
     */
    private void closeWindow() {
        if (mMoreWindow != null) {
            mMoreWindow.dismiss();
            mMoreWindow = null;
        }
    }

    /**
     * 调起更多窗口
     */
    @SuppressLint("WrongConstant")
    private void openWindow() {
        // Closing first means a second tap on tableLin replaces the popup instead of stacking
        // another one on top.
        closeWindow();
        // 创建窗口布局并加载
        LinearLayout ll_popup = (LinearLayout) LayoutInflater
                .from(getActivity()).inflate(R.layout.act_pool_ppw, null);

        // Binds the list before the window is built, so its rows exist when it is shown.
        initWindow(ll_popup);
        // 创建更多窗口
        mMoreWindow = new PopupWindow(ll_popup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, is what lets the outside-touch setting
        // dismiss the popup on older platform versions.
        mMoreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMoreWindow.setFocusable(true);
        mMoreWindow.setOutsideTouchable(true);
        mMoreWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second setSoftInputMode call replaces the first, leaving ADJUST_PAN in effect.
        mMoreWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Shows the popup directly below the header row.
        mMoreWindow.showAsDropDown(tableLin);
    }

    /**
     * 更多窗口布局
     *
     * @param popupLayout
     */
    private void initWindow(LinearLayout popupLayout) {
        // The ListView is new on every popup because the layout is inflated again, so the adapter
        // must be attached each time. Both branches below end with the same setAdapter call.
        poolList = (ListView) popupLayout.findViewById(R.id.pool_ppwlist);
        poolList.setDividerHeight(0);
        poolList.setFocusable(false);
        // getView reads isType each time a row is bound, so a reused adapter still shows the check
        // mark on the current coin without being notified.
        if (mAdater == null) {
            mAdater = new ListAdapter(getActivity());
            poolList.setAdapter(mAdater);
        } else {
            poolList.setAdapter(mAdater);
        }
    }

    /**
     * 请求单个网络
     */
    private void getUrlDate() {
        // Order matters: the popup closes, the tabs, header and captions switch to the new coin,
        // and only then is the request sent. The screen changes at once while the reply is
        // pending.
        closeWindow();
        updateOradio();
        tableName.setText("" + typeArr[isType]);

        updateUi();

        // Dispatch by name: STORJ and BURST each have their own endpoint and bean, and every other
        // name goes to getPoolData. For example, isType 6 gives "BURST" and calls getBurst.
        if (typeArr[isType].toUpperCase().equals("STORJ")) {
            getStorj();
        } else if (typeArr[isType].toUpperCase().equals("BURST")) {
            getBurst();
        } else {
            getPoolData();
        }
    }

    /**
     * Empties the six series lists in place, keeping the same list objects, and clears both
     * charts. The reply handler that follows then fills and draws from an empty state.
     */
    private void cleanDate() {
        if (dataX != null) {
            dataX.clear();
        }
        if (data1Y1 != null) {
            data1Y1.clear();
        }
        if (data1Y2 != null) {
            data1Y2.clear();
        }
        if (data2X != null) {
            data2X.clear();
        }
        if (data2Y1 != null) {
            data2Y1.clear();
        }
        if (data2Y2 != null) {
            data2Y2.clear();
        }

        if (stresschart != null) {
            stresschart.clear();
        }
        if (profitchart != null) {
            profitchart.clear();
        }
    }


    /**
     * 更多窗口适配器
     */
    public class ListAdapter extends BaseAdapter {
        /**
         * Rows for the coin popup, one per typeArr entry. mInflater is built once from the context
         * passed to the constructor.
         */
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // One row per coin name, which is eight with the current typeArr.
            return typeArr != null ? typeArr.length : 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (typeArr == null) {
                return convertView;
            }
            ViewHolder holder = null;
            // Recycling: a new row is inflated and its views are cached in the tag, while a
            // recycled row reuses its cached holder. Every row field below must therefore be set
            // on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_poolppw, null);

                holder.vLin_main = (LinearLayout) convertView.findViewById(R.id.pool_lin);
                holder.imgname = (ImageView) convertView.findViewById(R.id.pool_img);
                holder.txtname = (TextView) convertView.findViewById(R.id.pool_name);
                holder.imgcheck = (ImageView) convertView.findViewById(R.id.pool_check);
                holder.line = (TextView) convertView.findViewById(R.id.pool_line);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txtname.setText("" + typeArr[position]);
            holder.imgname.setImageResource(mItemImgs[position]);
            // Hides the divider under the last row; with eight icons, that is position 7.
            holder.line.setVisibility(position == (mItemImgs.length - 1) ? View.GONE : View.VISIBLE);
            // A checked icon for the coin currently shown and a plain one for the rest, so a
            // recycled row never keeps a stale mark.
            holder.imgcheck.setImageResource(isType == position ? R.mipmap.pool_ischeck : R.mipmap.pool_check);

            // A new listener is set on every bind, so it captures the position of the row it is
            // now showing.
            holder.vLin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking the coin already shown sends no request. The popup just closes.
                    if (isType != position) {
                        // isType must be set before getUrlDate, which reads it for the tabs,
                        // header, layout and request, and also closes this popup.
                        isType = position;
                        mLoading = new LoadingDialog(getActivity(), R.style.dialog);
                        mLoading.setMessage(getString(R.string.loading));
                        mLoading.show();
                        getUrlDate();
                    } else {
                        closeWindow();
                    }
                }
            });
            return convertView;
        }

        /**
         * Cached row views. line is the divider that getView hides on the last row.
         */
        public final class ViewHolder {
            public LinearLayout vLin_main;
            public ImageView imgname;
            public TextView txtname;
            public ImageView imgcheck;
            // 这是viewLine的线条
            public TextView line;
        }
    }
}
