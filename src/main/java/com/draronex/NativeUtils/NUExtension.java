/*
 * Serves as the extension entry point. createContext ignores its argument, builds an
 * NUExtensionContext and keeps it in a static field that function classes read. dispose clears
 * that field and the logger.
 */
package com.draronex.NativeUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import org.apache.log4j.Logger;

public class NUExtension implements FREExtension {

	public static FREContext context;
	public static Boolean shouldDisplayInterstitial = false;
	public static Logger logger;
	
	@Override
	public FREContext createContext(String arg0) {
		context = new NUExtensionContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
		logger = null;
	}

	@Override
	public void initialize() {
	}

}
