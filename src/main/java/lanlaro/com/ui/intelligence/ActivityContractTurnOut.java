/*
 * Shows a contract number and the receiving user's number, both passed in as intent extras. After
 * the user confirms, it posts a request to transfer that contract to that user. onCreate must read
 * the extras before initView puts them on screen. A click on the confirm button first checks the
 * receiver against the signed-in user's phone. It then shows the loading dialog and calls goHttp,
 * whose callback removes the dialog and reports either success or the server's error.
 */
package lanlaro.com.ui.intelligence;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.base.MyApplication;
import lanlaro.com.beancgi.ContractTurnOut;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 合同转出
 */
public class ActivityContractTurnOut extends BaseActivity {
    private static final String TAG = "ActivityContractTurnOut";
    @BindView(R.id.out_back)
    LinearLayout outBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.outbt)
    TextView outbt;
    /**
     * Both values stay empty strings when their extra is absent, so the screen and the request
     * show them blank.
     */
    String phone="";//受让用户的用户编号
    String mcode="";//合同编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        if(bundle.containsKey("phone")){
            phone=bundle.getString("phone");
        }
        if(bundle.containsKey("mcode")){
            mcode=bundle.getString("mcode");
        }

        setContentView(R.layout.activity_contractturnout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvPhone.setText(""+phone);
        tvCode.setText(""+mcode);
    }

    /**
     * Sends the token, the contract number as ccode and the receiver as outphone. removeLoading
     * runs first on both the failure path and the response path, so goHttp expects its caller to
     * have shown mLoading already.
     */
    private void goHttp(){
        Map map=new HashMap();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token",""+ UserCache.getToken());
        map.put("ccode",""+mcode);
        map.put("outphone",""+phone);
        OkhttpUtils.postFromDate(TAG, Ini.kkbconoutput, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG,"转出返回的信息"+s);
                removeLoading();
                try {
                    ContractTurnOut contractTurnOut=new Gson().fromJson(s, ContractTurnOut.class);
                    if(contractTurnOut!=null){
                        // errno is compared as a string, and only "0" counts as success. Every
                        // other code goes to httpStatus along with the server's message.
                        if(contractTurnOut.getErrno().equals("0")){
                            showTips(getString(R.string.successto));
                            // The screen closes only on success. On error codes or bad responses
                            // it stays open, so the user can try again.
                            finish();
                            MyApplication.finishAll();
                        }else {
                            httpStatus(contractTurnOut.getErrno(),contractTurnOut.getErr_msg());
                        }
                    }else {
                        showTips(getString(R.string.value_err));
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
            }
        });
    }

    @OnClick({R.id.out_back, R.id.outbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_back:
                finish();
                break;
            case R.id.outbt:
                // A transfer to the signed-in user's own cached phone number is refused on the
                // device, without sending any request.
                if(phone.equals(UserCache.getPhone())){
                    showTips(""+getString(R.string.metome));
                }else {
                    mLoading=new LoadingDialog(ActivityContractTurnOut.this, R.style.dialog);
                    mLoading.setMessage(getString(R.string.loading));
                    mLoading.show();
                    goHttp();
                }
                break;
        }
    }
}
