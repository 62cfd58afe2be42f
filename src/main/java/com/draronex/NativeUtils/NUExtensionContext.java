/*
 * Supplies the table that binds each ActionScript-side name to the native FREFunction run when
 * that name is called. getFunctions builds a new HashMap of fresh function objects on every call,
 * and no key repeats, so no entry overwrites another. Some functions share state across calls:
 * loggingInit sets the logger that logError uses, saveUser and getSavedUser share one preferences
 * entry, and downloadFile reuses the download step of downloadFileAndUnzip. dispose clears the
 * static context held in NUExtension.
 */
package com.draronex.NativeUtils;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.draronex.NativeUtils.functions.NUDownloadFile;
import com.draronex.NativeUtils.functions.NUDownloadFileAndUnzip;
import com.draronex.NativeUtils.functions.NUEndFlurrySession;
import com.draronex.NativeUtils.functions.NUFiksuInit;
import com.draronex.NativeUtils.functions.NUFiksuPurchaseEvent;
import com.draronex.NativeUtils.functions.NUFlurryInit;
import com.draronex.NativeUtils.functions.NUGetDeviceId;
import com.draronex.NativeUtils.functions.NUGetLogFile;
import com.draronex.NativeUtils.functions.NUGetSavedUser;
import com.draronex.NativeUtils.functions.NUHasMinimumDeviceSpec;
import com.draronex.NativeUtils.functions.NUInitChartboostSession;
import com.draronex.NativeUtils.functions.NUIsMailComposerAvailable;
import com.draronex.NativeUtils.functions.NUIsSMSComposerAvailable;
import com.draronex.NativeUtils.functions.NUKontagentInitFunction;
import com.draronex.NativeUtils.functions.NUKontagentSessionStartFunction;
import com.draronex.NativeUtils.functions.NUKontagentSessionStopFunction;
import com.draronex.NativeUtils.functions.NULogError;
import com.draronex.NativeUtils.functions.NULogcat;
import com.draronex.NativeUtils.functions.NULoggingInit;
import com.draronex.NativeUtils.functions.NUOpenUrl;
import com.draronex.NativeUtils.functions.NUSaveUser;
import com.draronex.NativeUtils.functions.NUSelfOrient;
import com.draronex.NativeUtils.functions.NUSendFlurryEvent;
import com.draronex.NativeUtils.functions.NUSendMailWithOptions;
import com.draronex.NativeUtils.functions.NUSendSMSWithOptions;
import com.draronex.NativeUtils.functions.NUShowChartboostInterstitial;
import com.draronex.NativeUtils.functions.NUShowListView;
import com.draronex.NativeUtils.functions.NUShowPeoplePicker;
import com.draronex.NativeUtils.functions.NUShowUIAlertView;
import com.draronex.NativeUtils.functions.NUStartFlurrySession;
import com.draronex.NativeUtils.functions.NUUnzipFile;

import java.util.HashMap;
import java.util.Map;

public class NUExtensionContext extends FREContext {
	
	private static String TAG = "as3nu";
	
	public NUExtensionContext() {
		Log.d(TAG, "Context.NUExtensionContext");
	}

	@Override
	public void dispose() {
		Log.d(TAG, "Context.dispose");
		// After this, code that reads NUExtension.context, such as the unzip completion event,
		// finds null until createContext sets a new one.
		NUExtension.context = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(TAG, "Context.getFunctions");
		
		// Keys must match the names the ActionScript side calls, letter for letter.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		
		functions.put("sendMailWithOptions", new NUSendMailWithOptions());
		functions.put("isMailComposerAvailable", new NUIsMailComposerAvailable());
		functions.put("sendSMSWithOptions", new NUSendSMSWithOptions());
		functions.put("isSMSComposerAvailable", new NUIsSMSComposerAvailable());
		functions.put("showUIAlertView", new NUShowUIAlertView());
		functions.put("openUrl", new NUOpenUrl());
		
		// kontagentInit starts a session and sends device events; kontagentSessionStart and
		// kontagentSessionStop only start or stop a session.
		functions.put("kontagentInit", new NUKontagentInitFunction());
		functions.put("kontagentSessionStart", new NUKontagentSessionStartFunction());
		functions.put("kontagentSessionStop", new NUKontagentSessionStopFunction());
		// hasMinimumDeviceSpec, like both composer checks above, always answers true.
		functions.put("hasMinimumDeviceSpec", new NUHasMinimumDeviceSpec());
		
		functions.put("selfOrient", new NUSelfOrient());
		
		// The Fiksu entries and the Flurry entries below accept calls and return null with no
		// other effect.
		functions.put("fiksuInit", new NUFiksuInit());
		functions.put("fiksuPurchaseEvent", new NUFiksuPurchaseEvent());
		
		// loggingInit must run before logError, which writes through the logger it sets;
		// getLogFile reads the file it configures.
		functions.put("loggingInit", new NULoggingInit());
		functions.put("logError", new NULogError());
		functions.put("logcat", new NULogcat());
		functions.put("getLogFile", new NUGetLogFile());
		
		functions.put("showPeoplePicker", new NUShowPeoplePicker());
		
		
		// initChartboostSession expects an app id and a signature, then caches the lobby and
		// purchase interstitials.
		functions.put("initChartboostSession", new NUInitChartboostSession());
		functions.put("showChartboostInterstitial", new NUShowChartboostInterstitial());
		functions.put("getDeviceId", new NUGetDeviceId());
		
		functions.put("showListView", new NUShowListView());
		
		// Both use the user key of the user_preferences file, and saveUser clears that file before
		// writing.
		functions.put("saveUser", new NUSaveUser());
		functions.put("getSavedUser", new NUGetSavedUser());
		
		functions.put("flurryInit", new NUFlurryInit());
		functions.put("sendFlurryEvent", new NUSendFlurryEvent());
		functions.put("startFlurrySession", new NUStartFlurrySession());
		functions.put("endFlurrySession", new NUEndFlurrySession());
		
		// downloadFile only queues the download; downloadFileAndUnzip also unpacks the file once
		// it completes and then dispatches FILE_UNZIP_COMPLETE.
		functions.put("downloadFile", new NUDownloadFile());
		functions.put("downloadFileAndUnzip", new NUDownloadFileAndUnzip());
		functions.put("unzipFile", new NUUnzipFile());
	
		return functions;
	}
	
	
}
