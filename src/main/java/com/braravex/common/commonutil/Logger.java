/*
 * Wraps android.util.Log so that every call is dropped unless AppConfig.isDebug is true. Overloads
 * without a tag argument use TAG. systemErr also drops null messages.
 */
package com.braravex.common.commonutil;

import android.util.Log;

import com.braravex.common.config.AppConfig;

public class Logger {

	/**
	 * Tag used by every overload that takes no tag argument.
	 */
	private static final String TAG = "MagicSoccer";

	public static void d(String tag, String msg) {
		if (AppConfig.isDebug)
			Log.d(tag, msg);
	}

	public static void d(String msg) {
		if (AppConfig.isDebug)
			Log.d(TAG, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (AppConfig.isDebug)
			Log.d(tag, msg, tr);
	}
	
	/**
	 * Logs only the throwable, with an empty message.
	 */
	public static void e(Throwable tr) {
		if (AppConfig.isDebug)
			Log.e(TAG, "", tr);
	}

	public static void i(String msg) {
		if (AppConfig.isDebug)
			Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (AppConfig.isDebug)
			Log.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (AppConfig.isDebug)
			Log.i(tag, msg, tr);
	}
	
	public static void e(String tag, String msg) {
		if (AppConfig.isDebug)
			Log.e(tag, msg);
	}

	public static void e(String msg) {
		if (AppConfig.isDebug)
			Log.e(TAG, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (AppConfig.isDebug)
			Log.e(tag, msg, tr);
	}

	public static void e(String msg, Throwable tr) {
		if (AppConfig.isDebug)
			Log.e(TAG, msg, tr);
	}

	public static void systemErr(String msg) {
		if (AppConfig.isDebug&&msg!=null)
			Log.e(TAG, msg);
	}
}
