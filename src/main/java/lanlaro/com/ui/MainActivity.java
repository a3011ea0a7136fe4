/*
 * Hosts four fragments in a pager driven by a bottom bar of four tab layouts, each pairing an icon
 * with a label. onCreate looks up the views, builds the fragment list, attaches the adapter and
 * only then wires the listeners. Tab clicks, pager scrolls and an EventBus event all move the
 * pager and call setMenuStyle to recolor the bar. The activity also forces its locale from the
 * cached language, resets any non-default font scale in getResources, and makes Back open the
 * launcher instead of finishing.
 */
package lanlaro.com.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLayoutActivity;

import lanlaro.com.R;
import lanlaro.com.bean.MyEvent;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.fragment.FragmentContract;
import lanlaro.com.ui.fragment.FragmentIndex;
import lanlaro.com.ui.fragment.FragmentMy;
import lanlaro.com.ui.fragment.FragmentPool;
import lanlaro.com.view.MyAdapter;
import lanlaro.com.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AutoLayoutActivity implements View.OnClickListener {

    private LinearLayout linHome, linUth, linCloud,linMy;
    private ImageView imgHome,imgCloud,imgUth,imgMy;
    private TextView tvHome,tvCloud,tvUth,tvMy;

    private NoScrollViewPager mViewPager;
    /**
     * The order of this list fixes the page indices used by onClick, setMenuStyle and the event
     * handler: 0 FragmentIndex, 1 FragmentPool, 2 FragmentContract, 3 FragmentMy.
     */
    private ArrayList<Fragment> mFragments;

    private MyAdapter myAdapter;

    /**
     * Needs initData to have run first, because the adapter is built from mFragments.
     */
    private void aboutViewpager(){
        myAdapter = new MyAdapter(getSupportFragmentManager(),mFragments);
        mViewPager.setAdapter(myAdapter);
    }

    private void initData(){
        mFragments = new ArrayList<>();
        mFragments.add(new FragmentIndex());
        mFragments.add(new FragmentPool());
        mFragments.add(new FragmentContract());
        mFragments.add(new FragmentMy());
    }

    /**
     * Must run before setListener, which dereferences the tab layouts and the pager found here.
     */
    private void initView() {
        linHome = (LinearLayout) findViewById(R.id.ll_home);
        linUth = (LinearLayout) findViewById(R.id.ll_ufh);
        linCloud = (LinearLayout) findViewById(R.id.ll_cloud);
        linMy = (LinearLayout) findViewById(R.id.ll_mine);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp);

        imgHome = (ImageView) findViewById(R.id.iv1);
        tvHome = (TextView) findViewById(R.id.rb1);
        imgUth = (ImageView) findViewById(R.id.iv2);
        tvUth = (TextView) findViewById(R.id.rb2);
        imgCloud = (ImageView) findViewById(R.id.iv3);
        tvCloud = (TextView) findViewById(R.id.rb3);
        imgMy = (ImageView) findViewById(R.id.iv4);
        tvMy = (TextView) findViewById(R.id.rb4);

    }

    /**
     * All four tab layouts share this activity as click handler, and onClick tells them apart by
     * view id. An offscreen limit of 4 is more than the three neighbours a four-page pager can
     * have, so no fragment's view is torn down when its tab is left.
     */
    private void setListener() {
        linHome.setOnClickListener(this);
        linUth.setOnClickListener(this);
        linCloud.setOnClickListener(this);
        linMy.setOnClickListener(this);

        //配置缓存界面
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge, so the highlight follows
                // the drag. For example, dragging from page 1 toward page 2 keeps tab 1
                // highlighted until page 2 becomes the left page.
                setMenuStyle(position);
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights one tab: the tab whose index equals i gets its active icon and the table_txt1
     * color, and every other tab gets its inactive icon and table_txt. An i outside 0 to 3 leaves
     * all four tabs inactive.
     */
    private void setMenuStyle(int i) {
        if (i == 0) {
            imgHome.setImageResource(R.mipmap.tab_home);
            tvHome.setTextColor(getResources().getColor(R.color.table_txt1));
        } else {
            imgHome.setImageResource(R.mipmap.tab_home1);
            tvHome.setTextColor(getResources().getColor(R.color.table_txt));
        }

        if (i == 1) {
            imgUth.setImageResource(R.mipmap.tab_mining);
            tvUth.setTextColor(getResources().getColor(R.color.table_txt1));
        } else {
            imgUth.setImageResource(R.mipmap.tab_mining1);
            tvUth.setTextColor(getResources().getColor(R.color.table_txt));
        }
        if (i == 2) {
            imgCloud.setImageResource(R.mipmap.tab_contract);
            tvCloud.setTextColor(getResources().getColor(R.color.table_txt1));
        } else {
            imgCloud.setImageResource(R.mipmap.tab_contract1);
            tvCloud.setTextColor(getResources().getColor(R.color.table_txt));
        }
        if (i == 3) {
            imgMy.setImageResource(R.mipmap.tab_person);
            tvMy.setTextColor(getResources().getColor(R.color.table_txt1));
        } else {
            imgMy.setImageResource(R.mipmap.tab_person1);
            tvMy.setTextColor(getResources().getColor(R.color.table_txt));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters: views first, then the fragment list, then the adapter that consumes it,
        // and only then the listeners that touch both.
        initView();
        initData();
        aboutViewpager();
        setListener();

        // The isRegistered guard avoids EventBus's error on registering the same subscriber twice;
        // the matching unregister is in onDestroy.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab id switches the page without smooth scrolling and updates the bar directly. Any
        // other view id is ignored.
        switch (v.getId()) {
            case R.id.ll_home:
                mViewPager.setCurrentItem(0,false);
                setMenuStyle(0);
                break;
            case R.id.ll_ufh:
                mViewPager.setCurrentItem(1,false);
                setMenuStyle(1);
                break;
            case R.id.ll_cloud:
                mViewPager.setCurrentItem(2,false);
                setMenuStyle(2);
                break;
            case R.id.ll_mine:
                mViewPager.setCurrentItem(3,false);
                setMenuStyle(3);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the activity's resources resolve against the chosen locale. A
        // cached language of exactly "en" selects English, and any other value, such as "zh",
        // selects Simplified Chinese.
        Resources res = newBase.getResources();
        Locale locale = (UserCache.getLang().equals("en") ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        Configuration cfg = res.getConfiguration();
        cfg.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(cfg));

    }


    /**
     * Delivered on the main thread because it changes views. Only events tagged "recycle" act,
     * jumping to page 2, FragmentContract.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MyEvent event) {
        if (event.getPubTag().equals("recycle")) {
            mViewPager.setCurrentItem(2,false);
            setMenuStyle(2);
        }

    }


    /**
     * 获取屏幕属性
     */
    public void getAndroiodScreenProperty() {
        // Reads the default display's size and density into locals; nothing is stored or returned.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800px）
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）

        int densityDpi = dm.densityDpi; // 屏幕密度（120 / 160 / 240）
    }


    private void startActivitySafely(Intent intent) {
        // A missing activity or a denied permission is swallowed, so a failed launch is silent and
        // has no fallback.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Resolves the activity that answers the HOME intent, the current launcher, on every key
        // press, though only Back uses it.
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);


        // Back starts that launcher by explicit component and returns true, so the event is
        // consumed and this activity goes to the background instead of finishing. All other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.setComponent(new ComponentName(activityInfo.packageName,
                    activityInfo.name));
            startActivitySafely(i);

            return true;
        }


        return super.onKeyDown(keyCode, event);

    }


    /**
     * 适配系统字体
     */
    @Override
    public Resources getResources() {
        // Any fontScale other than 1, for example 1.3 from the system font setting, causes a fresh
        // default Configuration to be pushed into these Resources, so text is laid out at the
        // default scale. With a scale of 1 the resources are returned untouched.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its reset side effect, before the new configuration is
        // passed on.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
}
