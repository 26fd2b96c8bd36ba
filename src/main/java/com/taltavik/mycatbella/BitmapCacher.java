/*
 * Holds the game's bitmaps in static fields grouped by screen: each load method builds Bitmap
 * objects from asset paths for the living room, kitchen, bathroom, bedroom or playground, and the
 * matching unload method sets those fields back to null. Several fields are written by more than
 * one screen, among them listButton, backButton, toysButton and smallBedroomBitmap, so one
 * screen's unload can clear bitmaps another screen just loaded. Unloading the old screen before
 * loading the next keeps the new screen's set intact. Player animations use a separate cache: an
 * init method picks the list of animation paths and starts an empty dictionary, then
 * loadPlayerFrames loads frames by index into that list, counts uses, and on a failed load evicts
 * the least used entry and retries. Kitchen dishes, stuffings and a random spawn point are chosen
 * by number through switch statements.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.DictionaryKeyValue;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.SpriteFrame;

/**
 * Class to cache bitmaps needed for different game states
 */
public class BitmapCacher {
    /**
     * Not the same bitmap as fishButtonLower: this one comes from fishButton.png and the other
     * from Fish.png, and both are set in loadLivingRoomBitmaps.
     */
    public static Bitmap fishButton;
    public static Bitmap catFoodButton;
    public static Bitmap toysButton;
    public static Bitmap listButton;
    public static Bitmap bigBedroomBitmap;
    public static Bitmap bathroomBg;
    public static Bitmap bucketButton;
    public static Bitmap ratButton;
    public static Bitmap stoolButton;
    public static Bitmap duckButton;
    public static Bitmap bathroomIconBitmap;
    public static Bitmap bathroomPanelBitmap;
    public static Bitmap bathroomMarkerBitmap;
    public static Bitmap bathroomHintBitmap;
    public static Bitmap bathroomOverlayBitmap;
    public static Bitmap backButton;
    public static Bitmap bathroomHighlightBitmap;
    public static Bitmap[] bathroomEffectFrames;
    public static Bitmap bathroomEffectBitmap;
    public static Bitmap bathroomPropBitmap;
    public static Bitmap bathroomItemBitmap;
    /**
     * Built in loadBathroomBitmaps as a two-entry array from bathroomPropBitmap and
     * bathroomPropAltBitmap as they stand at that moment; assigning those fields later does not
     * change the array's entries.
     */
    public static Bitmap[] bathroomPropFrames;
    public static Bitmap[] bathroomItemFrames;
    public static Bitmap bathroomExtraBitmap;
    public static Bitmap[] bathroomExtraFrames;
    public static Bitmap showerButton;
    public static Bitmap stateTwoButtonBitmap;
    /**
     * Loaded from the same file as livingRoomBg but as a separate Bitmap object; it is
     * package-private and unloadLivingRoomBitmaps leaves it set.
     */
    static Bitmap livingRoomBgCopy;

    public static Bitmap kitchenBoardBitmap;
    public static Bitmap plateBitmap;
    public static Bitmap kitchenCounterBitmap;
    public static Bitmap kitchenTrayBitmap;
    public static Bitmap kitchenOvenBitmap;
    public static Bitmap ovenDialBitmap;
    public static Bitmap ovenDialGlowBitmap;
    public static Bitmap dialPointerBitmap;
    public static Bitmap kitchenStartButton;
    public static Bitmap kitchenCookButton;

    /**
     * Holds the last result of pickRandomSpawnPoint; each pick stores a new Point rather than
     * changing this one.
     */
    static Point spawnPoint;

    public static Bitmap ringBg;
    public static Bitmap whackHoleBg;
    public static Bitmap hurdlesBg;

    public static Bitmap ringGameButton;
    public static Bitmap hurdlesButton;
    public static Bitmap whackHoleButton;
    public static Bitmap ringBitmap;

    public static Bitmap ringBitmap2;
    /**
     * One-element array holding the same object as ringBitmap; ringBitmap2 is loaded alongside it
     * but is not placed in the array.
     */
    public static Bitmap[] ringBitmapArray;
    public static Bitmap hurdlesBitmap;
    public static Bitmap[] hurdlesBitmapArray;

    public static Bitmap bestHudBitmap;
    public static Bitmap missedHudBitmap;
    public static Bitmap scoreHudBitmap;

