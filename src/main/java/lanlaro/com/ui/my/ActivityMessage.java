/*
 * Shows the user's notice list, fetched from the server, with pull-to-refresh. onCreate binds the
 * views, sets up the list and swipe layout and shows a loading dialog. onResume then posts the
 * request, and its callback hides the dialog and spinner, refills vListData and tells the adapter
 * to redraw. The inner adapter reads vListData directly, so both share that one list. Each row's
 * details view opens ActivityMessageDetails for that row's id, and pull-to-refresh is allowed only
 * while the scroll view is at its top.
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
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.MessageBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityMessage extends BaseActivity {
    /**
     * Passed as the first argument of every request this screen posts, and used as the log tag.
     */
    private static final String TAG = "ActivityMessage";

    @BindView(R.id.message_back)
    LinearLayout messageBack;
    @BindView(R.id.messagelist)
    MyListView messagelist;
    @BindView(R.id.messagescroll)
    ScrollView messagescroll;
    @BindView(R.id.message_swipe)
    SwipeRefreshLayout messageSwipe;
    private ListAdapter mAdater;
    /**
     * The one list object the adapter reads for the activity's whole life; it is refilled in
     * place, so the adapter never needs a new reference.
     */
    private List<MessageBean.ResultBean> vListData = new ArrayList<>();


    /**
     * Posts fixed version, client and type values with the cached token; "" + turns a null token
     * into the text "null" rather than a null value. Runs from onResume and from each
     * pull-to-refresh, so every return to the screen starts a new request.
     */
    private void getMessageData() {
        Map<String, String> vParam = new HashMap<>();
        vParam.put("version", "1.1");
        vParam.put("cl", "app");
        vParam.put("type", "1");
        vParam.put("token", "" + UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Ini.kkbnotylist, vParam,new OkhttpUtils.RequestCallBack() {


            @Override
            public void onFailure(Call call, IOException e) {
                // Both callbacks first hide the loading dialog and stop the refresh spinner, so
                // neither stays visible whatever the outcome.
                removeLoading();
                messageSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                removeLoading();
                messageSwipe.setRefreshing(false);
                try {
                    MessageBean vValue = new Gson().fromJson(response, MessageBean.class);
                    if (null != vValue) {
                        // errno "0" is success; any other code is passed with the server's message
                        // to httpStatus and leaves the old rows in place.
                        if (vValue.getErrno().equals("0")) {
                            if (vListData != null) {
                                // Clearing before adding replaces the rows instead of appending,
                                // so repeated refreshes do not duplicate entries.
                                vListData.clear();
                            }
                            vListData.addAll(vValue.getResult());
                        } else {
                            httpStatus(vValue.getErrno(), vValue.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after success, server error and parse error alike, but not after a network
                // failure; if no rows remain, the empty-data tip is shown as well.
                mAdater.notifyDataSetChanged();
                if (vListData == null || vListData.size() == 0) {
                    showTips(getString(R.string.app_null));
                }
            }
        });
    }

    private void initView() {
        // The list has no dividers and cannot take focus, so it does not pull focus away inside
        // the enclosing scroll view.
        messagelist.setDividerHeight(0);
        messagelist.setFocusable(false);
        setListAdapter();

        messageSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        messageSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getMessageData();
            }
        });
        // The swipe layout is enabled only while getScrollY() is 0, so a downward drag in scrolled
        // content scrolls back up instead of starting a refresh.
        messagescroll.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        messageSwipe.setEnabled(
                                messagescroll.getScrollY() == 0);
                    }
                }
        );
        // If the content is tall enough to scroll, this 20-pixel offset makes getScrollY()
        // non-zero, so the listener above turns pull-to-refresh off until the user scrolls back to
        // the top.
        messagescroll.smoothScrollTo(0, 20);
    }

    /**
     * The adapter is created only on the first call; later calls reattach the same instance, which
     * keeps its link to vListData.
     */
    private void setListAdapter() {
        if (null == mAdater) {
            mAdater = new ListAdapter(this);
            messagelist.setAdapter(mAdater);
        } else {
            messagelist.setAdapter(mAdater);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView uses the bound views.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
        // mLoading is inherited; it is dismissed through removeLoading in the callbacks of the
        // request that onResume starts.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage("" + getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the front, including when returning from the
        // details screen.
        getMessageData();
    }


    @OnClick(R.id.message_back)
    public void onViewClicked() {
        finish();
        MyApplication.finishAll();
    }

    /**
     * An inner (non-static) class, so it can read vListData and start activities; getItem and
     * getItemId return placeholders, so anything calling them gets null and 0.
     */
    public class ListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return (null != vListData) ? vListData
                    .size() : 0;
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
            if (null == vListData) {
                return convertView;
            }
            ViewHolder vViewHolder = null;
            // New rows are inflated and have their views looked up once; recycled rows take the
            // holder back from their tag and skip findViewById.
            if (null == convertView) {
                vViewHolder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.item_message, null);
                vViewHolder.type = (TextView) convertView
                        .findViewById(R.id.messagetype);
                vViewHolder.time = (TextView) convertView
                        .findViewById(R.id.messagetime);
                vViewHolder.message = (TextView) convertView
                        .findViewById(R.id.messagestr);
                vViewHolder.details = (TextView) convertView
                        .findViewById(R.id.messagedetails);
                convertView.setTag(vViewHolder);
            } else {
                vViewHolder = (ViewHolder) convertView.getTag();
            }
            // The id is captured as a final local for the click listener below; "" + shows a null
            // field as "null".
            final String title = "" + vListData.get(position).getTitle();
            final String date = "" + vListData.get(position).getDate();
            final String content = "" + vListData.get(position).getContent();
            final String id = "" + vListData.get(position).getId();
            vViewHolder.type.setText("" + title);
            vViewHolder.time.setText("" + date);
            vViewHolder.message.setText("" + content);
            // A new listener is set on every bind, so a recycled row opens the details of the item
            // it now shows, not the item it first showed.
            vViewHolder.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityMessage.this, ActivityMessageDetails.class);
                    Bundle bundle = new Bundle();
                    // ActivityMessageDetails reads these three keys in onCreate; type "1" is the
                    // same type value the list request sends.
                    bundle.putString("id", id);
                    bundle.putString("title", getString(R.string.newsdetails));
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Stored in the row view's tag so getView can reuse its looked-up TextViews.
         */
        public final class ViewHolder {
            public TextView type;
            public TextView time;
            public TextView message;
            public TextView details;
        }

    }
}
