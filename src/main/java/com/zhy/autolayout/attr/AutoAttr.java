/*
 * Base of the per-attribute scalers. A subclass supplies its flag bit, its default axis and how to
 * write a value, while apply picks the axis and divides against the shared config, rounding up.
 */
package com.zhy.autolayout.attr;

import android.view.View;

import com.zhy.autolayout.config.AutoLayoutConfig;

/**
 * One attribute written in px in a layout: scales the px value to the screen and sets it on the
 * view. baseWidth and baseHeight are the layout's layout_auto_basewidth / layout_auto_baseheight
 * flags; when neither holds this attribute's bit, defaultBaseWidth() picks the base.
 */
public abstract class AutoAttr
{

	/**
	 * Raw px value from the XML; it never changes, so every apply starts again from the design
	 * value.
	 */
	protected int pxVal;
	protected int baseWidth;
	protected int baseHeight;

	public AutoAttr(int pxVal, int baseWidth, int baseHeight)
	{
		this.pxVal = pxVal;
		this.baseWidth = baseWidth;
		this.baseHeight = baseHeight;
	}

	/**
	 * Scales the px value against the base this attribute uses and sets it on the view.
	 */
	public void apply(View view)
	{
		int val;
		// If no flag holds this bit, the subclass default decides. If the width flag holds it, the
		// width wins even when the height flag holds it too; otherwise only the height flag can
		// hold it.
		if (useDefault())
		{
			val = defaultBaseWidth() ? getPercentWidthSize() : getPercentHeightSize();
		}
		else if (baseWidth())
		{
			val = getPercentWidthSize();
		}
		else
		{
			val = getPercentHeightSize();
		}
		execute(view, val);
	}

	/**
	 * The px value scaled by screen width / design width, rounded up.
	 */
	protected int getPercentWidthSize()
	{
		AutoLayoutConfig config = AutoLayoutConfig.getInstance();
		int res = pxVal * config.getScreenWidth();
		int design = config.getDesignWidth();
		// Example: pxVal 10, screen width 1080 and design 750 give res 10800 with remainder 300,
		// so 14 + 1 = 15; with design 720 the remainder is 0 and the result is exactly 15. The
		// design size must be positive, which checkParams ensures before any apply.
		return res % design == 0 ? res / design : res / design + 1;
	}

	/**
	 * The px value scaled by screen height / design height, rounded up.
	 */
	protected int getPercentHeightSize()
	{
		AutoLayoutConfig config = AutoLayoutConfig.getInstance();
		int res = pxVal * config.getScreenHeight();
		int design = config.getDesignHeight();
		return res % design == 0 ? res / design : res / design + 1;
	}

	/**
	 * Whether the layout asks for this attribute to scale with the width.
	 */
	protected boolean baseWidth()
	{
		return (baseWidth & attrVal()) != 0;
	}

	/**
	 * Whether the layout names no base for this attribute, so defaultBaseWidth() decides.
	 */
	protected boolean useDefault()
	{
		return (baseHeight & attrVal()) == 0 && (baseWidth & attrVal()) == 0;
	}

	/**
	 * This attribute's flag bit in layout_auto_basewidth / layout_auto_baseheight.
	 */
	protected abstract int attrVal();

	/**
	 * Whether the attribute scales with the width when the layout names no base.
	 */
	protected abstract boolean defaultBaseWidth();

	protected abstract void execute(View view, int pxVal);

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{pxVal=" + pxVal + ", baseWidth=" + baseWidth()
				+ ", defaultBaseWidth=" + defaultBaseWidth() + "}";
	}
}
