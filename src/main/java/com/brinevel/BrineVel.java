/*
 * Runs the game as a MIDlet and switches between its screens. startApp passes a configuration
 * table to VservManager, and defers to startMainApp once VservManager.startMainApp is set.
 * constructorMainApp sets up the record store wrapper, the Display and the splash screen. To
 * change view, a screen calls stopGame to null every screen reference, then a creation method that
 * builds a canvas only when its reference is null. The class also owns the two audio players and
 * the best score in record 2, and scales images by nearest neighbour.
 */
package com.brinevel;

import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BrineVel extends MIDlet
 implements CommandListener {
	
	  /**
	   * stopGame nulls these screen references together, and a null reference is what lets the
	   * matching creation method build a fresh screen.
	   */
	  public logo_splash_screen logo_splash;
	  public  info_about_score_menu_screen info_about_score;
	  public  race_screen race;
	  public  Display display;
	  public boolean soundOn;
	  /**
	   * playSound creates each player when first needed; stopSound releases it and sets it back to
	   * null.
	   */
	  private Player bgPlayer;
	  private Player gameoverPlayer;

      public Data_base data;
   	  
	   /**
	    * startApp and destroying each rebuild this shared table before handing it to VservManager.
	    * The two flags below let each of those hand-offs run at most once per class load.
	    */
	   static  Hashtable configHashTable;
	   static  MIDlet vservMidlet; 
	   static  boolean isStartInstanceRunning = false;  
	   static  boolean isEndInstanceRunning = false;      

 /**
  * Shows the screen for level_position (1 info, 2 about, 3 high score, 4 main menu) only when none
  * exists, so callers run stopGame first.
  */
 public void info_about_score_menu_Screen(int level_position)
     {
        if(info_about_score==null)
          {  
     	   info_about_score=new info_about_score_menu_screen(this,level_position);
     	   display.setCurrent(info_about_score);
          }
      }	
   /**
    * Same guard: only one game canvas is created until stopGame() clears race.
    */
   public void level_one()
     {
        if(race==null)
          {  
        	display = Display.getDisplay(this);
        	race=new race_screen(display,this);
            race.start();
          }
      }
	  public void destroyApp(boolean unconditional) 
		{
				
		}
		 /**
		  * Calls the empty destroyApp. On the first call only, it fills configHashTable with the
		  * end settings for VservManager.showAtEnd; later calls stop at the flag check.
		  */
		 public void destroying()
	    {
			 destroyApp(false);	
			vservMidlet = this;
			if (isEndInstanceRunning)
			return;
			isEndInstanceRunning= true;
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90"); 

			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");

			configHashTable.put("showAds", "true");

			new VservManager(vservMidlet,configHashTable).showAtEnd();  
	    }
		 public  boolean getSoundOn()
		 {
			return soundOn;
		 }
		 public  void setSoundOn(boolean s)
		 {
			soundOn=s;
		 }
		 
		  /**
		   * Keeps only the best score by overwriting record First_Score_key (2) with "pk#<score>"
		   * when the new score is higher. Example: with 120 stored, 150 writes "pk#150" and 90
		   * changes nothing. An unreadable record loads as Score 0, so any positive score is
		   * written. data must already be set by constructorMainApp.
		   */
		  public void Savescore(int Score)
		  {
			  String myScore=Integer.toString(Score);
			  
			   int position = data.First_Score_key;
			   My_record  nameScore = data.loadData(position);
			 
			   if(nameScore.Score<Score)
			    {
				   data.saveData("pk", myScore, position);
			    }
		  }
    public void stopGame()
      {

    	logo_splash= null;
    	info_about_score=null;
    	race=null;
      }
    protected void pauseMainApp()
    {
    }
    /**
     * Until VservManager.startMainApp is set, pausing does nothing.
     */
    protected void pauseApp() 
    {
		if(!VservManager.startMainApp){
			return;
		}
    	pauseMainApp();
	} 
    protected void startMainApp() throws MIDletStateChangeException
    {
    	
    }
    /**
     * Sets up state in the order the screens need it: the sound flag, the record store wrapper,
     * the Display, and then the splash canvas, whose Start launches its timing thread.
     */
    public void constructorMainApp()
    {
		soundOn=true; 
		data= new Data_base();
        display = Display.getDisplay(this);
        	
    	logo_splash=new logo_splash_screen(display,this);
      	logo_splash.setFullScreenMode(true);
      	display.setCurrent(logo_splash);
      	logo_splash.Start();
      	
    	
    }
	protected void startApp() throws MIDletStateChangeException
	{
		if(VservManager.startMainApp){
			startMainApp();
			return;
		}
		
		if(isStartInstanceRunning) {
			return;
		}
		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); 

		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90"); 
		configHashTable.put("showAds", "true");
		
		new VservManager(this,configHashTable).showAtStart();
	
	}

	public void commandAction(Command command, Displayable displayable) 
	{
		
	}
	
	
	/**
	 * Acts only when soundOn is set: n 1 is the looping MIDI background, n 3 is the one-shot MP3,
	 * and any other n does nothing. A failure such as a missing resource is printed and swallowed.
	 */
	public  void playSound(int n) {
		try {
			if(soundOn)
			{ 
			      switch (n)
			  {
				case 1: 
					if(bgPlayer==null){
					bgPlayer= Manager.createPlayer(new DataInputStream(getClass()
							.getResourceAsStream("/mini racemidi.mid")),"audio/midi" );	
					}
						// An already playing loop is not restarted.
						if (bgPlayer.getState() == Player.STARTED) {                                                                                               
							break;
						}
						else{
					bgPlayer.setLoopCount(-1);
					bgPlayer.prefetch();
					bgPlayer.realize();
					bgPlayer.start();
						}
				      break;
				case 3:
					// While a game-over player exists the sound is not replayed, so stopSound(3)
					// must clear it first.
					if(gameoverPlayer!=null)
		           break;
					gameoverPlayer= Manager.createPlayer(new DataInputStream(getClass()
							.getResourceAsStream("/car blasting.mp3")),"audio/mpeg" );
					gameoverPlayer.prefetch();
					gameoverPlayer.realize();
					gameoverPlayer.start();
					break;		
				default:
				       break;
			     }
				
			}
		} catch (Exception e) {
			System.out.println("eeeeee-----"+e);
		}
	}


	/**
	 * Stops, frees and closes the player for n, then nulls it so that playSound rebuilds it. A
	 * null player or any other n does nothing, and exceptions are ignored.
	 */
	public  void stopSound(int n) {
		try {
			switch (n) {
			case 1:
				if(bgPlayer==null)
					break;
				bgPlayer.stop();
				bgPlayer.deallocate();
				bgPlayer.close();
				bgPlayer = null;
				System.gc();
				break;
			case 3:
				if(gameoverPlayer==null)
					break;
				gameoverPlayer.stop();
				gameoverPlayer.deallocate();
				gameoverPlayer.close();
				gameoverPlayer = null;
				System.gc();
				break;
			
				default:
				break;
			}
		} catch (Exception e) {
		}
	}
	
