/*
 * Shows a single notice. The id, screen heading and type arrive as Intent extras. onResume posts
 * them with the token, and the first result fills the title, date and body views while its image
 * URLs are copied into mUrls. The inner adapter reads mUrls directly and loads each URL into a
 * list row with Glide. The loading dialog shown in onCreate is hidden by either request callback.
 */
package lanlaro.com.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lanlaro.com.bean.MessageDetailsBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityMessageDetails extends BaseActivity {
    private static final String TAG = "ActivityMessageDetails";

    @BindView(R.id.details_back)
    LinearLayout detailsBack;
    @BindView(R.id.tatlecentre)
    TextView tatlecentre;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_time)
    TextView detailsTime;
    @BindView(R.id.details_str)
    TextView detailsStr;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    private ListAdapter mAdater;

    /**
     * Empty defaults stay in place when an extra is missing, so the request still sends a value
     * for each key.
     */
    private String messageId = "";
    private String title = "";
    private String type = "";

    /**
     * Shared with ListAdapter, which sizes and fills its rows straight from this list.
     */
    List<String> mUrls = new ArrayList<>();

    /**
     * Besides the list request's fields, this sends app=android plus the type and id received in
     * the extras; "" + turns a null into the text "null".
     */
    private void getDetailsData() {
        Map<String, String> vParam = new HashMap<>();
        vParam.put("version", "1.1");
        vParam.put("cl", "app");
        vParam.put("app", "android");
        vParam.put("token", "" + UserCache.getToken());
        vParam.put("type", "" + type);
        vParam.put("id", "" + messageId);
        OkhttpUtils.postFromDate(TAG, Ini.kkbnotyinfo, vParam,new OkhttpUtils.RequestCallBack() {


            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                removeLoading();
                try {
                    MessageDetailsBean vValue = new Gson().fromJson(response, MessageDetailsBean.class);
                    if (null != vValue) {
                        // Success needs errno "0" and at least one result, and only the first
                        // result is shown. An empty result is passed to httpStatus with errno "0".
                        if (vValue.getErrno().equals("0")) {
                            if (vValue.getResult().size() > 0) {
                                detailsTitle.setText("" + vValue.getResult().get(0).getTitle());
                                detailsTime.setText("" + vValue.getResult().get(0).getDate());
                                detailsStr.setText("" + vValue.getResult().get(0).getContent());
                                if (mUrls != null || mUrls.size() > 0) {
                                    // Clearing first means a second onResume replaces the images
                                    // instead of appending a duplicate set.
                                    mUrls.clear();
                                }
                                // The image URLs are copied into the same mUrls object the adapter
                                // reads, so notifyDataSetChanged below is enough to show them.
                                mUrls.addAll(vValue.getResult().get(0).getImages());
                            } else {
                                httpStatus(vValue.getErrno(), vValue.getErr_msg());
                            }
                        } else {
                            httpStatus(vValue.getErrno(), vValue.getErr_msg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }

                // Runs after success, server error and parse failure, but not after a network
                // failure.
                mAdater.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        // title is the screen heading from the extras, not the notice's own title, which goes into
        // detailsTitle after loading.
        tatlecentre.setText("" + title);
        listview.setDividerHeight(0);
        listview.setFocusable(false);
        setListAdapter();
    }

    private void setListAdapter() {
        if (null == mAdater) {
            mAdater = new ListAdapter(this);
            listview.setAdapter(mAdater);
        } else {
            listview.setAdapter(mAdater);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the starting Intent to carry extras; each key is read only if present, otherwise
        // the empty default stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("id")) {
            messageId = bundle.getString("id");
        }
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
        }
        if (bundle.containsKey("type")) {
            type = bundle.getString("type");
        }

        // The extras are read before initView, which writes title into tatlecentre.
        setContentView(R.layout.activity_messagedetails);
        ButterKnife.bind(this);
        initView();
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage("" + getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, then scrolls the content 20 pixels down.
        getDetailsData();
        scroll.smoothScrollTo(0, 20);
    }

    @OnClick(R.id.details_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner class reading mUrls directly; getItem and getItemId return null and 0 rather than
     * real data.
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
            return (null != mUrls) ? mUrls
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
            if (null == mUrls) {
                return convertView;
            }
            ViewHolder vViewHolder = null;
            // Only new rows are inflated; recycled rows take their holder back from the tag.
            if (null == convertView) {
                vViewHolder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.item_message_img, null);
                vViewHolder.iv_img = (ImageView) convertView
                        .findViewById(R.id.iv_img);
                convertView.setTag(vViewHolder);
            } else {
                vViewHolder = (ViewHolder) convertView.getTag();
            }
            String url = "" + mUrls.get(position);
            try {
                // Glide's memory cache is cleared before each row loads and disk caching is off,
                // so every bind fetches the image from its URL again; a failed load shows
                // R.mipmap.imgerr.
                Glide.get(ActivityMessageDetails.this).clearMemory();
                DrawableTypeRequest<String> requestBuilder = Glide.with(ActivityMessageDetails.this).load("" + url);
                requestBuilder.error(R.mipmap.imgerr);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(vViewHolder.iv_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Stored in the row view's tag so the ImageView is looked up once per row.
         */
        public final class ViewHolder {
            public ImageView iv_img;
        }

    }


}
