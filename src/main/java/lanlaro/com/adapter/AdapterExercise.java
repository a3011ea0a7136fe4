/*
 * Binds a list of ExerciseBean.ResultBean records to rows inflated from item_exercise for a
 * ListView, one record per row. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag. It writes each record's fields into the row as strings, loads the record's picture
 * with Glide, and chooses labels and colours from the tradestyle and status values. The static
 * isShow field holds the position of the single expanded row; the details and shrink buttons
 * change it and call notifyDataSetChanged so all visible rows are rebound with the new value.
 */
package lanlaro.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import lanlaro.com.R;
import lanlaro.com.beancgi.ExerciseBean;
import lanlaro.com.utils.Function;

import java.util.ArrayList;
import java.util.List;

public class AdapterExercise extends BaseAdapter {
    private static final String TAG = "AdapterExercise";

    private List<ExerciseBean.ResultBean> vListData = new ArrayList<>();
    private Context mContext;
    /**
     * Position of the expanded row, or -1 when none is open; as a static field it is shared by
     * every AdapterExercise and kept across adapter instances.
     */
    public static int isShow = -1;

    /**
     * The list reference is stored directly, so edits to it show once notifyDataSetChanged is
     * called.
     */
    public AdapterExercise(Context mContext, List<ExerciseBean.ResultBean> vListData) {
        this.vListData = vListData;
        this.mContext = mContext;
    }

    /**
     * Sums the measured height of a fresh row from getView for every position; measure(0, 0) uses
     * UNSPECIFIED specs so each row takes its natural height, and four rows of 100 px give 400.
     */
    private int getListViewParams(ListView vListView, BaseAdapter mBaseAdapter) {
        int totalHeight = 0;
        for (int i = 0, len = mBaseAdapter.getCount(); i < len; i++) { // mBaseAdapter.getCount()返回数据项的数目
            View listItem = mBaseAdapter.getView(i, null, vListView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        return totalHeight;
    }

    @Override
    public int getCount() {
        return vListData.size();
    }

    @Override
    public Object getItem(int i) {
        return vListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it belongs to the slot, not the record, when the list
        // changes.
        return i;
    }

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v;
        final ViewHolder holder;
        // With no recycled row the layout is inflated and its views are found once and cached in
        // the tag; a recycled row brings its holder back through getTag.
        if (view == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_exercise, null);
            holder.mianlin = (LinearLayout) v.findViewById(R.id.campaign_mainlin);
            holder.shrinklin = (LinearLayout) v.findViewById(R.id.campaign_shrinklin);
            holder.img = (ImageView) v.findViewById(R.id.campaign_img);
            holder.symbol = (TextView) v.findViewById(R.id.campaign_symbol);
            holder.type = (TextView) v.findViewById(R.id.campaign_type);
            holder.number = (TextView) v.findViewById(R.id.campaign_number);
            holder.time = (TextView) v.findViewById(R.id.campaign_time);
            holder.details = (TextView) v.findViewById(R.id.campaign_details);
            holder.name = (TextView) v.findViewById(R.id.campaign_name);
            holder.buyprice = (TextView) v.findViewById(R.id.campaign_buy);
            holder.sellprice = (TextView) v.findViewById(R.id.campaign_sell);
            holder.status = (TextView) v.findViewById(R.id.campaign_status);
            holder.shrink = (ImageView) v.findViewById(R.id.campaign_shrink);
            v.setTag(holder);
        } else {
            v = view;
            holder = (ViewHolder) view.getTag();
        }

        // "" + value turns every field into text, so a null field reads as "null" rather than
        // throwing.
        final String tradetype = "" + vListData.get(i).getType();
        Function.LktToLkl(tradetype);
        String tradestyle = "" + vListData.get(i).getTradestyle();
        String account = "" + vListData.get(i).getAccount();
        String buyprice = "" + vListData.get(i).getBuyprice();
        String sellprice = "" + vListData.get(i).getSellprice();
        String coinpair = "" + vListData.get(i).getCoinpair();
        String status = "" + vListData.get(i).getStatus();
        String time = "" + vListData.get(i).getTime();
        String Picture = "" + vListData.get(i).getPicture();

        // 加载图标，不使用磁盘缓存
        try {
            // With the memory cache cleared and DiskCacheStrategy.NONE, the picture is fetched
            // again on every bind; a failed load shows imgerr, and an exception is only printed so
            // the text fields are still filled.
            Glide.get(mContext).clearMemory();
            DrawableTypeRequest<String> rb = Glide.with(mContext).load("" + Picture);
            rb.error(R.mipmap.imgerr);
            rb.diskCacheStrategy(DiskCacheStrategy.NONE);
            rb.into(holder.img);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.symbol.setText("" + tradetype);
        // The last piece of coinpair split on underscores follows the quantity: "eth_btc" gives
        // "btc", and a pair without an underscore is shown whole.
        String[] split = coinpair.split("_");
        holder.number.setText("" + Function.cleanZero(account) + " " + split[split.length - 1]);
        holder.time.setText("" + time);
        holder.name.setText("" + coinpair);
        holder.buyprice.setText("" + Function.cleanZero(buyprice));
        holder.sellprice.setText("" + Function.cleanZero(sellprice));

        // Only tradestyle "0" selects warehouse with txtlv; anything else, "null" included,
        // selects outwarehouse with txtred.
        if (tradestyle.equals("0")) {
            holder.type.setText(mContext.getString(R.string.warehouse));
            holder.number.setTextColor(mContext.getResources().getColor(R.color.txtlv));
        } else {
            holder.type.setText(mContext.getString(R.string.outwarehouse));
            holder.number.setTextColor(mContext.getResources().getColor(R.color.txtred));
        }

        // Status "0" and "1" have their own labels; any other value, including "null", falls
        // through to success.
        if (status.equals("0")) {
            holder.status.setText(mContext.getString(R.string.Initialization));
        } else if (status.equals("1")) {
            holder.status.setText(mContext.getString(R.string.transactioning));
        } else {
            holder.status.setText(mContext.getString(R.string.success));
        }

        // Because rows are recycled, both branches set visibility and text; otherwise an expanded
        // state could appear at another position.
        if (isShow == i) {
            holder.shrinklin.setVisibility(View.VISIBLE);
            holder.details.setText("");
        } else {
            holder.shrinklin.setVisibility(View.GONE);
            holder.details.setText("" + mContext.getString(R.string.lookdetails));
        }

        // Listeners are rebound each time so the captured position i always matches the record
        // currently shown in this row.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a row overwrites the previous value, so only one row can be expanded.
                isShow = i;
                notifyDataSetChanged();
            }
        });

        holder.shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 equals no position, so the rebind collapses every row.
                isShow = -1;
                notifyDataSetChanged();
            }
        });

        return v;
    }

    /**
     * Holds a row's views so findViewById runs only when the row is inflated.
     */
    class ViewHolder {
        LinearLayout mianlin;//全部
        LinearLayout shrinklin;//收缩部分
        TextView type;//买入卖出
        TextView number;//数量
        TextView symbol;//buy sell
        ImageView img;//图标
        TextView time;//时间
        TextView name;//名称
        TextView buyprice;//买入价
        TextView sellprice;//卖出价
        TextView status;//状态
        TextView details;//点击展开详情
        ImageView shrink;//收缩按钮
    }

}
