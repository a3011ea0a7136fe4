/*
 * Scales a px layout_margin under flag bit 16. When a base is named, all four margins get one
 * value; otherwise left and right follow the width and top and bottom follow the height.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

public class MarginAttr extends AutoAttr
{

	public MarginAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 16;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	/**
	 * With no base named, left and right margins follow the width and top and bottom the height.
	 */
	@Override
	public void apply(View view)
	{
		if (!useDefault())
		{
			// A named base means one axis for all four sides, handled by the common path into
			// execute.
			super.apply(view);
			return;
		}
		// Views whose params are not margin params are skipped here too, before any scaling.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = lp.rightMargin = getPercentWidthSize();
		lp.topMargin = lp.bottomMargin = getPercentHeightSize();
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// Only margin-capable layout params have margins, so other views are left untouched.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
			return;

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = lp.topMargin = lp.rightMargin = lp.bottomMargin = pxVal;
	}
}
