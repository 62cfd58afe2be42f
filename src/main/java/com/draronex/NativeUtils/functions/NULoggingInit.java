/*
 * Configures log4j to write ssm.log at the external storage root, the file getLogFile reads, and
 * stores the logger in NUExtension.logger. It must run before logError, which writes through that
 * logger.
 */
package com.draronex.NativeUtils.functions;

import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.NUExtension;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class NULoggingInit implements FREFunction {

	public FREObject call(FREContext context, FREObject[] args) {
		LogConfigurator logConfigurator = new LogConfigurator();
		logConfigurator.setFileName(Environment.getExternalStorageDirectory() + File.separator + "ssm.log");
		logConfigurator.setFilePattern("%d{yyyy-MMM-dd HH:mm:ss,SSS} - %m%n");
		logConfigurator.setMaxBackupSize(2);
		// Each file is capped at 1024 * 1024 = 1,048,576 bytes, with two backups kept.
		logConfigurator.setMaxFileSize(1024 * 1024);
		logConfigurator.setRootLevel(Level.DEBUG);
		logConfigurator.setLevel(NUExtension.class.getName(), Level.ERROR);
		logConfigurator.configure();
		NUExtension.logger = Logger.getLogger(NUExtension.class.getName());
		return null;
	}
}
