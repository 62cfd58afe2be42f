/*
 * Native function that makes the host activity's window fullscreen and locks it to landscape
 * orientation. It reads no arguments and returns null to the caller.
 */
package com.draronex.NativeUtils.functions;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUSelfOrient implements FREFunction
{	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		context.getActivity().getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		context.getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
		
		return null;
	}
}
