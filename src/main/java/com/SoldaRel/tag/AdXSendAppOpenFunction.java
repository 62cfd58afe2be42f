/*
 * Exposes one native function that calls AdXConnect.getAdXConnectInstance with the activity's
 * application context and false. Any exception is logged as text, and the function always returns
 * null.
 */
package com.SoldaRel.tag;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdXSendAppOpenFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i("AdXSendAppOpenFunction", "call");
		try {
			Activity activity = context.getActivity();
			AdXConnect.getAdXConnectInstance(activity.getApplicationContext(), false);

		} catch (Exception e) {
			Log.i("AdXFunction", e.toString());
		}
	
		return null;
	}

}
