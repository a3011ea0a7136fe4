/*
 * Checks a typed code with the server before moving on to ActivityCaptureRequest. onCreate reads
 * the optional "type" extra, binds the views and adds a watcher that turns the button blue once
 * the text is longer than 11 characters. A tap on the button with such text calls checkCode.
 * checkCode shows a loading dialog, posts the code, and then either opens the next screen with the
 * code and type or shows a tip, depending on the reply.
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

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.beancgi.BkbCheckCodeBean;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;

import okhttp3.Call;

public class ActivityInputBinding extends BaseActivity {
    private static final String TAG = "ActivityInputBinding";
    @BindView(R.id.inputback)
    LinearLayout inputback;
    @BindView(R.id.bindingimg)
    ImageView bindingimg;
    @BindView(R.id.inputcode)
    EditText inputcode;
    @BindView(R.id.inputbt)
    TextView inputbt;
    /**
     * Stays empty unless the starting intent carries "type". It is passed unchanged to
     * ActivityCaptureRequest.
     */
    private String isType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle is read without a null check, so this screen must be started with
        // extras. The "type" key itself is optional.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("type")) {
            isType = bundle.getString("type");
        }
        setContentView(R.layout.activity_inputbinding);
        ButterKnife.bind(this);
        inputcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 12 characters gives the blue background, while 11 or fewer gives the
                // default one.
                if (getStringLength(inputcode) > 11) {
                    inputbt.setBackgroundResource(R.drawable.butbluebac);
                } else {
                    inputbt.setBackgroundResource(R.drawable.butbac);
                }
            }
        });
    }


    /**
     * 校验矿机二维码
     */
    private void checkCode(final String code) {
        // A new dialog is made on each call. Both callbacks remove it through removeLoading.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.identificationing));
        mLoading.show();
        OkhttpUtils.postFromDate(TAG, Ini.kkbcheck_code, NetJson.checkCode(code), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                LogCat.e(TAG, "校验矿机二维码.....onFailure...............");
                showTips(getString(R.string.net_err));

            }

            @Override
            public void onResponse(String response) {
                // The dialog is removed before parsing, so it also goes away when the reply is
                // malformed.
                removeLoading();
                LogCat.e(TAG, "校验矿机二维码.....onResponse..." + response);
                try {
                    BkbCheckCodeBean bean = new Gson().fromJson(response, BkbCheckCodeBean.class);
                    if (bean != null) {
                        if (bean.getErrno().equals("0")) {
                            // A success reply with no result ends here silently, with no tip.
                            if (bean.getResult() == null) {
                                return;
                            }
                            // The next screen opens only when iskkb is 1 and used is 0. Any iskkb
                            // other than 1 gives the invalid-address tip.
                            if (bean.getResult().getIskkb() == 1) {
                                if (bean.getResult().getUsed() == 0) {
                                    Intent intent = new Intent(ActivityInputBinding.this, ActivityCaptureRequest.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", "" + code);
                                    bundle.putString("type", "" + isType);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    String tips = "";
                                    // For a used code the tip depends on isself: 1 picks
                                    // bindingself, and any other value picks bindingothers.
                                    if (bean.getResult().getIsself() == 1) {
                                        tips = getString(R.string.bindingself);
                                    } else {
                                        tips = getString(R.string.bindingothers);
                                    }
                                    showTips("" + tips);
                                }
                            } else {
                                showTips(getString(R.string.invalidaddress));
                            }
                        } else {
                            // A non-zero errno shows only the generic value error here, not the
                            // server message.
                            showTips(getString(R.string.value_err));
                        }

                    } else {
                        showTips(getString(R.string.value_err));
                    }
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
            }
        });
    }

    @OnClick({R.id.inputback, R.id.inputbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputback:
                finish();
                break;
            case R.id.inputbt:
                // Same length rule as the watcher, so a tap with 11 or fewer characters does
                // nothing.
                if (getStringLength(inputcode) > 11) {
                    checkCode(getString(inputcode));
                }
                break;
        }
    }
}
