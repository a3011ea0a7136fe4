/*
 * Shows one notice passed in through Intent extras, and closes when the back row is tapped.
 */
package lanlaro.com.ui.home;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;

/**
 * 公告详情：显示 extras 中的 title、date、content
 */
public class ActivityNewNotice extends BaseActivity {

	@BindView(R.id.new_title)
	TextView newTitle;
	@BindView(R.id.new_back)
	LinearLayout newBack;
	@BindView(R.id.new_table)
	TextView newTable;
	@BindView(R.id.new_date)
	TextView newDate;
	@BindView(R.id.new_txt)
	TextView newTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newnotice);
		// Binding must follow setContentView, because ButterKnife looks the views up in the
		// inflated layout.
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The empty-string prefix shows a missing extra as the text null instead of throwing
			// an exception.
			newTitle.setText("" + bundle.getString("title"));
			newDate.setText("" + bundle.getString("date"));
			newTxt.setText("" + bundle.getString("content"));
		}
	}

	@OnClick(R.id.new_back)
	public void onViewClicked() {
		finish();
	}
}
