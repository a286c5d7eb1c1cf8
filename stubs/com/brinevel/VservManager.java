// Stand-in for the ad service (an ad SDK that is not available here). It shows no ad: it only
// hands control on to the MIDlet, as the real service does once its ad is done.
package com.brinevel;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public static boolean startMainApp = false;

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/** Skips the start ad: marks the main app as started and runs it. */
	public void showAtStart() {
		startMainApp = true;
		BrineVel app = (BrineVel) midlet;
		app.constructorMainApp();
		try {
			app.startMainApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Skips the end ad and ends the MIDlet. */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
