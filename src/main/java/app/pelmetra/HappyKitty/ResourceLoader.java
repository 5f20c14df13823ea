/*
 * Static helpers for bundled resources: images from the JAR root, UTF-8 text files split into
 * lines, and single-character string splitting. A static initialiser registers key 0 with Static,
 * and clears drops the cached Class used to locate resources.
 */
package app.pelmetra.HappyKitty;

import b.Static;

import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * 资源加载类
 */
public class ResourceLoader
{
	/**
	 * Registers key 0 with Static on first class load, matching the ResourceLoader cases in its
	 * switches.
	 */
	static
	{
		Static.regClass(0);
		cinitclone();
	}

	private static Class loaderClass;
	
	/**
	 * Splits at each character equal to pat, so only a one-character pat can match inside the
	 * loop; empty fields are kept. E.g. "a,,b" with "," gives [a, "", b], and text without pat
	 * gives a one-element vector.
	 */
	public static Vector split(String string, String pat)
	{
		Vector vector = new Vector();
		if(string.indexOf(pat) == -1)
		{
			vector.addElement(string);
			return vector;
		}
		int i = string.length();
		StringBuffer stringbuffer = new StringBuffer();
		for(int j = 0; j < i; j++)
			if(!String.valueOf(string.charAt(j)).equals(pat))
			{
				stringbuffer.append(string.charAt(j));
			} else
			{
				vector.addElement(stringbuffer.toString());
				stringbuffer = new StringBuffer();
			}
		vector.addElement(stringbuffer.toString());
		return vector;
	}

	/**
	 * Returns null instead of throwing when the image is missing or cannot be decoded.
	 */
	public static Image loadImage(String iconPath) {
		Image img = null;
		try
		{
			img = Image.createImage("/" + iconPath);
		} catch (Exception ex)
		{

		}
		return img;
	}

	public static Vector readLines(String filename) {
		Vector vector = new Vector();
		InputStreamReader reader = null;
		try {
			StringBuffer chars = new StringBuffer();
			// The Class is looked up by name once and cached in loaderClass, then used for
			// getResourceAsStream.
			reader = new InputStreamReader(((loaderClass == null) ? (loaderClass = loadClass("app.pelmetra.HappyKitty.ResourceLoader")) :
                    loaderClass)
                    .getResourceAsStream("/" + filename),
					"UTF-8");
			int i = reader.read();
			if (i == -1) {
				return vector;
			}
			chars.append((char) i);
			for (i = reader.read(); i != -1; i = reader.read()) {
				// LF ends a line and CR is dropped, so CRLF and LF files read alike; blank lines
				// are skipped, but the final line is always added, even if empty. E.g.
				// "a\r\n\r\nb" gives [a, b].
				if (i == 10) {
					if (chars.length() > 0) {
						vector.addElement(chars.toString());
						chars.delete(0, chars.length());
					}
				}
				if (i != 13 && i != 10) {
					chars.append((char)i);
				}
			}
			vector.addElement(chars.toString());
		} catch (Exception ex) {
			System.out.println("Can not find or parse specified file.");
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception ex) {
			}
		}
		// On a missing file or a read error, the lines collected before the failure are returned.
		return vector;

	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
		loaderClass = null;
	}
}
