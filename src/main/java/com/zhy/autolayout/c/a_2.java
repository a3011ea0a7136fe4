package com.zhy.autolayout.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.a.f;
import com.zhy.autolayout.a.g;
import com.zhy.autolayout.a.h;
import com.zhy.autolayout.a.i;
import com.zhy.autolayout.a.j;
import com.zhy.autolayout.a.k;
import com.zhy.autolayout.a.l;
import com.zhy.autolayout.a.m;
import com.zhy.autolayout.a.n;
import com.zhy.autolayout.a.o;
import com.zhy.autolayout.a.p;
import com.zhy.autolayout.a.q;
import com.zhy.autolayout.a.r;

public class a_2
{

	private static com.zhy.autolayout.b.a_2 b;

	private final ViewGroup c;

	/**
	 * Position in this array is the index returned by getIndex below, so reordering it changes
	 * which attribute each switch case handles.
	 */
	private static final int[] a = new int[] {
			android.R.attr.textSize,
			android.R.attr.padding, android.R.attr.paddingLeft,
			android.R.attr.paddingTop, android.R.attr.paddingRight,
			android.R.attr.paddingBottom,
			android.R.attr.layout_width, android.R.attr.layout_height,
			android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
			android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
			android.R.attr.layout_marginBottom,
			android.R.attr.maxWidth, android.R.attr.maxHeight,
			android.R.attr.minWidth, android.R.attr.minHeight };

	public a_2(ViewGroup viewGroup)
	{
		this.c = viewGroup;
		// b is static, so only the first instance sets it up and every later instance shares it.
		if (b == null)
		{
			a(viewGroup);
		}
	}

	/**
	 * Builds per-view info from XML attributes. baseWidth and baseHeight default to 0 when the
	 * layout omits them.
	 */
	public static com.zhy.autolayout.a_2 a(Context context, AttributeSet attrs)
	{
		com.zhy.autolayout.a_2 info = new com.zhy.autolayout.a_2();

		TypedArray ta = context.obtainStyledAttributes(attrs, com.zhy.autolayout.R.styleable.AutoLayout_Layout);
		int baseWidth = ta.getInt(com.zhy.autolayout.R.styleable.AutoLayout_Layout_layout_auto_basewidth, 0);
		int baseHeight = ta.getInt(com.zhy.autolayout.R.styleable.AutoLayout_Layout_layout_auto_baseheight, 0);
		ta.recycle();

		TypedArray array = context.obtainStyledAttributes(attrs, a);

		int n = array.getIndexCount();
		for (int i = 0; i < n; i++)
		{
			int index = array.getIndex(i);

			TypedValue typedValue = array.peekValue(index);
			// Values that c_2.a rejects are skipped and produce no entry.
			if (!c_2.a(typedValue))
				continue;

			int pxValue;
			try
			{
				// A value that cannot be read as a dimension throws, and that attribute is
				// skipped.
				pxValue = array.getDimensionPixelOffset(index, 0);
			}
			catch (Exception ignore)
			{
				continue;
			}

			// Stays null if no case matches, and nothing is added.
			com.zhy.autolayout.a.a_2 attrInfo = null;

			// index follows the order of the attribute array above
			switch (index)
			{
			case 0:
				attrInfo = new q(pxValue, baseWidth, baseHeight);
				break;
			case 1:
				attrInfo = new l(pxValue, baseWidth, baseHeight);
				break;
			case 2:
				attrInfo = new n(pxValue, baseWidth, baseHeight);
				break;
			case 3:
				attrInfo = new p(pxValue, baseWidth, baseHeight);
				break;
			case 4:
				attrInfo = new o(pxValue, baseWidth, baseHeight);
				break;
			case 5:
				attrInfo = new m(pxValue, baseWidth, baseHeight);
				break;
			case 6:
				attrInfo = new r(pxValue, baseWidth, baseHeight);
				break;
			case 7:
				attrInfo = new com.zhy.autolayout.a.b_2(pxValue, baseWidth, baseHeight);
				break;
			case 8:
				attrInfo = new com.zhy.autolayout.a.c_2(pxValue, baseWidth, baseHeight);
				break;
			case 9:
				attrInfo = new com.zhy.autolayout.a.e(pxValue, baseWidth, baseHeight);
				break;
			case 10:
				attrInfo = new g(pxValue, baseWidth, baseHeight);
				break;
			case 11:
				attrInfo = new f(pxValue, baseWidth, baseHeight);
				break;
			case 12:
				attrInfo = new com.zhy.autolayout.a.d(pxValue, baseWidth, baseHeight);
				break;
			case 13:
				attrInfo = new i(pxValue, baseWidth, baseHeight);
				break;
			case 14:
				attrInfo = new h(pxValue, baseWidth, baseHeight);
				break;
			case 15:
				attrInfo = new k(pxValue, baseWidth, baseHeight);
				break;
			case 16:
				attrInfo = new j(pxValue, baseWidth, baseHeight);
				break;
			}

			if (attrInfo != null)
			{
				info.a(attrInfo);
			}

		}
		array.recycle();
		d.a(" getAutoLayoutInfo " + info.toString());
		return info;
	}

	private void a(ViewGroup viewGroup)
	{
		b = com.zhy.autolayout.b.a_2.d();
		b.a(viewGroup.getContext());
	}

	/**
	 * Applies stored info to direct children only. Children whose params do not implement a_3, or
	 * that return null info, keep their values.
	 */
	public void a()
	{
		com.zhy.autolayout.b.a_2.d().a();
		int count = c.getChildCount();
		for (int i = 0; i < count; i++)
		{
			View view = c.getChildAt(i);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp instanceof a_3)
			{
				com.zhy.autolayout.a_2 info = ((a_3) lp).a();
				if (info != null)
				{
					info.a(view);
				}
			}
		}

	}


	/**
	 * Implemented by layout params that carry the parsed info for their view.
	 */
	public interface a_3
	{
		com.zhy.autolayout.a_2 a();
	}

}
