/*
 * Downloads an archive through the system download manager and unpacks it when that download
 * finishes. call queues the download, then registers a receiver. The receiver waits for the
 * completion broadcast that carries the same id, unzips the file from the public Downloads folder
 * into the target path and unregisters itself. unzipFile skips any entry that would resolve
 * outside the target and reports FILE_UNZIP_COMPLETE through the shared NUExtension.context.
 * queueDownload is also called on its own to fetch a file without unpacking it.
 */
package com.draronex.NativeUtils.functions;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.NUExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class NUDownloadFileAndUnzip implements FREFunction {
	
	/**
	 * Joins path and dir by plain concatenation, so path must already end with a separator; mkdirs
	 * also creates any missing parents.
	 */
	private void createDirIfNecessary(String path, String dir){
		File newdir = new File(path + dir);
		if(!newdir.isDirectory()){
			newdir.mkdirs();
		}
	}	

	/**
	 * Compares canonical paths, which resolve .. segments and links. Example: destination
	 * /sdcard/out/ with entry ../x.txt gives /sdcard/x.txt, which lacks the /sdcard/out/ prefix
	 * and is rejected. Without a trailing separator, /sdcard/out plus a.txt gives
	 * /sdcard/outa.txt, which is rejected as well. An empty destination is checked against the
	 * working directory.
	 */
	private boolean isWithinDestination(String destinationPath, String entryName) throws IOException {
		String basePath = new File(destinationPath.length() == 0 ? "." : destinationPath).getCanonicalPath();
		String targetPath = new File(destinationPath + entryName).getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// args are the download URL, the file path under the public Downloads folder, and the
			// unzip destination, which must end with a separator.
			final String downloadUrl = args[0].getAsString();
			final String destDownloadPath = args[1].getAsString();
			final String destUnzipPath = args[2].getAsString();
			
			// The id captured here lets the receiver ignore completion broadcasts for other
			// downloads; if queueing throws, no receiver is registered.
			final long downloadId = queueDownload(context, downloadUrl, destDownloadPath);
			
			// Unzip the downloaded archive once the download manager reports this download's completion
			BroadcastReceiver receiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
							&& intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
						// The download manager put the file under the public Downloads folder
						File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), destDownloadPath);
						unzipFile(downloaded.getPath(), destUnzipPath);
						// Runs only on a matching broadcast, so the receiver unpacks once and then
						// removes itself; context here is the receiver's Android Context, not the
						// FREContext.
						context.unregisterReceiver(this);
					}
				}
			};
			IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			context.getActivity().registerReceiver(receiver, filter);
			
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return null;
	}

	/**
	 * Queues the download of downloadUrl into destDownloadPath under the public Downloads directory
	 * and returns the download manager's id for it.
	 */
	public long queueDownload(FREContext context, String downloadUrl, String destDownloadPath) {
		DownloadManager.Request dlRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
		dlRequest.setDescription("Slotspot Machine Download");
		dlRequest.setTitle("Slotspot Machine Download");
		dlRequest.setVisibleInDownloadsUi(false);
		// The file lands at the public Downloads folder plus destDownloadPath, the same location
		// the receiver rebuilds before unzipping.
		dlRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destDownloadPath);
		
		DownloadManager dlManager = (DownloadManager) context.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		return dlManager.enqueue(dlRequest);
	}

	public void unzipFile(String fileNameLocation, String destinationPath) {
		try (FileInputStream fis = new FileInputStream(fileNameLocation);
	         ZipInputStream zis = new ZipInputStream(fis)) {
	         ZipEntry entry;

	         while((entry = zis.getNextEntry()) != null) {
	            // An escaping entry is skipped, and the rest of the archive is still extracted.
	            if(!isWithinDestination(destinationPath, entry.getName())) {
	               zis.closeEntry();
	               continue;
	            }
	            if(entry.isDirectory()) {
		            createDirIfNecessary(destinationPath, entry.getName());
	               continue;
	            }
	            // Archives need not hold an entry for each folder, so the file's parent is made here.
	            new File(destinationPath + entry.getName()).getAbsoluteFile().getParentFile().mkdirs();
	            try (FileOutputStream fos = new FileOutputStream(destinationPath + entry.getName())) {
				// Copies one byte at a time; read returns -1 at the end of the current entry, not
				// at the end of the archive.
				int ch = zis.read();
				while (ch != -1) {
					fos.write(ch);
					ch = zis.read();
				}
	            }
	            zis.closeEntry();
	         }
	         // Sent only after all entries are handled; any exception skips it and is only logged,
	         // so listeners then get no event.
	         NUExtension.context.dispatchStatusEventAsync("FILE_UNZIP_COMPLETE", "");
	   } catch(Exception e) {
	         Log.e("Decompress", "unzip", e);
	   }
	}
}
