/*
 * Scales a px minHeight, using the height by default under flag bit 32768, and sets it as the
 * view's minimum height.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.widget.TextView;

public class MinHeightAttr extends AutoAttr
{

	public MinHeightAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 32768;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// A TextView keeps its own minimum height besides the View minimum, so both are set.
		if (view instanceof TextView)
			((TextView) view).setMinHeight(pxVal);
		view.setMinimumHeight(pxVal);
	}
}
