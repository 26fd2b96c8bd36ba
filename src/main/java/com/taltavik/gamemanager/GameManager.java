/*
 * Connects the platform loop to whichever screen is active. The constructor caches the virtual
 * screen size, a camera, platform availability and any saved UUID in static fields. After that,
 * update, paint, pause/resume and the input handlers forward each call to the static currentView.
 * Open subviews take priority: update and pointer presses and releases go to subviews from last to
 * first, and the base view gets them only while none is open. Key codes and press coordinates are
 * also fed to appendUuidInput until enough digits exist to build and store a UUID.
 */
package com.taltavik.gamemanager;

import com.taltavik.debug.Debug;
import com.taltavik.mycatbella.Game;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.Graphics3D;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Sound;
import com.taltavik.platform.Storage;

public class GameManager {
    /**
     * Set by the constructor, so it refers to the most recently constructed manager.
     */
    public static GameManager instance;
    /**
     * Declared volatile so that a view assigned from another thread is visible to the next update,
     * paint or input call.
     */
    public static volatile GameView currentView;

    public static Camera2D camera;

    public static int screenWidth;
    public static int screenHeight;
    public static int clickSoundId = 1;
    public static boolean soundOn=true;

    public static boolean platformAvailable=false;
    public static boolean uuidSet=false;
    public static boolean touchMode=false;


    /**
     * Accumulates the decimal digits of input values until its length passes 13, at which point
     * generateUuid consumes it.
     */
    public static String uuidInput="";
    public static String uuid="";

    public static float[ ] upVector=Utility3D.createVector(0,0,1);
    public static float[ ] originVector=Utility3D.createVector(0,0,0);


    public GameManager() {
        screenWidth = GameGDX.instance.getVirtualWidth();
        screenHeight = GameGDX.instance.getVirtualHeight();
        instance = this;
        camera = new Camera2D();
        clickSoundId = Sound.getLength("/audio/click.ogg");
        platformAvailable = PlatformService.isAvailable();
        // uuidSet is true only when a non-null value is stored under "UUID"; in that case
        // appendUuidInput collects nothing.
        uuidSet = Storage.readWithDefault("UUID", null) != null;
        uuid = Storage.readWithDefault("UUID", null);
    }

    public void update() {

        try {
            if(currentView!=null){
                // Walking downward keeps the loop valid if a subview removes itself during its
                // update, because the lower indices still to be visited do not shift.
                for(int i= currentView.subViews.size()-1;i>=0;i--) {
                    currentView.subViews.get(i).update();
                }
                // The size is read after the subview updates, so a subview that closed itself this
                // frame lets the base view update in the same call.
                if (currentView.subViews.size()<=0)
                    currentView.update();

            }
            else
                Debug.log("Game.update:->currentCanvas null");
        }
        catch (Exception ex){
            // Any exception thrown by a view is printed and ends this frame's update, so the next
            // call runs normally.
            ex.printStackTrace();
        }
    }

