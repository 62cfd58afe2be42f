/*
 * Backup agent that registers the user_preferences shared-preferences file with the platform
 * backup service under the key prefs, so those settings are backed up and restored.
 */
package com.draronex.NativeUtils.helpers;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class NUBackupAgentHelper extends BackupAgentHelper
{
	static final String PREFS = "user_preferences";
	static final String PREFS_BACKUP_KEY = "prefs";
	
	@Override
	public void onCreate()
	{
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, PREFS);
		addHelper(PREFS_BACKUP_KEY, helper);
	}
}
