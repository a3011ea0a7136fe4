/*
 * Shows one coin's wallet balance and sends the user on to its detail and transfer screens.
 * onCreate reads the coin symbol from the launching intent, binds the views, shows a loading
 * dialog and calls getBalanceData. That method's callback stores four amounts in fields and writes
 * them to the labels. onViewClicked passes the symbol and one of those amounts to the next screen.
 * onActivityResult takes a symbol back from the transfer screens and fetches the balance again,
 * and the transfer buttons only work after a fetch has filled amount.
 */
package lanlaro.com.ui.believer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import lanlaro.com.base.MyApplication;
import lanlaro.com.bean.BalanceBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityBelieverBalance extends BaseActivity {
    private static final String TAG = "ActivityBelieverBalance";
    @BindView(R.id.balance_back)
    LinearLayout balanceBack;
    @BindView(R.id.balance_detailed)
    LinearLayout balanceDetailed;
    @BindView(R.id.balancenum)
    TextView balancenum;
    @BindView(R.id.balancesyl)
    TextView balancesyl;
    @BindView(R.id.balancecny)
    TextView balancecny;
    @BindView(R.id.balanceinto)
    AutoLinearLayout balanceinto;
    @BindView(R.id.balanceout)
    AutoLinearLayout balanceout;
    @BindView(R.id.balance_table)
    TextView balanceTable;
    @BindView(R.id.balanceintonum)
    TextView balanceintonum;
    /*传递过来的,根据类型来调用接口（验证）*/
    String symbol = "";
    /**
     * Stays empty until a successful balance response sets it, and each of the four transfer
     * buttons refuses with a value-error tip while it is empty.
     */
    String amount = "";
    @BindView(R.id.intohigh)
    AutoLinearLayout intohigh;
    @BindView(R.id.outtohigh)
    AutoLinearLayout outtohigh;

    /**
     * hftval goes to the screen opened by outtohigh and swalletAmount to the one opened by
     * balanceinto. cny is only displayed.
     */
    String hftval = "";
    String swalletAmount = "";
    String cny="";
    //余额=type
    private void getBalanceData() {
        // Posts the form to the amount-info endpoint with the session token. The type field is
        // derived from symbol through LklToLkt, so symbol must be set before this runs. The
        // loading dialog is dismissed on the failure path and again at the end of the response
        // path.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("type", LklToLkt(symbol+""));
        map.put("token", UserCache.getToken() + "");
        OkhttpUtils.postFromDate(TAG, Ini.kkbhft_amountinfo, map, new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();
                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String s) {
                LogCat.e(TAG, "余额返回的信息" + s);
                try {
                    BalanceBean balanceBean = new Gson().fromJson(s, BalanceBean.class);
                    if (null != balanceBean) {
                        // Errno "0" means success. Any other code is passed with its message to
                        // httpStatus, and the stored amounts keep their previous values.
                        if (balanceBean.getErrno().equals("0")) {
                            // Each amount is kept as the string returned by Function.cleanZero.
                            // The transfer screens later receive these same strings as their
                            // "number" extra.
                            amount = Function.cleanZero(balanceBean.getResult().getAmount() + "");
                            hftval = Function.cleanZero(balanceBean.getResult().getHftval() + "");
                            cny = Function.cleanZero(balanceBean.getResult().getCny() + "");
                            swalletAmount = Function.cleanZero(balanceBean.getResult().getSwalletAmount() + "");

                            balancenum.setText("" + amount);
                            balancesyl.setText("" + symbol);
                            balancecny.setText("≈ ￥" + cny);
                            balanceintonum.setText(getString(R.string.balance) + ": " + swalletAmount + " " + symbol);
                        } else {
                            httpStatus(balanceBean.getErrno(), balanceBean.getErr_msg());
                        }
                    } else {
                        // A null bean, which Gson returns for an empty body, gets the same
                        // value-error tip as malformed JSON.
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
                removeLoading();
            }
        });
    }

    /**
     * Sets the title and unit label from symbol before any data arrives. The unit label is written
     * again when a successful response lands.
     */
    private void initView() {
        balanceTable.setText(symbol + getString(R.string.balance));
        balancesyl.setText(symbol + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These are the request codes onViewClicked uses for the four transfer screens. A
        // RESULT_OK from any of them carries the symbol whose balance is then fetched again.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 5) {
            if (resultCode == RESULT_OK) {
                symbol = data.getStringExtra("symbol");
                LogCat.e(TAG, ".............余额.......onActivityResult............" + symbol);
                getBalanceData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("symbol")) {
            this.symbol = extras.getString("symbol");
        }
        setContentView(R.layout.activity_believerbalance);
        ButterKnife.bind(this);
        initView();
        // mLoading is inherited. The dialog shown here is dismissed through removeLoading in
        // getBalanceData's callback.
        mLoading = new LoadingDialog(this, R.style.dialog);
        mLoading.setMessage(getString(R.string.loading) + "");
        mLoading.show();
        getBalanceData();
    }

    @OnClick({R.id.balance_back, R.id.balance_detailed, R.id.balanceinto, R.id.balanceout, R.id.intohigh, R.id.outtohigh})
    public void onViewClicked(View view) {
        // Each transfer case hands the next screen the symbol and an amount under "number".
        // balanceinto gets swalletAmount, balanceout and intohigh get amount, and outtohigh gets
        // hftval, each with its own request code for onActivityResult.
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.balance_back://返回
                finish();
                MyApplication.finishAll();
                break;
            case R.id.balance_detailed://明细
                // The detail screen is started without a result code, so coming back from it does
                // not refetch the balance here.
                intent = new Intent(this, ActivityBelieverBalanceDetailed.class);
                bundle = new Bundle();
                bundle.putString("symbol", symbol);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.balanceinto://转入
                // Guard: until a successful response has set amount, this transfer is refused with
                // a value-error tip instead of opening the screen.
                if (amount.equals("") || amount.length() == 0) {
                    showTips(getString(R.string.value_err));
                } else {
                    intent = new Intent(this, ActivityBelieverInto.class);
                    bundle = new Bundle();
                    bundle.putString("symbol", symbol);
                    bundle.putString("number", "" + swalletAmount);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.balanceout://转出
                if (amount.equals("") || amount.length() == 0) {
                    showTips(getString(R.string.value_err));
                } else {
                    intent = new Intent(this, ActivityBelieverOut.class);
                    bundle = new Bundle();
                    bundle.putString("symbol", symbol);
                    bundle.putString("number", "" + amount);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.intohigh://转入高级账户
                if (amount.equals("") || amount.length() == 0) {
                    showTips(getString(R.string.value_err));
                } else {
                    intent = new Intent(this, ActivityIntoHigh.class);
                    bundle = new Bundle();
                    bundle.putString("symbol", symbol);
                    bundle.putString("number", "" + amount);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.outtohigh://转出到普通账户
                if (amount.equals("") || amount.length() == 0) {
                    showTips(getString(R.string.value_err));
                } else {
                    intent = new Intent(this, ActivityOuttoHigh.class);
                    bundle = new Bundle();
                    bundle.putString("symbol", symbol);
                    bundle.putString("number", "" + hftval);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5);
                }
                break;
            default:
                break;
        }
    }
}
