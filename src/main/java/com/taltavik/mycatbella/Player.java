package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.gamemanager.Utility;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class Player extends GameObject {
    static boolean stateChanged;
    public static boolean isInteractionLocked;
    static boolean isReady;
    public static int boxTimer;        // Timer used to track box interactions.
    public static int idleTimer;       // Timer used to track idle state duration.
    public static boolean isIdleTimerRunning;   // Flag to indicate if the idle timer is currently running.
    public static int waitTimer;       // Timer counted while the cat is waiting.
    public static boolean isWaiting;

    public static int napTimer;
    public static boolean isNapTimerRunning;

    public static boolean isBoxTimerRunning; // Flag to indicate if the box timer is currently running.
    public static boolean isCounting; // Flag to indicate if eatDelayTimer is actively counting.
    public static int eatDelayTimer;   // Counts frames until eating starts.

    public static boolean isEatTimerRunning;
    public static int eatTimer;
    public static boolean eatFinished;

    public static float stoolStartX, stoolStartY; // Player position before being dragged onto the stool.
    private static boolean isEnabled;

    /**
     * Holds the most recently constructed Player. The static flags above are shared by all
     * instances.
     */
    public static Player instance;
    public boolean isDragging;
    public boolean isHeld;
    public float boxStartX, boxStartY; // Player position before being dragged onto the box.

    private boolean isTouchEnabled;
    private boolean hasPlayedCheerSound;
    private boolean hasPlayedSplashSound;
    private boolean isInFinalState;
    private long startTime;
    float startX, startY; // Variables to store the starting position of the game object

    public boolean isReset;
    public boolean facingRight;
    public boolean leftOfToy; // Set by MouseObject when a push starts: true if the cat was left of the toy.
    /**
     * Computed once, when the Player is built, from the screen size at that moment.
     */
    final int defaultY = (int) (0.6f * GameManager.screenHeight);
    final int defaultX = (int) ((GameManager.screenWidth) * 0.5f);

    float gravity = 0.5f;
    float jumpSpeed = 6.0f;
    float jumpForce = -15.0f;
    float acceleration = 1.0f;

    private int direction = 1; // 1 for right, -1 for left
    final int maxJumpSpeed = -15; // Strong force
    private final int minJumpSpeed = -3; // Light force
    final int mediumJumpSpeed = -8; // Medium force

    CheckPlayerNeeds needsChecker = new CheckPlayerNeeds();

    private Bitmap shadowImage;
    Point lastTouchPoint;

    public boolean isAtStart;

    private int bounceCount;
    int shadowX;
    int shadowY;

    public Player() {
        id = 301; // Sets the ID of the player
        shadowImage = new Bitmap("images/shadow.png"); // Loads the shadow image
        stateChanged = true; // Sets the state change flag
        instance = this; // Assigns the current instance to a static reference
        lastTouchPoint = new Point(); // Initializes the last touch point
        imageSet = new ImageSet(this); // Initializes the image set for the player
        isAtStart = true; // Indicates the player is at the starting position
        loadDefaultAnimations(); // Loads the default animations

        position = new Point();
        origin = new Point();

        position.x = (int) (GameManager.screenWidth * 0.5f); // Horizontal position
        position.y = (int) (GameManager.screenHeight * 0.65f); // Vertical position
        // Edge reversals left before the shower can finish. The movement methods reset it to 6.
        bounceCount = 4; // Set the bounce count
        isReady = true;

        // origin doubles as the velocity in update; this gives a downward starting speed of 1.
        origin.y = 1.0f;

        collisionRect = new CollisionRect(this, layer, zOrder); // Defines a collision rectangle for the player

        shadowX = (int) (position.x - GameManager.screenWidth * 0.12f); // Calculates the shadow's horizontal position
        shadowY = (int) (position.y + GameManager.screenHeight * 0.16f); // Calculates the shadow's vertical position
    }

    /**
     * Replaces every player animation with the ring frame set. A group's position in this list is
     * the animation number passed to setAnimation, and the second argument is its frame duration.
     * Release the cache, then choose the names, then load.
     */
    void loadPlaygroundAnimations() {
        BitmapCacher.releasePlayerFrameCache(); // Clear player animation cache
        BitmapCacher.initPlayerFrameNamesWithRing(); // Prepare frame names for ring animations

        // Initialize a new image set for animations
        imageSet = null; // Reset current image set
        imageSet = new ImageSet(this); // Create a new image set for the player

        // Add various animation frames to the image set with specific durations
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(0), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(1), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(2), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(3), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(4), 200);  // Short duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(5), 800);  // Longer duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(6), 500);  // Medium duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(7), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(8), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(9), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(10), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(11), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(12), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(13), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(14), 800);  // Longer duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(15), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(16), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(17), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(18), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(19), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(20), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(21), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(22), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(23), 1000); // Animation frames
        // This 25th entry (index 24) reuses frame group 22 at 500 ms. landFromJump plays it by
        // index, so it has to stay last.
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(22), 500);  // Duplicate animation frames
    }


    /**
     * Default set with 19 groups, animations 0–18. Any setAnimation above 18 needs one of the
     * other loaders first.
     */
    void loadDefaultAnimations() {
        // Clear the current player animation cache
        BitmapCacher.releasePlayerFrameCache();

        // Initialize frame names for the player animations
        BitmapCacher.initPlayerFrameNames();

        // Reset the image set for the player
        imageSet = null; // Set the current image set to null
        imageSet = new ImageSet(this); // Create a new image set for the player

        // Load animation frames into the image set with specific durations
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(0), 1000); // Frame set 0
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(1), 1000); // Frame set 1
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(2), 1000); // Frame set 2
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(3), 1000); // Frame set 3
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(4), 200);  // Frame set 4 with shorter duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(5), 800);  // Frame set 5 with longer duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(6), 500);  // Frame set 6 with medium duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(7), 1000); // Frame set 7
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(8), 1000); // Frame set 8
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(9), 1000); // Frame set 9
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(10), 1000); // Frame set 10
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(11), 1000); // Frame set 11
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(12), 1000); // Frame set 12
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(13), 1000); // Frame set 13
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(14), 800);  // Frame set 14 with longer duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(15), 1000); // Frame set 15
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(16), 1000); // Frame set 16
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(17), 1000); // Frame set 17
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(18), 1000); // Frame set 18
    }


    /**
     * Bucket set with 22 groups, animations 0–21. Group 15 runs at 500 ms here instead of 1000.
     */
    void loadBathroomAnimations() {
        // Clear the current player animation cache
        BitmapCacher.releasePlayerFrameCache();

        // Initialize frame names for animations with a specific group
        BitmapCacher.initPlayerFrameNamesWithBucket();

        // Reset the image set for the player
        imageSet = null; // Set the current image set to null
        imageSet = new ImageSet(this); // Create a new image set for the player

        // Load animation frames into the image set with specific durations
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(0), 1000); // Frame set 0
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(1), 1000); // Frame set 1
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(2), 1000); // Frame set 2
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(3), 1000); // Frame set 3
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(4), 200);  // Frame set 4 with shorter duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(5), 800);  // Frame set 5 with longer duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(6), 500);  // Frame set 6 with medium duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(7), 1000); // Frame set 7
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(8), 1000); // Frame set 8
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(9), 1000); // Frame set 9
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(10), 1000); // Frame set 10
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(11), 1000); // Frame set 11
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(12), 1000); // Frame set 12
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(13), 1000); // Frame set 13
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(14), 800);  // Frame set 14 with longer duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(15), 500);  // Frame set 15
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(16), 1000); // Frame set 16
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(17), 1000); // Frame set 17
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(18), 1000); // Frame set 18
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(19), 800);  // Frame set 19 with longer duration
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(20), 1000); // Frame set 20
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(21), 1000); // Frame set 21
    }


    /**
     * Runs once per frame. Every timer here counts frames, not milliseconds, so thresholds such as
     * 800 or 1600 depend on the frame rate. Order: object reactions, then movement, then the
     * shadow, then the frame advance, and the collision rectangle last so it matches the final
     * position.
     */
    @Override
    public void update() {
        needsChecker.update();

        if(imageSet.currentAnimation==12){
            SoundManager.play(Constants.catCrySound);
        }
        if(imageSet.currentAnimation==21){
            SoundManager.play(Constants.catWashSound);
        }

        // The eating sound restarts only once it has stopped, so it loops without being retriggered
        // each frame.
        if(imageSet.currentAnimation==14){
            if(!SoundManager.isPlaying(Constants.eatSound))
            SoundManager.play(Constants.eatSound);
        }

        // Within 50 pixels of the wool ball the cat switches to animation 7, except while it is on
        // animation 18.
        if (ViewGameplay.gameState ==2&&GameObjectManager.woolBall!=null&&Math.abs(GameObjectManager.woolBall.position.x-position.x)<50 && this.imageSet.currentAnimation!=18){
            this.imageSet.setAnimation(7, false, -1);
        }

        if (ViewGameplay.gameState==3&&GameObjectManager.bucketObject!=null){
            if (GameObjectManager.bucketObject.position.x > position.x) {
                // Within 10% of the screen width of the bucket, the cat is snapped to the near
                // side, half the bucket width from the bucket's center, and stands on it.
                if (Math.abs(GameObjectManager.bucketObject.position.x - position.x) < GameManager.screenWidth * 0.1) {
                    position.x = GameObjectManager.bucketObject.position.x - GameObjectManager.bucketObject.imageSet.getBitmapWidth() / 2;
                    startBucketStandAnimation();
                }
            } else if (GameObjectManager.bucketObject.position.x < position.x) {
                if (Math.abs(GameObjectManager.bucketObject.position.x - position.x) < GameManager.screenWidth * 0.1) {
                    position.x = GameObjectManager.bucketObject.position.x + GameObjectManager.bucketObject.imageSet.getBitmapWidth() / 2;
                    startBucketStandAnimation();
                }
            }
        }

        if (GameObjectManager.mouseObject != null) {
            // While pushing (animation 15) a mouse on its left, the cat faces left and gets a
            // speed of -1.
            if(imageSet.currentAnimation == 15) {
                if (GameObjectManager.mouseObject.position.x < position.x) {
                    facingRight = false;
                    origin.x = -1;
                }
            }
        }


        if(ViewGameplay.gameState==5){
            // In the hole mini-game the cat is pinned to the view center on every frame while the
            // mouse is told to enter the hole.
            if(GameObjectManager.holeMouse!=null){
                position.x= ViewGameplay.centerX;
                position.y= ViewGameplay.centerY;
                GameObjectManager.holeMouse.enterHole=true;
            }
        }
        if (ViewGameplay.gameState==5&&GameObjectManager.ring!=null) {
            if (imageSet.currentAnimation == 16) {
                // The ring flight advances only every other frame. moveThisFrame toggles on each
                // call, so position and velocity step together at half the frame rate and the arc
                // keeps its shape.
                if (GameObjectManager.ring.moveThisFrame) {
                    // origin is the velocity here. direction, set in startRingJump, mirrors the
                    // horizontal speed, so one positive vx serves both throw directions.
                    position.x += (origin.x * direction);
                    position.y += origin.y;
                    // Gravity is added after the move, so the first step uses the launch speed
                    // unchanged.
                    origin.y += gravity;
                    GameObjectManager.ring.moveThisFrame = false;
                } else {
                    GameObjectManager.ring.moveThisFrame = true;
                }

// Update the animation frame based on vertical velocity
                updateThrowFrame();


                int groundLevel = (int) (GameManager.screenHeight * 0.62);

                // Dropping below 62% of the screen height ends the round. isAtStart is set again
                // so the next drag can throw once more.
                if (position.y > groundLevel) {
                    Debug.log("setting on right table" + position.x);
                    position.y = groundLevel;
                    GameObjectManager.ring.inFlight = false;
                    instance.idle(); // Set back to idle animation when on ground
                    isAtStart = true;
                    ViewGameplay.ringScoreBoard.addCatch();
                }
            }

            // Animation 20 moves under gravity. Once y passes 70% of the screen height, the
            // fall animation starts and y is set to that line. startFallAnimation ignores repeat
            // calls, so its sound plays once.
            if (imageSet.currentAnimation == 20) {
                position.y += origin.y;
                origin.y += gravity;

                if (position.y > GameManager.screenHeight * 0.7) {
                    startFallAnimation();
                    position.y = (int) (GameManager.screenHeight * 0.7);
                }
            }
        }

        if (ViewGameplay.gameState==5&&GameObjectManager.hurdle!=null){
            if (imageSet.currentAnimation==22){
                // Uses the same every-other-frame stepping as the ring flight, with hurdle.passed
                // as the toggle. From jumpUp's -15 the cat rises 15 + 14.5 + … + 0.5 = 232.5
                // pixels over 30 steps, which is 60 frames, before it starts to fall.
                if (GameObjectManager.hurdle.passed) {
                    position.y += origin.y;
                    origin.y += gravity;
                    GameObjectManager.hurdle.passed =false;
                } else {
                    GameObjectManager.hurdle.passed =true;
                }

                updateJumpFrame();

                // Landing at 65% of the screen height sets Hurdle.started again, and only then can
                // a drag call jumpUp. No second jump starts in mid-air.
                if (position.y > GameManager.screenHeight * 0.65) {
                    position.y= (int) (GameManager.screenHeight * 0.65);
                    instance.landFromJump();
                    Hurdle.started=true;
                    facingRight = false;
                }

            }

            // Animation 21 falls under gravity on every frame and is held at the 65% ground line.
            if (imageSet.currentAnimation==21){
                position.y += origin.y;
                origin.y += gravity;

                if (position.y > GameManager.screenHeight * 0.65) {
                    position.y= (int) (GameManager.screenHeight * 0.65);
                }
            }

        }



        if (isEatTimerRunning){
            eatTimer++;
        }

        // Eating lasts 1600 frames after startEating. Finishing stops the looping eating sound
        // before finishWash changes the animation.
        if (eatTimer>1600&&GameObjectManager.dishObject!=null){
            isEatTimerRunning=false;
            eatFinished=true;
            eatTimer=0;
        }

        if (eatFinished&&GameObjectManager.dishObject!=null){
            SoundManager.stop(Constants.eatSound);
            finishWash();
        }

        if (isCounting) {
            eatDelayTimer++; // Increment the timer by 1 for every frame or update cycle
        }

        // 800 counted frames come before eating. The delay timer is cleared and the eat timer starts
        // in the same frame.
        if (eatDelayTimer > 800 && GameObjectManager.dishObject != null) {
            eatDelayTimer = 0;
            isCounting = false;
            startEating();
            isEatTimerRunning=true;
        }


        // On every frame of a drag the cat is held on animation 13.
        if (isDragging) {
           startLiftAnimation();
        }

        if (isNapTimerRunning){
            napTimer++;
        }
        // 400 frames after the cat is dropped on the bed, it starts napping.
        if (ViewGameplay.gameState==2&&GameObjectManager.catBed!=null&& napTimer>400){
            isNapTimerRunning=false;
            napTimer=0;

            startNapping();

        }


        //Idle cat condition
// Update the idle timer if it is running
        if (isIdleTimerRunning) {
            idleTimer++; // Increment idle timer
        }

// Handle the waiting state if the cat is waiting
        if (isWaiting) {
            // While waiting, idleTimer is held at 0, so the 300-frame idle check cannot fire again
            // during the wait.
            idleTimer = 0; // Reset idle timer
            waitTimer++; // Increment wait timer
        }

// Check conditions in level 1 where the player object interacts with various objects
        if (ViewGameplay.gameState == 1 && GameObjectManager.bookObject != null &&
                this.imageSet.currentAnimation == 17 && idleTimer > 300 &&
                GameObjectManager.dishObject == null && GameObjectManager.box == null) {
            // Fires after 300 idle frames on animation 17, and only while no dish or box is
            // present.
            this.imageSet.setAnimation(4, true, -1); // Start a new animation
            isWaiting = true; // Set waiting state
        }

// Check conditions in level 1 for waiting state
        if (ViewGameplay.gameState == 1 && GameObjectManager.bookObject != null &&
                waitTimer > 1000 && GameObjectManager.dishObject == null &&
                GameObjectManager.box == null) {
            // The wait ends once waitTimer passes 1000 frames.
            isWaiting = false; // Reset waiting state
            idleTimer = 0; // Reset idle timer
            waitTimer = 0; // Reset wait timer
            this.imageSet.setAnimation(7, false, -1); // Start another animation
        }

// Update bounds of the object
        updateBounds();

// Handle interactions with the spider object in level 1
        if (ViewGameplay.gameState == 1 && GameObjectManager.spiderObject != null &&
                GameObjectManager.bookObject == null && GameObjectManager.box == null &&
                GameObjectManager.dishObject == null && GameObjectManager.toyFish == null) {
            // Within 20% of the screen width of the spider, moveTowardTarget sets a speed away
            // from it. Farther off, the cat plays the cry animation.
            if (Math.abs(position.x - GameObjectManager.spiderObject.position.x) < GameManager.screenWidth * 0.2) {
                moveTowardTarget(); // Move relative to the spider
                moveAndBounceOnEdges(); // Bounce on edges
            } else {
                this.playCryAnimation(); // Play the cry animation
            }
        }

// Handle interactions with the toy fish object in level 1
        if (ViewGameplay.gameState == 1 && GameObjectManager.toyFish != null &&
                GameObjectManager.bookObject == null && GameObjectManager.box == null &&
                GameObjectManager.dishObject == null && GameObjectManager.spiderObject == null) {
            // Within 20 pixels of the toy fish the cat stops chasing and side-jumps (animation 8).
            if (Math.abs(position.x - GameObjectManager.toyFish.position.x) < 20.0f) {
                this.startSideJumpAnimation(); // Start the side jump animation
            } else {
                moveTowardTarget(); // Move towards the toy fish
                moveAndBounceOnEdges(); // Bounce on edges
            }
        }

// Handle interactions with the mouse object in states 2 and 3
        if ((ViewGameplay.gameState == 3 || ViewGameplay.gameState == 2) &&
                GameObjectManager.mouseObject != null && !GameObjectManager.mouseObject.riding) {
            moveTowardTarget(); // Move towards the mouse
            moveAndBounceOnEdges(); // Bounce on edges
        }

// Handle interactions with the duck object in level 3
        if (ViewGameplay.gameState == 3 && GameObjectManager.duckObject != null &&
                !GameObjectManager.duckObject.isCaught) {
            reactToObstacle(); // React to obstacles
            moveAndBounceOnEdges(); // Bounce on edges
        }

        if(isBoxTimerRunning){
            boxTimer++;
        }

        // 1000 frames after the box timer starts without a successful drop, the cat plays
        // animation 8 from frame 1.
        if (GameObjectManager.box != null && GameObjectManager.spiderObject == null &&
                GameObjectManager.bookObject == null && GameObjectManager.dishObject == null &&
                boxTimer > 1000) {

            boxTimer=0;
            isBoxTimerRunning=false;
            imageSet.setAnimation(8, false, 1);
        }

        // After more than 1000 stool idle frames, the cat plays animation 8 and the stool is
        // marked not landed.
        if (  GameObjectManager.stoolObject != null &&GameObjectManager.bucketObject == null  &&GameObjectManager.duckObject==null &&
               GameObjectManager.mouseObject == null &&StoolObject.idleFrames>1000) {
            StoolObject.idleFrames=0;
            StoolObject.landed =false;
            imageSet.setAnimation(8, false, 1);
        }

// Handler for moving and bouncing when performing specific actions
        if ((GameObjectManager.bookObject != null || GameObjectManager.box != null ||
                GameObjectManager.dishObject != null || GameObjectManager.bucketObject!= null||
                GameObjectManager.stoolObject!= null||GameObjectManager.soap!= null) &&imageSet.currentAnimation==5) {
            moveAndBounceOnEdges();
        }

        if ((GameObjectManager.mouseObject != null ||GameObjectManager.woolBall != null) && imageSet.currentAnimation==6) {
            moveAndBounceOnEdges();
        }

        if (canPerformAction()) {
            moveAndBounceOnEdges();
        }

        if ( imageSet.currentAnimation==6 && (ViewGameplay.gameState == 1 ||  ViewGameplay.gameState == 2||  ViewGameplay.gameState == 3) && bounceCount >= 0 &&
                GameObjectManager.box == null && GameObjectManager.spiderObject== null
                && GameObjectManager.bookObject== null && GameObjectManager.dishObject== null
                && GameObjectManager.soap== null && GameObjectManager.bucketObject== null&& GameObjectManager.mouseObject== null
                && GameObjectManager.duckObject== null && GameObjectManager.toyFish== null && GameObjectManager.stoolObject== null&&GameObjectManager.woolBall== null) {
            moveAndBounceOnEdges();
        }

        // Needs the bounces spent, the cat in the band from the screen center to 5% right of it,
        // and no interactive objects in the room. With screenWidth 1000 that band is x in [500,
        // 550). bounceCount goes back to 6 for the next run.
        if (bounceCount<=0&&  position.x >= GameManager.screenWidth/2 &&position.x <GameManager.screenWidth/2+GameManager.screenWidth*0.05 &&
                GameObjectManager.box == null && GameObjectManager.spiderObject== null
                && GameObjectManager.bookObject== null && GameObjectManager.dishObject== null &&
                GameObjectManager.catBed== null&& GameObjectManager.bucketObject== null&& GameObjectManager.mouseObject== null
                && GameObjectManager.duckObject== null && GameObjectManager.stoolObject== null && GameObjectManager.mouseObject== null&& GameObjectManager.woolBall== null) {

            finishShower();
            bounceCount=6;
        }

        // Calculate shadow position based on character's position
        shadowX = (int) (position.x - GameManager.screenWidth * 0.12f);
        shadowY = (int) (position.y + GameManager.screenHeight * 0.16f);

        if ((this.imageSet.currentAnimation == 2) &&   ViewGameplay.gameState == 4 && this.imageSet.currentFrame == 1) {

        }

        if (!isEnabled || ViewGameplay.gameState == 5 ) {

        }

        playHurdleSounds();
        // Advance to the next frame of the animation
        this.imageSet.advanceFrame();
        // Update the collision rectangle for the player
        collisionRect.setAroundObject(this, 0, 0);
    }

    /////////// update subfunctions ///////////
    private boolean canPerformAction() {
        return  (imageSet.currentAnimation==5) && (ViewGameplay.gameState == 1 || ViewGameplay.gameState == 2 || ViewGameplay.gameState == 3) && bounceCount >= 0 &&
                GameObjectManager.spiderObject == null && GameObjectManager.dishObject == null &&
                GameObjectManager.box == null && GameObjectManager.bookObject == null &&
                GameObjectManager.catBed == null && GameObjectManager.soap == null &&
                GameObjectManager.bucketObject == null && GameObjectManager.mouseObject == null &&
                GameObjectManager.duckObject == null && GameObjectManager.toyFish == null &&
                GameObjectManager.stoolObject == null;
    }

    /**
     * Each sound plays once per Player. The flags are private and never cleared, so later jumps
     * are silent on frames 4 and 9.
     */
    private void playHurdleSounds() {
        if (imageSet.currentAnimation == 22 && imageSet.currentFrame == 9 && !hasPlayedCheerSound) {
            SoundManager.play(Constants.boxedThree);
            hasPlayedCheerSound = true;
        } else if (imageSet.currentAnimation == 22 && imageSet.currentFrame == 4 && !hasPlayedSplashSound) {
            SoundManager.play(Constants.boxedTwo);
            hasPlayedSplashSound = true;
        }
    }

    /**
     * Applies origin.x as horizontal speed and keeps the cat between 30% and 80% of the screen
     * width. Overshooting either limit scrolls the room by shifting sceneCenterX by the same
     * amount. The cat reverses and spends one bounce only when the room edge already touches the
     * screen edge.
     */
    public void moveAndBounceOnEdges() {
        position.x += origin.x;

        // The scene edges are worked out from the center as it stood before this frame's scroll,
        // so the scroll test below sees last frame's room position.
        ViewGameplay.sceneLeft = ViewGameplay.sceneCenterX - BitmapCacher.livingRoomBgCopy.getWidth() / 2;
        ViewGameplay.sceneRight = ViewGameplay.sceneCenterX + BitmapCacher.livingRoomBgCopy.getWidth() / 2;

        if (position.x >= GameManager.screenWidth * 0.8) {


            // elapsedSeconds holds the overshoot in pixels, not a time. With screenWidth 1000 and
            // x at 803 it is 3: the cat is pinned at 800 and the room moves 3 pixels left.
            ViewGameplay.elapsedSeconds = position.x - GameManager.screenWidth * 0.8; // Update elapsedSeconds
            position.x = (int)(GameManager.screenWidth * 0.8); // Lock position to right edge


                if (ViewGameplay.sceneRight > GameManager.screenWidth) {

                    ViewGameplay.sceneCenterX -= ViewGameplay.elapsedSeconds; // Adjust sceneCenterX
                    // Move the background left
                    GameObjectManager.elapsedTime=ViewGameplay.elapsedSeconds;

                } else {
                    // Only a rightward speed is flipped, so a cat that has already turned is not
                    // flipped back while it is still pinned at the edge.
                    if (origin.x > 0) {
                        origin.x = -origin.x;
                        bounceCount--;
                        facingRight=false;
                    }
                }

                if (ViewGameplay.sceneRight == GameManager.screenWidth) {
                }


        } else if (position.x <= GameManager.screenWidth * 0.3f) {

            // Here the overshoot is negative. With screenWidth 1000 and x at 298 it is -2, and
            // subtracting it moves the room 2 pixels right.
            ViewGameplay.elapsedSeconds = position.x - GameManager.screenWidth * 0.3f; // Update elapsedSeconds
            position.x = (int)(0.3 * GameManager.screenWidth); // Lock position to left edge

                if (ViewGameplay.sceneLeft < 0) {


                        ViewGameplay.sceneCenterX -= ViewGameplay.elapsedSeconds; // Adjust sceneCenterX



                } else {
                    // Mirror of the right edge: only a leftward speed is flipped, and each flip
                    // costs one bounce.
                    if (origin.x < 0) {
                        origin.x = -origin.x;
                        bounceCount--;
                        facingRight = !facingRight;
                    }
                }

                if (ViewGameplay.sceneLeft == 0) {
                }


        }
    }


    /**
     * Frames are centered on position and mirrored by facingRight. In hole mode they are drawn 24%
     * of the screen height lower, and the needs display is not drawn.
     */
    @Override
    public void draw(Graphics batch) {
        if (ViewGameplay.mouseHoleModeActive) {
            Bitmap.drawFrameFlipped(batch.batch, this.imageSet.frames[this.imageSet.currentAnimation][this.imageSet.currentFrame], position.x - this.imageSet.getWidth() / 2, position.y - this.imageSet.getHeight() / 2 + (int) (GameManager.screenHeight * 0.24), this.facingRight);
        } else {
            Bitmap.drawFrameFlipped(batch.batch, this.imageSet.frames[this.imageSet.currentAnimation][this.imageSet.currentFrame], position.x - this.imageSet.getWidth() / 2, position.y - this.imageSet.getHeight() / 2, this.facingRight);

            if (ViewGameplay.gameState==1){
                needsChecker.render(batch);
            }
        }
    }
    /**
     * Sets the walking speed toward the first object present, checked in the order box, book,
     * dish, bucket, duck, stool. With none present it walks right at 2. Bounces are reset to 6.
     */
    public void reactToObstacle() {
        if (GameObjectManager.box != null) {
            moveTowardBox();
        } else if (GameObjectManager.bookObject != null) {
            moveTowardBook();
        } else if (GameObjectManager.dishObject != null) {
            moveTowardDish();
        } else if (GameObjectManager.bucketObject != null) {
            moveTowardBucket();
        } else if (GameObjectManager.duckObject != null) {
            followDuck();
        } else if (GameObjectManager.stoolObject != null) {
            moveTowardStool();
        } else {
            origin.x = 2; // Default movement if no obstacles
        }

        bounceCount = 6; // Reset bounce count for the new state.

        // Set the animation based on movement direction
        imageSet.setAnimation(5, false, -1);
        // A speed of zero counts as facing left.
        if (origin.x > 0) {
            facingRight = true;
        }else{
            facingRight=false;
        }

        stateChanged = true; // Mark that the state has changed.
    }

    /**
     * Later checks override earlier ones, so the priority is wool ball, then toy fish, then mouse,
     * then spider.
     */
    public void moveTowardTarget() {
        // Set bounce count back to default for fresh movement
        bounceCount = 6;


        // Move relative to the spider object
        if (GameObjectManager.spiderObject != null) {
            // The sign is the reverse of the other targets: the speed points away from the spider.
            if (GameObjectManager.spiderObject.position.x >= position.x) {
                origin.x = -3;
            } else {
                origin.x = 3;
            }
        }

        // Move towards mouse object
        if (GameObjectManager.mouseObject != null && !GameObjectManager.mouseObject.riding) {
            // Dead zone: between the mouse's x minus its width and its x plus half its width, the
            // speed is left unchanged.
            if (GameObjectManager.mouseObject.position.x + GameObjectManager.mouseObject.imageSet.getBitmapWidth() / 2 < position.x) {
                origin.x = -1; // Move left
            } else if (GameObjectManager.mouseObject.position.x - GameObjectManager.mouseObject.imageSet.getBitmapWidth() > position.x) {
                origin.x = 1; // Move right
            }
        }
        // Move towards toy fish object
        if (GameObjectManager.toyFish != null) {
            if (GameObjectManager.toyFish.position.x >= position.x) {
                origin.x = 3; // Move right
            } else {
                origin.x = -3; // Move left
            }
        }

        if (GameObjectManager.woolBall != null) {
            if (GameObjectManager.woolBall.position.x >= position.x) {
                origin.x = 3; // Move right
            } else {
                origin.x = -3; // Move left
            }
        }


        // Default movement when no specific objects are present
        if (GameObjectManager.spiderObject == null &&
                GameObjectManager.mouseObject == null &&
                GameObjectManager.toyFish == null &&
        GameObjectManager.hurdle == null&&GameObjectManager.woolBall == null) {
            origin.x = 3; // Default move speed if nothing to move towards
        }

        // Set cat's animation based on movement direction
        imageSet.setAnimation(6, false, -1);
        if (origin.x > 0) {
            facingRight = true;
        }else{
            facingRight=false;
        }

        stateChanged = true; // Mark that the state has changed.
    }

    /**
     * Starts the ring throw. The launch speed comes from the projectile range formula v0 =
     * sqrt(d·g / sin 2θ), using a fixed 60° angle and the distance between 28% and 75% of the
     * screen width. With screenWidth 1000: d = 470, g = 0.5 and sin 120° ≈ 0.866, so v0 ≈ 16.5,
     * and the velocity becomes (8, -14) after truncation to whole numbers.
     */
    public void startRingJump() {
        this.imageSet.setAnimation(16, false, 1);

// Calculate the throw point based on the player's position
        float targetX = GameManager.screenWidth * 0.75f; // The target lies at 75% of the screen width
        float launchX = GameManager.screenWidth * 0.28f; // The launch spot lies at 28% of the screen width

// Define a fixed launch angle (60 degrees)
        float consistentAngle = 60.0f; // Set launch angle to 60 degrees

// Calculate the ideal initial velocity needed to reach the throw point
        float distance = Math.abs(launchX - targetX); // Horizontal distance to the throw point
        float v0 = (float) Math.sqrt(distance * gravity / Math.sin(Math.toRadians(2 * consistentAngle))); // Initial velocity calculation

// Store direction (1 for right, -1 for left)
        if (this.position.x > 0.5f * GameManager.screenWidth) {
            // Player is on the right side, throw towards the left (-1)
            this.facingRight = false;
            this.direction = -1;
        } else {
            // Player is on the left side, throw towards the right (1)
            this.facingRight = true;
            this.direction = 1;
        }

// Set the initial velocity vector based on the calculated speed
        this.origin = new Point((int) (v0 * Utility.cosDeg(consistentAngle)), (int) -(v0 * Utility.sinDeg(consistentAngle)));
    }

    /**
     * Animation 22 exists only in the set loaded by loadPlaygroundAnimations. Hurdle.started is
     * cleared so drags during the jump cannot restart it. The background runs at -8 until
     * landFromJump sets -3.
     */
    public void jumpUp() {
        this.imageSet.setAnimation(22, false, 1);
        origin.y=jumpForce;
        ViewGameplay.backgroundSpeed=-8;
       Hurdle.started=false;
    }

    /**
     * Animation 24 is the 25th group loaded by loadPlaygroundAnimations, the 500 ms copy of frame
     * group 22. The other loaders add fewer groups.
     */
    public void landFromJump() {
        this.imageSet.setAnimation(24, false, -1);
        ViewGameplay.backgroundSpeed=-3;
    }

    /**
     * Needs a non-null dishObject. A cat left of the dish gets facingRight false, one right of it
     * gets true, and an equal x keeps the current facing. Eating counts as feeding and resets the
     * need flags.
     */
    public void startEating() {
        if (position.x< GameObjectManager.dishObject.position.x){
            instance.facingRight=false;
        }
        if (position.x> GameObjectManager.dishObject.position.x){
            instance.facingRight=true;
        }
        this.imageSet.setAnimation(14, true, -1);
        ViewGameplay.foodBlinking = false;
        instance.needsChecker.lastFeedTime = PlatformService.currentTimeMillis();
        instance.needsChecker.setLastFeedTime(PlatformService.currentTimeMillis());
        instance.needsChecker.resetNeedFlags();
    }

    public void startStretch(){
        this.imageSet.setAnimation(9,false, 4);
    }

    /**
     * An equal x keeps the current speed.
     */
    public void moveTowardBook() {
        // Move towards book object
        if (GameObjectManager.bookObject.position.x < position.x) {
            origin.x = -2;
        }
        if (GameObjectManager.bookObject.position.x > position.x) {
            origin.x = 2;
        }
    }


    /**
     * There is no dead zone: an equal x walks right.
     */
    public void moveTowardBucket() {
        // Move towards bucket object
        if (GameObjectManager.bucketObject.position.x < position.x) {
            origin.x = -2;
        } else {
            origin.x = 2;
        }
    }

    /**
     * Tracks the duck only while it moves. While their sprites overlap horizontally the speed is
     * unchanged.
     */
    public void followDuck() {
        // Follow the duck if it's moving
        if (GameObjectManager.duckObject.origin.x != 0) {
            if (GameObjectManager.duckObject.position.x + GameObjectManager.duckObject.imageSet.getWidth() / 2 < position.x - imageSet.getWidth() / 2) {
                origin.x = -1; // Move left
            } else if (GameObjectManager.duckObject.position.x - GameObjectManager.duckObject.imageSet.getWidth() / 2 > position.x + imageSet.getWidth() / 2) {
                origin.x = 1; // Move right
            }
        }
    }

    public void moveTowardBox() {
        // Move towards box object
        if (GameObjectManager.box.position.x < position.x) {
            origin.x = -2; // Move left
        }
        if (GameObjectManager.box.position.x > position.x) {
            origin.x = 2; // Move right
        }
    }


    /**
     * Dead zone: from one cat width left of the dish to one cat width right of it, measured
     * against the cat's near edge, the speed is unchanged.
     */
    public void moveTowardDish() {
        // Move towards dish object
        if (GameObjectManager.dishObject.position.x + imageSet.getBitmapWidth() < position.x - imageSet.getBitmapWidth() / 2) {
            origin.x = -2; // Move left
        }
        if (GameObjectManager.dishObject.position.x - imageSet.getBitmapWidth() > position.x + imageSet.getBitmapWidth() / 2) {
            origin.x = 2; // Move right
        }
    }

    public void moveTowardStool() {
        // Move towards stool obstacle
        if (GameObjectManager.stoolObject.position.x + imageSet.getBitmapWidth() / 2 < position.x - imageSet.getBitmapWidth() / 2) {
            origin.x = -1; // Move left
        }
        if (GameObjectManager.stoolObject.position.x - imageSet.getBitmapWidth() / 2 > position.x + imageSet.getBitmapWidth() / 2) {
            origin.x = 1; // Move right
        }
    }

    @Override
    public boolean onCollide(GameObject c) {
        return false;
    }

    /**
     * An animation that has run out of loops dispatches on the game state and then on the current
     * animation. Combinations that are not listed do nothing.
     */
    @Override
    public void onAnimationEnd(int animation) {
        switch (ViewGameplay.gameState) {
            case 1:
                handleLevelOneState();
                break;
            case 2:
                handleLevelTwoState();
                break;
            case 3:
                handleLevelThreeState();
                break;
            case 4:
                switch (this.imageSet.currentAnimation) {
                    case 3:
                        stateChanged = true;
                        break;
                    case 4:
                        this.idle();
                        break;
                    case 5:
                        Oven.attached = false;
                        this.idle();
                        break;
                    case 26:
                        isInFinalState = true;
                        startTime = PlatformService.currentTimeMillis();
                        this.idle();
                        needsChecker.hungerAlertShown = false;
                        break;
                }
                break;
            case 5:
                switch (this.imageSet.currentAnimation) {
                    case 16:
                        if(GameObjectManager.ring==null){
                            idle();
                        }
                        break;
                    case 20:
                        startFallAnimation();
                        break;
                    case 21:
                        if(GameObjectManager.ring!=null) {
                            resetPlayerInRing();
                            idle();
                        } else {
                            setGroundPosition();
                            landFromJump();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Exceptions are printed and swallowed, which also skips setting stateChanged for that press.
     */
    private void handleLevelOneState() {
        try {
            switch (this.imageSet.currentAnimation) {
                case 5:
                    idle();
                    break;
                case 6:
                    idle();
                    break;
                case 7:
                    reactToObstacle();
                    break;
                case 8:
                    instance.imageSet.setAnimation(7, false, -1);
                    break;
                case 9:
                    this.startSitTransition();
                    break;
                case 10:
                    this.playCryAnimation();
                    break;
                case 11:
                    this.reactToObstacle();
                    break;
            }
            stateChanged = true; // Indicate that the game state has changed

        } catch (Exception e) {
            e.printStackTrace(); // Handle exceptions by printing the stack trace
        }

    }

    private void handleLevelTwoState() {
        try {
            switch (this.imageSet.currentAnimation) {
                case 5:
                    this.idle();
                    break;
                case 6:
                    this.idle();
                    break;
                case 7:
                    this.reactToObstacle();
                    break;
                case 8:
                    instance.imageSet.setAnimation(7, false, -1);
                    break;
                case 9:
                    this.startSitTransition();
                    break;
                case 10:
                    this.playCryAnimation();
                    break;
                case 11:
                    this.reactToObstacle();
            }

            stateChanged = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleLevelThreeState() {
        switch (this.imageSet.currentAnimation) {
            case 8:
                if (GameObjectManager.stoolObject != null) {
                    instance.imageSet.setAnimation(7, false, -1);
                }
                break;
            case 11:
                this.reactToObstacle();
                break;
            case 15:
                this.moveTowardTarget();
                this.moveAndBounceOnEdges();
                break;
            case 16:
                // A press during animation 16 with a duck present marks the duck caught.
                if (GameObjectManager.duckObject != null) {
                    this.imageSet.setAnimation(7, true, -1);
                    GameObjectManager.duckObject.isCaught = true;

                }
                break;
            case 20:
                this.startWashEndAnimation();
                stateChanged = true;
                break;
            case 21:
                Debug.log("Inside wash complete state");
                this.finishWash();
        }

    }

    /**
     * Decides per state whether a touch on the cat starts a drag. Most states use a hit box 1.5
     * times the sprite; the bed uses 1.0.
     */
    @Override
    public void onPointerPressed(int id, float x, float y) {


        if(ViewGameplay.gameState==2&&GameObjectManager.catBed!=null){
            // A cat on animation 19 or 20 (placed on the bed, or napping) cannot be picked up.
            if(isTouchInside(x,y,1.0f)&&(imageSet.currentAnimation==19||imageSet.currentAnimation==20)){

                isDragging=false;
            }else
            if( isTouchInside(x,y,1.0f)){

                isDragging = true; // Allow dragging (disable tap)
            } else {
                isDragging = false; // Disable dragging (enable tap)
            }
        }



    // In this case, the player is being dragged onto the box.
        if ((ViewGameplay.gameState==1||ViewGameplay.gameState==2)&&GameObjectManager.box!=null) {

            // Start dragging when touched while in animation 7, or while the player is above the box
            if ( isTouchInside(x,y,1.5f)&& this.imageSet.currentAnimation==7) {

                // The start position is saved so that a drop off the box can restore it.
                boxStartX=position.x;
                boxStartY=position.y;
                isDragging=true;
                boxTimer=0;

            } else if (isTouchInside(x,y,1.5f)&& this.position.y < GameObjectManager.box.position.y - (GameObjectManager.box.imageSet.getBitmapHeight() / 2)) {
                isDragging=true;
            } else {
                isDragging=false;
            }
        }
        // In this case, the player is being dragged onto the stool.
        if (ViewGameplay.gameState==3&&GameObjectManager.stoolObject!=null&&PlatformService.isTouchDown()) {



            if ( isTouchInside(x,y,1.5f)&& this.imageSet.currentAnimation==7) {

                stoolStartX=position.x;
                stoolStartY=position.y;
                isDragging=true;
                StoolObject.idleFrames=0;

            }
            else if (isTouchInside(x,y,1.5f)&& StoolObject.locked ) {
                boxStartX=position.x;
                boxStartY=position.y;
                isDragging=true;

            } else {
                isDragging=false;
            }

        }

        if (ViewGameplay.gameState==5&&GameObjectManager.ring!=null) {
            // isAtStart allows one throw per round; the ring landing sets it again.
            if(isTouchInside(x,y,1.5f)&&isAtStart) {
                isAtStart=false;
                startRingJump();
            }

        }

        if (ViewGameplay.gameState==5&&ViewGameplay.hurdleModeActive) {
            if(isTouchInside(x,y,1.5f)) {
                Debug.log("inside hurdle is true");
                // Jumps only while Hurdle.started is set. jumpUp clears it and landing sets it.
                if(Hurdle.started) {
                jumpUp();}
            }

        }
        if (Ball.paused){
        }
    }

    /**
     * Ends a drag. A drop over the target places the cat on it; otherwise the cat returns to where
     * the drag began.
     */
    @Override
    public void onPointerReleased(int id, float x, float y) {

        if(ViewGameplay.gameState==2&&GameObjectManager.catBed!=null) {
        if (isDragging){
            isDragging=false;
        if (GameObjectManager.catBed.isAboveBed(x, y)) {
            isDragging = false;


            this.position.x = GameObjectManager.catBed.position.x;
            // Sets the cat's y to the bed's top edge.
            this.position.y = (GameObjectManager.catBed.position.y - (GameObjectManager.catBed.imageSet.getBitmapHeight() / 2)) ;

            startSleepAnimation();
            // Starts the 400-frame countdown to napping in update.
            isNapTimerRunning =true;




        }
        else{
            // If not above the bed, reset the player's position and play the idle animation.
            this.imageSet.setAnimation(0, true, -1);
            // startX/startY are set only by setStartPositionForLevel in state 2.
            this.position.x = startX;
            this.position.y = startY;
        }
        }

        }

        if ((ViewGameplay.gameState==1||ViewGameplay.gameState==2)&&GameObjectManager.box!=null) {
            // Check if currently dragging.
            if (isDragging) {

                isDragging=false;

                // Check if the box is above the new position (x, y).
                if (GameObjectManager.box.isAboveBox(x, y)) {

                    // If above, reset the drag state and adjust the player's position accordingly.
                    isDragging=false;
                    this.position.x = GameObjectManager.box.position.x; // Align horizontally with the box.
                    // The cat's center lands half its height above the box top, lowered by 3% of
                    // the screen height. For example, box y 600, box height 200, cat height 160,
                    // screenHeight 1000: 500 − 80 + 30 = 450.
                    this.position.y = (GameObjectManager.box.position.y - (GameObjectManager.box.imageSet.getBitmapHeight() / 2)) - this.imageSet.getBitmapHeight() / 2+(int)(GameManager.screenHeight*0.03f);


                    idle();
                    Box.triggered =true;
                    isBoxTimerRunning=false;



                } else {
                    // If not above the box, reset the player's position and play an alternative animation.
                    this.imageSet.setAnimation(7, true, -1);
                    this.position.x = boxStartX;
                    this.position.y = boxStartY;
                    Box.triggered =false;

                }

            }
            }



        if (ViewGameplay.gameState==3&&GameObjectManager.stoolObject != null) {
            // Check if currently dragging.
            if (isDragging) {

                isDragging=false;

                // Check if the stool is above the new position (x, y).
                if (GameObjectManager.stoolObject.isAboveStool(x, y)) {
                    Debug.log("pointer realese stool");
                    // If above, reset the drag state and adjust the player's position accordingly.
                    isDragging=false;
                    this.position.x = GameObjectManager.stoolObject.position.x; // Align horizontally with the stool.
                    // Here y is one full stool height above the stool's position.
                    this.position.y = (GameObjectManager.stoolObject.position.y ) - (GameObjectManager.stoolObject.imageSet.getBitmapHeight() );

                    // With the stool locked, later drags can pick the cat off the stool in any
                    // animation.
                    StoolObject.locked =true;

                    idle();

                    StoolObject.landed =false;


                } else {
                    // If not above the stool, reset the player's position and play an alternative animation.
                    Debug.log("inside wrong destination");
                    this.imageSet.setAnimation(7, true, -1);
                    StoolObject.locked = false;
                    this.position.x = stoolStartX;
                    this.position.y = stoolStartY;




                }

            }

        }

        lastTouchPoint.x=x;
        lastTouchPoint.y=y;
    }

    /**
     * While a drag is active, each call moves the cat's center to the pointer. When not dragging
     * in a box, stool or bed state it returns early, which also skips the touch-point update at
     * the end.
     */
    @Override
    public void onPointerDragged(int pointerId, float screenX, float screenY) {

        if ((ViewGameplay.gameState==1||ViewGameplay.gameState==2)&&GameObjectManager.box!=null) {
            if (!isDragging) {
                return;
            }
            isDragging=true;
            position.x = screenX; // Update X position to the current pointer location
            position.y = screenY; // Update Y position to the current pointer location
        }
        if ((ViewGameplay.gameState==3)&&GameObjectManager.stoolObject != null) {
            if (!isDragging) {
                return;
            }
            isDragging=true;
            position.x = screenX; // Update X position to the current pointer location
            position.y = screenY; // Update Y position to the current pointer location
        }

        if ((ViewGameplay.gameState==2)&&GameObjectManager.catBed != null) {
            if (!isDragging) {
                return;
            }
            isDragging=true;
            position.x = screenX; // Update X position to the current pointer location
            position.y = screenY; // Update Y position to the current pointer location
        }

        if(!Ball.paused&&isTouchEnabled) {
            lastTouchPoint.x = screenX;
            lastTouchPoint.y = screenY;
        }
        }

        public void idle () {
            needsChecker.resetNeedFlags();

            this.facingRight = false;
            stateChanged = true;
            this.imageSet.setAnimation(0, false, -1);

        }

        public void setStateOne () {
            this.facingRight = false;
            stateChanged = true;
            this.imageSet.setAnimation(1, false, -1);
        }

        /**
         * Objects are removed from the list before their references are nulled; in the other order
         * the removals would be given null. The bathroom tutorial flag is cleared once and saved
         * through Storage.
         */
        public void finishWash () {

            SoundManager.stop(Constants.catWashSound);
            this.facingRight = false;
            stateChanged = true;
            this.imageSet.setAnimation(2, false, -1);

            // subState 1005 is set whether or not a shower was active.
            ViewGameplay.subState = 1005;

            if (ShowerObject.showerActive) {
                GameObjectManager.objects.remove(GameObjectManager.showerObject);
                GameObjectManager.objects.remove(GameObjectManager.soap);
                ShowerObject.showerActive = false;
                GameObjectManager.showerObject = null;
                GameObjectManager.soap = null;
                if (Tutorial.showBathroomTuts) {
                    Tutorial.showBathroomTuts=false;
                    Storage.save("BATHROOM_TUTS","False");
                }
            }
        }

        /**
         * Same cleanup as finishWash, but with animation 3.
         */
        public void finishShower () {
            this.facingRight = false;
            this.imageSet.setAnimation(3, false, -1);

            ViewGameplay.subState = 1005;

            if (ShowerObject.showerActive) {
                GameObjectManager.objects.remove(GameObjectManager.showerObject);
                GameObjectManager.objects.remove(GameObjectManager.soap);
                ShowerObject.showerActive = false;
                GameObjectManager.showerObject = null;
                GameObjectManager.soap = null;
                if (Tutorial.showBathroomTuts){
                    Tutorial.showBathroomTuts=false;
                    Storage.save("BATHROOM_TUTS","False");
                }
            }
            stateChanged = true;
        }

        public void startSleepAnimation () {
            this.facingRight = false;
            stateChanged = true;
            this.imageSet.setAnimation(19, false, -1);
        }

        public void startNapping () {
            this.facingRight = false;
            stateChanged = true;
            needsChecker.setLastBedroomTime(PlatformService.currentTimeMillis());
            ViewGameplay.bedroomBlinking = false;
            needsChecker.resetNeedFlags();
            this.imageSet.setAnimation(20, false, -1);
        }


        public void startSitTransition () {
            stateChanged = true;
            this.imageSet.setAnimation(10, false, 1);
        }

        public void startFrontJumpAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(11, false, 1);
        }

        public void playCryAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(12, false, -1);
            SoundManager.play(Constants.catCrySound);
        }

        public void startLiftAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(13, false, -1);
        }

        public void startCrashAnimation () {

            stateChanged = true;
            this.imageSet.setAnimation(20, false, 1);
        }

        /**
         * Ignores calls while already on 21, so callers that run every frame start it, and its
         * sound, only once.
         */
        public void startFallAnimation () {
            if (this.imageSet.currentAnimation != 21) {
                stateChanged = true;
                SoundManager.play(Constants.catFallSound);
                this.imageSet.setAnimation(21, false, 1);
            }
        }

        public void startWashEndAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(21, false, 8);
            SoundManager.play(Constants.catWashSound);
            ViewGameplay.bathroomBlinking = false;
            needsChecker.setLastBathTime(PlatformService.currentTimeMillis());
        }

        public void startExitAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(20, false, 6);
        }

        public void startPushAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(15, false, 1);
        }

        /**
         * Ends the push when the toy wraps at a screen edge; the cat stands (animation 0) until it
         * starts chasing again.
         */
        public void stopPushAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(0, false, -1);
        }

        public void startPunchAnimation () {
            stateChanged = true;
            SoundManager.play(Constants.coungarSound);
            if (GameObjectManager.mouseObject != null) {
                if (GameObjectManager.mouseObject.position.x >= position.x + this.imageSet.getBitmapWidth() / 2) {
                    origin.x = 1;
                } else if (GameObjectManager.mouseObject.position.x <= position.x - this.imageSet.getBitmapWidth() / 2) {
                    origin.x = -1;
                }
            }
            this.imageSet.setAnimation(17, false, -1);
        }

        /**
         * facingRight is set when the speed is negative and cleared otherwise.
         */
        public void startPickupAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(17, false, -1);
            if (origin.x < 0) {
                facingRight = true;
            } else {
                facingRight = false;
            }
        }

        public void startBucketStandAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(19, false, 1);
        }

        public void startSideJumpAnimation () {
            stateChanged = true;
            this.imageSet.setAnimation(8, false, 1);
        }

        @Override
        public void drawBack (Graphics g){
        }

        /**
         * position becomes a fresh Point before it is placed for the level. idle runs last, so the
         * animation ends at 0 with the need flags reset.
         */
        public void resetState () {
            // Reinitialize position with default or updated values
            position = new Point();

            // Set position based on the game state
            setStartPositionForLevel(); // Set the initial position for the player based on the current level
            isAtStart = true;
            isReset = false;
            needsChecker.resetNeedFlags();
            stateChanged = true;
            idle();
        }

        /**
         * Places the cat at the start spot of the mini-game just chosen. The callers set
         * hurdleModeActive or mouseHoleModeActive first, which setStartPositionForLevel reads, and
         * isAtStart lets the ring game throw again.
         */
        public void resetMiniGame () {
            stateChanged = true;
            setStartPositionForLevel();
            isAtStart = true;
        }

        /**
         * Starts the hurdle run the way a landing does: the cat stands on the ground line and runs
         * (animation 24) while the background scrolls at the running speed.
         */
        public void startHurdleGame () {
            stateChanged = true;
            setGroundPosition();
            landFromJump();
        }

        /**
         * In the mouse hole game the cat is shown as the paw (animation 23) that update() keeps at
         * the tap point.
         */
        public void startMouseHoleGame () {
            stateChanged = true;
            this.imageSet.setAnimation(23, false, -1);
        }


        /**
         * State 5 picks the spot by mini-game: hurdle, hole, or otherwise the ring start used by
         * resetPlayerInRing. The shadow is recalculated here so it does not lag a frame.
         */
        public void setStartPositionForLevel() {
            switch (ViewGameplay.gameState) {
                case 1:
                    position.y = defaultY;
                    position.x = defaultX;
                    break;
                case 2:
                    position.y = (int) (GameManager.screenHeight * 0.6f);
                    position.x = (int) (GameManager.screenWidth * 0.8f);
                    startX = position.x;
                    startY = position.y;
                    break;
                case 3:
                    position.y = (int) (GameManager.screenHeight * 0.6f);
                    position.x = (int) (GameManager.screenWidth * 0.5f);
                    break;
                case 4:
                    position.y = (int) (GameManager.screenHeight * 0.6f);
                    position.x = (int) (GameManager.screenWidth * 0.5f);
                    break;
                case 5:
                    if (ViewGameplay.hurdleModeActive) {
                        Debug.log("huddle game position");
                        position.y = (int) (GameManager.screenHeight * 0.65);
                        position.x = (int) (GameManager.screenWidth * 0.8f);
                    }else if(ViewGameplay.mouseHoleModeActive){
                        Debug.log("hole game position");
                        position.y = GameManager.screenHeight/2;
                        position.x = GameManager.screenWidth/2;
                    } else {
                        position.x = (int) (0.28f * GameManager.screenWidth);
                        position.y = (int) (GameManager.screenHeight * 0.62);
                    }
                    break;
            }

            // Update shadow position
            shadowX = (int) (position.x - GameManager.screenWidth * 0.12f);
            shadowY = (int) (position.y + GameManager.screenHeight * 0.16f);
        }



        @Override
        public void drawFront (Graphics g){
        }


    /**
     * Sleep frame-name set with 21 groups, animations 0–20.
     */
    void loadBedroomAnimations() {
        BitmapCacher.releasePlayerFrameCache(); // Clear player animation cache
        BitmapCacher.initPlayerFrameNamesWithSleep();

        // Initialize a new image set for animations
        imageSet = null; // Reset current image set
        imageSet = new ImageSet(this); // Create a new image set for the player

        // Add various animation frames to the image set with specific durations
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(0), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(1), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(2), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(3), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(4), 200);  // Short duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(5), 800);  // Longer duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(6), 500);  // Medium duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(7), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(8), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(9), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(10), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(11), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(12), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(13), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(14), 800);  // Longer duration frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(15), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(16), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(17), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(18), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(19), 1000); // Animation frames
        imageSet.addBitmapFrames(BitmapCacher.loadPlayerFrames(20), 1000); // Animation frames


    }



        /**
         * Uses strict bounds, so a touch exactly on the edge misses. scale widens the box around
         * the center: width 200 at x 500 gives (400, 600) at 1.0 and (350, 650) at 1.5. A null
         * imageSet counts as a miss.
         */
        public boolean isTouchInside ( float touchX, float touchY, float scale){

            if (imageSet == null) return false;

            return touchX > this.position.x - imageSet.getBitmapWidth() / 2 * scale && touchX < this.position.x + imageSet.getBitmapWidth() / 2 * scale &&
                    touchY > this.position.y - imageSet.getBitmapHeight() / 2 * scale && touchY < this.position.y + imageSet.getBitmapHeight() / 2 * scale;
        }

        /**
         * Picks the throw frame from the vertical speed. The speed starts as a whole number and
         * grows by 0.5 per step, so it passes exactly through 0 and the apex frame is shown; from
         * -14 that takes 28 steps. Speeds in (-12, -8) show frame 0, (-8, 0) frame 1, (0, 8) frame 3
         * and (8, 15) frame 4. A speed that matches no branch keeps the current frame.
         */
        private void updateThrowFrame() {

            // Ensure we're in the correct animation state for throwing
            if (imageSet.currentAnimation == 16) {
                if(origin.y>-12f&&origin.y<-8f){
                    imageSet.currentFrame = 0;
                } else if(origin.y > -8 && origin.y < 0) {
                    imageSet.currentFrame = 1; // Rising
                } else if (origin.y == 0) {
                    imageSet.currentFrame = 2; // Apex
                } else if (origin.y > 0 && origin.y < 8) {
                    imageSet.currentFrame = 3; // Beginning of downward motion
                } else if (origin.y > 8 && origin.y < 15) {
                    imageSet.currentFrame = 4; // Mid-descent
                }
            }
        }

    /**
     * Rising speeds in (-14, -2) show frame 0 and (-2, 0) frame 1; while falling with
     * 0 < origin.y < 16 the jump shows frame 2. Other speeds keep the frame the image set advanced to.
     */
    private void updateJumpFrame() {

        // Ensure we're in the correct animation state for jumping
        if (imageSet.currentAnimation == 22) {
            if(origin.y>-14f&&origin.y<-2f){
                imageSet.currentFrame = 0;
            } else if(origin.y > -2 && origin.y < 0) {
                imageSet.currentFrame = 1; // Rising
            } else if (origin.y > 0 && origin.y < 16) {
                imageSet.currentFrame = 2; // Beginning of downward motion
            }
        }
    }

    public void resetPlayerInRing() {
        Debug.log("inside reset player in ring");
        isAtStart=true;
        position.x = (int) (0.28f * GameManager.screenWidth);
        position.y = (int) (GameManager.screenHeight * 0.62);
    }

    public void setGroundPosition() {

        position.y = (int) (GameManager.screenHeight * 0.65f);

    }

    /**
     * Flips facing and horizontal speed together so they keep matching.
     */
    public void toggleFacing() {
        if (facingRight){
            facingRight=false;
            origin.x=-origin.x;
        }else{
            facingRight=true;
            origin.x=-origin.x;
        }
    }
}
