/*
 * Sets up the shared ad SDK instance from an app id argument and a signature argument, installs
 * it, then caches interstitials named lobby and purchase. Failures are printed and null is
 * returned.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.helpers.NUChartBoostDelegate;
import com.chartboost.sdk.ChartBoost;

public class NUInitChartboostSession implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			ChartBoost cb = ChartBoost.getSharedChartBoost(context.getActivity());
			final String appId = args[0].getAsString();
			final String appSignature = args[1].getAsString();
			cb.setDelegate(new NUChartBoostDelegate());
			cb.setAppId(appId);
			cb.setAppSignature(appSignature);
			cb.install();
			cb.cacheInterstitial("lobby");
			cb.cacheInterstitial("purchase");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
