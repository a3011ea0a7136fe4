/*
 * Lists entries fetched from Ini.kkbactivity_page in a list inside a scroll view with
 * pull-to-refresh. Every resume and every pull calls goHttp. goHttp replaces the contents of
 * vData, which the adapter shares, and then calls notifyDataSetChanged. The loading dialog opened
 * in onCreate is cleared by the first response. Pull-to-refresh is enabled only while the scroll
 * view sits at the top.
 */
package lanlaro.com.ui.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.adapter.AdapterExercise;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.beancgi.ExerciseBean;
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

public class ActivityExercise extends BaseActivity{

    private static final String TAG = "ActivityExercise";

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Shared by reference with mAdapter. goHttp must change this list in place rather than replace
     * it, or the adapter would keep showing the old list.
     */
    private List<ExerciseBean.ResultBean> vData = new ArrayList<>();
    AdapterExercise mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        initView();

        // Opened after initView. Nothing clears it until a goHttp callback runs, which the
        // onResume that follows onCreate triggers.
        mLoading = new LoadingDialog(ActivityExercise.this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading));
        mLoading.show();
    }



    /**
     * Sets up the refresh colours and the refresh listener and ties swipe's enabled state to the
     * scroll position. It then attaches the adapter.
     */
    private void initView() {
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                goHttp();
            }
        });
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // At scrollY 0 a pull refreshes; at any other offset swipe is disabled, so
                // dragging back up scrolls the content instead of starting a refresh.
                swipe.setEnabled(scroll.getScrollY() == 0);
            }
        });

        setListAdapter();
    }

    /**
     * Both branches attach the same adapter instance. Calling this again never creates a second
     * adapter over vData.
     */
    private void setListAdapter() {
        if(mAdapter==null){
            mAdapter = new AdapterExercise(ActivityExercise.this, vData);
            listview.setAdapter(mAdapter);
        }else {
            listview.setAdapter(mAdapter);
        }
    }


    /**
     * Posts a token-only request. Both callbacks stop the loading dialog and the refresh spinner
     * before anything else. On errno "0" vData is cleared and refilled from the result, and an
     * empty result shows app_null. Other errnos go to httpStatus. A failure or parse error keeps
     * the previous rows, and the list is redrawn in every case.
     */
    private void goHttp() {
        Map<String,String> map=new HashMap<>();
        map.put("version","1.1");
        map.put("cl","app");
        map.put("app","android");
        map.put("token",UserCache.getToken()+"");
        OkhttpUtils.postFromDate(TAG, Ini.kkbactivity_page,map, new OkhttpUtils.RequestCallBack(){
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                swipe.setRefreshing(false);
                showTips(getString(R.string.net_err));
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onResponse(String s) {
                LogCat.e(TAG, "我的---高频交易返回的信息" +s);
                removeLoading();
                swipe.setRefreshing(false);
                try {
                    ExerciseBean bd=new Gson().fromJson(s,ExerciseBean.class);
                    if(bd!=null) {
                        if(bd.getErrno().equals("0")){
                            // Clearing before addAll means a refresh replaces the rows. Without
                            // it, each resume would append a duplicate set.
                            if(vData!=null)vData.clear();
                            vData.addAll(bd.getResult());
                            if(vData==null||vData.size()==0){
                                showTips(getString(R.string.app_null));
                            }
                        }else {
                            httpStatus(bd.getErrno(),bd.getErr_msg());
                        }
                    }else{
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after the try/catch, so the list is redrawn after success, a server error
                // and a parse error alike.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Finishes this screen and then asks MyApplication.finishAll to close the rest as well.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
        MyApplication.finishAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list every time the screen returns to
        // the foreground.
        goHttp();

        // Scrolling to y=20 makes scrollY non-zero. The scroll listener then disables swipe until
        // the user scrolls back to 0.
        scroll.smoothScrollTo(0,20);
    }
}
