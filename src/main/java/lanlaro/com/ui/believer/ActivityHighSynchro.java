/*
 * Lists entries of one type, fetched from the server, and opens ActivityHighSynchroDetails with
 * the tapped entry's name and the same type. The type and title come from intent extras. The first
 * load shows a dialog from onCreate, and later loads run on each resume and on pull-to-refresh.
 * getHighSyn replaces the contents of vListData in place and notifies the adapter. The inner
 * ListAdapter reads that same list directly, so it has no data of its own to keep in step.
 */
package lanlaro.com.ui.believer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.HighSynchroBean;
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

/**
 * 跟交易
 */
public class ActivityHighSynchro extends BaseActivity {
    private static final String TAG = "ActivityHighSynchro";
    @BindView(R.id.syn_back)
    LinearLayout synBack;
    @BindView(R.id.syn_table)
    TextView synTable;
    @BindView(R.id.synlist)
    ListView synlist;
    @BindView(R.id.syn_scrollview)
    ScrollView synScrollview;
    @BindView(R.id.syn_swipe)
    SwipeRefreshLayout synSwipe;
    @BindView(R.id.syn_detailed)
    LinearLayout synDetailed;

    /**
     * Defaults to 1 when the extra is absent; it is sent with each request and passed on to the
     * details screen.
     */
    private int type = 1;

    private String title = "";

    private ListAdapter mAdater;

    /**
     * Shared with ListAdapter, which reads it by position; only its contents are changed, never
     * the reference, so the adapter always sees the current list.
     */
    private List<HighSynchroBean.ResultBean> vListData = new ArrayList<HighSynchroBean.ResultBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
        }
        setContentView(R.layout.activity_highsynchro);
        ButterKnife.bind(this);
        initView();
        // The dialog is shown here once; the response or failure callback of the load started in
        // onResume removes it.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage("" + getString(R.string.loading));
        mLoading.show();


    }

    @Override
    protected void onResume() {
        super.onResume();
        getHighSyn();
    }

    /**
     * 交易所信息
     */
    private void getHighSyn() {
        Map<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("version", "1.1");
        mRequestParams.put("cl", "app");
        mRequestParams.put("app", "android");
        mRequestParams.put("type", "" + type);
        mRequestParams.put("token", "" + UserCache.getToken());
        // A failure stops the dialog and spinner and shows the network error, leaving the last
        // loaded list on screen.
        OkhttpUtils.postFromDate(TAG, Contacts.KKBHFT_EX, mRequestParams, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                synSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));

            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG, "出击速度的信息" + s);
                try {
                    Gson gson = new Gson();
                    HighSynchroBean oBean = gson.fromJson(s, HighSynchroBean.class);
                    if (oBean != null) {
                        // On success the old entries are cleared and the new result added; on any
                        // other errno the old entries stay and httpStatus handles the code.
                        if (oBean.getErrno().equals("0")) {
                            if (vListData != null) {
                                vListData.clear();
                            }
                            vListData.addAll(oBean.getResult());

                        } else {
                            httpStatus(oBean.getErrno(), oBean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs whatever the outcome, so the dialog and spinner always stop and the list
                // redraws from whatever vListData now holds.
                removeLoading();
                synSwipe.setRefreshing(false);
                mAdater.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化设置
     */
    private void initView() {
        synTable.setText("" + title);
        synlist.setDividerHeight(0);
        synlist.setFocusable(false);
        setListAdapter();
        //系统提供的下拉箭头颜色
        synSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light);
        synSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // Unlike the first load, a refresh shows only the swipe spinner, not a dialog.
                getHighSyn();
            }
        });
        synScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Swipe is enabled only at scroll offset 0, so dragging down inside scrolled
                // content scrolls instead of refreshing.
                synSwipe.setEnabled(synScrollview.getScrollY() == 0);
            }
        });
        synScrollview.smoothScrollTo(0, 20);
    }

    /**
     * 设置适配器
     */
    private void setListAdapter() {
        // The adapter is built once and reused, so it keeps reading the same vListData instance.
        if (mAdater == null) {
            mAdater = new ListAdapter(this);
            synlist.setAdapter(mAdater);
        } else {
            synlist.setAdapter(mAdater);
        }
    }

    @OnClick({R.id.syn_back, R.id.syn_detailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.syn_back:
                finish();
                // Besides finishing this screen, the back button also calls finishAll on the
                // application object.
                application.finishAll();
                break;
        }
    }


    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context pContext) {
            this.mContext = pContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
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
            ViewHolder holder = null;
            // A new row is inflated only when none is recycled; its child views are looked up once
            // and kept in a ViewHolder tag, and recycled rows fetch them back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_highsynchro, null);
                holder.vLin_main = (LinearLayout) convertView.findViewById(R.id.syn_lin);
                holder.img = (ImageView) convertView.findViewById(R.id.syn_img);
                holder.name = (TextView) convertView.findViewById(R.id.syn_name);
                holder.num = (TextView) convertView.findViewById(R.id.syn_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The "" prefix turns a null field into the text "null" instead of throwing.
            final String name = "" + vListData.get(position).getName();
            String num = "" + Function.cleanZero("" + vListData.get(position).getSs());
            final String pic = "" + vListData.get(position).getPic();
            try {
                // Clears Glide's memory cache before each row's load and turns off disk caching,
                // so the picture is fetched again each time a row binds; a failed load shows
                // imgerr, and any exception is only printed so the row still binds.
                Glide.get(ActivityHighSynchro.this).clearMemory();
                DrawableTypeRequest<String> mPhoto = Glide.with(ActivityHighSynchro.this).load("" + pic);
                mPhoto.error(R.mipmap.imgerr);
                mPhoto.diskCacheStrategy(DiskCacheStrategy.NONE);
                mPhoto.into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.name.setText("" + name);
            holder.num.setText(num + getString(R.string.strip));


            // The listener is set again on every bind, so a recycled row opens the entry now at
            // this position, using its name and the screen's type.
            holder.vLin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(ActivityHighSynchro.this, ActivityHighSynchroDetails.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "" + name);
                    bundle.putInt("type", type);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                }
            });

            return convertView;
        }

        /**
         * Holds one row's looked-up child views so a recycled row needs no further findViewById
         * calls.
         */
        public final class ViewHolder {
            public LinearLayout vLin_main;
            public ImageView img;
            public TextView name;
            public TextView num;
        }
    }
}
