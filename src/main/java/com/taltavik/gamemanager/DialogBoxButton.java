/*
 * Draws one dialog button each frame. animate grows its scale and fades it in, and press starts a
 * ten-frame fade-out. On the tenth frame the button reports its index with the owner's state
 * through userSelectionReceived, then removes the owner dialog from the current view.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.taltavik.platform.GameGDX;

public class DialogBoxButton
{
    public GUIObject bounds;
    private NinePatchDrawable background;
    private DialogBoxView owner;
    private TextBox label;
    int index;

    private float scaleX = 0;
    private float scaleY = 0;
    private boolean pressed = false;
    private int pressFrames = 0;
    private float textScale = 1f;
    private int alpha;

    Color tint = new Color(Color.WHITE);


    public DialogBoxButton(int index, String labelValue, GUIObject button, NinePatchDrawable background, DialogBoxView owner)
    {
        this.index = index;
        bounds = button;
        this.background = background;
        label = new TextBox(GuiViewAssetCacher.orangeFont, button.width, labelValue, 1, 1, 1.2f, 5, null, null);
        this.owner = owner;
    }

    public void draw(PolygonSpriteBatch spriteBatch)
    {
        // Fade-in adds 15 per frame, so from 0 it reaches 255 after 17 frames; while pressed,
        // alpha instead drops 15 per frame, from 255 to 105 by the time the click is sent.
        animate();

        if (pressed)
        {
            pressFrames++;
            alpha -= 15;
        }

        if (pressFrames == 10)
        {
            pressFrames = 0;
            sendClick();
            GameManager.currentView.removeSubView(owner);
        }

        tint.a = alpha / 255f;

        // getX and getY are the button centre, so the corner passed is half a size back, and the
        // origin of width/2, height/2 scales the patch about its centre.
        background.tint(tint)
                .draw(spriteBatch, bounds.getX() - bounds.width / 2,
                        bounds.getY() - bounds.height / 2,
                        bounds.width / 2,
                        bounds.height / 2,
                        bounds.width,
                        bounds.height,
                        scaleX,
                        scaleY,
                        0);

        label.draw(spriteBatch, bounds.getX(), bounds.getY(), textScale, 255, 255, 255, 255);
    }


    private void sendClick()
    {
        GameGDX.instance.gameManager.userSelectionReceived(owner.state, index);
    }

    public void press()
    {
        pressed = true;

        // Scale jumps past 1, so animate stops growing it; scaleY is kept negative, mirroring
        // scaleX.
        scaleX = 1.2f;
        scaleY = -1.2f;
    }

    private void animate()
    {
        // The lerp arguments are constant, so each frame adds the same step until 1 (or -1 for
        // scaleY) is passed.
        if (scaleX < 1)
            scaleX += Utility.lerp(0, 0.95f, 0.09f);

        if (scaleY > -1)
            scaleY += Utility.lerp(0, -0.95f, 0.09f);

        if (alpha < 255)
        {
            if (!pressed)
                alpha += 15;
        }

    }

}
