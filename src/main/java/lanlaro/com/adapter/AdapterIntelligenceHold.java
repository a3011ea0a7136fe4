/*
 * Builds one list row per held item, showing an icon, a code and the held count. getView inflates
 * item_intelligencehold only when no recycled row is offered, and keeps the row's child views in a
 * ViewHolder stored as the view tag so recycled rows skip findViewById. The list passed to the
 * constructor is kept by reference, so getCount and getView read whatever the caller has put in
 * it. A stopped item, with state "0", gets a red marker after its code, and the icon is loaded
 * through Glide for each bind.
 */
package lanlaro.com.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import lanlaro.com.beancgi.IntelligenceHoldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterIntelligenceHold页面适配器
 */
public class AdapterIntelligenceHold extends BaseAdapter {

    private final static String TAG = "AdapterIntelligenceHold";

    private Context mContext;
    /**
     * The empty ArrayList is replaced by the constructor's argument; a null argument makes
     * getCount throw a NullPointerException.
     */
    private List<IntelligenceHoldBean.ResultBean> vData = new ArrayList<>();

    public AdapterIntelligenceHold(Context context, List<IntelligenceHoldBean.ResultBean> vData) {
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
        // A null convertView means the list has no row to recycle, so a new one is inflated and
        // its holder attached.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intelligencehold, null);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_imghold);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_codehold);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_numhold);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" turns a null picture into the text "null" instead of passing null on to
        // Glide.
        final String pic = vData.get(position).getPicture() + "";

        // TextUtils.equals also accepts a null state, which does not match "0" and takes the plain
        // branch. For state "0" and code "A1", the HTML renders "A1" in white followed by a red
        // "(已停用)".
        if (TextUtils.equals("0", vData.get(position).getState())) {
            String mResult = vData.get(position).getCode() + "";
            String text = "<font color='white'>" + mResult + "</font><font color='red'> (已停用) </font>";
            holder.tvCode.setText(Html.fromHtml(text));
        } else {
            holder.tvCode.setText(vData.get(position).getCode() + "");
        }
        // The count is joined directly to the R.string.share text, so a count of 5 shows as "5"
        // followed by that string.
        holder.tvNum.setText(vData.get(position).getCount() + mContext.getString(R.string.share));//当前持有

        // Each bind clears Glide's memory cache and disables the disk cache, so the image is
        // fetched from the source every time. R.mipmap.imgerr is shown when the load fails, and
        // any exception is printed while the row is still returned.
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
     * Holds the row's child views so a recycled row can be rebound without looking them up again.
     */
    class ViewHolder {
        ImageView ivImg;//图标
        TextView tvCode;//代码
        TextView tvNum;//数量
    }

}
