/*
 * Drives a home dashboard that shows daily and total profit, a circular power gauge, used and
 * unused miner counts, a circular menu of per-coin power figures and a list of holdings. Every
 * onResume and every pull-to-refresh first posts a version check, and unless a newer version is
 * offered that check always ends by calling getHomeData. The home-data response fills the views,
 * the shared vListData list and the mItemTexts, mItemImgs and mItemImgUrl arrays from which the
 * circle menu is redrawn. When the user accepts an update, DownAPKService is started and this
 * fragment is registered as its DownApk listener, so its progress, error and finish callbacks
 * drive the shared appLoading dialog, stop the service and open the downloaded package.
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
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.Contacts;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.HomeDataBean;
import lanlaro.com.beancgi.VersionBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.service.DownAPKService;
import lanlaro.com.ui.home.ActivityHomeProfit;
import lanlaro.com.ui.my.ActivityMessageDetails;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.DialogUtils;
import lanlaro.com.utils.FileUtil;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.PackageUtil;
import lanlaro.com.view.CircleMenuLayout;
import lanlaro.com.view.CircleProgressView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements DownAPKService.DownApk so the download service can report progress back; the instance
 * is handed to the service through setDownApk only after the user confirms an update.
 */
public class FragmentHome extends BasicFragment implements DownAPKService.DownApk {

    private static final String TAG = "FragmentHome";

    TextView profitday;
    LinearLayout profitdayLin;

    TextView profitall;
    LinearLayout profitallLin;

    CircleProgressView circlePro;
    TextView mineryes;
    TextView minerno;

    ImageView imgMore;

    ListView homeList;

    /**
     * Shared by getHomeData and ListAdapter; it is cleared and refilled in place rather than
     * replaced, and the adapter reads this field on every call, so the new rows appear after
     * notifyDataSetChanged.
     */
    private List<HomeDataBean.ResultBean.HftBean> vListData = new ArrayList<HomeDataBean.ResultBean.HftBean>();

    SwipeRefreshLayout poolSwipe;
    ScrollView scrollview;

    private CircleMenuLayout mCircleMenuLayout;
    /**
     * Default circle-menu labels used until data arrives; setData replaces this and mItemImgs with
     * arrays sized to the server's power list, so the two stay the same length and are matched by
     * index.
     */
    private String[] mItemTexts = new String[]{"0G", "0kh", "0M", "0M", "0M", "0G", "0hash", "0sol"};
    /**
     * Null until the first successful home-data response, then one image path per hft entry, in
     * the same order as the list rows.
     */
    private String[] mItemImgUrl;
    /**
     * Default icons, index-aligned with the eight default labels in mItemTexts.
     */
    private int[] mItemImgs = new int[]{
            R.mipmap.pool_brust, R.mipmap.home_byc,
            R.mipmap.home_etc, R.mipmap.home_eth, R.mipmap.home_lkt,
            R.mipmap.pool_storj, R.mipmap.home_xmr, R.mipmap.home_zec};

    private ListAdapter mAdater;
    /**
     * The download progress dialog, created either when the update starts or lazily by the first
     * progress tick, and dismissed and set to null by removeAppLoading.
     */
    LoadingDialog appLoading = null;

    private boolean isResume = true;

