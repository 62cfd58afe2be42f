/*
 * Robolectric tests that drive NUExtension's functions through AirHost and check their visible
 * effects: started intents, shared preferences, dialogs, status events, logcat lines, download
 * requests and unpacked files. load builds a new activity and context before each test. Helpers
 * unwrap the chooser's inner intent, join one tag's log lines, run one round of the people picker,
 * fetch the single queued download and write zip files. The nested Contacts provider serves
 * contact rows from static lists, which each picker test fills before picking.
 */
package com.draronex.NativeUtils;

import static example.AirHost.call;
import static example.AirHost.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.adobe.fre.FREContext;
import com.draronex.NativeUtils.helpers.ListViewActivity;
import com.draronex.NativeUtils.helpers.PeoplePickerHelper;

import example.AirHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class NUExtensionTest {

	/**
	 * Both fields are rebuilt by load before every test.
	 */
	private Activity activity;
	private FREContext context;

	@Before
	public void load() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = AirHost.load(NUExtension.class.getName(), activity);
	}

	/**
	 * Share actions must go through a chooser: this asserts that the next started activity is
	 * ACTION_CHOOSER and returns the intent it offers, and it fails with a NullPointerException if
	 * nothing was started.
	 */
	private Intent chosen() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Joins every message logged under tag, each followed by a newline, so tests can check order
	 * with contains or endsWith; with no lines it returns an empty string.
	 */
	private String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void savedUserIsReadBackFromUserPreferences() {
		// Before anything is saved, the stored user reads back as an empty string, not null.
		assertEquals("", call(context, "getSavedUser").getAsString());
		call(context, "saveUser", "alice");
		assertEquals("alice", call(context, "getSavedUser").getAsString());
		// The value must be persisted in the private preferences file user_preferences under the
		// key user, not only held in the context.
		assertEquals("alice", activity.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getString("user", null));
	}

	@Test
	public void mailDraftCarriesTheGivenPartsAndLeavesEmptyOnesOut() throws Exception {
		// The arguments are subject, body, recipient and attachment text; the empty body must
		// leave EXTRA_TEXT unset rather than set to an empty string.
		call(context, "sendMailWithOptions", "Hi", "", "a@b.c", "attached text");
		Intent mail = chosen();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertFalse(mail.hasExtra(Intent.EXTRA_TEXT));
		assertEquals("a@b.c", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		// The attachment is written to a file whose path the EXTRA_STREAM URI carries, and reading
		// it back proves that the text was stored.
		assertEquals("attached text", new String(Files.readAllBytes(new File(stream.getPath()).toPath())));
	}

	@Test
	public void availabilityChecksAnswerTrue() {
		// Each check must return a boolean FREObject holding true; getAsBool throws if a string
		// comes back.
		for (String name : new String[] { "isMailComposerAvailable", "isSMSComposerAvailable", "hasMinimumDeviceSpec" }) {
			assertTrue(name, call(context, name).getAsBool());
		}
	}

	@Test
	public void smsDraftGoesToTheRecipient() {
		// The arguments are the message body, then the recipient, which ends up in an smsto: URI.
		call(context, "sendSMSWithOptions", "hello", "555");
		Intent sms = chosen();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(Uri.parse("smsto:555"), sms.getData());
		assertEquals("hello", sms.getStringExtra("sms_body"));
	}

	@Test
	public void alertButtonsSendConfirmOrCancel() {
		// With both a cancel label and a confirm label, the positive button is shown, and clicking
		// it must send UI_ALERT_VIEW_CONFIRM.
		call(context, "showUIAlertView", "Title", "Message", "No", "Yes");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Click handlers may post to the main looper, so it is drained before events are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sent(context, "UI_ALERT_VIEW_EVENT", "UI_ALERT_VIEW_CONFIRM"));

		// Without the fourth argument, the positive button is GONE and only cancel remains.
		call(context, "showUIAlertView", "Title", "Message", "No");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sent(context, "UI_ALERT_VIEW_EVENT", "UI_ALERT_VIEW_CANCEL"));
		// The negative click must also dismiss the dialog.
		assertFalse(alert.isShowing());
	}

	@Test
	public void openUrlViewsTheUrl() {
		// Unlike the mail and SMS drafts, the URL is opened directly, with no chooser around it.
		call(context, "openUrl", "http://example.com/a");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://example.com/a"), view.getData());
	}

	@Test
	public void kontagentSessionAndDeviceEventsReachKontagent() {
		// The arguments are API key, sender id and a version that is sent as v_maj; the Kontagent
		// class writes each call to logcat under its own tag.
		call(context, "kontagentInit", "key", "sender", "1.2");
		assertTrue(sent(context, "INIT_KONTAGENT", "DONE"));
		String sentToKontagent = logs("Kontagent");
		// Only a prefix is matched because startSession also appends the package name.
		assertTrue(sentToKontagent, sentToKontagent.contains("startSession apiKey=key mode=production senderId=sender"));
		assertTrue(sentToKontagent, sentToKontagent.contains("sendDeviceInformation {v_maj=1.2}"));
		assertTrue(sentToKontagent, sentToKontagent.contains("customEvent Android {st2=Os, st1=Device}"));
		// endsWith requires heartbeat to be the last call that init makes.
		assertTrue(sentToKontagent, sentToKontagent.endsWith("heartbeat\n"));

		call(context, "kontagentSessionStart", "key2", "sender2");
		call(context, "kontagentSessionStop");
		sentToKontagent = logs("Kontagent");
		// After an explicit start and stop, the log must end with exactly these two lines in this
		// order, with the package taken from the activity.
		assertTrue(sentToKontagent, sentToKontagent.endsWith("startSession apiKey=key2 mode=production senderId=sender2 package="
				+ activity.getPackageName() + "\nstopSession\n"));
	}

	@Test
	public void selfOrientGoesFullscreenLandscape() {
		// selfOrient must both lock landscape orientation and set FLAG_FULLSCREEN on the
		// activity's window.
		call(context, "selfOrient");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void errorsGoToTheLogFileOnlyAfterLoggingInit() {
		call(context, "logError", "too early");
		// logError before loggingInit must not create a log file, so getLogFile answers null.
		assertNull(call(context, "getLogFile"));

		call(context, "loggingInit");
		call(context, "logError", "disk full");
		call(context, "logcat", "hello");
		// Each logged error is expected in the file after some prefix ending in " - ".
		assertTrue(call(context, "getLogFile").getAsString().contains(" - disk full"));
		String slotSpot = logs("SlotSpot");
		// logError and logcat both also write to logcat under SlotSpot, in call order; the call
		// made before loggingInit must not appear there.
		assertEquals("disk full\nhello\n", slotSpot);
		// logError logs at error level, and the first SlotSpot entry is the error line.
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("SlotSpot").get(0).type);
	}

	/** The contacts that the picker reads: one contact, with the phones and e-mails that a test sets. */
	public static class Contacts extends ContentProvider {
		/**
		 * The lists are static so each test can set rows before the picker queries the instance
		 * that Robolectric creates; each phone entry is a {type, number} pair matching the phone
		 * columns.
		 */
		static List<Object[]> phones = new ArrayList<Object[]>();
		static List<String> emails = new ArrayList<String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
				MatrixCursor cursor = new MatrixCursor(new String[] { Phone.TYPE, Phone.NUMBER });
				for (Object[] phone : phones) {
					cursor.addRow(phone);
				}
				return cursor;
			}
			if (uri.toString().startsWith(Email.CONTENT_URI.toString())) {
				MatrixCursor cursor = new MatrixCursor(new String[] { Email.DATA });
				for (String email : emails) {
					cursor.addRow(new Object[] { email });
				}
				return cursor;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.Contacts._ID });
			cursor.addRow(new Object[] { uri.getLastPathSegment() });
			return cursor;
		}

		/**
		 * onCreate returns true so the provider counts as loaded; the write methods change
		 * nothing.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Calls showPeoplePicker, starts PeoplePickerHelper from the intent it launched, and checks
	 * that the helper asked for ACTION_PICK. It then delivers resultCode with contact 7 as the
	 * picked URI and expects the helper to finish either way.
	 */
	private PeoplePickerHelper pick(int resultCode) {
		call(context, "showPeoplePicker");
		PeoplePickerHelper picker = Robolectric.buildActivity(PeoplePickerHelper.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		Intent pickIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		shadowOf(picker).receiveResult(pickIntent, resultCode, new Intent().setData(contact));
		assertTrue(picker.isFinishing());
		return picker;
	}

	@Test
	public void peoplePickerSendsTheMobileNumberElseTheEmailElseNone() {
		// Registers Contacts under the contacts authority so the helper's queries reach it; the
		// static lists are cleared because they outlive a single test.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Contacts.phones.clear();
		Contacts.emails.clear();
		Contacts.phones.add(new Object[] { Phone.TYPE_HOME, "111" });
		Contacts.phones.add(new Object[] { Phone.TYPE_MOBILE, "222" });
		Contacts.emails.add("c@d.e");
		pick(Activity.RESULT_OK);
		assertTrue(sent(context, "id", "7"));
		// With a home phone and a mobile phone, the mobile number is sent and no e-mail event
		// follows.
		assertTrue(sent(context, "PEOPLE_PICKER_PHONE_EVENT", "222"));
		assertFalse(sent(context, "PEOPLE_PICKER_EMAIL_EVENT", "c@d.e"));

		// Removing the mobile entry leaves only a home phone, which must not count, so the e-mail
		// is sent instead.
		Contacts.phones.remove(1);
		pick(Activity.RESULT_OK);
		assertTrue(sent(context, "PEOPLE_PICKER_EMAIL_EVENT", "c@d.e"));

		Contacts.emails.clear();
		pick(Activity.RESULT_OK);
		// With no mobile phone and no e-mail, the none event carries an empty level.
		assertTrue(sent(context, "PEOPLE_PICKER_NONE_EVENT", ""));

		// Counting events before a cancelled pick shows that it adds nothing beyond what starting
		// the helper sends.
		int events = context.getStatusEvents().size();
		pick(Activity.RESULT_CANCELED);
		assertEquals(events + 1, context.getStatusEvents().size()); // only the helper's onCreate
	}

	@Test
	public void interstitialShowsOnlyForALocation() {
		call(context, "initChartboostSession", "app", "signature");
		// Initialising with an app id and a signature makes the delegate report
		// shouldRequestInterstitial as a status event.
		assertTrue(sent(context, "shouldRequestInterstitial", ""));
		call(context, "showChartboostInterstitial");
		// Without a location argument no display is attempted, so shouldDisplayInterstitial is not
		// sent.
		assertFalse(sent(context, "shouldDisplayInterstitial", "true"));

		call(context, "showChartboostInterstitial", "lobby");
		assertTrue(sent(context, "shouldDisplayInterstitial", "true"));
		// With a location, the ChartBoost class logs the show for that location as its last line.
		assertTrue(logs("ChartBoost").endsWith("showInterstitial lobby\n"));
	}

	@Test
	public void deviceIdNeedsThePhoneStatePermission() {
		ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
		telephony.setDeviceId("358240051111110");
		telephony.setReadPhoneStatePermission(false);
		// The telephony shadow supplies the id; with the phone state permission denied, the
		// function must return null rather than throw.
		assertNull(call(context, "getDeviceId"));
		telephony.setReadPhoneStatePermission(true);
		assertEquals("358240051111110", call(context, "getDeviceId").getAsString());
	}

	@Test
	public void listViewSendsTheTappedItem() {
		// Items come as one string split on '*'; the adapter holds four rows, so an extra leading
		// row sits ahead of a, b and c.
		call(context, "showListView", "Pick one", "a*b*c");
		ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView view = list.getListView();
		assertEquals(4, view.getAdapter().getCount());
		// Clicking the leading row must not close the list.
		view.performItemClick(null, 0, 0);
		assertFalse(list.isFinishing());
		// Position 2 maps to item b, which is sent before the list closes.
		view.performItemClick(null, 2, 2);
		assertTrue(sent(context, "LIST_VIEW_EVENT", "b"));
		assertTrue(list.isFinishing());
	}

	/**
	 * Asserts that exactly one download was enqueued on the activity's DownloadManager, and
	 * returns it.
	 */
	private DownloadManager.Request queued() {
		ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
		assertEquals(1, downloads.getRequestCount());
		return downloads.getRequest(0);
	}

	@Test
	public void downloadFileQueuesIntoDownloads() {
		// The second argument is a path under the public Downloads directory, where the file is
		// saved.
		call(context, "downloadFile", "http://example.com/a.zip", "game/a.zip");
		ShadowDownloadManager.ShadowRequest request = shadowOf(queued());
		assertEquals(Uri.parse("http://example.com/a.zip"), request.getUri());
		assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/game/a.zip"));
	}

	/**
	 * Writes a zip with the given entry names, creating parent directories first. Names ending in
	 * '/' become directory entries with no data; each other entry holds "text of " plus its name,
	 * so read can tell which entry landed where.
	 */
	private static void zip(File file, String... entries) throws Exception {
		file.getParentFile().mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
		for (String entry : entries) {
			zip.putNextEntry(new ZipEntry(entry));
			if (!entry.endsWith("/")) {
				zip.write(("text of " + entry).getBytes());
			}
		}
		zip.close();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void downloadedZipIsUnpackedWhenTheDownloadCompletes() throws Exception {
		File dest = new File(activity.getFilesDir(), "machines");
		// The destination is passed with a trailing slash; the download itself lands under
		// Downloads as m.zip, and unpacking waits for the completion broadcast.
		call(context, "downloadFileAndUnzip", "http://example.com/m.zip", "m.zip", dest.getPath() + "/");
		assertTrue(shadowOf(queued()).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/m.zip"));

		// The file that the download would produce is written here: a directory entry followed by
		// a file inside it.
		zip(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "m.zip"), "reels/", "reels/1.txt");
		// A completion for an id other than the queued request's id (0 here) must be ignored, so
		// nothing is unpacked.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(dest, "reels/1.txt").exists());

		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		shadowOf(Looper.getMainLooper()).idle();
		// Id 0 matches the request, so the zip is unpacked into dest and FILE_UNZIP_COMPLETE is
		// sent.
		assertEquals("text of reels/1.txt", read(new File(dest, "reels/1.txt")));
		assertTrue(sent(context, "FILE_UNZIP_COMPLETE", ""));
		// The receiver must unregister itself after handling its download, leaving none registered
		// on the application.
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void unzipFileKeepsEntriesInsideTheDestination() throws Exception {
		File zip = new File(activity.getCacheDir(), "a.zip");
		// The ../x entry points outside the destination; it must be skipped, while dir/y is
		// written below dest.
		zip(zip, "../x", "dir/y");
		File dest = new File(activity.getFilesDir(), "out");
		call(context, "unzipFile", zip.getPath(), dest.getPath() + "/");
		assertEquals("text of dir/y", read(new File(dest, "dir/y")));
		// x would sit beside out if the parent path in the entry were followed.
		assertFalse(new File(activity.getFilesDir(), "x").exists());
		assertTrue(sent(context, "FILE_UNZIP_COMPLETE", ""));
	}

	@Test
	public void analyticsStubsAnswerNull() {
		// Each of these functions must accept one argument and return null; no other effect is
		// checked.
		for (String name : new String[] { "fiksuInit", "fiksuPurchaseEvent", "flurryInit", "sendFlurryEvent", "startFlurrySession", "endFlurrySession" }) {
			assertNull(name, call(context, name, "x"));
		}
	}

	@Test
	public void disposeClearsTheContextAndLogger() {
		// loggingInit runs first so that there is a logger for dispose to clear.
		call(context, "loggingInit");
		context.dispose();
		assertNull(NUExtension.context);

		// Disposing the extension itself after createContext must clear both the static context
		// and the logger.
		NUExtension extension = new NUExtension();
		extension.createContext("");
		extension.dispose();
		assertNull(NUExtension.context);
		assertNull(NUExtension.logger);
	}
}
