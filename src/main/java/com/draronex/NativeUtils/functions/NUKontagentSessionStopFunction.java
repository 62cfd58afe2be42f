/*
 * Ends the analytics session that kontagentInit or kontagentSessionStart began; it reads no
 * arguments and returns null.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.kontagent.Kontagent;

public class NUKontagentSessionStopFunction implements FREFunction {

	public NUKontagentSessionStopFunction() {
	}
	
	
	public FREObject call(FREContext context, FREObject[] args) {
		Kontagent.stopSession();
		return null;
	}
}
