package com.SoldaRel.tag;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the AdX SDK: it reports the app's open to logcat under the tag "AdXConnect"
 * instead of to an AdX server.
 */
public class AdXConnect {

	private static AdXConnect instance;

	public static synchronized AdXConnect getAdXConnectInstance(Context context, boolean update) {
		if (instance == null) {
			instance = new AdXConnect();
		}
		Log.i("AdXConnect", "app open " + context.getPackageName() + " update=" + update);
		return instance;
	}
}
