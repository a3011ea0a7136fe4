/*
 * Shows a help list fetched from the server, with pull-to-refresh. onCreate binds the views and
 * calls initView, which attaches the one ListAdapter, sets up the refresh spinner and allows
 * pulling only while the scroll view is at the top. Every onResume and every pull calls
 * getHelpData, which posts the request. On success it replaces the contents of vListData, the list
 * the adapter reads, and then asks the adapter to redraw. Tapping a row opens
 * ActivityMessageDetails with that row's id and type "2".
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.MessageBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityHelp extends BaseActivity {
    private static final String TAG = "ActivityHelp";
    @BindView(R.id.helpback)
    LinearLayout helpback;
    @BindView(R.id.helplist)
    MyListView helplist;
    /**
     * Created once in setListAdapter and then reused. It reads vListData directly, so
     * notifyDataSetChanged must follow any change to that list.
     */
    private ListAdapter   mAdater;
    @BindView(R.id.helpscroll)
    ScrollView helpscroll;
    @BindView(R.id.help_swipe)
    SwipeRefreshLayout helpSwipe;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because it uses the bound list, scroll and
        // refresh views.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen comes back to the front, for example
        // on return from the details screen.
        getHelpData();

    }

    /**
     * 获取帮助列表
     */
    private void getHelpData() {
        // Sends version 1.1, client app, platform android, the cached token and type 2. The same
        // type "2" goes to the details screen when a row is tapped.
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", "1.1");
        params.put("cl", "app");
        params.put("app", "android");
        // The "" prefix turns a null token into the text "null", so the map never holds a null
        // value.
        String token = "" + UserCache.getToken();
        params.put("token", token);
        params.put("type", "2");
        OkhttpUtils.postFromDate(TAG, Ini.kkbnotylist, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the loading view is removed and an error tip is shown. The
                // list keeps the rows it already had.
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                try {
                    MessageBean mBean = new Gson().fromJson(response, MessageBean.class);
                    if (mBean != null) {
                        // An errno of "0" means success. Any other code goes to httpStatus
                        // together with the server message.
                        if (mBean.getErrno().equals("0")) {
                            if (vListData != null) {
                                // Clearing before adding makes each successful load replace the
                                // rows instead of appending to them.
                                vListData.clear();
                            }
                            vListData.addAll(mBean.getResult());
                        } else {
                            httpStatus(mBean.getErrno(), mBean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }

                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every response, whether it succeeded or not. It stops the spinner and
                // redraws from whatever vListData holds now.
                removeLoading();
                helpSwipe.setRefreshing(false);
                mAdater.notifyDataSetChanged();
                // An empty list after a response gives the empty-data tip. This includes a
                // successful reply that has no rows.
                if (vListData == null || vListData.size() == 0) {
                    showTips(getString(R.string.app_null));
                }
            }
        });
    }

    /**
     * Shared state: the request callback fills this list, and ListAdapter reads its size and rows.
     */
    private List<MessageBean.ResultBean> vListData = new ArrayList<MessageBean.ResultBean>();

    private void initView() {
        helplist.setDividerHeight(0);
        helplist.setFocusable(false);
        setListAdapter();
        helpSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        helpSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getHelpData();
            }
        });
        // 仅在滚动到顶部时允许下拉刷新
        helpscroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                helpSwipe.setEnabled(helpscroll.getScrollY() == 0);
            }
        });
        helpscroll.smoothScrollTo(0,20);


    }

    /**
     * 配置listAdapter
     */
    private void setListAdapter() {
        // If an adapter already exists it is reused, so a repeat call only reattaches it.
        if (mAdater == null) {
            mAdater = new ListAdapter(this);
            helplist.setAdapter(mAdater);
        } else {
            helplist.setAdapter(mAdater);
        }
    }

    public class ListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The row count follows the size of vListData and is 0 when the list is null.
            int Count = 0;
            if (vListData != null) {
                Count = vListData.size();
            }
            return Count;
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
            // When there is no data, the recycled view is handed back unchanged.
            if (vListData == null) {
                return convertView;
            }
            ViewHolder holder = null;
            // A recycled row gets its views from the ViewHolder stored in its tag, which skips
            // inflating and the view lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_help, null);
                holder.vLin = (LinearLayout) convertView.findViewById(R.id.helplin);
                holder.code = (TextView) convertView.findViewById(R.id.helpcode);
                holder.content = (TextView) convertView.findViewById(R.id.helpcontent);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The shown code and the id sent on tap both come from getId. The title is the row
            // text.
            final String code = "" + vListData.get(position).getId();
            String title = "" + vListData.get(position).getTitle();
            final String id = "" + vListData.get(position).getId();
            holder.code.setText(code + "");
            holder.content.setText(title + "");
            // A fresh listener is set on every bind, so a recycled row always opens the id of its
            // current position.
            holder.vLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityHelp.this, ActivityMessageDetails.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", getString(R.string.helpdetails));
                    bundle.putString("type", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        public final class ViewHolder {
            public LinearLayout vLin;
            public TextView code;
            public TextView content;
        }
    }


    /**
     * Back closes this screen and then calls application.finishAll.
     */
    @OnClick(R.id.helpback)
    public void onViewClicked() {
        finish();
        application.finishAll();
    }
}
