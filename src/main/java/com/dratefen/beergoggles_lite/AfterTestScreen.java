package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Results screen shown after either test. The constructor runs the calculation once, so a new
 * instance must be created for each result. It also sets the shared display font scale, which
 * later screens inherit.
 */
public class AfterTestScreen implements Screen {
	/* A screen to show after a calibration test or a drunk test.  Show the results
	 * and give them the option to return to the main menu. */
	
	/***********************************/
	/* The Beer Goggles lite GDX Game */
	BeerGogglesLiteGdxGame beer_goggles;
	/***********************************/

	/**************************/
	/** What screen is this? **/
	public boolean isCalibrating; //whether we are going through calibration results
	/**************************/
	
	/*****************/
	/* Main controls */
	public static int RETURN = 1; //return to the start menu
	/**
	 * -1 means the touch began outside every button; RETURN is the only other value.
	 */
	public int whatWasIPressing = -1; //which button was being pressed?
	public boolean isStillPressing = false; //where they still pressing the button?
	/*****************/
	
	/*****************/
	/* Button places */
	public Rectangle rectangleReturn; //the area for the return button
	/*****************/
	
	/* Where the touch happened */
	public Vector3 touchPoint;

	/* Constructor */
	public AfterTestScreen(BeerGogglesLiteGdxGame bgoggles, boolean calibration) {
		//set the correct display font size
		if (calibration) Assets.displayFont.setScale(Assets.TINY_SCALE);
		else Assets.displayFont.setScale(Assets.NORMAL_SCALE);
		
		//set the game object and calibration state
		this.beer_goggles = bgoggles;
		// Set before the calculation below, which branches on this field.
		this.isCalibrating = calibration;
		
		//calculate the preferences from calibration, or the drunkeness from the drunk test
		if (isCalibrating) beer_goggles.girlHandler.calculatePreferences();
		else beer_goggles.girlHandler.calculateDrunkeness();
		
		//Set the position of the rectangle for the return button
		rectangleReturn = new Rectangle(90,20,300,75);

		//create the touch point field
		touchPoint = new Vector3();
		
	}

	/**
	 * A button fires on release, but only if the touch began inside it. The lift point is not
	 * tested, so sliding off the button still returns to the menu.
	 */
	public void update(float deltaTime) {
		if (beer_goggles.inputHandler.isTouched) { //If they are touching the screen
			if (!isStillPressing) {
				isStillPressing = true; //Set the status to still pressing
				// The hit test runs only on the first frame of a touch. unproject overwrites
				// touchPos with 480x800 camera coordinates, the space rectangleReturn uses.
				beer_goggles.camera.unproject(beer_goggles.inputHandler.touchPos); //get the point they pushed on in game world coordinates
				if (OverlapTester.pointInRectangle(rectangleReturn, beer_goggles.inputHandler.touchPos.x, beer_goggles.inputHandler.touchPos.y)){ //If they are touching the return button
					whatWasIPressing = RETURN;
				}else{
					whatWasIPressing = -1;
				}
			}
		} else { //if they released a button, record the action based on which button activated it
			if ((isStillPressing) && (whatWasIPressing == RETURN)){
				beer_goggles.assets.buttonClickSound.play();
				// The save is read again so the menu gets the current calibration flag.
				beer_goggles.setScreen(new MainMenuScreen(beer_goggles, beer_goggles.memoryHandler.readSave())); //continue back to main menu
			
			}
			
			// Cleared after the check, so one release triggers the action at most once.
			isStillPressing = false;
		}	
	}
	
	public void draw(float deltaTime) {
		// Two batch passes: an opaque background with blending off, then GUI and text with
		// blending on. GUI drawn in the first pass would lose its transparency.
		Gdx.gl.glClearColor(0, 0, 0, 1); //black color
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		/* Display the background texture */
		beer_goggles.camera.update();
		beer_goggles.batch.setProjectionMatrix(beer_goggles.camera.combined);
		beer_goggles.batch.disableBlending(); //disable the transparency to draw the background
		beer_goggles.batch.begin();
			if (isCalibrating){ //If we are doing calibration results
				beer_goggles.batch.draw(beer_goggles.assets.screenCalibrationTexture, 0, 0); //Display the background calibration screen
			}else{ //If we are doing drink results
				showDrunkTestBackground(); //Display the background according to the drunk test
			}
		beer_goggles.batch.end();

		/* Display the GUI objects on top.
		 * To do this, we have to change the rendering mode back to the default mode */
		beer_goggles.batch.enableBlending();
		beer_goggles.batch.begin();		
			if (isCalibrating){ //If we are doing calibration results
				showCalibrationResults(); //Display appropriate calibration results
			}else{ //If we are doing drink results
				showDrunkResults(); //Display appropriate drink results
			}
		beer_goggles.batch.end();		

	}
	
	public void showDrunkTestBackground() {
		beer_goggles.batch.draw(beer_goggles.assets.testResultsBottom, 0, 0); //draw the bottom part of the drunk test results
        // The cast truncates toward zero, e.g. 3.75 becomes 37, which lands in the Drunk band.
        // Values between -0.1 and 0 become 0 and show Tipsy, so only totalDifference at or below
        // -0.1 reaches the first branch.
        int drunkScore = (int) (beer_goggles.girlHandler.totalDifference*10); //get the overall score from the total difference
        //What to draw?
        if (drunkScore < 0) { //The difference is less than 0
        	// Every header is drawn at y 274, above the bottom part drawn at y 0.
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsStoneColdSoberTexture, 0, 274);
        }else if (drunkScore < 20) { //The difference is between 0 and 2
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsTipsyTexture, 0, 274);
        }else if (drunkScore < 40) { //The difference is between 2 and 4
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsDrunkTexture, 0, 274);
        }else if (drunkScore < 80) { //The difference is between 4 and 8
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsTankedTexture, 0, 274);
        }else if (drunkScore < 100) { //The difference is between 8 and 10
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsHammeredTexture, 0, 274);
        }else if (drunkScore < 120) { //The difference is between 10 and 12
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsSmashedTexture, 0, 274);
        }else { //The difference is 12 or more
        	beer_goggles.batch.draw(beer_goggles.assets.screenTestResultsWastedTexture, 0, 274);
        }
	}
	
	public void showCalibrationResults() {
		beer_goggles.girlHandler.drawPreferences(); //draw the preferences determined by their testing
		if (isStillPressing && (whatWasIPressing == RETURN)){ //If they are still touching this button
			// Drawn at rectangleReturn's origin (90,20); keep the two in step.
			beer_goggles.batch.draw(beer_goggles.assets.buttonAftertestReturnSelectedTexture, 90, 20);
		}else{ //If no button is pressed
			beer_goggles.batch.draw(beer_goggles.assets.buttonAftertestReturnTexture, 90, 20);
		}
	}
	
	public void showDrunkResults() {
		beer_goggles.girlHandler.drawDrunkenessResults(); //draw the drunk results from their testing
		if (isStillPressing && (whatWasIPressing == RETURN)){ //If they are still touching this button
			beer_goggles.batch.draw(beer_goggles.assets.buttonAftertestReturnSelectedTexture, 90, 20);
		}else{ //If no button is pressed
			beer_goggles.batch.draw(beer_goggles.assets.buttonAftertestReturnTexture, 90, 20);
		}	
	}
	
	@Override
	public void render(float delta) {
		// While paused, input is ignored but the screen is still drawn.
		if (!beer_goggles.isPaused) update(delta); //update everything if we are not paused
		draw(delta); //draw the screen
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
