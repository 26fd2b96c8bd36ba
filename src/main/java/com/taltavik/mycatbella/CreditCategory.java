package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Graphics;

/**
 * A titled group of credit entries stacked vertically. Font and spacing are static and shared by
 * all categories. configure must run before layout or draw, since a null font throws on first use.
 */
public class CreditCategory extends CreditComponent {
	private static GameFont categoryFont;
	private static int categorySpacing;
	
	ArrayList children;
	
	private String title;
	
	public CreditCategory(String title) {
		children = new ArrayList();
        
        // The title is stored uppercase, so measuring and drawing both use the same text.
        this.title = title.toUpperCase();
	}
	
	@Override
	public void addChild(CreditComponent child) {
		children.add(child);
	}
	@Override
	CreditComponent getChild(int index) {
		return (CreditComponent)children.get(index);
	}
	
	/**
	 * Example: top 0, font height 20, spacing 10 gives content starting at 0 + 30 + 10 = 40.
	 */
	@Override
	public void layout(float topPos) {
		// Set our top position
		top = topPos;
		
		// The height of the title and a little spacing before the first content element
		float contentTop = top + (getFont().getHeight() * 1.5f);
		
		// Add custom spacing between categories
		contentTop += categorySpacing;
		
		// We are responsible for laying out our children
		float lastBottom = contentTop;	// The bottom of our last child
		// Each child starts at the previous child's bottom. Spacing is added once after the last
		// child. With no children, bottom equals the content top and no trailing spacing is added.
		for (int i = 0; i < children.size(); ++i) {
			CreditComponent child = getChild(i);
			
			child.layout(lastBottom);
			lastBottom = child.getBottom();
			if (i == children.size() - 1)
				lastBottom += categorySpacing;
		}
		
		// Set our final bottom position
		bottom = lastBottom;
	}
	
	@Override
	void draw(Graphics g) {
		// Draw the title, centred at double scale
		int titleX = (int)(GameManager.screenWidth / 2 - categoryFont.measureWidth(title) / 2 * 2f);
		
		// The title is drawn at 2x, so it is centred using twice its measured width.
		categoryFont.drawScaled(title, g.canvas, titleX, (int)getTop(), 0xFF, 0xFF, 0xFF, 0xFF, 2f);

		// Then our children
		for (int i = 0; i < children.size(); ++i) {
			CreditComponent child = getChild(i);
			child.draw(g);
		}
	}
	
	public GameFont getFont() {
		return categoryFont;
	}
	
	public static void configure(GameFont font, int spacing) {
		categoryFont = font;
		categorySpacing = spacing;
	}
	
	public static void deallocate() {
		categoryFont = null;
	}
}
