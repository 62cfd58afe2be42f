/*
 * Loads AdXExtension through AirHost the way the AIR runtime would and calls sendAppOpen, then
 * checks that it returns null and that the first log line under AdXConnect names the app's package
 * with update=false.
 */
package com.SoldaRel.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.adobe.fre.FREContext;

import example.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdXExtensionTest {

	@Test
	public void sendAppOpenReachesAdX() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = AirHost.load(AdXExtension.class.getName(), activity);
		assertNull(AirHost.call(context, "sendAppOpen"));
		assertEquals("app open air.com.draronex.slotspot update=false", ShadowLog.getLogsForTag("AdXConnect").get(0).msg);
	}
}
