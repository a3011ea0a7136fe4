package com.zhy.autolayout.a;

import android.view.View;
import android.widget.TextView;

public class j extends a_2
{

	public j(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 32768;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		if (view instanceof TextView)
			((TextView) view).setMinHeight(pxVal);
		view.setMinimumHeight(pxVal);
	}
}
