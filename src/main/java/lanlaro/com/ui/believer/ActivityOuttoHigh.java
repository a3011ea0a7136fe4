/*
 * Screen that moves an entered amount of one asset type out, checked by an SMS code. onCreate
 * reads symbol and number (the available amount) from the launching intent, binds the views and
 * prepares a countdown on the send-code button. The send-code click posts a request, and the
 * countdown starts only if the server accepts it. The confirm click checks the amount against
 * number and posts the transfer. On success the screen returns RESULT_OK to its caller and closes.
 * Both requests show the mLoading dialog first, and each response callback removes it.
 */
package lanlaro.com.ui.believer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.bean.OutBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * --划出高频界面--
 */

public class ActivityOuttoHigh extends BaseActivity {

    /**
     * Used as the log tag and passed as the first argument of every postFromDate call.
     */
    private static final String TAG = "ActivityOuttoHigh";
                    @BindView(R.id.intohigh_back)                    LinearLayout intohighBack;//返回
            @BindView(R.id.intohighphone)                    TextView intohighphone;//电话号码
            @BindView(R.id.intohighsyl)                    TextView intohighsyl;//类型
            @BindView(R.id.intohighnum)         EditText intohighnum;//输入数量
            @BindView(R.id.tv_phonecode)                EditText tvPhonecode;//短信验证码
            /**
             * Shown only when symbol is "LKL".
             */
            @BindView(R.id.tv_note)                TextView tv_note;//备注
            @BindView(R.id.tv_intohighsend)                    TextView tvIntohighsend;//发送验证码
            @BindView(R.id.tv_intohigh)                    TextView tvIntohigh;//确定划出高频
            @BindView(R.id.intohighall)                    TextView intohighall;//全部

    /**
     * Built in onCreate for tvIntohighsend with 59000 ms total and a 1000 ms step. sedPhoneCod
     * starts it only after a successful send.
     */
    CountDownTime mTime;

