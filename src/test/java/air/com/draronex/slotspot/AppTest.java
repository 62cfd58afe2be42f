/*
 * Robolectric checks on the app build: the manifest names NUBackupAgentHelper as its backup agent
 * and that agent can be created, and GetVersionCode prints the expected version string to standard
 * output.
 */
package air.com.draronex.slotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.draronex.NativeUtils.helpers.NUBackupAgentHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void manifestNamesTheBackupAgentAndItStarts() {
		assertEquals(NUBackupAgentHelper.class.getName(), RuntimeEnvironment.getApplication().getApplicationInfo().backupAgentName);
		assertNotNull(Robolectric.buildBackupAgent(NUBackupAgentHelper.class).create().get());
	}

	@Test
	public void getVersionCodePrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer so that what main prints can be read; the
		// finally block restores the real stream even if main throws, so later tests print
		// normally.
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops surrounding whitespace, such as a trailing line break.
		assertEquals("3.13.794", printed.toString().trim());
	}
}
