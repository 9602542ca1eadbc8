import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a JVM of its own.
 */
public class ExitTest {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone.start();
		Phone.fire(Constants.exit);
		// After exit, some MIDlet other than Soura must be current.
		assertNotEquals("Soura", MIDletBridge.getCurrentMIDlet().getClass().getName());
	}
}
