/*
 * Builds a read-only about screen: the app name with a version string, then three localised text
 * blocks separated by 7-pixel spacers, all looked up through Strings. Its only command, Back,
 * returns to the main menu through HappyKitty.showMain, which also resumes the vibration that
 * HappyKitty.showAbout paused before opening this form.
 */
package app.pelmetra.HappyKitty;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class AboutForm extends Form implements CommandListener {
	private final HappyKitty midlet;

	private Command backCommand;

	private StringItem textItem;

	private Spacer spacer;

	private final Font smallFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private final Font boldFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_SMALL);

	public AboutForm(HappyKitty midlet) {
		super(Strings.getString("name"));
		this.midlet = midlet;
		backCommand = new Command(Strings.getString("back"), Command.BACK, 0);
		addCommand(backCommand);
		setCommandListener(this);

		// The heading uses the bold font and the later blocks use the small plain font; textItem
		// and spacer are reused as temporaries, so each field ends up holding only the last item
		// appended.
		textItem = new StringItem("", Strings.getString("name") + ", Version: 1.0.8", Item.PLAIN);
		textItem.setFont(boldFont);
		append(textItem);

		// A 1x7 spacer with newline-after puts a small vertical gap between blocks and starts the
		// next item on its own line.
		spacer = new Spacer(1, 7);
		spacer.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(spacer);

		textItem = new StringItem("", Strings.getString("txt1"), Item.PLAIN);
		textItem.setFont(smallFont);
		textItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(textItem);

		spacer = new Spacer(1, 7);
		spacer.setLayout(Item.LAYOUT_NEWLINE_AFTER);

		append(spacer);

		textItem = new StringItem("", Strings.getString("txt2"), Item.PLAIN);
		textItem.setFont(smallFont);
		textItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(textItem);

		spacer = new Spacer(1, 7);
		spacer.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(spacer);

		textItem = new StringItem("", Strings.getString("txt3"), Item.PLAIN);
		textItem.setFont(smallFont);
		textItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(textItem);
	}

	/**
	 * Any command other than Back is ignored.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			midlet.showMain();
		}
	}
}
