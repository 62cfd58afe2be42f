package com.adobe.fre;

/**
 * Plain stand-in for the AIR runtime's FREFunction: one native function that ActionScript calls.
 */
public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
