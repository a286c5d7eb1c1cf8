/*
 * Starts one app for the class and runs races on it. play taps Play and waits for the countdown to
 * end. finalScore treats a score unchanged over 300 ms as the end of the race.
 */
package com.brinevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class RaceTest {

	static BrineVel app;

	@BeforeClass
	public static void launch() throws Exception {
		app = Host.start();
	}

	/** Taps Play on the menu and waits until the countdown is over and play has started. */
	static race_screen play() throws Exception {
		Host.screen(app, 4).pointerReleased(100, 80);
		race_screen race = app.race;
		// The race is held locally because Continue puts a new race_screen in app.race.
		Host.waitFor(() -> race.start_game);
		return race;
	}

	/** Waits until the score stops rising, and returns it. */
	static int finalScore(race_screen race) throws Exception {
		Host.waitFor(() -> {
			int score = race.score_int;
			Thread.sleep(300);
			return race.score_int == score;
		});
		return race.score_int;
	}

	@Test
	public void raceScoresUntilTheCarCrashes() throws Exception {
		// Record 2 is reset to 0, so this race's score beats it and must end up stored.
		app.data.saveData("pk", "0", 2);
		race_screen race = play();
		Host.waitFor(() -> race.score_int > 20 && app.data.loadData(2).Score > 20);
		int score = finalScore(race);
		assertEquals(score, app.data.loadData(2).Score);
		assertEquals(Host.colour("/end_screen.png"), Host.pixel(race, 15, 165));

		// (120, 240) on the end screen goes back to the menu.
		race.pointerReleased(120, 240);
		Host.screen(app, 4);
	}

	@Test
	public void continueStartsAFreshRaceAndBackLeavesIt() throws Exception {
		race_screen race = play();
		race.pointerPressed(race.speed_button.getX() + 20, race.speed_button.getY() + 20);
		finalScore(race);
		// (200, 290) is Continue: a new race that starts from score 0.
		race.pointerReleased(200, 290);
		race_screen next = app.race;
		assertNotSame(race, next);
		assertEquals(0, next.score_int);
		Host.waitFor(() -> next.score_int > 0);

		next.pointerReleased(10, 10);
		Host.screen(app, 4);
		// After Back, the abandoned race must stop scoring.
		int score = next.score_int;
		Thread.sleep(300);
		assertEquals(score, next.score_int);
	}

	@Test
	public void steeringAndBoostRules() throws Exception {
		race_screen race = play();
		// The left press at (20, 380) stops the car at x 40, and the right button stops it at x
		// 160.
		race.pointerPressed(20, 380);
		Host.waitFor(() -> race.my_car.getX() == 40);
		race.pointerReleased(20, 380);

		race.pointerPressed(race.right_button.getX() + 20, race.right_button.getY() + 20);
		Host.waitFor(() -> race.my_car.getX() == 160);
		race.pointerReleased(0, 300);

		// Holding boost gives speed 21 and shows the /22.png segment at (195, 5); a release away
		// from the button still drops it to 10.
		race.pointerPressed(race.speed_button.getX() + 20, race.speed_button.getY() + 20);
		int segment = Host.colour("/22.png");
		Host.waitFor(() -> race.speed == 21 && Host.pixel(race, 195, 5) == segment);
		race.pointerReleased(0, 300);
		Host.waitFor(() -> race.speed == 10);

		race.pointerReleased(10, 10);
		Host.screen(app, 4);
	}
}
