/*
 * Stand-in for the phone around the game: the GL thread, the GPU and the touchscreen that
 * Robolectric does not provide. It starts MainActivity on Robolectric, mounts a folder as the SD
 * card, creates a 480x800 surface and runs frames. Its GL10 draws nothing but records which
 * textures each frame draws. Touches are in screen pixels, y down.
 *
 * Run as a test class, it plays a touch script (lines: tap X Y, drag X Y1 Y2, key menu, back) and
 * prints after each line the screen shown and the asset files drawn in the last frame:
 *   mvn test -Dtest=Phone -Dscript=stubs/device/sample.txt
 */
package com.dratefen.beergoggles_lite;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public BeerGogglesLiteGdxGame game;
	AndroidGraphics graphics;

	int nextTexture = 1, boundTexture;
	Set<Integer> drawnTextures = new LinkedHashSet<Integer>();
	/**
	 * Unlike a real GL10, this proxy renders nothing; every call goes to gl() below.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, m, a) -> gl(m, a));

	Object gl(Method m, Object[] a) {
		switch (m.getName()) {
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++) {
				if (a[1] instanceof IntBuffer) ((IntBuffer) a[1]).put(i, nextTexture++);
				else ((int[]) a[1])[(Integer) a[2] + i] = nextTexture++;
			}
			return null;
		case "glBindTexture":
			boundTexture = (Integer) a[1];
			return null;
		case "glDrawElements":
		case "glDrawArrays":
			// Draws nothing: only the texture bound at the time of the call is noted, whatever
			// shader, blending or buffers are set.
			drawnTextures.add(boundTexture);
			return null;
		case "glGetString":
			// One fixed string answers every query, whereas GL reports vendor, renderer, version
			// and extensions separately.
			return "phone stand-in";
		default:
			// Every other call does nothing and answers 0 or null, so glGetError always reports no
			// error and queries leave their buffers as passed.
			return m.getReturnType() == int.class ? 0 : null;
		}
	}

	/** Starts MainActivity with sdcard as the mounted SD card, and runs create() on a 480x800 surface. */
	public void start(File sdcard) throws Exception {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 has no native library (libgdx) for " + arch + ": the game can't start here",
				arch.matches("amd64|x86_64|x86|i[3-6]86"));
		sdcard.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 480, 800);
		Field listener = AndroidApplication.class.getDeclaredField("listener");
		listener.setAccessible(true);
		game = (BeerGogglesLiteGdxGame) listener.get(activity);
		frames(2);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			drawnTextures.clear();
			graphics.onDrawFrame(gl);
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frames(5);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x, float y1, float y2) {
		touch(MotionEvent.ACTION_DOWN, x, y1);
		for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10);
		touch(MotionEvent.ACTION_UP, x, y2);
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(5);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(5);
	}

	/** Presses Back, then lets the activity go away while the GL thread keeps drawing. */
	public void back() throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AtomicBoolean gone = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!gone.get()) frames(1);
		});
		glThread.start();
		if (activity.isFinishing()) controller.pause().stop().destroy();
		gone.set(true);
		glThread.join();
	}

	/** The font's texture and every texture that the game's Assets hold. */
	public List<Texture> textures() throws IllegalAccessException {
		List<Texture> textures = new ArrayList<Texture>();
		textures.add(Assets.displayFont.getRegion().getTexture());
		for (Field field : Assets.class.getFields()) {
			Object value = field.get(game.assets);
			if (value instanceof Texture) textures.add((Texture) value);
			if (value instanceof Texture[]) for (Texture t : (Texture[]) value) if (t != null) textures.add(t);
		}
		return textures;
	}

	/** The files of the textures that the last frame drew. */
	public List<String> drawnFiles() throws Exception {
		Field file = FileTextureData.class.getDeclaredField("file");
		file.setAccessible(true);
		List<Texture> textures = textures();
		List<String> files = new ArrayList<String>();
		for (int id : drawnTextures) {
			for (Texture t : textures) {
				if (t.getTextureObjectHandle() == id) files.add(((FileHandle) file.get(t.getTextureData())).path());
			}
		}
		return files;
	}

	public String screen() {
		return game.getScreen().getClass().getSimpleName();
	}

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		start(new File("target/sdcard"));
		System.out.println("start\n  screen: " + screen() + "\n  drawn: " + drawnFiles());
		for (String line : Files.readAllLines(new File(System.getProperty("script", "stubs/device/sample.txt")).toPath())) {
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("tap")) tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("drag")) drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			else if (line.trim().equals("key menu")) key(KeyEvent.KEYCODE_MENU);
			else if (w[0].equals("back")) back();
			else continue;
			System.out.println(line + "\n  screen: " + screen() + "\n  drawn: " + drawnFiles()
					+ (activity.isDestroyed() ? "\n  the activity is closed" : ""));
		}
	}
}