/**
 * Nearest-neighbour resize: target pixel (x,y) copies source pixel ((x*srcw)/width,
 * (y*srch)/height), alpha included. Example: from 100x50 to 200x100, target (3,10) reads source
 * index 5*100+1 = 501.
 */
public Sprite scale_sprite(Image src, int width, int height)
 {
	    int scanline = src.getWidth();
	    int srcw = src.getWidth();
	    int srch = src.getHeight();
	  	    
	    int[] buf = new int[srcw * srch];
	    src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
	  	    
	    int[] buf2 = new int[width * height];
	    for(int y = 0; y < height; y++)
	    {
	        int c1 = y * width;
	        int c2 = (((y * srch) / height) * scanline);
	        for(int x = 0; x < width; x++)
	          buf2[c1 + x] = buf[c2 + ((x * srcw) / width)];
	    }
	    return new Sprite(Image.createRGBImage(buf2, width, height, true));
	 }

 /**
  * Uses the same mapping as scale_sprite but returns the Image, which the screens use to fit
  * backgrounds to the canvas.
  */
 public Image scale_image(Image src, int width, int height)
 {
	    int scanline = src.getWidth();
	    int srcw = src.getWidth();
	    int srch = src.getHeight();
	  	    
	    int[] buf = new int[srcw * srch];
	    src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
	  	    
	    int[] buf2 = new int[width * height];
	    for(int y = 0; y < height; y++)
	    {
	        int c1 = y * width;
	        int c2 = (((y * srch) / height) * scanline);
	        for(int x = 0; x < width; x++)
	          buf2[c1 + x] = buf[c2 + ((x * srcw) / width)];
	    }
	    return Image.createRGBImage(buf2, width, height, true);
	 }
}
