/*
 * Runs the game on libGDX. create builds the sprite batch, graphics wrappers, skeleton renderer,
 * game manager and input mapper, and registers this object for input and controller events. render
 * advances the game in fixed 16 ms steps through update, then draws each entry of renderPasses in
 * renderFrame. Touch positions are scaled from the surface size recorded by resize into a 640×360
 * virtual space before they reach the game manager and the optional gesture tracker, while keys go
 * to the static input mapper. startLoading steps the game manager on its own thread while loading
 * is true, and update skips the game manager during that time.
 */
package com.taltavik.platform;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.taltavik.gamemanager.Camera2D;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.StaticInitializer;
import com.taltavik.platform.inputmapping.Mapper;
import com.taltavik.riextensions.analytics.AnalyticsManager;

import java.util.Random;

public class GameGDX extends ApplicationAdapter implements InputProcessor, ControllerListener, RIWindowListener {

    /**
     * Set by the constructor; PlatformService reaches the game, platform, random source and
     * gesture through it.
     */
    public static GameGDX instance;

    /**
     * Recorded in create; PlatformService.sleepThread compares against it to log sleeps made on
     * this thread.
     */
    public static long mainThreadId;
    /**
     * renderFrame sets this and updateLoad back to zero at the start of every frame.
     */
    public static double renderLoad;
    public static double updateLoad;
    public static boolean created = false;
    /**
     * Null until create runs; keyDown and keyUp forward every key to it.
     */
    public static Mapper inputMapper;
    static float[] tempFloats = new float[3];
    public Thread loadingThread;
    /**
     * These keep references to the cameras' combined matrices taken in create, not copies.
     */
    private Matrix4 spriteMatrix;
    private Matrix4 uiMatrix;
    /**
     * Counts startLoading calls for the loading thread's name; the thread sets it back to 0 when
     * it finishes.
     */
    private int loadCount;
    public SkeletonRenderer<PolygonSpriteBatch> skeletonRenderer;

    public PolygonSpriteBatch spriteBatch;
    public Graphics graphics;
    public Graphics3D graphics3D;
    public ModelBatch modelBatch;
    public GameManager gameManager;

    /**
     * Null unless PlatformService.createGesture has run; every use here checks for null first.
     */
    public MyGesture gesture;
    /**
     * Set by resize; the touch handlers divide by these to scale into virtual coordinates.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    int drawCount;
    /**
     * lastTime starts at 0, so the first render sees a huge delta, which the 80 ms rule turns into
     * a single 16 ms step.
     */
    long lastTime;
    long accumulator;
    final int frameStep = 16;
    private final int defaultSlot = 4;
    private final int maxSlots = 10;
    public boolean isLoaded = false;
    public Random random = new Random();
    /**
     * Volatile because the loading thread loops on it while other threads set and clear it.
     */
    public volatile boolean loading = false;
    // Render passes: 1 draws the 2D scene, 3 draws the 3D models, any other value is skipped
    public int[] renderPasses = {1, 3, 2};
    boolean started = false;
    boolean paused = false;
    long sequence = 1;
    int state = 0;
    int pointerIndex = -1;
    final int frameMs = 1000 / 60;
    Vector2 tempVector = new Vector2();
    public PlatformUtilities platform;
    private Runnable[] pendingTasks = null;

    /**
     * Makes this object the static instance before create runs.
     */
    public GameGDX(PlatformUtilities platform) {
        GameGDX.instance = this;
        this.platform = platform;
    }

    public static void noop() {
    }

    @Override
    public void create() {
        loadCount = 0;
        // The thread that runs create is treated as the main thread.
        mainThreadId = Thread.currentThread().getId();
        Controllers.addListener(this);
        Gdx.input.setInputProcessor(this);
        spriteBatch = new PolygonSpriteBatch();
        graphics = new Graphics();
        graphics3D = new Graphics3D();
        skeletonRenderer = new SkeletonRenderer<PolygonSpriteBatch>();
        skeletonRenderer.setPremultipliedAlpha(false);
        // The virtual size is published before StaticInitializer and the GameManager constructor
        // run.
        GameManager.screenWidth = getVirtualWidth();
        GameManager.screenHeight = getVirtualHeight();
        StaticInitializer.initialize();
        gameManager = new GameManager();
        inputMapper = new Mapper();
        inputMapper.setGameManager(gameManager);
        // The camera matrices are read only after the game manager is built.
        this.spriteMatrix = GameManager.camera.worldCamera.combined;
        this.uiMatrix = GameManager.camera.guiCamera.combined;
        gameManager.exitGame();
        // created becomes true only after every field above is set.
        created = true;
        inputMapper.setGameManager(gameManager);
    }

