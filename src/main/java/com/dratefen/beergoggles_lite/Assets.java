/*
 * Loads and releases every texture, sound, music track and the shared font the game draws with,
 * and keeps them as public fields that screens read directly. load must run before any field is
 * read, since each field stays null until then, and dispose releases the same set afterwards. The
 * font is static, so its scale is shared by every screen. Girl images are held only as path
 * strings plus an empty slot array, and the background music starts playing at the end of load.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Assets {
	/**********************************************/
	/** Fonts **/
	public static BitmapFont displayFont; //The main display font
	
	/**
	 * Static and not final, so any code can change these and every later setScale call that reads
	 * them sees the change; the after-test screen uses TINY_SCALE for calibration results and
	 * NORMAL_SCALE otherwise.
	 */
	public static float NORMAL_SCALE = 3f; //Font scale on normal screens
	public static float TINY_SCALE = 2f; //Font scale on calibration (lots of text)
	/**********************************************/
	
	/***********************************/
	/* The covergirl animation objects */
	public AnimationFrame covergirlAnimation; //The current covergirl animation object we are using
	/***********************************/
	
	/*******************************/
	/* Backgrounds and transitions */
	public Texture screenTitleTexture;
	public Texture screenGameTexture;
	public Texture screenCalibrationTexture;
	/*******************************/
	
	/********************/
	/* Drunk test screens*/
	public Texture screenTestResultsDrunkTexture;
	public Texture screenTestResultsHammeredTexture;
	public Texture screenTestResultsSmashedTexture;
	public Texture screenTestResultsStoneColdSoberTexture;
	public Texture screenTestResultsTankedTexture;
	public Texture screenTestResultsTipsyTexture;
	public Texture screenTestResultsWastedTexture;
	public Texture testResultsBottom;
	/********************/
	
	/*************/
	/* GUI items */
	public Texture calibrationBarTexture;
	public Texture sidePanelTexture;
	public Texture topPanelTexture;
	/*************/
	
	/**********/
	/* Button selectable spots */
	public Texture buttonTitleCalibrateTexture;
	public Texture buttonTitleCalibrateSelectedTexture;
	public Texture buttonTitleDrunktestTexture;
	public Texture buttonTitleDrunktestSelectedTexture;
	public Texture buttonTitleResetdataTexture;
	public Texture buttonTitleResetdataSelectedTexture;
	public Texture buttonArrowTexture;
	public Texture buttonArrowSelectedTexture;
	public Texture buttonAftertestReturnTexture;
	public Texture buttonAftertestReturnSelectedTexture;
	/**********/
	
	/**********/
	/* Buttons */
	public Texture buttonBoxTexture;
	/**********/
	
	/**************************************/
	/* Covergirl designs and accessories */
	public Texture covergirlLeftTexture; //The leaning left animation frame
	public Texture covergirlRightTexture; //The leaning right animation frame
	public Texture covergirlMiddleTexture; //The leaning middle animation frame
	
	public Texture thermometerFillingTexture; //the amount filled in for the thermometer
	/**************************************/
	
	/***********************************/
	/* Girl animations and accessories */
	public String[] girlTextureStrings; //for loading girl textures
	
	public Texture[] girlTextures; //All the possible girl textures
	/***********************************/
	
	/**************/
	/* Text bubbles */
	public Texture[] bubbleTextures; //All the text bubbles we have
	/**************/
	
	/*********/
	/* Sound */
	public Music bgMusic; //background music
	
	public Sound buttonClickSound; //Button Click
	/*********/
	
	/* Constructor */
	public Assets() {
		
	}
	
	public void load() {
		/* Primary font */
		displayFont = new BitmapFont();
		// Scale and a white, fully opaque color are only defaults here; screen constructors such
		// as the after-test screen call setScale again on this same shared font.
		displayFont.setScale(NORMAL_SCALE);
		displayFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		/********************************/
		/* Load the animation textures */
		covergirlMiddleTexture = new Texture(Gdx.files.internal("art/animations/pose_middle.png"));
		covergirlLeftTexture = new Texture(Gdx.files.internal("art/animations/pose_left.png"));
		covergirlRightTexture = new Texture(Gdx.files.internal("art/animations/pose_right.png"));
				
		TextureFrame covergirlMiddleRegion = new TextureFrame(covergirlMiddleTexture, 0,0,256,512);
		TextureFrame covergirlRightRegion = new TextureFrame(covergirlRightTexture, 0,0,256,512);
		// Each region covers the 256 by 512 area at the top-left of its texture. The middle region
		// is passed twice to the animation built next, giving the order middle, right, middle,
		// left. With a 1.25 second total and shares .15, .35, .15, .35, the frames last 0.1875,
		// 0.4375, 0.1875 and 0.4375 seconds, which sum to exactly 1.25. A runTime of 0.5 is past
		// the first end (0.1875) and before the second (0.625), so findFrameNumber picks frame 1,
		// the right pose.
		TextureFrame covergirlLeftRegion = new TextureFrame(covergirlLeftTexture, 0,0,256,512);
		
		/* Make the animation item */
		covergirlAnimation = new AnimationFrame(1.25f, new float[]{.15f,.35f,.15f,.35f}, covergirlMiddleRegion, covergirlRightRegion, covergirlMiddleRegion, covergirlLeftRegion);
		/*********/
		
		/*********/
		/* Music */
		bgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/cage_disco_matchV5.mp3"));
		// Looping means the track never ends on its own; it plays from the end of load until
		// dispose stops it.
		bgMusic.setLooping(true); //loop it forever
		/*********/
		
		/*********/
		/* Sound */
		buttonClickSound = Gdx.audio.newSound(Gdx.files.internal("sound/button-11v2.mp3"));
		/*********/
				
		/**************************************/
		/* Load the title screen texture */
		screenTitleTexture = new Texture(Gdx.files.internal("art/backgrounds/titleScreenLite.jpg"));
		/**************************************/
		
		/**************************************/
		/* Load the various game screen textures */
		screenGameTexture = new Texture(Gdx.files.internal("art/backgrounds/game_screenV3.png"));
		screenCalibrationTexture = new Texture(Gdx.files.internal("art/backgrounds/calibration_screenV2.jpg"));

		/****************************************/
		/* Drunk test screens */
		screenTestResultsDrunkTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_drunk_screenV3.jpg"));
		screenTestResultsHammeredTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_hammered_screenV3.jpg"));
		screenTestResultsSmashedTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_smashed_screenV3.jpg"));
		// One of these seven backgrounds is chosen per score band by the after-test screen and
		// drawn at y 274.
		screenTestResultsStoneColdSoberTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_stonecoldsober_screenV3.jpg"));
		screenTestResultsTankedTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_tanked_screenV3.jpg"));
		screenTestResultsTipsyTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_tipsy_screenV3.jpg"));
		screenTestResultsWastedTexture = new Texture(Gdx.files.internal("art/backgrounds/testresults_wasted_screenV3.jpg"));
		// Drawn at the origin beneath whichever result texture the after-test screen picks.
		testResultsBottom = new Texture(Gdx.files.internal("art/backgrounds/testresults_bottomV2.jpg"));
		/****************************************/
		
		/*********************/
		/* Load the GUI items */
		buttonTitleCalibrateTexture = new Texture(Gdx.files.internal("art/gui/button_title_calibrateV4.png"));
		buttonTitleCalibrateSelectedTexture = new Texture(Gdx.files.internal("art/gui/button_title_calibrate_selectedV4.png"));
		buttonTitleDrunktestTexture = new Texture(Gdx.files.internal("art/gui/button_title_drunktestV4.png"));
		buttonTitleDrunktestSelectedTexture = new Texture(Gdx.files.internal("art/gui/button_title_drunktest_selectedV4.png"));
		buttonTitleResetdataTexture = new Texture(Gdx.files.internal("art/gui/button_title_resetdataV4.png"));
		buttonTitleResetdataSelectedTexture = new Texture(Gdx.files.internal("art/gui/button_title_resetdata_selectedV4.png"));
		buttonArrowTexture = new Texture(Gdx.files.internal("art/gui/button_arrowV4.png"));
		buttonArrowSelectedTexture = new Texture(Gdx.files.internal("art/gui/button_arrow_selectedV4.png"));
		buttonAftertestReturnTexture = new Texture(Gdx.files.internal("art/gui/button_aftertest_returnV4.png"));
		// The after-test screen draws the selected texture while the return button is held and the
		// plain one otherwise, both at 90, 20.
		buttonAftertestReturnSelectedTexture = new Texture(Gdx.files.internal("art/gui/button_aftertest_return_selectedV4.png"));
		
		thermometerFillingTexture = new Texture(Gdx.files.internal("art/gui/thermometer_fillingV2.jpg"));
		sidePanelTexture = new Texture(Gdx.files.internal("art/gui/side_panelV4.png"));
		topPanelTexture = new Texture(Gdx.files.internal("art/gui/top_panelV3.jpg"));
		calibrationBarTexture = new Texture(Gdx.files.internal("art/gui/calibration_barV4.png"));
		
		buttonBoxTexture = new Texture(Gdx.files.internal("art/gui/buttonBox.png"));
		/*********************/

		/**************************************/
		/* Build the paths of all the girl textures */
		girlTextures = new Texture[50];
		// girlTextureStrings and girlTextures are parallel arrays: slot n holds the path and, once
		// some code loads it, the texture for the same image.
		girlTextureStrings = new String[50];
		int counter = 0;
		for (int i = 0; i < 10; i++){
			// The loops number girls 1 to 10 and poses 1 to 5, so the slot is (girl-1)*5 +
			// (pose-1); for example girl3_2.png lands in slot 11, and the 10 by 5 loops fill all
			// 50 slots exactly once.
			for (int j = 0; j < 5; j++){
				StringBuilder sB = new StringBuilder();
				sB.append("art/girls/girl").append(i+1).append("_").append(j+1).append(".png");
				girlTextureStrings[counter] = sB.toString();
				girlTextures[counter] = null;  //no texture is loaded yet, only the path is stored
				counter += 1;
			}
		
		}
						
		/* Load the various text bubble textures */
		bubbleTextures = new Texture[9];
		// Bubble indices are fixed by this order, 0 to 8, so code that picks a bubble by number
		// depends on it; dispose walks the whole array, so each slot must hold a loaded texture.
		bubbleTextures[0] = new Texture(Gdx.files.internal("art/textbubbles/bubble_10V2.png"));
		bubbleTextures[1] = new Texture(Gdx.files.internal("art/textbubbles/bubble_babeV2.png"));
		bubbleTextures[2] = new Texture(Gdx.files.internal("art/textbubbles/bubble_hotV2.png"));
		bubbleTextures[3] = new Texture(Gdx.files.internal("art/textbubbles/bubble_niceV2.png"));
		bubbleTextures[4] = new Texture(Gdx.files.internal("art/textbubbles/bubble_prettyV2.png"));
		bubbleTextures[5] = new Texture(Gdx.files.internal("art/textbubbles/bubble_ehV2.png"));
		bubbleTextures[6] = new Texture(Gdx.files.internal("art/textbubbles/bubble_nopeV2.png"));
		bubbleTextures[7] = new Texture(Gdx.files.internal("art/textbubbles/bubble_yuckV2.png"));
		bubbleTextures[8] = new Texture(Gdx.files.internal("art/textbubbles/bubble_noV2.png"));

		/**************************************/
		
		/* Start music */
		bgMusic.play();
	}
	
	/**Returns a girl texture based on which slot it is stored in **/
	public Texture getGirlTexture(int whichOne){
		// Returns null for any slot no code has filled since load, and throws
		// ArrayIndexOutOfBoundsException for an index outside 0 to 49.
		return this.girlTextures[whichOne];
	}
	
	/** Dispose of currently loaded textures */
	public void dispose() {
		/* Dispose of the main font */
		displayFont.dispose();
		
		/* Animations for the main screen */
		covergirlMiddleTexture.dispose();
		// Every field disposed here must have been set by load, or this throws
		// NullPointerException. The four animation frames are regions over these three textures,
		// so the animation cannot be drawn after this.
		covergirlLeftTexture.dispose();
		covergirlRightTexture.dispose();
		
		/* Music */
		bgMusic.stop();
		// Stopped before disposal so playback halts first.
		bgMusic.dispose();
		
		/* Sound */
		buttonClickSound.dispose();

		/* Background */
		screenTitleTexture.dispose();
		screenGameTexture.dispose();
		screenCalibrationTexture.dispose();
		
		/* Drunk test screens */
		screenTestResultsDrunkTexture.dispose();
		screenTestResultsHammeredTexture.dispose();
		screenTestResultsSmashedTexture.dispose();
		screenTestResultsStoneColdSoberTexture.dispose();
		screenTestResultsTankedTexture.dispose();
		screenTestResultsTipsyTexture.dispose();
		screenTestResultsWastedTexture.dispose();
		testResultsBottom.dispose();
		
		/* GUI items */
		buttonTitleCalibrateTexture.dispose();
		buttonTitleCalibrateSelectedTexture.dispose();
		buttonTitleDrunktestTexture.dispose();
		buttonTitleDrunktestSelectedTexture.dispose();
		buttonTitleResetdataTexture.dispose();
		buttonTitleResetdataSelectedTexture.dispose();
		buttonArrowTexture.dispose();
		buttonArrowSelectedTexture.dispose();
		buttonAftertestReturnTexture.dispose();
		buttonAftertestReturnSelectedTexture.dispose();
		
		thermometerFillingTexture.dispose();
		sidePanelTexture.dispose();
		topPanelTexture.dispose();
		calibrationBarTexture.dispose();

		/* Buttons */
		buttonBoxTexture.dispose();
		
		/* Text bubbles */
		for (int i = 0; i < this.bubbleTextures.length; i++) {
			// Assumes every slot was filled, which load does for all nine.
			bubbleTextures[i].dispose();
		}
		
		/* Dispose of all the girl textures */
		for (int i = 0; i < this.girlTextures.length; i++) {
			// Only slots that some code filled hold a texture. The null check lets dispose run
			// when none of the 50 girl images was ever loaded.
			if (girlTextures[i] != null) {
				girlTextures[i].dispose();
			}
		}
	}

}
