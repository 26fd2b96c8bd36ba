/*
 * Base type for every scene object that GameObjectManager updates, draws in three passes
 * (drawBack, draw, drawFront), feeds pointer events and tests for collisions. Objects with a null
 * collisionRect are skipped by collision tests, and ImageSet calls onAnimationEnd on its owner.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Graphics;

public abstract class GameObject {
    
    public int id;	
	public Point position;
	public ImageSet imageSet;
	public Point origin;
	public float minX, minY, maxX, maxY;
	public int zOrder;
	public boolean active;

	public int layer;

	public CollisionRect collisionRect;
	
	public void updateBounds() {
		// Bounds extend half the current frame's trimmed size around position. The halving is
		// integer division, so a width of 51 with x = 100 gives a half of 25, minX 75 and maxX
		// 125.
		minY = position.y - imageSet.getHeight() / 2;
		maxY = position.y + imageSet.getHeight() / 2;
		maxX = position.x + imageSet.getWidth() / 2;
		minX = position.x - imageSet.getWidth() / 2;
	}

	public abstract void update();
	
	public abstract void onAnimationEnd(int animation);

	public abstract void onPointerPressed(int id, float x, float y);

	public abstract void draw(Graphics g);
	
	public abstract boolean onCollide(GameObject object);

	public abstract void onPointerReleased(int id, float x, float y);
	
	public abstract void drawBack(Graphics g);
	
	public abstract void onPointerDragged(int id, float x, float y);

	public abstract void drawFront(Graphics g);
}
