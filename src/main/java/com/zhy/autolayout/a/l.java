package com.zhy.autolayout.a;

import android.view.View;

public class l extends a_2
{

	public l(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 8;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	/**
	 * With no base named, left and right padding follow the width and top and bottom the height.
	 */
	@Override
	public void a(View view)
	{
		if (!f())
		{
			super.a(view);
			return;
		}
		int lr = d();
		int tb = e();
		view.setPadding(lr, tb, lr, tb);
	}

	@Override
	protected void a(View view, int pxVal)
	{
		view.setPadding(pxVal, pxVal, pxVal, pxVal);
	}
}
