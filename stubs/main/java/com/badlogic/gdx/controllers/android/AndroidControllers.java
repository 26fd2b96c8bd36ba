package com.badlogic.gdx.controllers.android;

import com.badlogic.gdx.controllers.ControllerManagerStub;

/**
 * Stand-in for the game-controller device layer of gdx-controllers-android, which no registry
 * serves. Controllers instantiates this class by name on Android; it reports no controllers
 * attached. Gamepad keys and sticks reach the game through AndroidLauncher's own key and motion
 * dispatch.
 */
public class AndroidControllers extends ControllerManagerStub {
}
