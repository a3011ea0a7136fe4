/*
 * One process-wide instance keeps three child fragments of a host fragment inside one container,
 * and switches between them by hiding all and then showing one. getInstance builds the instance
 * only on the first call; later calls return it and ignore their arguments until onDestroy clears
 * it. initFragment either takes over the children already in the manager or adds the three new
 * ones in a single transaction.
 */
package lanlaro.com.ui.fragment;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentController {

    private int containerId;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    /**
     * Static and shared by every caller. FragmentFrequency and FragmentFrequencyText both reach it
     * with R.id.id_fragment.
     */
    private static FragmentController controller;

    /**
     * Uses the host's child manager, so the three fragments live inside the host and are kept in
     * its state.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private FragmentController(Fragment mFragment, int containerId) {
        this.containerId = containerId;
        fragmentManager = mFragment.getChildFragmentManager();
        initFragment();
    }

    /**
     * 实现单例
     *
     * @param containerId
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static FragmentController getInstance(Fragment mFragment, int containerId) {
        // On later calls the arguments are ignored. A new host keeps getting the old host's
        // manager until onDestroy has run.
        if (controller == null) {
            controller = new FragmentController(mFragment, containerId);
        }
        return controller;
    }

    /**
     * 初始化数据，将三个fragment加入的集合中，并加入到fragmentTransaction中，提交
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        // A recreated host view (rotation, back stack) still has its three children in the
        // manager, in the order they were added; they are taken over instead of adding three more.
        if (!fragmentManager.getFragments().isEmpty()) {
            fragments.addAll(fragmentManager.getFragments());
            return;
        }
        fragments.add(new FragmentIntelligent());
        fragments.add(new FragmentCampaign());
        fragments.add(new FragmentPerformance());
        // All three are added in one transaction and stay visible until showFragment hides the
        // others. The list order Intelligent, Campaign, Performance is what the indices 0 to 2
        // mean.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment);
        }
        transaction.commit();
    }

    /**
     * 外部接口，释放单例。
     */
    public static void onDestroy() {
        // Only drops the static reference; the fragments stay in the host's manager.
        controller = null;
    }

    /**
     * 获得对应的fragment
     *
     * @param index
     */
    public Fragment getFragment(int index) {
        // Valid indices are 0 to 2; any other throws IndexOutOfBoundsException.
        return fragments.get(index);
    }

    /**
     * 隐藏所有的fragment
     */
    public void hideFragments() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * 显示fragment
     *
     * @param index 显示哪个fragment
     */
    public void showFragment(int index) {
        //隐藏所有的fragment
        hideFragments();
        // Hiding and showing are two separate commits, run in order. For index 1, fragments 0, 1
        // and 2 are hidden, then 1 is shown.
        Fragment fragment = fragments.get(index);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //只显示对应的fragment
        ft.show(fragment);
        ft.commit();
    }
}
