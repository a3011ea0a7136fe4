/*
 * Lists devices fetched by a POST to Contacts.KKBDEVICE_HANDLE, reloading them on every onResume.
 * Each row shows an image, an address code and a symbol. Tapping the row opens
 * ActivityDeviceDetails with that address code and symbol. Tapping the unbundling area opens a
 * confirmation dialog. The inner SlideAdapter reads the outer vListData field directly, and
 * getDeviceList clears and refills that field before calling notifyDataSetChanged, so the list
 * always reflects the last successful response.
 */
package lanlaro.com.ui.my.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.DeviceEditBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.my.ActivityDeviceDetails;
import lanlaro.com.utils.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityDeviceList extends BaseActivity {
    private static final String TAG = "ActivityDeviceList";


    private ListViewCompat mListView;
    private SlideAdapter mSlideAdapter;


    /**
     * Shared with SlideAdapter, which reads this field on every getCount and getView, so it is
     * mutated in place and never reassigned.
     */
    private List<DeviceEditBean.ResultBean.InfoBean> vListData = new ArrayList<>();


    /**
     * Sends the same version, cl, app and token parameters as the other list screens and replaces
     * the rows only when errno is "0".
     */
    private void getDeviceList() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.1");//版本号
        params.put("cl", "app");
        params.put("app", "android");
        params.put("token", "" + UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Contacts.KKBDEVICE_HANDLE, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String jsonObject) {
                removeLoading();
                try {
                    DeviceEditBean bean = new Gson().fromJson(jsonObject, DeviceEditBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            if (vListData != null) {
                                vListData.clear();
                            }
                            // The device rows come from result.info.
                            vListData.addAll(bean.getResult().getInfo());
                        } else {
                            httpStatus(bean.getErrno(), bean.getErrMsg());
                        }

                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Called on every outcome, including failures and bad JSON, so the list redraws
                // from whatever vListData now holds.
                mSlideAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Must follow setContentView, since the list is looked up by id in the inflated layout.
     */
    private void initView() {
        mListView = (ListViewCompat) findViewById(R.id.listview);

        setListAdapter();
    }

    private void setListAdapter() {
        if (mSlideAdapter == null) {
            mSlideAdapter = new SlideAdapter(this);
            mListView.setAdapter(mSlideAdapter);
        } else {
            mListView.setAdapter(mSlideAdapter);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicelist);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground triggers a fresh request and a full redraw of the list.
        getDeviceList();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Row count comes straight from vListData, so the adapter always follows the outer list's
     * current size.
     */
    public class SlideAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public SlideAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // No item object or id is exposed, so row data is read from vListData by position
            // inside getView rather than through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (vListData != null) {
                ViewHolder holder;
                // Inflates and looks up the child views only for new rows; recycled rows reuse the
                // ViewHolder stored in the tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_devicelist, null);
                    holder.vLinDel = (LinearLayout) convertView.findViewById(R.id.devicelindel);
                    holder.unbundling = (LinearLayout) convertView.findViewById(R.id.unbundling);
                    holder.vLin = (LinearLayout) convertView.findViewById(R.id.devicelin);
                    holder.img = (ImageView) convertView.findViewById(R.id.deviceimg);
                    holder.code = (TextView) convertView.findViewById(R.id.devicecode);
                    holder.symbol = (TextView) convertView.findViewById(R.id.devicesyl);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Values are copied into finals for the click listeners, and a null field becomes
                // the text "null".
                final String picture = "" + vListData.get(position).getPicture();//设备图片
                final String addresscode = "" + vListData.get(position).getAddresscode();
                final String symbol = "" + vListData.get(position).getSymbol();
                holder.code.setText("" + addresscode);
                holder.symbol.setText("" + symbol);
                try {
                    // Clearing Glide's memory cache and skipping the disk cache makes each bind
                    // load the image again, with the placeholder shown until it arrives; load
                    // errors are printed and the row keeps its text.
                    Glide.get(ActivityDeviceList.this).clearMemory();
                    Glide.with(ActivityDeviceList.this).load("" + picture)
                            .placeholder(R.mipmap.deviceimg)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.img);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Listeners are set again on every bind, so a recycled row acts on the device it
                // now shows rather than an earlier one.
                holder.vLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when AlertDialog.dialogisNull() returns true.
                        if (AlertDialog.dialogisNull()) {
                            Intent intent = new Intent(ActivityDeviceList.this, ActivityDeviceDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("addresscode", addresscode);
                            bundle.putString("symbol", symbol);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });

                holder.unbundling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a confirmation dialog with a reminder title, the unbind message
                        // and confirm and reconsider buttons.
                        new AlertDialog(ActivityDeviceList.this).builder()
                                .setTitle("" + getString(R.string.reminder))
                                .setMsg("" + getString(R.string.unbindmsg))
                                .setPositiveButton("" + getString(R.string.unbindyes), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setNegativeButton("" + getString(R.string.againthink), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                });

                // Runs once for every row bound.
                AlertDialog.removeLoading();
            }

            return convertView;
        }

        /**
         * Holds the child views found once per inflated row.
         */
        public final class ViewHolder {
            public LinearLayout unbundling;
            public LinearLayout vLin,vLinDel;
            public ImageView img;
            public TextView code;
            public TextView symbol;
        }
    }

}