    /**
     * Both stay "" when the launching intent lacks the extra. number is the upper bound checked
     * when the user confirms.
     */
    String symbol = "";//划出类型
    String number = "";//当前数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is bound because initView uses symbol and number.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("symbol")) {
            symbol=bundle.getString("symbol");
        }
        if (bundle.containsKey("number")) {
            number=bundle.getString("number");
        }
        setContentView(R.layout.activity_outtohigh);
        ButterKnife.bind(this);
        initView();
        // Created after ButterKnife.bind because it needs the bound tvIntohighsend.
        mTime = new CountDownTime(59000, 1000, tvIntohighsend);
    }

    private void initView() {
        intohighphone.setText("" + Function.addXing(UserCache.getPhone(), 3, 4));
        intohighsyl.setText("" + symbol);
        if (symbol.equals("LKL")) {
            tv_note.setVisibility(View.VISIBLE);
        }else {
            tv_note.setVisibility(View.GONE);
        }
        // The hint shows the maximum. For example, number "12.5" and symbol "LKL" give the
        // maxouttonum text followed by "12.5 LKL".
        intohighnum.setHint(getString(R.string.maxouttonum) + number + " " + symbol);
        intohighnum.setSelection(intohighnum.length());
        tvPhonecode.setSelection(tvPhonecode.length());
        intohighnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Turns the confirm button blue only when the trimmed amount is non-empty and
                // above 0, so "0" stays grey and "0.5" turns blue. This is only a visual cue,
                // because the click handler checks the amount again on its own.
                Function.judge(editable, 6, 4);
                String num = intohighnum.getText().toString().trim();
                if (num.length() > 0 && Double.parseDouble(num) > 0) {
                    tvIntohigh.setBackgroundResource(R.drawable.butbluebac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txtwrite2));
                } else {
                    tvIntohigh.setBackgroundResource(R.drawable.butbac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txthui2));
                }
            }
        });
        tvPhonecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the amount field, not the code field, so typing the code never changes
                // which colour is chosen.
                String num = intohighnum.getText().toString().trim();
                if (num.length() > 0 && Double.parseDouble(num) > 0) {
                    tvIntohigh.setBackgroundResource(R.drawable.butbluebac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txtwrite2));
                } else {
                    tvIntohigh.setBackgroundResource(R.drawable.butbac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txthui2));
                }
            }
        });
    }

    @OnClick({R.id.intohigh_back,R.id.tv_intohighsend, R.id.tv_intohigh,R.id.intohighall})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, dispatching on the view id.
        switch (view.getId()) {
            case R.id.intohigh_back://取消
                finish();
                break;
            case R.id.intohighall://全部
                // Fills the field with the full available amount. This fires the amount watcher,
                // which recolours the confirm button.
                intohighnum.setText(""+number);
                intohighnum.setSelection(intohighnum.length());
                break;
            case R.id.tv_intohighsend://发送验证码
                // The dialog is stored in mLoading so both callbacks of sedPhoneCod can remove it
                // through removeLoading.
                mLoading = new LoadingDialog(ActivityOuttoHigh.this, R.style.dialog);
                mLoading.setMessage(getString(R.string.getphonecode) + "...");
                mLoading.show();
                sedPhoneCod();
                break;
            case R.id.tv_intohigh://划出高频
                // An empty amount does nothing. Taken together, the checks send a request only
                // when 1 ≤ amount ≤ number. For example, with number "5": "6" shows accountzero,
                // "0.5" shows outmin for any symbol, and "3" starts the transfer.
                String num = intohighnum.getText().toString().trim();
                if (num.length() > 0 && !num.equals("")) {
                    if(Double.parseDouble(num)>Double.parseDouble(number)){
                        showTips(getString(R.string.accountzero));
                        return;
                    }else if (symbol.equals("LKL")&&Double.parseDouble(num)<1) {
                        showTips(getString(R.string.outmin));
                        return;
                    }
                    if (num.length() > 0 && Double.parseDouble(num) >= 1) {
                        mLoading = new LoadingDialog(ActivityOuttoHigh.this, R.style.dialog);
                        mLoading.setMessage(getString(R.string.outingmiddle));
                        mLoading.show();
                        getOut();
                    } else {
                        showTips(getString(R.string.outmin));
                    }
                }
                break;
        }
    }

    /**
     * 划出高频
     */
    private void getOut() {
        // The amount and the SMS code are sent exactly as typed. symbol goes through LklToLkt
        // before it is sent as the type.
        Map<String, String> map = new HashMap<>();
        // The request goes to Ini.kkbhftbalance and carries the user's token from UserCache.
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("type", LklToLkt(""+symbol));//类型
        map.put("amount", "" + getString(intohighnum));//数量
        map.put("msgcode", "" + getString(tvPhonecode));//短信验证码
        map.put("token", "" + UserCache.getToken());//登录标示
        OkhttpUtils.postFromDate(TAG, Ini.kkbhftbalance, map, new OkhttpUtils.RequestCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the screen stays open, so the user can try again.
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                LogCat.e(TAG, "划出高频返回的信息" + response);
                try {
                    // A null bean or malformed JSON shows value_err. A non-zero errno, together
                    // with the server message, is handed to httpStatus.
                    OutBean bean = new Gson().fromJson(response, OutBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            showTips(getString(R.string.outhighsuccess));
                            Intent intent = getIntent();
                            Bundle bundle = intent.getExtras();
                            bundle.putString("symbol", symbol);
                            intent.putExtras(bundle);
                            // The caller gets back its own extras with symbol put again.
                            setResult(RESULT_OK, intent);
                            finish();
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
                // Runs after every branch inside onResponse, including the success branch that has
                // already called finish.
                removeLoading();
            }
        });
    }


    /**
     * 发送短信验证码
     */
    private void sedPhoneCod() {
        // Posts to Contacts.KKBSEND_MSG with the stored token and phone, plus a fixed action
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());//	 登陆凭证
        map.put("phone", "" + UserCache.getPhone());//	 用户手机号码
        map.put("action", "6");
        OkhttpUtils.postFromDate(TAG, Contacts.KKBSEND_MSG, map, new OkhttpUtils.RequestCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                // Unlike getOut, this removes the loading dialog before parsing the response.
                removeLoading();
                LogCat.e(TAG, "发送短信验证码" + response);
                try {
                    KkbSendMsgBean bean = new Gson().fromJson(response, KkbSendMsgBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            showTips(getString(R.string.sendyes));
                            // The countdown runs only when errno is "0", so a rejected send leaves
                            // the button as it was.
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
}
