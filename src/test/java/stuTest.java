/*
 * Tests the stu MIDlet by starting it in a headless MicroEmulator with in-memory record storage,
 * then invoking its commands through the display access and checking the form, the result field
 * and the alerts it shows. Before each test the MIDlet is started anew and the test waits until a
 * displayable is current. Alerts appear only after the host switches displays, so the tests wait
 * for that change before reading them.
 */
import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

public class stuTest {

	stu midlet;

	@Before
	public void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "stu" });
		midlet = (stu) MIDletBridge.getCurrentMIDlet();
		current(null);
	}

	// the host applies Display.setCurrent asynchronously
	Displayable current(Displayable other) throws InterruptedException {
		// Polls every 10 ms, up to 200 times (about two seconds), while the current displayable is
		// still other; after that it returns whatever is current, which may be other itself.
		for (int i = 0; i < 200 && midlet.display.getCurrent() == other; i++) {
			Thread.sleep(10);
		}
		return midlet.display.getCurrent();
	}

	void press(Command c) {
		DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		// Sends c to the command listener as if the user had pressed it on the current screen.
		access.commandAction(c, access.getCurrent());
	}

	@Test
	public void startShowsTheForm() throws Exception {
		assertSame(midlet.form, midlet.display.getCurrent());
		assertEquals("VERIFICA", midlet.form.getTitle());
		assertEquals("30", midlet.max.getString());
		assertEquals("0", midlet.result.getText());
	}

	@Test
	public void goDrawsAStudentOfTheClass() {
		for (int i = 0; i < 50; i++) {
			press(stu.goCommand);
			int n = Integer.parseInt(midlet.result.getText());
			// The default maximum is 30, so every draw must fall in 1 to 30.
			assertTrue(n >= 1 && n <= 30);
		}
		// Math.abs(Integer.MIN_VALUE) stays negative
		midlet.random = new Random() {
			public int nextInt() {
				return Integer.MIN_VALUE;
			}
		};
		press(stu.goCommand);
		assertEquals("9", midlet.result.getText());
		midlet.max.setString("1");
		press(stu.goCommand);
		// With a maximum of 1, the only possible result is 1, whatever the generator returns.
		assertEquals("1", midlet.result.getText());
	}

	@Test
	public void aboutShowsTheAlertWithItsLogo() throws Exception {
		press(stu.aboutCommand);
		Alert alert = (Alert) current(midlet.form);
		assertEquals("La grande PALLA", alert.getTitle());
		assertEquals("Copyright 2004 Example Company", alert.getString());
		assertNotNull(alert.getImage());
		assertEquals(Alert.FOREVER, alert.getTimeout());
	}

	@Test
	public void fineShowsItsMessageThenEndsTheMidlet() throws Exception {
		press(stu.exitCommand);
		Alert alert = (Alert) current(midlet.form);
		assertEquals("benvenuto!", alert.getString());
		assertEquals(Alert.FOREVER, alert.getTimeout());
		// The exit alert keeps the MIDlet running until it is dismissed.
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		press(Alert.DISMISS_COMMAND);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void theHostEndsTheMidlet() throws Exception {
		Common.dispose();
		// Disposing of the host must also end the MIDlet and clear its context.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
