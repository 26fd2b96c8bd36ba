package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.platform.Graphics;

/**
 * A single uppercase credit line. Font and spacing are static and shared, and must be set through
 * configure before layout.
 */
public class CreditContent extends CreditComponent {
	private static GameFont contentFont;
	private static int contentSpacing;
	
	private String text;
    
	public CreditContent(String text) {
		this.text = text.toUpperCase();
	}

	/**
	 * The height is cast to int before adding top. Example: font height 15, spacing 4 gives
	 * (int)(22.5 + 4) = 26, so bottom = top + 26.
	 */
	@Override
	public void layout(float topPos) {
		// Set our top position
		top = topPos;
		
		// Set our bottom position (use the font height and bottom spacing)
		bottom = (int)(getFont().getHeight() * 1.5f + contentSpacing) + top;
	}
	
	@Override
	void draw(Graphics g) {
		// Draw the text, centred at 1.5x scale
		int textX = (int)(GameManager.screenWidth / 2 - contentFont.measureWidth(text) / 2 * 1.5f);

		// Centred on the 1.5x-scaled width, matching the scale used to draw it.
		contentFont.drawScaled(text, g.canvas, textX, (int)getTop(), 0xFF, 0xFF, 0xFF, 0xFF, 1.5f);
	}
	
	public GameFont getFont() {
		return contentFont;
	}
	
	public static void configure(GameFont font, int spacing) {
		contentFont = font;
		contentSpacing = spacing;
	}
	
	public static void deallocate() {
		contentFont = null;
	}
}
