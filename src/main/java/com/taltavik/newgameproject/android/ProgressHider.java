/*
 * Hides the shared progress spinner and removes it from the launcher layout; appContext must be an
 * AndroidLauncher.
 */
package com.taltavik.newgameproject.android;

import android.view.View;

class ProgressHider implements Runnable
{
	public void run()
	{
		AndroidLauncher.progressBar.setVisibility(View.INVISIBLE);
		((AndroidLauncher) PlatformUtilitiesAndroid.appContext).layout.removeView(AndroidLauncher.progressBar);
	}
}
