/*
 * Scales a px paddingLeft, using the width by default with flag bit 512, and replaces only the
 * left padding, reading the other three sides from the view.
 */
package com.zhy.autolayout.attr;

import android.view.View;

public class PaddingLeftAttr extends AutoAttr
{

	public PaddingLeftAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 512;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		view.setPadding(pxVal, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
	}
}
