package com.zhy.autolayout.a;

import android.view.View;

/**
 * One attribute written in px in a layout: scales the px value to the screen and sets it on the
 * view. baseWidth and baseHeight are the layout's layout_auto_basewidth / layout_auto_baseheight
 * flags; when neither holds this attribute's bit, c() picks the base.
 */
public abstract class a_2
{

	protected int pxVal;
	protected int baseWidth;
	protected int baseHeight;

	public a_2(int pxVal, int baseWidth, int baseHeight)
	{
		this.pxVal = pxVal;
		this.baseWidth = baseWidth;
		this.baseHeight = baseHeight;
	}

	/**
	 * Scales the px value against the base this attribute uses and sets it on the view.
	 */
	public void a(View view)
	{
		int val;
		if (f())
		{
			val = c() ? d() : e();
		}
		else if (b())
		{
			val = d();
		}
		else
		{
			val = e();
		}
		a(view, val);
	}

	/**
	 * The px value scaled by screen width / design width, rounded up.
	 */
	protected int d()
	{
		com.zhy.autolayout.b.a_2 config = com.zhy.autolayout.b.a_2.d();
		int res = pxVal * config.b();
		int design = config.e();
		return res % design == 0 ? res / design : res / design + 1;
	}

	/**
	 * The px value scaled by screen height / design height, rounded up.
	 */
	protected int e()
	{
		com.zhy.autolayout.b.a_2 config = com.zhy.autolayout.b.a_2.d();
		int res = pxVal * config.c();
		int design = config.f();
		return res % design == 0 ? res / design : res / design + 1;
	}

	/**
	 * Whether the layout asks for this attribute to scale with the width.
	 */
	protected boolean b()
	{
		return (baseWidth & a()) != 0;
	}

	/**
	 * Whether the layout names no base for this attribute, so c() decides.
	 */
	protected boolean f()
	{
		return (baseHeight & a()) == 0 && (baseWidth & a()) == 0;
	}

	/**
	 * This attribute's flag bit in layout_auto_basewidth / layout_auto_baseheight.
	 */
	protected abstract int a();

	/**
	 * Whether the attribute scales with the width when the layout names no base.
	 */
	protected abstract boolean c();

	protected abstract void a(View view, int pxVal);

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{pxVal=" + pxVal + ", baseWidth=" + b()
				+ ", defaultBaseWidth=" + c() + "}";
	}
}
