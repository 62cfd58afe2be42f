/*
 * Opens a chooser for an smsto: intent, addressed to the second argument and prefilled with the
 * first through the sms_body extra. A missing argument leaves that part unset. Exceptions are
 * printed and the caller gets null.
 */
package com.draronex.NativeUtils.functions;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUSendSMSWithOptions implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			String smsBody = null;
			
			if ( args.length > 0 )
			{
				smsBody = args[ 0 ].getAsString();
			}
			
			String recipient = null;
			
			if ( args.length > 1 )
			{
				recipient = args[ 1 ].getAsString();
			}
			
			Intent smsIntent;
			
			// An empty recipient string still takes this branch and yields the same bare smsto:
			// URI as the else branch.
			if ( recipient != null )
			{
				Uri uri = Uri.parse("smsto:" + recipient);
		        smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
			}
			else
			{
				Uri uri = Uri.parse("smsto:");
		        smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
			}
			
			if ( smsBody != null )
			{
				smsIntent.putExtra("sms_body", smsBody); 
			}
			
			context.getActivity().startActivity( Intent.createChooser( smsIntent, "Send Text Using:" ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
