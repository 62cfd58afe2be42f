/*
 * Launches ListViewActivity with a title taken from the first argument and list items taken from
 * the second, split on '*' characters.
 */
package com.draronex.NativeUtils.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.helpers.ListViewActivity;

public class NUShowListView implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		context.dispatchStatusEventAsync("NUShowListView", "call");
		
		String title = null;
		String[] contents = null;
		
		try
		{
			title = args[0].getAsString();
			
			// Example: "A*B*C" becomes three items. If reading either argument throws, the intent
			// still starts, and the values not yet read stay null.
			contents = args[1].getAsString().split("\\*");
		}
		catch (Exception e)
		{
			
		}
		
		Intent intent = new Intent(context.getActivity(), ListViewActivity.class);
		
		intent.putExtra("content", contents);
		intent.putExtra("title", title);
		
		context.getActivity().startActivity(intent);
		
		return null;
	}
}
