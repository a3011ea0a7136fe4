/*
 * Lists the details of one contract, identified by the code extra, in a list backed by vDataHold.
 * The data is fetched by getDetails, which runs on every onResume and on each swipe-to-refresh, so
 * returning to the screen reloads it. A successful reply replaces the list contents in place, and
 * then the adapter is notified. Failures show a tip and leave the previous rows. onCreate must set
 * up the views and adapter before the first onResume, because the request callbacks use swiplayout
 * and adapter.
 */
package lanlaro.com.ui.believer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.adapter.TurnoutDetailsAdapter;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.ActivityTurnoutDetailsBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityTurnoutDetails extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "ActivityTurnoutDetails";
    private MyListView myListView;
    private SwipeRefreshLayout swiplayout;
    private LinearLayout topBack;//返回
    /**
     * This same list object is handed to the adapter in initView and is only cleared and refilled,
     * never reassigned.
     */
    private List<ActivityTurnoutDetailsBean.ResultBean.CcodesBean> vDataHold = new ArrayList<> ();//接收值
    private TurnoutDetailsAdapter adapter;
    private String code;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        Bundle bundle = getIntent ().getExtras ();
        // If the extra is absent, code stays null and is put into the request map as null.
        if (bundle.containsKey ( "code" )) {
            code = bundle.getString ( "code" );
        }
        setContentView ( R.layout.activity_turnout_details);
        initView ();
        // The dialog is shown once on creation, and each request callback calls removeLoading.
        mLoading = new LoadingDialog ( this, R.style.dialog );
        mLoading.setMessage ( getString ( R.string.loading ) + "" );
        mLoading.show ();
    }

    @Override
    protected void onResume () {
        super.onResume ();
        // Fetching here rather than in onCreate reloads the list each time the screen comes back
        // to the foreground.
        getDetails ();
    }

    private void getDetails () {
        Map<String, String> params = new HashMap<> ( );
        params.put ( "version", "1.1" );
        params.put ( "cl", "app" );
        params.put ( "app", "android" );
        params.put ( "token", UserCache.getToken () + "" );
        params.put ( "code",  code );
        OkhttpUtils.postFromDate ( TAG, Ini.contract_details, params, new OkhttpUtils.RequestCallBack () {
            @Override
            public void onFailure ( Call call, IOException e ) {
                removeLoading ();
                // Refreshing is stopped on every outcome, whether the request came from a pull or
                // from onResume.
                swiplayout.setRefreshing(false);
                showTips ( getString ( R.string.net_err ) );
                adapter.notifyDataSetChanged ();
            }

            @Override
            public void onResponse ( String data ) {
                LogCat.e ( TAG, "转出详情:" + data );
                removeLoading ();
                swiplayout.setRefreshing(false);
                try {
                    ActivityTurnoutDetailsBean activityTurnoutDetailsBean = new Gson ().fromJson ( data, ActivityTurnoutDetailsBean.class );
                    if (activityTurnoutDetailsBean != null) {
                        if( activityTurnoutDetailsBean.getErrno ().equals ( "0" ) ) {
                            if (vDataHold != null) {
                                // The list is cleared only on errno "0", so a rejected reply keeps
                                // the rows from the last good load.
                                vDataHold.clear ();
                            }
                            vDataHold.addAll ( activityTurnoutDetailsBean.getResult().getCcodes() );
                            // An empty ccodes result still replaces the old rows and shows the
                            // app_null tip.
                            if (vDataHold == null || vDataHold.size () == 0) {
                                showTips ( getString ( R.string.app_null) );
                            }
                        } else {
                            httpStatus ( activityTurnoutDetailsBean.getErrno (), activityTurnoutDetailsBean.getErr_msg () );
                        }
                    } else {
                        showTips ( getString ( R.string.value_err ) );
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace ();
                    showTips ( getString ( R.string.value_err ) );
                }
                // Notified after every parse outcome, including the error tips, so the list view
                // is redrawn from vDataHold each time.
                adapter.notifyDataSetChanged ();
            }
        } );
    }

    private void initView () {
        myListView = findViewById ( R.id.list_holp );
        swiplayout = findViewById ( R.id.swipe_holp );
        topBack = findViewById ( R.id.top_back );
        topBack.setOnClickListener ( this );//返回

        myListView.setDividerHeight ( 0 );
        // initView runs only from onCreate, so the adapter is created here once around vDataHold.
        if (adapter == null) {
            adapter = new TurnoutDetailsAdapter ( ActivityTurnoutDetails.this, vDataHold );//使用自定义类适配器
            myListView.setAdapter ( adapter );
        } else {
            myListView.setAdapter ( adapter );
        }
        //添加刷新
        swiplayout.setColorSchemeResources ( android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        //添加监听器
        swiplayout.setOnRefreshListener ( new SwipeRefreshLayout.OnRefreshListener () {
            @Override
            public void onRefresh () {
                LogCat.e ( TAG, "..............onRefresh.............." );
                // A pull reuses getDetails, so it posts the same parameters as onResume.
                getDetails ();
            }
        } );
    }

    @Override
    public void onClick(View view ) {
        // Only the back view registers this listener, in initView.
        switch (view.getId ()) {
            case R.id.top_back://返回
                finish ();
                break;
        }
    }
}
