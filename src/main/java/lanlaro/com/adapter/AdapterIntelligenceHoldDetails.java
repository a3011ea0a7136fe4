/*
 * Lists payment entries, each row showing an icon, the entry's name, and its value followed by
 * that name. Rows are recycled through a ViewHolder kept in the view tag, and the list given to
 * the constructor is read directly by getCount and getView. The icon for each row is loaded by
 * Glide with the disk cache off, after the memory cache has been cleared.
 */
package lanlaro.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import lanlaro.com.R;
import lanlaro.com.beancgi.IntelligenceHoldDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterIntelligenceHoldDetails页面适配器
 */
public class AdapterIntelligenceHoldDetails extends BaseAdapter {

    private final static String TAG = "AdapterIntelligenceHoldDetails";

    private Context mContext;
    /**
     * The constructor replaces this default with the caller's list, so a null list makes getCount
     * throw.
     */
    private List<IntelligenceHoldDetails.ResultBean.PaysBean> vData = new ArrayList<>();

    public AdapterIntelligenceHoldDetails(Context context, List<IntelligenceHoldDetails.ResultBean.PaysBean> vData) {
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
        // item_intelligenceholddetails is inflated only when there is no recycled row, and the
        // holder is stored as the tag for later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intelligenceholddetails, null);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tvSyl = (TextView) convertView.findViewById(R.id.tv_symbol);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" makes a null name, value or pic show as "null" rather than throw.
        String name = vData.get(position).getName() + "";
        String value = vData.get(position).getValue() + "";
        String pic = vData.get(position).getPic() + "";

        holder.tvSyl.setText(name + "");
        // Value and name are joined with a space, so value "12.5" with name "X" shows "12.5 X".
        holder.tvNum.setText(value + " " + name);//支付总额

        // The error drawable R.mipmap.imgerr covers failed loads, and an exception while building
        // the request is only printed, so the text stays bound.
        try {
            Glide.get(mContext).clearMemory();
            DrawableTypeRequest<String> r = Glide.with(mContext).load(pic + "");
            r.error(R.mipmap.imgerr);//出错图片
            r.diskCacheStrategy(DiskCacheStrategy.NONE);
            r.into(holder.ivImg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the icon and the two text fields of one row.
     */
    class ViewHolder {
        ImageView ivImg;//图标
        TextView tvSyl;
        TextView tvNum;//支付总额
    }

}
