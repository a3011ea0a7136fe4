/*
 * A LinearLayout that parses the px attributes of its XML children into their LayoutParams. On
 * every measure pass, its helper writes the scaled values back before normal measuring.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * A LinearLayout whose children's px attributes are scaled to the screen before measuring.
 */
public class AutoLinearLayout extends LinearLayout
{

	private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

	public AutoLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (!isInEditMode())
		{
			// Runs before super.onMeasure so the pass sees the scaled sizes, margins and padding;
			// in the layout editor children keep their raw XML values.
			mHelper.adjustChildren();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends LinearLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams
	{

		private AutoLayoutInfo mAutoLayoutInfo;

		public LayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);
			mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
		}

		/**
		 * Params built in code carry null info, so adjustChildren leaves such children alone.
		 */
		public LayoutParams(int width, int height)
		{
			super(width, height);
		}

		@Override
		public AutoLayoutInfo getAutoLayoutInfo()
		{
			return mAutoLayoutInfo;
		}
	}
}
