/*
 * Base class for the credits tree. Leaf nodes inherit addChild as a no-op and getChild returning
 * null, and layout sets the top and bottom positions.
 */
package com.taltavik.mycatbella;

import com.taltavik.platform.Graphics;

abstract public class CreditComponent {
	protected float top;
	protected float bottom;
	
	void addChild(CreditComponent child) {}
	CreditComponent getChild(int index) { return null; }
	
	public float getTop() {
		return top;
	}
	
	public float getBottom() {
		return bottom;
	}
	
	abstract void layout(float top);
	abstract void draw(Graphics g);
}
