/*
 * Collects a phone number and password, checks them locally, and posts them to the login endpoint,
 * moving to MainActivity on success. The view fields and click handlers are wired by
 * ActivityLogin_ViewBinding through ButterKnife.bind, so onCreate must bind before it touches any
 * field. A tap on the login button runs loginListener first. Only when every check passes does it
 * show a loading dialog and call goLoginCgi, whose callbacks dismiss the dialog and then either
 * show a tip or store the session in UserCache. The back key launches the home activity instead of
 * leaving this screen.
 */
package lanlaro.com.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import lanlaro.com.beancgi.LoginBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.NetJson;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;
import lanlaro.com.utils.ViewTool;

import java.io.IOException;

import okhttp3.Call;

public class ActivityLogin extends BaseActivity {
    private final static String TAG = "ActivityLogin";
    @BindView(R.id.loggin_user)
    EditText logginUser;
    @BindView(R.id.loggin_pwd)
    EditText logginPwd;
    @BindView(R.id.loggin_bt)
    TextView logginBt;
    @BindView(R.id.user_clear)
    LinearLayout userClear;
    @BindView(R.id.pass_clear)
    LinearLayout passClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // A phone number already held in UserCache is prefilled; the cursor moves to the end of
        // each field, and a clear button shows for any field that starts non-empty.
        if (!TextUtils.isEmpty(UserCache.getPhone())) {
            logginUser.setText("" + UserCache.getPhone());

        }
        logginUser.setSelection(logginUser.getText().length());//光标
        logginPwd.setSelection(logginPwd.getText().length());//光标
        if (getStringLength(logginUser) > 0) {
            if (userClear.getVisibility() != View.VISIBLE) {
                userClear.setVisibility(View.VISIBLE);
            }
        }
        if (getStringLength(logginPwd) > 0) {
            if (passClear.getVisibility() != View.VISIBLE) {
                passClear.setVisibility(View.VISIBLE);
            }
        }
        //判断
        ViewTool.isClean(logginUser, userClear);
        ViewTool.isClean(logginPwd, passClear);

    }

    /*****************************返回键的处理****************************************/
    private void startActivitySafely(Intent intent) {
        // NEW_TASK starts the home activity in its own task; if no activity matches or starting is
        // refused, the exception is caught and the back press still counts as handled.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//接受一个新的栈开始
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        } catch (SecurityException e) {

        }
    }

    /**
     * The default home activity is looked up for every key but used only for back; launching it
     * leaves this screen unfinished beneath the home screen, and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ResolveInfo homeInfo = getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        if (keyCode == KeyEvent.KEYCODE_BACK)
        //点击后退回到桌面
        {
            ActivityInfo activityInfo = homeInfo.activityInfo;
            Intent startIntent = new Intent(Intent.ACTION_MAIN);
            startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
            startActivitySafely(startIntent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validation runs before any dialog is shown, so a failed check only displays its tip and
     * sends nothing.
     */
    @OnClick(R.id.loggin_bt)
    public void onViewClicked() {
        closeShoftInputMode();
        if (loginListener()) {//验证成功
            mLoading = new LoadingDialog(this, R.style.dialog);
            mLoading.setMessage(getString(R.string.loadinglogin));
            mLoading.show();
            //网络请求登陆
            goLoginCgi();
        }

    }


    /**
     * 界面的登陆接口请求
     **/
    private void goLoginCgi() {
        // Both callbacks dismiss the loading dialog first, so it never stays up whatever the
        // outcome of the request.
        OkhttpUtils.postFromDate(TAG, Ini.kkblogin, NetJson.login(getPhone(), getPwd()), new OkhttpUtils.RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeLoading();

                showTips(getString(R.string.net_err));
            }

            @Override
            public void onResponse(String response) {
                removeLoading();
                LogCat.e(TAG, "登录返回的信息" + response);
                try {
                    LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                    if (loginBean != null) {
                        // errno is compared as the string 0, and any other value shows the
                        // server's err_msg. A success whose result is null does nothing further
                        // and leaves the user on this screen.
                        if (loginBean.getErrno().equals("0")) {//成功
                            if (loginBean.getResult() != null) {
                                UserCache.setLoginNum(1);
                                // The stored bind count is the sum of the two counters: for
                                // example, kkb_bind 1 and con_bind 2 save 3. The mobile number
                                // fills two of the save arguments.
                                int kkbNumber = loginBean.getResult().getKkb_bind();
                                int conNumber = loginBean.getResult().getCon_bind();
                                LogCat.w("Login", "手机号:" + loginBean.getResult().getMobile());
                                UserCache.save("", "", loginBean.getResult().getMobile() + "", loginBean.getResult().getMobile() + "", loginBean.getResult().getToken() + "", kkbNumber + conNumber);
                                UserCache.setBind(kkbNumber + conNumber);
                                //界面跳转
                                Intent intent = new Intent(ActivityLogin.this, MainActivity.class);
                                // finish after starting MainActivity takes the login screen off
                                // the back stack.
                                startActivity(intent);
                                finish();
                            }
                        } else {//错误
                            showTips(loginBean.getErr_msg());
                        }
                    } else {//错误
                        showTips(getString(R.string.value_err));
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON gets the same value_err tip as a null parse result.
                    e.printStackTrace();
                    showTips(getString(R.string.value_err));
                }
            }
        });
    }

    /**
     * Both clear buttons share this handler, which empties only the field that matches the clicked
     * id.
     */
    @OnClick({R.id.user_clear, R.id.pass_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_clear://用户清除
                logginUser.setText("");
                break;
            case R.id.pass_clear://密码清除
                logginPwd.setText("");
                break;
        }
    }


    /**
     * 登陆按钮一系列的判断
     **/
    private boolean loginListener() {
        // Checks run in order and stop at the first failure, each showing one tip: empty phone,
        // phone not exactly 11 characters, empty password, password outside 6 to 20 characters.
        // For example, a 12-character phone fails the second check, and a 5-character password
        // fails the last.
        String user = getString(logginUser);
        String pwd = getString(logginPwd);
        String title = "";
        if (user.equals("") || user.length() == 0) {
            title = getString(R.string.phonenonull);
            showTips(title);
            return false;
        }
        if (user.length() != 11) {
            title = getString(R.string.phoneok);
            showTips(title);
            return false;
        }
        if (pwd.equals("") || pwd.length() == 0) {
            title = getString(R.string.pwdnotnut);
            showTips(title);
            return false;
        }
        if (pwd.length() > 20 || pwd.length() < 6) {
            title = getString(R.string.pwdleght);
            showTips(title);
            return false;
        }
        return true;
    }

    /*****************************从xml取出数据****************************************/
    //用户名
    private String getPhone() {
        // Both getters trim leading and trailing whitespace before the values are sent in the
        // request.
        return logginUser.getText().toString().trim();
    }

    //密码
    private String getPwd() {
        return logginPwd.getText().toString().trim();
    }

}
