/*
 * Plays the three playground games, hoop, hurdles and mouse hole, through Play from the living
 * room, and checks each ScoreBoardNew's catchCount, roundCounter and highScore as well as the
 * saved preferences. clearPlayground resets the mode flags and game objects that the sandbox keeps
 * between tests, openPlayground waits for state 5 with the ring in place, and waitFor polls every
 * 16 ms for up to 60 seconds. What a board shows is read by swapping ScoreBoardNew's fonts for a
 * recording GameFont that collects each drawn string in the shared drawn list, and print logs
 * every board to standard output.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameFont;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.platform.Graphics;
import com.taltavik.play.Play;
import com.taltavik.riextensions.cloudstore.CloudSyncManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The playground mini-games (J16-J19) played through Play: the living room's mini-games button, then the mode
 * buttons, the cat and the mouse tapped like a player. The boards' counts are printed as they change.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaygroundTest {
    /**
     * Shared by every recording font and cleared before each recorded frame, so it holds only that
     * frame's strings.
     */
    static final List<String> drawn = Collections.synchronizedList(new ArrayList<String>());
    Play play;

    /**
     * A new process starts with the playground's statics cleared; the test sandbox keeps them from the last test.
     */
    @Before
    public void clearPlayground() {
        ViewGameplay.hurdleModeActive = ViewGameplay.mouseHoleModeActive = false;
        GameObjectManager.ring = null;
        GameObjectManager.hurdle = null;
        GameObjectManager.holeMouse = null;
    }

    @After
    public void tearDown() {
        CloudSyncManager.syncEnabled = false;
        // play is null if a test failed before starting the game, hence the guard.
        if (play != null)
            play.finish();
    }

    @Test
    public void ringJumpCountsCatchesAndMissesAndSpeedsUp() {
        openPlayground();
        Ring1 ring = GameObjectManager.ring;
        ScoreBoardNew board = ViewGameplay.ringScoreBoard;
        // Starting at 10 means the next catch is the 11th, past the point where the hoop is
        // expected to swing faster.
        board.catchCount = 10;
        ring.position.y = 110; // the hoop where the cat's arc passes through it
        throwCat();
        assertEquals(11, board.catchCount);
        assertEquals(0, board.roundCounter);
        waitFor("the hoop to swing faster after more than 10 catches", () -> ring.origin.y == 1.5f);

        ring.position.y = 200; // the hoop moving down into the cat's fall: the cat hits its top
        ring.direction = 1;
        throwCat();
        assertEquals(11, board.catchCount);
        assertEquals(1, board.roundCounter);
        // hud() returns best, missed and score in drawing order: best 0, one miss, 11 catches.
        assertEquals(Arrays.asList("0", "1", "11"), hud());

        // Left with the back key, the next visit counts from nothing.
        play.line("key BACK");
        waitFor("the living room", () -> ViewGameplay.gameState == 1 && !ViewGameplay.showingLoadingScreen);
        // Same point as the mini-games button in openPlayground.
        play.line("tap 602 237");
        waitFor("the playground", () -> ViewGameplay.gameState == 5 && !ViewGameplay.showingLoadingScreen);
        // board was fetched before leaving, so these zeros show the same board object was reset,
        // not swapped for a new one.
        assertEquals(0, board.catchCount);
        assertEquals(0, board.roundCounter);
    }

    @Test
    public void hurdleJumpScoresClearedHurdlesAndCountsHits() {
        openPlayground();
        play.line("tap 602 154"); // hurdles button
        assertTrue(ViewGameplay.hurdleModeActive);
        ScoreBoardNew board = ViewGameplay.hurdleScoreBoard;
        // Waits for the running animation 24 with a hurdle between x 360 and 430, close enough
        // that a tap on the cat clears it.
        waitFor("a hurdle close to the running cat", () -> Player.instance.imageSet.currentAnimation == 24
                && GameObjectManager.hurdle.position.x > 360 && GameObjectManager.hurdle.position.x < 430);
        play.line("tap " + Player.instance.position.x + " " + Player.instance.position.y);
        waitFor("the cleared hurdle to score", () -> board.catchCount == 1);
        print("hurdle cleared");

        // No tap follows, so the next hurdle hits the cat and counts one miss.
        waitFor("the next hurdle to hit the cat", () -> board.roundCounter == 1);
        print("hurdle hit");
        waitFor("the cat to run again", () -> Player.instance.imageSet.currentAnimation == 24);
        assertEquals(1, board.catchCount);
        // The ring board's misses stay at 0, so hurdle hits land on the hurdle board only.
        assertEquals(0, ViewGameplay.ringScoreBoard.roundCounter);
        // Best 0, one miss, one point.
        assertEquals(Arrays.asList("0", "1", "1"), hud());
    }

    @Test
    public void hurdleRunSpeedsUpOncePastEachTwentyPoints() {
        openPlayground();
        play.line("tap 602 154"); // hurdles button
        ScoreBoardNew board = ViewGameplay.hurdleScoreBoard;
        // Set to 20 so that the next two clears score 21 and 22, one on each side of the speed
        // step.
        board.catchCount = 20;
        List<Float> speeds = new ArrayList<Float>();
        for (int score = 21; score <= 22; score++) {
            final int next = score;
            waitFor("a hurdle close to the running cat", () -> Player.instance.imageSet.currentAnimation == 24
                    && GameObjectManager.hurdle.position.x > 360 && GameObjectManager.hurdle.position.x < 430);
            play.line("tap " + Player.instance.position.x + " " + Player.instance.position.y);
            waitFor("the cleared hurdle to score", () -> board.catchCount == next);
            speeds.add(ViewGameplay.backgroundSpeed);
        }
        // Each hurdle leaves while the cat runs (-3) or jumps (-8): the 21st point adds 2 to that speed, the 22nd,
        // one past that step, adds nothing.
        List<Float> plain = Arrays.asList(-3f, -8f);
        // For example, a 21st point read while running gives -1, which plus 2 is -3; the 22nd must
        // read -3 or -8 as it stands.
        assertTrue(speeds.toString(), plain.contains(speeds.get(0) + 2) && plain.contains(speeds.get(1)));
    }

    @Test
    public void whackMouseCountsCatchesAndMissesThenSavesHighScores() {
        CloudSyncManager.syncEnabled = true;
        openPlayground();
        play.line("tap 602 237"); // mouse-hole button; this tap is the one miss the game swallows
        assertTrue(ViewGameplay.mouseHoleModeActive);
        ScoreBoardNew board = ViewGameplay.mouseHoleScoreBoard;
        HoleMouse mouse = GameObjectManager.holeMouse;
        // Tapping at the mouse's position counts the catch at once, without a frame in between.
        play.line("tap " + mouse.position.x + " " + mouse.position.y);
        assertEquals(1, board.catchCount);
        for (int miss = 1; miss <= 4; miss++) {
            // 320,350 is away from the mouse, so each tap is a miss and raises roundCounter by
            // one.
            play.line("tap 320 350");
            assertEquals(miss, board.roundCounter);
        }
        assertEquals(Arrays.asList("0", "4", "1"), hud());
        // The fifth miss ends the game: state 6, misses back to 0, and the one catch becomes the
        // best, saved under mouseHoleHighScore, while no ring key is written.
        play.line("tap 320 350");
        print("fifth miss");
        assertEquals(6, ViewGameplay.gameState);
        assertEquals(0, board.roundCounter);
        assertEquals(1, board.highScore);
        assertEquals("1", play.preferences().get("mouseHoleHighScore"));
        assertFalse(play.preferences().containsKey("ringJumpHighScore"));
    }

    @Test
    public void gameCompleteShowsScoreAndBestThenTapReturnsToPlayground() {
        openPlayground();
        ScoreBoardNew board = ViewGameplay.ringScoreBoard;
        GameObjectManager.ring.position.y = 110;
        throwCat();
        // Misses are set to 4 after one catch, so the hit on the falling hoop is the fifth miss
        // and ends the game.
        board.roundCounter = 4;
        GameObjectManager.ring.position.y = 200;
        GameObjectManager.ring.direction = 1;
        throwCat();
        assertEquals(6, ViewGameplay.gameState);

        // Only the label font is swapped here, so the strings checked are those drawn through it.
        ScoreBoardNew.labelFont = recording("fonts/scoreFont");
        drawn.clear();
        play.frame();
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("GAME COMPLETE", "SCORE: 1", "BEST : 1", "TAP TO CONTINUE")));

        // A tap on the complete screen must return to state 5, clear the catches, keep the best
        // and put the ring back in the object list.
        play.line("tap 320 180");
        print("after the tap");
        assertEquals(5, ViewGameplay.gameState);
        assertEquals(0, board.catchCount);
        assertEquals(1, board.highScore);
        assertTrue(GameObjectManager.objects.contains(GameObjectManager.ring));
    }

    @Test
    public void scoreBoardsKeepAHighScoreOnlyWhenBeaten() {
        CloudSyncManager.syncEnabled = true;
        // These checks work on boards and prefs only, so a started game in the living room is
        // enough.
        startInLivingRoom();
        ScoreBoardNew board = ViewGameplay.mouseHoleScoreBoard;
        board.catchCount = 3;
        // A save writes the count only when it beats the best; a new board on the same key then
        // loads 3, and a lower count of 2 leaves board and prefs at 3.
        board.saveHighScore("mouseHoleHighScore");
        assertEquals("3", play.preferences().get("mouseHoleHighScore"));
        assertEquals(3, new ScoreBoardNew("mouseHoleHighScore").highScore);
        board.catchCount = 2;
        board.saveHighScore("mouseHoleHighScore");
        assertEquals(3, board.highScore);
        assertEquals("3", play.preferences().get("mouseHoleHighScore"));

        // The fifth miss on one board saves every board that beat its best.
        ViewGameplay.ringScoreBoard.catchCount = 2;
        board.catchCount = 4;
        for (int miss = 1; miss <= 4; miss++)
            board.advanceRound();
        // Four misses keep state 1; the fifth sets 6 and saves the ring board's 2 and this board's
        // 4, while the hurdle key stays absent.
        assertEquals(1, ViewGameplay.gameState);
        board.advanceRound();
        assertEquals(6, ViewGameplay.gameState);
        assertEquals("2", play.preferences().get("ringJumpHighScore"));
        assertEquals("4", play.preferences().get("mouseHoleHighScore"));
        assertFalse(play.preferences().containsKey("huddleGameHighScore"));
    }

    /**
     * Taps the cat at its start and waits until it is back there, after a landing or a crash.
     */
    void throwCat() {
        play.line("tap " + Player.instance.position.x + " " + Player.instance.position.y);
        // Tapping the cat starts the throw at once, in animation 16.
        assertEquals(16, Player.instance.imageSet.currentAnimation);
        // Ends when the throw ended the game with state 6, or when the cat is back at its start in
        // animation 0.
        waitFor("the cat back at its start", () -> ViewGameplay.gameState == 6
                || Player.instance.isAtStart && Player.instance.imageSet.currentAnimation == 0);
        print("throw");
    }

    /**
     * The HUD of the active game as drawn in one frame: best, missed, score.
     */
    List<String> hud() {
        // Only scoreFont is swapped, so only strings drawn through it come back, in drawing order.
        ScoreBoardNew.scoreFont = recording("fonts/scoreFont");
        drawn.clear();
        play.frame();
        return new ArrayList<String>(drawn);
    }

    static GameFont recording(String file) {
        // Records each string and still draws it through the super call, so the frame renders as
        // usual.
        return new GameFont(file) {
            @Override
            public void draw(String text, Graphics g, float x, float y) {
                drawn.add(text);
                super.draw(text, g, x, y);
            }
        };
    }

    void startInLivingRoom() {
        play = Play.start();
        // The cat must also be in the object list before the room counts as ready.
        waitFor("the living room", () -> GameManager.currentView instanceof ViewGameplay && ViewGameplay.gameState == 1
                && !ViewGameplay.showingLoadingScreen && GameObjectManager.objects.contains(Player.instance));
    }

    void openPlayground() {
        startInLivingRoom();
        play.line("tap 602 237"); // mini-games button
        waitFor("the playground", () -> ViewGameplay.gameState == 5 && !ViewGameplay.showingLoadingScreen
                && GameObjectManager.objects.contains(GameObjectManager.ring));
        // Exactly one reference to the cat, so opening the playground does not add it twice.
        assertEquals(1, Collections.frequency(GameObjectManager.objects, Player.instance));
    }

    /**
     * Returns true as soon as the condition holds, or false once ms have passed, running 16 ms of
     * game time between checks; a condition already true returns without waiting.
     */
    boolean within(long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            play.waitMs(16);
        }
        return true;
    }

    void waitFor(String what, BooleanSupplier condition) {
        // On timeout the message carries play.state(), showing where the game stood.
        assertTrue("timed out waiting for " + what + ": " + play.state(), within(60000, condition));
    }

    static void print(String when) {
        System.out.println(when + ": ring " + counts(ViewGameplay.ringScoreBoard) + ", hurdle " + counts(ViewGameplay.hurdleScoreBoard)
                + ", mouse hole " + counts(ViewGameplay.mouseHoleScoreBoard) + ", gameState=" + ViewGameplay.gameState);
    }

    static String counts(ScoreBoardNew board) {
        return "catches=" + board.catchCount + " missed=" + board.roundCounter + " best=" + board.highScore;
    }
}
