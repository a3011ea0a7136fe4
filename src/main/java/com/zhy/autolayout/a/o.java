package com.zhy.autolayout.a;

import android.view.View;

public class o extends a_2
{

	public o(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 2048;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), pxVal, view.getPaddingBottom());
	}
}
