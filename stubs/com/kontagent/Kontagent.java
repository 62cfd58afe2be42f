package com.kontagent;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Plain stand-in for the Kontagent analytics SDK: each call writes what it would send to logcat
 * under the tag "Kontagent"; nothing leaves the device.
 */
public class Kontagent {

	private static final String TAG = "Kontagent";

	public static void startSession(String apiKey, Context context, String mode, String senderId) {
		Log.i(TAG, "startSession apiKey=" + apiKey + " mode=" + mode + " senderId=" + senderId
				+ " package=" + context.getPackageName());
	}

	public static void sendDeviceInformation(Map<String, String> deviceInfo) {
		Log.i(TAG, "sendDeviceInformation " + deviceInfo);
	}

	public static void customEvent(String eventName, Map<String, String> params) {
		Log.i(TAG, "customEvent " + eventName + " " + params);
	}

	public static void heartbeat() {
		Log.i(TAG, "heartbeat");
	}

	public static void stopSession() {
		Log.i(TAG, "stopSession");
	}
}
