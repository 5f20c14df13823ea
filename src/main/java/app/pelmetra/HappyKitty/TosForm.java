/*
 * Asks the user to accept terms, showing two localised text blocks in bold with No and Yes
 * commands. Yes writes "YES" to record 1 of the tos store, which HappyKitty.afterSplash checks on
 * later launches, then opens the main menu; any other command ends the MIDlet without saving.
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
import javax.microedition.rms.RecordStore;

public final class TosForm extends Form implements CommandListener {
	private final HappyKitty midlet;

	private Command noCommand;

	private Command yesCommand;

	public TosForm(HappyKitty _midlet) {
		super(Strings.getString("name"));
		midlet = _midlet;
		noCommand = new Command(Strings.getString("no"), Command.EXIT, 0);
		yesCommand = new Command(Strings.getString("yes"), Command.OK, 0);
		this.addCommand(noCommand);
		this.addCommand(yesCommand);
		setCommandListener(this);
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		StringItem txt2Item = new StringItem(null, Strings.getString("txt2"),
				Item.PLAIN);
		txt2Item.setLayout(Item.LAYOUT_EXPAND
				| Item.LAYOUT_NEWLINE_AFTER);
		txt2Item.setFont(font);
		append(txt2Item);
		Spacer spacer = new Spacer(1, 7);
		spacer.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(spacer);
		StringItem tosItem = new StringItem(null, Strings.getString("tos"),
				Item.PLAIN);
		tosItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		tosItem.setFont(font);
		append(tosItem);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == yesCommand) {
			// remember that the terms were accepted
			RecordStore store = null;
			try {
				store = RecordStore.openRecordStore("tos", true);
				byte[] bytes = "YES".getBytes();
				// An empty store gets its first record, which takes ID 1 in a fresh store;
				// otherwise record 1 is overwritten, keeping the fixed ID that readRecord reads.
				if (store.getNumRecords() == 0) {
					store.addRecord(bytes, 0, bytes.length);
				} else {
					store.setRecord(1, bytes, 0, bytes.length);
				}
			} catch (Exception ex) {
			} finally {
				// Storage errors are swallowed, so the menu still opens; if the write failed, the
				// form appears again on the next launch.
				try {
					store.closeRecordStore();
				} catch (Exception ex) {
				}
			}
			midlet.showMain();
		} else {
			midlet.notifyDestroyed();
		}
	}
}
