package com.adobe.fre;

/**
 * Plain stand-in for the AIR runtime's FREExtension: the class that the host loads.
 */
public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
