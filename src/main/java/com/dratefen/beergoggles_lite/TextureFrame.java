/*
 * A texture region that flips by swapping its own texture coordinates, and holds a flag and three
 * extra regions for damage levels.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureFrame extends TextureRegion
{
	public TextureFrame(Texture texture, int x, int y, int width, int height)
	{
		super(texture, x, y, width, height);
	}
	
	public boolean isTransformationBehind;
	
	public boolean isFlipped = false;
	public TextureRegion lightDamage;
	public TextureRegion moderateDamage;
	public TextureRegion heavyDamage;
	
	@Override
	public void flip(boolean x, boolean y)
	{
		float temp;
		
		// Set on every call, even when neither axis is flipped.
		isFlipped = true;
		
		if(x)
		{
			temp = super.getU();
			super.setU(super.getU2());
			super.setU2(temp);
		}
		if(y)
		{
			temp = super.getV();
			super.setV(super.getV2());
			super.setV2(temp);
		}
	}
}
