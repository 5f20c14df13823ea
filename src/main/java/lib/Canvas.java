package lib;

import javax.microedition.lcdui.Graphics;

/**
 * A platform Canvas that paints through the subclass's PAINT.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {

	protected final void paint(Graphics g) {
		PAINT(g);
	}

	protected abstract void PAINT(Graphics g);
}
