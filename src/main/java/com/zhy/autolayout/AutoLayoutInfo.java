/*
 * Collects the AutoAttr objects built for one view while its XML is parsed, then replays them on
 * that view whenever fillAttrs is called.
 */
package com.zhy.autolayout;

import android.view.View;

import com.zhy.autolayout.attr.AutoAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * The px attributes read from one view's layout XML, applied to the view before layout.
 */
public class AutoLayoutInfo
{

	private final List<AutoAttr> autoAttrs = new ArrayList<>();

	public void addAttr(AutoAttr attr)
	{
		autoAttrs.add(attr);
	}

	/**
	 * Scales every stored attribute to the screen and sets it on the view.
	 */
	public void fillAttrs(View view)
	{
		// Each attribute works from its stored px value, so repeated calls give the same result.
		for (AutoAttr attr : autoAttrs)
		{
			attr.apply(view);
		}
	}

	@Override
	public String toString()
	{
		return "AutoLayoutInfo{autoAttrs=" + autoAttrs + "}";
	}
}
