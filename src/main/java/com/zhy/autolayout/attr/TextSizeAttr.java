/*
 * Scales a px textSize, using the height by default with flag bit 4, and sets it on text views in
 * px units so that no further sp or density scaling is applied.
 */
package com.zhy.autolayout.attr;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextSizeAttr extends AutoAttr
{

	public TextSizeAttr(int pxVal, int baseWidth, int baseHeight)
	{
		super(pxVal, baseWidth, baseHeight);
	}

	@Override
	protected int attrVal()
	{
		return 4;
	}

	@Override
	protected boolean defaultBaseWidth()
	{
		return false;
	}

	@Override
	protected void execute(View view, int pxVal)
	{
		// Only text views have a text size.
		if (!(view instanceof TextView))
			return;

		((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, pxVal);
	}
}
