/*
 * Returns the whole text of ssm.log at the external storage root, the file loggingInit configures,
 * or null if the file cannot be read.
 */
package com.draronex.NativeUtils.functions;

import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class NUGetLogFile implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retVal = null;

		String filename = Environment.getExternalStorageDirectory() + File.separator + "ssm.log";
		FileInputStream stream = null;
		
    	try {
    	    stream = new FileInputStream(new File(filename));
    	    FileChannel fc = stream.getChannel();
    	    // Maps the full file read-only and decodes it with the platform default charset.
    	    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
    	    String jString = Charset.defaultCharset().decode(bb).toString();
			retVal = FREObject.newObject(jString);
    	} catch (Exception e) {
    		return null;
    	} finally {
    		// If opening failed, stream is still null and close throws; the empty catch absorbs
    		// that.
    		try {
    			stream.close();
    		} catch (Exception e) {
    		}
    	}

		return retVal;
	}
}
