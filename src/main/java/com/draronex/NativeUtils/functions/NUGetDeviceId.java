/*
 * Returns the telephony device id as a string. Any failure, such as the service call throwing, is
 * printed and yields null instead of a value.
 */
package com.draronex.NativeUtils.functions;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUGetDeviceId implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retVal = null;
		try {
			TelephonyManager tm = (TelephonyManager)context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
			retVal = FREObject.newObject(tm.getDeviceId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
}
