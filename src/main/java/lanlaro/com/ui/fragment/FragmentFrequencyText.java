/*
 * Three tab labels switch between the fragments held by the shared FragmentController in
 * R.id.id_fragment, with vID as the selected index for both highlighting and showFragment. It uses
 * the fragment_frequency layout and the tag "FragmentFrequency". It gets the controller in
 * initView and releases it in onDestroyView. Only one controller exists at a time, so it stays
 * bound to whichever host created it first.
 */
package lanlaro.com.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;

public class FragmentFrequencyText extends BasicFragment implements View.OnClickListener {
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
     * Highlights only the label whose index equals vID. For vID = 2, table3 gets app_bac and
     * txtwrite, while table1 and table2 get app_top_bac and txthui.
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
        // Returns the existing controller if another host created it first; otherwise one bound to
        // this fragment's child manager. Fragment 0 is shown at once, and the first label colours
        // come from the layout.
        controller = FragmentController.getInstance(this, R.id.id_fragment);
        vID = 0;
        controller.showFragment(vID);

    }

    @Override
    public void onClick(View v) {
        // Each label sets its index, restyles the labels and shows the matching fragment. Other
        // ids are ignored.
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
        // Clears the shared controller so the next view setup builds one tied to the current child
        // manager.
        super.onDestroyView();
        /**释放*/
        FragmentController.onDestroy();
    }

    /**
     * Writes nothing to outState, so vID is not kept across recreation. initView sets it back to
     * 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
