/*
 * Opens the FeedBack dialog on the started activity, fills its three fields, presses send, and
 * checks that the dialog closes and that a view intent is started whose query carries each field
 * unchanged. A second dialog closed with cancel must close without starting anything.
 */
package com.taltavik.newgameproject.android;

import android.content.Intent;
import android.net.Uri;

import com.taltavik.mycatbella.R;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    Play play;

    @After
    public void tearDown() {
        play.finish();
    }

    @Test
    public void sendOpensTheFeedbackUrlAndCancelOnlyCloses() {
        play = Play.start();
        FeedBack feedBack = new FeedBack(play.activity);
        feedBack.show();
        assertTrue(feedBack.isShowing());
        assertNotNull(feedBack.typeface);
        feedBack.editName.setText("Ann Lee");
        feedBack.editEmail.setText("ann@mail.example");
        // The message holds & and =, which the query must encode so that getQueryParameter returns
        // the text whole.
        feedBack.editMessage.setText("likes & naps=10");

        ((android.widget.Button) feedBack.findViewById(R.id.sendButton)).performClick();
        // A frame runs after the click before the dialog and the intent are checked.
        play.frame();

        assertFalse(feedBack.isShowing());
        Intent intent = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        // Clearing the query leaves the base address alone for comparison.
        assertEquals("http://www.feedback.example/misc/sendmail.php", uri.buildUpon().clearQuery().toString());
        assertEquals("Ann Lee", uri.getQueryParameter("name"));
        assertEquals("ann@mail.example", uri.getQueryParameter("email"));
        assertEquals("likes & naps=10", uri.getQueryParameter("message"));

        FeedBack cancelled = new FeedBack(play.activity);
        cancelled.show();
        ((android.widget.Button) cancelled.findViewById(R.id.cancelButton)).performClick();
        play.frame();
        assertFalse(cancelled.isShowing());
        // getNextStartedActivity removes each intent it returns, so once the send's intent was
        // read, null here means cancel started none.
        assertNull(shadowOf(play.activity).getNextStartedActivity());
    }
}