    public void paint(Graphics g,Graphics3D g3d,float elapsed) {


        try {
            if (currentView != null) {

                // A 3D view receives its 2D and 3D pre- and post-render passes before the shared
                // draw below.
                if (currentView instanceof GameView3D) {
                    GameView3D gameView3D = (GameView3D) currentView;
                    gameView3D.preRender2D(g);
                    gameView3D.preRender3D(g3d);
                    gameView3D.postRender2D(g);
                    gameView3D.postRender3D(g3d);
                }

                if (currentView != null) {
                    Bitmap.clearScreen();
                    currentView.draw(g, elapsed);
                    // Subviews are drawn in list order after the base view, so a later-added
                    // subview paints over earlier ones.
                    for (int i = 0; i < currentView.subViews.size(); i++) {
                        currentView.subViews.get(i).draw(g, elapsed);

                    }
                }
            } else {
                // With no view, the whole virtual screen is filled with opaque black and "Please
                // wait" is centred. For example, a width of 800 and a text width of 120 give x =
                // 400 - 60 = 340.
                Bitmap.drawPixel(g.batch, 0, 0, screenWidth, screenHeight, 0, 0, 0, 255);
                String str = "Please wait";
                Bitmap.drawFontText(g.batch, str, (screenWidth) / 2 - Bitmap.measureTextWidth(str) / 2, screenHeight / 2 - Bitmap.getFontLineHeight() / 2, 255, 255, 255, 255);
                Debug.log("Game.paint:->currentCanvas null");
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public void pause() {
        if (currentView != null)
            currentView.onPause();
        else Debug.log("Game.pause:->currentCanvas null");

    }

    public void resume() {
        if (currentView != null)
            currentView.onResume();
        else Debug.log("Game.resume:->currentCanvas null");
    }

    public void keyPressed(int keycode) {
        if (currentView != null) {
            currentView.onKeyPressed(keycode );
            // Keycode 67 is also routed to onBackKey, after the view's own key handler has seen
            // it.
            switch (keycode) {
                case 67:
                    onBackKey();
                    break;
            }
        } else
        {
            Debug.log("Game.keyPressed:->currentCanvas null");
        }
       // This runs whether or not a view exists, and it passes the key code as both values.
       appendUuidInput(keycode,keycode);
    }

    public void keyReleased(int keycode) {
        if (currentView != null)
            currentView.onKeyReleased(keycode);
        else Debug.log("Game.keyReleased:->currentCanvas null");
    }

    public void pointerDragged(int id, int x, int y) {
        if (currentView != null) {
            currentView.onPointerDragged(id, x, y);
        } else Debug.log("Game.pointerDragged:->currentCanvas null");
    }

    public void pointerPressed(int id, int x, int y){
        if(currentView!=null){
            // Every open subview receives the press, last first; the base view receives it only
            // while the list is empty.
            if(currentView.subViews.size()>0){
                for(int i = currentView.subViews.size()-1; i>=0;i--)
                    currentView.subViews.get(i).onPointerPressed(id, x,y);
            }
            else{
                currentView.onPointerPressed(id, x,y);
            }
        }
        // Each press appends its x and y digits toward the UUID seed.
        appendUuidInput(x,y);
    }

    public void pointerReleased(int id, int x, int y){
        if(currentView!=null){
            for(int i = currentView.subViews.size()-1; i>=0;i--)
                currentView.subViews.get(i).onPointerReleased(id, x,y);
            // As with a press, the base view gets the release only while no subview is open.
            if (currentView.subViews.size()<=0)
                currentView.onPointerReleased(id, x,y);
        }
        else{
            Debug.log("Game.pointerReleased:->currentCanvas null");
        }
    }

    /**
     * Hover moves of a mouse, in raw screen coordinates. No view reacts to hovering; touches and
     * drags arrive through pointerPressed, pointerDragged and pointerReleased.
     */
    public void mouseMoved(int x, int y) {
    }

    public void handleSwipe(int type) {
        if(currentView!=null)
            currentView.onSwipe(type);
        else{
            Debug.log("Game.handleSwipe:->currentCanvas null");
        }
    }

    public void onBackKey(){
        if(currentView!=null)
            currentView.onBackKey();
        else {
            Debug.log("Game.onBackKey:->currentCanvas null");
        }
    }

    // Input values are collected until enough exist to derive the stored UUID
    public void appendUuidInput(int coor1,int coor2){
        // For example, a press at (120, 45) appends "12045", which is 5 characters. Three such
        // presses make 15 characters, which is more than 13, so generateUuid runs.
        if(!uuidSet) uuidInput+= String.valueOf(coor1)+String.valueOf(coor2);
        if(!uuidSet&&uuidInput.length()>13) generateUuid();
    }

    /**
     * Builds the key from all collected input through PlatformService.buildKey and saves it under
     * "UUID", so the next constructor finds it and skips collection.
     */
    public static void generateUuid(){
        uuid= PlatformService.buildKey(uuidInput );
        uuidSet=true;
        Storage.save("UUID", uuid);
    }

    public void exitGame(){
        Game.init();
    }

    public void userInputReceived(String str){
        // Errors from the view are logged and reported through PlatformService instead of
        // propagating to the caller.
        try {
            if(currentView!=null)
               currentView.onUserInput(str);
        }
        catch (Exception e){
            Debug.logException("GameManager->userInputReceived",e);
            PlatformService.reportError("GameManager->userInputReceived",e);
        }
    }

    public void userSelectionReceived(int state,int selection){
        try{
            if(currentView!=null)
                currentView.onUserSelection(state,selection);
        }
        catch (Exception e){
            Debug.logException("GameManager->userSelectionReceived",e);
            PlatformService.reportError("GameManager->userSelectionReceived",e);
        }
    }

    public void  notifySelection(int id,int selection){currentView.onSelectionChanged(id,selection);}
    public void handleSwipeAt(int x,int y){handleSwipe(x);}

}
