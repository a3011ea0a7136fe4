/*
 * Scales a px paddingRight, using the width by default with flag bit 2048, and replaces only the
 * right padding, reading the other three sides from the view.
 */
package com.zhy.autolayout.attr;

import android.view.View;

public class PaddingRightAttr extends AutoAttr
{

	public PaddingRightAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 2048;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), pxVal, view.getPaddingBottom());
	}
}
