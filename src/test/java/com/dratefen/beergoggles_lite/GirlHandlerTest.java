/*
 * Robolectric tests that start the game through Phone on a temporary folder mounted as the SD card
 * and drive it with taps in screen pixels. They then check GirlHandler's ratings, the save file
 * and which screens and textures were drawn. Some of them skip the screens and call GirlHandler or
 * MemoryHandler directly on the started game.
 */
package com.dratefen.beergoggles_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;

@RunWith(RobolectricTestRunner.class)
public class GirlHandlerTest {
	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();
	Phone phone = new Phone();

	@Test
	public void aCalibrationRatesEachGirlOnceSavesTheRatingsAndLeadsToTheDrunkTest() throws Exception {
		phone.start(sdcard.getRoot());
		phone.tap(250, 719);
		float[] expected = new float[10];
		for (int i = 0; i < 10; i++) {
			assertEquals("Girl " + (i + 1) + " of 10", phone.game.girlHandler.getGirlString());
			phone.tap(420, 699 - 50 * i); // the thermometer at y 100, 50 higher for each girl (screen y = 799 - y)
			// The expected value comes from the same conversion, so the check can be exact.
			expected[i] = phone.game.girlHandler.convertToRating(100 + 50 * i);
			assertEquals(expected[i], phone.game.fingerRating, 0);
			phone.tap(297, 752); // the arrow
		}
		assertEquals("AfterTestScreen", phone.screen());

		// The ratings are joined by '@' with a trailing '@'; split drops the empty string after
		// it, leaving ten values.
		String[] saved = new String(Files.readAllBytes(new File(sdcard.getRoot(), "beergoggles_data.txt").toPath())).split("@");
		float[] ratings = new float[saved.length];
		for (int i = 0; i < saved.length; i++) ratings[i] = Float.parseFloat(saved[i]);
		// The save is ordered by girl number, but the girls came in random order; expected already
		// rises with i, so the sorted values must match it.
		Arrays.sort(ratings);
		assertArrayEquals(expected, ratings, 0);

		phone.tap(240, 743); // Return
		assertEquals("MainMenuScreen", phone.screen());
		assertTrue(phone.drawnFiles().contains(MainMenuScreenTest.DRUNK_TEST));
	}

	@Test
	public void aDrunkTestRatedHigherEndsOnTheVerdictOfItsDifference() throws Exception {
		// Every preference is 9.5, so ten drunk ratings of 10 add 0.5 each, a difference of 5,
		// which falls in the tanked band that starts at 4.
		Files.write(new File(sdcard.getRoot(), "beergoggles_data.txt").toPath(), "9.5@9.5@9.5@9.5@9.5@9.5@9.5@9.5@9.5@9.5@".getBytes());
		phone.start(sdcard.getRoot());
		phone.tap(250, 719);
		for (int i = 0; i < 10; i++) {
			phone.tap(420, 173); // the top of the thermometer: 10
			phone.tap(297, 752);
		}

		assertEquals(5, phone.game.girlHandler.totalDifference, 0.0001);
		assertTrue(phone.drawnFiles().contains("art/backgrounds/testresults_tanked_screenV3.jpg"));
		phone.tap(240, 743);
		assertEquals("MainMenuScreen", phone.screen());
	}

	@Test
	public void theRatingRunsFromZeroAtTheBottomOfTheThermometerToTenAtItsTop() {
		// No game is needed here, since the conversion reads only the two static constants.
		GirlHandler girlHandler = new GirlHandler(null);
		assertEquals(0, girlHandler.convertToRating(BeerGogglesLiteGdxGame.MIN_RATING_Y), 0);
		assertEquals(10, girlHandler.convertToRating(BeerGogglesLiteGdxGame.MAX_RATING_Y), 0);
	}

	@Test
	public void aTestEndsAfterTheTenthGirl() throws Exception {
		phone.start(sdcard.getRoot());
		GirlHandler girlHandler = phone.game.girlHandler;
		girlHandler.reset(true);
		// getNextGirl is called with no screen involved, but its texture loading still needs the
		// started phone's Gdx.files.
		for (int i = 0; i < 10; i++) assertTrue(girlHandler.getNextGirl(300, true));
		assertFalse(girlHandler.getNextGirl(300, true));
		for (Girl girl : girlHandler.girls) assertTrue(girl.hasBeenShown);
	}

	@Test
	public void eachVerdictBandStartsAtItsEdge() throws Exception {
		phone.start(sdcard.getRoot());
		// Pairs on either side of an edge, such as 1.99 still tipsy and 2 already drunk, show that
		// each band includes its lower edge.
		Object[][] bands = { { -0.1f, "stonecoldsober" }, { -0.09f, "tipsy" }, { 1.99f, "tipsy" }, { 2f, "drunk" },
				{ 4f, "tanked" }, { 8f, "hammered" }, { 10f, "smashed" }, { 11.99f, "smashed" }, { 12f, "wasted" } };
		for (Object[] band : bands) {
			// Only the first girl's drunk rating is set; with no save, every preference and every
			// other drunk rating is 0, so the difference equals this value.
			phone.game.girlHandler.girls[0].myDrunkRating = (Float) band[0];
			phone.game.setScreen(new AfterTestScreen(phone.game, false));
			// One frame runs so that drawnFiles holds this screen's background.
			phone.frames(1);
			assertTrue(band[1] + " at " + band[0], phone.drawnFiles().contains("art/backgrounds/testresults_" + band[1] + "_screenV3.jpg"));
		}
	}

	@Test
	public void theSaveIsReadBackAsWrittenAndGoneOnceCleared() throws Exception {
		phone.start(sdcard.getRoot());
		// The values include 0, 10 and fractions up to three decimals, and all must come back
		// exact.
		float[] preferences = { 0, 0.5f, 1.25f, 2, 3.75f, 5, 6.125f, 7, 9.999f, 10 };
		phone.game.memoryHandler.writeSave(preferences);
		// Nulled so that the check proves readSave put in a fresh array.
		phone.game.girlHandler.preferences = null;

		assertTrue(phone.game.memoryHandler.readSave());
		assertArrayEquals(preferences, phone.game.girlHandler.preferences, 0);

		phone.game.memoryHandler.clearSave();
		assertFalse(phone.game.memoryHandler.readSave());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED); // no SD card: the save is local
		// Built after the card is removed, so this handler sees local storage only.
		MemoryHandler local = new MemoryHandler(phone.game);
		local.writeSave(preferences);
		phone.game.girlHandler.preferences = null;
		assertTrue(local.readSave());
		assertArrayEquals(preferences, phone.game.girlHandler.preferences, 0);
	}
}
