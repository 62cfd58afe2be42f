/*
 * Writes its string argument to logcat at info level under the SlotSpot tag; a missing or
 * unreadable argument is ignored.
 */
package com.draronex.NativeUtils.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NULogcat implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			final String out = args[0].getAsString();
			Log.i("SlotSpot", out);
		} catch (Exception e) {
		}
		return null;
	}
}
