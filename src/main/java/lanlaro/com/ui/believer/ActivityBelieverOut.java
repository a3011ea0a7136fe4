/*
 * Screen for moving an amount of one currency symbol out of the account, guarded by a six-digit
 * SMS code. onCreate reads "symbol" and "number" (the available amount) from the launching
 * Intent's extras and binds the views. initView then fills the labels and adds watchers that
 * restyle the submit button. Tapping the send-code view posts an action "3" request and, on errno
 * "0", starts the countdown on that view. Tapping submit checks the amount against the available
 * number and a per-symbol minimum before getOut posts the request. On success the activity returns
 * RESULT_OK with the symbol written back into the original Intent, then finishes.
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

//我要划出
public class ActivityBelieverOut extends BaseActivity {
    /**
     * Used as the log tag and also passed as the first argument of each postFromDate call.
     */
    private static final String TAG = "ActivityBelieverOut";
    @BindView(R.id.out_back)
    LinearLayout outBack;
    @BindView(R.id.outphone)
    TextView outphone;
    @BindView(R.id.outsyl)
    TextView outsyl;
    @BindView(R.id.outnum)
    EditText outnum;
    @BindView(R.id.outall)
    TextView outall;
    @BindView(R.id.phonecode)
    EditText phonecode;
    @BindView(R.id.sendcode)
    TextView sendcode;
    @BindView(R.id.outbt)
    TextView outbt;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    /**
     * Created in onCreate after initView; started only by a successful SMS-send response.
     */
    CountDownTime mTime;
    /**
     * Both default to empty strings and are replaced only when the launching extras contain the
     * matching key; number must parse as a double for the submit checks.
     */
    String symbol = "";
    String number = "";



    //划出
    private void getOut() {
        // Form fields for the out request; amount and msgcode are the trimmed-free raw texts of
        // the two inputs, type is symbol passed through LklToLkt.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("type", LklToLkt(symbol + ""));
        map.put("amount", getString(outnum) + "");
        map.put("msgcode", getString(phonecode) + "");
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbhft_output, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure dismisses the loading dialog shown by the submit click and
                // leaves the inputs as they were.
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String result) {
                LogCat.e(TAG, "划出返回的信息" + result);
                //处理数据
                try {
                    OutBean replyBean = new Gson().fromJson(result, OutBean.class);
                    if (replyBean != null) {
                        // Only errno "0" counts as success; any other code is handed with its
                        // message to httpStatus.
                        if (replyBean.getErrno().equals("0")) {
                            showTips(getString(R.string.outallocation));
                            // Reuses the launching Intent, so the caller gets its own extras back
                            // plus the symbol; getExtras was already read without a null check in
                            // onCreate.
                            Intent intent = getIntent();
                            Bundle bundle = intent.getExtras();
                            bundle.putString("symbol", symbol);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            httpStatus(replyBean.getErrno(), replyBean.getErrMsg());
                        }

                    } else {
                        showTips(getString(R.string.value_err));
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                // Runs after every parse outcome, including the JsonSyntaxException path, so the
                // dialog is dismissed whether or not the activity finished.
                removeLoading();
            }
        });
    }

    //初始化界面
    private void initView() {
        //设置手机号码和币种
        outphone.setText("" + Function.addXing(UserCache.getPhone(), 3, 4));
        // Phone label is the cached phone passed through Function.addXing with 3 and 4; the
        // currency label is the raw symbol.
        outsyl.setText("" + symbol);
        // The note view is shown only for the "LKL" symbol.
        if(symbol.equals("LKL")){
            tv_note.setVisibility(View.VISIBLE);
        }else{
            tv_note.setVisibility(View.GONE);
        }
        // With number "12.5" and symbol "BTC" the hint reads the maxoutnum string followed by
        // "12.5 BTC".
        outnum.setHint(getString(R.string.maxoutnum) + number + " " + symbol);
        //光标移到末尾
        outnum.setSelection(outnum.length());
        phonecode.setSelection(phonecode.length());
        //文本变化监听
        outnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The editable goes through Function.judge with 6 and 4 before the text is
                // re-read, so the check below sees whatever judge leaves in the field.
                Function.judge(s, 6, 4);
                String num = outnum.getText().toString().trim();
                // Blue style only when the amount parses above zero and the code has exactly six
                // characters; "0" or a five-digit code gives the grey style. This changes looks
                // only, and the click handler repeats its own checks.
                if (num.length() > 0 && Double.parseDouble(num) > 0 && getStringLength(phonecode) == 6){
                    outbt.setBackgroundResource(R.drawable.butbluebac);
                    outbt.setTextColor(getResources().getColor(R.color.txtwrite2));
                }else {
                    outbt.setBackgroundResource(R.drawable.butbac);
                    outbt.setTextColor(getResources().getColor(R.color.txthui2));
                }
            }
        });
        // Same condition as the amount watcher, so editing either field refreshes the button
        // style.
        phonecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = outnum.getText().toString().trim();
                if (num.length() > 0 && Double.parseDouble(num) > 0 && getStringLength(phonecode) == 6){
                    outbt.setBackgroundResource(R.drawable.butbluebac);
                    outbt.setTextColor(getResources().getColor(R.color.txtwrite2));
                }else {
                    outbt.setBackgroundResource(R.drawable.butbac);
                    outbt.setTextColor(getResources().getColor(R.color.txthui2));
                }
            }
        });
    }

    /**
     * 划出短信（Action取值为3）
     */
    private void sedPhoneCod() {
        // Sends only the token and action; the server is expected to know the phone from the
        // token.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", UserCache.getToken() + "");
        map.put("action", "3");
        OkhttpUtils.postFromDate(TAG, Ini.kkbsend_msg, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String result) {
                // Unlike getOut, the dialog is dismissed before parsing, so every response path
                // closes it.
                removeLoading();
                LogCat.e(TAG, "发送短信验证码" + result);
                //处理数据
                try {
                    KkbSendMsgBean replyBean = new Gson().fromJson(result, KkbSendMsgBean.class);
                    if (replyBean != null) {
                        if (replyBean.getErrno().equals("0")) {
                            // The countdown starts only here; a failed or unparsable reply leaves
                            // the send view unchanged.
                            showTips(getString(R.string.sendyes));
                            //==开始倒计时
                            mTime.start();
                        } else {
                            httpStatus(replyBean.getErrno(), replyBean.getErrMsg());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView and initView because initView puts symbol and
        // number into the labels and the hint.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("symbol"))
            symbol = bundle.getString("symbol");
        if (bundle.containsKey("number"))
            number = bundle.getString("number");
        setContentView(R.layout.activity_believeout);
        // Binding must come before initView, otherwise the view fields are still null when
        // initView sets text and listeners.
        ButterKnife.bind(this);
        initView();
        // 59000 ms total with 1000 ms ticks, shown on the sendcode view.
        mTime = new CountDownTime(59000, 1000, sendcode);
        // The same literal "0.002" is the minimum the submit check applies to BTC and LKL.
        String fee = String.format(getResources().getString(R.string.fee), "0.002");
        tv_fee.setText(fee);
    }

    @OnClick({R.id.sendcode, R.id.outbt, R.id.outall, R.id.out_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order: a non-empty amount, no more than number, the per-symbol
            // minimum, then a six-character code; a failed check shows a tip and sends nothing.
            case R.id.outbt:
                LogCat.w(TAG, "划出");
                String numberAmount = outnum.getText().toString().trim();
                if (numberAmount.length() > 0 && !numberAmount.equals("")) { //已输入划出数量
                    // With number "10", an input of "12" shows the accountzero tip and stops.
                    if (Double.parseDouble(numberAmount) > Double.parseDouble(number)) { //输入大于可用
                        showTips(getString(R.string.accountzero));
                        break;
                    }
                    //btc要留矿费
                    if(this.symbol.equals("BTC") || this.symbol.equals("LKL")){
                        // For BTC and LKL, 0.002 is rejected and 0.0021 passes.
                        LogCat.w(TAG, "划出" + (Double.parseDouble(numberAmount) <= 0.002));
                        if(Double.parseDouble(numberAmount) <= 0.002){
                            showTips(getString(R.string.set_aside) + this.symbol);
                            break;
                        }
                    } else {
                        //划出最小为1元
                        if (Double.parseDouble(numberAmount) < 1) {
                            // For other symbols, 0.5 is rejected and 1 passes.
                            showTips(getString(R.string.outmin) + this.symbol);
                            break;
                        }
                    }

                    String codeN = phonecode.getText().toString().trim();
                    // A code that is not six characters ends the click silently, with no tip.
                    if (numberAmount.length() > 0 && codeN.length() == 6) {
                        // The dialog is stored in the inherited mLoading field; getOut's callbacks
                        // call removeLoading.
                        mLoading = new LoadingDialog(this, R.style.dialog);
                        mLoading.setMessage(getString(R.string.outingmiddle));
                        mLoading.show();
                        getOut();   //划出
                    }
                }
                break;
            case R.id.outall:
                // Fills in the full available number and moves the cursor to the end; the amount
                // watcher then restyles the button.
                outnum.setText(number + "");
                outnum.setSelection(outnum.length());
                break;
            case R.id.sendcode:
                // A loading dialog goes up before each send request; sedPhoneCod's callbacks
                // dismiss it.
                mLoading = new LoadingDialog(this, R.style.dialog);
                mLoading.setMessage(getString(R.string.getphonecode) + "...");
                mLoading.show();
                sedPhoneCod();
                break;
            case R.id.out_back:
                // Leaving this way sets no result.
                finish();
                break;
        }
    }
}
