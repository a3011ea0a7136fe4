/*
 * Lists turned-out codes with their out time, each row carrying a recycle button. Clicking the
 * button starts ActivityRecycleDetails, passing the row's bound phone as "account" and its code as
 * "numbering". Rows are recycled through a ViewHolder in the view tag, and entries come from the
 * list given to the constructor.
 */
package lanlaro.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.bean.ActivityTurnoutDetailsBean;
import lanlaro.com.ui.believer.ActivityRecycleDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * TurnoutDetailsAdapter页面适配器
 */
public class TurnoutDetailsAdapter extends BaseAdapter {

    private final static String TAG = "TurnoutDetailsAdapter";

    private Context mContext;
    /**
     * Replaced by the constructor's list, which the click handler also reads.
     */
    private List<ActivityTurnoutDetailsBean.ResultBean.CcodesBean> vData = new ArrayList<>();

    public TurnoutDetailsAdapter(Context context, List<ActivityTurnoutDetailsBean.ResultBean.CcodesBean> vData) {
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

    /**
     * position is final so the click listener below can read it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate item_turnout_details and look up three views; recycled ones reuse the
        // tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_turnout_details, null);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_recycle = (TextView) convertView.findViewById(R.id.tv_recycle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvCode.setText(vData.get(position).getCcode() + "");//代码
        holder.tv_time.setText(vData.get(position).getOuttime() + "");//时间

        // Visibility is reset on each bind so the recycle button shows on every row, recycled or
        // new.
        holder.tv_recycle.setVisibility(View.VISIBLE);//回收

        // A fresh listener replaces the previous one on each bind, so a recycled button opens the
        // entry now at this position. The entry is read from vData when the click happens, not
        // when the row is bound.
        holder.tv_recycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityRecycleDetails.class);
                intent.putExtra("account", vData.get(position).getBindphone());
                intent.putExtra("numbering", vData.get(position).getCcode());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Keeps the code, time and recycle views of one row.
     */
    class ViewHolder {
        TextView tvCode;//代码
        TextView tv_time;//时间
        TextView tv_recycle;//回收
    }

}