    @Override
    public void resize(int w, int h) {

        // A resize that arrives before create only records the surface size.
        if (gameManager != null) {
            GameManager.camera.worldViewport.update(w, h, false);
            GameManager.camera.guiViewport.update(w, h, false);
            int guiHeight = GameManager.camera.guiViewport.getScreenHeight();
            // maxHeight is the smaller of h and 1.1 × guiHeight. With h = 400 and guiHeight = 300 it
            // is 330.
            int maxHeight = (int) Math.min(h, guiHeight * 1.1f);
            // The GUI viewport may grow to at most 10% above its fitted height, limited by the
            // window height.
            GameManager.camera.guiViewport.setScreenHeight(maxHeight);

            // Shifts the viewport by half the growth to keep it centred: growing from 300 to 330
            // lowers screen Y by 15, so 15 extra pixels sit above and 15 below.
            GameManager.camera.guiViewport.setScreenY(GameManager.camera.guiViewport.getScreenY() - (maxHeight - guiHeight) / 2);
            GameManager.camera.guiViewport.apply();
        }

        surfaceWidth = w;
        surfaceHeight = h;
    }

    @Override
    public void render() {

        // Fixed-step loop: 40 ms elapsed with 5 ms left over gives 45, so update runs twice and 13
        // ms carry to the next frame.
        long now = System.currentTimeMillis();
        long delta = now - lastTime;
        lastTime = now;
        // A gap above 80 ms, such as a stall or the first frame, counts as one step instead of a
        // burst of catch-up updates.
        if (delta > 80) delta = 16;

        accumulator += delta;

        while (accumulator >= frameStep) {
            update();
            accumulator -= frameStep;
        }

        renderFrame();
    }

    /**
     * One fixed step; while loading, the loading thread steps the game manager instead, but the
     * gesture tracker still updates here.
     */
    void update() {
        if (!loading)
            gameManager.update();

        if (gesture != null)
            gesture.update();

    }

