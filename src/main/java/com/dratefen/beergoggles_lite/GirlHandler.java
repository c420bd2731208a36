/*
 * Runs one test over the ten girls. reset() clears the shown flags. Each later getNextGirl() call
 * then stores the rating for the girl on screen and picks a random girl not yet shown, loading her
 * texture into the shared Assets cache the first time it is needed. Once that call returns false,
 * the caller folds the ratings either into preferences, which are saved, or into totalDifference
 * against those preferences.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;

/**
 * Runs a test over the ten girls: picks them in random order, loads their pictures, records the
 * ratings, and turns them into preferences (calibration) or a total difference (drunk test).
 */
public class GirlHandler {
	BeerGogglesLiteGdxGame beer_goggles;

	public float[] preferences = new float[10]; //calibrated rating of each girl, by girl number - 1
	public float totalDifference; //sum of (drunk rating - preference) over the girls

	public Girl[] girls = new Girl[10];
	public Girl currentGirl; //the girl shown now, null before a test's first girl
	public int girlsShown;

	public GirlHandler(BeerGogglesLiteGdxGame bgoggles) {
		beer_goggles = bgoggles;
		for (int i = 0; i < girls.length; i++) girls[i] = new Girl(i);
	}

	/** Starts a test: nobody shown yet, and each girl gets one of her five pictures. */
	public void reset(boolean isCalibrating) {
		// Null makes the next getNextGirl store no rating, since no girl is on screen yet.
		currentGirl = null;
		girlsShown = 0;
		for (Girl girl : girls) {
			girl.hasBeenShown = false;
			girl.useThisPic = MathUtils.random(4);
		}
	}

	/** Rates the current girl at fingerY, then shows a random girl not yet shown. False when all are rated. */
	public boolean getNextGirl(float fingerY, boolean isCalibrating) {
		if (currentGirl != null) {
			if (isCalibrating) currentGirl.myRating = convertToRating(fingerY);
			else currentGirl.myDrunkRating = convertToRating(fingerY);
		}
		// This is checked after storing, so the eleventh call saves the tenth girl's rating and
		// only then returns false.
		if (girlsShown == girls.length) return false;

		// random(n) is inclusive: with 3 girls shown, pick runs from 0 to 6 over the seven girls
		// left.
		int pick = MathUtils.random(girls.length - 1 - girlsShown); //the pick-th girl not yet shown
		for (Girl girl : girls) {
			// pick counts down only on unshown girls, so pick 2 takes the third unshown girl; it
			// passes 0 just once, so no later girl replaces her.
			if (!girl.hasBeenShown && pick-- == 0) currentGirl = girl;
		}
		currentGirl.hasBeenShown = true;
		girlsShown++;

		// Each girl has five picture slots, so girl index 3 with picture 2 is slot 17.
		int slot = currentGirl.myIndex * 5 + currentGirl.useThisPic;
		if (beer_goggles.assets.girlTextures[slot] == null) {
			beer_goggles.assets.girlTextures[slot] = new Texture(Gdx.files.internal(beer_goggles.assets.girlTextureStrings[slot]));
		}
		currentGirl.myPic = beer_goggles.assets.getGirlTexture(slot);
		currentGirl.hasBeenLoaded = true;
		return true;
	}

	/** 0 at the bottom of the thermometer up to 10 at its top. */
	public float convertToRating(float fingerY) {
		// The result is not clamped: a finger below MIN_RATING_Y gives a negative rating, and one
		// above MAX_RATING_Y gives more than 10.
		return 10f * (fingerY - BeerGogglesLiteGdxGame.MIN_RATING_Y)
				/ (BeerGogglesLiteGdxGame.MAX_RATING_Y - BeerGogglesLiteGdxGame.MIN_RATING_Y);
	}

	public String getGirlString() {
		return "Girl " + girlsShown + " of " + girls.length;
	}

	public void drawGirl() {
		currentGirl.draw(beer_goggles.batch);
	}

	public void calculatePreferences() {
		// girls[i] was built with index i, so each preference sits at girl number minus one.
		for (int i = 0; i < girls.length; i++) preferences[i] = girls[i].myRating;
		beer_goggles.memoryHandler.writeSave(preferences);
		beer_goggles.hasDoneCalibration = true;
	}

	public void calculateDrunkeness() {
		totalDifference = 0;
		// The total is positive when drunk ratings run higher: ten girls rated 10 against
		// preferences of 9.5 give 5.
		for (int i = 0; i < girls.length; i++) totalDifference += girls[i].myDrunkRating - preferences[i];
	}

	/** The calibration ratings, a line a girl, above the Return button. */
	public void drawPreferences() {
		float lineHeight = Assets.displayFont.getLineHeight();
		for (int i = 0; i < preferences.length; i++) {
			// Girl 1 is drawn highest, ten line heights above 110, and girl 10 one line above 110.
			Assets.displayFont.draw(beer_goggles.batch, "Girl " + (i + 1) + ": " + String.format("%.1f", preferences[i]),
					60, 110 + (preferences.length - i) * lineHeight);
		}
	}

	public void drawDrunkenessResults() {
		Assets.displayFont.draw(beer_goggles.batch, "Difference: " + String.format("%.1f", totalDifference), 60, 200);
	}
}
