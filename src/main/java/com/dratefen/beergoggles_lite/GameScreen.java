/*
 * Runs one rating round: each frame it moves the thermometer bar by the leftover fling velocity,
 * tracks which control a press started on, and acts when the press ends. A release that began on
 * the arrow records the bar position with the girl handler and loads the next girl, or switches to
 * AfterTestScreen when none are left. The bar position fingerY, its rating, and the hasMovedBar
 * and isPressingFinger flags live on the shared game object, where InputHandler's gesture
 * callbacks also change them. Drawing is done in two batch passes: thermometer and background
 * first, then the girl, buttons, caption text and rating bubble on top.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameScreen implements Screen {
  
      public Vector3 touchPoint; 
      
      public   Rectangle rectangleArrow; //Send Rating
      public   Rectangle rectangleFinger; //Thermometer
      
      public boolean isCalibrating;
      
      /**
       * Values stored in whatWasIPressing; -1 means the press began on neither control.
       */
      public static int ARROW= 1;
      public static int FINGER= 2; 
      
      public  int whatWasIPressing= -1;      
      public boolean isStillPressing= false;
      
      public String[] textBubbleRatings=new String[]{"Yuck!","Nope.","Nah.","Eh...","Cute","Pretty","Hot","Babe!","Dang Gurl!","10/10!!"};
     
      
    BeerGogglesLiteGdxGame beer_goggles;
    
    public GameScreen(BeerGogglesLiteGdxGame bgoggles, boolean calibrating) {

        Gdx.app.log("GameScreen()", "GameScreen() "+calibrating);
       
    	   beer_goggles = bgoggles;
    	   
    	   isCalibrating=calibrating;

        // Matches the arrow texture drawn at (247,11); the finger strip covers x 370 to 510 and y
        // 0 to 625 in world units.
        rectangleArrow = new Rectangle(247,11,100,75);    
        rectangleFinger = new Rectangle(370,0,140,625);  
        
        touchPoint = new Vector3();
        
        beer_goggles.girlHandler.reset(isCalibrating);        
        // The first girl is fetched with -1 where later calls pass the bar position fingerY.
        beer_goggles.girlHandler.getNextGirl(-1,isCalibrating);
              
        beer_goggles.hasMovedBar=false;
        
    }

   
    public void update(float deltaTime) {

	   	 // touchVelocity is set by fling and shrinks in checkInput. Screen y grows downward, so
	   	 // subtracting it moves the bar the way the finger moved. For example, a velocity of 400
	   	 // over a 0.016 s frame lowers fingerY by 6.4.
	   	 beer_goggles.fingerY-=    (beer_goggles.inputHandler.touchVelocity.y*deltaTime);
	   	
	   	 // Clamping keeps leftover fling motion from pushing the bar outside the thermometer
	   	 // range.
	   	 if(beer_goggles.fingerY<BeerGogglesLiteGdxGame.MIN_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MIN_RATING_Y;
	   	 if(beer_goggles.fingerY>BeerGogglesLiteGdxGame.MAX_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MAX_RATING_Y;
        
        // isTouched stays true on every frame the screen is held, so isStillPressing latches
        // onto the first frame of a press.
        if(beer_goggles.inputHandler.isTouched) //Touching Screen
        	 {
        	 
          // Only the first touched frame classifies the press. Later frames of the same hold keep
          // the original target, so dragging off a control does not change it.
          if(!isStillPressing){  //Starting to Hold Button
            		isStillPressing=true;
            		
            	   // unproject rewrites touchPos in place, turning screen pixels into camera world
            	   // units before the hit tests.
            	   beer_goggles.camera.unproject(beer_goggles.inputHandler.touchPos); //Convert screen coordinates to world coordinates
            	   
               if (OverlapTester.pointInRectangle(rectangleArrow, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)) {
              		 
               			whatWasIPressing=ARROW;
               			
               } else if (OverlapTester.pointInRectangle(rectangleFinger, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)) {
             		 
            		  	whatWasIPressing=FINGER;  
            		  	// This flag is what lets InputHandler's pan and fling move the bar. It
            		  	// stays set until release.
            		  	beer_goggles.isPressingFinger=true;
            	
              } else{ 
            		  whatWasIPressing=-1;
              }
          
             }
          
        	 }
        else{ //Stop touching screen

          // Only where the press began is checked, so releasing anywhere after starting on the
          // arrow submits the rating.
          if(isStillPressing&&whatWasIPressing==ARROW  ) //Was pressing UI button
         	 {
        	  
        	 	 beer_goggles.assets.buttonClickSound.play();            	 	
        	 	 // Clearing this hides the rating bubble for the next girl until the thermometer
        	 	 // is touched again.
        	 	 beer_goggles.hasMovedBar=false;
        	 	             
   		 if(! beer_goggles.girlHandler.getNextGirl(beer_goggles.fingerY,isCalibrating)){ //have run out of girls        	 
   			 beer_goggles.setScreen(new AfterTestScreen(beer_goggles,isCalibrating)); //go to afterscreen
        	 	 }           
        	
         	 }
          
          isStillPressing=false;
          // Clearing on every release stops pan and fling from moving the bar between presses.
          beer_goggles.isPressingFinger=false;

        }

    }

	public void draw(float deltaTime) {
      
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


        beer_goggles.camera.update();
        beer_goggles.batch.setProjectionMatrix(beer_goggles.camera.combined);
        
        beer_goggles.batch.enableBlending(); //Use alpha
        
        beer_goggles.batch.begin();
        
        // The fill's y follows fingerY one for one, so raising the bar by 10 raises the fill
        // texture by 10.
        beer_goggles.batch.draw(beer_goggles.assets.thermometerFillingTexture,385, -1019+beer_goggles.fingerY+BeerGogglesLiteGdxGame.MIN_RATING_Y);  
        
 	  	// The screen texture is drawn after the fill, so it is layered over it.
 	  	beer_goggles.batch.draw(beer_goggles.assets.screenGameTexture, 0, 0);  
 	  	
        beer_goggles.batch.end();
        beer_goggles.batch.enableBlending(); //Use alpha
        beer_goggles.batch.begin();
        
        	// Draw order sets layering: the girl first, then the panels and arrow, the caption
        	// text, and the bubble last on top.
        	drawGirls(deltaTime);
         
	        drawButtons(deltaTime);

	       	drawOverlay(deltaTime);
	       	
	       	drawBubble(deltaTime);
 	  	
        beer_goggles.batch.end();

    }
    
    							//Various Text Bubbles for each rating
    public void drawBubble(float deltaTime) {	    	
    	// The bubble needs both a bar touch on this girl and a rating other than -1.
    	if(beer_goggles.hasMovedBar){ //Only draw bubble if you have moved the bar

	    	if ( beer_goggles.fingerRating==-1){ //no rating yet
	    	}else{
	    		
	    		float theRating= beer_goggles.fingerRating;
	    		// Higher ratings pick lower bubble indices. For example, 8.5 picks index 0, 7.5
	    		// picks index 1, and anything at or below 1.0 picks index 8. Each bubble sits 30
	    		// units above the bar.
	    		if(theRating>8.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[0],180,beer_goggles.fingerY+30);
	    		 else if(theRating>7.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[1],180,beer_goggles.fingerY+30);
	    		 else if(theRating>6.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[2],180,beer_goggles.fingerY+30);
	    		 else if(theRating>5.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[3],180,beer_goggles.fingerY+30);
	    		 else if(theRating>4.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[4],180,beer_goggles.fingerY+30);
	    		 else if(theRating>3.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[5],180,beer_goggles.fingerY+30);
	    		 else if(theRating>2.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[6],180,beer_goggles.fingerY+30);
	    		 else if(theRating>1.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[7],180,beer_goggles.fingerY+30);
	    		 else if(theRating<=1.0) beer_goggles.batch.draw(beer_goggles.assets.bubbleTextures[8],180,beer_goggles.fingerY+30);   
	    	
	    	}
    	
    	}
    }
    
   
	public void drawOverlay(float deltaTime) {	            
		
		Assets.displayFont.setColor(1,1,1,1);
		// drawOverlay runs after drawButtons, so this white text lands on top of the top panel
		// drawn at y 708.
		Assets.displayFont.draw(beer_goggles.batch,beer_goggles.girlHandler.getGirlString() , 150, 770);
		
	}	            


	public void drawGirls(float deltaTime) {	            
		
		beer_goggles.girlHandler.drawGirl();
		
	}	
	
	public void drawButtons(float deltaTime) {	            

        	 beer_goggles.batch.draw(beer_goggles.assets.buttonBoxTexture, 213, 0);    
        	 beer_goggles.batch.draw(beer_goggles.assets.sidePanelTexture, 382, 0);    
        	 beer_goggles.batch.draw(beer_goggles.assets.topPanelTexture, 0, 708);    
        	
        	 // The arrow shows its selected texture only while a press that began on it is still
        	 // held.
        	 if(isStillPressing&&whatWasIPressing==ARROW){
        		beer_goggles.batch.draw(beer_goggles.assets.buttonArrowSelectedTexture, 247, 11);  
        	 }else{
        		beer_goggles.batch.draw(beer_goggles.assets.buttonArrowTexture, 247, 11);   
        	 }
        	
	}
	
	 public void getTextBubbleText(){	            		 
		 
		 for(int i=1;i<10;i++){
			 if(beer_goggles.fingerY<=BeerGogglesLiteGdxGame.MIN_RATING_Y+(i*56)){
				 
			 
			 }
		 }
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
