/*
 * Starts the libgdx game in a full-screen, untitled window with GL20 turned off. A RelativeLayout
 * holds the game view, a 20-wide, zero-height spacer, and a smart-banner ad placed below that
 * spacer. Because the spacer has no height, the banner lands at the layout's top edge. It is added
 * last, so it is drawn over the game view.
 */
package com.dratefen.beergoggles_lite;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

@SuppressLint("NewApi")
public class MainActivity extends AndroidApplication {


  @Override
  public void onCreate(Bundle savedInstanceState) {
	  // Android requires window features to be requested before any content is added to the
	  // window.
	  getWindow().requestFeature(Window.FEATURE_NO_TITLE); // hide the title before you call super.onCreate
	    super.onCreate(savedInstanceState);

		  AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	    cfg.useGL20 = false;

	    RelativeLayout layout = new RelativeLayout(this);

	    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


	    //Make the libgdx view
	    
	    View gameView = initializeForView(new BeerGogglesLiteGdxGame(), cfg);
	    // The ids let RelativeLayout rules refer to views; the BELOW rule further down uses the
	    // spacer's id.
	    gameView.setId(2);
    
	    //Spacer the ad banner is placed below
	    View blankSpaceView= new View(getApplicationContext());
	    
	    Display display = getWindowManager().getDefaultDisplay();
	    int width;
	    int height;
	    // Width and height are only logged. Both branches give the spacer the same 20 by 0 size;
	    // the newer getSize call is used from API 13 on.
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
		    Point size = new Point();
		    display.getSize(size);
		     width = size.x;
		     height = size.y;
		    		Gdx.app.log("BlankSpaceView()", "BlankSpaceView() NEWER width:" + width + " height: "+ height);		    
		    		blankSpaceView.setLayoutParams(new ViewGroup.LayoutParams(20, 0 ));
	    }else{
	    	 width = display.getWidth();
	    	 height = display.getHeight();
	    		Gdx.app.log("BlankSpaceView()", "BlankSpaceView() OLDER width:" + width + " height: "+ height); 
	    	blankSpaceView.setLayoutParams(new ViewGroup.LayoutParams(20, 0 ));
	    }
	    blankSpaceView.setId(3);

	    AdView adView= new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
	    AdRequest adRequest = new AdRequest();		
	    // The gender, keywords and test device must be set on the request before loadAd sends it.
	    adRequest.setGender(AdRequest.Gender.MALE);
	    adRequest.addKeyword("beer");
	    adRequest.addKeyword("bar");
	    adRequest.addKeyword("babe");
	    adRequest.addKeyword("alcohol");
	    adRequest.addKeyword("sexy");
	    adRequest.addKeyword("drunk");
	    adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
	    
	    adView.loadAd(adRequest);

	    adView.setId(4);

	    //Add the libgdx view	    
	    layout.addView(gameView);
	    layout.addView(blankSpaceView);

	    RelativeLayout.LayoutParams adParams  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);	
	    // The banner is positioned only relative to the spacer; the game view has no rule tying it
	    // to either.
	    adParams.addRule(RelativeLayout.BELOW, blankSpaceView.getId());
	    layout.addView(adView, adParams); 

	    setContentView(layout);


  }
 
}