    public static Bitmap playBg;
    public static Bitmap playgroundHoleBitmap;
    public static Bitmap playgroundHammerBitmap;
    public static Bitmap playgroundTargetBitmap;
    public static Bitmap playgroundTimerBitmap;
    public static Bitmap playgroundResultBitmap;
    public static Bitmap playgroundRetryBitmap;
    public static Bitmap playgroundBottleBitmap;
    public static Bitmap netFrontBitmap;
    public static Bitmap miscBitmapBC;
    public static Bitmap miscBitmapBD;
    public static Bitmap mouseTrackBitmap;
    public static Bitmap soapButton;
    public static Bitmap soapBitmap;
    public static Bitmap[] soapBitmapArray;
    public static Bitmap bubbleBitmap;
    public static Bitmap bathroomPropAltBitmap;
    public static Bitmap shower1Bitmap;
    public static Bitmap shower2Bitmap;
    public static Bitmap handShowerBitmap;
    public static Bitmap[] handShowerBitmapArray;
    public static Bitmap bucketBitmap;
    public static Bitmap[] bucketBitmapArray;
    public static Bitmap ratToyBitmap;
    public static Bitmap[] ratToyBitmapArray;
    public static Bitmap stoolBitmap;
    public static Bitmap[] stoolBitmapArray;
    public static Bitmap duckBitmap;
    public static Bitmap[] duckBitmapArray;
    public static Bitmap kitchenBowlBitmap;
    public static Bitmap kitchenPanBitmap;
    public static Bitmap ovenBitmap;
    public static Bitmap kitchenKnifeBitmap;
    public static Bitmap kitchenBreadBitmap;
    public static Bitmap kitchenStuffingBitmap;
    public static Bitmap kitchenRandomStuffingBitmap;
    public static Bitmap kitchenReadyFoodBitmap;
    public static Bitmap kitchenServeBitmap;
    /**
     * Maps each animation path from playerFrameNames to a CacheData holding its frames and a use
     * count; it is replaced by every init method and set to null by releasePlayerFrameCache.
     */
    public static DictionaryKeyValue frameCache;

    public static Bitmap boxBitmap;
    public static Bitmap[] boxBitmapArray;

    public static Bitmap spiderBitmap;
    public static Bitmap[] spiderBitmapArray;
    public static Bitmap bookBitmap;
    public static Bitmap[] bookBitmapArray;
    public static Bitmap dishBitmap;
    public static Bitmap fishBitmap;
    public static Bitmap catFoodBitmap;
    public static Bitmap[] dishBitmapArray;
    public static Bitmap[] fishBitmapArray;
    public static Bitmap[] catFoodBitmapArray;
    public static Bitmap toyFishBitmap;
    public static Bitmap[] toyFishBitmapArray;
    public static Bitmap playgroundBadgeBitmap;
    /**
     * Separate from frameCache: unloadPlayGroundBitmaps clears this array, while the dictionary
     * used by loadPlayerFrames is cleared only by releasePlayerFrameCache or replaced by an init
     * method.
     */
    public static SpriteFrame[] playerFrameCache;
    public static Bitmap playgroundRewardBitmap;
    public static Bitmap mouseShadowBitmap;
    public static Bitmap mouseBitmap;
    public static Bitmap bedroomLampBitmap;
    public static Bitmap bedroomWindowBitmap;
    public static Bitmap bedroomShelfBitmap;
    public static Bitmap bedroomRugBitmap;
    public static Bitmap bedroomBg;
    public static Bitmap livingRoom2Button;
    public static Bitmap woolBallBitmap;
    public static Bitmap bedBitmap;
    public static Bitmap[] bedBitmapArray;
    public static Bitmap woolBallToyBitmap;
    public static Bitmap[] woolBallToyBitmapArray;
    public static Bitmap smallBedroomBitmap;
    public static Bitmap bedroomPillowBitmap;
    public static Bitmap bedroomBlanketBitmap;
    public static Bitmap bedroomClockBitmap;
    public static Bitmap playgroundHintBitmap;
    public static Bitmap scoreBoardBitmap;
    public static Bitmap livingRoomItemBitmap;
    public static Bitmap playgroundStarBitmap;
    public static Bitmap grayPanelBitmap;
    public static Bitmap kitchenBg;
    /**
     * loadPlayerFrames indexes into this list. Which animation an index means depends on the init
     * method that ran last.
     */
    public static String[] playerFrameNames;
    /**
     * Set by loadMikeButtonWidth from the width that getWidth reports for the mike button image.
     */
    public static int mikeButtonWidth;

    public static Bitmap splashBitmap;
    public static Bitmap logoBitmap;
    public static Bitmap loadingBitmap;
    public static Bitmap loadingBarBitmap;
    public static Bitmap menuBg;
    public static Bitmap popupBitmap;
    public static Bitmap dialogBitmap;
    public static Bitmap livingRoomBg;
    public static Bitmap livingRoomForeground;
    public static Bitmap soundOnButton;
    public static Bitmap soundOffButton;
    public static Bitmap settingButton;
    public static Bitmap bedroomButton;
    public static Bitmap bathroomButton;
    public static Bitmap livingRoomDecorBitmap;
    public static Bitmap kitchenButton;
    public static Bitmap miniGamesButton;
    public static Bitmap spiderButton;
    public static Bitmap boxButton;
    public static Bitmap bookButton;
    public static Bitmap toyFishButton;
    public static Bitmap fishButtonLower;

    public static Bitmap cakeBitmap;
    public static Bitmap cakeBitmapOne;
    public static Bitmap cakeBitmapTwo;
    public static Bitmap cakeBitmapThree;
    public static Bitmap candleBitmap;
    public static Bitmap flameFrame1;
    public static Bitmap flameFrame2;
    public static Bitmap miscBitmapF;
    public static Bitmap miscBitmapH;
    public static Bitmap miscBitmapI;
    public static Bitmap miscBitmapJ;
    public static Bitmap miscBitmapKk;
    public static Bitmap frameBitmap;
    public static Bitmap photoBitmap;
    public static Bitmap clothesSlotBitmap;

    public static void preload() {

    }

    public static void release() {

    }

