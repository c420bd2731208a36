package com.dratefen.beergoggles_lite;

/** Simple build-configuration data. */
public final class BuildConfig {
	public static final boolean DEBUG = true; //whether or not app should be in debug mode

}
