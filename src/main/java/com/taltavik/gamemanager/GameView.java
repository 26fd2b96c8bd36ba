/*
 * Base for screens that GameManager drives: it routes update, paint and input to the current view.
 * A view may hold subviews; GameManager sends them updates and pointer presses and releases ahead
 * of the view itself, and draws them over it in list order.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Graphics;

public  abstract class GameView {
	public int state;
	/**
	 * Order matters: input goes to the last entry first, and drawing puts later entries on top.
	 */
	public ArrayList<GameView> subViews=new ArrayList<GameView>();

	public abstract void update() ;
	
	public abstract void onKeyPressed(int key);

	public abstract void onPointerPressed(int id, float x, float y);

	public abstract void draw(Graphics g, float delTimeSeconds);

	public abstract void onKeyReleased(int key);

	public void onUserInput(String string){ }
	public void onSelectionChanged(int id, int selection){}

	public abstract void onPointerReleased(int id, float x, float y);

	public abstract void onBackKey();

	public abstract void onSwipe(int dir);

	public abstract void onPointerDragged(int id, float x, float y);

	public abstract void onPause();

	public abstract void deallocate();

	public abstract void onResume();

	public void addSubView(GameView screen){
		subViews.add(screen);
	}

	public void removeSubView(GameView screen){
		subViews.remove(screen);
	}

	public ArrayList<GameView> getSubViews(){
		return subViews;
	}
	
	public abstract void onUserSelection(int id, int selection);

}
