/*
 * Scales a px maxHeight, using the height by default with flag bit 65536, and passes it to
 * setMaxHeight on text or image views; other view types ignore it.
 */
package com.zhy.autolayout.attr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxHeightAttr extends AutoAttr
{

	public MaxHeightAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 65536;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// Only text and image views take a maximum height.
		if (view instanceof TextView)
			((TextView) view).setMaxHeight(pxVal);
		else if (view instanceof ImageView)
			((ImageView) view).setMaxHeight(pxVal);
	}
}
