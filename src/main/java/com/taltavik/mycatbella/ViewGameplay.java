package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameBackground;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class ViewGameplay extends GameView {
    /**
     * Counts frames the bathroom has stood empty of its items; update plays a random idle action
     * once it passes 1000, and playThirdStateIdle sets it back to 200 or 0 for most outcomes.
     */
    public static int thirdStateIdleTimer;
    private final int barMargin;
    final int startingTime;
    float halfWidth;
    /**
     * Per-view manager that update, draw and each pointer handler call; the spawned items
     * themselves sit in static GameObjectManager slots, which the tap handlers null and refill
     * directly.
     */
    public GameObjectManager objectManager;
    Bitmap loadingBar;
    /**
     * Set only by the living-room box button in this class.
     */
    static boolean resetRequested;
    /**
     * Set, with pressX and pressY, when a living-room press arrives while the spider exists; this
     * class only ever sets it to true.
     */
    static boolean dragActive;
    /**
     * toyFishPressX holds the X of a living-room press made while the toy fish exists, recorded
     * alongside ToyFish.needsReset.
     */
    static float pressX, toyFishPressX, pressY;
    /**
     * Whether the current scene's toy list is open. In the living room the toggle and food
     * handlers stop it and secondToolMenuOpen from both being true, and clearStateObjects closes
     * it for the living room, bedroom and bathroom but not for the kitchen or playground.
     */
    static boolean toolMenuOpen;
    /**
     * Living-room food list holding the fish and cat-food buttons; opening it closes the toy list
     * and opening the toy list closes it.
     */
    static boolean secondToolMenuOpen;
    /**
     * With rightSideToggle, records which food button placed the current dish: the fish button
     * leaves this true and rightSideToggle false, the cat-food button the reverse, and tapping the
     * same button again removes the dish.
     */
    public static boolean leftSideToggle;
    public static boolean rightSideToggle;
    public static ScoreBoardNew mouseHoleScoreBoard;
    /**
     * Playground mode flags set by their buttons in handleStateFiveTap; with both false the ring
     * game runs. drawScoreScreen clears the other flag each frame, so after a scene-5 draw at most
     * one of the two is true.
     */
    public static boolean hurdleModeActive;
    public static boolean mouseHoleModeActive;
    /**
     * Frames counted by update while hurdle mode is on; the hurdle background starts scrolling
     * only once it passes 100.
     */
    public static int hurdleGameTimer;
    /**
     * Frames with a hole mouse present and no touch down; while it is below 100, update keeps the
     * mouse-hole round counter at zero.
     */
    public static int mouseHoleTimer;
    /**
     * Frames with a ring present and no touch down; past 100 it sets ringReady, which onKeyPressed
     * checks before sending key presses to the player's position.
     */
    public static int ringTimer;
    public static boolean ringReady;
    static Point lastTouchPoint;
    /**
     * False until the kitchen start button is tapped; it gates the cook button, the kitchen's
     * front object layer and the start button's drawing. resetToStateOne clears it, while
     * enterStateFour leaves it alone, so cooking again keeps the kitchen started.
     */
    static boolean kitchenStarted;
    /**
     * Milliseconds, loaded once by updateCatListenTimer: stored seconds times 1000, or 5000 when
     * nothing is stored.
     */
    static int catListenTime;
    static boolean transitionPending;
    /**
     * Three public anchors at 87% of screen width and 5%, 15% and 25% of its height, set in
     * initButtonPoints.
     */
    public static Point scorePointTop;
    public static Point scorePointMiddle;
    public static Point scorePointLow;
    /**
     * One score board per playground game, each built with the storage key under which it saves
     * its high score.
     */
    public static ScoreBoardNew ringScoreBoard;
    public static ScoreBoardNew hurdleScoreBoard;
    /**
     * True while the loading screen is showing. pauseForTransition sets it and
     * drawLoadingScreen clears it. While it is true, draw shows only the loading bar and every
     * pointer handler ignores input.
     */
    static boolean showingLoadingScreen;
    /**
     * Cleared when the mini-games button is tapped; while any blink flag is set,
     * updateCatListenTimer runs the blink counter and drawStateOneButtons flashes the matching
     * button.
     */
    static boolean miniGamesBlinking;
    static boolean bathroomBlinking;
    static boolean foodBlinking;
    static boolean bedroomBlinking;
    static boolean toysBlinking;
    /**
     * Button width read from BitmapCacher in the constructor before initButtonPoints, which places
     * every button point in multiples of it.
     */
    public static int buttonSize;
    /**
     * Current scene: 1 living room, 2 bedroom, 3 bathroom, 4 kitchen, 5 playground, and 6 the
     * game-complete panel, which only drawStateOverlay and onPointerPressed handle.
     */
    public static int gameState;
    static int actionDelay = 1000;
    static boolean paused;
    /**
     * Target point for the mouse-hole game, starting at the screen centre; handleStateFiveTap and
     * onKeyReleased move it.
     */
    static float centerX = GameManager.screenWidth / 2, centerY = GameManager.screenHeight / 2;
    /**
     * Passed to GameBackground.scroll once per frame in hurdle mode after the first 100 frames.
     */
    public static float backgroundSpeed = -3.0f;
    static long lastTickTime;
    static boolean exitPending;
    /**
     * Bathroom step, 1001 to 1005, read by drawNextStateButtons to pick which bathroom button
     * shows and by handleStateThreeTap to gate the soap button (1003) and shower button (1004).
     * enterStateThree starts it at 1003.
     */
    public static int subState;
    /**
     * Horizontal extent of the current background centred on screen, set by setGameState: for an
     * 800 pixel screen and a 1000 pixel background the centre is 400, the left edge -100 and the
     * right edge 900.
     */
    static int sceneLeft, sceneRight, sceneCenterX;
    public static double elapsedSeconds;
    /**
     * Clock reading, cast to int, stamped each time an idle action plays.
     */
    static int lastActionTime;
    public static int firstStateIdleTimer;
    /**
     * Set to 500 by resetToStateOne and by each living-room item button, and decremented only on
     * frames when the room is empty, so an idle action waits for more than 500 empty frames after
     * the last change.
     */
    int firstStateCountdown;
    public static int secondStateIdleTimer;
    int secondStateCountdown;
    int thirdStateCountdown;
    ButtonMenuView soundButton;
    ButtonMenuView soundOffButton;
    ButtonMenuView settingsButton;
    ButtonMenuView bedroomButton;
    ButtonMenuView bathroomButton;
    ButtonMenuView shopButton;
    ButtonMenuView miniGamesButton;
    ButtonMenuView spiderButton;
    ButtonMenuView kitchenButton;
    ButtonMenuView boxButton;
    ButtonMenuView bookButton;
    ButtonMenuView toyFishButton;
    ButtonMenuView foodMenuButton;
    GameBackground background;
    private Point leftSidePoint;
    private Point bottomPointA;
    private Point leftMidPoint;
    private Point leftLowerPoint;
    private Point rightTopPoint;
    private Point rightMidPoint;
    private Point topRightCornerPoint;
    private Point rightLowerPoint;
    private Point leftLowerAltPoint;
    private Point bottomLeftPoint;
    private Point bottomCenterLeftPoint;
    private Point bottomCenterPoint;
    private Point bottomRightPoint;
    private Point bottomRightInnerPoint;
    private Point bottomRightOuterPoint;
    ButtonMenuView fishButton;
    ButtonMenuView catFoodButton;
    ButtonMenuView toggleButton;
    ButtonMenuView catBedButton;
    ButtonMenuView woolToolButton;
    ButtonMenuView bucketButton;
    ButtonMenuView ratButton;
    ButtonMenuView stoolButton;
    ButtonMenuView duckButton;
    ButtonMenuView stateOneMenuButton;
    Point stateTwoPoint;
    /**
     * Lets the bathroom toggle open the toy list; drawNextStateButtons sets it at step 1005 and
     * clearStateObjects clears it when the bathroom is cleared.
     */
    boolean toggleEnabled;
    ButtonMenuView cookButton;
    ButtonMenuView startButton;
    Point startButtonPoint;
    /**
     * While true, every update sleeps the thread 500 ms; this class only reads it.
     */
    boolean vibrating;
    /**
     * Ceiling for loadProgress: 15 after pauseForTransition and 100 once setGameState has built
     * the scene; drawLoadingScreen zeroes it when loading ends.
     */
    int transitionLimit;
    private Point stateFivePoint;
    private String catListenText;
    /**
     * Flips every 12 frames while any blink flag is set; a blinking button is drawn only while it
     * is false.
     */
    private boolean blinkOn;
    private int blinkCounter;
    private Point leftTopPoint;
    /**
     * Set by onBackKey in the living room; the next update shows the exit dialog and clears it, so
     * the dialog appears once per back press.
     */
    private boolean exitRequested;
    /**
     * Flipped on each press of key 101 or 103 and reset by clearStateObjects for the living room
     * and bedroom. While it is true and no hole mouse exists, onKeyReleased reports any key
     * release as a drag instead of a release.
     */
    private boolean toggleActive;
    private int loadProgress;
    private int loadBarWidth;
    private int loadBarOffset;
    /**
     * False from pauseForTransition until the next update has built the scene; update uses it both
     * to build once and to skip later loading frames.
     */
    private boolean stateInitialized;
    /**
     * Scene number given to objectManager.onLevelEvent once the new scene is built; each enter
     * method sets it before calling enterGameState.
     */
    private int pendingState;
    /**
     * Set once the listen time has been read; a parse failure throws before it is set, so the read
     * is retried next frame.
     */
    private boolean catListenLoaded;
    private ButtonMenuView hurdleButton;
    private ButtonMenuView mouseHoleButton;
    private ButtonMenuView ringButton;
    private Point ringPointA;
    private Point ringPointB;
    private Point ringPointC;
    private boolean gameDisposed;
    private Point bottomLeftButtonPoint;
    private Point bottomCenterRightPoint;
    private Point bottomCenterPointB;
    private Point bottomCenterMidPoint;
    private Point bottomCenterRightAltPoint;
    private Point bottomCenterLeftAltPoint;
    private Point showerPoint;
    private Point titlePoint;
    private Point menuPointA;
    private Point menuPointB;
    private ButtonMenuView backButton;
    private ButtonMenuView stateTwoButton;
    private Point stateFourPoint;
    private ButtonMenuView showerButton;
    private Point stateThreePoint;
    private ButtonMenuView soapButton;
    private Point bottomMidPoint;
    private Point bottomEdgePoint;
    private Point leftScenePoint;
    private Point leftScenePointB;
    private Point centerScenePoint;
    private Point bottomScenePointC;
    private Point bottomScenePointD;
    private Point bottomScenePointE;
    private Point bottomScenePointF;

    /**
     * Builds the view in a fixed order: button size first because initButtonPoints derives every
     * point from it, then resetToStateOne, which puts the living room behind the loading screen so
     * that the first update builds it. Score boards are made afterwards, and an exception from
     * SoundManager.init is printed while construction still completes.
     */
    public ViewGameplay() {
        startingTime = 200;
        halfWidth = GameManager.screenWidth * 0.5f;
        barMargin = (int) (GameManager.screenHeight * 0.0125f);
        buttonSize = BitmapCacher.loadMikeButtonWidth();
        state = 201;
        gameState = 1;
        objectManager = new GameObjectManager();
        loadingBar = new Bitmap("loadingBar.png");
        BitmapCacher.preload();
        PlatformService.createGesture();
        initButtonPoints();
        resetToStateOne();
        pendingState = 1;
        ringScoreBoard = new ScoreBoardNew("ringJumpHighScore");
        hurdleScoreBoard = new ScoreBoardNew("huddleGameHighScore");
        mouseHoleScoreBoard = new ScoreBoardNew("mouseHoleHighScore");

        try {
            SoundManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update() {
        // Once the player confirms exit, gameDisposed stays set and update and draw do nothing
        // after deallocate. While the loading screen shows, the loading thread's first update
        // builds the scene and the ones after it do nothing until the screen ends.
        if (!gameDisposed && !(showingLoadingScreen && stateInitialized)) {
            if (GameObjectManager.showerObject != null) {
            }
            if (hurdleModeActive) {
                hurdleGameTimer++;
            }
            // In hurdle mode the background starts scrolling only after 100 frames. hurdleGameTimer
            // counts every frame while the mode is on and is zeroed by the back key and by mode
            // switches.
            if (gameState == 5 && hurdleModeActive && hurdleGameTimer > 100) {
                if (background != null) {
                    background.scroll(backgroundSpeed);
                }
            }
            // Living-room idle: the countdown falls and the idle timer rises only on frames with
            // no box, spider, book, toy fish or dish; the inner check also needs the cat bed
            // absent. After a spawn sets the countdown to 500 and the item is later removed, 501
            // empty frames take it below zero, and the action then plays once the idle timer also
            // exceeds 1000.
            if (gameState == 1) {
                if (GameObjectManager.box == null && GameObjectManager.spiderObject == null && GameObjectManager.bookObject == null &&
                        GameObjectManager.toyFish == null && GameObjectManager.dishObject == null) {
                    firstStateCountdown--;
                    firstStateIdleTimer++;
                    if (firstStateCountdown < 0 && GameObjectManager.box == null && GameObjectManager.spiderObject == null &&
                            GameObjectManager.bookObject == null && GameObjectManager.dishObject == null &&
                            GameObjectManager.catBed == null && GameObjectManager.toyFish == null) {
                        // After an action the idle method sets the timer to 200, so the next roll
                        // comes after 801 more empty frames, or to 0, needing 1001; its plain idle
                        // outcome leaves the timer unchanged, so the next empty frame rolls again.
                        if (firstStateIdleTimer > 1000) {
                            playFirstStateIdle();

                        }

                    }

                }
            }

            // Bedroom idle follows the same pattern over cat bed, mouse, box and wool ball, with
            // the inner check also requiring the living-room items absent.
            if (gameState == 2) {
                if (GameObjectManager.catBed == null && GameObjectManager.mouseObject == null && GameObjectManager.box == null &&
                        GameObjectManager.woolBall == null) {
                    secondStateCountdown--;
                    secondStateIdleTimer++;
                    if (secondStateCountdown < 0 && GameObjectManager.box == null && GameObjectManager.spiderObject == null &&
                            GameObjectManager.bookObject == null && GameObjectManager.dishObject == null &&
                            GameObjectManager.catBed == null && GameObjectManager.mouseObject == null && GameObjectManager.box == null &&
                            GameObjectManager.woolBall == null) {
                        if (secondStateIdleTimer > 1000) {
                            playSecondStateIdle();
                        }
                    }

                }
            }

            // Bathroom idle follows the same pattern over bucket, duck, mouse, stool, soap and
            // shower object, with the living-room items also required absent.
            if (gameState == 3) {
                if (GameObjectManager.bucketObject == null && GameObjectManager.duckObject == null && GameObjectManager.mouseObject == null &&
                        GameObjectManager.stoolObject == null && GameObjectManager.soap == null && GameObjectManager.showerObject == null) {
                    thirdStateCountdown--;
                    thirdStateIdleTimer++;
                    if (thirdStateCountdown < 0 && GameObjectManager.box == null && GameObjectManager.spiderObject == null &&
                            GameObjectManager.bookObject == null && GameObjectManager.dishObject == null &&
                            GameObjectManager.catBed == null && GameObjectManager.showerObject == null && GameObjectManager.bucketObject == null &&
                            GameObjectManager.soap == null && GameObjectManager.mouseObject == null && GameObjectManager.duckObject == null && GameObjectManager.stoolObject == null) {
                        if (thirdStateIdleTimer > 1000) {
                            playThirdStateIdle();
                        }
                    }

                }
            }
            // Selector.update runs every frame that gets this far, including the frame that builds
            // a scene.
            Selector.update();

            // First frame after pauseForTransition. clearStateObjects now runs with the new
            // gameState, nulling that scene's slots and unloading its bitmaps before setGameState
            // loads them again and builds its buttons; then the level event fires with
            // pendingState. stateInitialized is set first, so the following loading frames skip
            // the whole update.
            if (!stateInitialized) {
                stateInitialized = true;
                clearStateObjects();
                setGameState(gameState);
                objectManager.onLevelEvent(pendingState);
            }

            // Runs after any scene build, so on the build frame the new scene's objects already
            // update.
            objectManager.update();

            // The dialog is raised here rather than in onBackKey; its answer returns through
            // onUserSelection, where choice 0, the first label, exits.
            if (exitRequested) {
                exitRequested = false;
                PlatformService.showDialog(1, "Exit", "Do you want to exit Game?", new String[]{"yes", "no"});
            }
            // While the mouse-hole game waits untouched, the first 99 counted frames keep its
            // round counter at zero; from the 100th frame on the counter is left alone.
            if (GameObjectManager.holeMouse != null && !PlatformService.isTouchDown()) {
                mouseHoleTimer++;
                if (mouseHoleTimer < 100) {
                    mouseHoleScoreBoard.roundCounter = 0;
                }
            }
            // Zeroing ringTimer elsewhere in this class leaves ringReady as it was.
            if (GameObjectManager.ring != null && !PlatformService.isTouchDown()) {
                ringTimer++;

                if (ringTimer > 100) {
                    ringReady = true;
                }
            }
            // Blocks this thread for half a second each frame while vibrating is set.
            if (vibrating) {
                PlatformService.sleepThread(500);
            }
            // Only the living room and playground have per-frame work here; the living room's
            // loads the listen time and drives the blink counter.
            switch (gameState) {
                case 1:
                    updateCatListenTimer();
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    updateStateFive();
                    break;
            }
        }
    }


    @Override
    public void draw(Graphics graphics, float deltaSeconds) {
        // After exit is confirmed nothing is drawn, not even the Selector.
        if (!gameDisposed) {
            // While loading only the bar is drawn. Otherwise four layers go in order: scene
            // background, objects, the overlay with foreground, open lists and drag highlights,
            // then the buttons, so buttons stay on top.
            if (showingLoadingScreen) {
                drawLoadingScreen(graphics);
            } else {

                drawStateBase(graphics, deltaSeconds);
                objectManager.draw(graphics);
                drawStateOverlay(graphics, deltaSeconds);
                drawStateLayer(graphics, deltaSeconds);

            }

            // The Selector is drawn over everything, including the loading screen.
            Selector.draw(graphics);
        }
    }

    private void drawLoadingScreen(Graphics graphics) {
        Bitmap.drawColoredRect(graphics.batch, 0, 0, GameManager.screenWidth, GameManager.screenHeight, 169, 255, 83, 255);
        // Each frame adds 1% of the screen width, truncated, to loadProgress until it reaches
        // transitionLimit; on an 800 pixel screen the step is 8, so under the limit of 15 progress
        // stops at 16.
        if (loadProgress < transitionLimit) {
            loadProgress = loadProgress + (int) (GameManager.screenWidth * 0.01);
        }

        // Bar width is loadProgress percent of the screen: 16 gives 128 pixels on an 800 pixel
        // screen. Once setGameState raises the limit to 100, progress 24 gives 192 and progress 32
        // gives 256, the first frame over 200, which ends loading.
        loadBarWidth = (int) (GameManager.screenWidth * loadProgress / 100.0f);

        drawLoadingProgress(graphics);

        // loadBarOffset is copied after drawing, so the cover rectangle drawn this frame uses the
        // previous frame's width.
        loadBarOffset = loadBarWidth;
        // Loading ends once the bar is wider than 200 pixels and setGameState has raised the
        // limit to 100, so the scene is loaded. transitionLimit is zeroed so the
        // next transition starts from pauseForTransition's value.
        if (loadBarWidth > 200 && transitionLimit == 100) {
            showingLoadingScreen = false;
            transitionLimit = 0;
            PlatformService.resetLoading();
        }
    }

    /**
     * Draws each scene's background centred on sceneCenterX horizontally and on the screen's
     * middle vertically; scene 6 draws nothing here.
     */
    public void drawStateBase(Graphics graphics, float deltaSeconds) {
        switch (gameState) {

            default:
                break;
            case 1:
                Bitmap.drawBitmap(graphics.batch, BitmapCacher.livingRoomBgCopy, sceneCenterX - BitmapCacher.livingRoomBgCopy.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.livingRoomBgCopy.getHeight() / 2));
                break;
            case 2:
                drawStateTwoBackground(graphics);
                break;
            case 3:
                drawStateThree(graphics);
                break;
            case 4:
                drawStateFour(graphics);
                break;
            case 5:
                drawScoreScreen(graphics);
                break;
        }
    }

    /**
     * Draws the playground background and score board for the active mode. Hurdle mode draws the
     * scrolling GameBackground and the other two draw fixed bitmaps; each branch clears the flags
     * of the other modes, so if both flags were set the hurdle check wins.
     */
    private void drawScoreScreen(Graphics graphics) {
        if (hurdleModeActive) {
            mouseHoleModeActive = false;
            // background is created by setGameState(5) and nulled by clearStateObjects when scene
            // 5 is cleared.
            background.draw(graphics);
            hurdleScoreBoard.renderScore(graphics);
        } else if (mouseHoleModeActive) {
            // draw mouse hole bg
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.whackHoleBg, sceneCenterX - BitmapCacher.whackHoleBg.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.whackHoleBg.getHeight() / 2));
            hurdleModeActive = false;
            mouseHoleScoreBoard.renderScore(graphics);

        } else {
            // draw ring bg
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.ringBg, sceneCenterX - BitmapCacher.ringBg.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.ringBg.getHeight() / 2));
            mouseHoleModeActive = false;
            hurdleModeActive = false;
            ringScoreBoard.renderScore(graphics);

        }
    }

    private void drawStateFour(Graphics graphics) {
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.kitchenBg, sceneCenterX - BitmapCacher.livingRoomBgCopy.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.livingRoomBgCopy.getHeight() / 2));

        // The start button stays until tapped; handleStateFourTap then sets kitchenStarted.
        if (!kitchenStarted) {
            startButton.draw(graphics);
        }

    }

    private void drawStateThree(Graphics graphics) {
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.bathroomBg, sceneCenterX - BitmapCacher.bathroomBg.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.bathroomBg.getHeight() / 2));

        // Bathroom toy list: the list bitmap's left edge sits at the toggle's x and is raised by
        // half the toys button height, with the four item buttons drawn on it.
        if (toolMenuOpen) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.listButton, bottomLeftButtonPoint.x, bottomLeftButtonPoint.y - BitmapCacher.toysButton.getHeight() / 2);
            bucketButton.draw(graphics);
            ratButton.draw(graphics);
            duckButton.draw(graphics);
            stoolButton.draw(graphics);
        }

        // Hand-shower bitmap centred on showerPoint, at 82% of width and 20% of height, while
        // showerActive is set.
        if (ShowerObject.showerActive) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.handShowerBitmap, showerPoint.x - BitmapCacher.handShowerBitmap.getWidth() / 2, showerPoint.y - BitmapCacher.handShowerBitmap.getHeight() / 2);
        }

    }

    /**
     * Drawn after the objects. The kitchen's front layer appears only after the start button is
     * tapped, the playground's always, and scene 6 shows only the completion panel, as
     * drawStateBase and drawStateLayer draw nothing for it.
     */
    public void drawStateOverlay(Graphics graphics, float deltaSeconds) {
        switch (gameState) {
            default:
                break;
            case 1:
                drawStateOneOverlay(graphics);
                break;
            case 2:
                drawStateTwoOverlay(graphics);
                break;
            case 3:
                drawStateThreeOverlay(graphics);
                break;
            case 4:
                drawStateFourOverlay(graphics);
                if (kitchenStarted) {
                    objectManager.drawFront(graphics);
                }
                break;
            case 5:
                objectManager.drawFront(graphics);
                break;
            case 6:
                drawGameComplete(graphics);
                break;
        }
    }

    @Override
    public void onKeyPressed(int keyCode) {
        Selector.keyDown(keyCode);
        // Keys 101 and 103 become presses, with the key code as pointer id. Flipping toggleActive
        // on each press makes onKeyReleased alternate between reporting a drag and a release.
        if (keyCode == 101 || keyCode == 103) {
            toggleActive = !toggleActive;
            // In the ring game once ringReady is set, and in the hurdle game, a press over the
            // back button or another game's button taps at the Selector; any other press taps at
            // the player's own position.
            if (GameObjectManager.ring != null && ringReady) {
                if (backButton.handleClick(Selector.position.x, Selector.position.y) ||
                        hurdleButton.handleClick(Selector.position.x, Selector.position.y) ||
                        mouseHoleButton.handleClick(Selector.position.x, Selector.position.y)) {
                    onPointerPressed(keyCode, Selector.position.x, Selector.position.y);
                } else {
                    onPointerPressed(keyCode, Player.instance.position.x, Player.instance.position.y);
                }

            } else if (GameObjectManager.hurdle != null) {
                if (backButton.handleClick(Selector.position.x, Selector.position.y) ||
                        ringButton.handleClick(Selector.position.x, Selector.position.y) ||
                        mouseHoleButton.handleClick(Selector.position.x, Selector.position.y)) {
                    onPointerPressed(keyCode, Selector.position.x, Selector.position.y);
                } else {
                    onPointerPressed(keyCode, Player.instance.position.x, Player.instance.position.y);
                }

            } else {
                onPointerPressed(keyCode, Selector.position.x, Selector.position.y);
            }

        } else if (ShowerObject.showerActive && keyCode != 116 && keyCode == 117) {
        }
    }

    @Override
    public void onKeyReleased(int keyCode) {
        Selector.keyUp(keyCode);
        // With toggleActive set and no hole mouse, any key release is sent as a drag at the
        // Selector; otherwise only keys 101 and 103 produce a release.
        if (toggleActive && GameObjectManager.holeMouse == null) {
            onPointerDragged(keyCode, Selector.position.x, Selector.position.y);
        } else if (keyCode == 101 || keyCode == 103) {
            // In the mouse-hole game the target Y is pulled to 90% of screen height before the
            // release is sent.
            if (GameObjectManager.holeMouse != null) {
                ViewGameplay.centerY = (int) (GameManager.screenHeight * 0.9);
            }
            onPointerReleased(keyCode, Selector.position.x, Selector.position.y);
        }
    }

    @Override
    public void onPointerPressed(int pointerId, float pointerX, float pointerY) {
        // The first finger, or a tap that keys 101 and 103 make at the selector: onKeyPressed
        // passes the key code as the id.
        if ((pointerId == 0 || pointerId == 101 || pointerId == 103) && !showingLoadingScreen) {
            // Each scene handler runs before objectManager.pointerPressed, so the objects see the
            // list as the handler left it, with items just spawned or removed. Scene 6 has no
            // objects: any tap there leaves it through enterStateFive.
            switch (gameState) {
                case 1:
                    handleStateOneTouch(pointerX, pointerY);
                    objectManager.pointerPressed(pointerX, pointerY);
                    break;
                case 2:
                    handleStateTwoTap(0, pointerX, pointerY);
                    objectManager.pointerPressed(pointerX, pointerY);
                    break;
                case 3:
                    handleStateThreeTap(pointerX, pointerY);
                    objectManager.pointerPressed(pointerX, pointerY);
                    break;
                case 4:
                    handleStateFourTap(pointerX, pointerY);
                    objectManager.pointerPressed(pointerX, pointerY);
                    break;
                case 5:
                    handleStateFiveTap(pointerX, pointerY);
                    objectManager.pointerPressed(pointerX, pointerY);
                    break;
                case 6:
                    enterStateFive();
                    break;
            }
        }
    }

    private void handleStateOneTouch(float pointerX, float pointerY) {
        // Touches are ignored while the player shows animation 27 or 28; otherwise the drag and
        // toy-fish press points are recorded before the buttons are checked.
        if (Player.instance.imageSet.currentAnimation != 27 && Player.instance.imageSet.currentAnimation != 28) {
            if (gameState == 1 && GameObjectManager.spiderObject != null) {
                dragActive = true;
                pressX = pointerX;
                pressY = pointerY;
            }
            if (gameState == 1 && GameObjectManager.toyFish != null) {
                ToyFish.needsReset = true;
                toyFishPressX = pointerX;
            }
            handleStateOneTap(pointerX, pointerY);
        }
    }

    private void handleStateOneTap(float pointerX, float pointerY) {
        // clearStateObjects nulls the bathroom, bedroom and settings buttons when the living room
        // is left, so this check drops living-room taps until createStateOneButtons rebuilds them.
        if (bathroomButton != null && bedroomButton != null && miniGamesButton != null && settingsButton != null) {
            // Else-if chain: only the first button hit acts. Scene and option buttons come first,
            // and the item buttons act only while their list is open.
            if (bathroomButton.handleClick(pointerX, pointerY)) {
//                Bathroom navigation button
                GameObjectManager.tutorial.completed = true;
                enterStateThree();
            } else if (bedroomButton.handleClick(pointerX, pointerY)) {
//                Bedroom navigation button
                GameObjectManager.tutorial.completed = true;
                enterStateTwo();
            } else if (miniGamesButton.handleClick(pointerX, pointerY)) {
//                Mini games navigation button
                GameObjectManager.tutorial.completed = true;
                // Stamps the current time as the last play time and stops the mini-games button
                // blinking before the playground loads.
                Player.instance.needsChecker.setLastPlayTime(PlatformService.currentTimeMillis());
                miniGamesBlinking = false;
                enterPlayground();
            } else if (kitchenButton.handleClick(pointerX, pointerY)) {
                enterStateFour();
            } else if (soundButton.handleClick(pointerX, pointerY)) {
//                Sound Mute Option
                GameObjectManager.tutorial.completed = true;
                Debug.log("soundEnable" + Game.soundEnabled);
                // Flips Game.soundEnabled; drawStateOneButtons draws soundOffButton over the sound
                // button while it is false.
                if (Game.soundEnabled) {
                    Debug.log("false sound");
                    Game.soundEnabled = false;
                } else {
                    Debug.log("true sound");
                    Game.soundEnabled = true;
                }

            } else if (settingsButton.handleClick(pointerX, pointerY)) {
                Game.setView(202);

            } else if (toggleButton.handleClick(pointerX, pointerY)) {
//                Toggle Toy List
                Player.instance.needsChecker.setLastToyTime(PlatformService.currentTimeMillis());
                toysBlinking = false;
                // Toy toggle transitions: both lists closed opens the toy list, the toy list open
                // closes it, and the food list open closes it and opens the toy list.
                if (toolMenuOpen) {

                    if (toggleButton.handleClick(pointerX, pointerY)) {
                        toolMenuOpen = false;
                    }
                } else if (secondToolMenuOpen) {
                    secondToolMenuOpen = false;
                    toolMenuOpen = true;
                } else {
                    toolMenuOpen = true;
                }

            } else if (boxButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
//                Box Spawning Logic for Living Room State

                firstStateCountdown = 500;
                // Item buttons set the countdown to 500, delaying the next idle action, and close
                // the toy list.
                resetRequested = true;
                toolMenuOpen = !toolMenuOpen;

                // Each item branch removes the other living-room items from the list and nulls
                // their slots, so at most one of box, spider, book, toy fish and dish exists at a
                // time.
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.bookObject = null;
                GameObjectManager.dishObject = null;
                GameObjectManager.spiderObject = null;
                GameObjectManager.toyFish = null;

                // A second tap removes the box and puts the cat back at 60% of screen height; a
                // first tap spawns it through spawnObjects(601).
                if (GameObjectManager.box != null) {
                    GameObjectManager.objects.remove(GameObjectManager.box);
                    GameObjectManager.box = null;
                    Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                } else {
                    GameObjectManager.spawnObjects(601);
                }

                // Stops the player's counting and clears its eat delay, as the item change
                // interrupts eating.
                Player.instance.isCounting = false;
                Player.instance.eatDelayTimer = 0;

            } else if (spiderButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
//                Spider Spawning Logic for Living Room State
                firstStateCountdown = 500;
                toolMenuOpen = !toolMenuOpen;
                // All five items, the spider included, leave the list first; only the spider's
                // slot is kept for the check below, so an existing spider is dropped and a missing
                // one is spawned.
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.bookObject = null;
                GameObjectManager.dishObject = null;
                GameObjectManager.box = null;
                GameObjectManager.toyFish = null;

                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                if (GameObjectManager.spiderObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                    GameObjectManager.spiderObject = null;
                } else {
                    GameObjectManager.spawnObjects(602);
                }
                Player.instance.isCounting = false;
                Player.instance.eatDelayTimer = 0;
                // Resets the player to animation 0, looping, so no interrupted action keeps
                // playing.
                Player.instance.imageSet.setAnimation(0, true, -1);

            } else if (bookButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
//                Book Spawning Logic for Living Room State
                firstStateCountdown = 500;
                toolMenuOpen = !toolMenuOpen;
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.spiderObject = null;
                GameObjectManager.dishObject = null;
                GameObjectManager.toyFish = null;

                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                GameObjectManager.box = null;
                // Same toggle as the spider: an existing book is dropped, otherwise
                // spawnObjects(603) places one.
                if (GameObjectManager.bookObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.bookObject);
                    GameObjectManager.bookObject = null;
                } else {
                    GameObjectManager.spawnObjects(603);

                }
                Player.instance.isCounting = false;
                Player.instance.eatDelayTimer = 0;
                Player.instance.imageSet.setAnimation(0, true, -1);

            } else if (toyFishButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
//                Toy Fish logic for Living Room State
                firstStateCountdown = 500;
                toolMenuOpen = !toolMenuOpen;
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.spiderObject = null;
                GameObjectManager.dishObject = null;
                GameObjectManager.box = null;
                GameObjectManager.bookObject = null;

                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // Same toggle for the toy fish, using spawnObjects(610).
                if (GameObjectManager.toyFish != null) {
                    GameObjectManager.objects.remove(GameObjectManager.toyFish);
                    GameObjectManager.toyFish = null;
                } else {
                    GameObjectManager.spawnObjects(610);
                }

                Player.instance.imageSet.setAnimation(0, true, -1);

            } else if (foodMenuButton.handleClick(pointerX, pointerY)) {
                // Clears the toy items but keeps any dish, then toggles the food list: both closed
                // opens it, the toy list open swaps to it, and the food list open closes it.
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.bookObject = null;
                GameObjectManager.spiderObject = null;
                GameObjectManager.toyFish = null;

                if (GameObjectManager.box != null) {
                    GameObjectManager.box = null;
                    Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                }

                if (secondToolMenuOpen) {

                    if (foodMenuButton.handleClick(pointerX, pointerY)) {
                        secondToolMenuOpen = false;
                    }
                } else if (toolMenuOpen) {
                    toolMenuOpen = false;
                    secondToolMenuOpen = true;
                } else {
                    secondToolMenuOpen = true;
                }

            } else if (fishButton.handleClick(pointerX, pointerY) && secondToolMenuOpen) {
//                Dish Spawning Logic for Living Room State
                firstStateCountdown = 500;
                secondToolMenuOpen = !secondToolMenuOpen;
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.bookObject = null;
                GameObjectManager.spiderObject = null;
                GameObjectManager.box = null;
                GameObjectManager.toyFish = null;

                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // Worked cases: no dish spawns one and marks left; tapping fish again with a left
                // dish removes it; tapping fish with a right-side dish marks left and spawns
                // again. The dish was already taken off the list above, so the respawn replaces
                // it.
                if (GameObjectManager.dishObject != null && leftSideToggle) {
                    GameObjectManager.objects.remove(GameObjectManager.dishObject);
                    GameObjectManager.dishObject = null;

                } else if (GameObjectManager.dishObject != null && rightSideToggle) {
                    leftSideToggle = true;
                    rightSideToggle = false;

                    GameObjectManager.spawnObjects(604);
                } else {
                    leftSideToggle = true;
                    GameObjectManager.spawnObjects(604);
                }
                rightSideToggle = false;
                // Eat timers are restarted for the new dish and reactToObstacle plays the cat's
                // reaction.
                Player.instance.isEatTimerRunning = false;
                Player.instance.eatFinished = false;
                Player.instance.eatDelayTimer = 0;
                Player.instance.eatTimer = 0;
                Player.instance.reactToObstacle();

            } else if (catFoodButton.handleClick(pointerX, pointerY) && secondToolMenuOpen) {
//                Cat Food Logic for Living Room State
                firstStateCountdown = 500;
                secondToolMenuOpen = !secondToolMenuOpen;
                GameObjectManager.objects.remove(GameObjectManager.spiderObject);
                GameObjectManager.objects.remove(GameObjectManager.bookObject);
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.objects.remove(GameObjectManager.dishObject);
                GameObjectManager.objects.remove(GameObjectManager.toyFish);

                GameObjectManager.bookObject = null;
                GameObjectManager.spiderObject = null;
                GameObjectManager.box = null;
                GameObjectManager.toyFish = null;

                // Mirror of the fish button: a right-side dish is removed, a left-side dish is
                // replaced on the right, and no dish spawns one on the right.
                if (GameObjectManager.dishObject != null && rightSideToggle) {
                    GameObjectManager.objects.remove(GameObjectManager.dishObject);
                    GameObjectManager.dishObject = null;
                } else if (GameObjectManager.dishObject != null && leftSideToggle) {
                    leftSideToggle = false;
                    rightSideToggle = true;
                    GameObjectManager.spawnObjects(604);
                } else {
                    leftSideToggle = false;
                    rightSideToggle = true;
                    GameObjectManager.spawnObjects(604);

                }
                // After every branch the right side is marked, including when this tap removed the
                // right-side dish.
                rightSideToggle = true;
                leftSideToggle = false;
                Player.instance.isEatTimerRunning = false;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);
                Player.instance.eatFinished = false;
                Player.instance.eatDelayTimer = 0;
                Player.instance.eatTimer = 0;
                Player.instance.reactToObstacle();
            }


        }
    }


    /**
     * Rolls one of six idle actions; the switch handles values 0 to 5. Cases 1 to 3 set the
     * living-room idle timer to 200, cases 4 and 5 to 0, and case 0 leaves it as it was.
     * lastActionTime is stamped each time.
     */
    public static void playFirstStateIdle() {
        if ((PlatformService.currentTimeMillis() - lastActionTime) >= actionDelay) {
        }

        int rand = PlatformService.randomInt(6);
        lastActionTime = (int) PlatformService.currentTimeMillis();
        switch (rand) {
            case 0:
                Player.instance.idle();

                break;
            case 1:
                Player.instance.setStateOne();
                firstStateIdleTimer = 200;
                break;
            case 2:
                Player.instance.finishWash();
                firstStateIdleTimer = 200;
                break;
            case 3:
                Player.instance.finishShower();
                firstStateIdleTimer = 200;

                break;
            case 4:
                Player.instance.reactToObstacle();
                firstStateIdleTimer = 0;
                break;
            case 5:
                Player.instance.moveTowardTarget();
                firstStateIdleTimer = 0;
                break;
        }
    }

    /**
     * Same as playFirstStateIdle but resets the bedroom idle timer.
     */
    public static void playSecondStateIdle() {
        if ((PlatformService.currentTimeMillis() - lastActionTime) >= actionDelay) {
        }

        int rand = PlatformService.randomInt(6);
        lastActionTime = (int) PlatformService.currentTimeMillis();
        switch (rand) {
            case 0:
                Player.instance.idle();

                break;
            case 1:
                Player.instance.setStateOne();

                secondStateIdleTimer = 200;
                break;
            case 2:
                Player.instance.finishWash();
                secondStateIdleTimer = 200;
                break;
            case 3:
                Player.instance.finishShower();
                secondStateIdleTimer = 200;

                break;
            case 4:
                Player.instance.reactToObstacle();
                secondStateIdleTimer = 0;

                break;

            case 5:
                Player.instance.moveTowardTarget();
                secondStateIdleTimer = 0;

                break;
        }
    }

    /**
     * Same as playFirstStateIdle but resets the bathroom idle timer.
     */
    public static void playThirdStateIdle() {
        if ((PlatformService.currentTimeMillis() - lastActionTime) >= actionDelay) {
        }

        int rand = PlatformService.randomInt(6);
        lastActionTime = (int) PlatformService.currentTimeMillis();
        switch (rand) {
            case 0:
                Player.instance.idle();

                break;
            case 1:
                Player.instance.setStateOne();
                thirdStateIdleTimer = 200;
                break;
            case 2:
                Player.instance.finishWash();
                thirdStateIdleTimer = 200;
                break;
            case 3:
                Player.instance.finishShower();
                thirdStateIdleTimer = 200;

                break;
            case 4:
                Player.instance.reactToObstacle();
                thirdStateIdleTimer = 0;

                break;

            case 5:
                Player.instance.moveTowardTarget();
                thirdStateIdleTimer = 0;

                break;
        }
    }

    /**
     * Hides Shower before the switch, gives the bathroom 500 frames before idle, and starts
     * subState at 1003 so the soap button comes first.
     */
    private void enterStateThree() {
        Shower.showing = false;
        pendingState = 3;
        enterGameState(3);
        thirdStateCountdown = 500;
        subState = 1003;
    }

    /**
     * Resets the kitchen's static state before the switch and the Oven after it. The cook button
     * also calls this, so cooking again reloads the kitchen behind the loading screen.
     */
    private void enterStateFour() {
        BreadOrMeat.served = false;
        Stuffings1.placed = false;
        FoodCombinations.comboCount = 0;
        pendingState = 4;
        enterGameState(4);

        Oven.resetState();
        Oven.attached = false;

    }

    private void handleStateThreeTap(float pointerX, float pointerY) {
        // Any exception from a branch is printed and the tap is dropped.
        try {
            if (backButton != null && backButton.handleClick(pointerX, pointerY)) {
                resetToStateOne();

            } else if (toggleButton != null && toggleButton.handleClick(pointerX, pointerY) && toggleEnabled) {
                if (toolMenuOpen) {
                    if (toggleButton.handleClick(pointerX, pointerY)) {
                        toolMenuOpen = false;
                    }
                } else {
                    toolMenuOpen = true;
                }
            } else if (bucketButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
                // The bucket sets the countdown to 200 where other items use 500, so idle actions
                // return sooner after it.
                thirdStateCountdown = 200;
                // Each item branch takes all items off the list and nulls every slot but the
                // tapped one; the check below then drops that item or spawns it through
                // onLevelEvent.
                GameObjectManager.objects.remove(GameObjectManager.soap);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                GameObjectManager.objects.remove(GameObjectManager.duckObject);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.stoolObject);

                GameObjectManager.soap = null;
                GameObjectManager.mouseObject = null;
                GameObjectManager.duckObject = null;
                GameObjectManager.stoolObject = null;
                toolMenuOpen = false;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // An existing bucket is dropped and the cat is set idle at 60% height; otherwise
                // event 607 spawns one and the cat jumps toward the front.
                if (GameObjectManager.bucketObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                    GameObjectManager.bucketObject = null;
                    Player.instance.idle();
                    Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                } else {
                    objectManager.onLevelEvent(607);
                    Player.instance.startFrontJumpAnimation();

                }


            } else if (ratButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
                thirdStateCountdown = 500;

                GameObjectManager.objects.remove(GameObjectManager.soap);
                GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                GameObjectManager.objects.remove(GameObjectManager.duckObject);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.stoolObject);

                GameObjectManager.soap = null;
                GameObjectManager.bucketObject = null;
                GameObjectManager.duckObject = null;
                GameObjectManager.stoolObject = null;
                toolMenuOpen = false;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // An existing mouse is dropped; otherwise event 608 spawns one and the cat starts
                // moving toward its target while bouncing at the edges.
                if (GameObjectManager.mouseObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                    GameObjectManager.mouseObject = null;

                } else {
                    objectManager.onLevelEvent(608);
                    Player.instance.moveTowardTarget();
                    Player.instance.moveAndBounceOnEdges();

                }


            } else if (duckButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
                thirdStateCountdown = 500;
                GameObjectManager.objects.remove(GameObjectManager.soap);
                GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.duckObject);
                GameObjectManager.objects.remove(GameObjectManager.stoolObject);

                GameObjectManager.soap = null;
                GameObjectManager.bucketObject = null;
                GameObjectManager.mouseObject = null;
                GameObjectManager.stoolObject = null;
                toolMenuOpen = false;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // An existing duck is dropped; otherwise the cat is set to state one and event 609
                // spawns the duck.
                if (GameObjectManager.duckObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.duckObject);
                    GameObjectManager.duckObject = null;

                } else {
                    Player.instance.setStateOne();
                    objectManager.onLevelEvent(609);


                }

            } else if (stoolButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
                thirdStateCountdown = 500;
                GameObjectManager.objects.remove(GameObjectManager.soap);
                GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.duckObject);
                GameObjectManager.objects.remove(GameObjectManager.stoolObject);

                GameObjectManager.soap = null;
                GameObjectManager.bucketObject = null;
                GameObjectManager.mouseObject = null;
                GameObjectManager.duckObject = null;
                toolMenuOpen = false;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

                // An existing stool is dropped; otherwise event 611 spawns it and the cat is set
                // to state one.
                if (GameObjectManager.stoolObject != null) {
                    GameObjectManager.objects.remove(GameObjectManager.stoolObject);
                    GameObjectManager.stoolObject = null;

                } else {
                    objectManager.onLevelEvent(611);
                    Player.instance.setStateOne();

                }


            } else if (soapButton.handleClick(pointerX, pointerY) && subState == 1003) {
                // Soap step, at subState 1003: hides the toggle, clears every bathroom item, moves
                // the cat to 60% height and fires event 403.
                toolMenuOpen = false;

                toggleButton.hidden = true;
                GameObjectManager.objects.remove(GameObjectManager.soap);
                GameObjectManager.objects.remove(GameObjectManager.bucketObject);
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.objects.remove(GameObjectManager.duckObject);
                GameObjectManager.objects.remove(GameObjectManager.stoolObject);

                GameObjectManager.soap = null;
                GameObjectManager.bucketObject = null;
                GameObjectManager.mouseObject = null;
                GameObjectManager.duckObject = null;
                GameObjectManager.stoolObject = null;

                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);
                objectManager.onLevelEvent(403);
                Player.instance.idle();

            } else if (showerButton.handleClick(pointerX, pointerY) && subState == 1004) {
                // Shower step, at subState 1004: fires event 606, plays the wash-end animation and
                // hides the shower button so it cannot be tapped twice.
                thirdStateCountdown = 500;
                toolMenuOpen = false;
                objectManager.onLevelEvent(606);

                Player.instance.startWashEndAnimation();
                showerButton.hidden = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetToStateOne() {
        // pendingState is set before enterGameState so that the rebuild fires event 1. Clearing
        // kitchenStarted makes the kitchen show its start button on the next visit.
        pendingState = 1;
        enterGameState(1);
        Player.isInteractionLocked = false;
        kitchenStarted = false;

        GameObjectManager.tutorial.showPathDots = false;

        firstStateCountdown = 500;

    }

    @Override
    public void onPointerReleased(int pointerId, float pointerX, float pointerY) {
        // Releases reach the objects only while no loading screen shows.
        if (!showingLoadingScreen) {

            objectManager.pointerReleased(pointerX, pointerY);
            switch (gameState) {
                default:

                    break;

            }


        }
    }

    private void enterStateFive() {
        // Reached by any tap on the completion panel. Scores are zeroed and gameState goes
        // straight to 5 without the loading screen or setGameState.
        ScoreBoard.currentScore = 0;
        resetScores();
        gameState = 5;
        // With mode 408, a press at stateFivePoint is replayed using subState as pointer id;
        // onPointerPressed acts on it only when subState is 0, 101 or 103.
        if (NetForPlayGround.mode == 408) {
            onPointerPressed(subState, stateFivePoint.x, stateFivePoint.y);
        }
    }

    /**
     * Loads the scene's bitmaps and animations, centres the scene horizontally, and builds the
     * buttons last because they take their bitmaps from BitmapCacher. transitionLimit ends at 100
     * in every listed case.
     */
    public void setGameState(int state) {
        gameState = state;
        switch (gameState) {
            default:
                break;
            case 1:
                // Living room, bedroom, bathroom and playground load player animations; the
                // kitchen does not.
                Player.instance.loadDefaultAnimations();
                transitionLimit = 50;

                BitmapCacher.loadLivingRoomBitmaps();
                sceneCenterX = GameManager.screenWidth / 2;
                sceneLeft = sceneCenterX - BitmapCacher.livingRoomBgCopy.getWidth() / 2;
                sceneRight = sceneCenterX + BitmapCacher.livingRoomBgCopy.getWidth() / 2;
                transitionLimit = 100;

                break;
            case 2:

                Player.instance.loadBedroomAnimations();
                transitionLimit = 50;
                BitmapCacher.loadBedroomBitmaps();
                sceneCenterX = GameManager.screenWidth / 2;
                sceneLeft = sceneCenterX - BitmapCacher.bedroomBg.getWidth() / 2;
                sceneRight = sceneCenterX + BitmapCacher.bedroomBg.getWidth() / 2;
                transitionLimit = 100;

                break;
            case 3:
                Player.instance.loadBathroomAnimations();

                transitionLimit = 50;
                BitmapCacher.loadBathroomBitmaps();
                toolMenuOpen = false;
                sceneCenterX = GameManager.screenWidth / 2;
                sceneLeft = sceneCenterX - BitmapCacher.bathroomBg.getWidth() / 2;
                sceneRight = sceneCenterX + BitmapCacher.bathroomBg.getWidth() / 2;
                transitionLimit = 100;

                break;
            case 4:
                transitionLimit = 50;
                BitmapCacher.loadKitchenBitmaps();
                sceneCenterX = GameManager.screenWidth / 2;
                sceneLeft = sceneCenterX - BitmapCacher.kitchenBg.getWidth() / 2;
                sceneRight = sceneCenterX + BitmapCacher.kitchenBg.getWidth() / 2;
                transitionLimit = 100;

                break;
            case 5:
                BitmapCacher.loadPlayGroundBitmaps();
                Player.instance.loadPlaygroundAnimations();
                transitionLimit = 50;

                sceneCenterX = GameManager.screenWidth / 2;
                sceneLeft = sceneCenterX - BitmapCacher.ringBg.getWidth() / 2;
                sceneRight = sceneCenterX + BitmapCacher.ringBg.getWidth() / 2;
                transitionLimit = 100;

                // Each setup of scene 5 adds a new ring, so the playground opens on the ring game.
                GameObjectManager.ring = new Ring1();
                GameObjectManager.objects.add(GameObjectManager.ring);

                // The tap hint appears at the cat's position when playground tutorials are on or
                // the menu is active.
                if (Tutorial.showPlaygroundTuts || ViewMenu.menuActive) {
                    GameObjectManager.tapTuts.showAt(new Point(Player.instance.position.x, Player.instance.position.y));
                }

                // Built after loadPlayGroundBitmaps so the hurdle bitmap is loaded.
                background = new GameBackground(BitmapCacher.hurdlesBg);

                break;

        }
        // Buttons are built last because they read bitmaps that the cases above load.
        initStateButtons();
    }

    /**
     * Unloads the current scene's bitmaps and nulls its slots and flags. It runs twice per switch:
     * from enterGameState for the old scene and from update for the new one. Slots are nulled
     * without removal from the object list, which enterGameState has already emptied.
     */
    public void clearStateObjects() {
        switch (gameState) {
            default:
                break;
            case 1: {
                BitmapCacher.unloadLivingRoomBitmaps();
                GameObjectManager.box = null;
                GameObjectManager.spiderObject = null;
                GameObjectManager.bookObject = null;
                GameObjectManager.dishObject = null;
                Player.instance.eatFinished = false;
                GameObjectManager.toyFish = null;
                Player.instance.isDragging = false;
                toolMenuOpen = false;
                toggleActive = false;
                // Only living-room buttons are nulled; other scenes keep theirs until their create
                // method replaces them.
                clearStateOneButtons();
                break;
            }
            case 2:

                BitmapCacher.unloadBedroomBitmaps();
                GameObjectManager.catBed = null;
                GameObjectManager.box = null;
                GameObjectManager.mouseObject = null;
                GameObjectManager.woolBall = null;
                toolMenuOpen = false;
                toggleActive = false;
                break;
            case 3:
                BitmapCacher.unloadBathroomBitmaps();
                GameObjectManager.bucketObject = null;
                GameObjectManager.soap = null;
                GameObjectManager.showerObject = null;
                GameObjectManager.duckObject = null;
                GameObjectManager.stoolObject = null;
                GameObjectManager.mouseObject = null;
                ShowerObject.showerActive = false;
                toolMenuOpen = false;
                toggleEnabled = false;
                break;
            case 4:
                BitmapCacher.unloadKitchenBitmaps();
                break;

            case 5:
                BitmapCacher.unloadPlayGroundBitmaps();
                background = null;
                GameObjectManager.ring = null;
                GameObjectManager.hurdle = null;
                GameObjectManager.holeMouse = null;
                // The mini-game timers are zeroed here, while ringReady is left as it is.
                mouseHoleTimer = 0;
                ringTimer = 0;
                break;
        }
    }

    @Override
    public void onPointerDragged(int pointerId, float pointerX, float pointerY) {
        // Drags reach the objects only while no loading screen shows.
        if (!showingLoadingScreen) {

            if (ShowerObject.showerActive) {
            }
            objectManager.pointerDragged(pointerX, pointerY);


        }
    }

    @Override
    public void onBackKey() {
        // In the living room back asks to exit; elsewhere it resets the playground timers, mode
        // flags and scores and returns to the living room.
        if (gameState == 1) {
            exitRequested = true;
        } else {
            hurdleGameTimer = 0;
            ringTimer = 0;
            mouseHoleTimer = 0;
            hurdleModeActive = false;
            mouseHoleModeActive = false;
            resetScores();
            resetToStateOne();
        }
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
        // Releases bitmap caches, the player frame cache, sounds and the gesture listener;
        // onUserSelection sets gameDisposed first so update and draw stop using them.
        BitmapCacher.release();
        BitmapCacher.unloadLivingRoomBitmaps();
        BitmapCacher.releasePlayerFrameCache();
        SoundManager.release();
        PlatformService.destroyGesture();
    }

    @Override
    public void onUserSelection(int id, int choice) {
        // Only choice 0 acts, and the dialog id is not checked.
        if (choice == 0) {
            gameDisposed = true;
            deallocate();
            PlatformService.exitGame();
        }
    }

    private void initStateButtons() {
        // Scene 6 and unknown scenes build no buttons, keeping whatever was there.
        switch (gameState) {
            case 1:
                createStateOneButtons();
                break;
            case 2:
                createStateTwoButtons();
                break;
            case 3:
                createStateThreeButtons();
                break;
            case 4:
                createStateFourButtons();
                break;
            case 5:
                createStateFiveButtons();
                break;
            default:
                break;
        }
    }

    /**
     * Living room buttons. miniGamesButton takes the right column x of the bathroom button but the
     * lower row y. soundOffButton sits on the sound button and is drawn over it when sound is off.
     */
    private void createStateOneButtons() {
        soundButton = new ButtonMenuView(leftMidPoint.x, leftMidPoint.y, BitmapCacher.soundOnButton);
        soundOffButton = new ButtonMenuView(leftMidPoint.x, leftMidPoint.y, BitmapCacher.soundOffButton);

        settingsButton = new ButtonMenuView(leftLowerPoint.x, leftLowerPoint.y, BitmapCacher.settingButton);
        bedroomButton = new ButtonMenuView(rightTopPoint.x, rightTopPoint.y, BitmapCacher.bedroomButton);
        bathroomButton = new ButtonMenuView(rightMidPoint.x, rightMidPoint.y, BitmapCacher.bathroomButton);
        shopButton = new ButtonMenuView(rightLowerPoint.x, rightLowerPoint.y, BitmapCacher.livingRoomDecorBitmap);
        miniGamesButton = new ButtonMenuView(rightMidPoint.x, leftLowerPoint.y, BitmapCacher.miniGamesButton);
        kitchenButton = new ButtonMenuView(leftTopPoint.x, leftTopPoint.y, BitmapCacher.kitchenButton);
        // Toy buttons run right to left from screen centre in steps of one button size: on an 800
        // pixel screen with 100 pixel buttons the box is at 60, spider 160, book 260 and toy fish
        // 360, all at 89% of height. The food buttons sit at 740, 640 and 540.
        boxButton = new ButtonMenuView(bottomCenterLeftPoint.x, bottomCenterLeftPoint.y, BitmapCacher.boxButton);
        spiderButton = new ButtonMenuView(bottomLeftPoint.x, bottomLeftPoint.y, BitmapCacher.spiderButton);
        toyFishButton = new ButtonMenuView(bottomCenterRightPoint.x, bottomCenterRightPoint.y, BitmapCacher.toyFishButton);
        bookButton = new ButtonMenuView(bottomCenterPoint.x, bottomCenterPoint.y, BitmapCacher.bookButton);
        foodMenuButton = new ButtonMenuView(bottomRightPoint.x, bottomRightPoint.y, BitmapCacher.fishButtonLower);
        fishButton = new ButtonMenuView(bottomRightInnerPoint.x, bottomRightInnerPoint.y, BitmapCacher.fishButton);
        catFoodButton = new ButtonMenuView(bottomRightOuterPoint.x, bottomRightOuterPoint.y, BitmapCacher.catFoodButton);
        toggleButton = new ButtonMenuView(bottomLeftButtonPoint.x, bottomLeftButtonPoint.y, BitmapCacher.toysButton);


    }

    private void clearStateOneButtons() {
        // miniGamesButton, the food button and the item buttons are not nulled.
        soundButton = null;
        settingsButton = null;
        bedroomButton = null;
        bathroomButton = null;
        shopButton = null;
        kitchenButton = null;

    }

    private void initButtonPoints() {
        // Right-column buttons sit 0.6 of a button in from the right edge, at 20%, 43%, 66% and
        // 89% of height: on an 800 by 480 screen with 100 pixel buttons x is 740 and the rows are
        // 96, 206, 316 and 427, each truncated.
        topRightCornerPoint = new Point((int) (GameManager.screenWidth - buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.2f));
        rightMidPoint = new Point((int) (GameManager.screenWidth - buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.43f));
        rightTopPoint = new Point((int) (GameManager.screenWidth - buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.2f));
        rightLowerPoint = new Point((int) (GameManager.screenWidth - buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.66f));
        leftLowerAltPoint = new Point((int) (buttonSize * 0.6f), rightLowerPoint.y);
        leftLowerPoint = new Point((int) (buttonSize * 0.6f), rightLowerPoint.y);
        leftMidPoint = new Point((int) (buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.43f));
        leftTopPoint = new Point((int) (buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.2f));
        bottomRightPoint = new Point((int) (GameManager.screenWidth - buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.89));
        bottomRightInnerPoint = new Point((int) (GameManager.screenWidth - buttonSize * 1.6), (int) (GameManager.screenHeight * 0.89));
        bottomRightOuterPoint = new Point((int) (GameManager.screenWidth - buttonSize * 2.6f), (int) (GameManager.screenHeight * 0.89));
        leftSidePoint = new Point((int) (buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.4f));
        bottomLeftButtonPoint = new Point((int) (buttonSize * 0.6f), (int) (GameManager.screenHeight * 0.89f));
        // Bottom row centre points at half the width minus 0.4, 1.4, 2.4 or 3.4 buttons; several
        // points share the same coordinates.
        bottomCenterPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 1.4f), (int) (GameManager.screenHeight * 0.89));
        bottomLeftPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 2.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterRightPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 0.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterLeftPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 3.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterMidPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 1.4f), (int) (GameManager.screenHeight * 0.89));
        bottomPointA = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 2.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterPointB = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 3.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterLeftAltPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 2.4f), (int) (GameManager.screenHeight * 0.89));
        bottomCenterRightAltPoint = new Point((int) (GameManager.screenWidth / 2 - buttonSize * 0.4f), (int) (GameManager.screenHeight * 0.89));
        // Hand-shower anchor used by drawStateThree.
        showerPoint = new Point((int) (GameManager.screenWidth * 0.82f), (int) (GameManager.screenHeight * 0.2f));
        bottomRightOuterPoint = new Point((int) (GameManager.screenWidth - buttonSize * 2.6f), (int) (GameManager.screenHeight * 0.89));
        bottomRightInnerPoint = new Point((int) (GameManager.screenWidth - buttonSize * 1.6), (int) (GameManager.screenHeight * 0.89));
        titlePoint = new Point((int) (GameManager.screenWidth * 0.27f), (int) (GameManager.screenHeight * 0.25f));

        // These are the same Point objects, not copies. menuPointA is topRightCornerPoint,
        // stateTwoPoint is rightMidPoint, stateThreePoint is rightTopPoint and stateFourPoint is
        // rightLowerPoint, so changing one moves the other.
        menuPointA = topRightCornerPoint;
        // Back-button point, half a button in from the top-left corner.
        menuPointB = new Point(buttonSize / 2, buttonSize / 2);

        stateTwoPoint = rightMidPoint;
        stateThreePoint = rightTopPoint;
        stateFourPoint = rightLowerPoint;
        // Cook-button point, half a button in from the bottom-left corner.
        bottomMidPoint = new Point(buttonSize / 2, GameManager.screenHeight - buttonSize / 2);
        // Bottom-left corner; createStateFourButtons offsets the start button from it by its own
        // size.
        startButtonPoint = new Point(0.0f, GameManager.screenHeight);
        bottomEdgePoint = new Point(GameManager.screenWidth / 2, GameManager.screenHeight - buttonSize);

        // These are new Point objects copying stateTwoPoint's coordinates, so unlike the aliases
        // above they do not move with it. They place the three playground buttons in the right
        // column at mid, lower and bottom rows.
        ringPointA = new Point((int) stateTwoPoint.x, (int) stateTwoPoint.y);
        ringPointB = new Point((int) stateTwoPoint.x, (int) leftLowerPoint.y);
        ringPointC = new Point((int) stateTwoPoint.x, (int) (GameManager.screenHeight * 0.89));

        scorePointTop = new Point((int) (GameManager.screenWidth * 0.87f), (int) (GameManager.screenHeight * 0.05f));
        scorePointMiddle = new Point((int) (GameManager.screenWidth * 0.87f), (int) (GameManager.screenHeight * 0.15f));
        scorePointLow = new Point((int) (GameManager.screenWidth * 0.87f), (int) (GameManager.screenHeight * 0.25f));


        leftScenePoint = new Point(topRightCornerPoint.x, (int) (GameManager.screenHeight * 0.5f));
        leftScenePointB = new Point(stateTwoPoint.x, (int) (GameManager.screenHeight * 0.28f));
        // Point at which enterStateFive replays a press.
        stateFivePoint = new Point(stateThreePoint.x, (int) (GameManager.screenHeight * 0.73f));

        centerScenePoint = new Point(buttonSize / 2, (int) (GameManager.screenHeight * 0.5f));
        bottomScenePointF = new Point((int) (GameManager.screenWidth * 0.2f), GameManager.screenHeight - buttonSize);
        bottomScenePointE = new Point((int) (GameManager.screenWidth * 0.4f), GameManager.screenHeight - buttonSize);
        bottomScenePointC = new Point((int) (GameManager.screenWidth * 0.6f), GameManager.screenHeight - buttonSize);
        bottomScenePointD = new Point((int) (GameManager.screenWidth * 0.8f), GameManager.screenHeight - buttonSize);
    }

    private void drawStateLayer(Graphics graphics, float deltaSeconds) {
        // Button layer, drawn last; the bathroom's buttons depend on subState.
        switch (gameState) {
            case 1:
                drawStateOneButtons(graphics);
                break;
            case 2:
                drawStateTwoButtons(graphics);
                break;
            case 3:
                drawNextStateButtons(graphics);
                break;
            case 4:
                drawStateFourButtons(graphics);
                break;
            case 5:
                drawStateFiveButtons(graphics);
                break;
            case 0:
                break;
        }
    }

    /**
     * Buttons whose pending flag is set are drawn only while blinkOn is false, so they flash.
     * Each flag is named after the button it makes blink: bathroom, food, mini games, bedroom
     * and toys.
     */
    private void drawStateOneButtons(Graphics graphics) {

        // Each blink condition reduces to not both flag and blinkOn, so a button whose flag is off
        // always draws.
        if (soundButton != null) {
            soundButton.draw(graphics);

        }
        if (!Game.soundEnabled) {
            soundOffButton.draw(graphics);

        }
        settingsButton.draw(graphics);
        kitchenButton.draw(graphics);
        if ((!bathroomBlinking || bathroomBlinking && !blinkOn)) {
            bathroomButton.draw(graphics);
        }
        if ((!foodBlinking || foodBlinking && !blinkOn)) {
            foodMenuButton.draw(graphics);
        }
        if ((!miniGamesBlinking || miniGamesBlinking && !blinkOn)) {
            miniGamesButton.draw(graphics);
        }

        if ((!bedroomBlinking || bedroomBlinking && !blinkOn)) {
            bedroomButton.draw(graphics);
        }
        if ((!toysBlinking || toysBlinking && !blinkOn)) {
            toggleButton.draw(graphics);
        }
        // The toy fish button is drawn here on the button layer, while the other toy items are
        // drawn by drawStateOneOverlay.
        if (toolMenuOpen) {
            toyFishButton.draw(graphics);

        }


    }

    private void drawStateTwoOverlay(Graphics graphics) {

        // Bedroom toy list with box, rat and wool-ball buttons on the list bitmap above the
        // toggle.
        if (toolMenuOpen) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.listButton, bottomLeftButtonPoint.x, bottomLeftButtonPoint.y - BitmapCacher.toysButton.getHeight() / 2);
            boxButton.draw(graphics);
            ratButton.draw(graphics);
            woolToolButton.draw(graphics);


        }

        // While the cat bed is dragged, the highlight sits 9.5% of screen width left of it and 5
        // pixels up; otherwise a dragged box gets it centred on its image.
        if (GameObjectManager.catBed != null && Player.instance.isDragging) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.smallBedroomBitmap, (int) (GameObjectManager.catBed.position.x - (GameManager.screenWidth * 0.095)), (int) (GameObjectManager.catBed.position.y - 5));
        } else if (GameObjectManager.box != null && Player.instance.isDragging) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.smallBedroomBitmap, (int) (GameObjectManager.box.position.x - GameObjectManager.box.imageSet.getWidth() / 2), (int) (GameObjectManager.box.position.y - GameObjectManager.box.imageSet.getHeight() / 2));
        }

    }

    private void drawStateOneOverlay(Graphics graphics) {

        // The living-room foreground is drawn over the objects, 30 pixels below the screen's
        // middle.
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.livingRoomForeground, sceneCenterX - BitmapCacher.livingRoomForeground.getWidth() / 2, (GameManager.screenHeight / 2) + 30 - (BitmapCacher.livingRoomForeground.getHeight() / 2));
        if (toolMenuOpen) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.listButton, bottomLeftButtonPoint.x, bottomLeftButtonPoint.y - BitmapCacher.toysButton.getHeight() / 2);
            boxButton.draw(graphics);
            spiderButton.draw(graphics);
            bookButton.draw(graphics);

        }

        // The food list bitmap ends at the food button's x, so it extends to its left.
        if (secondToolMenuOpen) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.listButton, foodMenuButton.x - BitmapCacher.listButton.getWidth(), foodMenuButton.y - BitmapCacher.toysButton.getHeight() / 2);
            fishButton.draw(graphics);
            catFoodButton.draw(graphics);
        }

        if (GameObjectManager.box != null && Player.instance.isDragging) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.smallBedroomBitmap, (int) (GameObjectManager.box.position.x - GameObjectManager.box.imageSet.getWidth() / 2), (int) (GameObjectManager.box.position.y - GameObjectManager.box.imageSet.getHeight() / 2));
        }
    }

    private void drawStateTwoBackground(Graphics graphics) {
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.bedroomBg, sceneCenterX - BitmapCacher.bedroomBg.getWidth() / 2, (GameManager.screenHeight / 2) - (BitmapCacher.bedroomBg.getHeight() / 2));
    }

    private void drawStateTwoButtons(Graphics graphics) {
        backButton.draw(graphics);
        catBedButton.draw(graphics);
        toggleButton.draw(graphics);

    }

    private void drawStateFourButtons(Graphics graphics) {
        backButton.draw(graphics);
        cookButton.draw(graphics);

    }

    private void drawStateFiveButtons(Graphics graphics) {
        backButton.draw(graphics);
        hurdleButton.draw(graphics);
        mouseHoleButton.draw(graphics);
        // The ring button appears only while another game runs, as a way back to the ring game.
        if (hurdleModeActive || mouseHoleModeActive) {
            ringButton.draw(graphics);
        }
    }

    private void drawStateThreeOverlay(Graphics graphics) {
        // Stool drag highlight, shown unless the stool is locked.
        if (GameObjectManager.stoolObject != null && Player.instance.isDragging && !StoolObject.locked) {
            Bitmap.drawBitmap(graphics.batch, BitmapCacher.smallBedroomBitmap, (int) (GameObjectManager.stoolObject.position.x - GameObjectManager.stoolObject.imageSet.getWidth() / 2), (int) (GameObjectManager.stoolObject.position.y - GameObjectManager.stoolObject.imageSet.getHeight() / 2));
        }
    }

    private void drawLoadingProgress(Graphics graphics) {
        // The bar bitmap is centred at 50% of width and 70% of height; a solid rectangle then
        // covers it from loadBarOffset to its right end. With a 400 pixel bitmap and an offset of
        // 128, 272 pixels stay covered.
        int barX = (int) (GameManager.screenWidth * 0.5) - loadingBar.getWidth() / 2;
        int barY = (int) (GameManager.screenHeight * 0.7) - (loadingBar.getHeight() / 2);
        Bitmap.drawBitmap(graphics.batch, loadingBar, barX, barY);
        Bitmap.drawColoredRect(graphics.batch, barX + loadBarOffset, barY, loadingBar.getWidth() - loadBarOffset, loadingBar.getHeight(), 0, 0, 102, 255);
    }

    private void drawGameComplete(Graphics graphics) {
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.playBg, 0.0f, 0.0f);
        Bitmap.drawBitmap(graphics.batch, BitmapCacher.grayPanelBitmap, GameManager.screenWidth / 2 - BitmapCacher.grayPanelBitmap.getWidth() / 2, GameManager.screenHeight / 2 - BitmapCacher.grayPanelBitmap.getHeight() / 2);

        // Labels are centred using measured text width.
        ScoreBoardNew.labelFont.draw("GAME COMPLETE", graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("GAME COMPLETE") / 2), (int) (GameManager.screenHeight * 0.15F));
        ScoreBoardNew.labelFont.draw("TAP TO CONTINUE", graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("TAP TO CONTINUE") / 2), (int) (GameManager.screenHeight * 0.8F));
        if (hurdleModeActive) {
            // The score line is centred on the width of its label alone, so the number extends to
            // the right of centre.
            ScoreBoardNew.labelFont.draw("SCORE: " + hurdleScoreBoard.catchCount, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("SCORE: ") / 2), (int) (GameManager.screenHeight * 0.4F));
            ScoreBoardNew.labelFont.draw("BEST : " + hurdleScoreBoard.highScore, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("BEST: ") / 2), (int) (GameManager.screenHeight * 0.5F));
        } else if (mouseHoleModeActive) {
            ScoreBoardNew.labelFont.draw("SCORE: " + mouseHoleScoreBoard.catchCount, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("SCORE: ") / 2), (int) (GameManager.screenHeight * 0.4F));
            ScoreBoardNew.labelFont.draw("BEST : " + mouseHoleScoreBoard.highScore, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("BEST: ") / 2), (int) (GameManager.screenHeight * 0.5F));
        } else {
            ScoreBoardNew.labelFont.draw("SCORE: " + ringScoreBoard.catchCount, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("SCORE: ") / 2), (int) (GameManager.screenHeight * 0.4F));
            ScoreBoardNew.labelFont.draw("BEST : " + ringScoreBoard.highScore, graphics, (int) (GameManager.screenWidth * 0.5f - ScoreBoardNew.labelFont.measureWidth("SCORE: ") / 2), (int) (GameManager.screenHeight * 0.5F));
        }
    }


    /**
     * ratButton is shared with the bathroom, which has a rat button too; each scene's
     * create method replaces it.
     */
    private void createStateTwoButtons() {
        boxButton = new ButtonMenuView(bottomCenterLeftPoint.x, bottomCenterLeftPoint.y, BitmapCacher.boxButton);
        backButton = new ButtonMenuView(menuPointB.x, menuPointB.y, BitmapCacher.backButton);
        catBedButton = new ButtonMenuView(leftSidePoint.x, leftSidePoint.y, BitmapCacher.livingRoom2Button);
        toggleButton = new ButtonMenuView(bottomLeftButtonPoint.x, bottomLeftButtonPoint.y, BitmapCacher.toysButton);
        ratButton = new ButtonMenuView(bottomCenterMidPoint.x, bottomCenterMidPoint.y, BitmapCacher.ratButton);
        woolToolButton = new ButtonMenuView(bottomPointA.x, bottomPointA.y, BitmapCacher.woolBallBitmap);


    }

    private void createStateThreeButtons() {
        stateOneMenuButton = new ButtonMenuView(menuPointA.x, menuPointA.y, BitmapCacher.soundOffButton);
        backButton = new ButtonMenuView(menuPointB.x, menuPointB.y, BitmapCacher.backButton);
        stateTwoButton = new ButtonMenuView(stateTwoPoint.x, stateTwoPoint.y, BitmapCacher.stateTwoButtonBitmap);
        soapButton = new ButtonMenuView(stateThreePoint.x, stateThreePoint.y, BitmapCacher.soapButton);
        showerButton = new ButtonMenuView(stateFourPoint.x, stateFourPoint.y, BitmapCacher.showerButton);
        toggleButton = new ButtonMenuView(bottomLeftButtonPoint.x, bottomLeftButtonPoint.y, BitmapCacher.toysButton);


        bucketButton = new ButtonMenuView(bottomCenterPointB.x, bottomCenterPointB.y, BitmapCacher.bucketButton);
        ratButton = new ButtonMenuView(bottomCenterMidPoint.x, bottomCenterMidPoint.y, BitmapCacher.ratButton);
        duckButton = new ButtonMenuView(bottomCenterLeftAltPoint.x, bottomCenterLeftAltPoint.y, BitmapCacher.duckButton);
        stoolButton = new ButtonMenuView(bottomCenterRightAltPoint.x, bottomCenterRightAltPoint.y, BitmapCacher.stoolButton);

    }

    public void drawNextStateButtons(Graphics graphics) {
        // Hidden flags are set while drawing, so whether the item buttons react to taps follows
        // the last subState drawn. At 1003 they are hidden and at 1005 they show and the toggle is
        // enabled; the back button always draws.
        switch (subState) {
            case 1001:
                stateOneMenuButton.draw(graphics);
                break;
            case 1002:
                stateTwoButton.draw(graphics);
                break;
            case 1003:
                soapButton.draw(graphics);
                toggleButton.hidden = true;
                ratButton.hidden = true;
                duckButton.hidden = true;
                bucketButton.hidden = true;
                stoolButton.hidden = true;
                break;
            case 1004:
                showerButton.draw(graphics);
                toggleButton.hidden = false;
                break;
            case 1005:
                toggleEnabled = true;
                toggleButton.hidden = false;
                ratButton.hidden = false;
                duckButton.hidden = false;
                bucketButton.hidden = false;
                stoolButton.hidden = false;

                toggleButton.draw(graphics);
                break;
        }
        backButton.draw(graphics);
    }

    public void drawStateFourOverlay(Graphics graphics) {
    }

    private void createStateFourButtons() {
        backButton = new ButtonMenuView(menuPointB.x, menuPointB.y, BitmapCacher.backButton);
        cookButton = new ButtonMenuView(bottomMidPoint.x, bottomMidPoint.y, BitmapCacher.kitchenCookButton);
        // The start button is placed from the bottom-left corner, half its width in and 0.7 of its
        // height up.
        startButton = new ButtonMenuView(startButtonPoint.x + BitmapCacher.kitchenStartButton.getWidth() / 2, (int) (startButtonPoint.y - (BitmapCacher.kitchenStartButton.getHeight() * 0.7)), BitmapCacher.kitchenStartButton);
    }

    private void handleStateFourTap(float pointerX, float pointerY) {
        // Start is checked first, then back, which also resets the Oven; cook works only once the
        // kitchen has started.
        if (!kitchenStarted && startButton.handleClick(pointerX, pointerY)) {
            kitchenStarted = true;
            GameObjectManager.tapTuts.isHidden = true;
        } else if (backButton.handleClick(pointerX, pointerY)) {
            Oven.resetState();
            resetToStateOne();
        } else if (kitchenStarted && cookButton.handleClick(pointerX, pointerY)) {
            enterStateFour();
        }

    }


    private void enterStateTwo() {
        // Clears transitionPending and gives the bedroom 500 frames before its first idle action.
        transitionPending = false;
        pendingState = 2;
        enterGameState(2);

        secondStateCountdown = 500;
    }

    /**
     * Enters the playground, scene 5.
     */
    private void enterPlayground() {
        // Clears transitionPending; playground timers and flags are reset only by the back paths.
        transitionPending = false;
        pendingState = 5;
        enterGameState(5);
    }

    private void enterGameState(int state) {

        // Hides the tutorials and empties the object list, then raises the loading screen, clears
        // the old scene, and switches gameState. The new scene is built by the next update.
        GameObjectManager.tutorial.showPathDots = false;

        GameObjectManager.tapTuts.isHidden = true;


        GameObjectManager.objects.removeAll();
        pauseForTransition();
        clearStateObjects();
        gameState = state;
        Player.instance.resetState();
        Player.instance.idle();
    }

    private void pauseForTransition() {
        // Restarts the bar from zero with a limit of 15, so it creeps forward until setGameState
        // raises the limit to 100; stateInitialized false tells update to build the scene.
        loadBarOffset = 0;
        showingLoadingScreen = true;
        PlatformService.startLoading();
        transitionLimit = 15;
        loadProgress = 0;
        stateInitialized = false;

        GameObjectManager.tutorial.completed = true;
    }

    private void createStateFiveButtons() {
        backButton = new ButtonMenuView(menuPointB.x, menuPointB.y, BitmapCacher.backButton);
        // The game buttons are rebuilt only in ring mode; during the hurdle or mouse-hole games
        // the repositioned ones from handleStateFiveTap are kept.
        if (!mouseHoleModeActive && !hurdleModeActive) {
            hurdleButton = new ButtonMenuView(ringPointA.x, ringPointA.y, BitmapCacher.hurdlesButton);
            mouseHoleButton = new ButtonMenuView(ringPointB.x, ringPointB.y, BitmapCacher.whackHoleButton);
            ringButton = new ButtonMenuView(ringPointC.x, ringPointC.y, BitmapCacher.ringGameButton);
            ringButton.hidden = true;
        }

    }

    /**
     * In the mouse hole game a tap sets the target point. With GameManager.touchMode set, taps in
     * the top 30% of the screen keep their X but move Y to 90% of height.
     */
    private void handleStateFiveTap(float pointerX, float pointerY) {
        if (ViewGameplay.gameState == 5) {
            // Sets the target only in the mouse-hole game.
            if (GameObjectManager.holeMouse != null && GameObjectManager.ring == null) {
                if (GameManager.touchMode) {
                    if (pointerY < (int) (GameManager.screenHeight * 0.3f)) {
                        ViewGameplay.centerX = pointerX;

                        ViewGameplay.centerY = (int) (GameManager.screenHeight * 0.9);
                    } else {
                        ViewGameplay.centerX = pointerX;

                        ViewGameplay.centerY = pointerY;
                    }
                } else {
                    ViewGameplay.centerX = pointerX;

                    ViewGameplay.centerY = pointerY;
                }
            }
        }
        // Back zeroes scores and timers before returning to the living room, then clears the mode
        // flags.
        if (backButton.handleClick(pointerX, pointerY)) {
            resetScores();
            hurdleGameTimer = 0;
            ringTimer = 0;
            mouseHoleTimer = 0;
            resetToStateOne();
            hurdleModeActive = false;
            mouseHoleModeActive = false;
        } else if (hurdleButton.handleClick(pointerX, pointerY)) {
            // Starts the hurdle game: removes the ring and hole mouse, and moves the other two
            // buttons to the bottom-left at 5% and 20% of width and 90% of height.
            hurdleButton.hidden = true;
            mouseHoleButton.hidden = false;
            ringButton.hidden = false;
            hurdleModeActive = true;
            mouseHoleModeActive = false;
            GameObjectManager.objects.remove(GameObjectManager.ring);
            GameObjectManager.ring = null;
            GameObjectManager.objects.remove(GameObjectManager.holeMouse);
            GameObjectManager.holeMouse = null;
            mouseHoleButton = new ButtonMenuView((int) (GameManager.screenWidth * 0.05), (int) (GameManager.screenHeight * 0.9), BitmapCacher.whackHoleButton);
            ringButton = new ButtonMenuView((int) (GameManager.screenWidth * 0.2), (int) (GameManager.screenHeight * 0.9), BitmapCacher.ringGameButton);
            mouseHoleTimer = 0;
            ringTimer = 0;
            Player.instance.resetMiniGame();

            // Hurdle.spawnEnabled set here means the tap hint shows only the first time while
            // tutorials or the menu are active.
            if (!Hurdle.spawnEnabled && (Tutorial.showPlaygroundTuts || ViewMenu.menuActive)) {
                GameObjectManager.tapTuts.showAt(new Point(Player.instance.position.x, Player.instance.position.y));
                Hurdle.spawnEnabled = true;
            }
            GameObjectManager.hurdle = new Hurdle((int) (GameManager.screenWidth * 0.1));
            GameObjectManager.objects.add(GameObjectManager.hurdle);
            Player.instance.idle();

            Player.instance.startHurdleGame();


            // The other two games' high scores are saved before resetScores zeroes every counter.
            ringScoreBoard.saveHighScore("ringJumpHighScore");
            mouseHoleScoreBoard.saveHighScore("mouseHoleHighScore");

            resetScores();
        } else if (mouseHoleButton.handleClick(pointerX, pointerY)) {

            // Starts the mouse-hole game: removes the ring and hurdle, zeroes their timers, and
            // moves the hurdle and ring buttons to the bottom-left spots.
            GameObjectManager.objects.remove(GameObjectManager.ring);
            GameObjectManager.objects.remove(GameObjectManager.hurdle);
            GameObjectManager.ring = null;
            ringTimer = 0;
            GameObjectManager.hurdle = null;
            hurdleGameTimer = 0;
            hurdleButton.hidden = false;
            mouseHoleButton.hidden = true;
            ringButton.hidden = false;
            mouseHoleModeActive = true;
            hurdleModeActive = false;
            ringButton = new ButtonMenuView((int) (GameManager.screenWidth * 0.2), (int) (GameManager.screenHeight * 0.9), BitmapCacher.ringGameButton);
            hurdleButton = new ButtonMenuView((int) (GameManager.screenWidth * 0.05), (int) (GameManager.screenHeight * 0.9), BitmapCacher.hurdlesButton);
            // With a touch down the cat is centred; otherwise the Selector moves to 50% of width
            // and 80% of height for key play.
            if (PlatformService.isTouchDown()) {
                Player.instance.position.y = GameManager.screenHeight / 2;
                Player.instance.position.x = GameManager.screenWidth / 2;
            } else {
                Debug.log("inside else mouse hole game pointer press");
                Selector.position.x = GameManager.screenWidth / 2;
                Selector.position.y = (int) (GameManager.screenHeight * 0.8F);
            }
            // HoleMouse.isPaused set here means the tap hint shows only the first time while
            // tutorials or the menu are active.
            if (!HoleMouse.isPaused && (Tutorial.showPlaygroundTuts || ViewMenu.menuActive)) {
                GameObjectManager.tapTuts.showAt(new Point(Player.instance.position.x, Player.instance.position.y));
                HoleMouse.isPaused = true;
            }
            // The hole mouse starts at 48% of width and 60% of height, already marked hit, and
            // skipNextTap makes it ignore the tap that started it.
            GameObjectManager.holeMouse = new HoleMouse((int) (GameManager.screenWidth * 0.48f), (int) (GameManager.screenHeight * 0.6f));
            GameObjectManager.objects.add(GameObjectManager.holeMouse);
            GameObjectManager.holeMouse.isHit = true;
            Player.instance.startMouseHoleGame();
            HoleMouse.skipNextTap = true;


            ringScoreBoard.saveHighScore("ringJumpHighScore");
            hurdleScoreBoard.saveHighScore("huddleGameHighScore");

            resetScores();
        } else if (ringButton.handleClick(pointerX, pointerY)) {
            // Returns to the ring game: removes the other games' objects, puts the buttons back on
            // the ring points and adds a new ring.
            Debug.log("inside ring pointer press");

            hurdleButton.hidden = false;
            mouseHoleButton.hidden = false;
            ringButton.hidden = true;
            mouseHoleModeActive = false;
            hurdleModeActive = false;
            hurdleGameTimer = 0;
            GameObjectManager.objects.remove(GameObjectManager.ring);
            GameObjectManager.objects.remove(GameObjectManager.holeMouse);
            GameObjectManager.objects.remove(GameObjectManager.hurdle);
            GameObjectManager.holeMouse = null;
            mouseHoleTimer = 0;
            GameObjectManager.hurdle = null;
            GameObjectManager.ring = null;
            Player.instance.resetMiniGame();
            mouseHoleButton = new ButtonMenuView(ringPointB.x, ringPointB.y, BitmapCacher.whackHoleButton);
            hurdleButton = new ButtonMenuView(ringPointA.x, ringPointA.y, BitmapCacher.hurdlesButton);
            GameObjectManager.ring = new Ring1();
            GameObjectManager.objects.add(GameObjectManager.ring);

            mouseHoleScoreBoard.saveHighScore("mouseHoleHighScore");
            hurdleScoreBoard.saveHighScore("huddleGameHighScore");

            resetScores();
            Player.instance.idle();


        }

    }

    private void updateCatListenTimer() {
        try {
            // Reads the listen time once: stored seconds times 1000, or 5000 when nothing is
            // stored.
            if (!catListenLoaded) {
                catListenText = Storage.read("catListemTime");
                if (catListenText != null) {
                    catListenTime = Integer.parseInt(catListenText);
                    catListenTime = catListenTime * 1000;

                } else {
                    catListenTime = 5000;
                }
                catListenLoaded = true;
            }
            // The counter climbs from 0 to 11 and then flips blinkOn, so the flashing button
            // changes every 12 frames.
            if (miniGamesBlinking || bathroomBlinking || bedroomBlinking || foodBlinking || toysBlinking) {
                if (blinkCounter > 10) {
                    blinkOn = !blinkOn;
                    blinkCounter = 0;

                } else {
                    blinkCounter++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateStateFive() {
        if (ViewGameplay.gameState == 5) {

        }
    }


    private void handleStateTwoTap(int pointerId, float pointerX, float pointerY) {

        // Back is outside the else-if chain below, so the same tap is still tested against the
        // other buttons.
        if (backButton != null && backButton.handleClick(pointerX, pointerY)) {
            resetToStateOne();
            Player.instance.isNapTimerRunning = false;
            Player.instance.napTimer = 0;

        }
        // The cat-bed button clears the other bedroom items and moves the cat to 70% of width and
        // 60% of height. An existing bed is removed and a tutorial path starts; otherwise event
        // 605 spawns it.
        if (catBedButton != null && catBedButton.handleClick(pointerX, pointerY)) {
            secondStateCountdown = 500;
            GameObjectManager.objects.remove(GameObjectManager.woolBall);
            GameObjectManager.woolBall = null;
            GameObjectManager.objects.remove(GameObjectManager.mouseObject);
            GameObjectManager.mouseObject = null;
            GameObjectManager.objects.remove(GameObjectManager.box);
            GameObjectManager.box = null;
            Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);
            Player.instance.position.x = (int) (0.7f * GameManager.screenWidth);
            if (GameObjectManager.catBed != null) {
                GameObjectManager.objects.remove(GameObjectManager.catBed);
                GameObjectManager.tutorial.startPath(new Point(0.0f, -60.0f), new Point(-1000.0f, -1000.0f), 2, false);
                GameObjectManager.catBed = null;
            } else {
                objectManager.onLevelEvent(605);

            }
            // Whether the bed goes or comes, the cat is off it: no nap is pending.
            Player.instance.finishWash();
            Player.instance.isNapTimerRunning = false;
            Player.instance.napTimer = 0;
        } else if (toggleButton != null && toggleButton.handleClick(pointerX, pointerY)) {
            // Closes an open list; opens it only while the toggle is visible.
            if (toolMenuOpen && toggleButton.handleClick(pointerX, pointerY)) {
                toolMenuOpen = false;

            } else if (!toggleButton.hidden) {
                toolMenuOpen = true;

            }

        } else if (backButton != null && boxButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
//            Box spawning for the bedroom state
            secondStateCountdown = 500;
            toolMenuOpen = !toolMenuOpen;
            GameObjectManager.objects.remove(GameObjectManager.woolBall);
            GameObjectManager.objects.remove(GameObjectManager.catBed);

            GameObjectManager.woolBall = null;
            GameObjectManager.catBed = null;
            Player.instance.idle();


            GameObjectManager.objects.remove(GameObjectManager.mouseObject);
            GameObjectManager.mouseObject = null;
            // The box toggles: an existing box is removed and the cat returns to 60% height,
            // otherwise a new Box is added directly.
            if (GameObjectManager.box != null) {
                GameObjectManager.objects.remove(GameObjectManager.box);
                GameObjectManager.box = null;
                Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

            } else {
                GameObjectManager.box = new Box();

                GameObjectManager.objects.add(GameObjectManager.box);
            }

        } else if (ratButton != null && ratButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
            secondStateCountdown = 500;
            toolMenuOpen = !toolMenuOpen;

            GameObjectManager.objects.remove(GameObjectManager.woolBall);
            GameObjectManager.woolBall = null;

            GameObjectManager.objects.remove(GameObjectManager.catBed);
            GameObjectManager.catBed = null;

            Player.instance.idle();

            GameObjectManager.objects.remove(GameObjectManager.box);
            GameObjectManager.box = null;
            Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

            // The mouse toggles, spawning at 80% of screen width.
            if (GameObjectManager.mouseObject != null) {
                GameObjectManager.objects.remove(GameObjectManager.mouseObject);
                GameObjectManager.mouseObject = null;
            } else {
                GameObjectManager.mouseObject = new MouseObject((int) (GameManager.screenWidth * 0.8));
                GameObjectManager.objects.add(GameObjectManager.mouseObject);
            }

        } else if (woolToolButton != null && woolToolButton.handleClick(pointerX, pointerY) && toolMenuOpen) {
            secondStateCountdown = 500;
            toolMenuOpen = !toolMenuOpen;

            GameObjectManager.objects.remove(GameObjectManager.catBed);
            GameObjectManager.catBed = null;

            Player.instance.idle();

            GameObjectManager.objects.remove(GameObjectManager.box);
            GameObjectManager.box = null;
            GameObjectManager.objects.remove(GameObjectManager.mouseObject);
            GameObjectManager.mouseObject = null;
            Player.instance.position.y = (int) (GameManager.screenHeight * 0.6f);

            // The wool ball toggles, spawning a new WoolBall.
            if (GameObjectManager.woolBall != null) {
                GameObjectManager.objects.remove(GameObjectManager.woolBall);
                GameObjectManager.woolBall = null;

            } else {
                GameObjectManager.woolBall = new WoolBall();
                GameObjectManager.objects.add(GameObjectManager.woolBall);

            }
        }

    }

    public void resetScores() {
        // Zeroes round counters and catch counts for all three games; high scores are untouched.
        hurdleScoreBoard.roundCounter = 0;
        ringScoreBoard.roundCounter = 0;
        mouseHoleScoreBoard.roundCounter = 0;
        hurdleScoreBoard.catchCount = 0;
        ringScoreBoard.catchCount = 0;
        mouseHoleScoreBoard.catchCount = 0;
        // Puts the ring's origin Y back to its scaleVector Y when a ring exists.
        if (GameObjectManager.ring != null) {
            GameObjectManager.ring.origin.y = GameObjectManager.ring.scaleVector.y;
        }
    }
}
