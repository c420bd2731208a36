/*
 * Tests the title menu through Phone. Which buttons exist is judged by the button textures drawn
 * in the last frame, and some tests write a save into the mounted folder before start.
 */
package com.dratefen.beergoggles_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.KeyEvent;

import com.badlogic.gdx.Screen;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
	/**
	 * Button images: drawnFiles lists one of these whenever the menu draws that button.
	 */
	static final String CALIBRATE = "art/gui/button_title_calibrateV4.png";
	static final String DRUNK_TEST = "art/gui/button_title_drunktestV4.png";
	static final String RESET_DATA = "art/gui/button_title_resetdataV4.png";

	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();
	Phone phone = new Phone();

	File save() throws Exception {
		File save = new File(sdcard.getRoot(), "beergoggles_data.txt");
		// Ten ratings joined by '@'; the 2.5 checks that fractions are parsed.
		Files.write(save.toPath(), "1.0@2.5@3.0@4.0@5.0@6.0@7.0@8.0@9.0@10.0@".getBytes());
		return save;
	}

	@Test
	public void withoutASaveOnlyCalibrateIsOfferedAndTapsOutsideItDoNothing() throws Exception {
		phone.start(sdcard.getRoot());
		Screen menu = phone.game.getScreen();
		assertEquals(Arrays.asList(CALIBRATE), buttons());

		phone.tap(50, 400);
		phone.tap(397, 134); // where Reset Data stands once a calibration is saved

		// The same screen object, so neither tap changed the screen.
		assertSame(menu, phone.game.getScreen());
		assertEquals(Arrays.asList(CALIBRATE), buttons());
	}

	@Test
	public void aSavedCalibrationIsReadAtStartAndTheDrunkTestIsOffered() throws Exception {
		save();
		phone.start(sdcard.getRoot());

		assertEquals(Arrays.asList(DRUNK_TEST, RESET_DATA), buttons());
		assertArrayEquals(new float[] { 1, 2.5f, 3, 4, 5, 6, 7, 8, 9, 10 }, phone.game.girlHandler.preferences, 0);
	}

	@Test
	public void resetDataDeletesTheSaveAndOffersOnlyCalibrate() throws Exception {
		File save = save();
		phone.start(sdcard.getRoot());

		// The Reset Data button, which is drawn here because a save exists.
		phone.tap(397, 134);

		assertFalse(save.exists());
		assertFalse(phone.game.hasDoneCalibration);
		assertEquals(Arrays.asList(CALIBRATE), buttons());
	}

	@Test
	public void theMenuKeyPausesInputButNotDrawingAndAgainResumes() throws Exception {
		phone.start(sdcard.getRoot());

		// While paused, taps are ignored, yet the menu is still drawn.
		phone.key(KeyEvent.KEYCODE_MENU);
		phone.tap(250, 719);
		assertEquals("MainMenuScreen", phone.screen());
		assertTrue(phone.drawnFiles().contains(CALIBRATE));

		// The second press resumes input, and the same tap at the Calibrate button now opens
		// GameScreen.
		phone.key(KeyEvent.KEYCODE_MENU);
		phone.tap(250, 719);
		assertEquals("GameScreen", phone.screen());
	}

	List<String> buttons() throws Exception {
		List<String> drawn = phone.drawnFiles();
		// retainAll keeps the order in which textures were first drawn in the frame, so the
		// expected lists also check that DRUNK_TEST is drawn before RESET_DATA.
		drawn.retainAll(Arrays.asList(CALIBRATE, DRUNK_TEST, RESET_DATA));
		return drawn;
	}
}
