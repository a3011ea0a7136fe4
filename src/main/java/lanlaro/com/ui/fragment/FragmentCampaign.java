/*
 * Shows a pull-to-refresh list of sample trade rows. getData fills vListData in place with ten
 * ContentValues rows, then ends the refresh spinner and tells ListAdapter to redraw. ListAdapter
 * reads the fragment's list directly, keyed by the same strings that getData writes. Data reloads
 * on every onResume and on every pull. Pulling is allowed only while the ScrollView is at its top.
 */
package lanlaro.com.ui.fragment;

import android.content.ContentValues;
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
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.utils.LogCat;

import java.util.ArrayList;
import java.util.List;

public class FragmentCampaign extends BasicFragment {
    private static final String TAG = "FragmentCampaign";

    private SwipeRefreshLayout swiperereshlayout;
    private ScrollView scrollView;
    private ListView listView;
    /**
     * One ContentValues per row. The keys written in getData must match those read in getView, and
     * getCount follows this list's size.
     */
    private List<ContentValues> vListData = new ArrayList<ContentValues>();
    private List<ArrayList> vData = new ArrayList<ArrayList>();
    /**
     * Created once in setListAdapter. getData calls notifyDataSetChanged on it, so initView must
     * run before the first getData call from onResume or the pull listener.
     */
    private ListAdapter mAdater;

    /**
     * Clears and refills the same list object the adapter reads, so no new adapter is needed. For
     * i = 3 the row holds symbol "BTC3", number "-2.12453BTC" and time "03-29 16:44:43".
     */
    private void getData() {
        if (vListData != null) {
            vListData.clear();
        }
        for (int i = 0; i < 10; i++) {
            ContentValues mValues = new ContentValues();
            // False here means getView hides each row's detail panel on every bind.
            mValues.put("shrink", false);
            mValues.put("symbol", "BTC" + i);
            mValues.put("okex", getString(R.string.platform) + i + getString(R.string.numberunit));
            mValues.put("type", "sell" + i);
            // Each generated number starts with "-", so getView colours every number with txtred.
            mValues.put("number", "-2.1245" + i + "BTC");
            mValues.put("time", "03-29 16:44:4" + i);
            mValues.put("name", "btc-name" + i);
            mValues.put("buyprice", "23.1212145" + i + "BTC");
            mValues.put("sellprice", "33.1212145" + i + "BTC");
            mValues.put("status", "success" + i);
            vListData.add(mValues);
        }
        removeLoading();
        // Stops the pull spinner. This also runs when the call comes from onResume, where no
        // spinner is showing.
        swiperereshlayout.setRefreshing(false);
        mAdater.notifyDataSetChanged();
    }

    /**
     * Both branches set the same adapter. It is built only on the first call, with the host
     * activity as its context.
     */
    private void setListAdapter() {
        if (mAdater == null) {
            mAdater = new ListAdapter(getActivity());
            listView.setAdapter(mAdater);
        } else {
            listView.setAdapter(mAdater);
        }
    }

    @Override
    public int setLayoutView() {
        return R.layout.fragment_campaign;
    }

