package com.zhy.autolayout.a;

import android.view.View;
import android.widget.TextView;

public class k extends a_2
{

	public k(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 8192;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		if (view instanceof TextView)
			((TextView) view).setMinWidth(pxVal);
		view.setMinimumWidth(pxVal);
	}
}
