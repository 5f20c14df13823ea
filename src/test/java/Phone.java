import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * The platform's part in the tests: MicroEmulator, headless in this JVM, starting a MIDlet of the
 * suite with its attributes, picking commands, pausing and resuming.
 */
final class Phone {

	/** Starts the MIDlet and waits up to ten seconds for its first screen. */
	static void start(String midletClass) throws InterruptedException {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", "suite.jad", midletClass});
		long start = System.currentTimeMillis();
		while (destroyed() || midlet().getDisplayAccess() == null || current() == null) {
			if (System.currentTimeMillis() - start > 10000) {
				throw new AssertionError(midletClass + " set no screen");
			}
			Thread.sleep(20);
		}
	}

	/** Starts the MIDlet again, as the emulator's launcher does. */
	static void restart() {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
	}

	static MIDletAccess midlet() {
		return MIDletBridge.getMIDletAccess();
	}

	/** Whether the emulator's launcher, or no MIDlet yet, is where the MIDlet was. */
	static boolean destroyed() {
		return MIDletBridge.getMIDletContext() == null || MIDletBridge.getMIDletContext().isLauncher();
	}

	static Displayable current() {
		return midlet().getDisplayAccess().getCurrent();
	}

	static void pick(String label) throws Exception {
		Displayable shown = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object command : (Vector<?>) commands.invoke(shown)) {
			if (((Command) command).getLabel().equals(label)) {
				midlet().getDisplayAccess().commandAction((Command) command, shown);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + shown);
	}

	static String texts(Form form) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < form.size(); i++) {
			if (form.get(i) instanceof StringItem) {
				texts.append(((StringItem) form.get(i)).getText()).append('\n');
			}
		}
		return texts.toString();
	}

	/** Waits up to ten seconds for the screen to be of that class; returns the milliseconds taken. */
	static long waitFor(Class<?> screen) throws InterruptedException {
		long start = System.currentTimeMillis();
		while (!screen.isInstance(current())) {
			if (System.currentTimeMillis() - start > 10000) {
				throw new AssertionError("shown: " + current() + ", not " + screen.getSimpleName());
			}
			Thread.sleep(20);
		}
		return System.currentTimeMillis() - start;
	}
}
