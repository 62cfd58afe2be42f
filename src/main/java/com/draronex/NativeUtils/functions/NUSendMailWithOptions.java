/*
 * Builds an e-mail send intent from up to four optional string arguments (subject, body, one
 * recipient address and attachment text) and opens a chooser so the user picks the mail app. Each
 * argument is used only when it is present and non-empty. Any exception, including a failed
 * temp-file write, is printed and swallowed, and the caller gets null.
 */
package com.draronex.NativeUtils.functions;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class NUSendMailWithOptions implements FREFunction
{
	/**
	 * Holds the most recently written attachment file; each call with attachment text replaces it.
	 */
	private File attachmentFile;
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND );
			emailIntent.setType("plain/text");
			
			String subject = null;
			String message = null;
			String recipientAddresses = null;
			String attachmentText = null;
			
			if ( args.length > 0 )
			{
				String temp = args[0].getAsString();
				if (temp.length() > 0)
				{
					subject = temp;
					
					emailIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
				}
			}

			if ( args.length > 1 )
			{
				String temp = args[1].getAsString();
				if (temp.length() > 0)
				{
					message = temp;
					
					emailIntent.putExtra( Intent.EXTRA_TEXT, message );
				}
			}
			
			if ( args.length > 2 )
			{
				String temp = args[2].getAsString();
				if (temp.length() > 0)
				{
					recipientAddresses = temp;
					
					// The whole third argument becomes a single recipient entry, so several
					// addresses in one string are not split apart.
					emailIntent.putExtra( Intent.EXTRA_EMAIL, new String[] { recipientAddresses } );
				}	
			}
			
			// The attachment text is written to a temporary file and sent as a stream
			if ( args.length > 3 )
			{
				String temp = args[3].getAsString();
				if (temp.length() > 0)
				{
					attachmentText = temp;
					
	                attachmentFile = File.createTempFile( "attachment", ".txt" ); 
	                BufferedWriter out = new BufferedWriter(new FileWriter(attachmentFile)); 
	                out.write( attachmentText ); 
	                out.close();

	                emailIntent.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( attachmentFile ) );	
				}
			}
			
			context.getActivity().startActivity( Intent.createChooser( emailIntent, "Send Email Using:" ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
