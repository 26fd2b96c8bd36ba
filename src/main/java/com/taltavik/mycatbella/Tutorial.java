package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.gamemanager.Utility;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

/**
 * Shows a finger moving along a path and leaving dots behind it,
 * so the user sees which gesture to make.
 */
public class Tutorial extends GameObject {
    final Bitmap fingerBitmap = new Bitmap("swipeFinger.png");//This is a simple Hand Image asset
    Bitmap dotBitmap = new Bitmap("images/pathDot.png");//This is the path dot image asset
    private final Bitmap[] frames = {fingerBitmap};

    /**
     * Static so every Tutorial and other classes such as WoolBall share one value; each flag is
     * true while its storage key has never been written.
     */
    static boolean showBathroomTuts;
    static boolean showLivingRoomTuts;
    static boolean showBedroomTuts;
    static boolean showCakeTuts, showPartyTuts, showClothesTuts, showPlaygroundTuts;
    static boolean showKitchenTuts;

    /*Dot Drawing Variables*/
    boolean showPathDots;
    int dotCount;
    /**
     * Fixed capacity of 20 slots; dotCount is the next free slot and startPath resets it to 0.
     */
    Point[] dots = new Point[20];
    /*Start and end points of the path*/
    Point startPoint;
    Point endPoint;
    private boolean reachedEnd;//Flag for Completion
    private long finishTime;//Time when it finished(used in idle time-out)
    private long currentTime;//Used for idle time-out
    private boolean repeatPath;//Set through startPath
    private int pathIndex;
    private int dotTimer;//used in dot drawing
    /**
     * Pixels moved per frame. The unit direction is scaled by this in startPath, so a direction of
     * (0.6, 0.8) gives a step of (1.2, 1.6).
     */
    private int speed = 2;
    boolean pathActive;/*Activity Flag*/
    /**
     * Remaining runs from startPoint to endPoint; at 0 the finger stays where it stopped and the
     * idle time-out begins.
     */
    int waypointsLeft;//Number of times the object still has to run along the path
    public boolean completed;//When the end is reached and short time is passed:true

    public int rewardTier1, rewardTier2, rewardTier3, rewardTotal, rewardMin, rewardMax;

    /**
     * Public Access Class Constructor
     */
    public Tutorial() {
        position = new Point();
        startPoint = new Point();
        endPoint = new Point();
        imageSet = new ImageSet(this);

        imageSet.addBitmapFrames(frames, 500);
        initRewardValues();
        loadTutorialFlags();
    }

    public long lastFrameTime;

    @Override
    public void update() {
        lastFrameTime = PlatformService.currentTimeMillis();
        /*If object is active and wayPoints are remaining*/
        if (pathActive && waypointsLeft != 0) {
            checkWaypointReached();
            /*if active after checking issue next update*/
            if (pathActive) {
/*Calculate position for next frame*/
                position.x += origin.x;
                position.y += origin.y;
/*Keep on dropping dots in the last path*/
                spawnDot();
            }
        }
/*If waypoints end with reaching the end point
* and last waypoint is reached*/
        if (waypointsLeft <= 0 && !reachedEnd) {
/*Flag to know if end is reached or not*/
            reachedEnd = true;
/*The time when end was reached*/
            finishTime = PlatformService.currentTimeMillis();
        }
/*If done with waypoints and reached the end of the path*/
        if (reachedEnd) {
            /*Remove the idle Object with time-out*/
            checkIdleTimeout();
/*Then remove all dots*/
            showPathDots = false;
        }
    }

    private void spawnDot() {
        // Dots are dropped only on the last run, so earlier runs show the finger without a trail,
        // and only while a slot is free.
        if (waypointsLeft == 1 && dotCount < dots.length) {
            // The timer climbs 0 to 5 and a dot drops on the seventh frame, so one dot every 7
            // frames: 14 pixels apart on a horizontal path at speed 2.
            if (dotTimer > 5) {
                dotTimer = 0;
//Instantiate
                dots[dotCount] = new Point();
//Update Position
                dots[dotCount].x = position.x - fingerBitmap.getWidth() / 2;// Shifted by half the finger width so the dot lines up with the finger
                dots[dotCount].y = position.y;
                dotCount++;
            } else {
                dotTimer++;
            }
        }
    }

    private void checkIdleTimeout() {
        imageSet.currentFrame = 0;
        currentTime = PlatformService.currentTimeMillis();
        // The finger stays visible 1500 ms after the last run before completed hides it.
        if (currentTime - finishTime > 1500) {
            completed = true;
        }
    }

    public void initRewardValues() {
        rewardTier1 = 100 * 100;
        rewardTier2 = 200 * 100;
        rewardTier3 = 300 * 100;
        // 10000 + 20000 + 30000 = 60000.
        rewardTotal = rewardTier1 + rewardTier2 + rewardTier3;
        rewardMin = 100 * 100;
        rewardMax = 150 * 100;
    }

