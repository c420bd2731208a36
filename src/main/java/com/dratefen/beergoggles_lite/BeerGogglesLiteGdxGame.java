package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Game forwards render and lifecycle calls to the current screen.
 */
public class BeerGogglesLiteGdxGame extends Game implements ApplicationListener {

	/**********************************/
	/* The main components of the game */
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public Assets assets;
	public InputHandler inputHandler;
	public MemoryHandler memoryHandler;
	public GirlHandler girlHandler;
	/**********************************/
	
	/**************************************************/
	/* Preferences we might want to have active at all times */
	public boolean hasDoneCalibration; //has the user done a calibration test
	public boolean isPaused = false; //whether the game is paused
	/**************************************************/
	
	/*******************************************/
	/* The constants and values we need to track for the thermometer and it's input */
	public static int MAX_RATING_Y = 623; //the max distance (y) the counter bar can move up on the screen
	public static int MIN_RATING_Y = 70; //the min distance (y) the counter bar can move down on the screen
	
	public boolean isPressingFinger = false; //If they are pressing the screen or not
	public float fingerY = 300; //where I am dragging the thermometer
	public float fingerRating = -1; //what I currently drop the thermometer at
	public boolean hasMovedBar = false; //only starts tracking distance from the person once bar is moved
	/*******************************************/
	
	@Override
	public void create() {		
		camera = new OrthographicCamera(); //Set up the camera
		// Fixed 480x800 coordinate space with y pointing up, whatever the device size. Every
		// rectangle and draw position in the screens uses it.
		camera.setToOrtho(false, 480,800); //This sets the "world" to 480 wide and 800 high
		
		batch = new SpriteBatch(); //The sprite drawer
		
		// Loaded before the handlers and the first screen are created, since screens draw from
		// these assets.
		assets = new Assets(); //All the game assets (textures, sounds, etc)
		assets.load(); //Load them all in

		inputHandler = new InputHandler(this); //Input handling items
		memoryHandler = new MemoryHandler(this); //Memory reading/writting items
		girlHandler = new GirlHandler(this); //Girl reading and updating items
				
		/*************************/
		/* Load all saved data */
		hasDoneCalibration = memoryHandler.readSave();
		
		/*************************/
		
		/* Set the first screen we are on */
		setScreen(new MainMenuScreen(this,hasDoneCalibration));
	}

	@Override
	public void dispose() {
		// Game.dispose only hides the current screen, so it is disposed explicitly. Assets go last
		// because the screen refers to them.
		super.dispose();
		getScreen().dispose();
				
		assets.dispose();
	}

	@Override
	public void render() {
		//This updates the list of tapped or move touches
		inputHandler.checkInput();
		
		super.render();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}



}