    public static void initPlayerFrameNames() {
        // Of the four init methods, only this one sets Constants.defaultInt, to 9; the other three
        // leave it at whatever it already held.
        Constants.defaultInt = 9;

        // Replacing the dictionary drops every cached animation, so each one is loaded again on
        // its next loadPlayerFrames call, even when its path also appears in the new list.
        frameCache = new DictionaryKeyValue();
        // 19 entries, indices 0 to 18; the other three lists repeat these same 19 paths in the
        // same order, so indices 0 to 18 name the same animation whichever init method ran. With
        // this list, loadPlayerFrames(19) throws ArrayIndexOutOfBoundsException.
        playerFrameNames = new String[]{
                "player/standing/Idle_1",
                "player/standing/Idle_2",
                "player/standing/Idle_3",
                "player/standing/Idle_4",
                "player/standing/Idle_5",
                "player/Walk/walk",

                "player/Run/Run",
                "player/Wriggling/Wriggling",
                "player/sideJump/PlayJump_Side",
                "player/catPick/Picks",
                "player/standing/IdleTransitionSit",
                "player/playFrontJump/PlayJumpFront",

                "player/catCry/Cry",
                "player/catLift/liftingCat",
                "player/Eat/EatSide",

                "player/walkPunch/WalkPunch_R",
                "player/jump/Jump",
                "player/Punch/PunchLeft",
                "player/Massage/Massage"};
    }

    public static void initPlayerFrameNamesWithSleep() {
        frameCache = new DictionaryKeyValue();
        // 21 entries: the shared 19, then sleep_1 at index 19 and sleep_2 at index 20.
        playerFrameNames = new String[]{
                "player/standing/Idle_1",
                "player/standing/Idle_2",
                "player/standing/Idle_3",
                "player/standing/Idle_4",
                "player/standing/Idle_5",
                "player/Walk/walk",

                "player/Run/Run",
                "player/Wriggling/Wriggling",
                "player/sideJump/PlayJump_Side",
                "player/catPick/Picks",
                "player/standing/IdleTransitionSit",
                "player/playFrontJump/PlayJumpFront",

                "player/catCry/Cry",
                "player/catLift/liftingCat",
                "player/Eat/EatSide",

                "player/walkPunch/WalkPunch_R",
                "player/jump/Jump",
                "player/Punch/PunchLeft",
                "player/Massage/Massage",
                "player/sleep/sleep1/sleep_1",
                "player/sleep/sleep2/sleep_2"};
    }

    // Player animation names including the ring game animations
    public static void initPlayerFrameNamesWithRing() {
        frameCache = new DictionaryKeyValue();
        // 25 entries, so index 19 is Jump_Ring here but sleep_1 after the sleep init. Indices 22
        // and 24 hold the same path, so they share one cache key and one frames array: loading 24
        // after 22 is a cache hit that raises the shared use count.
        playerFrameNames = new String[]{
                "player/standing/Idle_1",
                "player/standing/Idle_2",
                "player/standing/Idle_3",
                "player/standing/Idle_4",
                "player/standing/Idle_5",
                "player/Walk/walk",

                "player/Run/Run",
                "player/Wriggling/Wriggling",
                "player/sideJump/PlayJump_Side",
                "player/catPick/Picks",
                "player/standing/IdleTransitionSit",
                "player/playFrontJump/PlayJumpFront",

                "player/catCry/Cry",
                "player/catLift/liftingCat",
                "player/Eat/EatSide",

                "player/walkPunch/WalkPunch_R",
                "player/jump/Jump",
                "player/Punch/PunchLeft",
                "player/Massage/Massage",
                "player/Ring_Jump/Jump_Ring/Jump_Ring",
                "player/Ring_Jump/Crash/Crash",
                "player/Ring_Jump/Fall/Fall",
                "player/Ring_Run/Ring_Run",
                "player/catHand/CatHand",
                "player/Ring_Run/Ring_Run",

        };
    }

    // Player animation names including the bucket and wash animations
    public static void initPlayerFrameNamesWithBucket() {
        frameCache = new DictionaryKeyValue();
        // 22 entries: the shared 19, then BucketStand_Side at index 19, Wash_start at 20 and
        // Wash_end at 21.
        playerFrameNames = new String[]{
                "player/standing/Idle_1",
                "player/standing/Idle_2",
                "player/standing/Idle_3",
                "player/standing/Idle_4",
                "player/standing/Idle_5",
                "player/Walk/walk",

                "player/Run/Run",
                "player/Wriggling/Wriggling",
                "player/sideJump/PlayJump_Side",
                "player/catPick/Picks",
                "player/standing/IdleTransitionSit",
                "player/playFrontJump/PlayJumpFront",

                "player/catCry/Cry",
                "player/catLift/liftingCat",
                "player/Eat/EatSide",

                "player/walkPunch/WalkPunch_R",
                "player/jump/Jump",
                "player/Punch/PunchLeft",
                "player/Massage/Massage",
                "player/bucketStand/BucketStand_Side",
                "player/catWash/Wash_start/Wash_start",
                "player/catWash/Wash_end/Wash_end",
        };
    }

