/*
 * Starts the game through Play and, after 200 ms, checks that GameGDX was created, that the
 * activity's game is the GameGDX instance and that the splash is the current view; tearDown
 * finishes Play.
 */
package com.taltavik.newgameproject.android;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.mycatbella.SplashView;
import com.taltavik.platform.GameGDX;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    Play play;

    @After
    public void tearDown() {
        play.finish();
    }

    @Test
    public void startReachesSplashWithGameCreated() {
        play = Play.start();
        play.waitMs(200);

        assertTrue(GameGDX.created);
        assertSame(play.activity.game, GameGDX.instance);
        assertTrue(GameManager.currentView instanceof SplashView);
    }
}
