/*
 * Centres the shared spinner on point x,y, scaling from the GameManager size to the Utility screen
 * size, and adds it to the launcher layout unless it is already shown.
 */
package com.taltavik.newgameproject.android;

import android.view.View;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.riextensions.utilities.Utility;

class ProgressShower implements Runnable
{
	int x;
	int y;
	public void run()
	{
		if (!AndroidLauncher.progressBar.isShown())
		{
			// Example: x 400, widths 1600 and 800, spinner 48 wide gives 800 - 24 = 776.
			ProgressSpiner.layoutParams.leftMargin = (x * Utility.getScreenWidth()) / GameManager.screenWidth
					- (AndroidLauncher.progressBar.getWidth() / 2);
			ProgressSpiner.layoutParams.topMargin = (y * Utility.getScreenHeight()) / GameManager.screenHeight
					- (AndroidLauncher.progressBar.getHeight() / 2);
			AndroidLauncher.progressBar.setVisibility(View.VISIBLE);
			((AndroidLauncher) PlatformUtilitiesAndroid.appContext).layout.addView(AndroidLauncher.progressBar, ProgressSpiner.layoutParams);
		}
	}
}