    /**
     * Clears the per-frame counters and then runs the passes in array order; 2 and any other
     * unlisted value fall to default and draw nothing.
     */
    void renderFrame() {
        renderLoad = 0;
        updateLoad = 0;
        drawCount = 0;
        Bitmap.drawCount = 0;

        for (int i = 0, n = renderPasses.length; i < n; i++) {
            final int pass = renderPasses[i];

            switch (pass) {
                case 1:
                    // The camera is updated here only while it shakes.
                    if (Camera2D.shaking)
                        GameManager.camera.update();
                    spriteBatch.begin();
                    spriteBatch.setProjectionMatrix(this.spriteMatrix);
                    // Both graphics wrappers are pointed at the batch that is open for this pass
                    // before paint uses them.
                    graphics.spriteBatch = spriteBatch;
                    graphics3D.spriteBatch = spriteBatch;
                    gameManager.paint(graphics, graphics3D, 0);
                    spriteBatch.end();
                    break;
                case 3:
                    if (modelBatch != null) {
                        modelBatch.begin(GameManager.camera.worldCamera);
                        // The depth buffer is cleared between begin and end; this pass submits no
                        // models itself.
                        Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT);
                        modelBatch.end();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void pause() {
        // The flag is recorded even when no game manager exists yet.
        paused = true;
        if (gameManager != null)
            gameManager.pause();
    }

    @Override
    public void resume() {
        paused = false;
        if (gameManager != null)
            gameManager.resume();
    }

    /**
     * The fixed virtual width, with 360 as the height, sizes the game screen, scales touches and
     * sets the windowed-mode size.
     */
    public int getVirtualWidth() {
        return 640;
    }

    public int getVirtualHeight() {
        return 360;
    }

    public void exitGame() {
        // The analytics session ends before the application is asked to exit.
        AnalyticsManager.endSession();
        Gdx.app.exit();
    }

    public String getAppName() {
        return platform.getName();
    }

    public String getVersion() {
        return platform.getVersion();
    }

    public void loadLevel(String text) {
        // The text is handed to the game manager as user input.
        gameManager.userInputReceived(text);
    }

    public void startLoading() {
        // Each call counts and raises the loading flag, even when a loading thread already exists
        // and no new one starts.
        loadCount++;
        loading = true;
        // The old thread object stays here until PlatformService.resetLoading clears it.
        if (loadingThread != null) {
            System.out.println("Loading Thread Already Active for this instance !!");
        } else {
            // Named after the load count and the current time; it calls gameManager.update back to
            // back until loading turns false.
            loadingThread = new Thread(loadCount + "_" + System.currentTimeMillis()) {
                @Override
                public void run() {
                    while (loading) {
                        gameManager.update();
                    }
                    loadCount = 0;
                }
            };

            loadingThread.start();
        }
    }

    @Override
    public boolean keyDown(int keycode) {

        // keycodes 4, 24 and 25 are the back and volume keys
        if (keycode != 4 && keycode != 25 && keycode != 24)
            GameManager.touchMode = false;
        // keycode 254 switches between fullscreen and windowed mode
        if (keycode == 254) {
            // Toggles only where the display mode can change: to fullscreen at the current
            // monitor's mode, or back to a 640×360 window.
            if (Gdx.graphics.supportsDisplayModeChange()) {
                if (!Gdx.graphics.isFullscreen()) {
                    Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode(Gdx.graphics.getMonitor()));
                } else {
                    Gdx.graphics.setWindowedMode(getVirtualWidth(), getVirtualHeight());
                }
            }
        }
        // Every key, including the toggle key, still reaches the mapper, and returning true marks
        // the event as handled.
        inputMapper.pressKey(keycode);
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        inputMapper.releaseKey(keycode);
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        // Typed characters are not handled.
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Float scaling truncated to int: on a 1280×720 surface, a touch at (320, 180) becomes
        // (160, 90).
        int x = (int) ((float) (getVirtualWidth() * screenX) / surfaceWidth);
        int y = (int) ((float) (getVirtualHeight() * screenY) / surfaceHeight);
        GameManager.touchMode = true;
        gameManager.pointerPressed(pointer, x, y);
        if (gesture != null) {
            // The pointer is marked pressed before its first position is set; on release the final
            // position is set before the pointer is released.
            gesture.pointerPressed(pointer);
            gesture.updatePointer(pointer, x, y);
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int x = (int) ((float) (getVirtualWidth() * screenX) / surfaceWidth);
        int y = (int) ((float) (getVirtualHeight() * screenY) / surfaceHeight);
        gameManager.pointerReleased(pointer, x, y);
        if (gesture != null) {
            gesture.updatePointer(pointer, x, y);
            gesture.pointerReleased(pointer);
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        int x = (int) ((float) (getVirtualWidth() * screenX) / surfaceWidth);
        int y = (int) ((float) (getVirtualHeight() * screenY) / surfaceHeight);

        gameManager.pointerDragged(pointer, x, y);
        if (gesture != null)
            gesture.updatePointer(pointer, x, y);

        return true;

    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        if (gameManager != null) {
            gameManager.mouseMoved(screenX, screenY);
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void dispose() {
        // Disposal only asks the application to exit.
        Gdx.app.exit();
    }

    @Override
    public void connected(Controller controller) {

    }

    @Override
    public void disconnected(Controller controller) {

    }

    @Override
    public boolean buttonDown(Controller controller, int buttonCode) {
        return false;
    }

    @Override
    public boolean buttonUp(Controller controller, int buttonCode) {
        return false;
    }

    @Override
    public boolean axisMoved(Controller controller, int axisCode, float value) {
        return false;
    }

    @Override
    public boolean povMoved(Controller controller, int povCode, PovDirection value) {
        return false;
    }

    @Override
    public boolean xSliderMoved(Controller controller, int sliderCode, boolean value) {
        return false;
    }

    @Override
    public boolean ySliderMoved(Controller controller, int sliderCode, boolean value) {
        return false;
    }

    @Override
    public boolean accelerometerMoved(Controller controller, int accelerometerCode, com.badlogic.gdx.math.Vector3 value) {
        return false;
    }
}
