/*
 * Drives one app, started once for the class, through its menu canvas by tapping fixed points and
 * waiting through Host.screen for each level_position, 4 being the main menu. It also checks the
 * record store through app.data. Tests that navigate end by waiting for the menu again, because
 * all of them share the same display.
 */
package com.brinevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	static BrineVel app;
	/**
	 * Captured right after launch, before the splash gives way to the menu.
	 */
	static Displayable firstScreen;

	@BeforeClass
	public static void launch() throws Exception {
		app = Host.start();
		Host.waitFor(() -> app.display != null && app.display.getCurrent() != null);
		firstScreen = app.display.getCurrent();
	}

	@Test
	public void launchShowsTheSplashThenTheMenu() throws Exception {
		assertTrue(firstScreen instanceof logo_splash_screen);
		Host.screen(app, 4);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackReturns() throws Exception {
		info_about_score_menu_screen menu = Host.screen(app, 4);
		menu.pointerReleased(205, 355);
		assertSame(menu, app.info_about_score);
		menu.pointerReleased(100, 150);
		info_about_score_menu_screen info = Host.screen(app, 1);
		// These points lie near the menu's own buttons and sound icons; on screen 1 none of them
		// may replace the canvas.
		for (int[] hidden : new int[][] { { 100, 80 }, { 100, 120 }, { 100, 190 }, { 30, 50 }, { 200, 50 } }) {
			info.pointerReleased(hidden[0], hidden[1]);
		}
		assertSame(info, app.info_about_score);
		// (215, 355) leads back to the menu from screens 1, 2 and 3.
		info.pointerReleased(215, 355);
		Host.screen(app, 4).pointerReleased(100, 110);
		Host.screen(app, 2).pointerReleased(215, 355);

		app.data.saveData("pk", "10", 2);
		Host.screen(app, 4).pointerReleased(100, 190);
		info_about_score_menu_screen score = Host.screen(app, 3);
		int[] before = Host.paint(score);
		// Changing record 2 after the first paint must change the next paint, so the score screen
		// reads the store when it draws.
		app.data.saveData("pk", "98765", 2);
		assertFalse(Arrays.equals(before, Host.paint(score)));
		score.pointerReleased(215, 355);
		Host.screen(app, 4);
	}

	@Test
	public void soundIconTogglesTheSoundAndShowsItsState() throws Exception {
		// The tap at (30, 50) turns sound off and stores it as Score 0, and the off icon is then
		// drawn at (200, 50); tapping there turns it on again, with the on icon at (30, 50).
		Host.screen(app, 4).pointerReleased(30, 50);
		Host.screen(app, 4);
		assertFalse(app.soundOn);
		assertEquals("sound", app.data.loadData(1).name);
		assertEquals(0, app.data.loadData(1).Score);
		assertEquals(Host.colour("/sound off.png"), Host.pixel(new info_about_score_menu_screen(app, 4), 200, 50));

		Host.screen(app, 4).pointerReleased(200, 50);
		Host.screen(app, 4);
		assertTrue(app.soundOn);
		assertEquals(1, app.data.loadData(1).Score);
		assertEquals(Host.colour("/sound on.png"), Host.pixel(new info_about_score_menu_screen(app, 4), 30, 50));
	}

	@Test
	public void recordStoreRules() throws Exception {
		new Data_base();
		RecordStore store = RecordStore.openRecordStore("mcr", false);
		assertEquals(10, store.getNumRecords());
		assertEquals("Player", app.data.loadData(10).name);

		app.data.saveData("ann", "42", 5);
		assertEquals("ann", app.data.loadData(5).name);
		assertEquals(42, app.data.loadData(5).Score);

		// A score that does not parse is stored as 0.
		app.data.saveData("bob", "lots", 6);
		assertEquals("bob", app.data.loadData(6).name);
		assertEquals(0, app.data.loadData(6).Score);

		app.data.saveData("old", "100", 2);
		// Savescore replaces record 2 only with a strictly higher score: 100 against 100 keeps
		// "old", while 101 writes "pk" and 101.
		app.Savescore(100);
		assertEquals("old", app.data.loadData(2).name);
		app.Savescore(101);
		assertEquals("pk", app.data.loadData(2).name);
		assertEquals(101, app.data.loadData(2).Score);
	}

	@Test
	public void scaleImageIsNearestNeighbour() {
		int[] source = { 0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004 };
		// Rows 0 and 1 both take source row 0, row 2 takes source row 1, and each column is
		// doubled.
		Image scaled = app.scale_image(Image.createRGBImage(source, 2, 2, true), 4, 3);
		int[] pixels = new int[12];
		scaled.getRGB(pixels, 0, 4, 0, 0, 4, 3);
		int[] expected = { 1, 1, 2, 2, 1, 1, 2, 2, 3, 3, 4, 4 };
		for (int i = 0; i < 12; i++) {
			assertEquals(expected[i], pixels[i] & 0xFFFFFF);
		}
	}
}
