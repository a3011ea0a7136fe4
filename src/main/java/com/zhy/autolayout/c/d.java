package com.zhy.autolayout.c;

/**
 * Debug log of the auto-layout library. It is off, so the messages are dropped.
 */
public class d
{

	public static void a(String msg)
	{
	}
}
