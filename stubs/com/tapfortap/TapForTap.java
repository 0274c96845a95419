/*
 * Imitates the ad library's initialize call; its empty body ignores both arguments and sets
 * nothing up.
 */
package com.tapfortap;

import android.content.Context;

/**
 * Stand-in for the Tap for Tap ad service, which is not rebuilt here: it takes the app id and
 * shows no ads.
 */
public class TapForTap {

	public static void initialize(Context context, String appId) {
	}
}
