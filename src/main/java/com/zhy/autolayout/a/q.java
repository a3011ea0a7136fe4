package com.zhy.autolayout.a;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class q extends a_2
{

	public q(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int a()
	{
		return 4;
	}

	@Override
	protected boolean c()
	{
		return false;
	}

	@Override
	protected void a(View view, int pxVal)
	{
		// Only text views have a text size.
		if (!(view instanceof TextView))
			return;

		((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, pxVal);
	}
}
