package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: does the AIR runtime's part under Robolectric. It loads the extension class named
 * by -Dextension, creates its context, hands it an activity, then runs each call of -Dcalls
 * ("name|arg|arg;name...") and prints its result and the new status events. Logcat goes to
 * standard output. Run: mvn test -Dtest=AirHost -Dcalls='saveUser|alice;getSavedUser'
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	/** Loads the extension as AIR does and hands its context the activity. */
	public static FREContext load(String extensionClass, Activity activity) throws Exception {
		FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context;
	}

	/** Calls the function that getFunctions() maps to name, with string arguments. */
	public static FREObject call(FREContext context, String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = context.getFunctions().get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** Whether the context has sent the status event {code, level}. */
	public static boolean sent(FREContext context, String code, String level) {
		for (String[] event : context.getStatusEvents()) {
			if (event[0].equals(code) && event[1].equals(level)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = load(System.getProperty("extension", "com.draronex.NativeUtils.NUExtension"), activity);
		int seen = 0;
		for (String line : System.getProperty("calls", "").split(";")) {
			if (line.isEmpty()) {
				continue;
			}
			String[] parts = line.split("\\|", -1);
			FREObject result = call(context, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
			System.out.println(parts[0] + " -> " + show(result));
			List<String[]> events = context.getStatusEvents();
			for (; seen < events.size(); seen++) {
				System.out.println("  event " + events.get(seen)[0] + " " + events.get(seen)[1]);
			}
		}
	}

	private static String show(FREObject result) {
		if (result == null) {
			return "null";
		}
		try {
			String text = result.getAsString();
			return text == null ? "null" : '"' + text + '"';
		} catch (IllegalStateException notString) {
			return String.valueOf(result.getAsBool());
		}
	}
}
