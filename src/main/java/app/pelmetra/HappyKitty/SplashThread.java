/*
 * Waits about two seconds, then hands control to the MIDlet's afterSplash; an interrupted sleep
 * just ends the wait early.
 */
package app.pelmetra.HappyKitty;

public final class SplashThread extends Thread {

	private LogoCanvas canvas;

	public SplashThread(LogoCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		try {
			sleep(2000);
		} catch (Exception e) {
		}
		canvas.midlet.afterSplash();
	}

}
