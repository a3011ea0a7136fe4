/*
 * Shows a dashboard gauge driven by a seek bar, plus a line chart that is given only its no-data
 * text. initView sets the gauge to 75. After that, each seek bar progress value is passed straight
 * to DashboardView.setPercent, whether the user or code made the change.
 */
package lanlaro.com.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.github.mikephil.charting.charts.LineChart;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.view.DashboardView;

public class FragmentPerformance extends BasicFragment {
    private SeekBar seekBar;
    private DashboardView dashboardView;
    private LineChart chart;
    @Override
    public int setLayoutView() {
        return R.layout.fragment_performance;
    }

    @Override
    public void initView(View view) {
        this.dashboardView = (DashboardView)view.findViewById(R.id.dashboardView);
        // This is the starting value only; the seek bar's own initial progress is not synced to
        // it, so the two can differ until the bar moves.
        dashboardView.setPercent(75);
        this.seekBar = (SeekBar)view.findViewById(R.id.seekBar);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
                dashboardView.setPercent(progress);
            }
        });
        this.chart = (LineChart)view.findViewById(R.id.performancechart);
        // No data is ever set on the chart here, so it always shows the app_null text.
        this.chart.setNoDataText(""+getString(R.string.app_null));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
