/*
 * Logs its string argument at error level through NUExtension.logger and to logcat. Without
 * loggingInit first, the logger is null and both writes are silently skipped.
 */
package com.draronex.NativeUtils.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.NUExtension;

public class NULogError implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			final String error = args[0].getAsString();
			NUExtension.logger.error(error);
			Log.e("SlotSpot", error);
		} catch (Exception e) {
		}
		return null;
	}
}
