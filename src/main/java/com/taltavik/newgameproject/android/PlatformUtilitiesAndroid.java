/*
 * Supplies platform facts on Android: the app label, the package version code as text, the device
 * model and a fixed platform name. The constructor stores the context in the static appContext
 * that the spinner and dialog runnables reuse, reads the display size, and fills a map from audio
 * name to duration out of an asset CSV. setContext keeps the view that ViewInvalidator redraws,
 * and TextInputDialog writes its result into enteredText and textEntered.
 */
package com.taltavik.newgameproject.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.buongiorno.wrapper.util.Utils;
import com.taltavik.debug.Debug;
import com.taltavik.platform.DictionaryKeyValue;
import com.taltavik.platform.PlatformUtilities;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PlatformUtilitiesAndroid implements PlatformUtilities {

	/**
	 * Static, so it holds the context of the latest instance; ProgressHider and ProgressShower
	 * cast it to AndroidLauncher.
	 */
	public static Context appContext;
	static int lastResult = -1;
	
	FeedBack feedBack;
	
	String enteredText = "";
	boolean textEntered;
	
	View gameView;
	int screenWidth;
	int screenHeight;
	
	DictionaryKeyValue<String, Integer> audioDurations = new DictionaryKeyValue<String, Integer>();
	public PlatformUtilitiesAndroid(Context context) {
		PlatformUtilitiesAndroid.appContext =  context; 

		// The context must be an Activity, or this cast fails.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
		.getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels ;
		screenHeight = displaymetrics.heightPixels ;
		
		// The condition guards the whole try; a line like run;1500 maps run to 1500, and a line
		// lacking a semicolon or a number throws, ending the load with earlier entries kept.
		if (!Debug.showOverlay)
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("audioDurationMapping.csv")));
			
			String line;
			while ((line = in.readLine()) != null)
			{
				if (!line.trim().equals(""))
				{
					String[] elements = line.split(";");
					audioDurations.put(elements[0], Integer.parseInt(elements[1]));
				}
			}
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void setContext(Object viewObject) {
		gameView =(View)viewObject;
	}

	@Override
	public String getName() {
		int stringId = PlatformUtilitiesAndroid.appContext.getApplicationInfo().labelRes;
	    return PlatformUtilitiesAndroid.appContext.getString(stringId);
		
	}

	@Override
	public String getVersion() {
			int verCode = -1;
			try {
			    PackageInfo packageInfo = PlatformUtilitiesAndroid.appContext.getPackageManager().getPackageInfo(PlatformUtilitiesAndroid.appContext.getPackageName(), 0 );
			    Utils.filterPackageInfo(packageInfo);
			    verCode = packageInfo.versionCode;
			} catch (Exception e) {
				// the version stays -1 when the package info is unavailable
			}
			return verCode + "";	
	}

	@Override
	public String getDeviceName() {
	    return Build.MODEL;
	}

	@Override
	public String getPlatformName() {
	    return "NewGameProject Android";
	}

	
}
