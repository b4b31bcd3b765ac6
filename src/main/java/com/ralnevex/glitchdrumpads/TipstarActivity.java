package com.ralnevex.glitchdrumpads;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.p;

/**
 * Top screen: a tab bar whose three tabs each run their own pad activity, plus a banner ad, an
 * interstitial ad and a share, rate and more-apps menu.
 */
public class TipstarActivity extends TabActivity {
	
	  private AdView adView;
	  private InterstitialAd interstitialAd;

	  /** Shows the interstitial if it has finished loading. */
	  public void showInterstitial() {
		  // interstitialAd is assigned in onCreate, which always runs before onStart and
		  // onBackPressed, so it is not null here.
		  if (interstitialAd.a()) {
			  interstitialAd.b();
		  }	  
	  }
	  
	@Override
	public void onBackPressed()
	{
	    super.onBackPressed();
	    // super runs first, so the interstitial check happens after the activity has begun
	    // finishing.
	    showInterstitial();
	}  
	  
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window flags and orientation are set before super.onCreate and setContentView, so the
		// first layout is already full screen and portrait.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Volume keys then adjust the music stream, which the pad SoundPools play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		TabHost tabHost = getTabHost();
		
		// Tab for glitch
		TabSpec tab3Spec = tabHost.newTabSpec("tab3");
		tab3Spec.setIndicator("Glitch");
	    
		// Each tab's content is a separate activity, so each tab keeps its own SoundPool and pads.
		Intent tab3Intent = new Intent(this, tab3Activity.class);
		tab3Spec.setContent(tab3Intent);
		
		// Tab for techno
		TabSpec tab1Spec = tabHost.newTabSpec("tab1");
		tab1Spec.setIndicator("Techno");
		
		Intent tab1Intent = new Intent(this, tab1Activity.class);
		tab1Spec.setContent(tab1Intent);

		 // Tab for acid
        TabSpec tab2Spec = tabHost.newTabSpec("tab2");
        tab2Spec.setIndicator("Acid");
        
        Intent tab2Intent = new Intent(this, tab2Activity.class);
        tab2Spec.setContent(tab2Intent);
		
		// Add the tabs  
		tabHost.addTab(tab3Spec);  
		// Glitch was added just before this, so it is tab index 0 and is the tab shown at start.
		tabHost.addTab(tab1Spec);
		tabHost.addTab(tab2Spec);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// Add the AdView to the view hierarchy.
		LinearLayout layout = findViewById(R.id.linearLayout);
		// R.layout.main must hold a LinearLayout with the ID linearLayout, or this call fails.
		layout.addView(adView);

		// Create an ad request with test devices.
		AdRequest adRequest = new d_2()
				.b(AdRequest.a)
				.b("INSERT_YOUR_HASHED_DEVICE_ID_HERE").a();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest2 = new d_2().a();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest2);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the menu be shown.
		return true;
	}
	
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
      // Destroy the AdView.
      if (adView != null) {
          adView.a();
      }
      super.onDestroy();
    }
	
	/**
     * Called when an options item has been selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
        case R.id.menu_share:
            String subject = getString(R.string.share_subject);
            String text    = getString(R.string.share_text);
            Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            myIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            // The chooser appears every time, even if the user has set a default app for sharing
            // text.
            startActivity(Intent.createChooser(myIntent, "Share"));
            break;
        case R.id.menu_rateapp:
            // determine current application package name
            String appPackageName = getPackageName(); 
            try {
                // try to open the store app first
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
            catch (android.content.ActivityNotFoundException anfe) {
                // if exception occurs, start internet browser
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            break;
        case R.id.menu_moreapp:
            // display more applications from the developer
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
            break;
 
        default:
            // Unhandled items go to the framework, and its result is returned.
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    
	/** Called before the activity is paused.*/
	@Override
	public void onPause() {
		// adView is only set partway through onCreate, so it can be null if onCreate stopped
		// early.
		if (adView != null) {
			// The ad view call comes before super.onPause here and after super.onResume in
			// onResume.
			adView.b();
		}
		super.onPause();
	}

	/** Called when the activity resumes.*/
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}
    
  	/** Called when the activity is start*/
	@Override
	  public void onStart() {
	    super.onStart();
	    
	    // Runs on every start, not only the first.
	    showInterstitial();
	    
	    // Paired with the matching call in onStop; keep the two in matching lifecycle callbacks.
	    p.a((Context) this).a(this);
	  }

  	/** Called when the activity is stop */
	@Override
	  public void onStop() {
	    super.onStop();
	    p.a((Context) this).b(this);
	  }

 }
