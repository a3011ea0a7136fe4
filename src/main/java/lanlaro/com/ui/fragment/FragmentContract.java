/*
 * Hosts four child pages in a ViewPager linked to a SlidingTabLayout, titled from mTitles by page
 * index. The fragment registers with EventBus when its view is set up and unregisters in
 * onDestroy. A MyEvent tagged "recycle" switches both the pager and the tabs to the third page.
 */
package lanlaro.com.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.bean.MyEvent;
import lanlaro.com.ui.intelligence.FragmentIntelligenceHold;
import lanlaro.com.ui.intelligence.FragmentIntelligenceManage;
import lanlaro.com.ui.intelligence.FragmentIntelligenceWarehouse;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class FragmentContract extends BasicFragment {

    private ViewPager mVpNewsList;
    private SlidingTabLayout tablayout;
    private ArrayList<Fragment> mFragmentArrayList;
    /**
     * Indexed in step with mFragmentArrayList: 0 storehouse, 1 table_has, 2 turnout, 3 table_edit.
     * Both must keep the same length, or getPageTitle goes out of bounds.
     */
    private final int[] mTitles = {
            R.string.storehouse,
            R.string.table_has,
            R.string.turnout,
            R.string.table_edit
    };

    @Override
    public int setLayoutView() {
        return R.layout.fragment_contract;
    }

    @Override
    public void initView(View view) {
        mVpNewsList = view.findViewById(R.id.vp_news_list);
        tablayout = view.findViewById(R.id.tablayout);
        // Keeps up to two pages on each side alive. From page 0, pages 0 to 2 stay created; from
        // page 1 or 2, all four do.
        mVpNewsList.setOffscreenPageLimit(2);
        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.clear();
        mFragmentArrayList.add(new FragmentIntelligenceWarehouse());
        mFragmentArrayList.add(new FragmentIntelligenceHold());
        mFragmentArrayList.add(new FragmentTurnout());
        mFragmentArrayList.add(new FragmentIntelligenceManage());
        // Uses the child manager so the pages belong to this fragment rather than to the activity.
        VpAdapter topPagerAdapter = new VpAdapter(getChildFragmentManager());
        mVpNewsList.setAdapter((topPagerAdapter));
        // The tab layout reads its tabs and titles from the pager's adapter, so the adapter has to
        // be set first.
        tablayout.setViewPager(mVpNewsList);
        mVpNewsList.setCurrentItem(0);
        tablayout.setCurrentTab(0);
        /** 如果EventBus有接收广播未绑定的话,就去绑定注册 */
        if (!EventBus.getDefault().isRegistered(this)) {
            // A recreated view calls initView again. The check avoids a second register call,
            // which EventBus rejects by throwing.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** 同理这里,有绑定就要取消绑定 */
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 这里还可以接受广播接收者
     *
     * @param event 判断标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MyEvent event) {
        // Index 2 is the FragmentTurnout page. ThreadMode.MAIN delivers this on the main thread,
        // so the views can be changed here.
        if (event.getPubTag().equals("recycle")) {
            mVpNewsList.setCurrentItem(2);
            tablayout.setCurrentTab(2);
        }
    }

    /**
     * Serves pages straight from mFragmentArrayList. The titles come from mTitles at the same
     * position.
     */
    private class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentArrayList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrayList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getActivity().getString(mTitles[position]);
        }
    }
}
