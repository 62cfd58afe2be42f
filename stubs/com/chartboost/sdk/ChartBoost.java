package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for the Chartboost ad SDK. It keeps its settings and asks its delegate whether
 * an interstitial may be requested or shown, and logs what it would do; no ad is fetched or drawn.
 */
public class ChartBoost {

	private static final String TAG = "ChartBoost";
	private static ChartBoost sharedChartBoost;

	private ChartBoostDelegate delegate;
	private String appId;
	private String appSignature;
	private final Set<String> cachedLocations = new HashSet<String>();

	public static synchronized ChartBoost getSharedChartBoost(Context context) {
		if (sharedChartBoost == null) {
			sharedChartBoost = new ChartBoost();
		}
		return sharedChartBoost;
	}

	public void setDelegate(ChartBoostDelegate delegate) {
		this.delegate = delegate;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSignature(String appSignature) {
		this.appSignature = appSignature;
	}

	public void install() {
		Log.i(TAG, "install appId=" + appId + " signature=" + appSignature);
	}

	public void cacheInterstitial(String location) {
		if (delegate == null || delegate.shouldRequestInterstitial()) {
			cachedLocations.add(location);
			Log.i(TAG, "cacheInterstitial " + location);
		}
	}

	public void showInterstitial(String location) {
		if (delegate == null || delegate.shouldDisplayInterstitial(null)) {
			cachedLocations.remove(location);
			Log.i(TAG, "showInterstitial " + location);
		}
	}
}
