package com.zhy.autolayout.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class i extends a_2
{

	public i(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 16384;
	}

	@Override
	protected boolean c()
	{
		return true;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only text and image views take a maximum width.
		if (view instanceof TextView)
			((TextView) view).setMaxWidth(pxVal);
		else if (view instanceof ImageView)
			((ImageView) view).setMaxWidth(pxVal);
	}
}
