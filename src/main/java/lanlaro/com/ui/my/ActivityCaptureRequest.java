/*
 * Drives a two-step device binding: a tap on bindingsend requests an SMS code, and a tap on
 * bindingbt submits that code. onCreate reads the code and type extras, binds the views, then
 * creates mTime, which starts only after the server accepts the SMS request. Both requests send
 * the same version, cl, app and token fields through OkhttpUtils and read the reply the same way:
 * errno "0" is success, any other errno goes to httpStatus, and a null or unparsable body shows
 * value_err. After a successful bind, type decides the next screen.
 */
package lanlaro.com.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.KkbBindBeviceBean;
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//沟通绑定
public class ActivityCaptureRequest extends BaseActivity {
    /**
     * Sends an SMS code to the cached phone number and binds using the "code" extra from the
     * launching intent and the typed SMS code.
     */
    @BindView(R.id.bindingback)
    LinearLayout bindingback;
    @BindView(R.id.bindingimg)
    ImageView bindingimg;
    @BindView(R.id.binding)
    TextView binding;
    @BindView(R.id.bindingcode)
    EditText bindingcode;
    @BindView(R.id.bindingsend)
    TextView bindingsend;
    @BindView(R.id.bindingbt)
    TextView bindingbt;
    private static final String TAG = "ActivityCaptureRequest";
    /**
     * Device code from the launching intent. It stays "" when the extra is absent, so bindDevice
     * sends an empty code rather than null.
     */
    String code="";
    /**
     * Value of the type extra. Only "my" skips opening MainActivity after a successful bind, and
     * the "" default keeps istype.equals from failing when the extra is absent.
     */
    String istype="";
    CountDownTime mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("code")){
            code  =bundle.getString("code");
        }
        if (bundle.containsKey("type")){
            istype  =bundle.getString("type");
        }
        setContentView(R.layout.activity_capturerequest);
        ButterKnife.bind(this);
        initView();
        bindingbt.setBackgroundResource(R.drawable.butbluebac);
        // Created after ButterKnife.bind because it is given bindingsend, which is null until
        // binding.
        mTime = new CountDownTime(59000, 1000, bindingsend);
    }

    private void initView() {
        bindingcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button background tracks whether the input is exactly six characters: five
                // typed gives butbac, and six gives butbluebac. Only the background changes, and
                // the button stays clickable either way.
                if (getStringLength(bindingcode) == 6) {
                    bindingbt.setBackgroundResource(R.drawable.butbluebac);
                } else {
                    bindingbt.setBackgroundResource(R.drawable.butbac);
                }
            }
        });
    }

    @OnClick({R.id.bindingback, R.id.bindingsend, R.id.bindingbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindingback:
                this.finish();
                break;
            case R.id.bindingsend:
                // Each tap stores a new LoadingDialog in mLoading. The request callbacks call
                // removeLoading on both success and failure.
                mLoading = new LoadingDialog(ActivityCaptureRequest.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.getphonecode) + "...");
                mLoading.show();
                sedPhoneCod();
                break;
            case R.id.bindingbt:
                mLoading = new LoadingDialog(ActivityCaptureRequest.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.binding));
                mLoading.show();
                bindDevice();
                break;
        }
    }

    //发送验证码
    private void sedPhoneCod() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        // The phone number comes from UserCache, not from any field on this screen.
        map.put("phone", UserCache.getPhone() + "");
        map.put("action", "1");
        OkhttpUtils.postFromDate(TAG, Contacts.KKBSEND_MSG, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                removeLoading();
                LogCat.e(TAG, "发送短信验证码" + response);
                try {
                    Gson gson = new Gson();
                    KkbSendMsgBean bean = gson.fromJson(response, KkbSendMsgBean.class);
                    if (bean != null) {
                        //正常的返回规定码
                        if (bean.getErrno().equals("0")) {
                            showTips(getString(R.string.sendyes));
                            // The countdown starts only on errno "0". A network failure or an
                            // error code leaves bindingsend as it was.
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


    //绑定设备
    private void bindDevice() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        // The device code comes from the launching intent; the SMS code is the text typed in bindingcode.
        map.put("code", code + "");
        map.put("msgcode", getString(bindingcode) + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbbind, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                removeLoading();
                LogCat.e(TAG, "绑定设备" + response);
                try {
                    Gson gson = new Gson();
                    KkbBindBeviceBean bindBevice = gson.fromJson(response, KkbBindBeviceBean.class);
                    if (bindBevice != null) {
                        //正常的返回规定码
                        if (bindBevice.getErrno().equals("0")) {
                            showTips(getString(R.string.bindingsuccess));
                            // With type "my", the bind only finishes the tracked activities. Any
                            // other type, including "", starts MainActivity before finishing this
                            // screen and the rest.
                            if (istype.equals("my")){
                                application.finishAll();
                            }else {
                                Intent intent = new Intent(ActivityCaptureRequest.this, MainActivity.class);
                                startActivity(intent);
                                ActivityCaptureRequest.this.finish();
                                application.finishAll();
                            }
                        } else {
                            httpStatus(bindBevice.getErrno(), bindBevice.getErrMsg());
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
}
