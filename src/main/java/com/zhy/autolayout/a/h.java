package com.zhy.autolayout.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class h extends a_2
{

	public h(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 65536;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only text and image views take a maximum height.
		if (view instanceof TextView)
			((TextView) view).setMaxHeight(pxVal);
		else if (view instanceof ImageView)
			((ImageView) view).setMaxHeight(pxVal);
	}
}