    @Override
    public int setLayoutView() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {

        poolSwipe = (SwipeRefreshLayout) view.findViewById(R.id.home_swipe);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        profitday = (TextView) view.findViewById(R.id.profitday);
        profitdayLin = (LinearLayout) view.findViewById(R.id.profitdaylin);
        profitdayLin.setOnClickListener(new isClicks());

        profitall = (TextView) view.findViewById(R.id.profitall);
        profitallLin = (LinearLayout) view.findViewById(R.id.profitalllin);
        profitallLin.setOnClickListener(new isClicks());

        circlePro = (CircleProgressView) view.findViewById(R.id.circle_pro);

        mineryes = (TextView) view.findViewById(R.id.mineryes);
        minerno = (TextView) view.findViewById(R.id.minerno);

        imgMore = (ImageView) view.findViewById(R.id.img_more);

        homeList = (ListView) view.findViewById(R.id.home_list);
        homeList.setDividerHeight(0);
        homeList.setFocusable(false);
        // The adapter must exist before any getHomeData callback calls notifyDataSetChanged on
        // mAdater.
        setListAdapter();

        poolSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        poolSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // A refresh restarts the whole chain at the version check, which then loads home
                // data; each callback of both requests stops the spinner.
                getVersion();
            }
        });

        // pull-to-refresh is only enabled while the scroll view is at its top
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                poolSwipe.setEnabled(scrollview.getScrollY() == 0);
            }
        });
        // Scrolls 20 pixels down; if the content is tall enough, the listener above then leaves
        // pull-to-refresh disabled until the user scrolls back to the top.
        scrollview.smoothScrollTo(0, 20);


        mCircleMenuLayout = (CircleMenuLayout) view.findViewById(R.id.id_menulayout);
        // The first draw uses the default labels and icons with a null URL array, before any
        // response.
        mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);


    }

    /**
     * One listener class for both profit rows, dispatching on the view id; both open
     * ActivityHomeProfit with an empty "code" and differ only in "type": 1 for the daily row, 0
     * for the total row.
     */
    private class isClicks implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent it =null;
            Bundle bundle = null;
            switch (v.getId()) {
                case R.id.profitdaylin:
                    it = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("code", "");
                    it.putExtras(bundle);
                    getActivity().startActivity(it);
                    break;

                case R.id.profitalllin:
                    it = new Intent(getContext(), ActivityHomeProfit.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("code", "");
                    it.putExtras(bundle);
                    getActivity().startActivity(it);
                    break;
            }
        }
    }


    /**
     * Renders vListData by position directly; the count is the list size, or 0 when the list is
     * null.
     */
    public class ListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Holds a row's child views in the row's tag so a recycled row skips findViewById.
         */
        public final class ViewHolder {
            public LinearLayout vLin_main;
            public ImageView img;
            public TextView symbol;
            public TextView number;
            public TextView hftval;
            public TextView ratio;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder ;
            if (vListData == null) {
                return convertView;
            } else {
                // A new row is inflated only when the list offers no recycled view; otherwise the
                // holder stored in its tag is reused.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_home, null);
                    holder.vLin_main = (LinearLayout) convertView.findViewById(R.id.home_lin);
                    holder.img = (ImageView) convertView.findViewById(R.id.home_img);
                    holder.symbol = (TextView) convertView.findViewById(R.id.home_symbol);
                    holder.number = (TextView) convertView.findViewById(R.id.home_number);
                    holder.hftval = (TextView) convertView.findViewById(R.id.home_hftval);
                    holder.ratio = (TextView) convertView.findViewById(R.id.home_ratio);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                String value;
                String symbol;
                String hftval;
                String floatx;
                String path;

                // Each value is concatenated with "" before use, so a null object value becomes
                // the text "null" instead of throwing.
                symbol = LktToLkl(vListData.get(position).getName() + "");
                value = Function.cleanZero(vListData.get(position).getValue()) + "";
                hftval = Function.cleanZero(vListData.get(position).getHftval()) + "";
                floatx = vListData.get(position).getFloatX() + "";
                path = vListData.get(position).getPath() + "";
                try {
                    // Glide's memory cache is cleared on every row bind and the disk cache is off,
                    // so each bind fetches the image from path again; a failed load shows
                    // R.mipmap.imgerr, and any exception is caught so one bad row does not stop
                    // rendering.
                    Glide.get(getActivity()).clearMemory();
                    DrawableTypeRequest<String> mRequestBuilder = Glide.with(getActivity()).load(path + "");
                    mRequestBuilder.error(R.mipmap.imgerr);
                    mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    mRequestBuilder
                            .into(holder.img);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.symbol.setText(symbol + "");
                // Amounts carry the symbol as a suffix, for example value 1.5 with symbol X gives
                // "1.5 X".
                holder.number.setText(value + " " + symbol);
                holder.hftval.setText(hftval + " " + symbol);
                holder.ratio.setText(floatx + "");

                // Colour follows the sign: any '-' in the ratio text, such as "-2.3%", picks
                // txtlv; everything else, including "0" or "null", picks txtred.
                if (floatx.indexOf("-") != -1) {
                    holder.ratio.setTextColor(getResources().getColor(R.color.txtlv));
                } else {
                    holder.ratio.setTextColor(getResources().getColor(R.color.txtred));
                }

            }
            return convertView;
        }

    }


    /**
     * Resets the gauge to 0 with a placeholder label before posting, so old values are not shown
     * while loading; both callbacks dismiss all three kinds of loading dialog and stop the refresh
     * spinner.
     */
    private void getHomeData() {

        circlePro.setProgress(0, "0 MH/s", getString(R.string.newdata));

        OkhttpUtils.postFromDate("FragmentHome_HomeData", Contacts.KKBINDEX, NetJson.getIndex(), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                AlertDialog.removeLoading();
                removeAppLoading();
                poolSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                // On failure the menu is redrawn from whatever arrays are held now, either from
                // the last success or the defaults.
                mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);

                circlePro.setProgress(0, "0 MH/s", getString(R.string.againget) + "");
            }

            @Override
            public void onResponse(String Json) {
                poolSwipe.setRefreshing(false);
                removeLoading();
                AlertDialog.removeLoading();
                removeAppLoading();
                try {
                    final HomeDataBean vData = new Gson().fromJson(Json, HomeDataBean.class);
                    if (vData != null) {
                        // Errno "0" means success; any other code goes to httpStatus with the
                        // server's message and resets the gauge.
                        if (vData.getErrno().equals("0")) {
                            if (vListData != null) {
                                vListData.clear();
                            }
                            profitday.setText("\u00a5 " + Function.cleanZero(vData.getResult().getPro24() + ""));
                            profitall.setText("\u00a5 " + Function.cleanZero(vData.getResult().getProTol() + ""));
                            String mpow = vData.getResult().getPower() + "";
                            double power = Double.parseDouble(mpow);
                            // The gauge treats 5000 MH/s as full: above 4999 it clamps to 100,
                            // otherwise the percent is power / 5000 * 100, so a power of 1250
                            // gives 25.
                            if (power > 4999) {
                                circlePro.setProgress(100, mpow + " MH/s", getString(R.string.newforce));
                            } else {
                                double max = 5000;
                                circlePro.setProgress((float) (power / max) * 100, mpow + " MH/s", getString(R.string.newforce));
                            }
                            mineryes.setText(Function.cleanZero(vData.getResult().getUseMiner() + "") + "");
                            minerno.setText(Function.cleanZero(vData.getResult().getUnuseMiner() + "") + "");

                            // Rows are appended in hft order, and mItemImgUrl below is built from
                            // the same list, so index i in both refers to the same entry.
                            vListData.addAll(vData.getResult().getHft());

                            mItemImgUrl = null;
                            mItemImgUrl = new String[vData.getResult().getHft().size()];
                            for (int i = 0; i < vData.getResult().getHft().size(); i++) {
                                mItemImgUrl[i] = "" + vData.getResult().getHft().get(i).getPath();
                            }

                            // The menu arrays are only replaced when powers is present and
                            // non-empty; otherwise the previous labels and icons remain.
                            if (vData.getResult().getPowers() != null) {
                                setData(vData.getResult().getPowers());
                            }

                            // A notice dialog appears when hasNotify is 1 and both nid and notify
                            // are present, so it shows again on every load while the server keeps
                            // reporting it; its button opens ActivityMessageDetails with the nid
                            // as "id" and type "1".
                            if (vData.getResult().getHasNotify() == 1) {
                                if (vData.getResult().getNid() != null && vData.getResult().getNotify() != null) {
                                    DialogUtils builder = new DialogUtils(getActivity()).builder();
                                    builder.setTitle(getString(R.string.message));
                                    builder.setMsg(vData.getResult().getNotify() + "" + "...", true).setCancelable(true);
                                    builder.setFindButton(getString(R.string.lookdetails), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent it = new Intent(getActivity(), ActivityMessageDetails.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", vData.getResult().getNid() + "");
                                            bundle.putString("title", getString(R.string.msgdetails));
                                            bundle.putString("type", "1");
                                            it.putExtras(bundle);
                                            startActivity(it);
                                        }
                                    }).show();
                                }
                            }
                        } else {
                            circlePro.setProgress(0, "0 MH/s", getString(R.string.againget) + "");
                            httpStatus(vData.getErrno(), vData.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                        circlePro.setProgress(0, "0 MH/s", getString(R.string.againget) + "");
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                    circlePro.setProgress(0, "0 MH/s", getString(R.string.againget) + "");
                }

                // Runs after every branch, including parse errors, so the list and the menu always
                // redraw from the current state.
                mAdater.notifyDataSetChanged();
                mCircleMenuLayout.setMenuItemIconsAndTexts(getActivity(), mItemImgs, mItemTexts, mItemImgUrl);
            }
        });

    }

    /**
     * Creates the adapter once and reattaches the same instance on later calls.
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
     * Builds parallel label and icon arrays from the power list, matching names
     * case-insensitively; an unmatched name keeps icon 0. For example, one entry named "eth" with
     * power 12M yields labels ["12M"] and icons [home_eth].
     */
    private void setData(List<HomeDataBean.ResultBean.PowersBean> data) {
        if (data != null && data.size() != 0) {
            mItemTexts = null;
            mItemImgs = null;
            mItemTexts = new String[data.size()];
            mItemImgs = new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                int icon = 0;
                if (data.get(i).getName().toUpperCase().equals("LKT")) {
                    icon = R.mipmap.home_lkt;
                } else if (data.get(i).getName().toUpperCase().equals("BYC")) {
                    icon = R.mipmap.home_byc;
                } else if (data.get(i).getName().toUpperCase().equals("ETH")) {
                    icon = R.mipmap.home_eth;
                } else if (data.get(i).getName().toUpperCase().equals("ETC")) {
                    icon = R.mipmap.home_etc;
                } else if (data.get(i).getName().toUpperCase().equals("ZEC")) {
                    icon = R.mipmap.home_zec;
                } else if (data.get(i).getName().toUpperCase().equals("XMR")) {
                    icon = R.mipmap.home_xmr;
                } else if (data.get(i).getName().toUpperCase().equals("BURST")) {
                    icon = R.mipmap.pool_brust;
                } else if (data.get(i).getName().toUpperCase().equals("STORJ")) {
                    icon = R.mipmap.pool_storj;
                }
                mItemTexts[i] = "" + data.get(i).getPower();
                mItemImgs[i] = icon;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each return to this fragment reruns the version check, which then loads home data.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVersion();
    }

    /**
     * The service calls this with a percentage; downLoading moves the dialog update onto the UI
     * thread.
     */
    @Override
    public void onDownloading(int progress) {
        downLoading(progress);
    }


    /**
     * Posts fixed client fields ("1.1", "app", "android") with the cached language and token.
     * Failure, a blank url or versionCode, a non-zero errno or a parse error all end in
     * getHomeData; only a strictly higher server versionCode shows the non-cancelable update
     * dialog instead.
     */
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1" + "");
        map.put("cl", "app" + "");
        map.put("lang", UserCache.getLang());
        map.put("app", "android" + "");
        map.put("token", UserCache.getToken() + "");

        OkhttpUtils.postFromDate("FragmentHome_Version", Contacts.VERSION, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

                poolSwipe.setRefreshing(false);
                removeLoading();
                removeAppLoading();
                AlertDialog.removeLoading();
                showTips(getString(R.string.net_err));

                getHomeData();
            }

            @Override
            public void onResponse(String Json) {
                poolSwipe.setRefreshing(false);
                removeLoading();
                AlertDialog.removeLoading();
                removeAppLoading();
                try {
                    VersionBean updateAPP = new Gson().fromJson(Json, VersionBean.class);
                    if (updateAPP != null) {
                        if (updateAPP.getErrno().equals("0")) {
                            // A blank url or versionCode means no update is offered, so home data
                            // is loaded and the method returns early.
                            if (updateAPP.getResult().getUrl().equals("") || updateAPP.getResult().getUrl().length() == 0) {
                                getHomeData();
                                return;
                            }
                            if (updateAPP.getResult().getVersionCode().equals("") || updateAPP.getResult().getVersionCode().length() == 0) {
                                getHomeData();
                                return;
                            }
                            // Stored in Contacts because both the service intent below and
                            // onDownFinsh read it, the latter to locate the downloaded file.
                            Contacts.isUpdateUrl = updateAPP.getResult().getUrl() + "";
                            int curVersionCode = PackageUtil.getVersionCode(MyApplication.getContext());
                            // Compares as integers: a server code of "12" against an installed 11
                            // shows the dialog; an equal or lower code loads home data.
                            int versionCode = Integer.parseInt(updateAPP.getResult().getVersionCode());
                            if (versionCode > curVersionCode) {
                                new AlertDialog(getActivity()).builder().setCancelable(false).setTitle(getString(R.string.reminder)).setMsg(getString(R.string.haveversionupdate)).setPositiveButton(getString(R.string.nowupdate), new View.OnClickListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void onClick(View view) {
                                        // On Android M and later the write permission is checked
                                        // at runtime; if it is missing it is requested with code
                                        // 101 and this tap returns without starting the download.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            String[] permissions = new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                            };
                            for (String str : permissions) {
                                if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                    getActivity().requestPermissions(permissions, 101);
                                    return;
                                }
                            }
                        }
                        String status = Environment.getExternalStorageState();
                        // The download only starts when external storage is mounted, since
                        // onDownFinsh looks for the file there.
                        if (status.equals(Environment.MEDIA_MOUNTED)) {
                            appLoading = new LoadingDialog(getActivity(), R.style.dialog);
                            appLoading.setMessage(getString(R.string.downloads));
                            appLoading.setCancelable(false);
                            appLoading.show();
                            Intent downIntent = new Intent(getActivity(), DownAPKService.class);
                            downIntent.putExtra("apk_url", Contacts.isUpdateUrl);
                            getActivity().startService(downIntent);
                            // From here on the service's callbacks reach this fragment.
                            DownAPKService.setDownApk(FragmentHome.this);


                        } else {
                            showTips(getString(R.string.notsdcard));
                        }
                    }
                }).show();
        } else {
        getHomeData();
    }

} else {
        showTips(getString(R.string.value_err));
        getHomeData();
        }
        }

        } catch (JsonSyntaxException e) {
        e.printStackTrace();
        showTips(getString(R.string.net_err));
        LogCat.e(TAG, ".................更新接口 解析数据又抛异常..................");
        getHomeData();
        }
        }
        });

        }


