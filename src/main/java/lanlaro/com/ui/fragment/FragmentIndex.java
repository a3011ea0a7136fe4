/*
 * Drives the home screen: it shows the yearly/total profit figures, miner counts, a coin list and
 * a circular hash-rate menu, and it checks for app updates and new announcements. Each onResume,
 * and each pull-to-refresh, calls getVersion; whether that call succeeds or fails, it then calls
 * getHomeData, which fills the labels, the list data read by ListAdapter, and the arrays the
 * circle menu draws. getNewNotify runs alongside and pops up the newest announcement. When an
 * update is accepted, DownAPKService downloads the APK and reports back through the DownApk
 * callbacks, which update one shared progress dialog and finally open the installer.
 */
package lanlaro.com.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Contacts;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.NewNotifyBean;
import lanlaro.com.beancgi.IndexBean;
import lanlaro.com.beancgi.VersionBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.service.DownAPKService;
import lanlaro.com.ui.home.ActivityHomeProfit;
import lanlaro.com.ui.my.ActivityMessage;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.FileUtil;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.PackageUtil;
import lanlaro.com.view.AnnouncementPopupWindow;
import lanlaro.com.view.CircleMenuLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首页
 */

public class FragmentIndex extends BasicFragment implements DownAPKService.DownApk {
    private static final String TAG = "FragmentIndex";
    private ImageView imgMore;
    private SwipeRefreshLayout poolSwipe;
    private ListView homeList;
    private TextView profitday, tvcontract, profitall, mineryes, minerno;
    private LinearLayout profitdayLin, profitallLin;
    private ScrollView scrollview;
    /**
     * Rows shown by ListAdapter; the adapter reads this field directly, so getHomeData refills it
     * in place and then calls notifyDataSetChanged.
     */
    private List<IndexBean.ResultBean.HftBean> vListData = new ArrayList<>();
    private ListAdapter mAdater;
    private CircleMenuLayout mCircleMenuLayout;
    /**
     * Default circle-menu labels, paired by index with mItemImgs; they are shown until a home-data
     * response carries a non-empty power list.
     */
    private String[] mItemTexts = new String[]{"0G", "0kh", "0M", "0M", "0M", "0G", "0hash", "0sol"};
    private int[] mItemImgs = new int[]{R.mipmap.pool_brust, R.mipmap.home_byc, R.mipmap.home_etc,
            R.mipmap.home_eth, R.mipmap.home_lkt, R.mipmap.pool_storj, R.mipmap.home_xmr, R.mipmap.home_zec};

    /**
     * Remote icon URLs for the circle menu, index-aligned with mItemTexts; it stays null until
     * setData fills it, and is null on the first draw in initView.
     */
    private String[] mItemImgUrl;

    @Override
    public int setLayoutView() {
        return R.layout.fragment_index;
    }

