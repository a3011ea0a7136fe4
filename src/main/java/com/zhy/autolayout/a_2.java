package com.zhy.autolayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The px attributes read from one view's layout XML, applied to the view before layout.
 */
public class a_2
{

	private final List<com.zhy.autolayout.a.a_2> a = new ArrayList<>();

	public void a(com.zhy.autolayout.a.a_2 attr)
	{
		a.add(attr);
	}

	/**
	 * Scales every stored attribute to the screen and sets it on the view.
	 */
	public void a(View view)
	{
		for (com.zhy.autolayout.a.a_2 attr : a)
		{
			attr.a(view);
		}
	}

	@Override
	public String toString()
	{
		return "AutoLayoutInfo{autoAttrs=" + a + "}";
	}
}
