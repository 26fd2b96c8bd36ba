/*
 * Android activity that hosts the libGDX game view inside a RelativeLayout, passes lifecycle and
 * activity-result events to ExtensionManager, and turns gamepad input into game actions. Gamepad
 * or joystick move events are read through a per-device dead zone. The horizontal axis drives a
 * move action and the vertical axis a look action; each is pressed with game.keyDown and released
 * when its stick returns to centre. Face and shoulder buttons are mapped in dispatchKeyEvent, and
 * unmapped input falls through to default Android handling.
 */
package com.taltavik.newgameproject.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.taltavik.platform.Action;
import com.taltavik.platform.GameGDX;
import com.taltavik.riextensions.ExtensionManager;
import com.taltavik.riextensions.utilities.DictionaryKeyValue;

public class AndroidLauncher extends AndroidApplication {

    RelativeLayout layout;
    GameGDX game;

    private Action lastAction = Action.NO_ACTION;
    /**
     * Holds the action currently pressed by the horizontal axis; NO_ACTION means none, so a
     * centred stick sends its key-ups once rather than on every event.
     */
    private Action moveAction = Action.NO_ACTION;
    private Action lookAction = Action.NO_ACTION;
    private HomeWatcher homeWatcher = null;
    public static ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DictionaryKeyValue parameters = new DictionaryKeyValue();

        final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        config.useAccelerometer = false;
        config.useCompass = false;

        config.useImmersiveMode = true;
        // game is assigned inside this call, so it is set before game.platform.setContext reads
        // it.
        View gameView = initializeForView(game = new GameGDX(new PlatformUtilitiesAndroid(this)), config);
        layout = new RelativeLayout(AndroidLauncher.this);

        // The context given to the platform is the view that initializeForView returned, so this
        // call has to follow that one.
        game.platform.setContext(gameView);

        layout.addView(gameView);
        setContentView(layout);

