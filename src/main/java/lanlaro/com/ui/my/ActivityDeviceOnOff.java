/*
 * Sends an SMS verification code to the cached user's phone and then posts a device state change,
 * confirmed by that code, for one device. Clicking codesend runs sedPhoneCod, which starts the
 * resend countdown only when the server accepts the send. Typing a six-character code restyles
 * offbt, and clicking it opens a confirmation dialog whose positive button calls devicesOff. On
 * success the activity returns RESULT_OK with the incoming extras plus symbol, then finishes.
 */
package lanlaro.com.ui.my;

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
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.DeviceOnOffBean;
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.PackageUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityDeviceOnOff extends BaseActivity{

    private static final String TAG = "ActivityDeviceOnOff";

    @BindView(R.id.off_back)
    LinearLayout offBack;
    @BindView(R.id.userphone)
    TextView userphone;
    @BindView(R.id.codesend)
    TextView codesend;
    @BindView(R.id.phonecode)
    EditText phonecode;
    @BindView(R.id.offbt)
    TextView offbt;

    /**
     * Countdown bound to the codesend view, created in onCreate with a 59000 ms span and a 1000 ms
     * step. It is started only from a successful send response.
     */
    CountDownTime mTime;
    /**
     * Device code from the launching intent; it is posted as "codenum". It stays "" if the extra
     * is absent.
     */
    private String addresscode="";
    /**
     * Taken from the launching intent and written back unchanged into the result extras after a
     * successful state change.
     */
    private String symbol="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set. addresscode and symbol are therefore fixed
        // before any click can reach devicesOff.
        Bundle bd=this.getIntent().getExtras();
        if(bd.containsKey("addresscode")) addresscode=bd.getString("addresscode");
        if(bd.containsKey("symbol")) symbol=bd.getString("symbol");
        setContentView(R.layout.activity_deviceonoff);
        ButterKnife.bind(this);
        initView();
        // The countdown is built after binding, so codesend is a bound view rather than null when
        // it is handed over.
        mTime=new CountDownTime(59000, 1000, codesend);
    }

    /**
     * Posts the send-code request to Contacts.KKBSEND_MSG. Both callbacks first clear the loading
     * dialog that the codesend click opened. An errno of "0" shows a success tip and starts mTime.
     * Any other errno goes to httpStatus, and an unparsable or null body shows value_err.
     */
    private void sedPhoneCod() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        // Concatenating with "" turns a null token or phone into the text "null" rather than
        // leaving the entry null.
        map.put("token", ""+ UserCache.getToken());
        map.put("phone", ""+UserCache.getPhone());
        // "code" carries the installed app's version code from PackageUtil, not the SMS code.
        map.put("code", "" + PackageUtil.getVersionCode(MyApplication.getContext()));
        map.put("action","5");

        OkhttpUtils.postFromDate(TAG, Contacts.KKBSEND_MSG, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }
            @Override
            public void onResponse(String s) {
                removeLoading();
                LogCat.e(TAG, "发送短信验证码" + s);
                try {
                    KkbSendMsgBean mb = new Gson().fromJson(s, KkbSendMsgBean.class);
                    if (mb != null) {
                        // Only the exact string "0" counts as success. Any other errno, including
                        // a numeric zero formatted differently, takes the httpStatus branch.
                        if (mb.getErrno().equals("0")) {
                            showTips(getString(R.string.sendyes));
                            // Started here rather than on click, so a failed or rejected send
                            // leaves codesend free for another attempt.
                            mTime.start();
                        } else {
                            httpStatus(mb.getErrno(),mb.getErrMsg());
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

    /**
     * Shows the cached phone passed through Function.addXing with arguments 3 and 4. It also
     * watches the code field so offbt's look follows the input length.
     */
    private void initView() {
        userphone.setText(""+ Function.addXing(UserCache.getPhone(),3,4));
        phonecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                int color;
                // Exactly six characters gives the active style; 5 or 7 characters both fall back
                // to the inactive one. The offbt click checks the same length of 6, so the button
                // only acts when it looks active.
                if(getStringLength(phonecode)==6){
                    offbt.setBackgroundResource(R.drawable.butbluebac);
                    color = R.color.txtwrite2;
                }else{
                    offbt.setBackgroundResource(R.drawable.butbac);
                    color = R.color.txthui2;
                }
                offbt.setTextColor(getResources().getColor(color));

            }
        });
    }

    /**
     * Handles the three clickable views. Back finishes without a result, codesend opens a loading
     * dialog and requests a code, and offbt asks for confirmation before devicesOff.
     */
    @OnClick({R.id.off_back, R.id.codesend, R.id.offbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.off_back:
                finish();
                break;
            case R.id.codesend:
                // Stored in the inherited mLoading field so that the request callbacks can clear
                // it through removeLoading.
                mLoading = new LoadingDialog(this, R.style.dialog);
                mLoading.setMessage(getString(R.string.getcodeing));
                mLoading.show();
                sedPhoneCod();
                break;
            case R.id.offbt:
                // Silently ignores the click unless the code field holds exactly six characters.
                if(getStringLength(phonecode)!=6)return;
                // Only the positive button opens the closedevice loading dialog and calls
                // devicesOff. The negative button does nothing beyond what the dialog itself does
                // on click.
                new AlertDialog(this).builder().setTitle(""+getString(R.string.reminder)).
                        setMsg(getString(R.string.stoprunning)).
                        setPositiveButton(""+getString(R.string.confirm2), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoading = new LoadingDialog(ActivityDeviceOnOff.this, R.style.dialog);
                                mLoading.setMessage(getString(R.string.closedevice));
                                mLoading.show();
                                devicesOff();
                            }
                        }).
                        setNegativeButton(""+getString(R.string.cancel2), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Posts state "0" for addresscode to Contacts.KKBDEVICE_ON_OFF, along with the trimmed code
     * the user typed. Its response handling mirrors sedPhoneCod. On success it reports
     * closesuccess and returns RESULT_OK to the caller instead of starting a countdown.
     */
    private void devicesOff() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("token", ""+ UserCache.getToken());
        map.put("phone", ""+UserCache.getPhone());
        map.put("state","0");
        map.put("codenum",""+addresscode);
        // The trim means a code typed as " 123456 " is sent as "123456".
        map.put("msgcode",""+getString(phonecode).trim());
        OkhttpUtils.postFromDate(TAG, Contacts.KKBDEVICE_ON_OFF, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }
            @Override
            public void onResponse(String s) {
                removeLoading();
                LogCat.e(TAG, "设备软关机" + s);
                try {
                    DeviceOnOffBean mb = new Gson().fromJson(s, DeviceOnOffBean.class);
                    if (mb != null) {
                        if (mb.getErrno().equals("0")) {
                            showTips(getString(R.string.closesuccess));
                            // Reuses the launching intent and its extras as the result. The caller
                            // therefore gets back its own extras, with symbol set to the value
                            // read in onCreate.
                            Intent intent=getIntent();
                            Bundle bd=intent.getExtras();
                            bd.putString("symbol",symbol);
                            intent.putExtras(bd);
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            httpStatus(mb.getErrno(),mb.getErrMsg());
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
