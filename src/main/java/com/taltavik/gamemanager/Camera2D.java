/*
 * Holds two y-down orthographic cameras, one for the scrolling world and one for the fixed GUI.
 * Each is sized to GameManager.screenWidth by screenHeight, wrapped in a StretchViewport and
 * centred on the middle of the screen. Only the world camera moves: pan and panAndUpdate translate
 * it and add the move to offset. ShakeThread reads the shake fields here, pans the camera back and
 * forth, then undoes the total.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Camera2D
{
    public OrthographicCamera worldCamera;
    public OrthographicCamera guiCamera;

    public Viewport worldViewport;
    public Viewport guiViewport;

    public final float minZoom = 1.0f;
    public final float maxZoom = 1.1f;

    /**
     * Sum of every pan made through pan and panAndUpdate, in world units.
     */
    public Point offset;
    public float zoom;
    public float rotation;

    /**
     * Shake settings read by ShakeThread: duration and stepDelay are in milliseconds and amplitude
     * is the largest step; startTime is written by the thread when it starts.
     */
    int duration;
    float amplitude;
    int stepDelay;
    long startTime;
    /**
     * Cleared by ShakeThread once the camera is back in place.
     */
    public static boolean shaking;
    boolean dirty = false;

    public Camera2D()
    {
        offset = new Point();
        zoom = 1.0f;
        rotation = 0.0f;

        worldCamera = new OrthographicCamera(GameManager.screenWidth, GameManager.screenHeight);
        worldCamera.setToOrtho(true);
        worldCamera.update(false);
        // near and far are set after update(false), so they take effect from the camera's next
        // update.
        worldCamera.near = -1000.0f;
        worldCamera.far = 1000.0f;
        guiCamera = new OrthographicCamera(GameManager.screenWidth, GameManager.screenHeight);
        guiCamera.setToOrtho(true);
        guiCamera.update(false);
        guiCamera.near = -1000.0f;
        guiCamera.far = 1000.0f;

        worldViewport = new StretchViewport(GameManager.screenWidth, GameManager.screenHeight, worldCamera);
        guiViewport = new StretchViewport(GameManager.screenWidth, GameManager.screenHeight, guiCamera);

        worldCamera.position.set(GameManager.screenWidth / 2, GameManager.screenHeight / 2, 0f);
        guiCamera.position.set(GameManager.screenWidth / 2, GameManager.screenHeight / 2, 0f);
    }

    /**
     * Same as pan() but also calls worldCamera.update(false), as update() does, so the move is
     * applied at once.
     */
    public void panAndUpdate(float x, float y)
    {
        offset.x += x;
        offset.y += y;
        worldCamera.translate(x, y);
        worldCamera.update(false);
    }

    /**
     * Leaves out the worldCamera.update(false) call, which update() makes, so several pans can be
     * made before it.
     */
    public void pan(float x, float y)
    {
        offset.x += x;
        offset.y += y;
        worldCamera.translate(x, y);
    }

    public void update()
    {
        this.worldCamera.update(false);
    }
}
