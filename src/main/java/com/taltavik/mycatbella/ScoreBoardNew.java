/*
 * Keeps one mini game's counters: catches, rounds, and a high score read from Storage under the
 * key given at construction. On its fifth call, advanceRound ends the session by saving the high
 * scores of the ring, mouse hole and hurdle boards and setting ViewGameplay.gameState to 6.
 * renderScore draws the best, missed and score icons with highScore, roundCounter and catchCount,
 * either in a fixed top strip or around ViewGameplay's score points.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.Storage;

public class ScoreBoardNew {

    // references to score labels and fonts
    static GameFont scoreFont, labelFont, orangeFont = new GameFont("fonts/orangeFont");
     
    // counters
    int highScore;           // high score
    int roundCounter;
    int catchCount;
    Point scorePosition;// on-screen position

     {
        roundCounter = 0;
        catchCount = 0;
    }

 
    public ScoreBoardNew(String gameId)
    {
        highScore = loadHighScore(gameId);

    // anchor at top point position
    scorePosition = new Point();
    // The coordinates are copied once, so ViewGameplay.scorePointTop must be set before
    // construction.
    scorePosition.x = ViewGameplay.scorePointTop.x;
    scorePosition.y = ViewGameplay.scorePointTop.y;

    }

    /**
     * manages the number of rounds and game end
     */
    public void advanceRound() {

        // increase round counter
        roundCounter++;
        // after five rounds, save scores and end game
        if (roundCounter > 4) {
            // save each game's score
            ViewGameplay.ringScoreBoard.saveHighScore("ringJumpHighScore");
            // All three boards are saved whichever board's round ended, so each board must exist
            // by then.
            ViewGameplay.mouseHoleScoreBoard.saveHighScore("mouseHoleHighScore");
            ViewGameplay.hurdleScoreBoard.saveHighScore("huddleGameHighScore");

            // switch game state
            ViewGameplay.gameState = 6;
            // Counting from 0, the fifth call reaches 5 and saves. The count then restarts, while
            // catchCount is left unchanged.
            roundCounter = 0;
        }
    }
        
    

    /**
     * manage catches
     */
    public void addCatch()
    {
        catchCount++;
    }
    
    public void saveHighScore(String gameId)
    {
        // Only a strictly higher count is written; a tie leaves storage alone.
        if (catchCount > highScore) {
            highScore = catchCount;
            Storage.save(gameId, String.valueOf(highScore));
        }
    }
    /**
     * load and parse high score for given game ID
     */
    public int loadHighScore(String gameId)
    {
        int score = 0;
        // A missing key gives 0. A stored value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        if (Storage.read(gameId) != null) {
            score = Integer.parseInt(Storage.read(gameId));
        }
        return score;
    }
    

    /**
     * shows three scores: (top, middle, low) 
     * [high score - number of rounds - number of catches]
     */
    public void renderScore(Graphics g) {
        if (ViewGameplay.mouseHoleModeActive || ViewGameplay.hurdleModeActive) {
            Bitmap.drawBitmap(g.batch, BitmapCacher.bestHudBitmap, (int) (GameManager.screenWidth * 0.2f), (int) (GameManager.screenHeight * 0.029));
            Bitmap.drawBitmap(g.batch, BitmapCacher.missedHudBitmap, (int) (GameManager.screenWidth * 0.45f), (int) (GameManager.screenHeight * 0.029));
            Bitmap.drawBitmap(g.batch, BitmapCacher.scoreHudBitmap, (int) (GameManager.screenWidth * 0.7f), (int) (GameManager.screenHeight * 0.029));

            scoreFont.draw(highScore + "", g, (int) (GameManager.screenWidth * 0.275f), (int) (GameManager.screenHeight * 0.042f));
            // roundCounter appears under the missed icon; Ring1 advances it on each missed throw.
            scoreFont.draw(roundCounter + "", g, (int) (GameManager.screenWidth * 0.545f), (int) (GameManager.screenHeight * 0.042));
            scoreFont.draw(catchCount + "", g, (int) (GameManager.screenWidth * 0.79f), (int) (GameManager.screenHeight * 0.042));

        } else {
            // The best icon is lifted by a fixed 7 px, while the other two icons are lifted by
            // 2.9% of the screen height.
            Bitmap.drawBitmap(g.batch, BitmapCacher.bestHudBitmap, scorePosition.x - (int) (GameManager.screenWidth * 0.1125f), scorePosition.y - 7);
            Bitmap.drawBitmap(g.batch, BitmapCacher.missedHudBitmap, ViewGameplay.scorePointMiddle.x - (int) (GameManager.screenWidth * 0.1125f), ViewGameplay.scorePointMiddle.y - (int) (GameManager.screenHeight * 0.029f));
            Bitmap.drawBitmap(g.batch, BitmapCacher.scoreHudBitmap, ViewGameplay.scorePointLow.x - (int) (GameManager.screenWidth * 0.1125f), ViewGameplay.scorePointLow.y - (int) (GameManager.screenHeight * 0.029f));

            scoreFont.draw(highScore + "", g, scorePosition.x - (int) (GameManager.screenWidth * 0.035), scorePosition.y - (int) (GameManager.screenHeight * 0.007f));
            scoreFont.draw(roundCounter + "", g, ViewGameplay.scorePointMiddle.x - (int) (GameManager.screenWidth * 0.02f), ViewGameplay.scorePointMiddle.y - (int) (GameManager.screenHeight * 0.012f));
            scoreFont.draw(catchCount + "", g, ViewGameplay.scorePointLow.x - (int) (GameManager.screenWidth * 0.03f), ViewGameplay.scorePointLow.y - (int) (GameManager.screenHeight * 0.01f));

        }
    }

}
