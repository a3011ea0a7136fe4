package com.zhy.autolayout.a;

import android.view.View;

public class p extends a_2
{

	public p(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 1024;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		view.setPadding(view.getPaddingLeft(), pxVal, view.getPaddingRight(), view.getPaddingBottom());
	}
}
