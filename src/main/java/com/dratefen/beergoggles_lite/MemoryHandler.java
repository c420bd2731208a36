/*
 * Saves and restores a float array of preferences as "@"-separated text in one file, using
 * external storage when the constructor found it available and local storage otherwise. writeSave
 * serialises the array, readSave parses the file back into the game's girlHandler preferences, and
 * clearSave deletes the file from both locations and marks calibration as not done.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class MemoryHandler 
{
	BeerGogglesLiteGdxGame beer_goggles;
	boolean isExtAvailable;
	boolean isLocAvailable;
	
	public MemoryHandler(BeerGogglesLiteGdxGame bgoggles)
	{
		beer_goggles = bgoggles;
		// Availability is checked once here, so every later read and write uses the storage chosen
		// at construction.
		isExtAvailable = Gdx.files.isExternalStorageAvailable();
		isLocAvailable = Gdx.files.isLocalStorageAvailable();
	}
	
	public boolean readSave()
	{
		// A save counts as found when the file that writeSave uses (external, else local) exists.
		boolean saveFound = isExtAvailable ? Gdx.files.external("beergoggles_data.txt").exists() : isLocAvailable && Gdx.files.local("beergoggles_data.txt").exists();
		
		if(saveFound)
		{
			FileHandle file;
			String input;
			
			if(isExtAvailable)
			{
				file = Gdx.files.external("beergoggles_data.txt");
			}
			else if(isLocAvailable)
			{
				file = Gdx.files.local("beergoggles_data.txt");
			}
			else
			{
				return false;
			}
			
			input = file.readString();
			
			String[] splitText = input.split("@");
			
			// A fresh array of ten is made each read, so slots beyond the parsed count stay 0.
			beer_goggles.girlHandler.preferences = new float[10];
			
			for(int i = 0; i < splitText.length; i++)
			{
				if(splitText[i] == null)
				{
					beer_goggles.girlHandler.preferences[i] = 0;
				}
				else
				{
					Float f = Float.valueOf(splitText[i]);
					
					if(f == null)
					{
						f = 0f;
					}
					
					beer_goggles.girlHandler.preferences[i] = f;
					
					Gdx.app.log("readSave()", "readSave() " +i+ " " + beer_goggles.girlHandler.preferences[i]);
				}
			}
			return true;
		}
		return saveFound;
	}
	
	public void writeSave(float[] preferences)
	{
		FileHandle file;
		if(isExtAvailable)
		{
			file = Gdx.files.external("beergoggles_data.txt");
		}
		else if(isLocAvailable)
		{
			file = Gdx.files.local("beergoggles_data.txt");
		}
		else
		{
			return;
		}
		StringBuilder sB = new StringBuilder();
		for(int i =0; i < preferences.length; i++)
		{
			sB.append(preferences[i]).append("@");
		}
		
		// false overwrites any earlier save instead of appending to it.
		file.writeString(sB.toString(), false);
	}
	
	public void clearSave()
	{
		beer_goggles.hasDoneCalibration = false;
		// Both locations are checked regardless of the availability flags, so a save left in
		// either place is removed.
		boolean external = Gdx.files.external("beergoggles_data.txt").exists();
		boolean local = Gdx.files.local("beergoggles_data.txt").exists();
		if(external || local)
		{
			if(external)
				Gdx.files.external("beergoggles_data.txt").delete();
			if(local)
				Gdx.files.local("beergoggles_data.txt").delete();
		}
	}
}
