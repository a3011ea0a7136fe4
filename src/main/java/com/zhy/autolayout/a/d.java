package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class d extends a_2
{

	public d(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 256;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only margin-capable layout params have a bottom margin, so other views are left
		// untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.bottomMargin = pxVal;
	}
}
