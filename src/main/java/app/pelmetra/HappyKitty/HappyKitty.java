/*
 * Drives the screen flow: a logo splash, then either the terms form or the main menu depending on
 * a stored acceptance record, plus one shared vibration thread that menus pause and resume.
 * startVibration creates that thread on its first call, and later calls only unpause it;
 * destroyApp pauses, stops it and resets Static.
 */
package app.pelmetra.HappyKitty;

import b.Static;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HappyKitty extends MIDlet {
	public Display display;

	public VibraThread vibraTask = null;

	public MenuCanvas mainScreen = null;

	protected void startApp() {
		display = Display.getDisplay(this);
		display.setCurrent(new LogoCanvas(this));
		// A non-null vibraTask means the app is resuming after a pause, so it goes straight back
		// to the menu; the SplashThread started by the new LogoCanvas still calls afterSplash two
		// seconds later.
		if (vibraTask != null) {
			vibraTask.unpause();
			showMain();
		}
	}

	public void afterSplash() {
		boolean acceptedTerms = false;
		try {
			// Any failure reading the record, including a null result, leaves acceptedTerms false,
			// so the terms form is shown.
			acceptedTerms = RecordStorage.readRecord("tos", null).equals("YES");
		} catch (Exception ex) {
		}
		if (!acceptedTerms) {
			display.setCurrent(new TosForm(this));
		} else {
			showMain();
		}
	}

	public void startVibration() {
		if (vibraTask == null) {
			vibraTask = new VibraThread(display);
			vibraTask.start();
		} else {
			vibraTask.unpause();
		}
	}

	public void pauseVibration() {
		if (vibraTask != null) {
			vibraTask.pause();
		}
	}

	public void stopVibration() {
		if (vibraTask != null) {
			vibraTask.requestStop();
		}
	}

	public void showAbout() {
		pauseVibration();
		display.setCurrent(new AboutForm(this));
	}

	public void showMain() {
		if (mainScreen == null) {
			mainScreen = new MenuCanvas(this);
		}
		display.setCurrent(mainScreen);
		startVibration();
	}

	protected void pauseApp() {
		pauseVibration();
	}

	protected void destroyApp(boolean unconditional) {
		pauseVibration();
		stopVibration();
		new Static().reset();
	}

}
