/*
 * Lists held assets with an icon, a symbol, the held quantity, the value and a 24h change whose
 * colour depends on its sign. Each row is bound from the list passed to the constructor. Rows are
 * recycled through a ViewHolder stored as the view tag. The icon is loaded with Glide after the
 * memory cache is cleared and with the disk cache off, and R.mipmap.imgerr is shown on error.
 * Quantity and value are passed through Function.cleanZero and then followed by the asset name.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import lanlaro.com.R;
import lanlaro.com.beancgi.KkbhftDetailBean;
import lanlaro.com.utils.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterWarehouse页面适配器
 */
public class AdapterWarehouse extends BaseAdapter {

    private final static String TAG = "AdapterWarehouse";
    private Context mContext;
    /**
     * Set to the caller's list by the constructor; a null list makes getCount throw.
     */
    private List<KkbhftDetailBean.ResultBean> vListData = new ArrayList<>();

    public AdapterWarehouse(Context context, List<KkbhftDetailBean.ResultBean> TData) {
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

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        // item_intelligent is inflated and its six views looked up only when no recycled row is
        // given.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intelligent, null);
            vHolder.vLin_main = (LinearLayout) convertView.findViewById(R.id.intelligent_lin);
            vHolder.img = (ImageView) convertView.findViewById(R.id.intelligent_img);
            vHolder.symbol = (TextView) convertView.findViewById(R.id.intelligent_symbol);
            vHolder.number = (TextView) convertView.findViewById(R.id.intelligent_number);
            vHolder.hftval = (TextView) convertView.findViewById(R.id.intelligent_hftval);
            vHolder.ratio = (TextView) convertView.findViewById(R.id.intelligent_ratio);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        String name = vListData.get(position).getName() + "";
        Function.LktToLkl(name);

        // Concatenation gives each of these fields the text "null" when its getter returns null.
        String vv = vListData.get(position).getVv() + "";//持有数量
        String ff = vListData.get(position).getFf() + "";//24h涨幅
        String hftValue = vListData.get(position).getHftValue() + "";//价值
        String pic = vListData.get(position).getPic() + "";

        // A failed request build is only printed, so the text fields below are still bound.
        try {
            Glide.get(mContext).clearMemory();
            DrawableTypeRequest<String> r = Glide.with(mContext).load(pic + "");
            r.error(R.mipmap.imgerr);//出错图片
            r.diskCacheStrategy(DiskCacheStrategy.NONE);
            r.into(vHolder.img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vHolder.symbol.setText(name + "");//代码
        // The quantity goes through Function.cleanZero before a space and the name are appended;
        // for example, a formatted "10" with name "X" shows as "10 X".
        vHolder.number.setText(Function.cleanZero(vv) + " " + name);//持有数量
        vHolder.hftval.setText(Function.cleanZero(hftValue) + " " + name);//价值
        vHolder.ratio.setText(ff + "");//24h涨幅

        // Any "-" anywhere in the text selects txtlv, otherwise txtred. For example, "-2.1%" is
        // shown in txtlv, while "3.4%" and a null change shown as "null" are in txtred. Both
        // branches set a colour because recycled rows keep the previous one.
        if (ff.indexOf("-") != -1) {
            vHolder.ratio.setTextColor(mContext.getResources().getColor(R.color.txtlv));
        } else {
            vHolder.ratio.setTextColor(mContext.getResources().getColor(R.color.txtred));
        }

        return convertView;
    }

    /**
     * Caches the row's container, icon and four text views for reuse.
     */
    class ViewHolder {
        LinearLayout vLin_main;// 部分
        ImageView img;// 图片
        TextView symbol;
        TextView number;//持有数量
        TextView hftval;//价值
        TextView ratio;//24h涨幅
    }
}
