package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class c_2 extends a_2
{

	public c_2(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 16;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	/**
	 * With no base named, left and right margins follow the width and top and bottom the height.
	 */
	@Override
	public void a(View view)
	{
		if (!f())
		{
			super.a(view);
			return;
		}
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = lp.rightMargin = d();
		lp.topMargin = lp.bottomMargin = e();
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only margin-capable layout params have margins, so other views are left untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = lp.topMargin = lp.rightMargin = lp.bottomMargin = pxVal;
	}
}
