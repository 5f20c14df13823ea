/*
 * Runs the HappyKitty MIDlet in the headless emulator driven by Phone and checks its screens, its
 * stored acceptance and the timing of its vibration. System.out is replaced once per class so that
 * each startVibra line printed by DeviceControl is parsed into an arrival time and a pulse length
 * in the shared pulses list, which is locked on itself. Each test starts the MIDlet in start and
 * destroys it in stop, and timing checks clear the list before waiting for fresh pulses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.pelmetra.HappyKitty.AboutForm;
import app.pelmetra.HappyKitty.LogoCanvas;
import app.pelmetra.HappyKitty.MenuCanvas;
import app.pelmetra.HappyKitty.TosForm;

public class HappyKittyTest {

	/**
	 * find() is used because the printed line begins with the DeviceControl prefix; group 1 is the
	 * pulse length in milliseconds.
	 */
	private static final Pattern PULSE = Pattern.compile("startVibra level=100 ms=(\\d+)");

	/** Time and length of each pulse that the DeviceControl stand-in reports. */
	private static final List<long[]> pulses = new ArrayList<long[]>();

	@BeforeClass
	public static void listenToPulses() {
		// Only println(String) is overridden, which is the overload DeviceControl calls; every
		// line is still passed on to the real output.
		System.setOut(new PrintStream(System.out, true) {
			public void println(String line) {
				Matcher pulse = PULSE.matcher(line);
				if (pulse.find()) {
					synchronized (pulses) {
						// The arrival time is taken when the line is printed, so gaps between
						// entries measure the MIDlet's pulse rhythm.
						pulses.add(new long[] {System.currentTimeMillis(), Long.parseLong(pulse.group(1))});
					}
				}
				super.println(line);
			}
		});
	}

	@Before
	public void start() throws InterruptedException {
		Phone.start("app.pelmetra.HappyKitty.HappyKitty");
	}

	@After
	public void stop() throws Exception {
		// Tests such as noEndsTheMidlet and exitEndsTheMidletAndItsVibration have already ended
		// the MIDlet, so destroyApp is skipped for them.
		if (!Phone.destroyed()) {
			Phone.midlet().destroyApp(true);
		}
	}

	/** Forgets the pulses so far and returns the next ones, waiting up to five seconds for them. */
	private static List<long[]> nextPulses(int count) throws InterruptedException {
		synchronized (pulses) {
			pulses.clear();
		}
		// 250 checks with 20 ms sleeps give the five-second limit.
		for (int i = 0; i < 250; i++) {
			synchronized (pulses) {
				if (pulses.size() >= count) {
					// The first count pulses are copied so that pulses arriving later cannot
					// change what the caller checks.
					return new ArrayList<long[]>(pulses.subList(0, count));
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("fewer than " + count + " pulses");
	}

	/** Checks that the pulses last pulseMs and come every pauseMs, as far as sleep keeps time. */
	private static void assertPulses(long pulseMs, long pauseMs) throws InterruptedException {
		// The first pulse after a pattern change is waited for and dropped, so the four checked
		// pulses all follow the new pattern.
		nextPulses(1);
		List<long[]> next = nextPulses(4);
		for (int i = 0; i < next.size(); i++) {
			assertEquals(pulseMs, next.get(i)[1]);
			if (i > 0) {
				long every = next.get(i)[0] - next.get(i - 1)[0];
				// For pauseMs 400, gaps from 395 up to 479 ms pass.
				assertTrue("pulse every " + every + " ms", every >= pauseMs - 5 && every < pauseMs + 80);
			}
		}
	}

	private static void assertNoPulses() throws InterruptedException {
		// The first sleep lets pulses already under way arrive before the list is cleared; the
		// next 1200 ms must then stay silent.
		Thread.sleep(600);
		synchronized (pulses) {
			pulses.clear();
		}
		Thread.sleep(1200);
		assertTrue(pulses.isEmpty());
	}

	private static void acceptTerms() throws Exception {
		Phone.waitFor(TosForm.class);
		Phone.pick("Yes");
		Phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void firstStartShowsTheSplashThenTheTerms() throws Exception {
		assertTrue(Phone.current() instanceof LogoCanvas);
		// The splash must stay up for more than 1.5 s before the terms appear.
		assertTrue(Phone.waitFor(TosForm.class) > 1500);
		assertEquals("The phone vibrates while the menu is open.\n"
				+ "Use it at your own risk. Do you accept these terms?\n", Phone.texts((TosForm) Phone.current()));
	}

	@Test
	public void yesStoresTheAcceptanceAndStartsTheMenuAndVibration() throws Exception {
		acceptTerms();
		RecordStore store = RecordStore.openRecordStore("tos", false);
		// Passing false to openRecordStore throws if Yes created no "tos" store.
		assertEquals("YES", new String(store.getRecord(1)));
		store.closeRecordStore();
		nextPulses(2);
	}

	@Test
	public void noEndsTheMidlet() throws Exception {
		Phone.waitFor(TosForm.class);
		Phone.pick("No");
		Thread.sleep(500);
		assertTrue(Phone.destroyed());
	}

	@Test
	public void aStartAfterAcceptanceSkipsTheTerms() throws Exception {
		acceptTerms();
		Phone.pick("Exit");
		// The acceptance record kept from Yes sends this second start straight from the splash to
		// the menu.
		Phone.restart();
		Phone.waitFor(LogoCanvas.class);
		Phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void theIntensitiesSetThePulses() throws Exception {
		acceptTerms();
		Phone.pick("Easy");
		assertPulses(300, 400);
		Phone.pick("Medium");
		assertPulses(150, 180);
		Phone.pick("Intensive");
		assertPulses(500, 450);
		// With this platform name Intensive switches to 2 ms pulses; the property is cleared in
		// finally so later picks and tests see the default.
		System.setProperty("microedition.platform", "Nokia6300");
		try {
			Phone.pick("Intensive");
			assertPulses(2, 2);
		} finally {
			System.clearProperty("microedition.platform");
		}
		Phone.pick("Random");
		nextPulses(1);
		List<long[]> next = nextPulses(3);
		long pulseMs = next.get(0)[1];
		assertTrue(pulseMs >= 10 && pulseMs <= 509);
		for (int i = 1; i < next.size(); i++) {
			assertEquals(pulseMs, next.get(i)[1]);
			long longer = next.get(i)[0] - next.get(i - 1)[0] - pulseMs;
			// The gap minus the pulse length must be 4 to 113 ms, which is 4 to 33 ms of pause
			// plus the 80 ms allowance.
			assertTrue("pause " + longer + " ms longer than the pulse", longer >= 4 && longer < 34 + 80);
		}
	}

	@Test
	public void aboutShowsTheVersionAndPausesTheVibrationUntilBack() throws Exception {
		acceptTerms();
		Phone.pick("About");
		Phone.waitFor(AboutForm.class);
		assertEquals("HappyKitty, Version: 1.0.8\nYour phone purrs like a happy kitty.\n"
				+ "The phone vibrates while the menu is open.\nChoose Options to change the pattern.\n",
				Phone.texts((AboutForm) Phone.current()));
		assertNoPulses();
		Phone.pick("Back");
		Phone.waitFor(MenuCanvas.class);
		nextPulses(2);
	}

	@Test
	public void pauseStopsTheVibrationAndStartBringsBackTheMenu() throws Exception {
		acceptTerms();
		// The lifecycle methods are called directly, as the platform would call them.
		Phone.midlet().pauseApp();
		assertNoPulses();
		Phone.midlet().startApp();
		Phone.waitFor(MenuCanvas.class);
		nextPulses(2);
	}

	@Test
	public void exitEndsTheMidletAndItsVibration() throws Exception {
		acceptTerms();
		Phone.pick("Exit");
		assertNoPulses();
		assertTrue(Phone.destroyed());
	}
}
