/* Stand-in for the AdMob SDK's banner sizes: only the one MainActivity asks for. */
package com.google.ads;

public class AdSize {
	/**
	 * Carries no width or height, unlike the SDK's SMART_BANNER.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
