/*
 * Scales a px minWidth, using the width by default under flag bit 8192, and sets it as the view's
 * minimum width.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.widget.TextView;

public class MinWidthAttr extends AutoAttr
{

	public MinWidthAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 8192;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// A TextView keeps its own minimum width besides the View minimum, so both are set.
		if (view instanceof TextView)
			((TextView) view).setMinWidth(pxVal);
		view.setMinimumWidth(pxVal);
	}
}
