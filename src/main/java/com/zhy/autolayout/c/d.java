package com.zhy.autolayout.c;

import android.util.Log;

/**
 * Debug log of the auto-layout library, off unless debug is set.
 */
public class d
{

	public static boolean debug = false;

	private static final String TAG = "AUTO_LAYOUT";

	public static void a(String msg)
	{
		if (debug)
		{
			Log.e(TAG, msg);
		}
	}
}
