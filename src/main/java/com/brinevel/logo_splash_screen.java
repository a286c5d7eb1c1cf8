/*
 * Shows a timed splash on its own thread: a centred logo, then a full-screen sprite, then the main
 * menu. Start makes the canvas current and runs the loop, which redraws about every 30 ms and
 * raises load every fourth frame. draw picks the image from load, and update calls stop and opens
 * menu screen 4 at load 20.
 */
package com.brinevel;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

 public class logo_splash_screen extends GameCanvas implements Runnable
 {
	/**
	 * The logo shows for load 0 to 10 and the splash from 11. The menu opens at 20, which takes 80
	 * frames, at least 2.4 s of sleep.
	 */
	int frames=0,frame_phase,frames_per_load=4;
	private int load;
    private Sprite[] splashSprite = new Sprite[2];
	Thread t;
	private Display display;
	private BrineVel midlet;
	boolean sleeping;
	private Image img = null;
public logo_splash_screen(Display disp,BrineVel c)
 {
	super(true); 
	display=disp;
	midlet=c;
    setFullScreenMode(true);
	load=0;

		try
	   	{
		    img = Image.createImage("/New_logo8.png");	
		    splashSprite[0]=midlet.scale_sprite(Image.createImage("/mini car race_splash.png"),this.getWidth(),this.getHeight());
	   	}
	   	catch(IOException e)
	   	{
	   		e.printStackTrace();
	   	}
    }
     	protected void draw(Graphics g)
     	{
     	  
		if(load<=10)
		{
		 g.setColor( 0xFFFFFF );
		 if( img != null )
		 {
		 g.setColor( 0xFFFFFF );
		 g.drawImage( img, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER |Graphics.VCENTER );
		 }
		}
		if(load>=11)
		{
			// splashSprite[0] stays null if image loading failed, which would throw here.
			splashSprite[0].paint(g);	
		
		}	
		// GameCanvas draws off-screen, and flushGraphics copies the buffer to the display.
		this.flushGraphics(); 
	}
	

    public void Start()
     {
     	display.setCurrent(this);
    	sleeping = false;
		 t = new Thread(this);
		 t.start();
     }

    /**
     * Ends the loop after the current pass and clears the screen references so that the menu can
     * be built.
     */
    public void stop()
    {
           sleeping = true;
           midlet.stopGame();
    }

    public void run()
    {
     Graphics g = getGraphics();
      while( !sleeping )
      {
		frames++;
		// frame_phase is 0 every frames_per_load-th frame, pacing the load counter.
		frame_phase=frames%frames_per_load;
		
		if(frame_phase==0) 
		{
			load++;
		}
		draw( g );
		
	    update();
		try
		{
				Thread.sleep(30);
		}
		catch( InterruptedException e )
		{
		}
      }
    }
    private void update()
	{
		if(load>=20)
		{
				   stop();
			       midlet.info_about_score_menu_Screen(4); 		
		}
	}
}
