/*
 * Shows a pull-to-refresh list of coin rows, each with an image, symbol, amount and ratio, and
 * opens ActivityBelieverBalance for a tapped row. initView wires the views and attaches the
 * adapter. onResume and each swipe call getData, which refills the shared vListData list and
 * notifies the adapter. The inner ListAdapter reads vListData straight from the fragment, so the
 * rows follow the list's current contents. getData uses mAdater, which only initView creates, so
 * initView has to run before onResume.
 */
package lanlaro.com.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import lanlaro.com.ui.believer.ActivityBelieverBalance;
import lanlaro.com.utils.LogCat;

import java.util.ArrayList;
import java.util.List;

public class FragmentIntelligent extends BasicFragment {
    private static final String TAG = "FragmentIntelligent";
    private View view;
    private SwipeRefreshLayout swiperereshlayout;
    /**
     * getData rewrites this list in place, and ListAdapter reads it on every getCount and getView
     * call.
     */
    private List<ContentValues> vListData = new ArrayList<>();
    private ListView listView;
    private ListAdapter mAdater;
    private ScrollView scrollView;
    @Override
    public int setLayoutView() {
        return R.layout.fragment_intelligent;
    }

    @Override
    public void initView(View view) {
        this.swiperereshlayout = (SwipeRefreshLayout)view.findViewById(R.id.intelligent_swipe);
        this.scrollView = (ScrollView)view.findViewById(R.id.intelligent_scroll);
        this.listView = (ListView) view.findViewById(R.id.intelligent_list);
        this.listView.setDividerHeight(0);
        setListAdapter();

        this.swiperereshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        this.swiperereshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                getData();
            }
        });
        // Refresh is allowed only while the scroll view sits at its top, so a downward drag inside
        // scrolled content scrolls instead of starting a refresh.
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swiperereshlayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // If the content is tall enough to move, this leaves the view at y=20, and the listener
        // above then turns refresh off until the user scrolls back to 0.
        scrollView.smoothScrollTo(0,20);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    /**
     * Rebuilds the list from scratch: it clears the list, stops the loading and refresh
     * indicators, adds ten generated rows, then tells the adapter to redraw.
     */
    private void getData(){
        if(this.vListData != null){
            this.vListData.clear();
        }
        removeLoading();
        swiperereshlayout.setRefreshing(false);
        // Values come from string concatenation; for i=3 this gives symbol "BTC3", number
        // "120.012356333 BTC" and ratio "+2.56%" (3*2=6 appended after "+2.5"); for i=9 the ratio
        // is "+2.518%".
        for (int i=0;i<10;i++){
            ContentValues values = new ContentValues();
            values.put("symbol","BTC" + i);
            values.put("number","120.012356" + i + i + i + " BTC");
            values.put("ratio","+2.5" + i * 2 +"%");
            vListData.add(values);
        }
        mAdater.notifyDataSetChanged();
    }
    public class ListAdapter extends BaseAdapter{
        private LayoutInflater mInflater;
        private Context mContext;
        public ListAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if(vListData == null){
                return  view;
            }
            ListAdapter.ViewHolder viewHolder;
            // A new row inflates its child views once and caches them; a recycled row reuses the
            // ViewHolder stored in its tag.
            if (view == null){
                viewHolder = new ListAdapter.ViewHolder();
                view = mInflater.inflate(R.layout.item_intelligent,null);
                viewHolder.vLin_main = (LinearLayout)view.findViewById(R.id.intelligent_lin);
                viewHolder.img = (ImageView)view.findViewById(R.id.intelligent_img);
                viewHolder.symbol = (TextView)view.findViewById(R.id.intelligent_symbol);
                viewHolder.number = (TextView)view.findViewById(R.id.intelligent_number);
                viewHolder.ratio = (TextView)view.findViewById(R.id.intelligent_ratio);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ListAdapter.ViewHolder)view.getTag();
            }
            // Kept final because the click listener below captures it; the "" prefix turns a
            // missing key into the text "null" rather than a null reference.
            final String symbol = ""+vListData.get(position).getAsString("symbol");
            String number = ""+vListData.get(position).getAsString("number");
            String ratio = ""+vListData.get(position).getAsString("ratio");
            try{
                // Glide's memory cache is cleared before each row's load and disk caching is off,
                // so no earlier image is reused. The symbol string itself is the load source, and
                // btc_img is shown when loading fails.
                Glide.get(getActivity()).clearMemory();
                DrawableTypeRequest<String> browse = Glide.with(getActivity()).load(""+symbol);
                browse.error(R.mipmap.btc_img);// 设置加载中或错误图片
                browse.diskCacheStrategy(DiskCacheStrategy.NONE);// 不使用磁盘缓存
                browse.into(viewHolder.img);
            }catch (Exception e){
                e.printStackTrace();
            }
            viewHolder.symbol.setText(""+symbol);
            viewHolder.number.setText(""+number);
            viewHolder.ratio.setText(""+ratio);
            // The colour is chosen from the ratio text: any '-' in it selects txtlv, otherwise
            // txtred.
            if(ratio.indexOf("-") != -1){
                viewHolder.ratio.setTextColor(getResources().getColor(R.color.txtlv));
            }else{
                // Every ratio built by getData begins with "+" and has no '-', so those rows all
                // take this branch.
                viewHolder.ratio.setTextColor(getResources().getColor(R.color.txtred));
            }
            // The listener is replaced on every bind, so a recycled row opens the symbol of the
            // row it now shows, not the one it was first created for.
            viewHolder.vLin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),ActivityBelieverBalance.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("symbol",""+symbol);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return view;
        }
        public final class ViewHolder{
            public LinearLayout vLin_main;
            public ImageView img;
            public TextView symbol;
            public TextView number;
            public TextView ratio;
        }
    }
    /**
     * The adapter is created only once and reattached on later calls, so a recreated ListView gets
     * the same adapter, still reading vListData.
     */
    private void setListAdapter(){
        if(this.mAdater == null){
            this.mAdater = new ListAdapter(getActivity());
            listView.setAdapter(this.mAdater);
        }else{
            listView.setAdapter(this.mAdater);
        }
    }
    /**
     * The body is empty and does not call super, so this fragment writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
