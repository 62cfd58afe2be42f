/*
 * Chartboost delegate that always allows interstitial requests but lets an ad display only while
 * the shared NUExtension.shouldDisplayInterstitial flag is true. NUShowChartboostInterstitial sets
 * the flag. Closing, clicking, dismissing or a load failure clears it, so an ad that loads later
 * without a new show call is not displayed. Each callback reports itself as a status event through
 * NUExtension.context.
 */
package com.draronex.NativeUtils.helpers;

import android.view.View;

import com.draronex.NativeUtils.NUExtension;
import com.chartboost.sdk.ChartBoostDelegate;

public class NUChartBoostDelegate extends ChartBoostDelegate
{
	public NUChartBoostDelegate()
	{
		super();
	}
	
	@Override
	public boolean shouldRequestInterstitial()
	{
		NUExtension.context.dispatchStatusEventAsync("shouldRequestInterstitial", "");
		
		return true;
	}
	
	@Override
	public boolean shouldDisplayInterstitial(View anInterstitial)
	{
		// The event carries the flag as "true" or "false".
		NUExtension.context.dispatchStatusEventAsync("shouldDisplayInterstitial", String.valueOf(NUExtension.shouldDisplayInterstitial));
		
		return NUExtension.shouldDisplayInterstitial;
	}
	
	@Override
	public void didCloseInterstitial(View anInterstitial)
	{
		NUExtension.shouldDisplayInterstitial = false;
		
		NUExtension.context.dispatchStatusEventAsync("didCloseInterstitial", "");
	}
	
	@Override
	public void didClickInterstitial(View anInterstitial)
	{
		NUExtension.shouldDisplayInterstitial = false;
		
		NUExtension.context.dispatchStatusEventAsync("didClickInterstitial", "");
	}
	
	@Override
	public void didFailToLoadInterstitial()
	{
		NUExtension.shouldDisplayInterstitial = false;
		
		NUExtension.context.dispatchStatusEventAsync("didFailToLoadInterstitial", "");
	}
	
	@Override
	public void didDismissInterstitial(View anInterstitial)
	{
		NUExtension.shouldDisplayInterstitial = false;
		
		NUExtension.context.dispatchStatusEventAsync("didDismissInterstitial", "");
	}
}