    /*Check if the object has reached the end point*/
    private void checkWaypointReached() {
        // A squared distance under 25 means within 5 pixels; comparing squares avoids a square
        // root.
        if (Utility.distanceSquared(position.x, position.y, endPoint.x, endPoint.y) < 25) {
            advanceWaypoint();
        }
    }

    /*If reached Dec wayPoints and Reset Position*/
    private void advanceWaypoint() {
        /*Decrease waypoints count*/
        waypointsLeft--;
        /*If End point is reached move it to start position*/
        if (waypointsLeft != 0) {
            position.x = startPoint.x;
            position.y = startPoint.y;
        }
    }

    @Override
    public void draw(Graphics g) {
        // When state 4 and kitchenStarted both hold, drawing is left to drawFront alone.
        if ((ViewGameplay.gameState == 4) && (ViewGameplay.kitchenStarted)) {
            return;
        }
        if (pathActive && !completed) {
            Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], position.x - imageSet.getWidth() / 2, position.y - imageSet.getHeight() / 2);
        }
        drawPathDots(g);
    }

    private void drawPathDots(Graphics g) {
        /*And if any dots needed to be shown*/
        if (showPathDots) {
            for (int i = 0; i < dotCount; i++) {
                Bitmap.drawBitmap(g.canvas, dotBitmap, dots[i].x, dots[i].y);
            }
        }
    }

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {
    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {
    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
    }

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {
        if ((ViewGameplay.gameState == 4) || (ViewGameplay.kitchenStarted)) {

            // Same rule as draw: the finger shows only while active and not completed.
            if (pathActive && !completed) {
                Bitmap.drawBitmap(g.canvas, fingerBitmap, position.x - fingerBitmap.getWidth() / 2, position.y - fingerBitmap.getHeight() / 2);
            }
            drawPathDots(g);
        }
    }

    /*Used to start movement within the object*/
    public void startPath(Point start, Point endPoint, int waypoints, boolean repeat) {
        /*Set the repeat path property*/
        repeatPath = repeat;

        // Direction runs from start toward endPoint. The two must differ, because normalize
        // divides by the length.
        Vector2 difference = Vector2.difference(start, endPoint);
        Vector2 normalizedVelocity = Vector2.normalize(difference);
        // For a purely leftward path this step is (-2, 0).
        origin = new Point(normalizedVelocity.x * speed, normalizedVelocity.y * speed);

        /*Set the current position to provided start point*/
        position.x = start.x;
        position.y = start.y;

   /*Set the start and end path points*/
        startPoint.x = start.x;
        this.endPoint.x = endPoint.x;
        startPoint.y = start.y;
        this.endPoint.y = endPoint.y;

    /*Set the active flag*/
        pathActive = true;
    /*Reset the end reached flag*/
        reachedEnd = false;
    /*Set the completed value to default false*/
        completed = false;
    /*How many times the object should run from the start to the end point*/
        waypointsLeft = waypoints;
    /*Reset the path index value*/
        pathIndex = 0;
    /*Reset the animation frame index*/
        imageSet.currentFrame = 0;
    /*Enable dot drawing*/
        showPathDots = true;
    /*Reset the dot count to zero*/
        dotCount = 0;
    }

    /**
     * Runs on every construction and refreshes the shared static flags from storage.
     */
    private void loadTutorialFlags() {
        checkKitchenTutorial();
        checkBathroomTutorial();
        checkLivingRoomTutorial();
        checkPartyTutorial();
        checkCakeTutorial();
        checkClothesTutorial();
        checkPlaygroundTutorial();
        checkBedroomTutorial();
    }

    private void checkPartyTutorial() {
        // The key text must match whatever writes it; a different key reads as null and shows the
        // tutorial again.
        String key = "PARTY_ACCESORIES";
        String value = Storage.read(key);
        // Only presence matters: any stored value hides the tutorial and its content is never
        // read.
        if (value == null) {
            showPartyTuts = true;
        } else {
            showPartyTuts = false;
        }
    }

    private void checkBathroomTutorial() {
        String key = "BATHROOM_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showBathroomTuts = true;
        } else {
            showBathroomTuts = false;
        }
    }

    private void checkLivingRoomTutorial() {
        String key = "LIVINGROOM_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showLivingRoomTuts = true;
        } else {
            showLivingRoomTuts = false;
        }
    }

    private void checkBedroomTutorial() {
        String key = "BEDROOM_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showBedroomTuts = true;
        } else {
            showBedroomTuts = false;
        }
    }

    private void checkKitchenTutorial() {
        String key = "KITCHEN_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showKitchenTuts = true;
        } else {
            showKitchenTuts = false;
        }
    }

    private void checkCakeTutorial() {
        String key = "CAKE_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showCakeTuts = true;
        } else {
            showCakeTuts = false;
        }
    }

    private void  checkClothesTutorial() {
        String key = "CLOTHES_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showClothesTuts = true;
        } else {
            showClothesTuts = false;
        }
    }

    private void  checkPlaygroundTutorial() {
        String key = "PLAYGROUND_TUTS";
        String value = Storage.read(key);
        if (value == null) {
            showPlaygroundTuts = true;
        } else {
            showPlaygroundTuts = false;
        }
    }
}
