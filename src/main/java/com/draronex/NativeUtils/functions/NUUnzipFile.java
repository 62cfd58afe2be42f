package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * args: zip file path, destination ending in a separator. Unpacks the zip there and sends
 * FILE_UNZIP_COMPLETE; always returns null to the caller.
 */
public class NUUnzipFile implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			new NUDownloadFileAndUnzip().unzipFile(args[0].getAsString(), args[1].getAsString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
