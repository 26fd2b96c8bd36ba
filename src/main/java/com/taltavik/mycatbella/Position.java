/*
 * Holds named screen points, each computed as a fraction of GameManager.screenWidth and
 * screenHeight. layout must run before any point is read, because every Point field is null until
 * then. It builds the bottom row, draws fresh random slots, sets the upper and stuffing points,
 * fills the grid through layoutOffsets and ends with the side points. horizontalShift,
 * verticalShift and columnSpacing are set to 0 in layout, and rowSpacing and bottomOffset keep
 * Java's default of 0, so each point is a plain fraction of the screen.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.PlatformService;

public class Position {

    public Point firstBreadPosition;
    public Point secondBreadPosition;
    public Point meatPosition;
    public Point lowLeft;
    public Point offsetRight;
    public Point offsetLeft;
    public Point sideRight;
    public Point sideLeft;
    int horizontalShift;
    private int verticalShift;
    /**
     * This field is package-private; Oven reads it through GameObjectManager.position to park
     * items it turns away.
     */
    Point upperCenter;
    
    private int columnSpacing;
    private int rowSpacing;

    private int bottomOffset;
    public Point bottomLeft;
    public Point bottomCenter;
    public Point bottomRight;

    public Point randomSlot1;
    public Point randomSlot2;
    public Point randomSlot3;
    public Point randomSlot4;
    public Point randomSlot5;
    public Point randomSlot6;

    public Point narrowSlot1;
    public Point narrowSlot2;
    public Point narrowSlot3;
    public Point narrowSlot4;

    public Point upperLeft;
    public Point upperRight;
    public Point leftMid;

    public Point firstStuffing1Position;
    public Point secondStuffing1Position;
    public Point firstStuffing2Position;
    public Point secondStuffing2Position;
    public Point firstStuffing3Position;
    public Point secondStuffing3Position;

    public Point topLeft;
    public Point topCenter;
    public Point topRight;
    public Point lowCenter;

    public void layout() {
        

        horizontalShift = 0;
        verticalShift = 0;
        columnSpacing = 0;

        // The bottom row slopes up slightly toward the right: on a 1000x600 screen it gives (100,
        // 402), (500, 396) and (850, 390).
        bottomLeft = new Point((int) (GameManager.screenWidth * 0.1f), (int) (GameManager.screenHeight * 0.67f + bottomOffset));
        bottomCenter = new Point((int) (GameManager.screenWidth * 0.5f), (int) (GameManager.screenHeight * 0.66f + bottomOffset));
        bottomRight = new Point((int) (GameManager.screenWidth * 0.85f), (int) (GameManager.screenHeight * 0.65f + bottomOffset));

        // Each call replaces all ten random slots with new points.
        randomizeSlots();

        upperLeft = new Point((int) (GameManager.screenWidth * 0.19f), (int) (GameManager.screenHeight * 0.75f));
        upperRight = new Point((int) (GameManager.screenWidth * 0.8f), (int) (GameManager.screenHeight * 0.75f));
        leftMid = new Point((int) (GameManager.screenWidth * 0.2f), (int) (GameManager.screenHeight * 0.67f - verticalShift * 0.7f));
        upperCenter = new Point((int) (GameManager.screenWidth * 0.5f), (int) (GameManager.screenHeight * 0.75f));

        //top point left side....

        firstStuffing1Position = new Point((int) (GameManager.screenWidth * 0.1f), (int) (GameManager.screenHeight * 0.35f - verticalShift));
        // The stuffing pairs sit at 10% and 30% of the width, in rows at 35%, 45% and 57% of the
        // height.
        secondStuffing1Position = new Point((int) (GameManager.screenWidth * 0.3f - (horizontalShift)), (int) (GameManager.screenHeight * 0.35f - verticalShift));
        firstStuffing2Position = new Point((int) (GameManager.screenWidth * 0.1f), (int) (GameManager.screenHeight * 0.45f - verticalShift));
        secondStuffing2Position = new Point((int) (GameManager.screenWidth * 0.3f - (horizontalShift)), (int) (GameManager.screenHeight * 0.45f - verticalShift));
        firstStuffing3Position = new Point((int) (GameManager.screenWidth * 0.1f), (int) (GameManager.screenHeight * 0.57f - verticalShift));
        secondStuffing3Position = new Point((int) (GameManager.screenWidth * 0.3f - (horizontalShift)), (int) (GameManager.screenHeight * 0.57f - verticalShift));

        layoutOffsets();

        // sideRight and sideLeft have y 0, and both Left points have a negative x; on a 1000-wide
        // screen sideLeft is (-200, 0) and offsetRight is (200, half the height).
        sideRight = new Point((int) (GameManager.screenWidth * 0.2f), 0.0f);
        sideLeft = new Point(-(int) (GameManager.screenWidth * 0.2f), 0.0f);
        offsetRight = new Point((int) (GameManager.screenWidth * 0.2f), (int) (GameManager.screenHeight * 0.5f));
        offsetLeft = new Point(-(int) (GameManager.screenWidth * 0.2f), (int) (GameManager.screenHeight * 0.5f));


    }

    /**
     * Builds three rows at 10%, 30% and 49% of the height, with columns near 21%, 41-44% and 65%
     * of the width. The low row has only two points.
     */
    private void layoutOffsets() {
        topLeft = new Point((int) (GameManager.screenWidth * .21 + columnSpacing), (int) (GameManager.screenHeight * 0.1f + rowSpacing));
        topCenter = new Point((int) (GameManager.screenWidth * 0.41), (int) (GameManager.screenHeight * 0.1f + rowSpacing));
        topRight = new Point((int) (GameManager.screenWidth * .65 - columnSpacing), (int) (GameManager.screenHeight * 0.1f + rowSpacing));

        firstBreadPosition = new Point((int) (GameManager.screenWidth * .21 + columnSpacing), (int) (GameManager.screenHeight * 0.3f + rowSpacing));
        secondBreadPosition = new Point((int) (GameManager.screenWidth * .44), (int) (GameManager.screenHeight * 0.3f + rowSpacing));
        meatPosition = new Point((int) (GameManager.screenWidth * .65 - columnSpacing), (int) (GameManager.screenHeight * 0.3f + rowSpacing));

        lowLeft = new Point((int) (GameManager.screenWidth * .21 + columnSpacing), (int) (GameManager.screenHeight * 0.49f + rowSpacing));
        lowCenter = new Point((int) (GameManager.screenWidth * .43), (int) (GameManager.screenHeight * 0.49f + rowSpacing));
    }

    public void randomizeSlots() {
        randomSlot1 = new Point(randomWideX(), randomY());
        randomSlot2 = new Point(randomWideX(), randomY());
        randomSlot3 = new Point(randomWideX(), randomY());
        
        narrowSlot1 = new Point(randomNarrowX(), randomY());
        narrowSlot2 = new Point(randomNarrowX(), randomY());
        
        randomSlot4 = new Point(randomWideX(), randomY());
        randomSlot5 = new Point(randomWideX(), randomY());
        randomSlot6 = new Point(randomWideX(), randomY());
        
        narrowSlot3 = new Point(randomNarrowX(), randomY());
        narrowSlot4 = new Point(randomNarrowX(), randomY());

    }
    
    
    /**
     * Integer arithmetic truncates: a 1080-wide screen and a draw of 23 give 24840 / 100 = 248.
     */
    private int randomNarrowX() {
        return (((GameManager.screenWidth * (PlatformService.randomRange(10, 30))) / 100));
    }

    /**
     * Wide x values fall in the 78-94% band on the right, and narrow x values in the 10-30% band
     * on the left.
     */
    private int randomWideX() {
        return (((GameManager.screenWidth * (PlatformService.randomRange(78, 94))) / 100));
    }

    private int randomY() {
        // A draw above 100 places the point below the bottom edge of the screen.
        return ((GameManager.screenHeight * (PlatformService.randomRange(38, 110))) / 100);
    }

}
