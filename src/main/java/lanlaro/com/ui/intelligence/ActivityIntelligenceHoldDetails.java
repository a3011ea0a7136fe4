/*
 * Shows the details of one held contract, chosen by the ccode extra: two money values, the type,
 * the contract number, the running state and a list of pays entries. It also shows a lin_out
 * entry, but only when the server's contype allows it. onCreate binds the views and sets up the
 * list, the pull-to-refresh and the scroll listener, then shows the loading dialog. onResume then
 * fetches, so the data reloads every time the screen returns. goHttp refills the shared list and
 * the header views, and a click on lin_out opens the scanner with the contract number after a
 * camera permission check.
 */
package lanlaro.com.ui.intelligence;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterIntelligenceHoldDetails;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.IntelligenceHoldDetails;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;
import lanlaro.com.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 持有详情
 */
public class ActivityIntelligenceHoldDetails extends BaseActivity {
    private static final String TAG = "ActivityIntelligenceHoldDetails";
    @BindView(R.id.tv_back)
    LinearLayout tvBack;
    @BindView(R.id.tv_valuey)
    TextView tvValuey;
    @BindView(R.id.tv_valueh)
    TextView tvValueh;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * The adapter and vData share one list. goHttp changes vData in place and then notifies the
     * adapter, so vData must not be reassigned.
     */
    AdapterIntelligenceHoldDetails adapter;
    private List<IntelligenceHoldDetails.ResultBean.PaysBean> vData = new ArrayList<>();
    String ccode;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.lin_out)
    LinearLayout linOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ccode stays null if the extra is missing, and the request would then send the text
        // "null" as ccode.
        Bundle bundle=getIntent().getExtras();
        if(bundle.containsKey("ccode")){
            ccode=bundle.getString("ccode");
        }


        setContentView(R.layout.activity_intelligenceholddetails);
        ButterKnife.bind(this);
        initView();
        // The dialog shown here is closed by goHttp's callback, and goHttp is triggered by the
        // onResume that follows onCreate.
        mLoading=new LoadingDialog(ActivityIntelligenceHoldDetails.this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the data each time the screen comes
        // back, for example after the scanner screen closes.
        goHttp();
    }

    private void initView() {
        listview.setDividerHeight(0);
        listview.setFocusable(false);
        setListAdapter();
        //设置刷新时动画的颜色
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG,"..............onRefresh..............");
                goHttp();
            }
        });
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh works only at the very top. At scrollY 0 the swipe is enabled,
                // and at scrollY 20 it is disabled, so scrolling up inside the ScrollView is not
                // taken as a refresh.
                swipe.setEnabled(scrollview.getScrollY() == 0 ? true : false);
            }
        });
        scrollview.smoothScrollTo(0,20);

        // Stays hidden until a response with contype "0" shows it.
        linOut.setVisibility(View.GONE);
    }

    private void setListAdapter() {
        // Reuses any existing adapter so that the list keeps reading the same vData.
        if (adapter == null) {
            adapter = new AdapterIntelligenceHoldDetails(ActivityIntelligenceHoldDetails.this, vData);
            listview.setAdapter(adapter);
        } else {
            listview.setAdapter(adapter);
        }
    }

    private void goHttp(){
        Map map=new HashMap();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token",""+ UserCache.getToken());
        map.put("ccode",""+ccode);
        OkhttpUtils.postFromDate(TAG, Ini.kkbcondetail, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                // The refresh spinner is stopped on failure too, whether the fetch came from
                // onResume or from a pull.
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG,"持有详情"+s);
                removeLoading();
                swipe.setRefreshing(false);
                try {
                    IntelligenceHoldDetails bean=new Gson().fromJson(s, IntelligenceHoldDetails.class);
                    if(bean!=null){
                        if(bean.getErrno().equals("0")){
                            if(vData!=null){
                                // Clearing before adding makes each fetch replace the list instead
                                // of adding to it.
                                vData.clear();
                            }
                            vData.addAll(bean.getResult().getPays());
                            if(vData==null||vData.size()==0){
                                showTips(getString(R.string.app_null));
                            }
                            // Amounts are shown as "¥ " followed by Function.cleanZero applied to
                            // the value's string form.
                            tvValuey.setText("¥ "+Function.cleanZero(""+bean.getResult().getYes()));
                            tvValueh.setText("¥ "+Function.cleanZero(""+bean.getResult().getTal()));
                            tvType.setText(""+bean.getResult().getWorks());
                            tvCode.setText(""+bean.getResult().getMcode());
                            // Comparing the string form handles both a number and a string: 0 and
                            // "0" both become "0". That case shows "not running" in red, and any
                            // other status shows "running" in tvCode's normal colors.
                            if((""+bean.getResult().getStatus()).equals("0")){
                                tvState.setText(""+getString(R.string.notrunning));
                                tvState.setTextColor(getResources().getColor(R.color.txtred));
                            }else {
                                tvState.setText(""+getString(R.string.running));
                                tvState.setTextColor(tvCode.getTextColors());
                            }

                            // Only contype "0" shows the lin_out entry. Any other value hides it
                            // again, even if an earlier fetch had shown it.
                            if((""+bean.getResult().getContype()).equals("0")){
                                linOut.setVisibility(View.VISIBLE);
                            }else {
                                linOut.setVisibility(View.GONE);
                            }

                        }else {
                            httpStatus(bean.getErrno(),bean.getErr_msg());
                        }

                    }else {
                        showTips(getString(R.string.value_err));
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every response, including error codes and parse failures, so the list
                // always shows whatever vData holds now.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.lin_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.lin_out:
                // From API 23 on, camera access is checked at run time. Without it, a click only
                // requests the permission, with code 301, and the user must tap again to open the
                // scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 301);
                    } else {
                        Intent intent = new Intent(ActivityIntelligenceHoldDetails.this, CaptureActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("type","Contract");
                        bundle.putString("mcode",""+ccode);
                        intent.putExtras(bundle);
                        // Here the scanner is started for a result, with code 666, while below API
                        // 23 it is started without one. The type "Contract" and mcode extras are
                        // the same in both cases.
                        startActivityForResult(intent, 666);
                    }
                } else {
                    Intent intent = new Intent(ActivityIntelligenceHoldDetails.this, CaptureActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("type","Contract");
                    bundle.putString("mcode",""+ccode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }
}
