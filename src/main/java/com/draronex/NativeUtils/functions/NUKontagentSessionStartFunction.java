/*
 * Starts an analytics session in production mode with the app context, from an API key argument
 * and a sender id argument. If reading an argument throws, the error is printed and startSession
 * still runs with null for each value not read.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.kontagent.Kontagent;

public class NUKontagentSessionStartFunction implements FREFunction {

	public NUKontagentSessionStartFunction() {
	}
	
	
	public FREObject call(FREContext context, FREObject[] args) {
		String apiKey = null;
		String senderId = null;
		try {
			apiKey = args[0].getAsString();
			senderId = args[1].getAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Kontagent.startSession(apiKey, context.getActivity().getApplicationContext(), "production", senderId);
		return null;
	}
}
