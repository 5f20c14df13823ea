/*
 * Starts the Wapday MIDlet and checks that it shows its SplashCanvas for over 1.5 s, then asks the
 * emulator to open a URL and ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class WapdayTest {

	@Test
	public void showsTheSplashThenHandsTheUrlToThePhoneAndEnds() throws Exception {
		final List<String> messages = new ArrayList<String>();
		// The emulator reports the MIDlet's URL request as a message, and this listener collects
		// the message texts.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.add(text);
			}
		});
		long start = System.currentTimeMillis();
		Phone.start("Wapday");
		assertTrue(Phone.current() instanceof SplashCanvas);
		// Polls for the first message for up to ten seconds.
		while (messages.isEmpty() && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(20);
		}
		assertTrue(System.currentTimeMillis() - start > 1500);
		assertEquals("[MIDlet requests that the device handle the following URL: http://localhost/]",
				messages.toString());
		// The MIDlet gets 200 ms to end after making its request.
		Thread.sleep(200);
		assertTrue(Phone.destroyed());
	}
}
