/*
 * Scales a px paddingBottom, using the height by default with flag bit 4096, and replaces only the
 * bottom padding, reading the other three sides from the view.
 */
package com.zhy.autolayout.attr;

import android.view.View;

public class PaddingBottomAttr extends AutoAttr
{

	public PaddingBottomAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 4096;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), pxVal);
	}
}
