/*
 * Gathers device input for the game. checkInput polls the accelerometer, compass and touch state,
 * toggles pause from the menu key, and decays the fling velocity each call. The gesture callbacks
 * write straight into the shared game object: touchDown jumps the thermometer bar to a touch on
 * its strip, pan drags it, and fling sets a velocity that GameScreen applies each frame. Each bar
 * change is clamped to the rating range, and a new fingerRating is computed through the girl
 * handler.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class InputHandler implements GestureDetector.GestureListener {
  public float azimuth;
  public float pitch;
  public float roll;
  public float accelX;
  public float accelY;
  public float accelZ;

  public float accelXPrevious = 0;
  public float accelYPrevious = 0;
  public float accelZPrevious = 0;
  public boolean isTouched;
  public Vector3 touchPos;
  public boolean multiTouch;
  public boolean accelAvailable;
  public boolean hardwareKeyboard;
  public boolean compassAvailable;
  public GestureDetector gestureDetector;
  public boolean isPressingPause = false;
  public int pauseTimer = 10;

  public Vector3 touchVelocity; //X, Y, and Z vel
  /**
   * Applied once per checkInput call, so a velocity of 100 becomes 85, then 72.25, and so on.
   */
  public static float SLOW_DOWN_FACTOR = 0.85f; //how quickly it slows down

  
  public Input.Orientation nativeOrientation;
  public int currentOrientation;
  public BeerGogglesLiteGdxGame beer_goggles;

  public InputHandler(BeerGogglesLiteGdxGame bgoggles) {
    super();
    this.azimuth = 0;
    this.pitch = 0;
    this.roll = 0;

    this.accelX = 0;
    this.accelY = 0;
    this.accelZ = 0;
    this.accelXPrevious = 0;
    this.accelYPrevious = 0;
    this.accelZPrevious = 0;

    this.touchPos = new Vector3();
    this.touchVelocity = new Vector3(0, 0, 0); 
    
    beer_goggles = bgoggles;

    gestureDetector = new GestureDetector(this);
    // A hold of only 0.02 s counts as a long press, and a touch may drift 50 pixels before it
    // stops counting as a tap.
    gestureDetector.setLongPressSeconds(0.02f);
    gestureDetector.setTapSquareSize(50);

    // Gestures arrive only through this detector. The polled state read by Gdx.input.isTouched in
    // checkInput works apart from it.
    Gdx.input.setInputProcessor(gestureDetector);

    hardwareKeyboard = Gdx.input.isPeripheralAvailable(Input.Peripheral.HardwareKeyboard);
    multiTouch = Gdx.input.isPeripheralAvailable(Input.Peripheral.MultitouchScreen);
    accelAvailable = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
    compassAvailable = Gdx.input.isPeripheralAvailable(Input.Peripheral.Compass);
    
    nativeOrientation= Gdx.input.getNativeOrientation();
  }

  public void checkInput() {

    if (accelAvailable) {
      // The previous values are saved before the new read, so each pair holds the last two
      // samples.
      accelXPrevious = accelX;
      accelYPrevious = accelY;
      accelZPrevious = accelZ;
      
      accelX = Gdx.input.getAccelerometerX();
      accelY = Gdx.input.getAccelerometerY();
      accelZ = Gdx.input.getAccelerometerZ();

    } if (compassAvailable) {
      // This is a separate if, so the compass is read whether or not an accelerometer exists.
      azimuth = Gdx.input.getAzimuth();
      pitch = Gdx.input.getPitch();
      roll = Gdx.input.getRoll();
    }

    if (Gdx.input.isTouched()) {
      isTouched = true;
      // touchPos holds raw screen pixels here, with y down. The screens unproject it themselves.
      touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);

    } else {

      isTouched = false;
    }

    // isPressingPause clears once pauseTimer reaches 0, even if the key is still held. A held menu
    // key therefore toggles pause again about every 11 calls.
    if (Gdx.input.isKeyPressed(Input.Keys.MENU) && !isPressingPause) {
      isPressingPause = true;
      pauseTimer = 10;
      beer_goggles.isPaused = !beer_goggles.isPaused; //each press pauses or resumes
    } else {
      if (pauseTimer <= 0) {
        isPressingPause = false;
      }
    }

    if (pauseTimer > 0) pauseTimer--;
    
    
    // The velocity decays toward zero from either side. Starting at 2, it goes 1.7, 1.445, 1.228,
    // 1.044, 0.887, then snaps to 0.
    if(touchVelocity.y>0){ 
    	 touchVelocity.y*=SLOW_DOWN_FACTOR ; //Slow down
    	 if( touchVelocity.y<1){// Cut off when close enough to 0 so never goes negative
    		 touchVelocity.y=0;
    	 }
    }
    if(touchVelocity.y<0){ 
   	 touchVelocity.y*=SLOW_DOWN_FACTOR ; //Slow down
   	 if( touchVelocity.y>-1){// Cut off when close enough to 0 so never goes positive
   		 touchVelocity.y=0;
   	 }
   }

  }

  //Gets called when user touches the screen
  public boolean touchDown(float x, float y, int pointer, int button) {

    touchPos.x = x;
    touchPos.y = y;

    // The same touchPos object is converted in place, so it holds world coordinates until the next
    // checkInput overwrites it.
    beer_goggles.camera.unproject(touchPos); //Convert screen coordinates to world coordinates

    
    //Touched on the thermometer side of the screen
    if (touchPos.x >  369&&touchPos.y <   BeerGogglesLiteGdxGame.MAX_RATING_Y+5) {
    	
    	// The strip is x > 369 and below MAX_RATING_Y + 5, so a touch up to 5 units above the top
    	// still clamps to the maximum.
    	beer_goggles.fingerY= touchPos.y;  //Move thermometer to that position
    	
    	if(beer_goggles.fingerY<BeerGogglesLiteGdxGame.MIN_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MIN_RATING_Y;
    	if(beer_goggles.fingerY>BeerGogglesLiteGdxGame.MAX_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MAX_RATING_Y;
        
    	// Only a touchDown on the strip sets hasMovedBar; pan changes the bar without setting it.
    	beer_goggles.hasMovedBar=true;
    	
    	beer_goggles.fingerRating=beer_goggles.girlHandler.convertToRating(beer_goggles.fingerY);
        
    }    
    return false;
  }

	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	public boolean longPress(float x, float y) {
		return false;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		if (beer_goggles.isPressingFinger) {
			
			// A quarter of the fling speed is kept. GameScreen.update then subtracts velocity
			// times frame time, so the bar coasts after the finger lifts.
			touchVelocity.y=0.25f*velocityY; //Make velocity of motion of scroll same sign but diminished

		}
		return false;
	}

  public boolean pan(float x, float y, float deltaX, float deltaY) {
    if (beer_goggles.isPressingFinger) {
    	
    	 // deltaY is in screen pixels, with down positive. Dragging 8 pixels down lowers fingerY
    	 // by 10.
    	 beer_goggles.fingerY-= 1.25*deltaY;     
    	
         if(beer_goggles.fingerY<BeerGogglesLiteGdxGame.MIN_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MIN_RATING_Y;
         else if(beer_goggles.fingerY>BeerGogglesLiteGdxGame.MAX_RATING_Y) beer_goggles.fingerY=BeerGogglesLiteGdxGame.MAX_RATING_Y;
    	
         beer_goggles.fingerRating=beer_goggles.girlHandler.convertToRating(beer_goggles.fingerY);
    	
    }
    return false;
  }
	
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	public boolean panStop(float x, float y,  int pointer, int button) {
		return false;
	}

	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

}
