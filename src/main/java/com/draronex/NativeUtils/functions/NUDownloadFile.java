package com.draronex.NativeUtils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUDownloadFile implements FREFunction {

	/**
	 * args: download URL, path under the public Downloads directory. Queues the download as
	 * downloadFileAndUnzip does, without unpacking it. Always returns null, and any exception is
	 * only printed.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			new NUDownloadFileAndUnzip().queueDownload(context, args[0].getAsString(), args[1].getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
