/*
 * Draws the menu screens, chosen by level_position. 4 is the main menu with play, about, info,
 * score, exit and sound buttons. 1 and 2 lay the info or about image over the menu background, and
 * 3 prints the best score from record 2. pointerReleased tests taps against fixed boxes around
 * each sprite. A hit calls midlet.stopGame and then a BrineVel method that builds the next screen,
 * so every view change creates a new canvas.
 */
package com.brinevel;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

 public class info_about_score_menu_screen extends Canvas
 {
	private final Font fontBold = Font.getFont(
	Font.FACE_SYSTEM, Font.STYLE_BOLD,
	Font.SIZE_SMALL);
    BrineVel midlet;
    public static final int DARK_GRAY = 0x555555;
    private Sprite[] back_button=new Sprite[1];
    Image menu_img,info_img,about_img;
    int level_position;
    private Sprite button_play,button_score,button_about,button_info,button_exit;
    private Sprite sound_icon[]=new Sprite[2];
    boolean sound_off_shown,sound_on_shown;
    Data_base data;
    /**
     * Scales the backgrounds to the canvas and places sprites at fixed x and height-relative y. On
     * a canvas 320 high, play sits at y 25, about at 65, info at 100, score at 140, the sound
     * icons at 0, exit at 295 and back at 280. An IOException stops loading at the failing image
     * and leaves the later fields null.
     */
    public info_about_score_menu_screen(BrineVel c,int level_position)
    {
    	this.level_position=level_position;
    	midlet=c;
    	setFullScreenMode(true);
        // Opens the record store through a separate Data_base, whose constructor adds records only
        // to a new store.
        data = new Data_base();
    	
		try
     	{	
    	 menu_img=midlet.scale_image(Image.createImage("/manu_screen.png"),this.getWidth(),this.getHeight());
    	 info_img=midlet.scale_image(Image.createImage("/Info_scr.png"),this.getWidth(),this.getHeight());
    	 about_img= midlet.scale_image(Image.createImage("/about_screen text.png"), this.getWidth(),this.getHeight());
    	 
       	 button_play=new Sprite(Image.createImage("/Play.png"));
     	 button_play.setPosition(80,this.getHeight()/2-135);
    	 
     	 button_about=new Sprite(Image.createImage("/About.png"));
      	 button_about.setPosition(80,this.getHeight()/2-95);
      	 
      	 button_info=new Sprite(Image.createImage("/Info.png"));
      	 button_info.setPosition(80,this.getHeight()/2-60);
      	 
      	 button_score=new Sprite(Image.createImage("/score.png"));
      	 button_score.setPosition(80,this.getHeight()/2-20);
      	 
     	 button_exit=new Sprite(Image.createImage("/Exit.png"));
      	 button_exit.setPosition(215,this.getHeight()-25);
      	 
      	 
      sound_icon[0]=new Sprite(Image.createImage("/sound off.png"));
      sound_icon[0].setPosition(190,this.getHeight()/2-160);
      sound_icon[0].setVisible(true);
      sound_icon[1]=new Sprite(Image.createImage("/sound on.png"));
      sound_icon[1].setPosition(20,this.getHeight()/2-160);
      sound_icon[1].setVisible(true);

      
    	  
    	  
    	  for(int i=0;i<1;i++)
	    	  {
	    		back_button[i]=new Sprite(Image.createImage("/back_btn.png"));
	    		back_button[i].setPosition(210,this.getHeight()-40); 	  
	    	  }   
     	}
     	catch(IOException e)
     	{
    		e.printStackTrace();
    	}
    }
    protected void pointerPressed(int x, int y) {
		
	}
	/**
	 * Only the release point counts, since pointerPressed is empty. Boxes are inclusive and
	 * measured from the sprite position: play at (80,25) takes x 80 to 170 and y 25 to 57. The
	 * tests are separate ifs, so each box that holds the point is acted on.
	 */
	protected void pointerReleased(int x, int y)
     {
	   
		// Each button answers only on the screen that draws it: back on the sub-screens, the rest
		// on the menu.
		for(int i=0;i<1;i++)
		{
			 // The back box is padded from 10 before to 40 after the sprite position, so back at
			 // (210,280) takes x 200 to 250 and y 270 to 320.
			 if(level_position!=4 && x>=back_button[i].getX()-10 && x<=back_button[i].getX()+40 && y>=back_button[i].getY()-10 && y<=back_button[i].getY()+40)
			 {
				 midlet.stopGame();
				 midlet.info_about_score_menu_Screen(4);
	 		 }
		 }
	
		if(level_position==4 && x>=button_play.getX() && x<=button_play.getX()+90 && y>=button_play.getY() && y<=button_play.getY()+32)
		{
			 midlet.stopGame();
			 midlet.level_one();
 		 }
		
		if(level_position==4 && x>=button_score.getX() && x<=button_score.getX()+90 && y>=button_score.getY() && y<=button_score.getY()+32)
		{
			 midlet.stopGame();
			 midlet.info_about_score_menu_Screen(3);
 		 }
		
		if(level_position==4 && x>=button_info.getX() && x<=button_info.getX()+90 && y>=button_info.getY() && y<=button_info.getY()+32)
		{
			 midlet.stopGame();
			 midlet.info_about_score_menu_Screen(1);
 		 }
		if(level_position==4 && x>=button_about.getX() && x<=button_about.getX()+90 && y>=button_about.getY() && y<=button_about.getY()+32)
		{
			 midlet.stopGame();
			 midlet.info_about_score_menu_Screen(2);
 		 }
		
		
		 if(level_position==4)
		 {
			 // The exit box runs from 10 pixels before to 37 after the sprite position, and
			 // destroying then runs the end hand-off.
			 if(x>=button_exit.getX()-10 && x<=button_exit.getX()+37 && y>=button_exit.getY()-10 && y<=button_exit.getY()+37)
			 {
				 midlet.stopGame();
				 midlet.destroying();
	 		 }
		 }
		 
		 // Note the pairing: the region of sound_icon[0] sets sound on and writes "1" to record 1;
		 // sound_icon[1] sets it off.
		 if(level_position==4 && x>sound_icon[0].getX() && x<sound_icon[0].getX()+40 && y>sound_icon[0].getY()-10 && y<sound_icon[0].getY()+45)
	      {	
			midlet.setSoundOn(true);
			// Overwrites record 1, then rebuilds the menu so it draws the icon for the new
			// setting.
			data.saveData("sound", "1", 1);	
			midlet.stopGame();
			midlet.info_about_score_menu_Screen(4);
	      }
	  
	   if(level_position==4 && x>sound_icon[1].getX() && x<sound_icon[1].getX()+40 && y>sound_icon[1].getY()-10 && y<sound_icon[1].getY()+45)
	      {	
			midlet.setSoundOn(false);
			data.saveData("sound", "0", 1);	
			midlet.stopGame();
			midlet.info_about_score_menu_Screen(4);
			
	      }
      }
	 /**
	  * Paints in layers: the menu background for levels 1 to 4, then the info or about image or
	  * the score text, then the menu sprites (4) or the back button (1 to 3). Any other
	  * level_position paints nothing.
	  */
	 protected void paint(Graphics g) 
     {
		if(level_position==1 || level_position==2 || level_position==3 || level_position==4)
	    {
	    	g.drawImage(menu_img,0, 0,0);
	    }
	    if(level_position==1)
	    {
	    	g.drawImage(info_img,0,0, 0);
	    }
	     if(level_position==2)
	     {
	    	g.drawImage(about_img,0,0, 0);
	     }
		 if(level_position==3)
		 {
			// The score is reread on each repaint, so a score saved by Savescore appears without a
			// new screen.
			My_record  nameScore = data.loadData(data.First_Score_key);
		    int score=nameScore.Score;
		    
		    g.setColor(0x57,0x00,0x00);
			g.setFont(fontBold); 
			g.drawString(("High Score:"+score), this.getWidth()/2-50,this.getHeight()/2-50, 0);
		 }
		 if(level_position==4)
		 { 
			button_play.paint(g);
			button_score.paint(g);
			button_about.paint(g);
			button_info.paint(g);
			button_exit.paint(g);  
			
			
		   // The on/off flags follow midlet.soundOn before the icon is drawn.
           if(midlet.soundOn)
		   {
			   sound_on_shown=true;
			   sound_off_shown=false;
		   }
		   if(!midlet.soundOn)
		   {
			   sound_off_shown=true;
			   sound_on_shown=false;
		   }
		   // One icon is drawn: sound on shows sound_icon[1] at x 20, and sound off shows
		   // sound_icon[0] at x 190.
		   if(sound_on_shown)
		   {
			   sound_off_shown=false;
			   sound_icon[1].paint(g);                           
		   }
		   
           if(sound_off_shown)
		   {
			   sound_on_shown=false;
			   sound_icon[0].paint(g);
		   }
		 }
		 if(level_position==1 || level_position==2 || level_position==3)
		 {
	       	 for(int i=0;i<1;i++)
	         {
	    	   back_button[i].paint(g);
	          }
		 }
	}
}