    @Override
    public void initView(View view) {
        swiperereshlayout = view.findViewById(R.id.campaign_swipe);
        scrollView = view.findViewById(R.id.campaign_scroll);
        listView = view.findViewById(R.id.campaign_list);
        // A zero divider height draws the rows with no gap between them.
        listView.setDividerHeight(0);
        setListAdapter();
        swiperereshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        swiperereshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getData();
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is allowed only at scrollY 0. Otherwise a downward drag inside a
                // scrolled ScrollView would start a refresh instead of scrolling back up.
                swiperereshlayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // If the content is tall enough to scroll, this moves 20 px down. The scroll listener then
        // disables refresh until the user scrolls back to the top.
        scrollView.smoothScrollTo(0, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on the first creation.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Binds rows by position straight from the enclosing fragment's vListData, so it shares that
     * list with getData.
     */
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(this.mContext);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // No item objects or stable ids are exposed; getView reads rows by position instead.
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
            // First use of a row view inflates item_campaign, finds each child once and stores the
            // holder in the tag. Recycled views reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_campaign, null);
                holder.mianlin = convertView.findViewById(R.id.campaign_mainlin);
                holder.shrinklin = convertView.findViewById(R.id.campaign_shrinklin);
                holder.img = convertView.findViewById(R.id.campaign_img);
                holder.symbol = convertView.findViewById(R.id.campaign_symbol);
                holder.okex = convertView.findViewById(R.id.campaign_okex);
                holder.type = convertView.findViewById(R.id.campaign_type);
                holder.number = convertView.findViewById(R.id.campaign_number);
                holder.time = convertView.findViewById(R.id.campaign_time);
                holder.details = convertView.findViewById(R.id.campaign_details);
                holder.name = convertView.findViewById(R.id.campaign_name);
                holder.buyprice = convertView.findViewById(R.id.campaign_buy);
                holder.sellprice = convertView.findViewById(R.id.campaign_sell);
                holder.status = convertView.findViewById(R.id.campaign_status);
                holder.shrink = convertView.findViewById(R.id.campaign_shrink);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // getData always puts "shrink", so the Boolean unboxes to a value here.
            boolean vshrink = vListData.get(position).getAsBoolean("shrink");
            // Appending "" turns a missing key into the text "null" instead of a null string.
            String vsymbol = vListData.get(position).getAsString("symbol") + "";
            String vokex = vListData.get(position).getAsString("okex") + "";
            String vtype = vListData.get(position).getAsString("type") + "";
            String vnumber = vListData.get(position).getAsString("number") + "";
            String vtime = vListData.get(position).getAsString("time") + "";
            String vname = vListData.get(position).getAsString("name") + "";
            String vbuyprice = vListData.get(position).getAsString("buyprice") + "";
            String vsellprice = vListData.get(position).getAsString("sellprice") + "";
            String vstatus = vListData.get(position).getAsString("status") + "";
            // Visibility is reset from the stored flag on every bind. A recycled view would
            // otherwise keep the previous row's panel state.
            if (vshrink) {
                holder.shrinklin.setVisibility(View.VISIBLE);
            } else {
                holder.shrinklin.setVisibility(View.GONE);
            }
            try {
                // Glide's memory cache is cleared on every row bind. The symbol string is then
                // loaded as the image source, with btc_img shown on error and no disk caching. Any
                // exception is printed, and the text fields are still filled.
                Glide.get(getActivity()).clearMemory();
                DrawableTypeRequest<String> request = Glide.with(getActivity()).load(vsymbol + "");
                request.error(R.mipmap.btc_img);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.symbol.setText(vsymbol + "");
            holder.okex.setText(vokex + "");
            holder.type.setText(vtype + "");
            holder.symbol.setText(vsymbol + "");
            holder.number.setText(vnumber + "");
            holder.time.setText(vtime + "");
            holder.name.setText(vname + "");
            holder.buyprice.setText(vbuyprice + "");
            holder.sellprice.setText(vsellprice + "");
            holder.status.setText(vstatus + "");
            // A number containing "-" shows in txtred, any other in txtlv. For example
            // "-2.12450BTC" is red.
            if (vnumber.indexOf("-") != -1) {
                holder.number.setTextColor(getResources().getColor(R.color.txtred));
            } else {
                holder.number.setTextColor(getResources().getColor(R.color.txtlv));
            }
            // These listeners only change visibility and never write back to "shrink". Any rebind,
            // from scrolling or a refresh, restores the panel to the stored value, which getData
            // sets to hidden.
            holder.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.shrinklin.setVisibility(View.VISIBLE);
                }
            });
            holder.shrink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.shrinklin.setVisibility(View.GONE);
                }
            });
            return convertView;
        }

        /**
         * Holds one row's child views, found once per inflated view and reused while the view is
         * recycled.
         */
        public final class ViewHolder {
            public LinearLayout mianlin;
            public LinearLayout shrinklin;
            public ImageView img;
            public TextView symbol;
            public TextView okex;
            public TextView type;
            public TextView number;
            public TextView time;
            public TextView details;
            public TextView name;
            public TextView buyprice;
            public TextView sellprice;
            public TextView status;
            public ImageView shrink;
        }
    }
}
