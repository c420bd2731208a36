package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Looping frame sequence where each frame gets a fraction of totalDuration.
 */
public class AnimationFrame {
	/** Animation keyFrames for the animation.
	 * Texture frames are like texture regions, but they contain information about how long they are to be displayed **/
	public final TextureFrame[] keyFrames;
	
	/**
	 * Fractions of totalDuration, one per key frame. It must have at least keyFrames.length
	 * entries, or findFrameNumber throws.
	 */
	public float[] keyFramePercents;
	
	/** Total duration seconds **/
	public float totalDuration;
	
	/** The number of the current frame we are on.
	 * The same frame will last for multiple update/draws, so I have to keep track of when to update and when not to. **/
	public int previousFrameNumber = 0;
	public int currentFrameNumber = 0;
	
	public int myFrame = 0;

	/**
	 * @param totalDuration
	 *            Total duration of the animation in seconds
	 * @param keyFrames
	 *            Any number of keyFrames
	 * @param keyFramePercents
	 *            Relative keyFrame % duration
	 */
	public AnimationFrame(float totalDuration, float[] keyFramePercents, TextureFrame... keyFrames) {
		this.totalDuration = totalDuration;
		this.keyFrames = keyFrames;
		this.keyFramePercents = keyFramePercents;
	}
	
	/** Sets the current frame to 0;
	 * Useful for animations that start up again after an interruption **/
	public void refresh(){
		this.currentFrameNumber = 0;
		this.previousFrameNumber = 0;
		this.myFrame = 0;
	}
	
	/** Same as getKeyFrame, but ignores the key frame percentages and
	 *  uses totalDuration as the duration of every frame. **/
	public TextureRegion getKeyFrame2(float runTime) {
		previousFrameNumber = currentFrameNumber;
		
		// Each frame lasts the full totalDuration here, e.g. 3.0 / 1.25 gives 2, so frame 2.
		// runTime must not be negative; -2.0 would yield index -1.
		currentFrameNumber = (int) (runTime / totalDuration);
		currentFrameNumber %= keyFrames.length;
		
		return this.keyFrames[currentFrameNumber];
	}
	
	/** Will return an element from the animation keyFrames.
	 * Uses the current frame number field.
	 * NOTE: currentFrameNumber is NOT what is passed in.  To get an element from a specific animation keyFrame #, getThisKeyFrame(spot) is used. **/
	public TextureRegion getKeyFrame(float runTime) {
		previousFrameNumber = currentFrameNumber;
		
		currentFrameNumber = findFrameNumber(runTime);
		currentFrameNumber %= keyFrames.length;
		
		return this.keyFrames[currentFrameNumber];
	}
	
	public TextureFrame getThisKeyFrame(int spot){
		return this.keyFrames[spot];
	}
	
	/** Only updates the current frame numbers **/
	public void updateFrameNumbers(float runTime) {
		previousFrameNumber = currentFrameNumber;
		
		currentFrameNumber = findFrameNumber(runTime);
		currentFrameNumber %= keyFrames.length;
	}

	public void setDuration(float totalDuration) {
		this.totalDuration = totalDuration;
	}
	
	/** Returns the current frame within the animation based on runTime **/
	public int findFrameNumber(float runTime){
		int output = 0;
		
		float percentSum = 0; //the total duration we have added up so far
		float frameDuration; //the duration of the current frame
		
		for (int i = 0; i < keyFrames.length; i++){
			frameDuration = (totalDuration * keyFramePercents[i]);
			percentSum = percentSum + frameDuration; //Add duration up to current frame (includes this frame)
			
			if (percentSum >= runTime){ //if we are below the end of this frame, return it
				output = i;
				break;
			}
		}
		
		return output;
	}
	
}
