/*
 * Robolectric tests of the Android shell around the game. They check the view layout and ad
 * targeting that MainActivity builds, the title screen and music after start, and the teardown
 * that Back triggers, judged through texture handles and the music player's state.
 */
package com.dratefen.beergoggles_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.Texture;
import com.google.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();
	Phone phone = new Phone();

	@Test
	public void startShowsTheGameAndTheAdBelowTheSpacerThenTheTitleMenuWithMusic() throws Exception {
		phone.start(sdcard.getRoot());

		// View 2's parent is the layout; its children, in order, are the game view, view 3 and the
		// ad placed below view 3.
		RelativeLayout layout = (RelativeLayout) phone.activity.findViewById(2).getParent();
		assertSame(phone.graphics.getView(), layout.getChildAt(0));
		assertSame(phone.activity.findViewById(3), layout.getChildAt(1));
		AdView ad = (AdView) layout.getChildAt(2);
		assertEquals(3, ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.BELOW]);
		assertEquals(Arrays.asList("beer", "bar", "babe", "alcohol", "sexy", "drunk"), ad.request.keywords);

		assertEquals("MainMenuScreen", phone.screen());
		assertTrue(phone.drawnFiles().contains("art/backgrounds/titleScreenLite.jpg"));
		assertTrue(phone.game.assets.bgMusic.isPlaying());
	}

	@Test
	public void backDisposesTheScreenAndEveryAssetAndStopsTheMusic() throws Exception {
		phone.start(sdcard.getRoot());
		List<Texture> textures = phone.textures();
		// bgMusic's private player field is read by reflection to reach the Android MediaPlayer
		// behind it.
		Field player = phone.game.assets.bgMusic.getClass().getDeclaredField("player");
		player.setAccessible(true);
		MediaPlayer music = (MediaPlayer) player.get(phone.game.assets.bgMusic);

		phone.back();

		assertTrue(phone.activity.isDestroyed());
		// Phone numbers textures from 1, and libGDX sets a deleted texture's handle to 0, so 0
		// here means each one was disposed.
		for (Texture texture : textures) assertEquals(0, texture.getTextureObjectHandle());
		// END is the state a released MediaPlayer ends in.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}
}
