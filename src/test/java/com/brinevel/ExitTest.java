/*
 * Starts the app, taps the menu at (225, 390), and waits until the bridge stops reporting it as
 * the current MIDlet.
 */
package com.brinevel;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		BrineVel app = Host.start();
		Host.screen(app, 4).pointerReleased(225, 390);
		Host.waitFor(() -> MIDletBridge.getCurrentMIDlet() != app);
	}
}
