/*
 * Screen for moving an amount of the currency named by the "symbol" extra, up to the "number"
 * extra, with an SMS code. The amount can be typed, set by the seekbar as a percentage of number,
 * or filled with all of number. Two text watchers restyle the submit button when the amount is
 * above zero and the code field holds six characters. The send tap posts a code request and starts
 * the countdown on success. The submit tap repeats the check, posts amount, code and token, and on
 * success returns the launching intent with RESULT_OK.
 */
package lanlaro.com.ui.believer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.Contacts;
import lanlaro.com.bean.IntoBean;
import lanlaro.com.bean.KkbSendMsgBean;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.Function;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityBelieverInto extends BaseActivity
{
	/*
	 * 全局变量和保存值
	 * */
	private final static String TAG = "ActivityBelieverInto";

	/**
	 * Shown in intosyl and the amount hint, converted by LklToLkt for the request, and put back
	 * into the result bundle on success.
	 */
	String symbol = "";//划入的虚拟币种
	/**
	 * Kept as text. It is parsed as a double for partial seekbar values and copied verbatim at
	 * 100% and by the "all" tap, so the full amount never goes through rounding.
	 */
	String number = "0";//可划入的货币数量
	private int CostDefault;
	/**
	 * Created only after binding, because it is given intosend; it is started only when a code
	 * request succeeds.
	 */
	CountDownTime mTime;

	/*
	 * 控件
	 * */
	@BindView(R.id.into_back)LinearLayout intoBack;//返回上一个页面
	@BindView(R.id.intophone)TextView intophone;//手机号
	@BindView(R.id.intosyl)TextView intosyl;//划入币种
	@BindView(R.id.intonum)EditText intonum;//划入数量
	@BindView(R.id.intoall)TextView intoall;//全部点击

	@BindView(R.id.intoseekbar)SeekBar intoseekbar;//拖动SeekBar
	@BindView(R.id.seekbar_number)TextView seekbarNumber;//seekbar值显示

	@BindView(R.id.intocode)EditText intocode;//短信验证码
	@BindView(R.id.intosend)TextView intosend;//发送验证码
	@BindView(R.id.intobt)TextView intobt;//点击划入

	/*
	 * 生命周期初始化
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/*
		 * 控件初始化
		 * */
		Bundle bundle = getIntent().getExtras();
		// Both extras are optional. A missing key leaves symbol as "" and number as "0".
		if(bundle != null && bundle.containsKey("symbol"))symbol = bundle.getString("symbol");
		if(bundle != null && bundle.containsKey("number"))number = bundle.getString("number");
		// Content must be set before ButterKnife.bind, which looks the views up in it, and
		// initView needs the bound fields.
		setContentView(R.layout.activity_believeinto);
		ButterKnife.bind(this);
		initView();
		// 59000 ms in total with 1000 ms ticks.
		mTime = new CountDownTime(59000,1000,intosend);
	}

	/*
	 *
	 * 互相控制
	 * */
	private void initView()
	{
		//手机号
		intophone.setText(""+ Function.addXing(UserCache.getPhone(),3,4));
		//币种名称
		intosyl.setText(""+symbol);
		//最大划转量
		intonum.setHint(getString(R.string.maxintonum)+number+" "+symbol);

		//光标在最后
		intonum.setSelection(intonum.length());
		intocode.setSelection(intocode.length());

		//滑动seekbar
		intoseekbar.setMax(100);
		//seekbar滑动事件监听
		intoseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser)
			{
				// Integer part has at least one digit, and the fraction shows 8 to 9 digits before
				// cleanZero runs.
				DecimalFormat df = new DecimalFormat("###############0.00000000#");
				seekbarNumber.setText(progress+"%");
				// Each setText below fires the amount watcher, so moving the seekbar also restyles
				// the submit button.
				if(progress == 0)
				{
					seekbarNumber.setText("0%");
					intonum.setText("0");
				}else if(progress == 100)
				{
					intonum.setText("" +number);
				}else
				{
					// Dividing by 100.0 keeps the fraction. Integer division would give 0 for 1 to
					// 99. Example: number "2.5" at 40 gives 2.5 * 0.4 = 1.0, formatted
					// "1.00000000".
					double sellnum = Double.parseDouble(number)*(progress/100.0);
					intonum.setText(""+Function.cleanZero(df.format(sellnum)));
					// Replacing the text would otherwise leave the cursor away from the end.
					intonum.setSelection(intonum.length());
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar){ }
			@Override
			public void onStopTrackingTouch(SeekBar seekBar){ }
		});

		intonum.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence,int start,int count,int after)
			{

			}
			@Override
			public void onTextChanged(CharSequence charSequence,int start,int before,int count)
			{

			}
			@Override
			public void afterTextChanged(Editable editable)
			{
				// Same condition as the code watcher, so a change to either field re-evaluates the
				// button. An empty amount takes the grey branch.
				Function.judge(editable,6,4);
				String num = intonum.getText().toString().trim();
				if(num.length() > 0 && Double.parseDouble(num) > 0 && getStringLength(intocode) == 6)
				{
					intobt.setBackgroundResource(R.drawable.butbluebac);
					intobt.setTextColor(getResources().getColor(R.color.txtwrite2));

				}else
				{
					intobt.setBackgroundResource(R.drawable.butbac);
					intobt.setTextColor(getResources().getColor(R.color.txthui2));

				}
			}
		});

		intocode.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence,int start,int count,int after)
			{

			}
			@Override
			public void onTextChanged(CharSequence charSequence,int start,int before,int count)
			{

			}
			@Override
			public void afterTextChanged(Editable editable)
			{

				// Mirrors the amount watcher; only the field that triggers it differs.
				String num = intonum.getText().toString().trim();
				if(num.length() > 0 && Double.parseDouble(num) > 0 && getStringLength(intocode) == 6)
				{
					intobt.setBackgroundResource(R.drawable.butbluebac);
					intobt.setTextColor(getResources().getColor(R.color.txtwrite2));

				}else
				{
					intobt.setBackgroundResource(R.drawable.butbac);
					intobt.setTextColor(getResources().getColor(R.color.txthui2));

				}
			}
		});
	}

	/**
	 * Each of these views is wired to this method by the binding class through a debouncing
	 * listener.
	 */
	@OnClick({R.id.into_back,R.id.intoall,R.id.intosend,R.id.intobt})
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
			case R.id.into_back:
				//点击返回上一页
				finish();
				break;
			case R.id.intoall:
				intonum.setText(""+number);
				intonum.setSelection(intonum.length());
				// Moving the seekbar to 100 runs its listener, which writes number into the field
				// again.
				intoseekbar.setProgress(100);
				break;
			case R.id.intosend:
				//发送成功后进行倒计时
				mLoading = new LoadingDialog(ActivityBelieverInto.this, R.style.dialog);
				mLoading.setMessage(getString(R.string.getphonecode)+"...");
				mLoading.show();
				sedPhoneCod();
				break;
			case R.id.intobt:
				String num = intonum.getText().toString().trim();
				String code = intocode.getText().toString().trim();
				// Repeats the watchers' check, because the grey style does not disable the button.
				// On failure nothing happens and no dialog opens.
				if(num.length() > 0 && Double.parseDouble(num) > 0 && code.length() == 6)
				{
					mLoading = new LoadingDialog(ActivityBelieverInto.this, R.style.dialog);
					mLoading.setMessage(""+getString(R.string.intoingmiddle));
					mLoading.show();
					getInput();
				}
				break;
			default:
				break;
		}
	}
	//划入
	private void getInput()
	{
		// These first three parameters are the same ones sedPhoneCod sends.
		Map<String,String> params = new HashMap<String,String>();
		params.put("version","1.1");
		params.put("cl","app");
		params.put("app","android");
		//划入信号币的类型
		params.put("type",""+LklToLkt(symbol));
		//划入数量
		params.put("amount",""+getString(intonum));
		//短信验证码
		params.put("msgcode",""+getString(intocode));
		//用户令牌
		params.put("token",""+ UserCache.getToken());

		// A network failure removes the dialog and shows the network error. A response is parsed
		// as IntoBean.
		OkhttpUtils.postFromDate(TAG, Contacts.KKBHFT_INPUT,params,new
				OkhttpUtils.RequestCallBack()
				{
					@Override
					public void onFailure(Call call,IOException e)
					{
						removeLoading();
						showTips(getString(R.string.net_err));
					}

					@Override
					public void onResponse(String data)
					{
						LogCat.e(TAG, "划入返回的信息" + data);
						try
						{
							Gson gson = new Gson();
							IntoBean bean = gson.fromJson(data, IntoBean.class);
							if (null != bean)
							{
								// Errno "0" means success. Any other errno, with its message, goes
								// to httpStatus.
								if (bean.getErrno().equals("0"))
								{
									showTips(getString(R.string.assetsuccess));
									// The launching intent is handed back with the symbol and
									// RESULT_OK.
									Intent intent = getIntent();
									Bundle bundle = intent.getExtras();
									bundle.putString("symbol", symbol);
									intent.putExtras(bundle);
									setResult(RESULT_OK, intent);
									finish();
								} else
								{
									httpStatus(bean.getErrno(), bean.getErrMsg());
								}
							} else
							{
								showTips(getString(R.string.value_err));
							}
						} catch (JsonSyntaxException e)
						{
							e.printStackTrace();
							showTips(getString(R.string.value_err));
						}
						// Reached after every branch, including a JSON parse error and the success
						// path after finish().
						removeLoading();
					}
				});
	}

	//发送手机号验证码
	private void sedPhoneCod()
	{
		Map<String,String> params = new HashMap<String,String>();
		params.put("version","1.1");
		params.put("cl","app");
		params.put("app","android");
		//传递的参数
		params.put("token",""+UserCache.getToken());
		params.put("phone",""+UserCache.getPhone());
		params.put("action","4");
		OkhttpUtils.postFromDate(TAG, Contacts.KKBSEND_MSG,params,new
				OkhttpUtils.RequestCallBack()
				{
					@Override
					public void onFailure(Call call,IOException e)
					{
						removeLoading();
						showTips(getString(R.string.net_err));
					}
					@Override
					public void onResponse(String data)
					{
						// Unlike getInput, the dialog is removed before the response is parsed.
						removeLoading();
						LogCat.e(TAG, "发送短信验证码" + data);
						try
						{
							Gson gson = new Gson();
							KkbSendMsgBean bean = gson.fromJson(data, KkbSendMsgBean.class);
							if (null != bean)
							{
								if (bean.getErrno().equals("0"))
								{
									// The countdown is started only on errno "0". Other outcomes
									// show a message and leave mTime untouched.
									showTips(getString(R.string.sendyes));
									//发送成功后进行倒计时
									mTime.start();
								} else
								{
									httpStatus(bean.getErrno(), bean.getErrMsg());
								}
							} else
							{
								showTips(getString(R.string.value_err));
							}
						} catch (JsonSyntaxException e)
						{
							e.printStackTrace();
							showTips(getString(R.string.value_err));
						}
					}
				});
	}
}
