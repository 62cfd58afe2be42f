/*
 * Always reports true without checking for a mail app; null comes back only if wrapping the value
 * throws.
 */
package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUIsMailComposerAvailable implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retVal = null;
		try {
			retVal = FREObject.newObject(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
}
