package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class g extends a_2
{

	public g(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 64;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only margin-capable layout params have margins, so other views are left untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.topMargin = pxVal;
	}
}
