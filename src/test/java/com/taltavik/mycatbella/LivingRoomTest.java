/*
 * Drives the whole game under Robolectric through Play, which takes text commands such as tap,
 * drag, down, move, up and key and runs frames, then checks the living room by reading the game's
 * static fields: its need flags, toys, food, sound and the settings menu with its credits and help
 * views. Those statics keep their values between tests in the same sandbox, so start() resets them
 * before Play.start(), and tearDown finishes Play and turns cloud sync back off. Most tests call
 * enterRoom(), act through Play lines, and poll with waitFor, which fails after 30 seconds.
 */
package com.taltavik.mycatbella;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;
import com.taltavik.play.Play;
import com.taltavik.riextensions.cloudstore.CloudSyncManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;

/**
 * The living room, its menus and its jobs, played through Play from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingRoomTest {
    /**
     * Assigned by start(), which every test reaches, so tearDown can finish it without a null
     * check.
     */
    Play play;

    @After
    public void tearDown() {
        // Some tests switch sync on; putting it back here keeps the next test in the sandbox from
        // inheriting it.
        CloudSyncManager.syncEnabled = false;
        play.finish();
    }

    /** Starts the game with the static state of a fresh process, past the splash's wait. */
    void start() {
        // Each static is put back to what a new process would hold, because a menu left open or a
        // timer left running by an earlier test would move the buttons and animations that later
        // assertions expect.
        ViewGameplay.toolMenuOpen = ViewGameplay.secondToolMenuOpen = false;
        ViewGameplay.leftSideToggle = ViewGameplay.rightSideToggle = false;
        clearNeedFlags();
        ViewGameplay.firstStateIdleTimer = 0;
        Player.isCounting = Player.eatFinished = Player.isEatTimerRunning = Box.triggered = false;
        Player.eatDelayTimer = Player.eatTimer = Player.waitTimer = 0;
        Player.isWaiting = false;
        play = Play.start();
    }

    /**
     * Lowers all five need flags together, so eachNeedRaisesItsFlag... sees only the flags that
     * its own update raised.
     */
    static void clearNeedFlags() {
        ViewGameplay.bathroomBlinking = ViewGameplay.foodBlinking = ViewGameplay.bedroomBlinking = false;
        ViewGameplay.toysBlinking = ViewGameplay.miniGamesBlinking = false;
    }

    /**
     * Backdating the splash's start time by 3000 ms lets the splash end on its next check instead
     * of after its wait.
     */
    void enterRoom() {
        start();
        ((SplashView) GameManager.currentView).startTime -= 3000;
        waitForRoom(1);
    }

    /**
     * Polls the condition, running 50 ms of game time between checks, and fails with "timed out"
     * once 30 seconds of wall clock have passed; the condition is checked before the first wait,
     * so one that already holds returns at once.
     */
    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            play.waitMs(50);
        }
    }

    void waitForRoom(int state) {
        // The room counts as entered only when view, state, loading screen and loading thread all
        // agree, so the wait does not end while a loading thread is still running.
        waitFor(() -> GameManager.currentView instanceof ViewGameplay && ViewGameplay.gameState == state
                && !ViewGameplay.showingLoadingScreen && GameGDX.instance.loadingThread == null);
    }

    ViewGameplay room() {
        // The cast is unchecked, so this is called only after waitForRoom has confirmed a gameplay
        // view.
        return (ViewGameplay) GameManager.currentView;
    }

    void tap(ButtonMenuView button) {
        play.line("tap " + button.x + " " + button.y);
    }

    /** Takes the box from the toys list, drags it to x 420 and holds the cat above it once it stands by. */
    void holdTheCatAboveABoxAt420() {
        tap(room().toggleButton);
        tap(room().boxButton);
        Box box = GameObjectManager.box;
        // The box keeps its y and moves only to x 420; the cat then comes over, and animation 7 is
        // awaited before the cat is picked up.
        play.line("drag " + box.position.x + " " + box.position.y + " 420 " + box.position.y);
        waitFor(() -> anim() == 7);
        // Pressing on the cat and moving to 420,200 leaves the finger down above the box, so each
        // caller chooses whether the lift drops the cat there.
        play.line("down " + Player.instance.position.x + " " + Player.instance.position.y);
        play.line("move 420 200");
    }

    int players() {
        // Counts Player instances in the object list instead of trusting Player.instance, so a
        // room change that added a second cat shows as 2.
        int n = 0;
        for (int i = 0; i < GameObjectManager.objects.size(); i++)
            n += GameObjectManager.objects.get(i) instanceof Player ? 1 : 0;
        return n;
    }

    int anim() {
        // Tests compare this index with fixed values such as 7 and 14.
        return Player.instance.imageSet.currentAnimation;
    }

    /** The textures one frame of the current view draws. */
    List<Texture> drawn() {
        List<Texture> textures = new ArrayList<Texture>();
        // Only the vertex-array draw overload is overridden, so only draws that reach it are
        // recorded.
        PolygonSpriteBatch recorder = new PolygonSpriteBatch() {
            @Override
            public void draw(Texture texture, float[] vertices, int offset, int count) {
                textures.add(texture);
            }
        };
        Graphics g = new Graphics();
        // Every batch field of Graphics points at the recorder, so the view draws into it
        // whichever field it uses.
        g.spriteBatch = g.batch = g.canvas = g.nativeGraphics = recorder;
        // begin and end bracket the draw as a sprite batch requires, and dispose releases the
        // batch once the frame is recorded.
        recorder.begin();
        GameManager.currentView.draw(g, 0);
        recorder.end();
        recorder.dispose();
        return textures;
    }

    @Test
    public void splashEndsInLivingRoomBuiltWithItsButtons() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // Stderr is captured through startup so that an exception printed during loading fails the
        // test, with the captured text as its message.
        System.setErr(new PrintStream(err, true));
        try {
            start();
            assertTrue(GameManager.currentView instanceof SplashView);
            waitForRoom(1);
        } finally {
            // Restored in finally so that a timeout does not leave later tests writing into the
            // buffer.
            System.setErr(stderr);
        }
        assertFalse(err.toString(), err.toString().contains("Exception"));
        // The room must start with exactly these four objects, in this order, and the cat in
        // animation 0.
        assertTrue(play.state(), play.state().contains("objects=[Player,Tutorial,TapTuts,TapAndDrag] anim=0"));
        assertTrue(drawn().contains(room().settingsButton.image.texture));
        // The tap-and-drag hint slides right and back, and stops left of where it started.
        waitFor(() -> GameObjectManager.tapAndDrag.position.x < GameManager.screenWidth * 0.3f);
    }

    @Test
    public void roomButtonsAndBackLeadBetweenRooms() {
        enterRoom();
        // Back is tapped at the centre of the top-left button square, half of buttonSize on each
        // axis; the bathroom leaves by the BACK key instead, so both ways back are covered.
        String back = "tap " + ViewGameplay.buttonSize / 2 + " " + ViewGameplay.buttonSize / 2;
        tap(room().bedroomButton);
        waitForRoom(2);
        // Checked in both the bedroom and the mini-games room, so entering a room never adds a
        // second cat.
        assertEquals(1, players());
        play.line(back);
        waitForRoom(1);
        tap(room().bathroomButton);
        waitForRoom(3);
        play.line("key BACK");
        waitForRoom(1);
        tap(room().miniGamesButton);
        waitForRoom(5);
        assertEquals(1, players());
        play.line(back);
        waitForRoom(1);
    }

    @Test
    public void soundButtonMutesClickAndCatSoundsAndShowsTheOffImage() {
        enterRoom();
        tap(room().soundButton);
        assertFalse(Game.soundEnabled);
        assertTrue(drawn().contains(BitmapCacher.soundOffButton.texture));
        // Pausing first means isPlaying can only be true afterwards if the toggle tap started the
        // click sound again.
        Game.clickSound.pause();
        tap(room().toggleButton);
        assertFalse(Game.clickSound.isPlaying());
        // With sound off the cry must not start; the second half repeats this with sound on, where
        // it must play.
        SoundManager.play(Constants.catCrySound);
        assertFalse(SoundManager.isPlaying(Constants.catCrySound));

        tap(room().soundButton);
        assertTrue(Game.soundEnabled);
        assertFalse(drawn().contains(BitmapCacher.soundOffButton.texture));
        SoundManager.play(Constants.catCrySound);
        assertTrue(SoundManager.isPlaying(Constants.catCrySound));
    }

    @Test
    public void chosenDishIsDraggedAndEatenAndTheFeedTimeStored() {
        CloudSyncManager.syncEnabled = true;
        enterRoom();
        // Taken before feeding, so the stored lastCatFeedTime can be checked as no earlier than
        // this.
        long start = PlatformService.currentTimeMillis();
        // Raised by hand so the test can see eating clear it.
        ViewGameplay.foodBlinking = true;
        ViewGameplay v = room();
        tap(v.foodMenuButton);
        tap(v.fishButton);
        assertSame(BitmapCacher.fishBitmap, GameObjectManager.dishObject.imageSet.frames[0][0].image);
        // Choosing the same dish a second time removes it, leaving dishObject null; a different
        // dish then creates a new one.
        tap(v.foodMenuButton);
        tap(v.fishButton);
        assertNull(GameObjectManager.dishObject);
        tap(v.foodMenuButton);
        tap(v.catFoodButton);
        DishObject dish = GameObjectManager.dishObject;
        assertSame(BitmapCacher.catFoodBitmap, dish.imageSet.frames[0][0].image);

        play.line("drag " + dish.position.x + " " + dish.position.y + " 250 " + dish.position.y);
        // The drag is applied at once: the dish sits at x 250 right after the line, before any
        // waiting.
        assertEquals(250, dish.position.x, 0);
        // The cat must stand in animation 7 while the count runs, then reach 14.
        waitFor(() -> anim() == 7 && Player.isCounting);
        waitFor(() -> anim() == 14);
        // The count that led to eating stops, so eating does not start again halfway.
        assertFalse(Player.isCounting);
        assertFalse(ViewGameplay.foodBlinking);
        assertTrue(Long.parseLong(Storage.read("lastCatFeedTime")) >= start);
    }

    @Test
    public void catWalksToADishLeftWhereItAppearsAndEats() {
        enterRoom();
        tap(room().foodMenuButton);
        tap(room().fishButton);
        // Read at once, since the cat walks to where the dish appeared; it must end right of x 320
        // and less than 100 pixels left of that x.
        float dishX = GameObjectManager.dishObject.position.x;
        waitFor(() -> anim() == 5);
        waitFor(() -> anim() == 7);
        assertTrue(Player.instance.position.x > 320 && dishX - Player.instance.position.x < 100);
        waitFor(() -> anim() == 14);
    }

    @Test
    public void toysComeOneAtATimeAndTheCatPlaysWithEach() {
        // These ToyFish statics outlive a test, so they are reset before the room starts.
        ToyFish.respawned = ToyFish.caught = false;
        enterRoom();
        ViewGameplay v = room();
        holdTheCatAboveABoxAt420();
        // Lifting the finger above the box drops the cat on it at x 420, which sets Box.triggered.
        play.line("up 420 200");
        assertTrue(Box.triggered);
        assertEquals(420, Player.instance.position.x, 0);
        waitFor(() -> anim() == 9); // sat on the box, it stretches

        tap(v.toggleButton);
        tap(v.spiderButton);
        // Each toy taken from the list replaces the one before, so the box is gone once the spider
        // comes; spider, book and fish are checked the same way below.
        assertNull(GameObjectManager.box);
        float catX = Player.instance.position.x;
        // The first tap lands on the side away from the cat, x 60 if the cat is right of 320 and
        // 580 otherwise; the second tap is at the cat's own x.
        play.line("tap " + (catX > 320 ? 60 : 580) + " 110");
        waitFor(() -> anim() == 12);
        play.line("tap " + catX + " 110");
        waitFor(() -> anim() == 6);

        tap(v.toggleButton);
        tap(v.bookButton);
        assertNull(GameObjectManager.spiderObject);
        BookObject book = GameObjectManager.bookObject;
        // The book is dragged 60 pixels left, keeping its y.
        play.line("drag " + book.position.x + " " + book.position.y + " " + (book.position.x - 60) + " " + book.position.y);
        waitFor(() -> anim() == 17); // looks at the book, then waits by it
        waitFor(() -> anim() == 4);

        tap(v.toggleButton);
        tap(v.toyFishButton);
        assertNull(GameObjectManager.bookObject);
        ToyFish fish = GameObjectManager.toyFish;
        play.line("tap " + Player.instance.position.x + " 110");
        // The test waits for a different ToyFish instance after the tap on the cat, and expects
        // the angry sound to be playing by then.
        waitFor(() -> GameObjectManager.toyFish != fish);
        assertTrue(SoundManager.isPlaying(Constants.catAngrySound));
    }

    @Test
    public void aFingerLiftedWhileTheExitDialogIsOpenDoesNotReachTheRoomBeneath() {
        enterRoom();
        holdTheCatAboveABoxAt420();
        // The BACK key opens a dialog as the view's only sub-view while the finger is still down
        // above the box; the lift that follows must not trigger the box.
        play.line("key BACK");
        waitFor(() -> GameManager.currentView.subViews.size() == 1);
        play.line("up 420 200");
        assertFalse(Box.triggered);
    }

    @Test
    public void catWaitingByTheBookLooksAgainAndWaitsAgain() {
        enterRoom();
        tap(room().toggleButton);
        tap(room().bookButton);
        BookObject book = GameObjectManager.bookObject;
        play.line("drag " + book.position.x + " " + book.position.y + " " + (book.position.x - 60) + " " + book.position.y);
        waitFor(() -> anim() == 4);
        Player.waitTimer = 990; // the wait's last frames
        // The cat must then stop waiting, look again in animation 17 and wait again in 4.
        waitFor(() -> !Player.isWaiting);
        waitFor(() -> anim() == 17);
        waitFor(() -> anim() == 4);
    }

    @Test
    public void oldStoredTimesBlinkTheirButtonsUntilTheActionClearsThem() {
        start();
        // Two hours before now, written as a string into prefs before the splash ends, so the room
        // reads these times when it loads.
        String old = "" + (PlatformService.currentTimeMillis() - 2 * 3600 * 1000L);
        Storage.prefs.putString("lastCatFeedTime", old);
        Storage.prefs.putString("lastToyListTime", old);
        Storage.prefs.flush();
        ((SplashView) GameManager.currentView).startTime -= 3000;
        waitForRoom(1);
        waitFor(() -> ViewGameplay.foodBlinking && ViewGameplay.toysBlinking);
        // Only the two needs whose times were aged may blink.
        assertFalse(ViewGameplay.miniGamesBlinking || ViewGameplay.bathroomBlinking || ViewGameplay.bedroomBlinking);

        ViewGameplay v = room();
        tap(v.toggleButton);
        // Opening the toy list clears toysBlinking at once, while the food flag stays up until
        // food is given.
        assertFalse(ViewGameplay.toysBlinking);
        assertTrue(ViewGameplay.foodBlinking);
        // A blinking button is left out of some frames, so the test waits for a frame without the
        // food button while the toggle button is still drawn.
        waitFor(() -> !drawn().contains(v.foodMenuButton.image.texture));
        assertTrue(drawn().contains(v.toggleButton.image.texture));
    }

    @Test
    public void eachNeedRaisesItsFlagBelowThirtyPercentOfItsInterval() {
        enterRoom();
        CheckPlayerNeeds needs = Player.instance.needsChecker;
        String[] names = {"feed", "play", "bath", "toy", "bedroom"};
        // Minutes in each need's interval, in the same order as names and as the flags read below.
        int[] minutes = {60, 30, 40, 50, 50};
        for (int i = 0; i < names.length; i++) {
            for (double left : new double[]{0.31, 0.29}) {
                long now = PlatformService.currentTimeMillis();
                long[] times = {now, now, now, now, now};
                // Ages one need so that the fraction left of its interval remains: feed at 0.29 is
                // 0.71 × 60 min = 42.6 min, or 2,556,000 ms, before now, while 0.31 puts it 41.4
                // min back.
                times[i] = now - (long) ((1 - left) * minutes[i] * 60000);
                needs.lastFeedTime = times[0];
                needs.lastPlayTime = times[1];
                needs.lastBathTime = times[2];
                needs.lastToyTime = times[3];
                needs.lastBedroomTime = times[4];
                clearNeedFlags();
                needs.update();
                boolean[] flags = {ViewGameplay.foodBlinking, ViewGameplay.miniGamesBlinking, ViewGameplay.bathroomBlinking,
                        ViewGameplay.toysBlinking, ViewGameplay.bedroomBlinking};
                for (int f = 0; f < flags.length; f++)
                    assertEquals(names[i] + " " + left + " " + names[f], f == i && left < 0.3, flags[f]);
            }
        }
    }

    @Test
    public void idleCatReactsOnceTheIdleCountIsPassed() {
        enterRoom();
        // With the countdown at zero and the idle timer at 995, the cat must soon change
        // animation, and by then the timer must have been set back below 900.
        room().firstStateCountdown = 0;
        ViewGameplay.firstStateIdleTimer = 995;
        waitFor(() -> anim() != 0);
        assertTrue(ViewGameplay.firstStateIdleTimer < 900);
    }

    void openMenu() {
        enterRoom();
        tap(room().settingsButton);
        assertTrue(GameManager.currentView instanceof ViewMenu);
    }

    ViewMenu menu() {
        return (ViewMenu) GameManager.currentView;
    }

    void assertView(Class<?> view) {
        assertSame(view, GameManager.currentView.getClass());
    }

    @Test
    public void settingsOpenTheMenuAndBothBacksReturnToTheLivingRoom() {
        openMenu();
        tap(menu().backButton);
        waitForRoom(1);
        tap(room().settingsButton);
        play.line("key BACK");
        // The second way back is the BACK key, checked right after the line with no wait.
        assertView(ViewGameplay.class);
    }

    float scrollOffset() {
        try {
            // scrollOffset is private to CreditView, so it is read by reflection, and any
            // reflection failure becomes an assertion error.
            Field offset = CreditView.class.getDeclaredField("scrollOffset");
            offset.setAccessible(true);
            return offset.getFloat(GameManager.currentView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void creditsScrollFollowADragAndGoBack() {
        openMenu();
        tap(menu().creditsButton);
        float start = scrollOffset();
        play.waitMs(200);
        // After 200 ms of frames the credits must have scrolled on their own, lowering the offset.
        assertTrue(scrollOffset() < start);
        play.line("down 320 250");
        play.line("move 320 150");
        float dragged = scrollOffset();
        // Timing starts after the drag; getting 200 below the dragged offset within 2 seconds
        // shows the drag moved it, not the auto-scroll.
        long moved = System.currentTimeMillis();
        // 200 pixels take the auto-scroll alone at least 200 updates, over 3 seconds.
        waitFor(() -> scrollOffset() < dragged - 200);
        assertTrue(System.currentTimeMillis() - moved < 2000);
        play.line("up 320 150");
        // This tap must bring the menu back, as the BACK key does below.
        play.line("tap 80 336");
        assertView(ViewMenu.class);
        tap(menu().creditsButton);
        play.line("key BACK");
        assertView(ViewMenu.class);
    }

    @Test
    public void howToPlayLeavesByCloseBackKeyAndSwipe() {
        openMenu();
        tap(menu().helpButton);
        assertView(HowToPlayView.class);
        // This tap must close the help view back to the menu.
        play.line("tap 32 50");
        assertView(ViewMenu.class);
        tap(menu().helpButton);
        play.line("key BACK");
        assertView(ViewMenu.class);
        tap(menu().helpButton);
        // A 400-pixel leftward drag at y 180 must also leave the help view.
        play.line("down 500 180");
        play.line("move 100 180");
        play.line("up 100 180");
        assertView(ViewMenu.class);
    }
}
