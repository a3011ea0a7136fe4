/*
 * Shows one text-only row per entry, giving its code and its earnings in yuan. getView inflates
 * item_intelligenceholdlist for new rows and reuses the ViewHolder kept in the tag for recycled
 * ones. The entries come from the list passed to the constructor, which is read without copying.
 */
package lanlaro.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.beancgi.IntelligenceHoldListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterIntelligenceHoldList页面适配器
 */
public class AdapterIntelligenceHoldList extends BaseAdapter {

    private final static String TAG = "AdapterIntelligenceHoldList";

    private Context mContext;
    /**
     * Overwritten by the constructor's list, which getCount and getView read.
     */
    private List<IntelligenceHoldListBean.ResultBean.ConsBean> vData = new ArrayList<>();

    public AdapterIntelligenceHoldList(Context context, List<IntelligenceHoldListBean.ResultBean.ConsBean> vData) {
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
        // Only a new row needs inflating and its two TextViews looked up; recycled rows bring
        // their holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intelligenceholdlist, null);

            holder.tvProfit = (TextView) convertView.findViewById(R.id.tv_profit);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String code = vData.get(position).getCcode() + "";
        // A null earning becomes the text "null" through the concatenation.
        String earn = vData.get(position).getEarn() + "";//收益
        String isRunning = vData.get(position).getIsRunning() + "";

        // The earning is prefixed with the yuan sign, so "3.2" shows as "¥ 3.2".
        holder.tvProfit.setText("¥ " + earn);//收益
        holder.tvCode.setText(code + "");//代码

        return convertView;
    }

    /**
     * Keeps the earnings and code views of one row for reuse.
     */
    class ViewHolder {
        TextView tvProfit;//收益
        TextView tvCode;//代码
    }

}
