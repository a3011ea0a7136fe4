/*
 * Turns a child view's XML attributes into AutoLayoutInfo when its layout params are created, and
 * later, on each measure pass of the host layout, applies that info to every direct child. Each
 * host layout owns one helper, and the first helper in the process also initialises the shared
 * AutoLayoutConfig. Parsing keeps only px dimension values, and each one kept becomes an AutoAttr
 * subclass that knows how to scale and write itself.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.attr.AutoAttr;
import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.attr.MarginAttr;
import com.zhy.autolayout.attr.MarginBottomAttr;
import com.zhy.autolayout.attr.MarginLeftAttr;
import com.zhy.autolayout.attr.MarginRightAttr;
import com.zhy.autolayout.attr.MarginTopAttr;
import com.zhy.autolayout.attr.MaxHeightAttr;
import com.zhy.autolayout.attr.MaxWidthAttr;
import com.zhy.autolayout.attr.MinHeightAttr;
import com.zhy.autolayout.attr.MinWidthAttr;
import com.zhy.autolayout.attr.PaddingAttr;
import com.zhy.autolayout.attr.PaddingBottomAttr;
import com.zhy.autolayout.attr.PaddingLeftAttr;
import com.zhy.autolayout.attr.PaddingRightAttr;
import com.zhy.autolayout.attr.PaddingTopAttr;
import com.zhy.autolayout.attr.TextSizeAttr;
import com.zhy.autolayout.attr.WidthAttr;
import com.zhy.autolayout.config.AutoLayoutConfig;

public class AutoLayoutHelper
{

	/**
	 * Static, so it is non-null once the first helper is built; getAutoLayoutInfo never reads it.
	 */
	private static AutoLayoutConfig mAutoLayoutConfig;

	/**
	 * The layout whose direct children adjustChildren walks.
	 */
	private final ViewGroup mHost;

	/**
	 * Position in this array is the index returned by getIndex below, so reordering it changes
	 * which attribute each switch case handles.
	 */
	private static final int[] ATTRS = new int[] {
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

	public AutoLayoutHelper(ViewGroup viewGroup)
	{
		this.mHost = viewGroup;
		// mAutoLayoutConfig is static, so only the first instance sets it up and every later instance shares it.
		if (mAutoLayoutConfig == null)
		{
			initAutoLayoutConfig(viewGroup);
		}
	}

	/**
	 * Builds per-view info from XML attributes. baseWidth and baseHeight default to 0 when the
	 * layout omits them.
	 */
	public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs)
	{
		AutoLayoutInfo info = new AutoLayoutInfo();

		// The two base flags come from the library's own styleable first. Each AutoAttr tests its
		// own bit in them, so for example a baseWidth of 4 makes only textSize scale with the
		// width.
		TypedArray ta = context.obtainStyledAttributes(attrs, com.zhy.autolayout.R.styleable.AutoLayout_Layout);
		int baseWidth = ta.getInt(com.zhy.autolayout.R.styleable.AutoLayout_Layout_layout_auto_basewidth, 0);
		int baseHeight = ta.getInt(com.zhy.autolayout.R.styleable.AutoLayout_Layout_layout_auto_baseheight, 0);
		// Recycled before the second obtainStyledAttributes call, because TypedArrays come from a
		// shared pool.
		ta.recycle();

		TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);

		// getIndexCount counts only the attributes present in the XML, so absent ones never reach
		// the switch.
		int n = array.getIndexCount();
		for (int i = 0; i < n; i++)
		{
			int index = array.getIndex(i);

			// peekValue gives the raw value together with its unit, which is what lets px values
			// be told apart from dp or sp and from non-dimension values such as match_parent.
			TypedValue typedValue = array.peekValue(index);
			// Values that DimenUtils.isPxVal rejects are skipped and produce no entry.
			if (!DimenUtils.isPxVal(typedValue))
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
			AutoAttr attrInfo = null;

			// index follows the order of the attribute array above
			switch (index)
			{
			// Example: layout_marginTop="20px" sits at position 10 of ATTRS and becomes a
			// MarginTopAttr holding 20 with the view's two base flags.
			case 0:
				attrInfo = new TextSizeAttr(pxValue, baseWidth, baseHeight);
				break;
			case 1:
				attrInfo = new PaddingAttr(pxValue, baseWidth, baseHeight);
				break;
			case 2:
				attrInfo = new PaddingLeftAttr(pxValue, baseWidth, baseHeight);
				break;
			case 3:
				attrInfo = new PaddingTopAttr(pxValue, baseWidth, baseHeight);
				break;
			case 4:
				attrInfo = new PaddingRightAttr(pxValue, baseWidth, baseHeight);
				break;
			case 5:
				attrInfo = new PaddingBottomAttr(pxValue, baseWidth, baseHeight);
				break;
			case 6:
				attrInfo = new WidthAttr(pxValue, baseWidth, baseHeight);
				break;
			case 7:
				attrInfo = new HeightAttr(pxValue, baseWidth, baseHeight);
				break;
			case 8:
				attrInfo = new MarginAttr(pxValue, baseWidth, baseHeight);
				break;
			case 9:
				attrInfo = new MarginLeftAttr(pxValue, baseWidth, baseHeight);
				break;
			case 10:
				attrInfo = new MarginTopAttr(pxValue, baseWidth, baseHeight);
				break;
			case 11:
				attrInfo = new MarginRightAttr(pxValue, baseWidth, baseHeight);
				break;
			case 12:
				attrInfo = new MarginBottomAttr(pxValue, baseWidth, baseHeight);
				break;
			case 13:
				attrInfo = new MaxWidthAttr(pxValue, baseWidth, baseHeight);
				break;
			case 14:
				attrInfo = new MaxHeightAttr(pxValue, baseWidth, baseHeight);
				break;
			case 15:
				attrInfo = new MinWidthAttr(pxValue, baseWidth, baseHeight);
				break;
			case 16:
				attrInfo = new MinHeightAttr(pxValue, baseWidth, baseHeight);
				break;
			}

			if (attrInfo != null)
			{
				info.addAttr(attrInfo);
			}

		}
		// Recycled after the loop, since every value has been copied out into plain ints.
		array.recycle();
		L.e(" getAutoLayoutInfo " + info.toString());
		// Returns an empty info, never null, when no px attribute is found; adjustChildren then
		// applies nothing.
		return info;
	}

	private void initAutoLayoutConfig(ViewGroup viewGroup)
	{
		// init reads the screen and design sizes once from the host's context; every later helper
		// reuses them.
		mAutoLayoutConfig = AutoLayoutConfig.getInstance();
		mAutoLayoutConfig.init(viewGroup.getContext());
	}

	/**
	 * Applies stored info to direct children only. Children whose params do not implement AutoLayoutParams, or
	 * that return null info, keep their values.
	 */
	public void adjustChildren()
	{
		// Throws before any child is touched if the manifest gave no positive design size.
		AutoLayoutConfig.getInstance().checkParams();
		int count = mHost.getChildCount();
		// Runs on every measure. Because each AutoAttr starts again from its stored px value,
		// repeated passes write the same sizes instead of scaling them again.
		for (int i = 0; i < count; i++)
		{
			View view = mHost.getChildAt(i);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// Children added with plain ViewGroup params skip scaling.
			if (lp instanceof AutoLayoutParams)
			{
				AutoLayoutInfo info = ((AutoLayoutParams) lp).getAutoLayoutInfo();
				if (info != null)
				{
					info.fillAttrs(view);
				}
			}
		}

	}


	/**
	 * Implemented by layout params that carry the parsed info for their view.
	 */
	public interface AutoLayoutParams
	{
		/**
		 * May return null, for params built without XML attributes.
		 */
		AutoLayoutInfo getAutoLayoutInfo();
	}

}
