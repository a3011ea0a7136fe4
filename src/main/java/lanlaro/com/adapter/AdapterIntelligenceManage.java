/*
 * Lists transfer records with a code, a state label and a creation time. The label is chosen per
 * row: type "2" shows the recycle text. Otherwise the record's old phone is compared with
 * UserCache.getPhone(), giving the turn-out text on a match and the turn-in text if not. Rows are
 * recycled through a ViewHolder in the view tag, and the record list is the one passed to the
 * constructor.
 */
package lanlaro.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.beancgi.IntelligenceManageBean;
import lanlaro.com.data.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterIntelligenceManage页面适配器
 */
public class AdapterIntelligenceManage extends BaseAdapter {

    private final static String TAG = "AdapterIntelligenceManage";

    private Context mContext;
    /**
     * Replaced by the constructor's list; passing null makes getCount throw.
     */
    private List<IntelligenceManageBean.ResultBean.TxsBean> vData = new ArrayList<>();

    public AdapterIntelligenceManage(Context context, List<IntelligenceManageBean.ResultBean.TxsBean> vData) {
        super();
        this.vData = vData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return vData.size();
    }

    @Override
    public Object getItem(int position) {
        return vData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate item_intelligenceman and store their holder; recycled rows read it back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intelligenceman, null);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvCode.setText(vData.get(position).getCcode() + "");//代码
        holder.tvTime.setText(vData.get(position).getCreateTime() + "");//时间

        // Concatenation makes a null old phone the text "null", so the comparison below has a
        // non-null receiver.
        String number = vData.get(position).getOld_phone() + "";
        // getType() is compared with "2" by calling equals on it, so a null type throws a
        // NullPointerException here.
        if (vData.get(position).getType().equals("2")){//回收
            holder.tvState.setText(mContext.getString(R.string.recycle) + "");//状态
            // Colour is set in every branch because a recycled row keeps the colour of the record
            // it showed before.
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.series_not_end));
        }else {
            // If UserCache.getPhone() returns null, String.equals is false and the record shows as
            // a transfer in.
            if (number.equals(UserCache.getPhone())) {//转出
                holder.tvState.setText(mContext.getString(R.string.turnout) + "");//状态
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.txtred));
            } else {//转入
                holder.tvState.setText(mContext.getString(R.string.turninto) + "");//状态
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.txtlv));
            }
        }

        String hour = vData.get(position).getCreateTime() + "";
        holder.tvTime.setText(hour + "");//时间

        return convertView;
    }

    class ViewHolder {
        TextView tvCode;//代码
        TextView tvState;//状态
        TextView tvTime;//时间
    }

}
