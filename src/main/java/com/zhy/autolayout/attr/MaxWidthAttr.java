/*
 * Scales a px maxWidth, using the width by default with flag bit 16384, and passes it to
 * setMaxWidth on text or image views; other view types ignore it.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxWidthAttr extends AutoAttr
{

	public MaxWidthAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 16384;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return true;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// Only text and image views take a maximum width.
		if (view instanceof TextView)
			((TextView) view).setMaxWidth(pxVal);
		else if (view instanceof ImageView)
			((ImageView) view).setMaxWidth(pxVal);
	}
}
