/*
 * Gives the library a log call that prints nothing, though callers still build the message.
 */
package com.zhy.autolayout.utils;

/**
 * Debug log of the auto-layout library. It is off, so the messages are dropped.
 */
public class L
{

	public static void e(String msg)
	{
	}
}
