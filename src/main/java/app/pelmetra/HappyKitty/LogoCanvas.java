/*
 * Shows a white full-screen splash with a centred logo and starts a SplashThread from the
 * constructor, which calls back into the MIDlet after two seconds.
 */
package app.pelmetra.HappyKitty;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LogoCanvas extends Canvas {

	public HappyKitty midlet;

	public LogoCanvas(HappyKitty midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		new SplashThread(this).start();
	}

	protected final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.setFont(Font.getFont(Font.FONT_STATIC_TEXT));
		g.setColor(0, 0, 0);
		int midX = g.getClipWidth() / 2 + g.getClipX();
		int midY = g.getClipHeight() / 2 + g.getClipY();
		try {
			String imgName = "pelmetra_90.png";
			// Picks a logo by clip width: 145 or more loads the 145 image, 111 to 144 the 110
			// image, anything smaller the 90 image; e.g. width 128 loads pelmetra_110.png. Load
			// failures are swallowed, leaving only the white fill.
			if (g.getClipWidth() >= 145) {
				imgName = "pelmetra_145.png";
			} else if (g.getClipWidth() > 110) {
				imgName = "pelmetra_110.png";
			}
			Image img = Image.createImage("/" + imgName);
			g.drawImage(img, midX, midY, Graphics.HCENTER | Graphics.VCENTER);
		} catch (Exception e) {
		}
	}

	protected final void sizeChanged(int w, int h) {
		repaint();
	}

}
