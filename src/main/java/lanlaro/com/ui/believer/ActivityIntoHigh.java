/*
 * Moves an amount of one coin with an SMS code. onCreate reads the coin ("symbol") and the
 * available amount ("number") from the extras, binds the views and prepares a 59-second countdown
 * on the send-code view. The user types an amount or taps the fill-all view, asks for a code
 * through sedPhoneCod, and submits. onViewClicked checks the amount and then calls getOut, which
 * posts the amount, the code and the token. On errno "0" the screen returns RESULT_OK with the
 * symbol. Text watchers switch the submit button between its active and grey styles.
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
 * 划到高频交易
 */

public class ActivityIntoHigh extends BaseActivity {

    private static final String TAG = "ActivityIntoHigh";
    @BindView(R.id.intohigh_back)
    LinearLayout intohighBack;
    @BindView(R.id.intohighnum)
    EditText intohighnum;//转出数量
    @BindView(R.id.tv_intohighsend)
    TextView tvIntohighsend;//获取短信验证码
    @BindView(R.id.tv_phonecode)
    EditText tvPhonecode;//短信验证码
    @BindView(R.id.tv_intohigh)
    TextView tvIntohigh;//提交
    @BindView(R.id.intohighall)
    TextView intohighall;//全部
    @BindView(R.id.intohighphone)
    TextView intohighphone;//手机号
    @BindView(R.id.intohighsyl)
    TextView intohighsyl;//币种

