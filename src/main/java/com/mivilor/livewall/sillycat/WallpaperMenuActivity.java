/*
 * Menu screen that initializes the ad client, moves to other screens on Back or on button taps,
 * and opens the system live wallpaper picker for WallpaperMain. Each move to another screen
 * finishes this activity, so it does not stay on the back stack.
 */
package com.mivilor.livewall.sillycat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.rennero.adclient.Rennero;

public class WallpaperMenuActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		Rennero.initialize(this);
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	boolean result = false;
    	// Back is consumed by returning true and replaced with a move to AppsScreen; other keys
    	// keep their default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {	    		
    		result = true;
    		startActivity(new Intent(this, AppsScreen.class));
    		finish();
    	} else {
    		result = super.onKeyDown(keyCode, event);
    	}
    	return result;
    }
    
    public void onMore(View v) {
    	startActivity(new Intent(this, MoreApps.class));
    	finish();
    }
    
    public void onMoreWallpaper(View v) {
    	startActivity(new Intent(this, MoreWallpapers.class));
    	finish();
    }
    
    public void onWallPaper(View v) {
    	Intent intent = new Intent();  
		// API 16 and above can preselect this service through the component extra; older releases
		// only open the general live wallpaper chooser.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            String packageName = WallpaperMain.class.getPackage().getName();
            String className =  WallpaperMain.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));           
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);            
		}
        startActivityForResult(intent, 0); 
    }
}
