/*
 * Builds the pixmap atlases, then sets atlasPacked to mark them ready.
 */
package com.taltavik.platform;

final class AtlasCreator implements Runnable
{	
	@Override
	public void run() 
	{
		Bitmap.createAtlases();
		Bitmap.atlasPacked = true;
	}
}
