package com.chartboost.sdk;

import android.view.View;

/**
 * Plain stand-in for the Chartboost ad SDK's delegate: every callback does nothing, and requests
 * and displays are allowed, unless a subclass overrides them.
 */
public class ChartBoostDelegate {

	public boolean shouldRequestInterstitial() {
		return true;
	}

	public boolean shouldDisplayInterstitial(View interstitialView) {
		return true;
	}

	public void didCloseInterstitial(View interstitialView) {
	}

	public void didClickInterstitial(View interstitialView) {
	}

	public void didFailToLoadInterstitial() {
	}

	public void didDismissInterstitial(View interstitialView) {
	}
}