    /**
     * symbol is the coin shown and sent. number is the maximum amount, kept as text and parsed
     * with Double.parseDouble when the amount is submitted.
     */
    String symbol = "";
    String number = "";
    /**
     * mTime is created in onCreate after binding, because it needs the bound send-code view.
     * sedPhoneCod starts it only after the code request succeeds.
     */
    BaseActivity.CountDownTime mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle.containsKey("symbol")) {
            symbol = mBundle.getString("symbol");
        }
        if (mBundle.containsKey("number")) {
            number = mBundle.getString("number");
        }
        setContentView(R.layout.activity_intohigh);
        ButterKnife.bind(this);
        initView();

        // The countdown is given 59000 ms in total and a 1000 ms step, which is 59 one-second
        // ticks.
        mTime = new CountDownTime(59000L, 1000L, tvIntohighsend);
    }

    @OnClick({R.id.intohigh_back, R.id.tv_intohigh, R.id.intohighall, R.id.tv_intohighsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intohigh_back://返回
                finish();
                break;
            case R.id.tv_intohigh://转入高频交易
                // The amount is trimmed first. An empty amount returns without any message.
                String num = intohighnum.getText().toString().trim();
                LogCat.w("11", "num:" + num);
                if (num.length() <= 0 || num.equals("")) {
                    return;
                } else {
                    // Example: number "10.5" and an amount of "12" give 12 > 10.5, so the
                    // accountzero tip is shown. An amount of exactly "10.5" passes.
                    if (Double.parseDouble(num) > Double.parseDouble(number)) {
                        showTips(getString(R.string.accountzero));
                        return;
                    }
                    // An amount below 1, such as "0.5", passes the limit check above but does
                    // nothing here: no dialog appears and no request is sent.
                    if (num.length() > 0 && Double.parseDouble(num) >= 1) {
                        // The dialog is closed by removeLoading in getOut's callbacks.
                        mLoading = new LoadingDialog(this, R.style.dialog);
                        mLoading.setMessage(getString(R.string.intoingmiddle));
                        mLoading.show();
                        getOut();
                    }
                }
                break;
            case R.id.intohighall://全部
                // Fills the field with the full available amount and moves the cursor to the end.
                intohighnum.setText(number + "");
                intohighnum.setSelection(intohighnum.length());
                break;
            case R.id.tv_intohighsend://发送短信验证码
                // Each tap creates a new dialog, which sedPhoneCod's callbacks close.
                mLoading = new LoadingDialog(this, R.style.dialog);
                mLoading.setMessage(getString(R.string.getphonecode)+ "...");
                mLoading.show();
                sedPhoneCod();
                break;
        }
    }

    /**
     * 划出至高频
     */
    private void getOut() {
        // The amount and the SMS code are the fields' current text and the token comes from
        // UserCache.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        // type is symbol passed through LklToLkt.
        map.put("type", LklToLkt(""+ symbol));
        map.put("amount", "" + getString(intohighnum));
        map.put("msgcode", "" + getString(tvPhonecode));
        map.put("token", "" + UserCache.getToken());

        OkhttpUtils.postFromDate(TAG, Ini.kkbhft_trans, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));

            }

            @Override
            public void onResponse(String content) {
                LogCat.e(TAG, "划入到高频返回的信息"+content);
                try {
                    OutBean outBean = new Gson().fromJson(content, OutBean.class);

                    if (outBean != null) {
                        // Only errno "0" is success. Any other code goes to httpStatus, and the
                        // screen stays open so the user can try again.
                        if (outBean.getErrno().equals("0")) {
                            showTips(getString(R.string.highsuccess));
                            // On success the original intent is returned with "symbol" and
                            // RESULT_OK, so the caller knows which coin was moved.
                            Intent mIntent = getIntent();
                            Bundle mBundle = mIntent.getExtras();
                            mBundle.putString("symbol",symbol);
                            mIntent.putExtras(mBundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } else {
                            httpStatus(outBean.getErrno(), outBean.getErrMsg());
                        }
                    } else {
                        // The dialog is removed here before returning, because the early return
                        // skips the removeLoading at the end.
                        showTips(getString(R.string.value_err));
                        removeLoading();
                        return;
                    }
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // This call runs on every path that reaches it: success (after finish), a non-zero
                // errno, and a JSON parse failure.
                removeLoading();

            }
        });

    }

    /**
     * 划至高频页面
     */
    private void initView() {
        //手机号
        intohighphone.setText("" + Function.addXing(UserCache.getPhone(),3,4));
        //币种
        intohighsyl.setText("" + symbol);
        // Example: number "10.5" gives the maxintonum label followed by "10.5", a space and the
        // symbol.
        intohighnum.setHint(getString(R.string.maxintonum) + number + " " + symbol);
        intohighnum.setSelection(intohighnum.length());
        tvPhonecode.setSelection(tvPhonecode.length());
        intohighnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The editable is first passed to Function.judge with 6 and 4, and the field's
                // text is read again after that.
                Function.judge(s, 6, 4);
                String numstr = intohighnum.getText().toString().trim();
                // The style changes only for an amount above zero. For example, "0" stays grey and
                // "0.1" turns blue. This is only a style; onViewClicked still runs its own checks
                // on submit.
                if (numstr.length() > 0 && Double.parseDouble(numstr) > 0) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field's watcher applies the same rule to the amount field, so the
                // button style depends only on the amount.
                String numstr = intohighnum.getText().toString().trim();
                if (numstr.length() > 0 && Double.parseDouble(numstr) > 0) {
                    tvIntohigh.setBackgroundResource(R.drawable.butbluebac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txtwrite2));
                } else {
                    tvIntohigh.setBackgroundResource(R.drawable.butbac);
                    tvIntohigh.setTextColor(getResources().getColor(R.color.txthui2));
                }
            }
        });

    }

    //发送短信验证码
    private void sedPhoneCod() {
        // The request sends the token, the cached phone number and action "6" to
        // Contacts.KKBSEND_MSG.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", "" + UserCache.getToken());
        map.put("phone", "" + UserCache.getPhone());
        map.put("action", "6");
        OkhttpUtils.postFromDate(TAG, Contacts.KKBSEND_MSG, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String content) {
                // The loading dialog is removed before parsing, so every response closes it.
                removeLoading();
                LogCat.e(TAG, "发送短信验证码" + content);
                try {
                    KkbSendMsgBean kkbSendMsgBean = new Gson().fromJson(content, KkbSendMsgBean.class);
                    if (kkbSendMsgBean != null) {
                        if (kkbSendMsgBean.getErrno().equals("0")) {
                            showTips(getString(R.string.sendyes));
                            // The countdown starts only when the server reports errno "0".
                            mTime.start();
                        } else {
                            httpStatus(kkbSendMsgBean.getErrno(), kkbSendMsgBean.getErrMsg());
                        }
                    } else {
                        showTips(getString(R.string.value_err));
                        return;
                    }
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                    showTips(getString(R.string.value_err));
                }


            }
        });
    }
}
