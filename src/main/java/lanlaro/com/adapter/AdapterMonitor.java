/*
 * Shows one row per monitored entry, with the exchange name from getExs and the value of getPair.
 * getView inflates item_monitor for new rows and reuses the ViewHolder stored as the tag for
 * recycled rows. The entries come from the list handed to the constructor, read directly by
 * getCount and getView.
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
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.bean.HihgMoniterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterMonitor页面适配器
 */
public class AdapterMonitor extends BaseAdapter {

    private final static String TAG = "AdapterMonitor";
    private Context mContext;
    /**
     * The constructor swaps in the caller's list, so a null list makes getCount throw.
     */
    private List<HihgMoniterBean.ResultBean> vListData = new ArrayList<>();

    public AdapterMonitor(Context context, List<HihgMoniterBean.ResultBean> TData) {
        super();
        this.vListData = TData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return vListData.size();
    }

    @Override
    public Object getItem(int position) {
        return vListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * InflateParams covers the inflate call with a null parent, and ResourceAsColor covers
     * colour-resource lint checks.
     */
    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        // Only a new row is inflated and has its child views looked up.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_monitor, null);
            vHolder.vLin_main = (LinearLayout) convertView.findViewById(R.id.lin_mian);
            vHolder.img = (ImageView) convertView.findViewById(R.id.iv_img);
            vHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            vHolder.country = (TextView) convertView.findViewById(R.id.tv_country);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        // Appending "" shows a null exchange name or pair as "null" instead of throwing.
        String name = vListData.get(position).getExs() + "";//交易所名称
        String country = vListData.get(position).getPair() + "";

        vHolder.name.setText(name + "");//交易所名称
        vHolder.country.setText(country + "");

        return convertView;
    }

    /**
     * Holds the looked-up child views of one item_monitor row.
     */
    class ViewHolder {
        LinearLayout vLin_main;// 部分
        ImageView img;// 头像
        TextView name;//交易所名称
        TextView country;
    }
}