/**
 * Dismisses every dialog, shows a tip and stops the service; home data is not reloaded here.
 */
@Override
public void onDownErrors() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();
        showTips(getString(R.string.downloadfailure));
        LogCat.e(TAG, getString(R.string.downloadfailure));
        Intent onIntent = new Intent(getActivity(), DownAPKService.class);
        getActivity().stopService(onIntent);
        }

@Override
public void onDownFinsh() {
        removeLoading();
        AlertDialog.removeLoading();
        removeAppLoading();
        LogCat.e(TAG, "onDownFinsh...........下载完成");
        Intent onIntent = new Intent(getActivity(), DownAPKService.class);
        getActivity().stopService(onIntent);
        File fileUrl = new File(Environment.getExternalStorageDirectory() + "/download/" + FileUtil.getNameFromUrl(Contacts.isUpdateUrl));
        openFile(fileUrl, getActivity());
        }

   /**
    * The first tick creates the dialog if none exists, for example after removeAppLoading cleared
    * it; later ticks only update the text, so a progress of 40 shows the downloads text, a line
    * break and "40%".
    */
   public void downLoading(final int progress) {
           getActivity().runOnUiThread(new Runnable() {
@Override
public void run() {
            if (appLoading == null) {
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
   /**
    * Opens the file with the package-archive MIME type through ACTION_VIEW in a new task, then
    * kills this app's own process right after the intent is sent, so no code runs after it.
    */
   private void openFile(File file, Context context) {
            Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
        "application/vnd.android.package-archive");
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        }

/**
 * Setting the field to null lets a later downLoading tick create a fresh dialog.
 */
private void removeAppLoading() {
        if (appLoading != null && appLoading instanceof LoadingDialog) {
        appLoading.dismiss();
        appLoading = null;
        }
        }
        }
