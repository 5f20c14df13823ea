/*
 * Loads English UI text from the bundled lang file on first lookup and caches it in a static
 * table. Each line reads language|key|value; a line with a different field count, such as a value
 * containing "|", or another language is skipped. Unknown keys return "N/A", and clears or
 * cinitclone force a reload.
 */
package app.pelmetra.HappyKitty;

import b.Static;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class Strings
{
	static
	{
		Static.regClass(1);
		cinitclone();
	}

	private static Hashtable strings;

	public static String getString(String key) {
		if (strings == null) {
			try {
				Hashtable ht = new Hashtable();
				Vector lines = ResourceLoader.readLines("lang");
				String line;
				Vector row;
				for (Enumeration enu = lines.elements(); enu.hasMoreElements(); ) {
					line = (String) enu.nextElement();
					row = ResourceLoader.split(line, "|");
					if (row.size() != 3) {
						continue;
					}
					String language = (String) row.elementAt(0);
					if (!(language.equals("en"))) {
						continue;
					}
					ht.put(row.elementAt(1), row.elementAt(2));
				}
				strings = ht;
			} catch (Exception ex) {
				// A failure leaves an empty table, so every key returns N/A until the table is
				// cleared.
				strings = new Hashtable();
			}
		}
		String value = (String) strings.get(key);
		if (value == null) {
			return "N/A";
		}
		return value;
	}

	public static void cinitclone()
	{
		strings = null;
	}

	public static void clears()
	{
		strings=null;
	}

}
