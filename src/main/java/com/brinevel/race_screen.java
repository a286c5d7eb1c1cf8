/*
 * Runs one endless top-down racing round on a full-screen game canvas: a countdown and start-line
 * scene first, then a scrolling road with traffic cars, obstacle groups, a speed breaker, roadside
 * scenery and a touch-steered player car. A worker thread started by showNotify repeats firsttime,
 * update, score_method and draw, with a 30 ms sleep between frames. Each moving object keeps its
 * own y counter, adds speed or car_move_int to it every frame so it travels down the screen, and
 * is respawned above the screen at a random y. The counter count goes up each time the background
 * scrolls one screen height, and it selects which backgrounds, trees, poles, tyres and pumps are
 * shown. Touch handlers only set flags that the loop reads on its next frame. A collision sets
 * gover, which ends the loop after one last draw of the game-over panel, and that panel's buttons
 * then call back into the midlet.
 */
package com.brinevel;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * The touch callbacks write the boolean flags below, and the worker thread reads them on its next
 * frame.
 */
public class race_screen extends GameCanvas implements Runnable {
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	int bg1_imgX, bg1_imgY;/*background */
	int checkpoint_y = 200;/*check point line*/
	int score_int;/*for score*/
	/**
	 * car_change counts respawns of the traffic pair and picks which sprites car1 and car2 point
	 * to; vlc_change counts respawns of the obstacle group.
	 */
	int car1_x, car2_x, car1_y, car2_y, car_change, vlc_change;/*both car position for different size traffic car*/
	int frames = 0, frame_phase, frames_per_load = 2;/*counters for the speed bar fill rate*/
	private int speed_load;/*load for speed button*/
	/**
	 * Start-grid positions of the four intro cars, which drive up and off the screen once the
	 * countdown ends.
	 */
	int fy1 = getHeight() / 2;/*check point car1*/
	int fy2 = getHeight() / 2;/*check point car2*/
	int fy3 = getHeight() - 70;/*check point car3*/
	int fy4 = getHeight() - 70;/*check point car4*/
	int vlc_y;/*obstacle y position*/
	int crash_count;/*collision counter*/
	int speedbreaker_y;/*position*/
	/**
	 * Pixels per frame for the background, poles, obstacles, speed breaker and tyres: 10 normally,
	 * and up to 21 while the speed button is held.
	 */
	int speed = 10; /*speed*/
	/**
	 * Pixels per frame for the two traffic cars, 5 normally or 10 while boosting; it is separate
	 * from speed.
	 */
	int car_move_int = 5;
	/**
	 * The three pole pairs start 400 px apart, with the left poles at x 17 and the right poles at
	 * x 185.
	 */
	int street_y1 = -385;/*first pol1 position*/
	int street_y2 = -385;/*first pol2 position*/
	int street_y3 = -785;/*second pol1 position*/
	int street_y4 = -785;/*second pol2 position*/
	int street_y5 = -1185;/*third pol1 position*/
	int street_y6 = -1185;/*third pol2 position*/
	/**
	 * Frame counter for the intro; it keeps counting past 50 until the intro cars have left the
	 * screen.
	 */
	int first_inc;/*1st time*/
	/**
	 * Number of full screen heights scrolled since the race started; draw uses it to choose the
	 * scenery stage, and update uses it to gate pole and tyre movement.
	 */
	int count;/*for back ground one bye one*/
	int tyre_y;/*position*/
	int tyre_move_inc;/*side of the tyres and pumps*/
	int mycar_x = 100;/*my car x position*/
	int mycar_y = 250;/*my car y position*/
	private Image background1;/*background image*/
	private Image background2;/*background image*/
	private Image background3;/*background image*/
	private Image background4;/*background image*/
	private Image check_point, speed_bar, speed_segment;/*check point line and speed bar images*/
	Sprite light;
	Sprite one, two, three, go;
	Sprite fcar1, fcar2, fcar3, fcar4;
	Sprite car1, car2, car3, car4, car5, car6, car7, car8;
	Sprite score;
	Sprite speed_breaker;
	Sprite left_button;
	Sprite right_button;
	Sprite speed_button;
	Sprite back_button;
	Sprite my_car;
	Sprite street1, street2, street3, street4, street5, street6;
	Sprite bigcar1, bigcar2;
	private Sprite gameover_img, high_score, current_score, continues, backmenu;
	private Sprite vlc[] = new Sprite[4];//obstacle sprites in use
	private Sprite vlc1[] = new Sprite[4];//original obstacle sprites
	/**
	 * Stone sprites that replace the obstacle slots while vlc_change is between 2 and 4.
	 */
	private Sprite vlcchange[] = new Sprite[2];//stone
	/**
	 * Pool of seven explosion sprites that are reused; each one is hidden when idle.
	 */
	private Sprite explosionSprite[] = new Sprite[7];/*explosition*/
	boolean score_inc;
	private boolean gover;
	/**
	 * first_draw and start_game are both set in the same frame that the intro cars leave, which
	 * switches the loop from the intro to the race.
	 */
	boolean left_move, right_move, speed_inc, first_draw, start_game;
	private LayerManager layerManager_tree1, layerManager_tree2;
	private LayerManager layerManager_smalltree1, layerManager_smalltree2;
	private TiledLayer tiledBackground_tree1, tiledBackground_tree2;
	private TiledLayer tiledBackground_smalltree1, tiledBackground_smalltree2;
	private LayerManager layerManager_tyre;
	private TiledLayer tiledBackground_tyre;
	private LayerManager layerManager_pump1;
	private TiledLayer tiledBackground_pump1;
	private LayerManager layerManager_pump2;
	private TiledLayer tiledBackground_pump2;
	private BrineVel midlet;/*main*/
	boolean running;
	Graphics g;
	private Display display;
	private boolean sleeping;
	/**
	 * A 30 ms sleep per frame caps the loop at about 33 frames per second, before the cost of the
	 * work done in each frame.
	 */
	private long frameDelay;/*framerate*/
	/**
	 * The current worker thread; any older loop sees that it is no longer t and exits.
	 */
	Thread t;/*thread class*/
	Random r;/*random class*/
	/**
	 * Record store that draw reads for the high score on the game-over panel.
	 */
	public Data_base data;

