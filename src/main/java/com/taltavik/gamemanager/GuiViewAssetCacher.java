/*
 * Loads the dialog assets into static fields that GUI code reads: a box and two button
 * nine-patches (wrapped as drawables), a close-button bitmap and an orange font. loadAssets must
 * run before any of these are used. A font that fails to load is only printed and leaves
 * orangeFont null, while failures in the other loads propagate to the caller.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.taltavik.platform.Bitmap;

public class GuiViewAssetCacher {
    public static GameFont orangeFont;
    public static Bitmap closeImage;
    static Texture boxTexture;
    static NinePatchDrawable buttonDrawable;
    static NinePatchDrawable  greenButtonDrawable;
    static NinePatchDrawable boxDrawable;
    static NinePatch boxPatch;
    static NinePatch buttonPatch;
    static NinePatch greenButtonPatch;

    static Texture buttonTexture;
    static Texture greenButtonTexture;

    public static void loadAssets(){
        boxTexture=new Texture("images/dialogBox/boxpatch_9v3.png");
        // The NinePatch integers are the left, right, top and bottom border widths in pixels that
        // stay unstretched; both button patches use the same borders.
        boxPatch=new NinePatch(boxTexture,182,203,90,105);

        buttonTexture=new Texture("images/dialogBox/buttonpatch.9.png");
        buttonPatch=new NinePatch(buttonTexture,23,24,20,19);
        greenButtonTexture=new Texture("images/dialogBox/buttonpatchGreen.9.png");
        greenButtonPatch=new NinePatch(greenButtonTexture, 23, 24, 20, 19);

        closeImage =new Bitmap("images/dialogBox/close.png");

        boxDrawable=new NinePatchDrawable(boxPatch);
        buttonDrawable=new NinePatchDrawable(buttonPatch);
        greenButtonDrawable=new NinePatchDrawable(greenButtonPatch);

        try {
            orangeFont=new GameFont("fonts/orangeFont");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
