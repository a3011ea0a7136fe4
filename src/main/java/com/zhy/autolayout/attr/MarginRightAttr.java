/*
 * Scales a px layout_marginRight, using the width by default and flag bit 128 to choose another
 * base. It sets only the right margin and leaves the other three as they are.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

public class MarginRightAttr extends AutoAttr
{

	public MarginRightAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 128;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// Only margin-capable layout params have margins, so other views are left untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.rightMargin = pxVal;
	}
}
