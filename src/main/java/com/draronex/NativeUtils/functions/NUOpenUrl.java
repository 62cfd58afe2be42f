/*
 * Opens its URL argument through a view intent and lets the system pick the app that handles it.
 * If no app can, the exception is printed and null is returned.
 */
package com.draronex.NativeUtils.functions;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUOpenUrl implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			final String url = args[0].getAsString();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.getActivity().startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
