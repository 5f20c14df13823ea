package lib;

/**
 * Base of the suite's forms: the platform's Form.
 */
public class Form extends javax.microedition.lcdui.Form {

	public Form(String title) {
		super(title);
	}
}
