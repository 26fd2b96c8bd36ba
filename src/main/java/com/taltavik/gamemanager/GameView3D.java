package com.taltavik.gamemanager;

import com.taltavik.platform.Graphics;
import com.taltavik.platform.Graphics3D;

/**
 * A view with a 3D scene. GameManager.paint runs these passes in order before the view's regular
 * 2D draw; each does nothing unless the view overrides it.
 */
public abstract class GameView3D extends GameView {
    public void preRender2D(Graphics g) {
    }

    public void preRender3D(Graphics3D g3d) {
    }

    public void postRender2D(Graphics g) {
    }

    public void postRender3D(Graphics3D g3d) {
    }
}
