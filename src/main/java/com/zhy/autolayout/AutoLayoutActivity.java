/*
 * Makes an activity inflate every plain LinearLayout tag as AutoLinearLayout, so those layouts
 * scale their children's px values; every other tag inflates as usual.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

/**
 * Inflates the LinearLayouts of its layouts as AutoLinearLayout.
 */
public class AutoLayoutActivity extends FragmentActivity
{

	private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs)
	{
		// Matches the bare tag text only, so a fully qualified class name or a LinearLayout
		// subclass goes to super and stays unscaled.
		if (LAYOUT_LINEARLAYOUT.equals(name))
		{
			return new AutoLinearLayout(context, attrs);
		}
		return super.onCreateView(name, context, attrs);
	}
}
