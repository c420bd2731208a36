/*
 * Holds one girl entry: its index, rating values, shown and loaded flags, and texture, and draws
 * that texture at the batch origin.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Girl {

	public int myIndex;

	public float myDrunkRating, myRating, initialRating;

	public float[] myCategories;
	

	public boolean hasBeenShown = false;
	public int useThisPic=-1;

	public boolean hasBeenLoaded = false;

	public Texture myPic;


	public Girl(int index) {
		
		super();
		myIndex = index;


	}
	
		public void setPic() {
		
		
		}


	public void draw(SpriteBatch batch) {
		batch.draw(myPic,0,0);


	}

}
