/*
 * Scales a px layout_width, using the width by default under flag bit 1, and stores it as the
 * width in the view's layout params.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

public class WidthAttr extends AutoAttr
{

	public WidthAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 1;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = pxVal;
	}
}
