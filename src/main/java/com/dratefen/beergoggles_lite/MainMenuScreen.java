/*
 * Drives the title screen. Before calibration it offers only a calibrate button; after, it offers
 * a drunk-test button and a reset-data button. A press is classified on its first touched frame
 * and acted on when the touch ends. Calibrate opens a GameScreen in calibrating mode and drunk
 * test opens one in normal mode. Reset clears the save and rebuilds this menu in its uncalibrated
 * state. The cover-girl animation loops on top of the title image while the screen shows.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen implements Screen {
  
      public Vector3 touchPoint; 
      
      public   Rectangle rectangleCalibrate; //Calibrate button
      public   Rectangle rectangleDrunktest; //Drunk test button
      public   Rectangle rectangleResetdata; //Reset data button
      
      /**
       * The calibrate and drunk-test rectangles are identical, so this flag alone decides which
       * one a touch in that area hits.
       */
      public boolean hasDoneCalibration;
      
      public static int CALIBRATE= 1;
      public static int DRUNK_TEST= 2;
      public static int RESET_DATA= 3;
      
      public  int whatWasIPressing= -1;      
      public boolean isStillPressing= false;
      
      /**
       * Set before switching screens so a later release cannot start a second GameScreen. The
       * reset branch is not guarded by it.
       */
      public boolean hasStartedLoading=false;
      
      public float stateTime;
      
    float xDiff=0,yDiff=0;
   
    
	BeerGogglesLiteGdxGame beer_goggles;

	  
    public MainMenuScreen(BeerGogglesLiteGdxGame bgoggles, boolean calibration) {
    	
    	hasStartedLoading=false;

       // Resets the font scale, which other screens may have changed.
       Assets.displayFont.setScale(Assets.NORMAL_SCALE);
       
       beer_goggles = bgoggles;

        hasDoneCalibration=calibration;

        rectangleCalibrate= new Rectangle(100,44,300,75);
        rectangleDrunktest= new Rectangle(100,44,300,75);
        // Matches the reset-data texture drawn at (340,631).
        rectangleResetdata= new Rectangle(340,631,115,70);
        
        touchPoint = new Vector3();
       
    	// Refreshing the animation and zeroing stateTime restarts the cover-girl loop from its
    	// first frame.
    	beer_goggles.assets.covergirlAnimation.refresh();
        stateTime=0;

        beer_goggles.hasMovedBar=false;
        
    }

   
    public void update(float deltaTime) {

        if(beer_goggles.inputHandler.isTouched) 
        	 {
        	 
          // Latches on the first touched frame, so one hold is classified once.
          if(!isStillPressing){ 
            		isStillPressing=true;
            		
            	 // unproject rewrites touchPos in place into world units before the hit tests.
            	 beer_goggles.camera.unproject(beer_goggles.inputHandler.touchPos); //Convert screen coordinates to world coordinates
            	 	
            	 if (hasDoneCalibration){
                    if (OverlapTester.pointInRectangle(rectangleDrunktest, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)) {
                        
                   	  whatWasIPressing=DRUNK_TEST;
                   	  
                    } 
                    else if (OverlapTester.pointInRectangle(rectangleResetdata, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)) {
                        
                   	  whatWasIPressing=RESET_DATA;
                   	  
                    } 
                     else{ 
                   		  whatWasIPressing=-1;
                     }
            	  }else{
            		  if (OverlapTester.pointInRectangle(rectangleCalibrate, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)) {
            	       		 whatWasIPressing=CALIBRATE;                    
            	           } else{ 
            	         		  whatWasIPressing=-1;
            	           }  
            	  }
          
             }
        	 }
        else{ //Stop touching screen

          // Only the button where the press began matters; releasing anywhere fires it.
          if(isStillPressing
        		  ){ //Was pressing UI button
                  
        	  if(whatWasIPressing==CALIBRATE&&!hasStartedLoading){
          		  
          		beer_goggles.assets.buttonClickSound.play();            	 	
          		hasStartedLoading=true;
      
          		beer_goggles.setScreen(new GameScreen(beer_goggles,true));         
             	  
             }else if (whatWasIPressing==DRUNK_TEST&&!hasStartedLoading){
            	 
         	 	beer_goggles.assets.buttonClickSound.play();   
         	 	hasStartedLoading=true;
      
         	 	beer_goggles.setScreen(new GameScreen(beer_goggles,false));         		 
                
             }else if (whatWasIPressing==RESET_DATA){
            		
          	 	beer_goggles.assets.buttonClickSound.play();  
                beer_goggles.memoryHandler.clearSave();   
      
                // The new menu is built with false, so after a reset only the calibrate button is
                // offered.
                beer_goggles.setScreen(new MainMenuScreen(beer_goggles,false));         				 
                 
             }
             	
        	 }
          
          // Cleared on every release, including presses that hit no button.
          isStillPressing=false;

        }

    }

	public void draw(float deltaTime) {
      
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


        beer_goggles.camera.update();
        beer_goggles.batch.setProjectionMatrix(beer_goggles.camera.combined);
        // The opaque title image is drawn without blending. Blending is then turned on for the
        // buttons and animation layered above it.
        beer_goggles.batch.disableBlending(); //No alpha
        
        beer_goggles.batch.begin();
        beer_goggles.batch.draw(beer_goggles.assets.screenTitleTexture, 0, 0);  
        beer_goggles.batch.end();
        
        
        beer_goggles.batch.enableBlending();
        beer_goggles.batch.begin();
        
	        drawButtons(deltaTime);	       	
	        drawAnimation(deltaTime);
 	  	
        beer_goggles.batch.end();

    }
	
	public void drawButtons(float deltaTime) {	            

       if(hasDoneCalibration){
    	   // Both post-calibration buttons are drawn each frame; only the held one swaps to its
    	   // selected texture.
    	   if(isStillPressing&&whatWasIPressing==DRUNK_TEST){
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleDrunktestSelectedTexture, 100, 44);  
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleResetdataTexture, 340, 631);  
    	   }
    	   else if(isStillPressing&&whatWasIPressing==RESET_DATA){
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleDrunktestTexture, 100, 44);  
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleResetdataSelectedTexture, 340, 631);  
    	   }else{
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleDrunktestTexture, 100, 44);  
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleResetdataTexture, 340, 631);  
    	   }
    	   
       }else{
    	   if (isStillPressing&&whatWasIPressing==CALIBRATE){
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleCalibrateSelectedTexture, 100, 44);  
    	   }else{
    		   beer_goggles.batch.draw(beer_goggles.assets.buttonTitleCalibrateTexture, 100, 44); 
    	   }
       }
        
	}
	
	
	public void drawAnimation(float deltaTime) {	
		
		stateTime+=deltaTime;
		// The timer resets to 0 rather than subtracting the period, so 1.2 + 0.1 = 1.3 restarts at
		// 0 and the 0.05 excess is dropped.
		if(stateTime>1.25f) stateTime=0; //Loop the cover girl animation
		
		beer_goggles.batch.draw(beer_goggles.assets.covergirlAnimation.getKeyFrame(stateTime),   315, 155);
        
	}
    
	@Override
    public void render(float delta) {
		//Pausing freezes update, not draw
		if(!beer_goggles.isPaused)update(delta);

        draw(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
