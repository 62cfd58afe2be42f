/*
 * Loaded by the AIR host; createContext ignores its argument and returns a new
 * AdXExtensionContext, while the other hooks do nothing.
 */
package com.SoldaRel.tag;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdXExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {
		return new AdXExtensionContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
