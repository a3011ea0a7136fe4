/*
 * Shows the user's asset list and total value from the server, with pull-to-refresh. onCreate
 * binds the views and builds the adapter. onResume and each swipe refresh call getCalculatorData,
 * whose response callback refills vListData and notifies the adapter. The inner adapter reads
 * vListData directly, so that list is the state shared between the network callback and the rows,
 * and the adapter must exist before any response arrives. A ScrollView listener allows the refresh
 * gesture only at the top of the scroll.
 */
package lanlaro.com.ui.my;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.CalcuLatorBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityCalculator extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.totalcny)
    TextView totalcny;
    private static final String TAG = "ActivityCalculator";
    /**
     * Backing list for the adapter. It is cleared and refilled in place rather than replaced, so
     * the adapter, which reads this same reference, sees the new rows after notifyDataSetChanged.
     */
    private List<CalcuLatorBean.ResultBean> vListData = new ArrayList<>();
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Posts the version, cl, app and token fields to the calculator endpoint. Both callbacks stop
     * the loading dialog and the swipe spinner before anything else, so an error reply or an
     * unparsable body still ends the refresh indicator.
     */
    private void getCalculatorData() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", "1.1");//版本号
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbcal_propery, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                LogCat.e(TAG, "资产计算器返回的信息" + response);
                removeLoading();
                swipe.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    CalcuLatorBean calculatorBean = gson.fromJson(response, CalcuLatorBean.class);
                    if (calculatorBean != null) {
                        //正常的返回规定码
                        if (calculatorBean.getErrno().equals("0")) {
                            // Old rows are dropped only on a successful reply. On an error code or
                            // an unparsable body, the previous rows stay on screen.
                            if (vListData != null) {
                                vListData.clear();
                            }
                            // The + "" turns the total into text whatever its type. A null value
                            // would show as the word null.
                            totalcny.setText(calculatorBean.getTotalCny() + "");
                            if (calculatorBean.getResult() != null) {
                                vListData.addAll(calculatorBean.getResult());
                            }
                            // An empty or absent result list still counts as success: the total is
                            // shown, and only a tip reports that there is no data.
                            if (vListData == null || vListData.size() == 0) {
                                showTips(getString(R.string.app_null));
                            }
                        } else {
                            httpStatus(calculatorBean.getErrno(), calculatorBean.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after both the success and the error branches, so the list redraws from
                // whatever vListData now holds. This relies on setListAdapter having created
                // adapterCalculator during onCreate.
                adapterCalculator.notifyDataSetChanged();
            }
        });
    }


    private void initView() {
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getCalculatorData();
            }
        });
        // Swipe refresh is allowed only while the ScrollView sits at scrollY 0. When the view is
        // scrolled down by any amount, a downward drag scrolls the content instead of triggering
        // onRefresh.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipe.setEnabled(scroll.getScrollY() == 0);
            }
        });

        setListAdapter();
    }

    AdapterCalculator adapterCalculator;

    //适配
    private void setListAdapter() {
        // Reuses an existing adapter, so calling this again keeps the same instance that
        // getCalculatorData notifies.
        if (adapterCalculator == null) {
            adapterCalculator = new AdapterCalculator(this);
            listview.setAdapter(adapterCalculator);
        } else {
            listview.setAdapter(adapterCalculator);
        }
    }

    public class AdapterCalculator extends BaseAdapter {
        /**
         * Caches a row's child views in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            ImageView img;
            TextView name;
            TextView number;
            TextView price;
            TextView cny;
        }

        private Context mContext;

        public AdapterCalculator(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return vListData.size();
        }

        @Override
        public Object getItem(int position) {
            return vListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"InflateParams", "ResourceAsColor"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_calculator, null);
                viewHolder.img = (ImageView) convertView.findViewById(R.id.item_img);
                viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
                viewHolder.number = (TextView) convertView.findViewById(R.id.item_number);
                viewHolder.price = (TextView) convertView.findViewById(R.id.item_price);
                viewHolder.cny = (TextView) convertView.findViewById(R.id.item_cny);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each value becomes text through + "", so a null field becomes the literal text null.
            // For example, a missing pic is passed to Glide as the string null, and the row shows
            // R.mipmap.imgerr if that load fails.
            String pic = (vListData.get(position).getPic()) + "";
            String tittle = LktToLkl(vListData.get(position).getName() + "");
            String count = (vListData.get(position).getCount()) + "";
            String cnyPrice = (vListData.get(position).getCnyPrice()) + "";
            String cnvValue = (vListData.get(position).getCnvValue()) + "";
            try {
                // Glide's memory cache is cleared and disk caching is turned off, so each bind
                // requests the image again. Any exception from setting up the load is caught, and
                // the row's text fields are still filled in.
                Glide.get(mContext).clearMemory();
                DrawableTypeRequest<String> builder = Glide.with(mContext).load(pic);
                builder.error(R.mipmap.imgerr);//加载失败
                builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                builder.into(viewHolder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.name.setText(tittle + "");
            viewHolder.number.setText(Function.cleanZero(count)+"");
            viewHolder.price.setText(Function.cleanZero(cnyPrice) + "");
            viewHolder.cny.setText(Function.cleanZero(cnvValue) + "");
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCalculatorData();
        // After requesting data, the view scrolls to y 20. If the content is tall enough to scroll
        // that far, the scroll listener then disables swipe refresh until the user returns to the
        // top.
        scroll.smoothScrollTo(0, 20);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        this.finish();
        application.finishAll();
    }
}
