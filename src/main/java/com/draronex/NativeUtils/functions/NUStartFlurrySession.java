/*
 * Native function that ignores its arguments, does no work and returns null to the caller.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUStartFlurrySession implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		return null;
	}
}
