package com.zhy.autolayout.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.zhy.autolayout.c.d;

/**
 * Shared config: the screen size and the design size (application meta-data design_width and
 * design_height in the manifest) that layouts' px values were written for.
 */
public class a_2
{

	private static final String KEY_WIDTH = "design_width";
	private static final String KEY_HEIGHT = "design_height";

	private static final a_2 INSTANCE = new a_2();

	private int screenWidth;
	private int screenHeight;
	private int designWidth;
	private int designHeight;

	private a_2()
	{
	}

	public static a_2 d()
	{
		return INSTANCE;
	}

	/**
	 * Reads the design size from the manifest and the screen size from the display.
	 */
	public void a(Context context)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null)
			{
				designWidth = info.metaData.getInt(KEY_WIDTH);
				designHeight = info.metaData.getInt(KEY_HEIGHT);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			throw new RuntimeException("you must set " + KEY_WIDTH + " and " + KEY_HEIGHT + " in your manifest file.", e);
		}
		d.a(" designWidth =" + designWidth + " , designHeight = " + designHeight);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		d.a(" screenWidth =" + screenWidth + " ,screenHeight = " + screenHeight);
	}

	/**
	 * Throws if the manifest gave no design size.
	 */
	public void a()
	{
		if (designWidth <= 0 || designHeight <= 0)
		{
			throw new RuntimeException("you must set " + KEY_WIDTH + " and " + KEY_HEIGHT + " in your manifest file.");
		}
	}

	public int b()
	{
		return screenWidth;
	}

	public int c()
	{
		return screenHeight;
	}

	public int e()
	{
		return designWidth;
	}

	public int f()
	{
		return designHeight;
	}
}
