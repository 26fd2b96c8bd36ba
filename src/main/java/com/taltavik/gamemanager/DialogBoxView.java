/*
 * Shows a modal dialog as a subview of GameManager.currentView, with a title, a wrapped body and a
 * row of DialogBoxButtons. The constructor fixes the layout: it sizes the box from the body text,
 * builds both text boxes, sums the box height and places the buttons under the body. update fades
 * the dialog in and runs an optional auto-dismiss timer, and pointer presses are ignored until the
 * fade ends. A dialog ends through a button, which reports its index, or through close, which
 * reports -111; both report with this view's state and remove the view.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.taltavik.platform.ArrayList;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Graphics;

public class DialogBoxView extends GameView
{
    //Configure this stuff.
    final int halfScreenWidth = (int) (GameManager.screenWidth * 0.5f);
    final int maxBodyWidth = (int) (GameManager.screenWidth * 0.8f);
    final int titleHeight = 70;
    final int buttonWidth = 100;
    final int buttonGap = 20;
    final int titlePadding = 40;
    final int bodyPadding = 40;
    final int buttonTopMargin = 30;
    final int bottomMargin = 30;

    final float bodyWidthRatio = 0.85f;
    final int bodyLines = 8;
    final float titleScale = 1.5f;
    final float bodyScale = 1.2f;

    //End
    public String[] buttonLabels;
    public String[] auxLabels;
    Color tint;

    protected NinePatchDrawable backgroundDrawable;
    protected NinePatchDrawable buttonDrawable;
    protected NinePatchDrawable selectedDrawable;

    int bodyWidth;

    protected float fadeProgress = 0;
    protected float alpha = 0;
    protected DialogBoxButton[] buttons;
    public GUIObject popup;
    protected TextBox titleBox;
    protected TextBox bodyBox;

    /**
     * Sum of paddings, both text box heights and a button row titleHeight tall; drawing and button
     * placement take the box top as screen centre minus half of it.
     */
    int totalHeight; //Derived

    Timer timer;

    public DialogBoxView(int state, String title, String body, String[] buttonLabels, String[] auxLabels, boolean[] selected)
    {
        this.state = state;
        this.buttonLabels = buttonLabels;
        this.auxLabels = auxLabels;
        tint = new Color(Color.WHITE);
        backgroundDrawable = GuiViewAssetCacher.boxDrawable;
        buttonDrawable = GuiViewAssetCacher.buttonDrawable;
        selectedDrawable = GuiViewAssetCacher.greenButtonDrawable;

        // Width of the body text on one line, held between half and 80% of the screen width: on an
        // 800-wide screen a 1000-pixel body gives 640 and a 200-pixel body gives 400.
        bodyWidth = (int) Utility.clamp(GuiViewAssetCacher.orangeFont.measureWidth(body), halfScreenWidth, maxBodyWidth);

        titleBox = new TextBox(GuiViewAssetCacher.orangeFont, bodyWidth, title, 1, 1, titleScale, 5, null, null);
        bodyBox = new TextBox(GuiViewAssetCacher.orangeFont, (int) (bodyWidth * bodyWidthRatio), body, 1, 1, bodyScale, bodyLines, null, null);

        // Terms stack top to bottom: title padding, title, body padding, body, gap above buttons,
        // button row, bottom margin; a 50-high title and 150-high body give 40+50+40+150+30+70+30
        // = 410.
        totalHeight = titlePadding + titleBox.height + bodyPadding + bodyBox.height + buttonTopMargin + titleHeight + bottomMargin;
        createButtons(buttonLabels, selected);
    }


    private void createButtons(String[] buttonLabels, boolean[] selected)
    {
        buttons = new DialogBoxButton[buttonLabels.length];
        for (int i = 0; i < buttonLabels.length; i++)
        {
            NinePatchDrawable buttonRegion = null;

            // When selected is given, it needs at least as many entries as buttonLabels. A true
            // entry picks selectedDrawable.
            if (selected == null)
            {
                buttonRegion = buttonDrawable;
            }
            else
            {
                if (selected[i])
                    buttonRegion = selectedDrawable;
                else
                    buttonRegion = buttonDrawable;
            }

            //noinspection SuspiciousNameCombination
            buttons[i] = new DialogBoxButton(i, buttonLabels[i],
                    GUIObject.create(i,
                            buttonLabels[i],
                            GameManager.screenWidth / 2 - ((buttonLabels.length * buttonWidth) + ((buttonLabels.length - 1) * buttonGap)) / 2 + (buttonWidth + buttonGap) * i + buttonWidth / 2,
                            GameManager.screenHeight / 2 - totalHeight / 2 + titlePadding + (titleBox.height) + bodyPadding + (bodyBox.height) + buttonTopMargin + (titleHeight / 2), buttonWidth, titleHeight), buttonRegion, this);
        }

    }


    @Override
    public void update()
    {
        if (fadeProgress < 1)
        {
            // The lerp arguments are constant, so fadeProgress grows by a fixed step each frame
            // until it reaches 1; popup, when set, scales with it.
            fadeProgress += Utility.lerp(0, 0.95f, 0.09f);
        }

        if (popup != null)
            popup.scale = fadeProgress;

        // From 0, alpha needs 17 frames of +15 to reach 255, the point at which pointer input is
        // accepted.
        if (alpha < 255)
            alpha += 15;

        // A set timer is polled each update; when its update() returns true it is stopped and the
        // dialog closes as if dismissed.
        if (timer != null && timer.update())
        {
            timer.stop();
            dismiss();
        }


    }

    @Override
    public void draw(Graphics g, float alpha)
    {
        draw(g.batch);
    }

    private void onClosing()
    {
    }

    public void draw(PolygonSpriteBatch spriteBatch)
    {
        tint.a = alpha / 255f;

        // The box is centred on the screen, and each text box is drawn at its own centre using the
        // same stack of offsets that makes up totalHeight.
        backgroundDrawable.tint(tint).draw(spriteBatch,
                GameManager.screenWidth / 2 - bodyWidth / 2, //Left
                GameManager.screenHeight / 2 - totalHeight / 2,
                bodyWidth, totalHeight);

        titleBox.draw(spriteBatch, GameManager.screenWidth / 2, GameManager.screenHeight / 2 - totalHeight / 2 + titlePadding + titleBox.height / 2, 1, 255, 201, 14, (int) alpha);
        bodyBox.draw(spriteBatch, GameManager.screenWidth / 2, GameManager.screenHeight / 2 - totalHeight / 2 + titlePadding + (titleBox.height) + bodyPadding + (bodyBox.height / 2), 1, 255, 255, 255, (int) alpha);

        for (DialogBoxButton button : buttons)
        {
            button.draw(spriteBatch);
        }


    }

    @Override
    public void onKeyPressed(int keycode)
    {

    }

    @Override
    public void onKeyReleased(int keycode)
    {

    }

    /**
     * Buttons are chosen on press, not on release or drag. Every button under the pointer is
     * pressed. A hit on popup closes the dialog at once.
     */
    @Override
    public void onPointerPressed(int id, float x, float y)
    {
        if (alpha < 255)
            return;

        for (DialogBoxButton button : buttons)
        {
            if (button.bounds.contains(x, y))
            {
                button.press();
                onClosing();
            }
        }

        if (popup != null && popup.contains(x, y))
        {
            close();
        }
    }

    @Override
    public void onPointerReleased(int id, float x, float y)
    {
        if (alpha < 255)
            return;

        for (DialogBoxButton button : buttons)
        {
            if (button.bounds.contains(x, y))
            {
            }
        }
    }

    @Override
    public void onPointerDragged(int id, float x, float y)
    {
        if (alpha < 255)
            return;
    }

    @Override
    public void onBackKey()
    {


    }

    @Override
    public void onSwipe(int direction)
    {

    }

    @Override
    public void onUserSelection(int state, int selection)
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void deallocate()
    {

    }


    public void dismiss()
    {
        close();
    }

    public void show()
    {
        // Only one dialog per state is added: another subview with the same state counts as this
        // one showing.
        if (!isShowing())
        {
            GameManager.currentView.addSubView(this);
        }
    }

    public boolean isShowing()
    {
        // With no current view this reports true, so show adds nothing.
        if (GameManager.currentView != null)
        {
            ArrayList<GameView> list = GameManager.currentView.getSubViews();

            for (int i = 0; i < list.size(); i++)
            {
                GameView view = list.get(i);
                if (view.state == this.state)
                    return true;
            }
        }
        else
            return true;

        return false;
    }

    public void close()
    {
        onClosing();
        // Button indexes start at 0, so -111 marks a close without a button choice.
        GameGDX.instance.gameManager.userSelectionReceived(this.state, -111);
        GameManager.currentView.removeSubView(this);
    }

}
