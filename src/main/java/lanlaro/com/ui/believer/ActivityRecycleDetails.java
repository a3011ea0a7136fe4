/*
 * Screen for recycling a contract. It shows the bound phone number and contract number from the
 * launch extras, lets the user request an SMS verification code, and then submits that code to
 * confirm the recycle. Both actions go through onViewClicked, which dispatches to sedPhoneCod or
 * goHttp. Each of these posts a form to a server endpoint through OkhttpUtils and parses the reply
 * with Gson. The account and numbering fields set in onCreate are what goHttp later sends, and the
 * countdown built in onCreate is started only after a successful send. A reply with errno "0"
 * counts as success, and any other errno goes to httpStatus.
 */
package lanlaro.com.ui.believer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.autolayout.AutoLinearLayout;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Ini;
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.beancgi.ContractTurnOut;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityRecycleDetails extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ActivityRecycleDetails";
    @BindView( R.id.out_back )
    AutoLinearLayout out_back;
    @BindView( R.id.et_code )
    EditText et_code;
    @BindView( R.id.tv_phone )
    TextView tv_phone;
    @BindView( R.id.tv_code )
    TextView tv_code;
    @BindView( R.id.number_send)
    TextView numberSend;
    private String account;//绑定的手机号
    private String numbering;//合同编号
    /**
     * Built once in onCreate with 59000, 1000 and the send label, and started from sedPhoneCod
     * only after a send is accepted.
     */
    private BaseActivity.CountDownTime mTime;


    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.act_recycle_details );
        ButterKnife.bind ( this );
        // Assumes the launch Intent carries an extras bundle; a missing key leaves its field null
        // and its label as laid out.
        Bundle bundle = getIntent ().getExtras ();
        if (bundle.containsKey ( "account" )){
            account = bundle.getString("account");
            tv_phone.setText ( account );
        }
        if (bundle.containsKey ( "numbering" )){
            numbering = bundle.getString("numbering");
            tv_code.setText ( numbering );
        }
        mTime = new BaseActivity.CountDownTime ( 59000, 1000, numberSend );
    }


    @OnClick( {R.id.out_back, R.id.number_send, R.id.tv_confirmRecycling} )
    public void onViewClicked ( View view ) {
        switch (view.getId ()) {
            case R.id.out_back:
                finish ();
                break;
            case R.id.number_send://发送验证码
                sedPhoneCod ();
                break;
            case R.id.tv_confirmRecycling://确认回收
                goHttp ();
                break;

        }

    }

    private void sedPhoneCod ( ) {
        //发送验证码
        Map<String, String> params = new HashMap<> ( );
        // The first four parameters are also sent by goHttp, and action 2 is the only one specific
        // to this request; a null token is concatenated into the string "null" rather than left
        // out.
        params.put ( "version", "1.1" );
        params.put ( "cl", "app" );
        params.put ( "app", "android" );
        params.put ( "token", UserCache.getToken () + "" );
        params.put ( "action", "2" );
        OkhttpUtils.postFromDate ( TAG, Ini.kkbsend_msg, params, new OkhttpUtils.RequestCallBack () {
            @Override
            public void onFailure ( Call call, IOException e ) {
                removeLoading ();
                showTips ( getString ( R.string.net_err ) );
            }

            @Override
            public void onResponse ( String data ) {
                removeLoading ();
                LogCat.e ( TAG, "发送短信验证码" + data );
                try {
                    // Gson returns null for an empty body, which lands in the value_err branch,
                    // while malformed JSON throws JsonSyntaxException and shows the same tip.
                    KkbSendMsgBean kkbSendMsgBean = new Gson ().fromJson ( data, KkbSendMsgBean.class );
                    if (kkbSendMsgBean != null) {
                        if (kkbSendMsgBean.getErrno ().equals ( "0" )) {
                            showTips ( getString ( R.string.sendyes ) );
                            // mTime is not started when the send is rejected or the request fails.
                            mTime.start ();
                        } else {
                            httpStatus ( kkbSendMsgBean.getErrno (), kkbSendMsgBean.getErrMsg () );
                        }
                    } else {
                        showTips ( getString ( R.string.value_err ) );
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace ();
                    showTips ( getString ( R.string.value_err ) );
                }
            }
        } );
    }


    private void goHttp ( ) {
        // The trimmed input is checked first; if the check fails, the inputcode tip is shown and
        // no request is made.
        String code = et_code.getText ().toString ().trim ();// 验证码
        if (StringUtil.isEmpty ( code )) {
            showTips ( getString ( R.string.inputcode ) );
            return;
        }
        Map<String, String> params = new HashMap<> ( );
        params.put ( "version", "1.1" );
        params.put ( "cl", "app" );
        params.put ( "app", "android" );
        params.put ( "token", UserCache.getToken () + "" );
        // If the matching extra was absent, numbering or account is null and + "" sends the
        // literal string "null".
        params.put ( "ccode", numbering + "" );
        params.put ( "outphone", account + "" );
        params.put ( "msgcode", et_code.getText ().toString ().trim () + "" );
        // only the keys are logged, the values hold the token and the verification code
        LogCat.w ( "传参", "map:" + params.keySet () );
        OkhttpUtils.postFromDate ( TAG, Ini.contract_recycle, params, new OkhttpUtils.RequestCallBack () {
            @Override
            public void onFailure ( Call call, IOException e ) {
                removeLoading ();
                showTips ( getString ( R.string.net_err ) );
            }

            @Override
            public void onResponse ( String data ) {
                LogCat.e ( TAG, "回收返回的信息:" + data );
                removeLoading ();
                try {
                    ContractTurnOut contractTurnOut = new Gson ().fromJson ( data, ContractTurnOut.class );
                    if (contractTurnOut != null) {
                        // On errno "0" two tips are shown back to back and the screen closes;
                        // otherwise it stays open so the user can retry with another code.
                        if (contractTurnOut.getErrno ().equals ( "0" )) {
                            showTips ( getString ( R.string.successto ) );//成功
                            showTips ( getString ( R.string.recycle_success ) );
                            finish ();
                        } else {
                            httpStatus ( contractTurnOut.getErrno (), contractTurnOut.getErr_msg () );
                        }
                    } else {
                        showTips ( getString ( R.string.value_err ) );
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace ();
                    showTips ( getString ( R.string.value_err ) );
                }
            }
        } );
    }
}
