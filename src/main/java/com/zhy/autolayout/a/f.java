package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class f extends a_2
{

	public f(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 128;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only margin-capable layout params have margins, so other views are left untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.rightMargin = pxVal;
	}
}
