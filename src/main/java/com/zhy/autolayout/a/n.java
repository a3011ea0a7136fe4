package com.zhy.autolayout.a;

import android.view.View;

public class n extends a_2
{

	public n(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 512;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		view.setPadding(pxVal, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
	}
}
