/*
 * Reads the string that saveUser stored under the user key in user_preferences. It returns an
 * empty string if nothing was saved and null if reading throws.
 */
package com.draronex.NativeUtils.functions;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUGetSavedUser implements FREFunction {
	static final String PREFS = "user_preferences";

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retVal = null;
		try {
			SharedPreferences prefs = context.getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String user = prefs.getString("user", "");
			retVal = FREObject.newObject(user);
		} catch (Exception ignore) {
		}
		
		return retVal;
	}
}
