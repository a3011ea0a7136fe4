/*
 * Lets the user choose which devices are active and submit that choice with a six-character code
 * from the server. onCreate reads a JSON string from the launch extras, josnStr turns it into
 * vListData rows, and ListAdapter draws those rows and enforces the selection limits as checkboxes
 * are clicked. The send button requests a code through sedPhoneCod and starts a countdown. The
 * confirm button joins the selected names and passes them to setPostData, which returns them to
 * the caller as the activity result on success. vListData is the shared state: the adapter, its
 * click handlers, the refresh and the submit loop all read it or replace its rows.
 */
package lanlaro.com.ui.my;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.DeviceDetailsBean;
import lanlaro.com.bean.DeviceNumberBean;
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.Utils;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityDeviceNumber extends BaseActivity {
    private static final String TAG = "ActivityDeviceNumber";
    /**
     * The bound views below are filled in by ButterKnife.bind in onCreate, so they are null until
     * then and must not be used before it.
     */
    @BindView(R.id.number_back)
    LinearLayout numberBack;
    @BindView(R.id.number_list)
    MyListView numberList;
    @BindView(R.id.number_code)
    EditText numberCode;
    @BindView(R.id.number_send)
    TextView numberSend;
    @BindView(R.id.number_bt)
    TextView numberBt;
    @BindView(R.id.number_lin)
    AutoLinearLayout numberLin;
    @BindView(R.id.number_scroll)
    ScrollView numberScroll;
    @BindView(R.id.number_swipe)
    SwipeRefreshLayout numberSwipe;
    /**
     * Each row holds the string keys name, url, iscpu and state, where state is "1" for selected
     * and "-1" for not. Rows are replaced whole rather than edited, so any new key must be written
     * everywhere a row is built.
     */
    private List<ContentValues> vListData = new ArrayList<>();
    private ListAdapter mAdater;
    /**
     * Raw JSON from the "list" extra. josnStr parses it again on every refresh, so a refresh
     * restores the states it carries and drops unsaved checkbox changes.
     */
    private String listData = "";
    private String checkData = "";//以选择
    /**
     * Countdown that drives numberSend's text; it is created at the end of onCreate and started
     * only after the server accepts a code request.
     */
    CountDownTime mTime;
    /**
     * Sent unchanged as the codenum parameter of the switch request.
     */
    private String addresscode = "";

    //初始控件
    private void initView() {
        // Kept hidden until josnStr runs and shows it.
        numberLin.setVisibility(View.GONE);
        numberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly six marks the confirm button active; the same check
                // gates the submit in onViewClicked, so the two must change together.
                if (getStringLength(numberCode) == 6) {
                    numberBt.setBackgroundResource(R.drawable.butbluebac);
                } else {
                    numberBt.setBackgroundResource(R.drawable.butbac);
                }
            }
        });

        numberList.setDividerHeight(0);

        //listview不滑动
        numberList.setFocusable(false);
        //初始化
        setListAdapter();

        //刷新
        numberSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // Pull-to-refresh re-parses the launch JSON rather than fetching anything, and josnStr
        // stops the spinner itself.
        numberSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                josnStr();
            }
        });
        //滑动控件 vswipe
        numberScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is allowed only while the scroll view is at the very top, so dragging
                // inside a scrolled list scrolls instead of refreshing.
                numberSwipe.setEnabled(numberScroll.getScrollY() == 0);
            }
        });
        numberScroll.smoothScrollTo(0, 20);

    }

    /**
     * Rebuilds vListData from listData and redraws the list. It first closes any loading dialog
     * and the refresh spinner, so it can finish both the first load and a pull-to-refresh. Rows
     * are replaced only when errno is "0". On any other errno, or on an empty string (which Gson
     * turns into null), the old rows stay.
     */
    private void josnStr() {
        removeLoading();
        numberSwipe.setRefreshing(false);

        try {
            DeviceDetailsBean bean = new Gson().fromJson(listData, DeviceDetailsBean.class);
            if (bean != null && bean.getErrno().equals("0")) {
                if (vListData != null) {
                    vListData.clear();
                }
                // A source chose of "0" becomes state "1" (selected), and any other value becomes
                // "-1". For example, chose values "0","1" give states "1","-1", so only the first
                // row shows checked.
                for (int i = 0; i < bean.getResult().getInfo().size(); i++) {
                    ContentValues values = new ContentValues();
                    String symbol = "" + bean.getResult().getInfo().get(i).getSymbol();
                    String picture = "" + bean.getResult().getInfo().get(i).getPicture();
                    values.put("name", "" + symbol);
                    values.put("url", "" + picture);
                    values.put("iscpu", "" + bean.getResult().getInfo().get(i).getIscpu());
                    values.put("state", bean.getResult().getInfo().get(i).getChose().equals("0") ? "1" : "-1");
                    //1是以选 -1是未选
                    vListData.add(values);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showTips(getString(R.string.value_err));
        }

        // vListData is created with the activity and never set to null, so the panel is shown
        // after every call, even when parsing failed.
        if (vListData != null) {
            numberLin.setVisibility(View.VISIBLE);
        } else {
            numberLin.setVisibility(View.GONE);
        }
        mAdater.notifyDataSetChanged();
    }

    /**
     * Asks the server, with action 2, to send a code. onViewClicked opens mLoading first, and
     * every callback path closes it. Only errno "0" starts mTime. Other errno values go to
     * httpStatus with the server message, and a null or unparsable body shows the value_err tip.
     */
    private void sedPhoneCod() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.1");
        params.put("cl", "app");
        params.put("app", "android");
        params.put("token", "" + UserCache.getToken());
        params.put("action", "2");
        OkhttpUtils.postFromDate(TAG, Ini.kkbsend_msg, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String result) {
                removeLoading();//发送短信验证码
                LogCat.e(TAG, "发送短信验证码" + result);
                try {
                    KkbSendMsgBean bean = new Gson().fromJson(result, KkbSendMsgBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            showTips(getString(R.string.sendyes));
                            // mTime is built in onCreate, before any click can reach this request.
                            mTime.start();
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
            }
        });

    }

    //listview适配器数据
    public class ListAdapter extends BaseAdapter {
        // 上下文对象
        private Context mContext;
        private LayoutInflater mInflater;

        /**
         * Uses the inflater from this context for every row view.
         */
        public ListAdapter(Context c) {
            this.mContext = c;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows cannot be reached through getItem or getItemId; getView reads vListData by
            // position itself.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Binds one row. It reuses the ViewHolder stored in the tag of a recycled view, shows the
         * name, sets a checkbox that matches state, and loads the picture. Each bind sets a new
         * click listener that captures this position and the row's values, so the handler works on
         * the data the row was last bound to.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vHolder;
            if (vListData == null) {
                return convertView;
            }
            if (convertView == null) {
                vHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_devicedetails, null);
                vHolder.name = (TextView) convertView.findViewById(R.id.devicename);
                vHolder.type = (TextView) convertView.findViewById(R.id.devicetype);
                vHolder.url = (ImageView) convertView.findViewById(R.id.deviceimg);
                vHolder.checkBox = (CheckBox) convertView.findViewById(R.id.devicecheck);
                convertView.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }
            // The "" + prefix turns a missing key into the text "null" rather than a null
            // reference.
            final String name = "" + vListData.get(position).getAsString("name");
            final String state = "" + vListData.get(position).getAsString("state");//1是以选 -1是未选
            final String iscpu = "" + vListData.get(position).getAsString("iscpu");
            final String url = "" + vListData.get(position).getAsString("url");
            vHolder.name.setText(LktToLkl("" + name));
            vHolder.type.setText("");
            // Any state other than "1" is shown as unselected.
            if (state.equals("1")) {
                vHolder.checkBox.setChecked(true);
                vHolder.name.setTextColor(getResources().getColor(R.color.txtlv));//已经选中。。
            } else {
                vHolder.checkBox.setChecked(false);
                vHolder.name.setTextColor(getResources().getColor(R.color.txthui2));//没选中
            }


            try {
                // The whole Glide memory cache is cleared and disk caching is off on each bind, so
                // every time a row is bound its picture loads again from url. A failed load shows
                // imgerr.
                Glide.get(ActivityDeviceNumber.this).clearMemory();
                Glide.with(ActivityDeviceNumber.this)
                        .load("" + url)
                        .error(R.mipmap.imgerr)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(vHolder.url);
            } catch (Exception e2) {
                e2.printStackTrace();
            }


            final ViewHolder finalVHolder = vHolder;
            vHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts the rows currently selected, split by iscpu: "1" goes to cpu and any
                    // other value goes to xk. The clicked row still holds its state from before
                    // this click.
                    int cpu = 0,
                            xk = 0;
                    for (int i = 0; i < vListData.size(); i++) {
                        if (vListData.get(i).getAsString("state").equals("1")) {//选中的
                            if (vListData.get(i).getAsString("iscpu").equals("1")) {//属于cpu
                                cpu++;
                            } else {
                                xk++;
                            }
                        }
                    }


                    ContentValues values;
                    // The CheckBox has already toggled itself, so isChecked is the state the user
                    // asked for.
                    if (finalVHolder.checkBox.isChecked()) {// 由未选中到选中状态
                        values = new ContentValues();
                        values.put("name", name);
                        values.put("iscpu", iscpu);
                        values.put("url", "" + url);
                        // The limits use the counts from before this click. A row is refused when
                        // four or more rows are already selected, when it is an iscpu "1" row and
                        // two such rows are selected, or when it is an iscpu "0" row and two of
                        // those are selected. Example: with two cpu rows selected, clicking a
                        // third gives cpu = 2, which is more than 1, so its state stays "-1".
                        if ((cpu + xk) > 3) {
                            values.put("state", "-1");
                            showTips("" + getString(R.string.switchfour));
                        } else {
                            values.put("state", "1");
                            if (iscpu.equals("1")  && cpu > 1) {
                                showTips(getString(R.string.switchcpu));
                                values.put("state", "-1");
                            }
                            if (iscpu.equals("0") && xk > 1) {
                                showTips(getString(R.string.switchxk));
                                values.put("state", "-1");
                            }
                        }
                    } else {
                        values = new ContentValues();
                        values.put("iscpu", iscpu);
                        values.put("url", "" + url);
                        values.put("name", name);
                        values.put("state", "-1");
                    }
                    // A refused row is stored as "-1", and the redraw unchecks its box again
                    // because getView sets the box from state.
                    vListData.set(position, values);//设置

                    mAdater.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Holds the four child views, looked up once per inflated row; url is the picture view and
         * type is always cleared.
         */
        public final class ViewHolder {
            public CheckBox checkBox;
            public ImageView url;
            public TextView name;
            public TextView type;
        }

    }

    /**
     * Creates the adapter only once and attaches it to numberList on each call.
     */
    private void setListAdapter() {
        if (mAdater == null) {
            mAdater = new ListAdapter(this);
            numberList.setAdapter(mAdater);
        } else {
            numberList.setAdapter(mAdater);
        }
    }

    /**
     * Posts the chosen symbols together with addresscode and the entered code. On errno "0" a
     * dialog that cannot be cancelled is shown. Its button writes symbol into the launch intent's
     * extras and returns that intent with RESULT_OK before finishing. Other errno values go to
     * httpStatus, and a null body only closes the loading dialog.
     */
    private void setPostData(final String symbol) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.1");
        params.put("cl", "app");
        params.put("app", "android");
        params.put("token", "" + UserCache.getToken());
        params.put("codenum", "" + addresscode);
        params.put("msgcode", "" + getString(numberCode));
        params.put("symbol", "" + symbol);
        OkhttpUtils.postFromDate(TAG, Ini.kkbchange_type, params, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String result) {
                LogCat.e(TAG, "切换数据............................." + result);
                removeLoading();
                try {
                    DeviceNumberBean bean = new Gson().fromJson(result, DeviceNumberBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            AlertDialog dialog = new AlertDialog(ActivityDeviceNumber.this).builder()
                                    .setCancelable(false)
                                    .setMsg(getString(R.string.switchpool));
                            dialog.setPositiveButton(getString(R.string.iknow), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // getExtras returns a copy of the extras, so the changed
                                    // bundle must be put back with putExtras for the caller to see
                                    // symbol.
                                    Intent intent = getIntent();
                                    Bundle bundle = intent.getExtras();
                                    bundle.putString("symbol", symbol);
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).show();
                        } else {
                            httpStatus(bean.getErrno(), "" + bean.getErrMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
            }
        });

    }

    /**
     * Reads the optional "list", "check" and "addresscode" extras; any key that is absent keeps
     * its empty default. The order matters: binding must come before initView, and initView
     * creates the adapter that josnStr notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("list")) {
            listData = bundle.getString("list");
        }
        if (bundle.containsKey("check")) {
            checkData = bundle.getString("check");
        }
        if (bundle.containsKey("addresscode")) {
            addresscode = bundle.getString("addresscode");
        }
        setContentView(R.layout.activity_devicenumber);
        ButterKnife.bind(this);
        initView();
        josnStr();
        mTime = new CountDownTime(59000, 1000, numberSend);
    }

    @OnClick({R.id.number_back, R.id.number_send, R.id.number_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_back:
                finish();
                break;
            case R.id.number_bt:
                // Both actions go ahead only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    // Nothing happens unless the code field holds exactly six characters.
                    if (getStringLength(numberCode) == 6) {
                        LogCat.e(TAG, "选择保存.............." + vListData.toString());
                        String symbol = "";
                        int ks = 0;
                        // Joins the names of the selected rows with commas. The comma is left off
                        // only when the selected row is the last row of the list, so a trailing
                        // comma can remain. If A and B are selected and C is not, the result is
                        // "A,B,"; if A and C are selected, it is "A,C".
                        for (int i = 0; i < vListData.size(); i++) {
                            if (vListData.get(i).getAsString("state").equals("1")) {
                                ks++;
                                if (i == vListData.size() - 1) {
                                    symbol = symbol + vListData.get(i).getAsString("name") + "";
                                } else {
                                    symbol = symbol + vListData.get(i).getAsString("name") + ",";
                                }
                            }
                        }
                        // If no row is selected, this path still sends an empty symbol.
                        if (ks > 4) {
                            showTips(getString(R.string.switchfour));
                        } else {
                            // removeLoading closes this dialog in every setPostData callback path.
                            mLoading = new LoadingDialog(this, R.style.dialog);
                            mLoading.setMessage(getString(R.string.handovering));
                            mLoading.show();

                            String newdata = symbol;
                            // Drops one trailing comma, so "A,B," becomes "A,B".
                            if (newdata.length() > 0 && newdata.trim().substring(newdata.length() - 1, newdata.length()).equals(",")) {
                                newdata = newdata.substring(0, newdata.length() - 1);
                            }
                            LogCat.e(TAG, "当前矿机......" + symbol);
                            setPostData(newdata.trim());
                        }

                    }
                }
                break;
            case R.id.number_send:
                if (Utils.isFastClick()) {
                    // sedPhoneCod closes this dialog when the request ends, whether it succeeds or
                    // fails.
                    mLoading = new LoadingDialog(this, R.style.dialog);
                    mLoading.setMessage(getString(R.string.sendcodeing));
                    mLoading.show();
                    sedPhoneCod();
                }
                break;
        }
    }
}
