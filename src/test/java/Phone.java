import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs the MIDlet Soura in MicroEmulator's headless phone and works its screens
 * through their commands, as a user would.
 */
class Phone {

	/** The first screen Soura shows: the top list. */
	static Displayable top;

	static void start() throws Exception {
		Headless.main(new String[] { "Soura" });
		// The access is checked before display() dereferences it; this polls every 20 ms until a
		// screen is up.
		while (MIDletBridge.getMIDletAccess() == null || display().getCurrent() == null) {
			Thread.sleep(20);
		}
		// Settling first makes top the screen left after startup changes.
		settle();
		top = current();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Waits until the screen changes queued so far have taken place. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The countdown runs in the display's serial order, after the changes already queued.
		display().getDisplay().callSerially(done::countDown);
		done.await();
	}

	static void show(Displayable screen) throws InterruptedException {
		display().setCurrent(screen);
		settle();
	}

	/** The current screen's command with that label, or null. */
	static Command command(String label) {
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			// The first command with this label wins.
			if (command.getLabel().equals(label)) {
				return command;
			}
		}
		return null;
	}

	static void fire(String label) throws InterruptedException {
		display().commandAction(command(label), current());
		settle();
	}

	/** Selects each row in turn on the current list and fires "عرض" on it. */
	static void open(String... rows) throws InterruptedException {
		// Rows are read again for each step because each show may bring up a new list; indexOf
		// takes the first of equal rows.
		for (String row : rows) {
			((List) current()).setSelectedIndex(java.util.Arrays.asList(rows()).indexOf(row), true);
			fire(Constants.show);
		}
	}

	static String[] rows() {
		List list = (List) current();
		String[] rows = new String[list.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = list.getString(i);
		}
		return rows;
	}

	/** The text of the current form, which must hold one item. */
	static String text() {
		Form form = (Form) current();
		if (form.size() != 1) {
			throw new AssertionError(form.size() + " items on " + form.getTitle());
		}
		return ((StringItem) form.get(0)).getText();
	}
}
