/*
 * Holds the game's static setup and view switching. init reads the stored sound setting and sets
 * up the Selector when PlatformService.isTouchDown is false. It then loads the click sound and
 * fonts, makes SplashView the current view, reads three high scores from Storage and loads shared
 * GUI assets. setView swaps views by numeric id, and playClick plays the click only while sound is
 * enabled.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.GuiViewAssetCacher;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Sound;
import com.taltavik.platform.Storage;

public class Game {

	public static String soundSetting;
	public static Sound clickSound;

	public static GameFont orangeFont;
	public static boolean soundEnabled;

	public static void init () {
	    System.gc(); System.gc();
	    // A missing key enables sound; a stored value other than "true" or "false" leaves
	    // soundEnabled unchanged.
	    if (Storage.read("soundEnable") == null) soundEnabled = true;
	    else{
	        soundSetting = Storage.read("soundEnable");
	        if (soundSetting.equals("true")) soundEnabled = true;
            if (soundSetting.equals("false")) soundEnabled = false;
        }

		if (!PlatformService.isTouchDown()) Selector.init();
        loadSounds();
		System.gc();
		System.gc();
		orangeFont = new GameFont("fonts/orangeFont");
        ScoreBoardNew.scoreFont = new GameFont("fonts/scoreFont");
        ScoreBoardNew.labelFont = new GameFont("fonts/scoreFont");
		GameManager.currentView = new SplashView();
		loadHighScores();
        GuiViewAssetCacher.loadAssets();
	}

	public static void loadSounds() {
        try {
            // A failure is only printed, and clickSound stays unset.
            clickSound = new Sound(100, "/Audio/click.ogg", 1);
        } catch (Exception e){e.printStackTrace();}
    }

	private static void loadHighScores() {
		loadBasketBallHighScore();
		loadFootBallHighScore();
		loadThrowBallHighScore();
	}

	private static void loadThrowBallHighScore() {
		// A missing key means a best of 0; a stored value that is not an integer makes
		// Integer.parseInt throw NumberFormatException.
		if (Storage.read("throwBallHighScore") == null) ScoreBoard.bestThrowBall = 0;
		else ScoreBoard.bestThrowBall = Integer.parseInt(Storage.read("throwBallHighScore"));
	}

	private static void loadFootBallHighScore() {
		if (Storage.read("footBallHighScore") == null) ScoreBoard.bestFootBall = 0;
		else ScoreBoard.bestFootBall = Integer.parseInt(Storage.read("footBallHighScore"));
	}

	private static void loadBasketBallHighScore() {
		if (Storage.read("BasketBallHighScore") == null) ScoreBoard.bestBasketBall = 0;
		else ScoreBoard.bestBasketBall = Integer.parseInt(Storage.read("BasketBallHighScore"));
	}

	public static void setView (int id) {
		GameView currentView = GameManager.currentView;
		GameManager.currentView = null;
		// The old view is deallocated before the new one is built, and an id matching no branch
		// leaves currentView null.
		currentView.deallocate();
		if(id==201) {
			GameManager.currentView = new ViewGameplay();
		} else if(id==203) {
			GameManager.currentView = new CreditView();
        } else if(id==204) {
			GameManager.currentView = new HowToPlayView();
        } else if(id==205) {
            GameManager.currentView = new SplashView();
        } else if(id==202) {
            GameManager.currentView = new ViewMenu();
        }  else if(id==500) {
           GameManager.currentView = new HtmlSupportView();
       }

	}
	public static void playClick(){
	    if (soundEnabled) {
            clickSound.play();
        }
	}

}
