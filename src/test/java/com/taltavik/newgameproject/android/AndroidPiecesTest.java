/*
 * Checks Android pieces once Play has started the game: what the platform object reports about the
 * app, the device and its audio durations, how the launcher's progress spinner is set up, and that
 * a HomeWatcher can start and stop watching. Each test starts its own Play, which tearDown
 * finishes.
 */
package com.taltavik.newgameproject.android;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.widget.RelativeLayout;

import com.taltavik.platform.GameGDX;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    Play play;

    @After
    public void tearDown() {
        play.finish();
    }

    @Test
    public void platformUtilitiesReadTheAppAndDevice() {
        play = Play.start();
        // The version code is set through the Robolectric package manager shadow before anything
        // reads it, so getVersion must report it as the string "12".
        shadowOf(play.activity.getPackageManager()).getInternalMutablePackageInfo(play.activity.getPackageName()).versionCode = 12;

        assertEquals("Pet Cat", GameGDX.instance.getAppName());
        assertEquals("12", GameGDX.instance.getVersion());
        assertEquals(Build.MODEL, GameGDX.instance.platform.getDeviceName());
        PlatformUtilitiesAndroid platform = (PlatformUtilitiesAndroid) GameGDX.instance.platform;
        // Seven audio files must have durations, with 250 for the click file.
        assertEquals(7, platform.audioDurations.keys().length);
        assertEquals(Integer.valueOf(250), platform.audioDurations.get("Audio/click.ogg"));
    }

    @Test
    public void spinnerIsCreatedAndHomeWatcherWithoutReceiverDoesNothing() {
        play = Play.start();
        // The spinner's drawable must carry a multiply filter with this color, and both layout
        // sizes must wrap content.
        assertEquals(new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY),
                AndroidLauncher.progressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, ProgressSpiner.layoutParams.width);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, ProgressSpiner.layoutParams.height);

        // With no receiver registered, start then stop must return without throwing.
        HomeWatcher watcher = new HomeWatcher(play.activity);
        watcher.startWatching();
        watcher.stopWatching();
    }
}
