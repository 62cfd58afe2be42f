/*
 * Context that AdXExtension creates; it logs each lifecycle step under the tag AdX and answers
 * getFunctions with a map binding the single name sendAppOpen to AdXSendAppOpenFunction.
 */
package com.SoldaRel.tag;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the function names the ActionScript side calls to their native implementations.
 */
public class AdXExtensionContext extends FREContext {

	private static String TAG = "AdX";

	public AdXExtensionContext() {
		Log.d(TAG, "Context.AdXExtensionContext");
	}

	@Override
	public void dispose() {
		Log.d(TAG, "Context.dispose");
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(TAG, "Context.getFunctions");

		// A new map is built on every call, so a caller that changes it does not affect later
		// lookups.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("sendAppOpen", new AdXSendAppOpenFunction());

		return functions;
	}
}
