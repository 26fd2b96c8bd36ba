/*
 * Asks the view stored by setContext to redraw; platform must be set.
 */
package com.taltavik.newgameproject.android;

class ViewInvalidator implements Runnable
	{
		PlatformUtilitiesAndroid platform;
		@Override
		public void run() {		
			platform.gameView.invalidate();
		}
	}
