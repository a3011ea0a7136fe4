/*
 * Scales a px paddingTop, using the height by default with flag bit 1024, and replaces only the
 * top padding, reading the other three sides from the view.
 */
package com.zhy.autolayout.attr;

import android.view.View;

public class PaddingTopAttr extends AutoAttr
{

	public PaddingTopAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 1024;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		view.setPadding(view.getPaddingLeft(), pxVal, view.getPaddingRight(), view.getPaddingBottom());
	}
}
