package com.zhy.autolayout.a;

import android.view.View;
import android.view.ViewGroup;

public class b_2 extends a_2
{

	public b_2(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 2;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = pxVal;
	}
}
