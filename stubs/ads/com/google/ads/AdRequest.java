/* Stand-in for the AdMob SDK's ad request: it only records the targeting MainActivity gives it. */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	/**
	 * Only MALE exists here; the SDK's Gender also has FEMALE and UNKNOWN.
	 */
	public enum Gender { MALE }

	public Gender gender;
	public final List<String> keywords = new ArrayList<String>();
	public final List<String> testDevices = new ArrayList<String>();

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	public void addTestDevice(String device) {
		testDevices.add(device);
	}
}
