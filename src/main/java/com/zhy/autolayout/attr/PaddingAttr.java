/*
 * Scales a px padding under flag bit 8. With a named base all four sides get one value; otherwise
 * left and right follow the width and top and bottom the height.
 */
package com.zhy.autolayout.attr;

import android.view.View;

public class PaddingAttr extends AutoAttr
{

	public PaddingAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 8;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	/**
	 * With no base named, left and right padding follow the width and top and bottom the height.
	 */
	@Override
	public void apply(View view)
	{
		if (!useDefault())
		{
			super.apply(view);
			return;
		}
		int lr = getPercentWidthSize();
		int tb = getPercentHeightSize();
		// Example: pxVal 30 on a 1080x1920 screen with a 720x1280 design gives 45 on left and
		// right and 45 on top and bottom.
		view.setPadding(lr, tb, lr, tb);
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		view.setPadding(pxVal, pxVal, pxVal, pxVal);
	}
}
