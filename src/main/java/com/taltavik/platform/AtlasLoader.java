/*
 * Loads the TextureAtlas at internal path into Bitmap.textureAtlas, then flags atlasLoaded; set
 * path before running.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

final class AtlasLoader implements Runnable
{
	String path;
	
	@Override
	public void run() 
	{
		Bitmap.textureAtlas = new TextureAtlas(Gdx.files.internal(path));
		Bitmap.atlasLoaded = true;
	}
}
