package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children's px attributes are scaled to the screen before measuring.
 */
public class AutoLinearLayout extends LinearLayout
{

	private final com.zhy.autolayout.c.a_2 a = new com.zhy.autolayout.c.a_2(this);

	public AutoLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (!isInEditMode())
		{
			a.a();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends LinearLayout.LayoutParams implements com.zhy.autolayout.c.a_2.a_3
	{

		private a_2 a;

		public LayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);
			a = com.zhy.autolayout.c.a_2.a(c, attrs);
		}

		public LayoutParams(int width, int height)
		{
			super(width, height);
		}

		@Override
		public a_2 a()
		{
			return a;
		}
	}
}
