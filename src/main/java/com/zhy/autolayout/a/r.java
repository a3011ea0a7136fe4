package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class r extends a_2
{

	public r(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 1;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = pxVal;
	}
}
