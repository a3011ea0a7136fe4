/*
 * Builds the account menu. initView finds ten views and attaches a click listener to nine rows,
 * and onResume shows the cached phone number through Function.addXing each time the fragment comes
 * back. Clicks from all nine rows go to isClicks, which switches on the clicked view's id and
 * starts the matching activity. The sign-out row first shows a confirmation dialog, and only on
 * confirm does it clear UserCache, call MyApplication.finishAll and open ActivityLogin.
 */
package lanlaro.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.base.MyApplication;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.ActivityLogin;
import lanlaro.com.ui.my.ActivityCalculator;
import lanlaro.com.ui.my.ActivityDeviceAdd;
import lanlaro.com.ui.my.ActivityDeviceEdit;
import lanlaro.com.ui.my.ActivityExercise;
import lanlaro.com.ui.my.ActivityHelp;
import lanlaro.com.ui.my.ActivityLanguage;
import lanlaro.com.ui.my.ActivityMessage;
import lanlaro.com.ui.my.ActivityMonitor;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.Function;

public class FragmentMy extends BasicFragment {
    private TextView tvUser;
    private LinearLayout linEdit;
    private LinearLayout linAdd;
    private LinearLayout linCalculator;
    private LinearLayout linActivity;
    private LinearLayout linMonitor;
    private LinearLayout linHelp;
    private LinearLayout linMessage;
    private LinearLayout linLang;
    private LinearLayout linSignout;
    @Override
    public int setLayoutView() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        this.tvUser = view.findViewById(R.id.my_user);
        this.linEdit = view.findViewById(R.id.my_edit);
        this.linAdd = view.findViewById(R.id.my_add);
        this.linCalculator = view.findViewById(R.id.my_calculator);
        this.linActivity = view.findViewById(R.id.my_activity);
        this.linMonitor = view.findViewById(R.id.my_monitor);
        this.linHelp = view.findViewById(R.id.my_help);
        this.linMessage = view.findViewById(R.id.my_message);
        this.linLang = view.findViewById(R.id.my_language);
        this.linSignout = view.findViewById(R.id.signout);
        // Each row gets its own isClicks instance; they hold no state, so the view id alone
        // decides the target.
        this.linEdit.setOnClickListener(new isClicks());
        this.linAdd.setOnClickListener(new isClicks());
        this.linCalculator.setOnClickListener(new isClicks());
        this.linMonitor.setOnClickListener(new isClicks());
        this.linActivity.setOnClickListener(new isClicks());
        this.linHelp.setOnClickListener(new isClicks());
        this.linLang.setOnClickListener(new isClicks());
        this.linMessage.setOnClickListener(new isClicks());
        this.linSignout.setOnClickListener(new isClicks());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a phone number changed elsewhere shows after returning.
        // The "" prefix renders a null result as the text "null".
        this.tvUser.setText(""+ Function.addXing(UserCache.getPhone(),3,4));
    }

    /**
     * The body is empty and does not call super, so nothing is written to outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    /**
     * The case labels must match the ids bound in initView; a clicked view whose id has no case
     * does nothing.
     */
    private class isClicks implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()){
                case R.id.my_edit://设备编辑
                    intent = new Intent(getContext(), ActivityDeviceEdit.class);
                    startActivity(intent);
                    break;
                case R.id.my_add://设备添加
                    intent = new Intent(getContext(), ActivityDeviceAdd.class);
                    startActivity(intent);
                    break;
                case R.id.my_calculator://计算器
                    intent = new Intent(getContext(), ActivityCalculator.class);
                    startActivity(intent);
                    break;
                case R.id.my_activity://活动
                    intent = new Intent(getContext(), ActivityExercise.class);
                    startActivity(intent);
                    break;
                case R.id.my_monitor://监控
                    intent = new Intent(getContext(), ActivityMonitor.class);
                    startActivity(intent);
                    break;
                case R.id.my_help://帮助中心
                    intent = new Intent(getContext(), ActivityHelp.class);
                    startActivity(intent);
                    break;
                case R.id.my_message://消息
                    intent = new Intent(getContext(), ActivityMessage.class);
                    startActivity(intent);
                    break;
                case R.id.my_language://语言
                    intent = new Intent(getContext(), ActivityLanguage.class);
                    // This case starts the activity through the host activity, while the other
                    // cases use the fragment's own startActivity.
                    getActivity().startActivity(intent);
                    break;
                case R.id.signout://退出登录
                    new AlertDialog(getActivity()).builder().setTitle(getString(R.string.reminder) + "")
                            .setMsg(getString(R.string.signout))
                            .setPositiveButton(getString(R.string.confirm2) +"", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ActivityLogin is started only after the cache is cleared and
                                    // MyApplication.finishAll runs, so it starts with no cached
                                    // user data.
                                    UserCache.clearAll();
                                    MyApplication.finishAll();
                                    Intent intent = new Intent(getContext(), ActivityLogin.class);
                                    startActivity(intent);

                                }
                            }).setNegativeButton(getString(R.string.cancel2) +"", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;

            }
        }
    }
}
