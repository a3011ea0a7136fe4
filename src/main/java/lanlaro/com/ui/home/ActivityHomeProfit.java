/*
 * Shows the profit list for one of two modes, chosen by the int type (1 for the first radio
 * button, 0 for the second) and, when it is present, filtered by the string code. Both values come
 * from the launching intent. Each resume, radio change and swipe refresh restyles the buttons with
 * updateUi and posts a request with getProfitData. A successful response replaces vListData, which
 * ListAdapter reads directly, and notifyDataSetChanged redraws the rows. The back button closes
 * this screen and, when no code was given, also calls MyApplication.finishAll.
 */
package lanlaro.com.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.HomeProfitBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityHomeProfit extends BaseActivity {

    private static final String TAG = "ActivityHomeProfit";
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.profitlist)
    ListView profitlist;
    @BindView(R.id.profitradio1)
    RadioButton radio1;
    @BindView(R.id.profitradio2)
    RadioButton radio2;
    @BindView(R.id.profitradioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.profit_scrollview)
    ScrollView profitScrollview;
    @BindView(R.id.profit_swipe)
    SwipeRefreshLayout profitSwipe;

    private ListAdapter mAdater;
    /**
     * 1 or 0; sent as the "type" form field and read by updateUi, where any value other than 0
     * gets the same styling as 1.
     */
    private int type = 1;
    /**
     * When empty, no "codenum" field is sent and the back button also calls finishAll.
     */
    private String code = "";
    /**
     * Rows shared with ListAdapter; only onResponse replaces them, and only when errno is "0".
     */
    private List<HomeProfitBean.ResultBean> vListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent carries no extras. Without them, "type" stays 1
        // and "code" stays "".
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey("type")) {
            type = bd.getInt("type");
        }
        if (bd != null && bd.containsKey("code")) {
            code = bd.getString("code");
        }
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // content, and bind must come before initView, which uses the bound fields.
        setContentView(R.layout.activity_homeprofit);
        ButterKnife.bind(this);
        initView();
        // mLoading is inherited; this dialog stays up until a network callback runs removeLoading,
        // which each callback does first.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage("" + getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen restyles the
        // buttons and reloads the list.
        updateUi();
        getProfitData();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        this.finish();
        // True exactly when code is empty: with code "" finishAll is also called, while with "A1"
        // only this activity finishes.
        if (!(code.length() > 0) || code.equals("")) {
            MyApplication.finishAll();
        }
    }

    /**
     * 获取盈利数据
     */
    private void getProfitData() {
        // Form fields are the fixed version, cl and app values, the current type as a string,
        // codenum only when code is non-empty, and the token from UserCache.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("type", "" + type);
        if ((code.length() > 0) && !code.equals("")) {
            map.put("codenum", "" + code);
        }
        map.put("token", "" + UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Ini.kkbpays, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the spinner stops and an error tip shows; vListData keeps its
                // previous rows.
                removeLoading();
                profitSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String json) {
                removeLoading();
                profitSwipe.setRefreshing(false);
                LogCat.e(TAG, "首页-----收益的信息" + json);
                try {
                    // Gson returns null for empty input and throws JsonSyntaxException for
                    // malformed JSON; both end in the value_err tip.
                    HomeProfitBean result = new Gson().fromJson(json, HomeProfitBean.class);
                    if (result != null) {
                        // Errno "0" means success; any other code is passed with its message to
                        // httpStatus, and the old rows stay.
                        if (result.getErrno().equals("0")) {
                            if (vListData != null) {
                                vListData.clear();
                            }
                            // Clear followed by addAll replaces the rows in place, keeping the
                            // same list object the adapter reads.
                            vListData.addAll(result.getResult());
                        } else {
                            httpStatus(result.getErrno(), result.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every response, successful or not; when nothing changed, the list
                // simply redraws the same rows.
                mAdater.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        profitlist.setDividerHeight(0);
        profitlist.setFocusable(false);
        setListAdapter();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                LogCat.e(TAG, ".......................................onCheckedChanged");
                // Each change shows a new loading dialog, held in mLoading, before the request
                // starts; the response callbacks remove it.
                mLoading = new LoadingDialog(ActivityHomeProfit.this, R.style.dialog);
                mLoading.setMessage("" + getString(R.string.loading));
                mLoading.show();

                updateOradio();

            }
        });


        profitSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        profitSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // Reuses the current type and code; either callback stops the spinner.
                getProfitData();
            }
        });
        profitScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Refresh is enabled only at the very top of the scroll view; at scrollY 20 a
                // downward drag scrolls the content instead.
                profitSwipe.setEnabled(profitScrollview.getScrollY() == 0);
            }
        });
        // Starts 20 pixels down, which keeps refresh disabled until the user scrolls back to the
        // top, provided the content is tall enough to scroll.
        profitScrollview.smoothScrollTo(0, 20);
    }

    private void setListAdapter() {
        // Builds the adapter once; later calls attach the same instance.
        if (mAdater == null) {
            mAdater = new ListAdapter(ActivityHomeProfit.this);
            profitlist.setAdapter(mAdater);
        } else {
            profitlist.setAdapter(mAdater);
        }
    }

    private void updateOradio() {
        // Maps the checked id to type: the first button gives 1 and the second gives 0, and
        // anything else, such as -1 when nothing is checked, falls back to 1, matching the
        // default.
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        if (radioButtonId == radio1.getId()) {
            type = 1;
        } else if (radioButtonId == radio2.getId()) {
            type = 0;
        } else {
            type = 1;
        }
        updateUi();
        getProfitData();
    }

    private void updateUi() {
        // Type 0 gives each button one background and text-colour pair; every other value gives
        // them the opposite pair.
        if (type == 0) {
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
    }

    /**
     * ListAdapter
     */
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Zero when the list is null; otherwise the live size of vListData.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (vListData == null) {
                return convertView;
            }
            final ViewHolder holder;

            // A new row inflates item_homeprofit and caches its child views in the tag; a recycled
            // row reads them back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_homeprofit, null);
                holder.vLin_main = (LinearLayout) convertView.findViewById(R.id.home_lin);
                holder.img = (ImageView) convertView.findViewById(R.id.home_img);
                holder.symbol = (TextView) convertView.findViewById(R.id.home_symbol);
                holder.number = (TextView) convertView.findViewById(R.id.home_number);
                holder.ratio = (TextView) convertView.findViewById(R.id.home_ratio);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The name and value pass through LktToLkl, cleanZero and LktReplaceLkl before
            // display; the empty-string prefix turns a null field into the text "null".
            String name = LktToLkl("" + vListData.get(position).getName());
            String number = LktReplaceLkl("" + Function.cleanZero(vListData.get(position).getVv()));
            String picurl = "" + vListData.get(position).getPic();
            try {
                // Clears Glide's whole memory cache and skips the disk cache on every bind, so
                // each bind loads the image from picurl again; a failed load shows imgerr.
                Glide.get(ActivityHomeProfit.this).clearMemory();
                DrawableTypeRequest<String> loadBuild = Glide.with(ActivityHomeProfit.this).load("" + picurl);
                loadBuild.error(R.mipmap.imgerr);
                loadBuild.diskCacheStrategy(DiskCacheStrategy.NONE);
                loadBuild.into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.symbol.setText("" + name);
            holder.number.setText("" + number);

            return convertView;
        }

        /**
         * Stored in each row view's tag; getView fills img, symbol and number.
         */
        public final class ViewHolder {
            public ImageView img;
            public TextView symbol, number, ratio;
            public LinearLayout vLin_main;
        }
    }
}
