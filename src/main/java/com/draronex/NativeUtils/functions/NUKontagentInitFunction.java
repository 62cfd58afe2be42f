/*
 * Starts an analytics session from three string arguments (API key, sender id, app version) and
 * reports the version as device information. It then sends four device events and a heartbeat.
 * INIT_KONTAGENT status events bracket the work, and the arguments are echoed back as status
 * events.
 */
package com.draronex.NativeUtils.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.kontagent.Kontagent;

import java.util.HashMap;
import java.util.Map;

public class NUKontagentInitFunction implements FREFunction {
	public static final String NAME = "KontagentInit";

	public NUKontagentInitFunction() {
	}
	
	
	public FREObject call(FREContext context, FREObject[] args) {
		context.dispatchStatusEventAsync("INIT_KONTAGENT", "STARTED");
		
		try {
			final String apiKey = args[0].getAsString();
			final String senderId = args[1].getAsString();
			final String version = args[2].getAsString();
			
			context.dispatchStatusEventAsync("apiKey", apiKey);
			context.dispatchStatusEventAsync("senderId", senderId);
			context.dispatchStatusEventAsync("version", version);
			
			Kontagent.startSession(apiKey, context.getActivity().getApplicationContext(), "production", senderId);
		
			Map<String, String> deviceInfo = new HashMap<String, String>();
			deviceInfo.put("v_maj", version);
			Kontagent.sendDeviceInformation(deviceInfo);
			
			// taxonomy is the same map object as deviceInfo, so clear() empties it, and each event
			// below carries only its own st1 and st2 pair.
			Map<String, String> taxonomy = deviceInfo;
			taxonomy.clear();
			
			taxonomy.put("st1", "Device");
			taxonomy.put("st2", "Manufacturer");
			Kontagent.customEvent(Build.MANUFACTURER, taxonomy);
			
			taxonomy.clear();
			taxonomy.put("st1", "Device");
			taxonomy.put("st2", "ManufacturerVersion");
			Kontagent.customEvent(Build.MODEL, taxonomy);
			
			taxonomy.clear();
			taxonomy.put("st1", "Device");
			taxonomy.put("st2", "Os");
			Kontagent.customEvent("Android", taxonomy);
			
			taxonomy.clear();
			taxonomy.put("st1", "Device");
			taxonomy.put("st2", "OsVersion");
			Kontagent.customEvent(Build.VERSION.RELEASE, taxonomy);
			
			Kontagent.heartbeat();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sent after the catch, so DONE follows STARTED even when reading the arguments or a
		// library call throws.
		context.dispatchStatusEventAsync("INIT_KONTAGENT", "DONE");
		return null;
	}
}