        ExtensionManager.init(AndroidLauncher.this, parameters, layout);
        ProgressSpiner.createSpinner(layout, AndroidLauncher.this);
    }


    @Override
    public void onBackPressed() {
        // gameManager may still be null early on; the back key then reaches only the extensions,
        // which are told on every press.
        if (game.gameManager != null) {
            game.gameManager.onBackKey();
        }
        ExtensionManager.onBackKey(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // homeWatcher starts as null and is watched only when set; onPause stops it, so start and
        // stop stay paired.
        if (homeWatcher != null)
            homeWatcher.startWatching();
        try {
            String url = "https://market.android.com/details?id=" + getApplicationContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExtensionManager.onResume(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (homeWatcher != null)
            homeWatcher.stopWatching();
        ExtensionManager.onPause(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExtensionManager.onExit(null);
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ExtensionManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // An exception from the framework's focus handling is printed instead of escaping this
        // callback.
        try {
            super.onWindowFocusChanged(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ExtensionManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ExtensionManager.onStop();
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        boolean ret = false;
        int source = event.getSource();

        if ((source & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD && event.getDevice().getKeyboardType() == KeyCharacterMap.NUMERIC) {

        }

        // Only move events from a gamepad or joystick are read here; any other source or action
        // goes straight to the default dispatch.
        if (((source & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD
                && (source & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK)
                || event.getAction() != MotionEvent.ACTION_MOVE) {
            ret = super.dispatchGenericMotionEvent(event);
        } else {

            // If the stick is inside its dead zone, the hat and then AXIS_Z or AXIS_RZ are tried.
            float axisMoveX = getAxisDeadzoneValue(event, MotionEvent.AXIS_X);

            // getAxisDeadzoneValue returns exactly 0 inside the dead zone, so a zero here means
            // this axis is centred and the next one is tried.
            if (axisMoveX == 0)
                axisMoveX = getAxisDeadzoneValue(event, MotionEvent.AXIS_HAT_X);
            if (axisMoveX == 0)
                axisMoveX = getAxisDeadzoneValue(event, MotionEvent.AXIS_Z);

            float axisMoveY = getAxisDeadzoneValue(event, MotionEvent.AXIS_Y);

            if (axisMoveY == 0)
                axisMoveY = getAxisDeadzoneValue(event, MotionEvent.AXIS_HAT_Y);
            if (axisMoveY == 0)
                axisMoveY = getAxisDeadzoneValue(event, MotionEvent.AXIS_RZ);

            // Because || short-circuits, handleLookAxis runs for this event only when
            // handleMoveAxis handled nothing.
            ret = handleMoveAxis(axisMoveX) || handleLookAxis(axisMoveY);

            // With the stick centred and nothing held, the event goes to the default dispatch.
            if (!ret) {
                ret = super.dispatchGenericMotionEvent(event);
            }

        }
        return ret;
    }


    /**
     * Returns 0 inside the device's flat range: with a flat of 0.1, 0.05 maps to 0 and 0.3 passes
     * through. An axis the device lacks has no range and reads 0.
     */
    private float getAxisDeadzoneValue(MotionEvent event, int axis) {
        InputDevice.MotionRange range = event.getDevice().getMotionRange(axis, event.getSource());
        float deadzoneValue = range != null ? range.getFlat() : 0;
        float value = event.getAxisValue(axis);
        if (Math.abs(value) > deadzoneValue) {
            return value;
        }

        return 0;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (((event.getSource() & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD && event.getDevice().getKeyboardType() == KeyCharacterMap.NUMERIC)) {

        }
        Action mappedAction = Action.NO_ACTION;
        // X and Y both map to FIRE; any other key code keeps NO_ACTION and goes to the default
        // dispatch below.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BUTTON_B:
                mappedAction = Action.SWITCHGUN;
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                mappedAction = Action.FIRE;
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                mappedAction = Action.FIRE;
                break;
            case KeyEvent.KEYCODE_BUTTON_L1:
                mappedAction = Action.HUDMISSILE2;
                break;
            case KeyEvent.KEYCODE_BUTTON_R1:
                mappedAction = Action.HUDMISSILE1;
                break;
            default:
                break;
        }

        boolean handled = false;
        if (mappedAction != Action.NO_ACTION) {
            // Every action other than ACTION_DOWN counts as a release, and a mapped key is
            // consumed here, never reaching the default dispatch.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                game.keyDown(mappedAction.code);
            else
                game.keyUp(mappedAction.code);
            handled = true;
        } else
            handled = super.dispatchKeyEvent(event);

        return handled;
    }

    private boolean handleMoveAxis(float xAxis) {
        boolean handled = false;
        // The sign picks the direction: 0.6 presses MOVE_FORWARD and -0.6 MOVE_BACKWARD; at 0 the
        // action is worked out but not used.
        boolean forward = xAxis > 0;
        Action action = forward ? Action.MOVE_FORWARD : Action.MOVE_BACKWARD;
        if (xAxis == 0) {
            // On centring, the held action and all four direction actions are released together,
            // including the look ones, but lookAction itself is left as it is.
            if (moveAction != Action.NO_ACTION) {
                game.keyUp(moveAction.code);
                game.keyUp(Action.MOVE_BACKWARD.code);
                game.keyUp(Action.MOVE_FORWARD.code);
                game.keyUp(Action.LOOK_UPWARD.code);
                game.keyUp(Action.DUCK.code);
                moveAction = Action.NO_ACTION;
                handled = true;
            }

        } else {
            // Sent again on every move event while the stick is off-centre, not only when the
            // direction changes.
            game.keyDown(action.code);
            moveAction = action;
            handled = true;
        }
        return handled;
    }

    private boolean handleLookAxis(float yAxis) {
        boolean handled = false;
        // Negative y means up, since Android's vertical axes grow downward: -0.7 presses
        // LOOK_UPWARD and 0.7 presses DUCK.
        boolean up = yAxis < 0;
        Action action = up ? Action.LOOK_UPWARD : Action.DUCK;
        if (yAxis == 0) {
            // Mirrors handleMoveAxis: centring releases the held action plus all four direction
            // actions and leaves moveAction unchanged.
            if (lookAction != Action.NO_ACTION) {
                game.keyUp(lookAction.code);
                game.keyUp(Action.LOOK_UPWARD.code);
                game.keyUp(Action.DUCK.code);
                game.keyUp(Action.MOVE_FORWARD.code);
                game.keyUp(Action.MOVE_BACKWARD.code);
                lookAction = Action.NO_ACTION;
                handled = true;
            }

        } else {
            game.keyDown(action.code);
            lookAction = action;
            handled = true;
        }
        return handled;
    }
}
