/*
 * Builds the single spinner kept in AndroidLauncher.progressBar, tinted through a multiply colour
 * filter, plus wrap-content layout params that ProgressShower positions later; createSpinner must
 * run before the spinner is shown or hidden.
 */
package com.taltavik.newgameproject.android;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ProgressSpiner {
	
	public static RelativeLayout.LayoutParams layoutParams;
	
	public static void createSpinner(RelativeLayout layout,Context context)
	{
		AndroidLauncher.progressBar = new ProgressBar(context);
		AndroidLauncher.progressBar.getIndeterminateDrawable().setColorFilter(0xFF00ffff, PorterDuff.Mode.MULTIPLY);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
	}

}
