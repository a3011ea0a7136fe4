/*
 * Holds one process-wide instance with the screen size and the design size that AutoAttr divides
 * by. init must run before any scaling, and checkParams before any division. The first
 * AutoLayoutHelper calls init, and adjustChildren calls checkParams on every pass.
 */
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.zhy.autolayout.utils.L;

/**
 * Shared config: the screen size and the design size (application meta-data design_width and
 * design_height in the manifest) that layouts' px values were written for.
 */
public class AutoLayoutConfig
{

	private static final String KEY_WIDTH = "design_width";
	private static final String KEY_HEIGHT = "design_height";

	/**
	 * Created eagerly; all four sizes stay 0 until init runs.
	 */
	private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();

	private int screenWidth;
	private int screenHeight;
	private int designWidth;
	private int designHeight;

	private AutoLayoutConfig()
	{
	}

	public static AutoLayoutConfig getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Reads the design size from the manifest and the screen size from the display.
	 */
	public void init(Context context)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Without meta-data, or with a key that is absent or not stored as an int, the design
			// size stays 0 and checkParams throws later.
			if (info.metaData != null)
			{
				designWidth = info.metaData.getInt(KEY_WIDTH);
				designHeight = info.metaData.getInt(KEY_HEIGHT);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The lookup of the app's own package is rethrown unchecked, with the same message
			// checkParams uses.
			throw new RuntimeException("you must set " + KEY_WIDTH + " and " + KEY_HEIGHT + " in your manifest file.", e);
		}
		L.e(" designWidth =" + designWidth + " , designHeight = " + designHeight);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Read only here; the getters return these values until init runs again.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		L.e(" screenWidth =" + screenWidth + " ,screenHeight = " + screenHeight);
	}

	/**
	 * Throws if the manifest gave no design size.
	 */
	public void checkParams()
	{
		// Zero or negative sizes are rejected here so that AutoAttr never divides by zero.
		if (designWidth <= 0 || designHeight <= 0)
		{
			throw new RuntimeException("you must set " + KEY_WIDTH + " and " + KEY_HEIGHT + " in your manifest file.");
		}
	}

	public int getScreenWidth()
	{
		return screenWidth;
	}

	public int getScreenHeight()
	{
		return screenHeight;
	}

	public int getDesignWidth()
	{
		return designWidth;
	}

	public int getDesignHeight()
	{
		return designHeight;
	}
}
