/*
 * Wraps a libGDX texture with a sprite that each sprite-building constructor flips vertically, and
 * offers static drawing helpers, most built on drawBitmapFull. A path is resolved through the
 * asset mapping from mapDataMapping.csv, then the image comes from the pixmap atlas of the current
 * packing, a loaded TextureAtlas package, or its own texture. Texture creation, filtering and
 * disposal are GL work done on the main thread; other threads post it with Gdx.app.postRunnable
 * and poll a volatile flag until it completes. initialize must run before any bitmap is made or
 * drawn.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Utility;

public class Bitmap 
{
	private static boolean initialized;
	public Texture texture;
	public Sprite sprite;
	public int id;
	static int nextId;
	public String sourcePath;
	public static Bitmap pixelBitmap;
	public static GameFont defaultFont;
	public static boolean drawDebugLabels;
	public static int drawCount;
	/**
	 * Maps requested asset paths to stored paths; filled by loadAssetMapping and consulted by the
	 * path constructor.
	 */
	public static DictionaryKeyValue<String, String> assetMap;
	public static boolean useMipMaps = false;
	
	static boolean atlasEnabled;
	
	public enum Packing { NONE, HUD, DEFAULT };
	
	/**
	 * Packing applied to bitmaps built by the path constructor; NONE keeps them out of the pixmap
	 * atlases.
	 */
	private static Packing currentPacking = Packing.NONE;
	private static Packing previousPacking = Packing.NONE;
	public Packing packing;
	static boolean atlasPacked = false;
	static GameGDX gameInstance;
	private static int maxTextureSize;
	static Color tintColor;
	/**
	 * One sprite reused by every sub-rectangle draw, so each such call overwrites its state.
	 */
	static Sprite sharedSprite;
	static DictionaryKeyValue<String, TextureAtlas> atlasPackages;
	static boolean atlasLoaded;
	static TextureAtlas textureAtlas;
	

	private static DictionaryKeyValue<Packing, PixmapAtlas> pixmapAtlases;
	static boolean mapsReady;
	
	/**
	 * previousPacking changes only when the packing really changes, so setting the same value
	 * twice keeps the older one.
	 */
	public static void setPacking(Packing p){
		if(p!=currentPacking){
			previousPacking = currentPacking;
			currentPacking = p;
		}
	}
	
	public Bitmap(Texture texture2d)
	{
		try
		{
			// A null texture becomes an exception that sneakyThrow rethrows unchecked, so the
			// constructor needs no throws clause.
			if (texture2d == null) throw new Exception("texture2d null");
			this.texture = texture2d;
			this.sprite = new Sprite(texture2d, 0, 0, texture2d.getWidth(), texture2d.getHeight());
			this.sprite.flip(false, true);
			id = nextId++;
		} 
		catch (Exception e) 
		{
			throw sneakyThrow(e);
		}
	}
	/**
	 * Completion flag for work posted to the main thread by the path constructor, loadRegionSprite
	 * and setTextureFilter; each resets it before posting and polls until the posted code sets it.
	 */
	volatile boolean loadComplete = false;

	volatile boolean disposeComplete = false;
	// True when the texture is an atlas page that other bitmaps share; dispose leaves it.
	boolean sharedTexture = false;
	
	public Bitmap()
	{
		id = nextId++;
	}
	
	public Bitmap(String path)
	{		
		String mappedFile = path;
		
		// Lookup order: the path itself, then path plus .png, then for a .tex path its .png twin;
		// a failed .tex lookup yields null, which keeps the unmapped path.
		if (assetMap != null)
		{
			if (assetMap.containsKey(mappedFile))
			{
				Debug.log("/*-/*-/*-/-" + path + " found on location " + assetMap.get(mappedFile) + ".tex");
				mappedFile = assetMap.get(mappedFile);
			}
			else if (assetMap.containsKey(mappedFile + ".png"))
			{
				mappedFile = assetMap.get(mappedFile + ".png");
			}
			else if (mappedFile.endsWith(".tex"))
			{
				mappedFile = assetMap.get(mappedFile.replace(".tex", "") + ".png");
			}
		}
		
		
		if (mappedFile != null) path = mappedFile;
		
		// Paths without a known extension get .png, e.g. menu/bg becomes menu/bg.png.
		if (!path.endsWith(".png") && !path.endsWith(".tex"))
		{
			path += ".png";
		}
		
		if (!path.endsWith(".png") && !path.endsWith(".tex"))
		{
			path += ".png";
		}
		
		// replace strips every Content/ in the path, not just the leading one; Content/ui/a.png
		// becomes ui/a.png.
		if (path.startsWith("Content/"))
		{
			path = path.replace("Content/", "");
		}
		
		if (path.startsWith("/"))
		{
			path = path.substring(1);
		}
		
		Debug.logLevel("Loading Bitmap..." + path, Debug.DL_ENGINE);
		
		sourcePath = path;
		// sourcePath keeps backslash separators, e.g. ui\a.png, and serves logging, debug labels
		// and toString.
		sourcePath = sourcePath.replace('/', '\\');

		boolean isBitmapSet = false;
		// .tex files and packing NONE skip the pixmap atlas; other packings copy the image into
		// the atlas for the current packing, which createAtlases must have built.
		if (path.endsWith(".tex") || currentPacking == Packing.NONE)
		{
			
		}
		else
		{
			sprite = loadRegionSprite( pixmapAtlases.get(currentPacking) , path);

			isBitmapSet = true;
		}
		
		// A region found in a loaded atlas package wins, replacing any sprite taken from a pixmap
		// atlas.
		AtlasRegion atlasRegion = findAtlasRegion(path);
		
		if(atlasRegion!=null){
			sprite=new Sprite(atlasRegion);
			texture=sprite.getTexture();
			isBitmapSet = true;
		}
		
		sharedTexture = isBitmapSet;
		if(!isBitmapSet)
		{
			// Textures need the GL context, so off the main thread the load is posted and this
			// thread polls every 5 ms until it finishes.
			if (Thread.currentThread().getId() != GameGDX.mainThreadId)
			{
				loadComplete = false;
				
				final String sourceName = path;
				Gdx.app.postRunnable(new Runnable()
				{
					@Override
					public void run() 
					{
						texture = new Texture(Gdx.files.internal(sourceName), useMipMaps);
						loadComplete = true;
					}
				});

				while (!loadComplete)
					PlatformService.sleepThread(5);
			}
			else
			{
				texture = new Texture(Gdx.files.internal(path), useMipMaps);
			}
						
			sprite = new Sprite(texture, 0, 0, texture.getWidth(), texture.getHeight());
		}
		
		// Every branch ends with a vertically flipped sprite and linear filtering (filter code 2).
		sprite.flip(false, true);
		this.setTextureFilter(2, 2);
		id = nextId++;
		
		// Records the packing in force even when a package region or own texture supplied the
		// image.
		packing = currentPacking;
	}
	
	public static void initialize()
	{
		// Order matters: the asset map loads before the pixel bitmap, whose constructor consults
		// it, and packing is NONE with an empty package set, so that bitmap gets its own texture.
		initialized = false;
		nextId = 0;
		tintColor = new Color(Color.WHITE);
		Bitmap.assetMap = new DictionaryKeyValue<String, String>(); 
		loadAssetMapping();
		maxTextureSize = PlatformService.getMaxTextureSize();
		
		setPacking(Packing.NONE);
		
		pixmapAtlases = new DictionaryKeyValue<Packing, PixmapAtlas>();
		
		atlasPackages = new DictionaryKeyValue<String, TextureAtlas>();
		
		pixelBitmap = new Bitmap("donotdelete/pixel.png");
		defaultFont = new GameFont("donotdelete/font");
		gameInstance = GameGDX.instance;
		sharedSprite = new Sprite();
		
		drawDebugLabels = false;
	}
	
	public static void clearScreen()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
	
	public static void loadAssetMapping()
	{
		// A missing file leaves an empty map; a read failure returns early, keeping whatever map
		// was there.
		if (!LoadResources.fileExists("mapDataMapping.csv"))
		{
			Bitmap.assetMap = new DictionaryKeyValue<String, String>(); 
			Debug.log("Asset Mapping file not found");
			return;
		}
		
		StringFileReader reader;
		try {
			 reader = new StringFileReader("mapDataMapping.csv");
		} catch (Exception e) {
			Debug.log("Asset Mapping file not found");
			e.printStackTrace();
			return;
		}
		
		String [] pairs = null;
		try {
			// Entries look like key->value separated by semicolons; a -> b;c->d yields two pairs
			// with spaces trimmed, and entries without -> are skipped.
			pairs = reader.readAll().split(";");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		if (assetMap == null)
			assetMap = new DictionaryKeyValue<String, String>();
		
		assetMap.clear();
		
		for (int i = 0; i < pairs.length; i++) {
			
			String [] values = pairs[i].split("->");
			if (values.length < 2)
				continue;
			
			assetMap.put(values[0].trim(), values[1].trim());
		}
		
		
		try {
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static AtlasRegion findAtlasRegion(String path)
	{
		// Returns the first package atlas holding the region, or null when none does or no
		// packages exist; backslashes become slashes and .png is dropped, e.g. ui\btn.png becomes
		// ui/btn.
		if(atlasPackages!=null){
			path = path.replace('\\', '/');
			path = path.replace(".png", "");
			
			Object[] packages = atlasPackages.keys();
			for( int i=0; i<packages.length; i++){
				
				TextureAtlas atlas = atlasPackages.get((String)packages[i]);
				
				// strip the package's folder so the region name is relative to it
				String pathRelativeToSourcePath = path.replace(((String)packages[i]).substring(0, ((String)packages[i]).lastIndexOf("/")+1), "");
				
				// Example: package atlases/ui.atlas and path atlases/hud/icon look up hud/icon.
				if(atlas.findRegion(pathRelativeToSourcePath)!=null)
				{
					Debug.logLevel("***Found in package: Bitmap: " + path + ", Package:" + packages[i], Debug.DL_ENGINE);
					return atlas.findRegion(pathRelativeToSourcePath);
				}
			}
		}
		return null;

	}
	
	public static void drawBitmap( PolygonSpriteBatch spriteBatch, Bitmap bitmap, float x, float y )
	{	
		// The four -1 source values select the whole-sprite branch of drawBitmapFull, with white
		// tint, no rotation and unit scale.
		drawBitmapFull(spriteBatch, bitmap, x, y, -1, -1, -1, -1, 255, 255, 255, 255, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f);
	}
	
	public static void drawBitmap( PolygonSpriteBatch spriteBatch, SpriteFrame frame, float x, float y )
	{
		drawBitmapFull(spriteBatch, frame.image, (int)(frame.trimX + x), (int)(frame.trimY + y), -1, -1, -1, -1, 255, 255, 255, 255, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f);
	}
	
	public static void drawFrameFlipped( PolygonSpriteBatch spriteBatch, SpriteFrame frame, float x, float y, boolean mirrored )
	{
		drawBitmapFull(spriteBatch, frame.image, (int)(frame.trimX + x), (int)(frame.trimY + y), -1, -1, -1, -1, 255, 255, 255, 255,
				mirrored ? frame.image.getWidth() / 2 - 13 : 0.0f, 0.0f, 0.0f, mirrored ? -1.0f : 1.0f, 1.0f);
	}
	
	public static void drawColoredRect( PolygonSpriteBatch spriteBatch, float x, float y, float width, float height, int red, int green, int blue, int alpha )
	{
		// Draws pixelBitmap tinted, with width and height as its scale factors.
		drawBitmapFull(spriteBatch, pixelBitmap, (int)x, (int)y, -1, -1, -1, -1, red, green, blue, alpha, 0.0f, 0.0f, 0.0f, width, height);
	}
	
	public static void drawFontTextScaled( PolygonSpriteBatch spriteBatch, String text, float x, float y, int red, int green, int blue, int alpha, float scale )
	{
		defaultFont.drawScaled( text, spriteBatch, x, y, red, green, blue, alpha, scale );
	}
	
	/**
	 * With srcX, srcY, srcW and srcH all -1, the bitmap's own sprite is drawn; any other values
	 * draw that sub-rectangle through sharedSprite. Colour channels run 0-255.
	 */
	public static void drawBitmapFull( PolygonSpriteBatch spriteBatch, Bitmap bitmap, float x, float y, int srcX, int srcY, int srcW, int srcH, int red, int green, int blue, int alpha, float originX, float originY, float rotRadian, float scaleX, float scaleY )
	{
		{
			// The rotation is negated before Sprite.setRotation, which takes degrees.
			float angle = -rotRadian;
			// Channels scale from 0-255 to 0-1, e.g. 128 gives about 0.502; tintColor is shared
			// across calls.
			tintColor.r = red / 255f;
			tintColor.g= green / 255f;
			tintColor.b = blue / 255f;
			tintColor.a = alpha / 255f;
			
			if ( srcX == -1 && srcY == -1 && srcW == -1 && srcH == -1 )
			{									
				bitmap.sprite.setColor(tintColor);				
				bitmap.sprite.setPosition(x, y);
				
				// Sprite setters mark vertices dirty, so each is called only when the value
				// differs, avoiding recomputation.
				if (bitmap.sprite.getOriginX() != originX || bitmap.sprite.getOriginY() != originY)
					bitmap.sprite.setOrigin(originX, originY);
				
				
				if (bitmap.sprite.getRotation() != angle)
					bitmap.sprite.setRotation(angle);
				if (bitmap.sprite.getScaleX() != scaleX ||  bitmap.sprite.getScaleY() != scaleY)
					bitmap.sprite.setScale(scaleX, scaleY);
				
				
				bitmap.sprite.draw(spriteBatch);
				
				// Debug labels skip the pixel and font images, which the label drawing itself
				// uses.
				if (drawDebugLabels && spriteBatch != null && (bitmap.sourcePath == null ||
						!bitmap.sourcePath.contains("pixel.png") && !bitmap.sourcePath.contains("font")))
				{
					// Cleared while the outline and text are drawn so those nested drawBitmapFull
					// calls add no labels of their own, then restored; the outline width is
					// round(1/zoom), e.g. zoom 0.5 gives 2.
					drawDebugLabels = false;
					float[] vertices = bitmap.sprite.getVertices();
					
					if (srcX != -1 || srcY != -1 || srcW != -1 || srcH != -1)
					{
						vertices = sharedSprite.getVertices();						
					}
					
					// x and y of the four corners in the sprite's vertex array
					drawPolygonOutline(spriteBatch, new float[] {vertices[0], vertices[1], vertices[5], vertices[6],
							vertices[10], vertices[11], vertices[15], vertices[16]},
							4, Math.round(1/GameManager.camera.zoom), 226, 70, 226, 255, 0, 0);
					if (bitmap.sourcePath != null)
						drawFontTextScaled(spriteBatch,  (drawCount++) + ": " + bitmap.sourcePath, x, y, 0, 0, 255, 255, 0.5f);
					drawDebugLabels = true;
				}
			}
			else
			{
				// Flips are cleared so getRegionX and getRegionY give the unflipped top-left, then
				// restored after copying.
				boolean flipX = bitmap.sprite.isFlipX();
				boolean flipY = bitmap.sprite.isFlipY();
				bitmap.sprite.setFlip(false, false);
				
				sharedSprite.setTexture(bitmap.texture);
				// srcX and srcY are offsets inside the bitmap's own region, so sub-rectangles of
				// atlas regions land on the right texels.
				sharedSprite.setRegion(bitmap.sprite.getRegionX() + srcX, bitmap.sprite.getRegionY() + srcY, srcW, srcH);
				
				// Absolute values keep the size positive when srcW or srcH is negative.
				sharedSprite.setSize( Math.abs(srcW), Math.abs(srcH) );
				sharedSprite.flip(false, true);
				
				bitmap.sprite.setFlip(flipX, flipY);
				
				sharedSprite.setColor(tintColor);				
				sharedSprite.setPosition(x, y);
				
				if (sharedSprite.getOriginX() != originX || sharedSprite.getOriginY() != originY)
					sharedSprite.setOrigin(originX, originY);
				
				
				if (sharedSprite.getRotation() != angle)
					sharedSprite.setRotation(angle);
				if (sharedSprite.getScaleX() != scaleX ||  sharedSprite.getScaleY() != scaleY)
					sharedSprite.setScale(scaleX, scaleY);

				
				sharedSprite.draw(spriteBatch);
			}
		}
	}
	
	public static void drawPixel( PolygonSpriteBatch spriteBatch, int x, int y, int scaleX, int scaleY, int red, int green, int blue, int alpha )
	{		
		drawBitmapFull(spriteBatch, pixelBitmap, x, y, -1, -1, -1, -1, red, green, blue, alpha, 0.0f, 0.0f, 0.0f, scaleX, scaleY);
	}

	public static void drawFontText( PolygonSpriteBatch spriteBatch, String text, int x, int y, int red, int green, int blue, int alpha )
	{
		defaultFont.drawNoop( text, spriteBatch, x, y, red, green, blue, alpha );
	}
	
	public static int measureTextWidth( String text )
	{
		return defaultFont.measureWidth( text );	
	}
	
	public static int getFontLineHeight()
	{
		return defaultFont.getHeight();
	}
	
	public static void drawLine( PolygonSpriteBatch spriteBatch, float x1, float y1, float x2, float y2, int width, int red, int green, int blue, int alpha )
	{		
		// Example: (0,0) to (3,4) gives 53.13 degrees and length 5; after drawBitmapFull negates
		// again, pixelBitmap scaled 5 by width turns 53.13 degrees about its origin at x1,y1.
		float angle = (float) (Math.atan2( y2 - y1, x2 - x1 ) * 180.0 / Math.PI );
		angle = -angle;
		float length = (float)Math.sqrt( Math.pow( x2 - x1, 2 ) + Math.pow( y2 - y1, 2 ) );
		
		drawBitmapFull(spriteBatch, pixelBitmap, (int)x1, (int)y1, -1, -1, -1, -1, red, green, blue, alpha, 0.0f, 0.0f, angle, length, width);
	}
	
	public static void drawPolygonOutline( PolygonSpriteBatch spriteBatch, float[] vertices, int corners, int width, int red, int green, int blue, int alpha, float x, float y )
	{		
		if (corners > 0)
		{
			// Draws corners-1 edges, then the closing edge; with 4 corners the loop takes i 0, 2,
			// 4 and edge 3 to 0 closes it. Zero corners draw nothing.
			for (int i = 0; i < corners*2-2; i+=2)
			{
				Bitmap.drawLine(spriteBatch, vertices[i] + x, vertices[i+1] + y, vertices[i+2] + x, vertices[i+3] + y, width, red, green, blue, alpha);
			}
			
			Bitmap.drawLine(spriteBatch, vertices[corners*2-2] + x, vertices[corners*2-1] + y, vertices[0] + x, vertices[1] + y, width, red, green, blue, alpha);
		}
	}
	
	public static Bitmap createSubBitmap( Bitmap sheetImage, int xCoord, int yCoord, int width, int height )
	{
		Bitmap bitmap = new Bitmap();
		bitmap.sourcePath = sheetImage.sourcePath;
		bitmap.texture = sheetImage.texture;
		// A flipped sprite reports its bottom edge as regionY, so subtracting the height gives the
		// top; e.g. top 100 and height 64 report 164, and 164-64+yCoord starts yCoord below the
		// top.
		bitmap.sprite = new Sprite(bitmap.texture, sheetImage.sprite.getRegionX() + xCoord, sheetImage.sprite.getRegionY() - sheetImage.getHeight() + yCoord, width, height);
		bitmap.sprite.flip(false, true);
		bitmap.packing = sheetImage.packing;
		// sharedTexture is copied, so dispose on the sub-bitmap treats the texture as the sheet
		// does.
		bitmap.sharedTexture = sheetImage.sharedTexture;
		return bitmap;
	}
	
	
	public int getWidth()
	{
		return ((int)sprite.getWidth());
	}
	
	public int getHeight()
	{
		return ((int)sprite.getHeight());
	}

	
	public void dispose() 
	{ 		
		// Off the main thread, disposal is posted and this thread polls every 1 ms; a
		// GdxRuntimeException from the dispose is logged and ignored.
		if (sharedTexture)
			return;
		if (Thread.currentThread().getId() != GameGDX.mainThreadId)
		{
			disposeComplete = false;
			Gdx.app.postRunnable(new Runnable()
			{
				@Override
				public void run() 
				{
					Debug.log("Disposing: " + sourcePath + " packing: " + packing);
					
					try 
					{
						texture.dispose();
					}
					catch (GdxRuntimeException exp)
					{
						Debug.log("Already disposed");
					}
					disposeComplete = true;
				}
			});

			while (!disposeComplete)
				PlatformService.sleepThread(1);
		}
		else
		{
			Debug.log("Disposing: " + sourcePath + " packing: " + packing);
			
			try 
			{
				texture.dispose();
			}
			catch (GdxRuntimeException exp)
			{
				Debug.log("Already disposed");
			}
		}	
	};
	
	@Override
	protected void finalize() 
	{ 
	}
		
	static void createAtlases()
	{
		// DEFAULT is 4096 square, or 2048 when maxTextureSize is below 4096; HUD is always 1024.
		// Earlier atlases are dropped from the map first.
		int size = 4096;
		
		Bitmap.pixmapAtlases.clear();
		
		if (maxTextureSize < 4096) size = 2048;
		Debug.log("Using Atlas Size Of : " + size);
		
		Debug.log("Creating ATLAS: DEFAULT");
		PixmapAtlas mainAtlas = new PixmapAtlas("DEFAULT", size, size, 2, true, true);
		
		Debug.log("Creating ATLAS: HUD");
		PixmapAtlas hudAtlas = new PixmapAtlas("HUD", 1024, 1024, 2, true, false);

		pixmapAtlases.put(Packing.DEFAULT, mainAtlas);
		pixmapAtlases.put(Packing.HUD, hudAtlas);
	}

	private Sprite loadRegionSprite(final PixmapAtlas atlas, final String path)
	{
		// Runs the atlas load on the main thread and blocks until it sets sprite and texture; the
		// returned value is that same sprite field.
		loadComplete = false;

		Utility.runOnMainThread(new Runnable() {
			public void run() {

				AtlasRegion region = atlas.loadRegion(path);
				Sprite sprite = new Sprite(region);
				Bitmap.this.sprite = sprite;
				Bitmap.this.texture = sprite.getTexture();
				loadComplete = true;
			}
		});
		
		while (!loadComplete)
		{
			Debug.trace("SLEEP THREAD.....658734");
			PlatformService.sleepThread(5);
		}

		return sprite;
	}
	
	
	public void setTextureFilter(int minfilter, int magfilter)
	{		
		// (2,2) gives Linear magnification and MipMapLinearNearest or Linear minification
		// depending on mipmaps; off the main thread the change is posted and this thread waits.
		if (Thread.currentThread().getId() != GameGDX.mainThreadId)
		{
			loadComplete = false;

			Gdx.app.postRunnable(new Runnable()
			{
				@Override
				public void run() 
				{
					texture.setFilter(getTextureFilter(minfilter, texture.getTextureData().useMipMaps()), getTextureFilter(magfilter, false));
					loadComplete = true;
				}
			});

			while (!loadComplete)
			{
				Debug.trace("SLEEP THREAD.....1");
				PlatformService.sleepThread(1);
			}
		}
		else
		{
			texture.setFilter(getTextureFilter(minfilter, texture.getTextureData().useMipMaps()), getTextureFilter(magfilter, false));
		}
	}
	
	// 1 selects nearest filtering, any other value linear filtering; the mipmap form only with
	// mipMaps, which magnification never takes as it has no mipmap filters.
	private TextureFilter getTextureFilter(int rFilter, boolean mipMaps)
	{
		TextureFilter filter;
				if (mipMaps)
				{
					if (rFilter == 1) filter = TextureFilter.MipMapNearestNearest;
					else filter = TextureFilter.MipMapLinearNearest;
				}
				else
				{
					if (rFilter == 1) filter = TextureFilter.Nearest;
					else filter = TextureFilter.Linear;
				}
		return filter;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + " : " + sourcePath;
	}
	
	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
