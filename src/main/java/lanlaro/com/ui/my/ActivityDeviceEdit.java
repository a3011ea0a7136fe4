/*
 * Shows the signed-in user's devices in a ListView inside a ScrollView wrapped by a
 * SwipeRefreshLayout, and reloads the list from the server on every resume and on each
 * pull-to-refresh. getDeviceList posts the token and language to one endpoint, replaces the shared
 * vListData with the returned info entries, and tells the inner ListAdapter to redraw from that
 * list. A tap opens ActivityDeviceDetails with the row's address code and symbol. A long press
 * either shows a count dialog when the row's codenum is above zero, or asks to confirm an unbind,
 * which goUnbundling posts and, on success, follows with a fresh list load.
 */
package lanlaro.com.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.DeviceEditBean;
import lanlaro.com.bean.MyEvent;
import lanlaro.com.beancgi.ReleaseKkbBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:K宝列表
 */

public class ActivityDeviceEdit extends BaseActivity
{

    /**
     * Used as the log tag and passed to OkhttpUtils with each request.
     */
    private final static String TAG="ActivityDeviceEdit";

    @BindView(R.id.editback)
    LinearLayout editback;
    @BindView(R.id.editlist)
    ListView editlist;
    @BindView(R.id.editscroll)
    ScrollView editscroll;
    @BindView(R.id.edit_swipe)
    SwipeRefreshLayout editSwipe;
    /**
     * Backing list shared by the adapter and the click handlers; it is cleared and refilled in
     * place, so the adapter keeps reading the same reference.
     */
    private List<DeviceEditBean.ResultBean.InfoBean> vListData =new ArrayList<>();
    private ListAdapter mAdater;

