/*
 * Runs a scrolling credits screen. The constructor sets fonts on the credit component classes,
 * builds a tree of categories and content lines, lays it out at scrollStart and loads the
 * background and back button. Each update moves the list up by scrollSpeed plus any dragVelocity
 * from a finger drag and lays the tree out again. Once the tree's bottom has passed above the
 * screen, the list restarts from the bottom edge. Some keys speed up or reverse the scroll while
 * held. The back button and the back key both go to view 202 through Game.setView.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class CreditView extends GameView {
	private Bitmap background;
	private Bitmap backButton;

	/**
	 * Top y passed to rootComponent.layout. It falls by scrollSpeed and moves by dragVelocity
	 * every update, so the text drifts upward and follows drags.
	 */
	private float scrollOffset;
	/**
	 * Per-update drag scroll, set from the last drag step. It is zeroed on release, on a press
	 * away from the back button, and when a drag leaves the safe area.
	 */
	private float dragVelocity;
	private float lastTouchY;
	/**
	 * Positive values move the list up. Keys double or reverse it while held, and releasing them
	 * restores 1.
	 */
	private float scrollSpeed;

	/**
	 * Read from GameManager.screenHeight when the class is initialised, so on a 1000-pixel-high
	 * screen the list first starts at y 700.
	 */
	public static final float scrollStart = GameManager.screenHeight * 0.7f;

	private CreditComponent rootComponent;
	private Point backButtonPosition;

	//	Constructor	---------------------------------------------------------

	public CreditView() {
		state = 203;
		scrollSpeed = 1.0f;
		scrollOffset = scrollStart;
		// Fonts are set on the component classes first so the layout at the end of buildCreditList
		// runs with them in place. loadAssets must run before the first draw or press, because
		// both read backButton and backButtonPosition.
		initFonts();
		buildCreditList();
		loadAssets();
	}

	private void initFonts() {
		CreditCategory.configure(new GameFont("fonts/blackFont"), 10);
		CreditContent.configure(new GameFont("fonts/orangeFont"), 5);
	}

	private void buildCreditList() {
		CreditComponent versionCategory = new CreditCategory("MY CAT BELLA");
		versionCategory.addChild(new CreditContent("Version 1.0.0"));

		CreditComponent copyrightList = buildCopyrightSection();

		CreditComponent creditlist = buildTeamCredits();

		CreditComponent socialCategory = new CreditCategory("LIKE US ON FACEBOOK");
		socialCategory.addChild(new CreditContent("facebook.com/SampleStudio"));

		// The untitled root holds every section in display order, with empty-titled categories
		// added between sections.
		rootComponent = new CreditCategory("");
		rootComponent.addChild(versionCategory);
		rootComponent.addChild(copyrightList);
		rootComponent.addChild(new CreditCategory(""));
		rootComponent.addChild(creditlist);
		rootComponent.addChild(new CreditCategory(""));
		rootComponent.addChild(socialCategory);
		rootComponent.addChild(new CreditCategory(""));
		rootComponent.addChild(new CreditCategory("THANKS FOR PLAYING!!"));

		rootComponent.layout((int) scrollOffset);
	}

	//	Update	----------------------------------------------------------------

	@Override
	public void update() {
		scrollOffset -= scrollSpeed;
		scrollOffset += dragVelocity;

		// Layout runs after both movements, so the bottom check below sees this update's position.
		rootComponent.layout(scrollOffset);

		// Once the last entry is above the top edge, the offset jumps to the screen height rather
		// than scrollStart, so the next layout brings the list back in from just below the screen.
		if (rootComponent.bottom < 0) {
			scrollOffset = GameManager.screenHeight;
		}

		Selector.update();
	}

	/////////////////////////////////////////////////////////////////////
	//
	//		DRAWING
	//
	/////////////////////////////////////////////////////////////////////

	@Override
	public void draw(Graphics g, float alpha) {
		//  Draw the background image centred on the screen
		Bitmap.drawBitmap(g.canvas, background, GameManager.screenWidth / 2 - background.getWidth() / 2, GameManager.screenHeight / 2 - background.getHeight() / 2);

		//  Draw the credit list
		rootComponent.draw(g);

		//  Draw the buttons
		Bitmap.drawBitmap(g.canvas, backButton, (int) backButtonPosition.x, (int) backButtonPosition.y);

		Selector.draw(g);
	}

	/////////////////////////////////////////////////////////////////////
	//
	//		INPUT
	//
	/////////////////////////////////////////////////////////////////////

	@Override
	public void onKeyPressed(int key) {
		Selector.keyDown(key);

		// These keys act like a pointer press at the selector. On the back button that opens the
		// menu; anywhere else it stops drag scrolling.
		if (key == 101 || key == 103) {
			onPointerPressed(key, Selector.position.x, Selector.position.y);
		}

		if (key == 114 || key == 105) {
			scrollSpeed *= 2;
		}
		else if (key == 115 || key == 111) {
			// Reverses and doubles the speed: from 1 this gives -2, moving the text down 2 pixels
			// per update, and from -2 it gives 4.
			scrollSpeed = -scrollSpeed * 2.0f;
		}
	}

	@Override
	public void onKeyReleased(int keycode) {
		Selector.keyUp(keycode);

		if (keycode == 101 || keycode == 103) {
			onPointerPressed(keycode, Selector.position.x, Selector.position.y);
		}

		if (keycode == 114 || keycode == 115
				|| keycode == 105
				|| keycode == 111) {
			// Releasing any speed key returns to the normal upward pace, whatever presses came
			// before.
			scrollSpeed = 1.0f;
		}
	}

	@Override
	public void onPointerPressed(int id, float x, float y) {
		// The hit area is the back button grown by 8 pixels on every side, so for a 100-wide
		// button at x 0 any x strictly between -8 and 108 counts.
		if (x > backButtonPosition.x - 8
				&& x < backButtonPosition.x + backButton.getWidth() + 8
				&& y > backButtonPosition.y - 8
				&& y < backButtonPosition.y + backButton.getHeight() + 8) {
			openMenu();
		} else {
			// Remembers the touch y for the drag delta and stops inertial scrolling.
			lastTouchY = y;
			dragVelocity = 0.0f;
		}
	}

	@Override
	public void onPointerReleased(int id, float x, float y) {
		dragVelocity = 0.0f;
	}

	@Override
	public void onPointerDragged(int id, float x, float y) {
		// The distance moved since the last drag becomes the per-update scroll. For example, a
		// touch at 400 dragged to 350 gives -50, moving the text 50 pixels up per update.
		dragVelocity = y - lastTouchY;
		lastTouchY = y;

		// A drag into the outer screen band cancels that scroll at once.
		if (isOutsideSafeArea(x, y)) {
			onPointerReleased(id, x, y);
		}
	}

	@Override
	public void onBackKey() {
		openMenu();
	}

	@Override
	public void onSwipe(int direction) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void deallocate() {
		// Releases the class-level fonts set in initFonts; Game.setView calls this before building
		// the next view.
		CreditCategory.deallocate();
		CreditContent.deallocate();
	}

	@Override
	public void onUserSelection(int type, int id) {
	}

	/////////////////////////////////////////////////////////////////////
	//
	//		UTILITY
	//
	/////////////////////////////////////////////////////////////////////

	private boolean isOutsideSafeArea(float x, float y) {
		// The safe area is the middle 80 percent on each axis. On a 1000-by-600 screen, a point is
		// outside when y is below 100 or above 900, or x is below 60 or above 540.
		return y < GameManager.screenHeight * 0.1f ||
				y > GameManager.screenHeight * 0.9f ||
				x < GameManager.screenWidth * 0.1f ||
				x > GameManager.screenWidth * 0.9f;
	}

	/**
	 * Each line is its own content entry, so the text breaks exactly where the strings split.
	 */
	private CreditComponent buildPrivacyPolicy() {
		CreditComponent privacyPolicy = new CreditCategory("Privacy Policy");
		privacyPolicy.addChild(new CreditContent("This software is provided"));
		privacyPolicy.addChild(new CreditContent("without warranty of any"));
		privacyPolicy.addChild(new CreditContent("kind. Developer will not "));
		privacyPolicy.addChild(new CreditContent("be liable to any damages "));
		privacyPolicy.addChild(new CreditContent("or loss relating to your "));
		privacyPolicy.addChild(new CreditContent("use of this software"));
		privacyPolicy.addChild(new CreditContent("Visit www.studio.example"));
		privacyPolicy.addChild(new CreditContent("for more details"));

		return privacyPolicy;
	}


	private CreditComponent buildTeamCredits() {
		CreditComponent projectLead = new CreditCategory("Project Lead");
		projectLead.addChild(new CreditContent("Alex Morgan"));
		projectLead.addChild(new CreditContent("Jamie Reed"));

		CreditComponent gameDesigner = new CreditCategory("Game Designer");
		gameDesigner.addChild(new CreditContent("Chris Lane"));

		CreditComponent programmers = new CreditCategory("Programmers");
		programmers.addChild(new CreditContent("Taylor B. Hughes"));

		CreditComponent artists = new CreditCategory("Artists");
		artists.addChild(new CreditContent("Sam Ellis"));
		artists.addChild(new CreditContent("Robin Hale"));
		artists.addChild(new CreditContent("Casey Ford"));

		CreditCategory tester = new CreditCategory("Testers & Quality Assurance");
		tester.addChild(new CreditContent("Chris Lane"));


		CreditComponent creditlist = new CreditCategory("CREDITS");
		creditlist.addChild(new CreditCategory(""));
		creditlist.addChild(projectLead);
		creditlist.addChild(gameDesigner);
		creditlist.addChild(programmers);
		creditlist.addChild(artists);
		creditlist.addChild(tester);

		return creditlist;
	}


	private CreditComponent buildCopyrightSection() {
		CreditCategory copyright = new CreditCategory("Copyright 2017");
		CreditCategory developerName = new CreditCategory("Sample Studio");

		CreditComponent website = new CreditCategory("Info and Support");
		website.addChild(new CreditContent("www.studio.example"));
		website.addChild(new CreditContent("support@studio.example"));


		CreditComponent privacyPolicy = buildPrivacyPolicy();

		CreditComponent foundation = new CreditCategory("");
        foundation.addChild(copyright);
        foundation.addChild(new CreditCategory(""));
        foundation.addChild(developerName);
        foundation.addChild(new CreditCategory(""));
		foundation.addChild(website);
		foundation.addChild(new CreditCategory(""));
		foundation.addChild(privacyPolicy);

		return foundation;
	}

	private void loadAssets() {
		backButton = new Bitmap("images/menuButtons/back.png");
		background = new Bitmap("images/play/bg.png");

		backButtonPosition = new Point();
		backButtonPosition.x = 0;
		// Places the button in the bottom-left corner, with its bottom edge on the screen's
		// bottom.
		backButtonPosition.y = GameManager.screenHeight - backButton.getHeight();
	}

	private void openMenu() {
		// Id 202 makes Game.setView deallocate this view and build a ViewMenu.
		Game.setView(202);
	}
}
