import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.junit.Test;

import app.pelmetra.HappyKitty.ResourceLoader;

/**
 * The rules that the texts rest on, read from rules/lang: CRLF and LF lines, blank lines, another
 * language, rows of two and five fields, an empty value.
 */
public class TextRulesTest {

	@Test
	public void readLinesDropsCarriageReturnsAndBlankLinesAndSplitKeepsEmptyFields() {
		assertEquals(Arrays.asList("en|yes|Yes", "de|yes|Ja", "en|no", "en|four|a|b|c", "en|empty|", "en|exit|Exit"),
				ResourceLoader.readLines("rules/lang"));
		assertEquals(Arrays.asList("en", "empty", ""), ResourceLoader.split("en|empty|", "|"));
		assertEquals(Arrays.asList("a", "", "b"), ResourceLoader.split("a,,b", ","));
		assertEquals(Arrays.asList("a b"), ResourceLoader.split("a b", ","));
	}

	@Test
	public void stringsKeepsOnlyEnglishRowsOfThreeFields() throws Exception {
		// Strings reads the resource lang: a class loader of its own finds rules/lang under that name.
		URL rules = getClass().getResource("/rules/");
		URL classes = ResourceLoader.class.getProtectionDomain().getCodeSource().getLocation();
		ClassLoader loader = new URLClassLoader(new URL[] {rules, classes}, null);
		Method getString = loader.loadClass("app.pelmetra.HappyKitty.Strings").getMethod("getString", String.class);
		String[] keys = {"yes", "exit", "empty", "no", "four", "unknown"};
		String[] texts = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			texts[i] = (String) getString.invoke(null, keys[i]);
		}
		assertEquals(Arrays.asList("Yes", "Exit", "", "N/A", "N/A", "N/A"), Arrays.asList(texts));
	}
}
