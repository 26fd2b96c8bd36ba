/*
 * Saves a ball game's high score once per request: setting the static updatePending makes the next
 * update call saveScore and clear the flag. saveScore picks the storage key from
 * NetForPlayGround.mode, sets displayedScore to the best value this instance has seen, and sets
 * ViewGameplay.gameState to 6.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.Storage;

public class ScoreBoard extends GameObject {


    private int previousScore;
    static GameFont font;
    static boolean updatePending;
    /**
     * After each save, displayedScore is the larger of currentScore and the previous best. The
     * three best fields change only on a new record.
     */
    static int displayedScore;
    static int currentScore;
    static int bestBasketBall;
    static int bestThrowBall;
    static int bestFootBall;
    private int gameId;

    @Override
    public void update() {
        if (updatePending) {
            saveScore();
            updatePending = false;
        }

    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public boolean onCollide(GameObject o2) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int ID, float x, float y) {

    }

    @Override
    public void onPointerReleased(int ID, float x, float y) {
    }

    @Override
    public void onPointerDragged(int ID, float x, float y) {

    }

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {

    }

    private void saveScore() {

        // A save happens only when currentScore beats this instance's previousScore, which starts
        // at 0. The ball game's mode, 406, 407 or 408, picks the storage key, and any other id
        // still updates previousScore.
        gameId = NetForPlayGround.mode;
        if (previousScore < currentScore) {
            if (gameId == 407) {
                bestBasketBall = currentScore;
                Storage.save("BasketBallHighScore", Integer.toString(currentScore));
            } else if (gameId == 406) {
                bestFootBall = currentScore;
                Storage.save("footBallHighScore", Integer.toString(currentScore));
            } else if (gameId == 408) {
                bestThrowBall = currentScore;
                Storage.save("throwBallHighScore", Integer.toString(currentScore));
            }
            previousScore = currentScore;
            displayedScore = currentScore;
        } else {
            displayedScore = previousScore;
        }
        // The state change happens whether or not the score was a record.
        ViewGameplay.gameState = 6;
    }
}