    /**
     * Loads the mike button image only to read its width, stores that in mikeButtonWidth and
     * returns it.
     */
    public static int loadMikeButtonWidth() {
        // The sound-on slot is borrowed only to measure the button
        soundOnButton = new Bitmap("images/finalButtons/mikebutton.png");
        mikeButtonWidth = soundOnButton.getWidth();
        // Leaves soundOnButton null even if loadLivingRoomBitmaps filled it earlier, so calling
        // this after that loader means the sound-on button must be loaded again.
        soundOnButton = null;
        return mikeButtonWidth;
    }

    /**
     * This does nothing if the cache is already null. Afterwards an init method must run again
     * before loadPlayerFrames is used.
     */
    public static void releasePlayerFrameCache() {
        if (frameCache != null) {
            frameCache.clear();
            frameCache = null;
            playerFrameNames = null;
        }
    }

    /**
     * Loads what the living room screen draws, including toy, food and bedroom-size bitmaps. Where
     * a one-element array is built, it holds the same Bitmap object as the single field next to
     * it.
     */
    public static void loadLivingRoomBitmaps() {
        // An Exception from any constructor ends the sequence: fields before the failing line hold
        // new bitmaps, fields after it keep their earlier values, and the caller gets no signal
        // beyond the printed stack trace.
        try {
            livingRoomBg = new Bitmap("cuCat_LivingRoom/LivingroomFinalBg.png");
            livingRoomForeground = new Bitmap("cuCat_LivingRoom/livingRoomFordGround");
            livingRoomBgCopy = new Bitmap("cuCat_LivingRoom/LivingroomFinalBg.png");
            settingButton = new Bitmap("images/finalButtons/Setting.png");
            soundOnButton = new Bitmap("images/finalButtons/sound_on.png");
            soundOffButton = new Bitmap("images/finalButtons/sound_off.png");
            bedroomButton = new Bitmap("images/finalButtons/Bedroom.png");
            bathroomButton = new Bitmap("images/finalButtons/Bathroom.png");
            miniGamesButton = new Bitmap("images/finalButtons/MiniGames.png");
            kitchenButton = new Bitmap("images/finalButtons/Kitchen.png");
            boxBitmap = new Bitmap("images/cucatAssets/Box1.png");
            // The array and boxBitmap share one object, so setting boxBitmap to null alone leaves
            // the array still pointing at that bitmap.
            boxBitmapArray = new Bitmap[]{boxBitmap};
            spiderBitmap = new Bitmap("images/cucatAssets/spider.png");
            spiderBitmapArray = new Bitmap[]{spiderBitmap};
            bookBitmap = new Bitmap("images/cucatAssets/book.png");
            bookBitmapArray = new Bitmap[]{bookBitmap};
            dishBitmap = new Bitmap("images/cucatAssets/dish.png");
            fishBitmap = new Bitmap("images/cucatAssets/Fish.png");
            catFoodBitmap = new Bitmap("images/cucatAssets/catFood.png");
            dishBitmapArray = new Bitmap[]{dishBitmap};
            fishBitmapArray = new Bitmap[]{fishBitmap};
            catFoodBitmapArray = new Bitmap[]{catFoodBitmap};
            toyFishBitmap = new Bitmap("images/cucatAssets/toyFishW.png");

            toyFishBitmapArray = new Bitmap[]{toyFishBitmap};
            toyFishButton = new Bitmap("images/finalButtons/toyFish.png");
            spiderButton = new Bitmap("images/finalButtons/Spider.png");
            toysButton =  new Bitmap("images/finalButtons/Toys.png");
            listButton = new Bitmap("images/finalButtons/list.png");
            boxButton=new Bitmap("images/finalButtons/Box.png");
            bookButton=new Bitmap("images/finalButtons/Book.png");
            fishButtonLower = new Bitmap("images/finalButtons/Fish.png");
            fishButton = new Bitmap("images/finalButtons/fishButton.png");
            catFoodButton = new Bitmap("images/finalButtons/catFood.png");
            // smallBedroomBitmap and bigBedroomBitmap are also set by the bathroom loader, and
            // smallBedroomBitmap by the bedroom loader; whichever loader runs last decides which
            // object they hold.
            smallBedroomBitmap= new Bitmap("images/bedroom/small.png");
            bigBedroomBitmap = new Bitmap("images/bedroom/big.png");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears most living room fields. spiderBitmap, dishBitmap, fishBitmap, catFoodBitmap,
     * toyFishBitmap, toyFishBitmapArray, toyFishButton, soundOffButton and livingRoomBgCopy are
     * not cleared here and keep their bitmaps until something overwrites them.
     */
    public static void unloadLivingRoomBitmaps() {

        livingRoomBg = null;
        livingRoomForeground = null;
        soundOnButton = null;
        settingButton = null;
        bedroomButton = null;
        bathroomButton = null;
        livingRoomDecorBitmap = null;
        kitchenButton = null;
        miniGamesButton = null;

        dishBitmapArray = null;
        fishBitmapArray = null;
        catFoodBitmapArray = null;
        livingRoomItemBitmap = null;
        boxBitmap = null;
        boxBitmapArray = null;
        spiderBitmapArray = null;
        spiderButton = null;
        bookBitmapArray = null;
        bookBitmap =null;
        // toysButton, listButton, smallBedroomBitmap and bigBedroomBitmap are shared with other
        // screens, so calling this after the bathroom or bedroom loader clears the ones that
        // screen just loaded.
        toysButton = null;
        listButton = null;
        boxButton = null;
        bookButton = null;
        fishButtonLower = null;
        fishButton = null;
        catFoodButton = null;
        smallBedroomBitmap = null;
        bigBedroomBitmap = null;

    }

    /**
     * Loads the fixed kitchen scenery and buttons; the per-dish raw, cooked and stuffing images
     * come from loadKitchenFood, loadKitchenStuffing and loadRandomKitchenStuffing. This method
     * has no try block, so a failing constructor reaches the caller.
     */
    public static void loadKitchenBitmaps() {
        kitchenBg = new Bitmap("images/kitchen/FinalKitchen.png");
        kitchenBoardBitmap = new Bitmap("images/kitchen/board.png");
        kitchenCounterBitmap = new Bitmap("images/kitchen/table.png");
        plateBitmap = new Bitmap("images/kitchen/plate.png");
        kitchenTrayBitmap = new Bitmap("images/kitchen/tray.png");
        kitchenOvenBitmap = new Bitmap("images/kitchen/kitchenOven.png");
        ovenBitmap = new Bitmap("images/kitchen/oven.png");
        ovenDialBitmap = new Bitmap("images/kitchen/ovenDial.png");
        ovenDialGlowBitmap = new Bitmap("images/kitchen/ovenDialGlow.png");
        dialPointerBitmap = new Bitmap("images/kitchen/dialPointer.png");
        kitchenStartButton = new Bitmap("images/kitchen/start.png");
        kitchenCookButton = new Bitmap("images/kitchen/cook.png");
        // backButton is also set by the bathroom, playground and bedroom loaders, and the kitchen,
        // bathroom and playground unloads all clear it.
        backButton = new Bitmap("images/finalButtons/back.png");
    }

    /**
     * Also clears the per-dish bitmaps set by loadKitchenFood and the stuffing loaders, so those
     * must run again after the next loadKitchenBitmaps.
     */
    public static void unloadKitchenBitmaps() {

        kitchenBg = null;
        kitchenBoardBitmap = null;
        kitchenCounterBitmap = null;
        plateBitmap = null;
        backButton = null;
        kitchenBowlBitmap = null;
        kitchenPanBitmap = null;
        ovenBitmap = null;
        kitchenKnifeBitmap = null;
        kitchenServeBitmap = null;
        kitchenBreadBitmap = null;
        kitchenStuffingBitmap = null;
        kitchenRandomStuffingBitmap = null;
        kitchenReadyFoodBitmap = null;
        kitchenTrayBitmap = null;
        kitchenOvenBitmap = null;
        ovenDialBitmap = null;
        ovenDialGlowBitmap = null;
        dialPointerBitmap = null;
        kitchenStartButton = null;
        kitchenCookButton = null;

        kitchenBreadBitmap = null;
        kitchenReadyFoodBitmap = null;

    }

    /**
     * Puts the raw image in kitchenBreadBitmap and the cooked image in kitchenReadyFoodBitmap for
     * foodNo 1 to 10; for example, 8 loads a raw potato and the french fries image. Any other
     * number matches no case and leaves both fields as they were, which may be the previous dish
     * or null.
     */
    public static void loadKitchenFood(int foodNo) {
        switch (foodNo) {
            case 1:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/breadHotDog");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyHotDog");
                break;
            case 2:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/breadBurger");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyBurger");
                break;
            case 3:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/breadOmlette");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyOmelleteBread");
                break;
            case 4:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/breadPizza");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyPizza");
                break;
            case 5:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/BreadRoundOmellete");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyRoundOmellteBread");
                break;
            case 6:
                kitchenBreadBitmap = new Bitmap("images/kitchen/bread/longBurger.png");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/readyFood/readyBurgerLong");
                break;
            case 7:
                // From 7 onward the raw item is meat, potato, prawns or fish, but it still goes
                // into kitchenBreadBitmap, the same field the bread dishes use.
                kitchenBreadBitmap = new Bitmap("images/kitchen/nonVeg/raw/meat.png");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/nonVeg/ready/meat.png");
                break;
            case 8:
                kitchenBreadBitmap = new Bitmap("images/kitchen/nonVeg/raw/potato.png");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/nonVeg/ready/frenchFries.png");
                break;
            case 9:
                kitchenBreadBitmap = new Bitmap("images/kitchen/nonVeg/raw/prawns.png");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/nonVeg/ready/prawns.png");
                break;
            case 10:
                kitchenBreadBitmap = new Bitmap("images/kitchen/nonVeg/raw/fish.png");
                kitchenReadyFoodBitmap = new Bitmap("images/kitchen/nonVeg/ready/fish.png");
                break;
        }
    }

    /**
     * Valid stuffingNo values are 1 to 6; 3 and 5 load the same omelette file as separate Bitmap
     * objects. Other values leave kitchenStuffingBitmap unchanged.
     */
    public static void loadKitchenStuffing(int stuffingNo) {
        switch (stuffingNo) {
            case 1:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/hotdog.png");
                break;
            case 2:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/mashroom.png");
                break;
            case 3:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/omellete.png");
                break;
            case 4:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/olives.png");
                break;
            case 5:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/omellete.png");
                break;
            case 6:
                kitchenStuffingBitmap = new Bitmap("images/kitchen/stuffings/cabbage.png");
                break;
        }
    }

    /**
     * Returns the drawn number so the caller knows which stuffing was chosen: for example, 2 loads
     * cheese.png and returns 2. The cases cover 0 to 4; a number outside them would still be
     * returned, with kitchenRandomStuffingBitmap left untouched.
     */
    public static int loadRandomKitchenStuffing() {
        int n = PlatformService.randomInt(5);
        switch (n) {
            case 0:
                kitchenRandomStuffingBitmap = new Bitmap("images/kitchen/stuffings/meat.png");
                break;
            case 1:
                kitchenRandomStuffingBitmap = new Bitmap("images/kitchen/stuffings/leaves.png");
                break;
            case 2:
                kitchenRandomStuffingBitmap = new Bitmap("images/kitchen/stuffings/cheese.png");
                break;
            case 3:
                kitchenRandomStuffingBitmap = new Bitmap("images/kitchen/stuffings/onions.png");
                break;
            case 4:
                kitchenRandomStuffingBitmap = new Bitmap("images/kitchen/stuffings/tomato.png");
                break;
        }
        return n;
    }

    /**
     * mouseBitmap is cleared by unloadPlayGroundBitmaps.
     */
    public static void loadMouseBitmap() {
        mouseBitmap = new Bitmap("images/play/mouse.png");
    }

    /**
     * Loads the bathroom scenery, toy and shower buttons and the shower, soap and toy images; like
     * the kitchen loader it has no try block, so a failed load reaches the caller.
     */
    public static void loadBathroomBitmaps() {
        bathroomBg = new Bitmap("images/bathroom/finalBathRoom.png");
        listButton = new Bitmap("images/finalButtons/list.png");
        bucketButton= new Bitmap("images/finalButtons/bucket.png");
        smallBedroomBitmap= new Bitmap("images/bedroom/small.png");
        bigBedroomBitmap = new Bitmap("images/bedroom/big.png");
        bucketBitmap = new Bitmap("images/bathroom/bucket.png");
        bucketBitmapArray = new Bitmap[]{bucketBitmap};
        ratButton= new Bitmap("images/finalButtons/Rat.png");
        ratToyBitmap = new Bitmap("images/cucatAssets/ratToy.png");
        ratToyBitmapArray = new Bitmap[]{ratToyBitmap};
        stoolButton= new Bitmap("images/finalButtons/Stool.png");
        stoolBitmap= new Bitmap("images/cucatAssets/Stool.png");
        stoolBitmapArray = new Bitmap[]{stoolBitmap};
        duckButton=new Bitmap("images/finalButtons/duck.png");
        duckBitmap = new Bitmap("images/cucatAssets/Duck/duck.png");
        backButton = new Bitmap("images/finalButtons/back.png");
        toysButton = new Bitmap("images/finalButtons/Toys.png");
        soapButton = new Bitmap("images/finalButtons/soap.png");
        showerButton = new Bitmap("images/finalButtons/shower.png");
        soapBitmap = new Bitmap("images/bathroom/soap.png");
        bubbleBitmap = new Bitmap("images/bathroom/bubble.png");
        shower1Bitmap = new Bitmap("images/bathroom/shower/shower1.png");
        shower2Bitmap = new Bitmap("images/bathroom/shower/shower2.png");
        handShowerBitmap = new Bitmap("images/bathroom/shower/handShower.png");
        handShowerBitmapArray= new Bitmap[]{handShowerBitmap};
        // Both entries copy whatever bathroomPropBitmap and bathroomPropAltBitmap hold at this
        // moment; this method assigns neither, so the entries are null unless those fields were
        // set before the call.
        bathroomPropFrames = new Bitmap[]{bathroomPropBitmap, bathroomPropAltBitmap};
        bathroomItemFrames = new Bitmap[]{bathroomItemBitmap};
        soapBitmapArray= new Bitmap[]{soapBitmap};

    }

    /**
     * Clears the bathroom fields, including the shared listButton, toysButton and backButton;
     * smallBedroomBitmap and bigBedroomBitmap, though this screen loads them, stay set.
     */
    public static void unloadBathroomBitmaps() {

        bathroomBg = null;
        listButton = null;
        soapBitmapArray= null;
        ratToyBitmapArray = null;
        ratToyBitmap = null;
        ratButton = null;
        duckBitmapArray = null;
        duckButton = null;
        duckBitmap= null;
        stoolButton = null;
        stoolBitmapArray = null;
        stoolBitmap=null;
        bucketBitmap = null;
        bucketButton= null;
        bucketBitmap = null;
        toysButton = null;
        shower1Bitmap = null;
        shower2Bitmap = null;
        handShowerBitmap= null;
        handShowerBitmapArray= null;
        bathroomIconBitmap=null;
        bathroomMarkerBitmap=null;
        bathroomHintBitmap=null;
        backButton=null;
        bathroomOverlayBitmap=null;
        backButton=null;
        bathroomEffectBitmap=null;
        bathroomPropBitmap=null;
        bathroomPropAltBitmap=null;
        bathroomItemBitmap=null;
        bathroomHighlightBitmap=null;
        bathroomPanelBitmap=null;
        bathroomExtraBitmap=null;
        soapButton = null;
        showerButton = null;
        soapBitmap = null;
        bubbleBitmap =null;
        bathroomEffectFrames=null;
        bathroomPropFrames = null;
        bathroomItemFrames = null;
        bathroomExtraFrames= null;

    }

    /**
     * Returns the frames for playerFrameNames[index] and loads them on first use. An init method
     * must have run since the last releasePlayerFrameCache, or frameCache is null and the next
     * line throws NullPointerException; index must also fit the list that init method set.
     */
    public static SpriteFrame[] loadPlayerFrames(int index) {
        // A miss loads and caches the frames; a hit skips to the use-count update at the end.
        if (frameCache.get(playerFrameNames[index]) == null) {
            // Each failed attempt frees one cached animation and tries again, until a load
            // succeeds or nothing is left to evict.
            while (true) {
                try {
                    // Any Throwable from this load, including Errors such as OutOfMemoryError,
                    // goes to the eviction branch below.
                    SpriteFrame[] loadedFrames = SpriteFrame.loadFrames(playerFrameNames[index]);
                    // A new entry starts with a use count of 1 because this call already counts as
                    // one use; the hit path does not run for it.
                    frameCache.put(playerFrameNames[index], new CacheData(loadedFrames, 1));
                    Debug.log("Loaded: " + playerFrameNames[index]);
                    return loadedFrames;
                } catch (Throwable e) {
                    // Loading failed: evict the least used cached entry and try again
                    int lowestUseCount = 99999999;
                    Object[] keys = frameCache.keys();
                    String leastUsedKey = null;
                    for (int k = 0; k < keys.length; k++) {
                        CacheData data = (CacheData) frameCache.get(keys[k]);
                        // Strict less-than keeps the first of several tied keys in keys() order;
                        // for example, with Walk at 2, Run at 2 and Idle_1 at 5, whichever of Walk
                        // and Run keys() lists first is chosen.
                        if (data.useCount < lowestUseCount) {
                            lowestUseCount = data.useCount;
                            leastUsedKey = (String) keys[k];
                        }
                    }
                    // A null key means nothing was found to evict, so another attempt could not
                    // free anything; the method returns null, which callers must handle.
                    if (leastUsedKey == null) {
                        Debug.log("COULD NOT LOAD PLAYER FRAMES(PLAYER DICTIONARY ALREADY EMPTY)");
                        return null;
                    }
                    // The animation being requested can't be chosen here, since the miss path only
                    // runs when it is not in the cache.
                    CacheData evicted = (CacheData) frameCache.remove(leastUsedKey);
                    // The player's imageSet may still point at the evicted array. The first slot
                    // holding that exact array, compared by reference, is set to null so the
                    // player no longer keeps it. This step needs Player.instance to be non-null.
                    for (int k = 0; k < Player.instance.imageSet.frames.length; k++) {
                        if (Player.instance.imageSet.frames[k] == evicted.frames) {
                            Player.instance.imageSet.frames[k] = null;
                            break;
                        }
                    }
                }
            }
        }
        // Hit path: each call adds one to the use count, so animations used often are the last to
        // be evicted.
        CacheData cached = (CacheData) frameCache.get(playerFrameNames[index]);
        cached.useCount++;
        // Every hit returns the same cached array, not a copy, so changes made through it are seen
        // by later callers.
        return cached.frames;
    }

    /**
     * Loads the mini-game backgrounds and buttons, the ring and hurdle images, the score board and
     * HUD labels, and the play background.
     */
    public static void loadPlayGroundBitmaps() {

        ringBg = new Bitmap("images/playground/ringBg.png");
        whackHoleBg = new Bitmap("images/playground/whakHoleBG.png");
        hurdlesBg = new Bitmap("images/playground/hurdlesBg.png");
        ringGameButton = new Bitmap("images/finalButtons/RingGame.png");
        hurdlesButton = new Bitmap("images/finalButtons/Hurdles.png");
        whackHoleButton = new Bitmap("images/finalButtons/WhakHole.png");
        hurdlesBitmap = new Bitmap("images/cucatAssets/Hurdles.png");
        hurdlesBitmapArray = new Bitmap[]{hurdlesBitmap};

        ringBitmap = new Bitmap("images/playground/Ring/ring.png");
        ringBitmap2 = new Bitmap("images/playground/Ring/ring2.png");
        ringBitmapArray = new Bitmap[]{ringBitmap};
        scoreBoardBitmap = new Bitmap("images/playground/ScoreBoard/scoreBoard.png");
        bestHudBitmap = new Bitmap("images/playground/ScoreBoard/Hud/Best.png");
        missedHudBitmap= new Bitmap("images/playground/ScoreBoard/Hud/Missed.png");
        scoreHudBitmap = new Bitmap("images/playground/ScoreBoard/Hud/Score.png");
        grayPanelBitmap = new Bitmap("images/play/grayPanel.png");
        playBg = new Bitmap("images/play/bg.png");
        backButton= new Bitmap("images/finalButtons/back.png");


    }

    /**
     * Also clears miniGamesButton, which loadLivingRoomBitmaps sets, so the living room loader
     * must run again before that button is drawn. The ring, hurdle, score board and HUD bitmaps
     * are not cleared here.
     */
    public static void unloadPlayGroundBitmaps() {
        Debug.log("unloading play ground.......");
        miniGamesButton=null;
        ringBg = null;
        whackHoleBg = null;
        hurdlesBg = null;
        playBg = null;
        grayPanelBitmap = null;

        playgroundHoleBitmap = null;
        playgroundHammerBitmap = null;
        playgroundTargetBitmap = null;
        playgroundTimerBitmap = null;
        playgroundRewardBitmap = null;
        // Only the playerFrameCache array is dropped; the frameCache dictionary used by
        // loadPlayerFrames keeps its entries.
        playerFrameCache = null;
        mouseBitmap = null;
        backButton = null;
        playgroundResultBitmap = null;
        playgroundRetryBitmap = null;
        playgroundBadgeBitmap=null;
        playgroundHintBitmap = null;
    }

    /**
     * Loads the bedroom scenery and the box, rat toy and wool ball items with their buttons;
     * woolBallBitmap is read from the buttons folder, while woolBallToyBitmap is the wool ball toy
     * image from the assets folder.
     */
    public static void loadBedroomBitmaps() {
        bedroomBg = new Bitmap("images/bedroom/FinalBedroom.png");
        livingRoom2Button= new Bitmap("images/finalButtons/LivingRoom2.png");
        smallBedroomBitmap = new Bitmap("images/bedroom/small.png");
        bedBitmap = new Bitmap("images/cucatAssets/bed.png");
        toysButton= new Bitmap("images/finalButtons/Toys.png");
        boxBitmap= new Bitmap("images/cucatAssets/Box1.png");
        boxButton= new Bitmap("images/finalButtons/Box.png");
        ratButton= new Bitmap("images/finalButtons/Rat.png");
        woolBallBitmap= new Bitmap("images/finalButtons/WoolBall.png");
        listButton= new Bitmap("images/finalButtons/list.png");
        bedBitmapArray= new Bitmap[]{bedBitmap};
        // Replaces boxBitmapArray with one wrapping the new boxBitmap, so an array built earlier
        // by the living room loader is no longer held in this field.
        boxBitmapArray = new Bitmap[]{boxBitmap};
        ratToyBitmap = new Bitmap("images/cucatAssets/ratToy.png");
        ratToyBitmapArray = new Bitmap[]{ratToyBitmap};
        woolBallToyBitmap = new Bitmap("images/cucatAssets/wool-ball.png");
        woolBallToyBitmapArray = new Bitmap[]{woolBallToyBitmap};
        backButton = new Bitmap("images/finalButtons/back.png");

    }

    /**
     * listButton, backButton and boxButton, which the bedroom loader sets, are not cleared here
     * and keep their bitmaps until another unload or loader changes them.
     */
    public static void unloadBedroomBitmaps() {
        bedroomBg = null;
        bedBitmap = null;
        boxBitmap = null;
        boxBitmapArray = null;
        bedBitmapArray = null;
        smallBedroomBitmap = null;
        livingRoom2Button = null;
        ratToyBitmapArray = null;
        ratToyBitmap = null;
        ratButton =null;
        woolBallToyBitmapArray = null;
        woolBallBitmap = null;
        woolBallToyBitmap = null;
        toysButton = null;

    }

    // Picks one of nine fixed screen positions at random
    public static Point pickRandomSpawnPoint() {
        // Cases 0 to 8 form a rough three-by-three grid: x near 15–20%, 48% or 78–82% of the
        // screen width, and y near 21–22%, 40–42% or 61% of its height.
        int randomIndex = PlatformService.randomInt(9);
        switch (randomIndex) {
            case 0:
                spawnPoint = new Point((int) (GameManager.screenWidth * .15), (int) (GameManager.screenHeight * .61));
                break;
            case 1:
                spawnPoint = new Point((int) (GameManager.screenWidth * .17), (int) (GameManager.screenHeight * .40));
                break;
            case 2:
                spawnPoint = new Point((int) (GameManager.screenWidth * .2), (int) (GameManager.screenHeight * .22));
                break;
            case 3:
                spawnPoint = new Point((int) (GameManager.screenWidth * .48), (int) (GameManager.screenHeight * .61));
                break;
            case 4:
                // The int cast truncates; for example, with a 1280 by 720 screen this case gives
                // (614, 295), since 1280 × .48 = 614.4 and 720 × .41 = 295.2.
                spawnPoint = new Point((int) (GameManager.screenWidth * .48), (int) (GameManager.screenHeight * .41));
                break;
            case 5:
                spawnPoint = new Point((int) (GameManager.screenWidth * .48), (int) (GameManager.screenHeight * .21));
                break;
            case 6:
                spawnPoint = new Point((int) (GameManager.screenWidth * .82), (int) (GameManager.screenHeight * .61));
                break;
            case 7:
                spawnPoint = new Point((int) (GameManager.screenWidth * .8), (int) (GameManager.screenHeight * .42));
                break;
            case 8:
                spawnPoint = new Point((int) (GameManager.screenWidth * .78), (int) (GameManager.screenHeight * .21));
                break;

        }
        // A drawn number outside 0 to 8 would match no case and return the previous spawnPoint,
        // which is null before the first successful pick.
        return spawnPoint;

    }

}
