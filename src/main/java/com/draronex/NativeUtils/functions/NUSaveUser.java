/*
 * Stores its first argument as the user string that getSavedUser reads back, with a status event
 * sent before and after.
 */
package com.draronex.NativeUtils.functions;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUSaveUser implements FREFunction {
	static final String PREFS = "user_preferences";

	public FREObject call(FREContext context, FREObject[] args) {
		context.dispatchStatusEventAsync("NUSaveUser", "call");
		
		try {
			SharedPreferences prefs = context.getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = prefs.edit();
			// clear() wipes every key in the file first, so only user remains; failures are
			// swallowed and the completion event is still sent.
			prefEditor.clear();
			prefEditor.putString("user", args[0].getAsString());
			prefEditor.commit();

		} catch (Exception ignore) {
		}
		
		context.dispatchStatusEventAsync("NUSaveUUID", "complete");
		return null;
	}
}
