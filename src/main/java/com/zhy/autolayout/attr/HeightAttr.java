/*
 * Scales a px layout_height, using the height by default with flag bit 2, and stores it as the
 * height in the view's layout params.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

public class HeightAttr extends AutoAttr
{

	public HeightAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 2;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = pxVal;
	}
}