    /**
     * Count read from the most recently long-pressed row; a value above zero switches the
     * long-press dialog to the return path.
     */
    private int codenum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceedit);
        // Binding must come before initView, which uses the bound views editlist, editscroll and
        // editSwipe.
        ButterKnife.bind(this);
        initView();
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        // The dialog is shown before onResume runs getDeviceList, whose callbacks call
        // removeLoading.
        mLoading.show();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetching in onResume rather than onCreate loads the list again whenever the user comes
        // back to this screen, e.g. from the details screen.
        getDeviceList();
    }


    /**
     * get DeviceList
     */
    private void getDeviceList()
    {
        // Form fields for the device-list request; the token is prefixed with "" so a null token
        // is sent as the text "null" instead of throwing.
        Map <String,String> map=new HashMap<> ();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("lang", UserCache.getLang());
        map.put("app","android");
        map.put("token",""+ UserCache.getToken());
        OkhttpUtils.postFromDate(TAG, Ini.kkbdevice_handle, map, new OkhttpUtils.RequestCallBack()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                removeLoading();
                // The refresh spinner is stopped on both the failure and the response path, so it
                // never stays on after a request ends.
                editSwipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
            }
            @Override
            public void onResponse(String json)
            {
                //请求成功施放掉loading
                removeLoading();
                editSwipe.setRefreshing(false);
                try
                {
                    DeviceEditBean bean = new Gson().fromJson(json, DeviceEditBean.class);
                    if (bean!=null)
                    {
                        // Errno "0" marks success; any other code is passed with its message to
                        // httpStatus.
                        if (bean.getErrno().equals("0"))
                        {
                            // Clearing before addAll replaces the rows instead of appending a
                            // second copy on each resume or refresh.
                            if (vListData!=null&&vListData.size()>0)
                            {
                                vListData.clear();
                            }
                            vListData.addAll(bean.getResult().getInfo());
                            // Checked after the copy, so a successful reply with zero info entries
                            // still shows the app_null notice.
                            if (vListData== null||vListData.size()==0)
                            {
                                showTips(getString(R.string.app_null));
                            }
                        }else
                        httpStatus(bean.getErrno(),bean.getErrMsg());
                    }
                    else
                    {
                        showTips(getString(R.string.value_err));
                    }
                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }

                // Runs on every reply that reaches onResponse, including error codes and parse
                // failures, so the list redraws from whatever vListData holds at that point.
                mAdater.notifyDataSetChanged();
            }
        });
    }
    /**
     * 去后台执行解绑操作
     */
    private void goUnbundling(String code)
    {
        // The unbind request carries the device address code as "code" and, unlike getDeviceList,
        // sends no lang field.
        Map <String, String> map=new HashMap<>();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("app","android");
        map.put("token",""+UserCache.getToken());
        map.put("code",""+code);
        OkhttpUtils.postFromDate(TAG, Ini.releaseKkb, map, new OkhttpUtils.RequestCallBack()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                removeLoading();
                showTips(getString(R.string.net_err));
            }
            @Override
            public void onResponse(String json)
            {
                removeLoading();
                try
                {
                    ReleaseKkbBean bean = new Gson().fromJson(json, ReleaseKkbBean.class);
                    if (bean!=null)
                    {
                        if (bean.getErrno().equals("0"))
                        {
                            showTips(getString(R.string.untiesuccess));
                            // A new loading dialog is shown before reloading, because the one from
                            // the unbind was just removed above and getDeviceList's callbacks call
                            // removeLoading again.
                            ActivityDeviceEdit.this.mLoading = new LoadingDialog(ActivityDeviceEdit.this,R.style.dialog);
                            ActivityDeviceEdit.this.mLoading.setMessage(""+ getString(R.string.loading));
                            ActivityDeviceEdit.this.mLoading.show();
                            getDeviceList();
                        }else
                        httpStatus(bean.getErrno(),bean.getErr_msg());
                    }
                    else
                    {
                        showTips(getString(R.string.value_err));
                    }
                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
            }
        });
    }


    private void initView()
    {
        // Zero divider height leaves row spacing to the item layout; setFocusable(false) stops the
        // ListView itself from taking focus inside the ScrollView.
        editlist.setDividerHeight(0);
        editlist.setFocusable(false);
        setListAdapter();

        editSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        editSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                LogCat.e(TAG,"..............onRefresh..............");
                // A pull reloads without the loading dialog; only the swipe spinner shows, and
                // both callbacks switch it off.
                getDeviceList();
            }
        });
        /*
             * 将监听添加在ScrollView上，当ScrollView滚到顶部的时候，SwipeRefreshLayout就会被启用，
             * 否则不会启用，这样就不会和ListView的滚动事件冲突
             */
        editscroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {

            @Override
            public void onScrollChanged()
            {
                // Example: at getScrollY 20 the swipe is disabled, so a downward drag scrolls the
                // content; only at 0 can it start a refresh.
                editSwipe.setEnabled(editscroll.getScrollY() == 0);
            }
        });
        // Starts the ScrollView 20 pixels down; if the offset changes, the listener above decides
        // again whether the swipe is enabled.
        editscroll.smoothScrollTo(0,20);

        editlist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView <?> adapterView, View view, int position, long l)
            {
                    Intent intent=new Intent(ActivityDeviceEdit.this,ActivityDeviceDetails.class);
                    Bundle bundle=new Bundle();
                    // Values are read from vListData at the tapped position, and the "" prefix
                    // turns a null field into the text "null".
                    bundle.putString("addresscode",""+vListData.get(position).getAddresscode());
                    bundle.putString("symbol",""+vListData.get(position).getSymbol());
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });

        editlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView <?> parent, View view, final int position, long id)
            {
                // Kept in the field as well; a positive codenum shows a count dialog instead of
                // the unbind confirmation.
                codenum=vListData.get(position).getCodenum();
                if (codenum>0)
                {
                    new AlertDialog(ActivityDeviceEdit.this)
                            .builder()
                            .setTitle(""+ getString(R.string.reminder))
                            .setNum(codenum)
                            .setPositiveButton(getString(R.string.go_back), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Posts a MyEvent tagged "recycle" to the default EventBus for
                                    // any registered subscriber, then closes this screen.
                                    MyEvent ev = new MyEvent("recycle");
                                    ev.setPubTag("recycle");
                                    EventBus.getDefault().post(ev);
                                    finish();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel2), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {

                                }
                            })
                            .show();
                }else
                {
                    new AlertDialog(ActivityDeviceEdit.this)
                            .builder()
                            .setTitle(""+ getString(R.string.reminder))
                            .setMsg(getString(R.string.unbindmsg))
                            .setPositiveButton(getString(R.string.unbindyes), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // A fresh dialog replaces mLoading with an unbinding message;
                                    // goUnbundling's callbacks call removeLoading on it.
                                    mLoading = new LoadingDialog(ActivityDeviceEdit.this, R.style.dialog);
                                    mLoading.setMessage(getString(R.string.unbinding));
                                    mLoading.show();
                                    // position is final so this handler, which runs later on the
                                    // button click, reads the same row; its address code is the
                                    // unbind key.
                                    goUnbundling(""+vListData.get(position).getAddresscode());
                                }
                            })
                            .setNegativeButton(getString(R.string.againthink), new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {

                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }
        });
    }


    private void setListAdapter()
    {
        // Creates the adapter only once; later calls reattach the same instance, so all redraws go
        // through one adapter over vListData.
        if (mAdater==null)
        {
            mAdater=new ListAdapter(ActivityDeviceEdit.this);
            editlist.setAdapter(mAdater);
        }else
        {
            editlist.setAdapter(mAdater);
        }
    }
    /**
     * Converts dp to pixels with the device's display metrics, e.g. 10 dp at a density of 2.0
     * gives 20.0.
     */
    public float dp2px(int dp)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    /**
     * Reads the activity's vListData directly for its count and rows, so notifyDataSetChanged is
     * enough after each reload.
     */
    public class ListAdapter extends BaseAdapter
    {
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context context)
        {
            this.mContext= context;
            mInflater= LayoutInflater.from(this.mContext);
        }

        /**
         * Caches one row's child views; it is stored as the row's tag, so recycled rows skip the
         * findViewById lookups.
         */
        public final class ViewHolder{
            public TextView code;
            public TextView symbol;
            public ImageView img;
            public ImageView state;
            public LinearLayout vLinDel,vLin;

        }
        @Override
        public int getCount()
        {
            // A null list is reported as zero rows.
            return vListData!=null?vListData.size():0;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        private int mDownX;
        private int mDownY;
        private float xOld;
        @Override
        public View getView(final int position,View convertView, ViewGroup parent)
        {
            if (vListData==null)return convertView;
            ViewHolder holder = null;
            if(convertView == null)
            {
                holder=new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_deviceedit, null);

                holder.vLinDel=(LinearLayout) convertView.findViewById(R.id.devicelindel);
                holder.vLin=(LinearLayout) convertView.findViewById(R.id.devicelin);
                holder.img=(ImageView) convertView.findViewById(R.id.deviceimg);
                holder.state=(ImageView) convertView.findViewById(R.id.stateimg);
                holder.code=(TextView) convertView.findViewById(R.id.devicecode);
                holder.symbol=(TextView) convertView.findViewById(R.id.devicesyl);

                convertView.setTag(holder);
            }else
            {
                // Recycled row: reuse the views cached when it was first inflated.
                holder = (ViewHolder)convertView.getTag();
            }
            // Each value is prefixed with "", so a null field shows as the text "null"; the symbol
            // first goes through LktReplaceLkl.
            String img=""+vListData.get(position).getPicture();
            String code=""+vListData.get(position).getAddresscode();
            String symbol=LktReplaceLkl(""+vListData.get(position).getSymbol());
            String state=""+vListData.get(position).getWorkpicture();
            holder.code.setText(""+code);
            // A blank or whitespace-only symbol shows the standing string instead, e.g. "  " trims
            // to "" and takes this branch.
            if (symbol.trim().equals("")||symbol.trim().length()==0)
            {
                holder.symbol.setText(R.string.standing);
            }else
            {
                holder.symbol.setText(""+symbol);
            }
            try {
                // The memory cache is cleared and disk caching is off, so each bind loads the
                // picture again; a failed load shows R.mipmap.deviceimg.
                Glide.get(ActivityDeviceEdit.this).clearMemory();
                DrawableTypeRequest<String> requestBuilder = Glide.with(ActivityDeviceEdit.this).load("" + img);
                requestBuilder.error(R.mipmap.deviceimg);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(holder.img);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                // Same load for the work-state image, with R.mipmap.imgerr as the error image.
                Glide.get(ActivityDeviceEdit.this).clearMemory();
                DrawableTypeRequest<String> requestBuilder = Glide.with(ActivityDeviceEdit.this).load("" + state);
                requestBuilder.error(R.mipmap.imgerr);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(holder.state);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    @OnClick(R.id.editback)
    public void onViewClicked()
    {
        // finish runs first, then MyApplication.finishAll is called.
        finish();
        MyApplication.finishAll();
    }
}
