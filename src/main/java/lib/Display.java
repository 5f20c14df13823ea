package lib;

import javax.microedition.lcdui.Displayable;

/**
 * Hands each call on to the platform Display of the MIDlet it was got for.
 */
public final class Display {

	private final javax.microedition.lcdui.Display display;

	private Display(javax.microedition.lcdui.Display display) {
		this.display = display;
	}

	public static Display getDisplay(javax.microedition.midlet.MIDlet midlet) {
		return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
	}

	public final void setCurrent(Displayable displayable) {
		display.setCurrent(displayable);
	}

	public final boolean vibrate(int duration) {
		return display.vibrate(duration);
	}
}
