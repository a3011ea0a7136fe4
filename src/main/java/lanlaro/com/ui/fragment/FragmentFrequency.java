/*
 * Three tab labels switch between the three fragments that FragmentController keeps in
 * R.id.id_fragment. vID holds the selected index, which is used both for highlighting and for
 * showFragment. The controller is bound in initView and released in onDestroyView, so a rebuilt
 * view gets a controller tied to its current child manager.
 */
package lanlaro.com.ui.fragment;

import android.view.View;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;

public class FragmentFrequency extends BasicFragment implements View.OnClickListener {
    private static final String TAG = "FragmentFrequency";
    private View view;
    private TextView tvTable1, tvTable2, tvTable3;
    /**
     * Selected tab, 0 to 2. It is also the index passed to showFragment.
     */
    private int vID;
    private FragmentController controller;

    @Override
    public int setLayoutView() {
        return R.layout.fragment_frequency;
    }

    /**
     * Each label is highlighted when its index equals vID. For vID = 1, table2 gets app_bac and
     * txtwrite, while table1 and table3 get app_top_bac and txthui.
     */
    private void setStyle() {
        if (vID == 0) {
            tvTable1.setBackgroundResource(R.color.app_bac);
            tvTable1.setTextColor(getResources().getColor(R.color.txtwrite));
        } else {
            tvTable1.setBackgroundResource(R.color.app_top_bac);
            tvTable1.setTextColor(getResources().getColor(R.color.txthui));
        }
        if (vID == 1) {
            tvTable2.setBackgroundResource(R.color.app_bac);
            tvTable2.setTextColor(getResources().getColor(R.color.txtwrite));
        } else {
            tvTable2.setBackgroundResource(R.color.app_top_bac);
            tvTable2.setTextColor(getResources().getColor(R.color.txthui));
        }
        if (vID == 2) {
            tvTable3.setBackgroundResource(R.color.app_bac);
            tvTable3.setTextColor(getResources().getColor(R.color.txtwrite));
        } else {
            tvTable3.setBackgroundResource(R.color.app_top_bac);
            tvTable3.setTextColor(getResources().getColor(R.color.txthui));
        }
    }

    @Override
    public void initView(View v) {
        tvTable1 = v.findViewById(R.id.table1);
        tvTable2 = v.findViewById(R.id.table2);
        tvTable3 = v.findViewById(R.id.table3);
        tvTable1.setOnClickListener(this);
        tvTable2.setOnClickListener(this);
        tvTable3.setOnClickListener(this);
        // Shows fragment 0 at once. setStyle is not called here, so the first label colours come
        // from the layout.
        controller = FragmentController.getInstance(this, R.id.id_fragment);
        vID = 0;
        controller.showFragment(vID);

    }

    @Override
    public void onClick(View v) {
        // Each label sets its index, restyles all three labels and shows the matching fragment.
        // Other ids are ignored.
        switch (v.getId()) {
            case R.id.table1:
                vID = 0;
                setStyle();
                controller.showFragment(vID);
                break;
            case R.id.table2:
                vID = 1;
                setStyle();
                controller.showFragment(vID);
                break;
            case R.id.table3:
                vID = 2;
                setStyle();
                controller.showFragment(vID);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // Clears the shared controller so the next initView binds a fresh one. That controller's
        // initFragment takes over the children already kept in this fragment's manager.
        super.onDestroyView();
        /**释放*/
        FragmentController.onDestroy();
    }

}
