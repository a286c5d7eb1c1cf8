package com.brinevel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/** Runs the MIDlet in the host, headless and in-process, and waits on what it shows. */
class Host {

	interface Condition {
		boolean holds() throws Exception;
	}

	static BrineVel start() throws Exception {
		// Runs on its own thread so this one can poll for the MIDlet; the 240x400 device size
		// matches the images paint() draws into.
		new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory",
				"--resizableDevice", "240", "400", "com.brinevel.BrineVel" })).start();
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof BrineVel);
		return (BrineVel) MIDletBridge.getCurrentMIDlet();
	}

	static void waitFor(Condition condition) throws Exception {
		// Each wait gives up after 60 seconds; fail throws, which ends the loop.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(10);
		}
	}

	/** Waits until the display shows the menu canvas at the given screen, and returns it. */
	static info_about_score_menu_screen screen(BrineVel app, int level) throws Exception {
		waitFor(() -> {
			// display is still null until the MIDlet has set it up.
			Displayable current = app.display == null ? null : app.display.getCurrent();
			return current instanceof info_about_score_menu_screen
					&& ((info_about_score_menu_screen) current).level_position == level;
		});
		return (info_about_score_menu_screen) app.display.getCurrent();
	}

	/** Paints the canvas once into a 240x400 image and returns its pixels. */
	static int[] paint(Canvas canvas) {
		Image image = Image.createImage(240, 400);
		if (canvas instanceof info_about_score_menu_screen) {
			((info_about_score_menu_screen) canvas).paint(image.getGraphics());
		} else {
			((GameCanvas) canvas).paint(image.getGraphics());
		}
		int[] pixels = new int[240 * 400];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 400);
		return pixels;
	}

	static int pixel(Canvas canvas, int x, int y) {
		// Row-major index, so (200, 50) reads pixels[12200]; the mask drops alpha so the value
		// compares with colour().
		return paint(canvas)[y * 240 + x] & 0xFFFFFF;
	}

	/** The flat colour of a placeholder resource. */
	static int colour(String resource) throws Exception {
		int[] pixel = new int[1];
		// Reads only the top-left pixel, so the resource must be one flat colour.
		Image.createImage(resource).getRGB(pixel, 0, 1, 0, 0, 1, 1);
		return pixel[0] & 0xFFFFFF;
	}
}
