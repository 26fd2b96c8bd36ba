/*
 * Tracks five cat needs: feeding, bathing, play, toys and bedroom. Each need is measured from the
 * time the matching action was last done, and those times are kept in Storage so they survive
 * restarts. update reads the clock, recomputes every need as the fraction of its interval still
 * left, and then, during game state 1, raises at most one ViewGameplay blinking flag or "shown"
 * flag per call. The setters are how other code records that an action just happened. They update
 * the field and save it at the same moment, so the next calculation starts from the new time.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class CheckPlayerNeeds {

    private int secondsSincePlay;
    private int secondsSinceBath;
    private int secondsSinceFeed;
    private int secondsSinceToy;
    private int secondsSinceBedroom;

    private int feedButtonX = (int)(GameManager.screenWidth * 0.6f);
    private int feedButtonY = (int)(GameManager.screenHeight * 0.2f);

    private int bathButtonX = (int)(GameManager.screenWidth * 0.1f);
    private int bathButtonY = (int)(GameManager.screenHeight * 0.2f);

    private int playButtonX = (int)(GameManager.screenWidth * 0.5f);
    private int playButtonY = (int)(GameManager.screenHeight * 0.1f);

    private int toyButtonX = (int)(GameManager.screenWidth * 0.5f);
    private int toyButtonY = (int)(GameManager.screenHeight * 0.2f);

    private int sleepButtonX = (int)(GameManager.screenWidth * 0.6f);
    private int sleepButtonY = (int)(GameManager.screenHeight * 0.2f);

    /**
     * The intervals are in seconds. A need falls from 1 to 0 across its interval, for example 40
     * minutes for a bath.
     */
    final float bathIntervalSec = 40*60f;
    final float playIntervalSec = 30*60f;
    final float maxFeedGapSec = 70*60f;
    final float toyIntervalSec = 50*60f;
    final float bedroomIntervalSec = 50*60f;
    final float feedIntervalSec = 60*60f;


    long now;
    long lastFeedTime, lastBathTime, lastPlayTime, lastBedroomTime, lastToyTime;
    /**
     * The needs start at 1.0 in the constructor and can go below 0 once more time has passed than
     * the interval allows.
     */
    private float playNeed, bathNeed, bedroomNeed, toyNeed,feedNeed;


    boolean playNeedShown, hungerAlertShown;
    public boolean stageAlertShown,bathNeedShown, bedroomNeedShown, toyNeedShown,feedNeedShown;

    Point touchPoint;

    Point feedButtonPos;
    Point bathButtonPos;
    Point playButtonPos;
    Point toyButtonPos;
    Point bedButtonPos;
    Point sleepButtonPos;


    public CheckPlayerNeeds(){

        // A missing key means this is the first run for that need, so the current time is saved
        // and the need starts full. A stored value that is not a number makes parseLong throw a
        // NumberFormatException.
        if (Storage.read("lastCatFeedTime") == null) {
            setLastFeedTime(PlatformService.currentTimeMillis());
        }else {
            lastFeedTime = Long.parseLong(Storage.read("lastCatFeedTime"));
        }

        if (Storage.read("lastBathTime") == null) {
            setLastBathTime(PlatformService.currentTimeMillis());
        }else {
            lastBathTime = Long.parseLong(Storage.read("lastBathTime"));
        }

        if (Storage.read("lastPlayTime") == null) {
            setLastPlayTime(PlatformService.currentTimeMillis());
        }else {
            lastPlayTime = Long.parseLong(Storage.read("lastPlayTime"));
        }

        if (Storage.read("lastBedroomTime") == null) {
            setLastBedroomTime(PlatformService.currentTimeMillis());
        }else {
            lastBedroomTime = Long.parseLong(Storage.read("lastBedroomTime"));
        }

        // The toy time is saved under "lastToyListTime", not "lastToyTime". Any code that reads
        // this key must use the same name.
        if (Storage.read("lastToyListTime") == null) {
            setLastToyTime(PlatformService.currentTimeMillis());
        }else {
            lastToyTime = Long.parseLong(Storage.read("lastToyListTime"));
        }

        playNeed = 1.0f;
        bathNeed = 1.0f;
        bedroomNeed = 1.0f;
        toyNeed = 1.0f;
        feedNeed = 1.0f;

        touchPoint = new Point();
        feedButtonPos = new Point();
        feedButtonPos.x = feedButtonX;
        feedButtonPos.y = feedButtonY;
        bathButtonPos = new Point();
        bathButtonPos.x = bathButtonX;
        bathButtonPos.y = bathButtonY;
        playButtonPos = new Point();
        playButtonPos.x  = playButtonX;
        playButtonPos.y = playButtonY;
        toyButtonPos = new Point();
        toyButtonPos.x = toyButtonX;
        toyButtonPos.y = toyButtonY;
        bedButtonPos = new Point();
        bedButtonPos.x = playButtonX;
        bedButtonPos.y = playButtonY;
        sleepButtonPos = new Point();
        sleepButtonPos.x = sleepButtonX;
        sleepButtonPos.y = sleepButtonY;

    }




    void setLastFeedTime(long lastFeedTime) {
        this.lastFeedTime = lastFeedTime;
        Storage.save("lastCatFeedTime", Long.toString(lastFeedTime));
    }

    public void setLastBathTime(long lastBathTime) {
        this.lastBathTime = lastBathTime;
        Storage.save("lastBathTime", Long.toString(lastBathTime));
    }

    public void setLastBedroomTime(long lastBedTime) {
        this.lastBedroomTime = lastBedTime;
        Storage.save("lastBedroomTime", Long.toString(lastBedTime));
    }

    public void setLastToyTime(long lastToyTime) {
        this.lastToyTime = lastToyTime;
        Storage.save("lastToyListTime", Long.toString(lastToyTime));
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
        Storage.save("lastPlayTime", Long.toString(lastPlayTime));
    }

    public void update(){
        // now must be set before updateNeeds, because every per-need calculation reads it.
        now = PlatformService.currentTimeMillis();
        updateNeeds();

       // Each need raises its gameplay flag when it drops below 30%, and is marked shown once it runs out
       if(ViewGameplay.gameState == 1) {
           // The else-if chain changes only one flag per call, in the order feed, play, bath, toy,
           // bedroom. A need further down the list waits until every earlier branch has nothing
           // left to change. For example, feed crosses the threshold once 3600 × 0.7 = 2520
           // seconds have passed without feeding.
           if (feedNeed < 0.3f && ViewGameplay.gameState==1 && !ViewGameplay.foodBlinking) {
               ViewGameplay.foodBlinking = true;
           }else if (ViewGameplay.foodBlinking && feedNeed <= 0 && !feedNeedShown) {
               feedNeedShown = true;
           }else if (playNeed < 0.3f && ViewGameplay.gameState == 1 && !ViewGameplay.miniGamesBlinking) {
               ViewGameplay.miniGamesBlinking = true;
           }else if (ViewGameplay.miniGamesBlinking && playNeed <= 0 && !playNeedShown) {
               playNeedShown = true;
           }else if (bathNeed < 0.3f && ViewGameplay.gameState==1 && !ViewGameplay.bathroomBlinking) {
               ViewGameplay.bathroomBlinking = true;
           }else if (ViewGameplay.bathroomBlinking && bathNeed <= 0 && !bathNeedShown) {
               bathNeedShown = true;

           }else if (toyNeed < 0.3f && ViewGameplay.gameState==1 && !ViewGameplay.toysBlinking) {
               ViewGameplay.toysBlinking = true;
           }else if (ViewGameplay.toysBlinking && toyNeed <= 0 && !toyNeedShown) {
               toyNeedShown = true;

           }else if (bedroomNeed < 0.3f && ViewGameplay.gameState==1 && !ViewGameplay.bedroomBlinking) {
               ViewGameplay.bedroomBlinking = true;
           }else if (ViewGameplay.bedroomBlinking && bedroomNeed <= 0 && !bedroomNeedShown) {
               bedroomNeedShown = true;
           }
       }
    }

    public void render(Graphics g){
    }

    private void updateNeeds() {
        updatePlayNeed();
        updateBathNeed();
        updateBedroomNeed();
        updateToyNeed();
        updateFeedNeed();
    }

    private void updateFeedNeed() {
        // Milliseconds are divided down to whole seconds, so any fraction of a second is dropped
        // before the need is calculated.
        secondsSinceFeed = (int)((now - lastFeedTime) / 1000L);
        // Example: 2700 seconds since feeding gives (3600 - 2700) / 3600 = 0.25, which is below
        // the 0.3 threshold in update.
        feedNeed = (feedIntervalSec - secondsSinceFeed) / feedIntervalSec;
    }

    private void updateBedroomNeed() {
        secondsSinceBedroom = (int)((now - lastBedroomTime) / 1000L);
        bedroomNeed = (bedroomIntervalSec - secondsSinceBedroom) / bedroomIntervalSec;
    }

    private void updatePlayNeed() {
        secondsSincePlay = (int)((now - lastPlayTime) / 1000L);
        playNeed = (playIntervalSec - secondsSincePlay) / playIntervalSec;
    }

    private void updateBathNeed() {
        secondsSinceBath = (int)((now - lastBathTime) / 1000L);
        bathNeed = (bathIntervalSec - secondsSinceBath) / bathIntervalSec;
    }

    private void updateToyNeed() {
        secondsSinceToy = (int)((now - lastToyTime) / 1000L);
        toyNeed = (toyIntervalSec - secondsSinceToy) / toyIntervalSec;
    }

    /**
     * Clears the shown and alert flags so the matching branches in update can fire again. It does
     * not touch the ViewGameplay blinking flags.
     */
    void resetNeedFlags() {
        bathNeedShown = false;
        stageAlertShown = false;
        hungerAlertShown = false;
        playNeedShown = false;
        bedroomNeedShown = false;
        toyNeedShown = false;
    }








}
