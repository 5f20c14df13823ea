/*
 * Draws the full-screen main menu: a purple fill, an optional centred background, a kitten image
 * sized to the screen, and an options label near whichever soft key the code judges to open the
 * menu. Its commands change the intensity of the MIDlet's shared VibraThread, open the about
 * screen or exit. sizeChanged picks the label side and clears the cached kitten so the next paint
 * reloads it for the new size.
 */
package app.pelmetra.HappyKitty;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas implements CommandListener {

	private final HappyKitty midlet;

	private final Command easyCommand;

	private final Command mediumCommand;

	private final Command intensiveCommand;

	private final Command randomCommand;

	private final Command exitCommand;

	private final Command aboutCommand;

	private final Font font = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_SMALL);

	private boolean rightSoftKey;

	private Image kitImage;

	private Image backgroundImage = null;

	public MenuCanvas(HappyKitty midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		// Run by hand once so rightSoftKey has a value before the first paint.
		sizeChanged(getWidth(), getHeight());
		randomCommand = new Command(Strings.getString("random"), Command.SCREEN,
				0);
		easyCommand = new Command(Strings.getString("easy"), Command.SCREEN, 1);
		mediumCommand = new Command(Strings.getString("medium"),
				Command.SCREEN, 2);
		intensiveCommand = new Command(Strings.getString("intensive"),
				Command.SCREEN, 3);
		aboutCommand = new Command(Strings.getString("about"), Command.SCREEN, 4);
		exitCommand = new Command(Strings.getString("exit"), Command.EXIT, 5);
		addCommand(easyCommand);
		addCommand(mediumCommand);
		addCommand(intensiveCommand);
		addCommand(randomCommand);
		addCommand(aboutCommand);
		addCommand(exitCommand);
		setCommandListener(this);
		// The background image is optional; loadImage returns null on failure, and paint then
		// skips it.
		backgroundImage = ResourceLoader.loadImage("bg.png");
	}

	/**
	 * Intensity commands call midlet.vibraTask directly; the menu is made current by showMain,
	 * which starts that thread right after.
	 */
	public final void commandAction(Command c, Displayable d) {
		// easy calls setStrong (300 ms on, 400 off), medium setMedium (150/180), intensive
		// resetIntensity's platform default, random setRandom.
		if (c == easyCommand) {
			midlet.vibraTask.setStrong();
		} else if (c == mediumCommand) {
			midlet.vibraTask.setMedium();
		} else if (c == intensiveCommand) {
			midlet.vibraTask.resetIntensity();
		} else if (c == randomCommand) {
			midlet.vibraTask.setRandom();
		} else if (c == aboutCommand) {
			midlet.showAbout();
		} else if (c == exitCommand) {
			// destroyApp pauses and stops the vibration thread before the MIDlet reports itself
			// destroyed.
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0xC117E5);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		int midX = g.getClipWidth() / 2 + g.getClipX();
		int midY = g.getClipHeight() / 2 + g.getClipY();
		if (backgroundImage != null) {
			g.drawImage(backgroundImage, midX, midY, Graphics.HCENTER
					| Graphics.VCENTER);
		}
		// The kitten is loaded once and cached; the size step uses the longer clip side: under 110
		// gives kit-50, under 150 kit-110, under 200 kit-150, else kit-200. E.g. a 176x208 clip is
		// portrait, so height 208 selects kit-200.png.
		if (kitImage == null) {
			if (g.getClipHeight() > g.getClipWidth()) {
				if (g.getClipHeight() < 110) {
					kitImage = ResourceLoader.loadImage("kit-50.png");
				} else if (g.getClipHeight() < 150) {
					kitImage = ResourceLoader.loadImage("kit-110.png");
				} else if (g.getClipHeight() < 200) {
					kitImage = ResourceLoader.loadImage("kit-150.png");
				} else {
					kitImage = ResourceLoader.loadImage("kit-200.png");
				}
			} else {
				if (g.getClipWidth() < 110) {
					kitImage = ResourceLoader.loadImage("kit-50.png");
				} else if (g.getClipWidth() < 150) {
					kitImage = ResourceLoader.loadImage("kit-110.png");
				} else if (g.getClipWidth() < 200) {
					kitImage = ResourceLoader.loadImage("kit-150.png");
				} else {
					kitImage = ResourceLoader.loadImage("kit-200.png");
				}
			}
		}
		if (kitImage != null) {
			g.drawImage(kitImage, midX, midY, Graphics.HCENTER
					| Graphics.VCENTER);
		}
		g.setFont(font);
		g.setColor(0xFFFFFF);
		if (!rightSoftKey) {
			// The label baseline sits 8 px above the bottom edge, 8 px in from the side.
			g.drawString(Strings.getString("options"), 8, g.getClipHeight() - 8,
					Graphics.BASELINE | Graphics.LEFT);
		} else {
			// Right-aligned variant: baseline 8 px above the bottom edge and 8 px in from the
			// right edge.
			g.drawString(Strings.getString("options"), g.getClipWidth() - 8, g
					.getClipHeight()
					- 8, Graphics.BASELINE | Graphics.RIGHT);
		}
	}

	public final void sizeChanged(int w, int h) {
		// Default guess: a landscape screen puts the label on the right.
		rightSoftKey = w > h;
		try {
			String softkeyLocation = System
					.getProperty("com.nokia.softkey1.label.location");

			if (softkeyLocation != null) {
				// When the platform reports a soft key label location, its first comma-separated
				// value is taken as an x coordinate, and under 15 means the left edge; a malformed
				// value throws and is swallowed, keeping the landscape guess.
				Vector slocs = ResourceLoader.split(softkeyLocation, ",");
				int softKeyX = Integer.parseInt((String) slocs.elementAt(0));
				if (softKeyX < 15) {
					rightSoftKey = false;
				} else {
					rightSoftKey = true;
				}
			}
		} catch (Exception ex) {

		}
		// Clearing the cache makes the next paint choose a kitten for the new size.
		kitImage = null;
		repaint();
	}

}
