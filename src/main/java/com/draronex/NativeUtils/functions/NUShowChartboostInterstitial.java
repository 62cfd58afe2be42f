/*
 * Requests a Chartboost interstitial at the location named by the first argument and reports
 * progress as status events. Before showing, it sets the shared
 * NUExtension.shouldDisplayInterstitial flag, which NUChartBoostDelegate returns from
 * shouldDisplayInterstitial and clears when the ad closes, is clicked, is dismissed or fails to
 * load.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.NUExtension;
import com.chartboost.sdk.ChartBoost;

public class NUShowChartboostInterstitial implements FREFunction
{	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		context.dispatchStatusEventAsync("NUShowChartboostInterstitial", "call");
		
		String chartboostInterstitialLocation = null;
		
		try
		{
			chartboostInterstitialLocation = args[0].getAsString();
		}
		catch (Exception e)
		{
			
		}
			
		if (chartboostInterstitialLocation != null)
		{
			context.dispatchStatusEventAsync("ChartBoost", "showInterstitial( " + chartboostInterstitialLocation + " )");
			
			NUExtension.shouldDisplayInterstitial = true;
			
			ChartBoost chartboostService = ChartBoost.getSharedChartBoost(context.getActivity());
			
			chartboostService.showInterstitial(chartboostInterstitialLocation);
		}
		
		return null;
	}
}