    @Override
    public void initView(View inflate) {
        poolSwipe = inflate.findViewById(R.id.home_swipe);
        scrollview = inflate.findViewById(R.id.scrollview);
        profitday = inflate.findViewById(R.id.profitday);
        profitdayLin = inflate.findViewById(R.id.profitdaylin);
        profitdayLin.setOnClickListener(new isClicks());
        profitall = inflate.findViewById(R.id.profitall);
        tvcontract = inflate.findViewById(R.id.tv_contract);
        profitallLin = inflate.findViewById(R.id.profitalllin);
        profitallLin.setOnClickListener(new isClicks());
        mineryes = inflate.findViewById(R.id.mineryes);
        minerno = inflate.findViewById(R.id.minerno);

        imgMore = inflate.findViewById(R.id.img_more);
        homeList = inflate.findViewById(R.id.home_list);
        homeList.setDividerHeight(0);
        homeList.setFocusable(false);
        // Binding the adapter here means the list is attached before any data arrives; getCount
        // returns 0 until vListData is filled.
        setListAdapter();


        poolSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // A pull-to-refresh restarts the whole chain: version check first, then home data from
        // inside its callbacks.
        poolSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getVersion();
            }
        });

        // The swipe gesture is enabled only while the scroll view is at the very top, so dragging
        // down inside scrolled content scrolls it instead of starting a refresh.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                poolSwipe.setEnabled(scrollview.getScrollY() == 0);
            }
        });
        scrollview.smoothScrollTo(0, 20);


        mCircleMenuLayout = inflate.findViewById(R.id.id_menulayout);
        // The first draw uses the default texts and icons with a null URL array; the menu is drawn
        // again after every home-data response.
        mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);
    }


    ///////监听切换到这个页面没有呢
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    ///////监听是否当前页面在最前面
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Super is not called here, so nothing is added to outState by this fragment or its parent
     * classes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean isResume = true;

    @Override
    public void onResume() {
        super.onResume();

        // Both requests fire on every resume, including returning from another screen, so the
        // announcement popup can show again each time there is a result.
        getVersion();

        getNewNotify();
    }

    private class isClicks implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            Bundle bundle;
            switch (v.getId()) {
                // Both rows open the same screen; only the "type" extra differs (1 for the
                // yesterday figure, 0 for the total), with an empty "code".
                case R.id.profitdaylin://昨日收益
                    intent = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("code", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
                case R.id.profitalllin://总估值
                    intent = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("code", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
            }
        }
    }

    /**
     * /////主页数据
     */
    private void getHomeData() {
        // Posts the index request built by NetJson.getIndex. It is only called from getVersion's
        // callbacks, so home data always loads after the version check has ended.
        OkhttpUtils.postFromDate("FragmentIndex_HomeData", Ini.kkbindex, NetJson.getIndex(), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Leaves early if the fragment is no longer attached, since getString and the
                // views need a live fragment.
                if (!isAdded()) {
                    return;
                }
                poolSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);
            }

            @Override
            public void onResponse(String response) {
                LogCat.w(TAG, "主页数据:" + response);
                poolSwipe.setRefreshing(false);
                try {
                    IndexBean bean = new Gson().fromJson(response, IndexBean.class);
                    if (bean != null) {
                        // Only errno "0" counts as success; any other code is passed with its
                        // message to httpStatus, and the list and labels keep their previous
                        // contents.
                        if (bean.getErrno().equals("0")) {
                            if (vListData != null) {
                                // The list is cleared only on success, so a failed or unparseable
                                // response keeps showing the last good rows.
                                vListData.clear();
                            }

                            LogCat.w(TAG, "昨日估值:" + bean.getResult().getYespro());

                            profitday.setText("¥ " + Function.cleanZero("" + bean.getResult().getYespro()));
                            tvcontract.setText("" + Function.cleanZero("" + bean.getResult().getConCount()));
                            mineryes.setText("" + Function.cleanZero("" + bean.getResult().getValidCount()));
                            minerno.setText("" + Function.cleanZero("" + bean.getResult().getInvalidCount()));
                            vListData.addAll(bean.getResult().getHft());

                            // With no power list, the circle menu keeps its previous arrays,
                            // either the defaults or the last values from setData.
                            if (bean.getResult().getPower() != null) {
                                setData(bean.getResult().getPower());
                            }

                        } else {
                            httpStatus(bean.getErrno(), bean.getErr_msg());
                        }

                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs on every outcome of the response, including parse errors, so the list and
                // menu always redraw from the current state.
                mAdater.notifyDataSetChanged();
                mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);
            }
        });
    }

    /**
     * 设置算力数据
     */
    private void setData(List<IndexBean.ResultBean.PowerBean> list) {
        if (list != null && list.size() != 0) {
            mItemTexts = null;
            mItemImgs = null;
            mItemImgUrl = null;
            mItemTexts = new String[list.size()];
            mItemImgs = new int[list.size()];
            mItemImgUrl = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // 0 is kept as the icon for unknown coin names; the remote URL in mItemImgUrl is
                // stored for every entry regardless.
                int icon = 0;
                if (list.get(i).getNn().toUpperCase().equals("LKL") || list.get(i).getNn().toUpperCase().equals("LKT")) {
                    icon = R.mipmap.home_lkt;
                } else if (list.get(i).getNn().toUpperCase().equals("BYC")) {
                    icon = R.mipmap.home_byc;
                } else if (list.get(i).getNn().toUpperCase().equals("ETH")) {
                    icon = R.mipmap.home_eth;
                } else if (list.get(i).getNn().toUpperCase().equals("ETC")) {
                    icon = R.mipmap.home_etc;
                } else if (list.get(i).getNn().toUpperCase().equals("ZEC")) {
                    icon = R.mipmap.home_zec;
                } else if (list.get(i).getNn().toUpperCase().equals("XMR")) {
                    icon = R.mipmap.home_xmr;
                } else if (list.get(i).getNn().toUpperCase().equals("BURST")) {
                    icon = R.mipmap.pool_brust;
                } else if (list.get(i).getNn().toUpperCase().equals("STORJ")) {
                    icon = R.mipmap.pool_storj;
                }

                // Prefixing with "" turns a null value into the text "null" instead of storing
                // null in the array.
                mItemTexts[i] = "" + list.get(i).getPp();
                mItemImgs[i] = icon;
                mItemImgUrl[i] = "" + list.get(i).getPic();
            }
        }
    }

    /**
     * Reuses the existing adapter if one was already made, so the list keeps the same adapter
     * instance across view re-creation.
     */
    private void setListAdapter() {
        if (mAdater == null) {
            mAdater = new ListAdapter(getActivity());
            homeList.setAdapter(mAdater);
        } else {
            homeList.setAdapter(mAdater);
        }
    }

    /**
     * 首页列表的适配器
     */
    public class ListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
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

        /**
         * Builds or reuses the row view, then fills it with the coin symbol, amount, value, change
         * ratio and icon of the entry at position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (vListData == null) {
                return convertView;
            }
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the row's root layout parameters from the XML
                // are not applied against the ListView.
                convertView = mInflater.inflate(R.layout.item_home, null);

                holder.vLin_main = convertView.findViewById(R.id.home_lin);
                holder.img = convertView.findViewById(R.id.home_img);
                holder.symbol = convertView.findViewById(R.id.home_symbol);
                holder.number = convertView.findViewById(R.id.home_number);
                holder.hftval = convertView.findViewById(R.id.home_hftval);
                holder.ratio = convertView.findViewById(R.id.home_ratio);
                // The holder rides on the view's tag, which is how the else branch finds the child
                // views of a recycled row.
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String symbol = "" + vListData.get(position).getType();
            String amount = "" + Function.cleanZero(vListData.get(position).getAmount());
            String hftValue = "" + Function.cleanZero(vListData.get(position).getHftValue());
            String floatX = "" + vListData.get(position).getFloatX();
            String imgUrl = "" + vListData.get(position).getPic();
            try {

                // Glide's memory cache is cleared and disk caching is turned off, so each row icon
                // is fetched again from the network each time it is drawn; a failed load shows the
                // imgerr image.
                Glide.get(getActivity()).clearMemory();
                DrawableTypeRequest<String> request = Glide.with(getActivity()).load("" + imgUrl);
                request.error(R.mipmap.imgerr);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.symbol.setText("" + symbol);
            // Amount and value are both suffixed with the symbol, for example an amount "1.5" with
            // type "ETH" shows "1.5 ETH".
            holder.number.setText(amount + " " + symbol);
            holder.hftval.setText(hftValue + " " + symbol);
            holder.ratio.setText("" + floatX);
            // The colour choice rests only on a minus sign in the text: "-2.5" gets txtlv, while
            // "2.5" or an empty value gets txtred.
            if (floatX.indexOf("-") != -1) {
                holder.ratio.setTextColor(getResources().getColor(R.color.txtlv));
            } else {
                holder.ratio.setTextColor(getResources().getColor(R.color.txtred));
            }

            return convertView;
        }

        //内部类
        public final class ViewHolder {
            public ImageView img;
            public TextView symbol;
            public TextView number;
            public TextView hftval;
            public TextView ratio;
            public LinearLayout vLin_main;
        }
    }

    /**
     * /////获取最新消息
     */
    private void getNewNotify() {
        Map map = new HashMap();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("lang", UserCache.getLang());
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());
        map.put("phone", "" + UserCache.getPhone());

        OkhttpUtils.postFromDate("FragmentIndex_NewNotify", Ini.newNotify, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                LogCat.w(TAG, "新公告:" + response);

                NewNotifyBean bean;
                try {
                    bean = new Gson().fromJson(response, NewNotifyBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getErrno().equals("0")) {
                        if (bean.getResult().size() > 0) {
                            String title = bean.getResult().get(0).getTitle();
                            String content = bean.getResult().get(0).getContent();
                            String date = bean.getResult().get(0).getDate();
                            // The popup receives seeDetails, so its details action opens
                            // ActivityMessage.
                            AnnouncementPopupWindow mPopW = new AnnouncementPopupWindow(getActivity(), title, content, date, seeDetails);
                            mPopW.showAtLocation(poolSwipe, Gravity.CENTER, 0, 0);
                        }

                    }
                }
            }
        });
    }

    /**
     * 查看最新公告详情
     */
    private AnnouncementPopupWindow.ISeeDetails seeDetails = new AnnouncementPopupWindow.ISeeDetails() {

        @Override
        public void seeDetails() {
            LogCat.w(TAG, "查看详情");
            Intent intent = new Intent(getContext(), ActivityMessage.class);
            startActivity(intent);
        }
    };

    /**
     * The single download-progress dialog shared by the update click handler, downLoading and
     * removeAppLoading; null means no dialog is showing.
     */
    LoadingDialog appLoading = null;

    /**
     * Checks the server for a newer app build. Both callbacks first stop the refresh spinner,
     * dismiss every loading dialog and start getHomeData, so the home data loads whatever the
     * version result is.
     */
    private void getVersion() {
        Map map = new HashMap();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("lang", UserCache.getLang());
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());

        OkhttpUtils.postFromDate("FragmentIndex_Version", Ini.version, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

                poolSwipe.setRefreshing(false);
                removeLoading();
                removeAppLoading();
                AlertDialog.removeLoading();
                getHomeData();
            }

            @Override
            public void onResponse(String response) {
                poolSwipe.setRefreshing(false);
                removeLoading();
                AlertDialog.removeLoading();
                removeAppLoading();
                getHomeData();
                try {
                    VersionBean bean = new Gson().fromJson(response, VersionBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            // An empty URL or empty version code means no update is offered and
                            // nothing else happens.
                            if (bean.getResult().getUrl().equals("") || bean.getResult().getUrl().length() == 0
                                    || bean.getResult().getVersionCode().equals("") || bean.getResult().getVersionCode().length()
                                    == 0) {
                                //什么也不做
                            } else {
                                // The URL is saved before the versions are compared, so it is kept
                                // even when no update is needed; the download and onDownFinsh both
                                // read it from here.
                                Contacts.isUpdateUrl = bean.getResult().getUrl();
                                //更新app
                                int versionCode = Integer.parseInt(bean.getResult().getVersionCode());
                                int curVersionCode = PackageUtil.getVersionCode(MyApplication.getContext());
                                // The update dialog is shown only for a strictly higher code: a
                                // server code "12" against installed 11 shows it, while 11 against
                                // 11 does not.
                                if (versionCode > curVersionCode) {
                                    new AlertDialog(getActivity()).builder()
                                            .setCancelable(false)
                                            .setTitle(getString(R.string.reminder))
                                            .setMsg(getString(R.string.haveversionupdate))
                                            .setPositiveButton(getString(R.string.nowupdate), new View
                                                    .OnClickListener() {
                                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                @Override
                                                public void onClick(final View v) {
                                                    // From Android M on, write access to external
                                                    // storage is a runtime permission; if it is not
                                                    // granted, the request is made and the click returns
                                                    // without starting the download.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                        String[] permissions = new String[]{Manifest.permission
                                                                .WRITE_EXTERNAL_STORAGE};
                                                        for (String str : permissions) {
                                                            if (getActivity().checkSelfPermission(str) != PackageManager
                                                                    .PERMISSION_GRANTED) {
                                                                getActivity().requestPermissions(permissions, 101);
                                                                return;
                                                            }
                                                        }
                                                    }

                                                    // The download only starts when external storage is
                                                    // mounted, since onDownFinsh reads the APK from
                                                    // there.
                                                    if (Environment.getExternalStorageState().equals(android.os
                                                            .Environment.MEDIA_MOUNTED)) {
                                                        // The dialog is shown before the service starts, so
                                                        // downLoading finds it non-null and only updates its
                                                        // message.
                                                        appLoading = new LoadingDialog(getActivity(), R.style.dialog);
                                                        appLoading.setMessage(getString(R.string.downloads));
                                                        appLoading.setCancelable(false);
                                                        appLoading.show();

                                                        Intent intentService = new Intent(getActivity(), DownAPKService
                                                                .class);

                                                        intentService.putExtra("apk_url", Contacts.isUpdateUrl);
                                                        getActivity().startService(intentService);
                                                        // Registers this fragment as the receiver of the
                                                        // service's progress, finish and error callbacks.
                                                        DownAPKService.setDownApk(FragmentIndex.this);
                                                        return;
                                                    } else {
                                                        showTips(getString(R.string.notsdcard));
                                                    }


                                                }
                                            }).show();
                                }
                            }
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.net_err));
                    LogCat.e(TAG, ".................更新接口 解析数据又抛异常..................");
                }
            }
        });
    }

    /**
     * Dismisses the progress dialog and clears the field, so a later downLoading call builds a new
     * one instead of updating a dismissed one.
     */
    private void removeAppLoading() {

        if (null != appLoading) {
            appLoading.dismiss();
            appLoading = null;
        }
    }

    private void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri mUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(context, "com.kkb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//给目标文件临时授权
        } else {
            // setFlags replaces any earlier flags; the new-task flag is set only on this older-API
            // path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mUri = Uri.fromFile(file);
        }
        intent.setDataAndType(mUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onDownFinsh() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();
        LogCat.e(TAG, "onDownFinsh...........下载完成");
        Intent intentService = new Intent(getActivity(), DownAPKService.class);
        getActivity().stopService(intentService);
        File file = new File(Environment.getExternalStorageDirectory() + "/download/" + FileUtil.getNameFromUrl
                (Contacts.isUpdateUrl));
        openFile(file, getActivity());

    }

    @Override
    public void onDownloading(final int progress) {
        downLoading(progress);
    }

    /**
     * 下载中
     */
    public void downLoading(final int progress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (null == appLoading) {
                    appLoading = new LoadingDialog(getActivity(), R.style.dialog);
                    appLoading.setMessage(getString(R.string.downloads) + "\n" + progress + "%");
                    appLoading.setCancelable(false);
                    appLoading.show();
                } else {
                    appLoading.setMessage(getString(R.string.downloads) + "\n" + progress + "%");
                }
            }
        });
    }

    /////下载失败
    @Override
    public void onDownErrors() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();
        showTips(getString(R.string.downloadfailure));
        LogCat.e(TAG, "" + getString(R.string.downloadfailure));
        Intent intentService = new Intent(getActivity(), DownAPKService.class);
        getActivity().stopService(intentService);
    }
}