	/**
	 * Builds every sprite, tiled layer and scaled background up front, so the frame loop only
	 * moves and paints them; super(true) suppresses key events for the game keys.
	 */
	public race_screen(Display d, BrineVel main) {
		super(true);
		this.display = d;
		midlet = main;
		data = new Data_base();
		this.setFullScreenMode(true);
		frameDelay = 30;/*framerate*/

		r = new Random();
		// Start ranges: car1 y from -700 to -601, car2 y from -1400 to -1301, car1 x from 40 to
		// 69, and car2 x from 120 to 159.
		car1_y = r.nextInt(100) - 700;/*random car y position*/
		car2_y = r.nextInt(100) - 1400;/*random car y position*/
		car1_x = r.nextInt(30) + 40;/*random car x position*/
		car2_x = r.nextInt(40) + 120;/*random car x position*/
		// Obstacles and the speed breaker start between -3000 and -2001, so at speed 10 they need
		// at least about 200 frames to reach the screen.
		vlc_y = r.nextInt(1000) - 3000;/*random vlc y position*/
		speedbreaker_y = r.nextInt(1000) - 3000;/*random speed breaker y position*/

		speed_load = 0;

		try {
			check_point = Image.createImage("/start_line.png");
			speed_bar = Image.createImage("/11.png");
			speed_segment = Image.createImage("/22.png");
			// The four obstacle slots are stacked 30 px apart below vlc_y.
			for (int i = 0; i < 4; i++) {
				vlc[i] = new Sprite(Image.createImage("/vlc1.png"));
				vlc[i].setPosition(105, vlc_y + i * 30);
			}
			for (int i = 0; i < 4; i++) {// copies restored when the
											// obstacle set cycles back
				vlc1[i] = new Sprite(Image.createImage("/vlc1.png"));
				vlc1[i].setPosition(105, vlc_y + i * 30);
			}
			for (int j = 0; j < 2; j++) {// sprit add
				vlcchange[j] = new Sprite(Image.createImage("/stone.png"));
				vlcchange[j].setPosition(105, vlc_y + j * 50);
			}
			score = new Sprite(Image.createImage("/scorer.png"));
			score.setPosition(200, 0);

			speed_breaker = new Sprite(Image.createImage("/speed breaker.png"));
			speed_breaker.setPosition(43, speedbreaker_y);

			light = new Sprite(Image.createImage("/light.png"));
			light.setPosition(100, 25);

			one = new Sprite(Image.createImage("/1.png"));
			one.setPosition(117, 37);
			one.setVisible(false);

			two = new Sprite(Image.createImage("/2.png"));
			two.setPosition(117, 72);
			two.setVisible(false);

			three = new Sprite(Image.createImage("/3.png"));
			three.setPosition(117, 107);
			three.setVisible(false);

			go = new Sprite(Image.createImage("/go.png"));
			go.setPosition(95, 150);
			go.setVisible(false);

			// Each background is scaled to the canvas size, so one image covers exactly one screen
			// height, which the wrap in bg1_move relies on.
			background1 = midlet.scale_image(
					Image.createImage("/bg.png"), this.getWidth(),
					this.getHeight());
			background2 = midlet.scale_image(
					Image.createImage("/joint.png"), this.getWidth(),
					this.getHeight());
			background3 = midlet.scale_image(
					Image.createImage("/bg3.png"), this.getWidth(),
					this.getHeight());
			background4 = midlet.scale_image(
					Image.createImage("/bg5.png"), this.getWidth(),
					this.getHeight());
			// Each tiled layer gets its own LayerManager so that draw can paint it at any screen
			// offset with paint(g, x, y).
			tiledBackground_tree1 = initBackground_tree1();
			tiledBackground_tree2 = initBackground_tree2();
			layerManager_tree1 = new LayerManager();
			layerManager_tree1.append(tiledBackground_tree1);
			layerManager_tree2 = new LayerManager();
			layerManager_tree2.append(tiledBackground_tree2);
			tiledBackground_smalltree1 = initBackground_smalltree();
			// Two separate small-tree layers are built by the same method; draw paints them at x
			// 10 and x 200.
			tiledBackground_smalltree2 = initBackground_smalltree();
			layerManager_smalltree1 = new LayerManager();
			layerManager_smalltree1.append(tiledBackground_smalltree1);
			layerManager_smalltree2 = new LayerManager();
			layerManager_smalltree2.append(tiledBackground_smalltree2);

			tiledBackground_tyre = initBackground_tyre();
			layerManager_tyre = new LayerManager();
			layerManager_tyre.append(tiledBackground_tyre);

			tiledBackground_pump1 = initBackground_pump1();
			layerManager_pump1 = new LayerManager();
			layerManager_pump1.append(tiledBackground_pump1);

			tiledBackground_pump2 = initBackground_pump2();
			layerManager_pump2 = new LayerManager();
			layerManager_pump2.append(tiledBackground_pump2);

			street1 = new Sprite(Image.createImage("/pol1.png"));
			street1.setPosition(17, street_y1);

			street2 = new Sprite(Image.createImage("/pol2.png"));
			street2.setPosition(185, street_y2);

			street3 = new Sprite(Image.createImage("/pol1.png"));
			street3.setPosition(17, street_y3);

			street4 = new Sprite(Image.createImage("/pol2.png"));
			street4.setPosition(185, street_y4);

			street5 = new Sprite(Image.createImage("/pol1.png"));
			street5.setPosition(17, street_y5);

			street6 = new Sprite(Image.createImage("/pol2.png"));
			street6.setPosition(185, street_y6);

			fcar1 = new Sprite(Image.createImage("/car_1.png"));
			fcar1.setPosition(50, fy1);
			fcar2 = new Sprite(Image.createImage("/car_2.png"));
			fcar2.setPosition(150, fy2);
			fcar3 = new Sprite(Image.createImage("/car_3.png"));
			fcar3.setPosition(50, fy3);
			fcar4 = new Sprite(Image.createImage("/car_4.png"));
			fcar4.setPosition(150, fy4);

			// car3 to car8 and the two big cars get no position here; car_move assigns them to
			// car1 and car2 and positions them.
			car1 = new Sprite(Image.createImage("/car_1.png"));
			car1.setPosition(car1_x, car1_y);
			car2 = new Sprite(Image.createImage("/car_2.png"));
			car2.setPosition(car2_x, car2_y);
			car3 = new Sprite(Image.createImage("/car_3.png"));
			car4 = new Sprite(Image.createImage("/car_4.png"));
			car5 = new Sprite(Image.createImage("/car_5.png"));
			car6 = new Sprite(Image.createImage("/car_6.png"));
			car7 = new Sprite(Image.createImage("/car_1.png"));
			car8 = new Sprite(Image.createImage("/car_2.png"));
			bigcar1 = new Sprite(Image.createImage("/rcar2.png"));
			bigcar2 = new Sprite(Image.createImage("/truck.png"));

			my_car = new Sprite(Image.createImage("/car_6.png"));
			my_car.setPosition(100, (this.getHeight() / 2 + 50));
			left_button = new Sprite(Image.createImage("/left_btn.png"));
			left_button.setPosition(0, this.getHeight() - 40);
			right_button = new Sprite(Image.createImage("/left_btn.png"));
			right_button.setPosition(240, this.getHeight() - 5);
			speed_button = new Sprite(Image.createImage("/left_btn.png"));
			speed_button.setPosition(137, this.getHeight() - 35);

			back_button = new Sprite(Image.createImage("/back_btn.png"));
			back_button.setPosition(0, 0);

			// Each explosion uses 55x50 frames cut from one image and stays hidden until
			// addExplosion picks it.
			for (int i = 0; i < 7; i++) {
				explosionSprite[i] = new Sprite(Image.createImage(
						"/13.png"), 55, 50);
				explosionSprite[i].setVisible(false);
			}

			gameover_img = new Sprite(Image.createImage(
					"/end_screen.png"));
			// The score labels and the buttons of the game-over panel are placed relative to the
			// panel's y.
			gameover_img.setPosition(10, this.getHeight() / 2 - 40);

			current_score = new Sprite(Image.createImage(
					"/current score.png"));
			current_score.setPosition(100, gameover_img.getY() + 55);
			high_score = new Sprite(Image.createImage(
					"/tigh score.png"));
			high_score.setPosition(100, gameover_img.getY() + 45);
			continues = new Sprite(Image.createImage(
					"/continue.png"));
			continues.setPosition(160, gameover_img.getY() + 115);
			backmenu = new Sprite(Image.createImage(
					"/back to main menu.png"));
			backmenu.setPosition(90, gameover_img.getY() + 65);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called each time the canvas becomes visible. It starts a new loop thread, and the previous
	 * thread exits at its next check of t. After a game over the new loop exits at once, so the
	 * last frame stays on screen and the engine sound does not restart.
	 */
	protected void showNotify() {
		sleeping = false;
		t = new Thread(this);
		t.start();
		if (!gover) {
			midlet.playSound(1);
		}

	}

	/**
	 * Builds a tyre strip 2 tiles wide and 40 tiles tall from 21 px tiles, which makes it 42 by
	 * 840 px.
	 */
	private TiledLayer initBackground_tyre() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/Tyre3.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(2, 40, tileImages, 21, 21);
		int[] map = new int[] { 1, 1, 2, 1, 1, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 1, 1, 2, 1, 1, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 2, 1, 2, 2, 1, 2,
				1, 1, 2, 2, 2, 2, 1, 1, 2, 2, 2, 2, 1, 2, 2, 2, 1, 2, 2, 2, 2,
				1 };

		// The map is read row by row; for example, i = 5 gives column 1 and row 2.
		for (int i = 0; i < map.length; i++) {
			int column = i % 2;
			int row = (i - column) / 2;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * Builds a pump strip of 2 by 20 tiles of 20x40 px, which makes it 40 by 800 px; the map has
	 * exactly 40 entries.
	 */
	private TiledLayer initBackground_pump1() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/pump2.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(2, 20, tileImages, 20, 40);
		int[] map = new int[] { 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2,
				2, 2, 2 };

		for (int i = 0; i < map.length; i++) {
			int column = i % 2;
			int row = (i - column) / 2;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * Same size as pump1 but with a different placement of tile 1.
	 */
	private TiledLayer initBackground_pump2() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/pump2.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(2, 20, tileImages, 20, 40);
		int[] map = new int[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 1, 2 };

		for (int i = 0; i < map.length; i++) {
			int column = i % 2;
			int row = (i - column) / 2;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * Builds a single column of ten 33x40 tiles, 400 px tall, with every cell set to tile 1; i % 1
	 * is always 0, so row equals i.
	 */
	private TiledLayer initBackground_smalltree() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/smalltree.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(1, 10, tileImages, 33, 40);
		int[] map = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

		for (int i = 0; i < map.length; i++) {
			int column = i % 1;
			int row = (i - column) / 1;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * Builds a column of five 52x80 tiles, 400 px tall.
	 */
	private TiledLayer initBackground_tree1() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/tree1.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(1, 5, tileImages, 52, 80);
		int[] map = new int[] { 1, 1, 1, 1, 1 };

		for (int i = 0; i < map.length; i++) {
			int column = i % 1;
			int row = (i - column) / 1;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * Same layout as tree1 but uses a different tile image.
	 */
	private TiledLayer initBackground_tree2() {
		Image tileImages = null;
		try {
			tileImages = Image.createImage("/tree2.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		TiledLayer tiledLayer = new TiledLayer(1, 5, tileImages, 52, 80);
		int[] map = new int[] { 1, 1, 1, 1, 1 };

		for (int i = 0; i < map.length; i++) {
			int column = i % 1;
			int row = (i - column) / 1;

			tiledLayer.setCell(column, row, map[i]);
		}
		return tiledLayer;
	}

	/**
	 * The loop sees this flag at its next check; the thread is not interrupted, so it may finish
	 * its current frame and sleep first.
	 */
	protected void hideNotify() {
		sleeping = true;
	}

	/**
	 * Making this canvas current leads the platform to call showNotify, which starts the loop.
	 */
	public void start() {
		display.setCurrent(this);

	}

	/**
	 * Draws into the GameCanvas off-screen buffer through one Graphics object, which draw shows
	 * with flushGraphics.
	 */
	public void run() {
		Graphics g = this.getGraphics();
		// The loop ends once hideNotify or a game over sets its flag, and showNotify starts a
		// fresh thread on return, which ends any older one still in its frame delay. On the frame
		// where a collision calls stop(), draw still runs, so the game-over panel is painted once
		// before the loop exits.
		while (!sleeping && !gover && t == Thread.currentThread()) {
			if (!first_draw) {
				firsttime();
			}

			if (start_game) {
				update();

			}
			// Runs every frame, also before start_game, so scoring starts during the intro once
			// first_inc reaches 50.
			score_method();
			draw(g);

			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException ie) {
			}
		}
	}

	/**
	 * Intro timing in frames: 1 shows from 6, 2 from 16, 3 from 26 and GO from 36. Digits stay
	 * visible once shown, so at first_inc 30 the 1, 2 and 3 all show. From 50 on, everything is
	 * hidden and the grid cars start to drive away.
	 */
	private void firsttime() {
		first_inc++;
		if (first_inc >= 6 && first_inc <= 15) {
			one.setVisible(true);
		}
		if (first_inc >= 16 && first_inc <= 25) {
			two.setVisible(true);
		}
		if (first_inc >= 26 && first_inc <= 35) {
			three.setVisible(true);
		}
		if (first_inc >= 36 && first_inc <= 50) {
			go.setVisible(true);
		}
		if (first_inc >= 50) {
			light.setVisible(false);
			one.setVisible(false);
			two.setVisible(false);
			three.setVisible(false);
			go.setVisible(false);
			fcar_move();

		}

	}

	/**
	 * The grid cars rise 5 px per frame while the background and start line scroll down 10 px. If
	 * fy4 starts at 250, it reaches -100 after 70 frames, which ends the intro.
	 */
	private void fcar_move() {
		fy1 -= 5;
		fy2 -= 5;
		fy3 -= 5;
		fy4 -= 5;
		fcar1.setPosition(50, fy1);
		fcar2.setPosition(150, fy2);
		fcar3.setPosition(50, fy3);
		fcar4.setPosition(150, fy4);
		bg1_imgY += 10;
		checkpoint_y += 10;
		// This wrap does not touch count, so scrolling during the intro does not advance the
		// scenery stage.
		if (bg1_imgY >= this.getHeight()) {
			bg1_imgY = 0;

		}
		if (fcar4.getY() <= -100) {
			first_draw = true;
			start_game = true;
		}

	}

	/**
	 * Movers run first, then scoring, then the collision test against the new positions, then the
	 * explosion animation. Poles move only while count is from 5 to 8 and stay where they are
	 * afterwards.
	 */
	private void update() {
		bg1_move();
		if (count >= 5 && count <= 8) {
			street_one_move();
			street_two_move();
			street_three_move();
		}
		car_move();
		my_car_move();
		tyre_pump_move();
		speed_inc_method();
		vlc_move();
		speed_breaker_move();
		score_method();
		mycar_touch_vlc_car();
		explosion_method();
	}

	/**
	 * Advances each visible explosion one frame per update until its frame index reaches 7, then
	 * hides it.
	 */
	private void explosion_method() {
		for (int i = 0; i < 7; i++) {
			if (explosionSprite[i].isVisible()) {
				if (explosionSprite[i].getFrame() < 7) {
					explosionSprite[i].nextFrame();
				} else {
					explosionSprite[i].setVisible(false);
				}
			}
		}
	}

	private void mycar_touch_vlc_car() {
		// Any contact with an obstacle, car1 or car2 ends the game on the first hit, because
		// crash_count is at least 1 after one increment. One frame can touch several obstacle slots
		// and add up to four explosions.
		for (int i = 0; i < 4; i++) {
			if (my_car.collidesWith(vlc[i], true)
					|| my_car.collidesWith(car1, true)
					|| my_car.collidesWith(car2, true)) {
				addExplosion(my_car);
				midlet.stopSound(1);
				midlet.playSound(3);
				crash_count++;
				if (crash_count >= 1) {
					stop();
				}
			}
		}
	}

	/**
	 * Takes the first hidden slot, resets it to frame 0 and places it at my_car's top-left corner.
	 * The break limits each call to one slot, and if all seven slots are visible nothing is added.
	 */
	private void addExplosion(Sprite sprite) {
		for (int i = 0; i < 7; i++) {
			if (!explosionSprite[i].isVisible()) {
				explosionSprite[i].setFrame(0);
				explosionSprite[i].setPosition(my_car.getX(), my_car.getY());
				explosionSprite[i].setVisible(true);
				break;
			}
		}
	}
/*game over stop game*/
	private void stop() { 
		sleeping = true;
		gover = true;
		
	}
    /*score method*/
	private void score_method() {
		if (first_inc == 50) {
			score_inc = true;
		}
		if (score_inc) {
			score_int++;
			midlet.Savescore(score_int);
		}

	}
    /*speed breaker*/
	private void speed_breaker_move() {
		speedbreaker_y += speed;
		if (speedbreaker_y >= 1000) {
			speedbreaker_y = r.nextInt(1500) - 3000;
		}
		speed_breaker.setPosition(43, speedbreaker_y);

	}
         /*moves the obstacle column and cycles its sprites*/
	private void vlc_move() {

		for (int i = 0; i < 4; i++) {

			if (i == 1) {
				vlc_y += speed;
			}
			if (vlc_y >= 500) {
				vlc_change++;
				if(score_int>=0 && score_int<=2000){ /*according to score*/
				vlc_y = r.nextInt(1500) - 3000;}
				if(score_int>2000){/*according to score*/
					vlc_y = r.nextInt(500) - 1000;
				}
			}
			if (vlc_change >= 2 && vlc_change <= 4) {
				for (int j = 0; j < 2; j++) {
					vlc[i] = vlcchange[j];
				}
			}
			if (vlc_change == 5) {
				vlc_change = 0;
			}
			if (vlc_change == 0) {
				vlc[i] = vlc1[i];
			}
			if (vlc_change >= 0 && vlc_change <= 1) {
				vlc[i].setPosition(105, vlc_y + i * 30);
			} else {
				vlc[i].setPosition(110, vlc_y + i * 30);
			}
		}
	}

	/**
	 * Holding the button raises speed by 1 per frame from 10 up to 21, which takes 11 frames.
	 * Releasing it drops speed to 10 at once, while the bar drains one segment per frame.
	 */
	private void speed_inc_method() {/*speed button handling*/
		// While the speed button is held, speed_load rises every frames_per_load frames, every 2nd
		// frame with frames_per_load at 2, up to 22. At 7 px per segment from x 45, a full bar
		// reaches x 199.
		if (speed_inc) {
			frames++;
			frame_phase = frames % frames_per_load;
			if (frame_phase == 0 && speed_load >= 0 && speed_load <= 21) {
				speed_load++;
			}
			if (speed >= 10 && speed <= 20) {/*incremnt speed*/
				speed++;
				car_move_int = 10;
			}
		} else {
			if (speed_load > 0) {
				speed_load--;
			}
			speed = 10;/*normal speed*/
			car_move_int = 5;
		}

	}

	/**
	 * Moves only once count is above 13. tyre_y runs from 0 to 1240 and draw paints the strips at
	 * tyre_y minus 840, so they enter from above and leave at y 400. Each wrap toggles
	 * tyre_move_inc between 0 and 1, which swaps the sides in draw.
	 */
	private void tyre_pump_move() {
		if (count > 13) {
			tyre_y += speed;
			if (tyre_y >= 1240) {
				tyre_y = 0;
				tyre_move_inc++;
				if (tyre_move_inc == 2) {
					tyre_move_inc = 0;
				}
			}
		}
	}

	/**
	 * Starting from x 100, left steps of 6 stop at x 40 and right steps stop at x 160, because
	 * each check runs before the move.
	 */
	private void my_car_move() {
		if (left_move && my_car.getX() > 40) {/*left move*/
			my_car.move(-6, 0);
		}
		if (right_move && my_car.getX() < 155) {/*right move*/
			my_car.move(6, 0);
		}
	}

	/**
	 * The traffic moves by car_move_int, and only car2 reaching y 600 respawns the pair. With a
	 * score of 1000 or less, car1 respawns from -500 to -201 and car2 from -500 to -1; above 1000,
	 * car1 respawns from -300 to -201 and car2 from -300 to -101. car_change values 1 to 4 pick
	 * the sprite pairs, and 5 wraps to 0 with car7 and car8. car1 and car2 are reassigned, so
	 * collision and painting always use the current pair.
	 */
	private void car_move() {
		car1_y += car_move_int;
		car2_y += car_move_int;
		if (car2_y >= 600) {
			car_change++;
			if(score_int>=0&&score_int<=1000){
			car1_y = r.nextInt(300) - 500;
			car2_y = r.nextInt(500) - 500;}
			if(score_int>1000){
				car1_y = r.nextInt(100) - 300;
				car2_y = r.nextInt(200) - 300;
				
			}
			car1_x = r.nextInt(30) + 40;
			car2_x = r.nextInt(40) + 120;

		}
		if (car_change == 1) {
			car1 = car3;
			car2 = car4;
		}
		if (car_change == 2) {
			car1 = car5;
			car2 = car8;
		}
		if (car_change == 3) {
			car1 = bigcar1;
			car2 = bigcar2;
		}
		if (car_change == 4) {
			car2 = bigcar1;
			car1 = bigcar2;
		}
		if (car_change == 5) {
			car_change = 0;
			if (car_change == 0) {
				car1 = car7;
				car2 = car8;
			}
		}

		car1.setPosition(car1_x, car1_y);
		car2.setPosition(car2_x, car2_y);
		System.out.println("car 2 y pos" + car2.getY());
	}

	/**
	 * Moves the second pole pair; the three pairs keep their 400 px spacing because all of them
	 * add the same speed.
	 */
	private void street_two_move() {
		street_y3 += speed;
		street_y4 += speed;
		street3.setPosition(17, street_y3);
		street4.setPosition(185, street_y4);

	}

	private void street_three_move() {
		street_y5 += speed;
		street_y6 += speed;
		street5.setPosition(17, street_y5);
		street6.setPosition(185, street_y6);

	}

	/**
	 * Moves the first pole pair at the road speed.
	 */
	private void street_one_move() {/*pol move*/
		street_y1 += speed;
		street_y2 += speed;
		street1.setPosition(17, street_y1);
		street2.setPosition(185, street_y2);

	}

	/**
	 * Each time one screen height has scrolled, count goes up; at a height of 320 and speed 10,
	 * that happens every 32 frames.
	 */
	public void bg1_move() {/*back ground move*/
		bg1_imgY += speed;
		if (bg1_imgY >= this.getHeight()) {/*background one by one*/
			bg1_imgY = 0;
			count++;/*counter*/
		}
	}

	/**
	 * The hit boxes extend past the sprite; for example, the left button at (0, h-40) reacts from
	 * x -20 to 55 and from y h-55 to h+15. Choosing one direction clears the other, and every box
	 * is ignored after a game over.
	 */
	protected void pointerPressed(int x, int y) {
		if (x >= left_button.getX() - 20
				&& x <= left_button.getX() + 55
				&& y >= left_button.getY() - 15
				&& y <= left_button.getY() + 55
				&& !gover) {
			left_move = true;
			right_move = false;
		}
		if (x >= right_button.getX() - 15
				&& x <= right_button.getX() + 55
				&& y >= right_button.getY() - 15
				&& y <= right_button.getY() + 55
				&& !gover) {
			right_move = true;
			left_move = false;
		}
		// The speed button's box is a 48 px square starting at the sprite's top-left corner.
		if (x >= speed_button.getX()
				&& x <= speed_button.getX() + 48
				&& y >= speed_button.getY()
				&& y <= speed_button.getY() + 48
				&& !gover) {
			speed_inc = true;
		}

	}

	/**
	 * Any release clears all three movement flags, whatever point is released.
	 */
	protected void pointerReleased(int x, int y) {/*stop all*/
		left_move = false;
		right_move = false;
		speed_inc = false;
		// The back box is 48 px square at (0, 0) and works only during play; sleeping is set so
		// the loop stops before the midlet changes screen.
		if (x >= back_button.getX() && x <= back_button.getX() + 48
				&& y >= back_button.getY()
				&& y <= back_button.getY() + 48 && !gover) {
			sleeping = true;
			midlet.stopSound(1);
			midlet.stopSound(3);
			midlet.stopGame();
			midlet.info_about_score_menu_Screen(4);/*main menu*/
		}
		// The game-over buttons are 90x32 boxes and respond only after gover is set.
		if (x >= backmenu.getX() && x <= backmenu.getX() + 90
				&& y >= backmenu.getY()
				&& y <= backmenu.getY() + 32
				&& gover) {
			midlet.stopSound(1);
			midlet.stopSound(3);
			midlet.stopGame();
			midlet.info_about_score_menu_Screen(4);/*main menu*/
		}
		if (x >= continues.getX() && x <= continues.getX() + 90
				&& y >= continues.getY()
				&& y <= continues.getY() + 32
				&& gover) {
			midlet.stopSound(1);
			midlet.stopSound(3);
			midlet.stopGame();
			midlet.level_one();//continue
		}

	}
    /*draw method*/
	private void draw(Graphics g) {
		if (!first_draw) {
			// Two copies, one at bg1_imgY and one a screen height above it, tile the scroll
			// without a gap.
			g.drawImage(background1, bg1_imgX, bg1_imgY,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(check_point, 60, checkpoint_y, Graphics.TOP
					| Graphics.LEFT);
			light.paint(g);
			one.paint(g);
			two.paint(g);
			three.paint(g);
			go.paint(g);
			fcar1.paint(g);
			fcar2.paint(g);
			fcar3.paint(g);
			fcar4.paint(g);
			my_car.paint(g);
		}
		if (start_game) {
			if (count >= 0 && count <= 2) {
				g.drawImage(background1, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
			}
			// At count 2 the upper copy is repainted with small trees so that they scroll in from
			// the top.
			if (count == 2) {
				g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				layerManager_smalltree1.paint(g, 10, bg1_imgY - this.getHeight());
				layerManager_smalltree2.paint(g, 200, bg1_imgY - this.getHeight());
			}
			if (count >= 3 && count <= 5) {
				g.drawImage(background1, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				
				layerManager_smalltree1.paint(g, 10, bg1_imgY);
				layerManager_smalltree1.paint(g, 10, bg1_imgY - this.getHeight());
				layerManager_smalltree2.paint(g, 200, bg1_imgY);
				layerManager_smalltree2.paint(g, 200, bg1_imgY - this.getHeight());

			}
			// At count 5 the next background enters from above.
			if (count == 5) {
				g.drawImage(background3, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);

			}
			if (count >= 6 && count <= 8) {
				g.drawImage(background3, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background3, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);

			}
			// At count 8 the plain background with large trees enters from above.
			if (count == 8) {
				g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				layerManager_tree1.paint(g, 0, bg1_imgY - this.getHeight());
				layerManager_tree2.paint(g, 190, bg1_imgY - this.getHeight());

			}
			if (count>= 9 && count <= 11) {
				g.drawImage(background1, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background1, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				layerManager_tree1.paint(g, 0, bg1_imgY);
				layerManager_tree1.paint(g, 0, bg1_imgY - this.getHeight());
				layerManager_tree2.paint(g, 190, bg1_imgY);
				layerManager_tree2.paint(g, 190, bg1_imgY - this.getHeight());
			}
			// count 11 brings in background2, count 12 scrolls it out while background4 enters,
			// and above 12 background4 repeats.
			if (count == 11) {
				g.drawImage(background2, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);

			}
			if (count == 12) {
				g.drawImage(background2, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background4, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);

			}
			if (count > 12) {
				g.drawImage(background4, bg1_imgX, bg1_imgY,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(background4, bg1_imgX, bg1_imgY - this.getHeight(),
						Graphics.TOP | Graphics.LEFT);
			
				// tyre_move_inc 0 puts the tyres on the left and pump2 on the right, and 1
				// reverses the sides.
				if (tyre_move_inc == 0) {
					layerManager_tyre.paint(g, 0, tyre_y
							- tiledBackground_tyre.getHeight());
					layerManager_pump2.paint(g, 200, tyre_y
							- tiledBackground_tyre.getHeight());

				}
				if (tyre_move_inc == 1) {
					layerManager_tyre.paint(g, 200, tyre_y
							- tiledBackground_tyre.getHeight());
					layerManager_pump1.paint(g, 0, tyre_y
							- tiledBackground_tyre.getHeight());

				}

			}

			// Road objects are painted before the traffic, and the player car is painted over
			// both.
			speed_breaker.paint(g);
			for (int i = 0; i < 4; i++) {
				vlc[i].paint(g);
			}
			car1.paint(g);
			car2.paint(g);
			my_car.paint(g);
			if (count >= 5) {
				street1.paint(g);
				street2.paint(g);
				street3.paint(g);
				street4.paint(g);
				street5.paint(g);
				street6.paint(g);

			}
			// The trees are painted again after the cars so that they cover anything passing under
			// them.
			if (count == 8) {
				
				layerManager_tree1.paint(g, 0, bg1_imgY - this.getHeight());
				layerManager_tree2.paint(g, 190, bg1_imgY - this.getHeight());
			}
			if (count >= 9 && count <= 11) {
				
				layerManager_tree1.paint(g, 0, bg1_imgY);
				layerManager_tree1.paint(g, 0, bg1_imgY - this.getHeight());
				layerManager_tree2.paint(g, 190, bg1_imgY);
				layerManager_tree2.paint(g, 190, bg1_imgY - this.getHeight());
			}
			for (int i = 0; i < 7; i++) {
				explosionSprite[i].paint(g);
			}
		}
		// The HUD is painted in the intro, during the race and after a game over.
		score.paint(g);
		g.setFont(font);
		g.setColor(0x030094);
		// An anchor of 0 is treated as TOP | LEFT by drawString.
		g.drawString("" + score_int, 200, 20, 0);
		g.drawImage(speed_bar, 44, 0, Graphics.TOP | Graphics.LEFT);
		// Segments sit 7 px apart starting at x 45; speed_load is at most 22.
		for (int i = 0; i < speed_load; i++) {
			g.drawImage(speed_segment, 45 + i * 7, 0, Graphics.TOP | Graphics.LEFT);

		}

		left_button.paint(g);
		// Rotated by 180 degrees, the left arrow image points right.
		right_button.setTransform(Sprite.TRANS_ROT180);
		right_button.paint(g);
		speed_button.setTransform(Sprite.TRANS_ROT90);
		speed_button.paint(g);
		back_button.paint(g);
		if (gover) {
			gameover_img.paint(g);
			high_score.paint(g);
			// The high score is read from the record store when the game-over panel is drawn.
			My_record nameScore = data.loadData(data.First_Score_key);
			int score_high = nameScore.Score;
			g.setFont(font);
			g.drawString(score_high + "", 160, gameover_img.getY() + 40, 0);
		    current_score.paint(g);
			g.setFont(font);
			g.drawString(score_int + "", 160, gameover_img.getY() + 55, 0);
			backmenu.paint(g);
			continues.paint(g);

		}
		// Copies the off-screen buffer to the display in one step.
		this.flushGraphics();

	}
}
