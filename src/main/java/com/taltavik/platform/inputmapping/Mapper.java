/*
 * Turns raw key codes into the game's own codes and forwards each press or release to a
 * GameManager. pressKey and releaseKey hand off to two private if-else chains that map each listed
 * code to the same target, so a press and its release carry the same game code. setGameManager
 * must be called before the first mapped key arrives; an unmapped code never touches the manager.
 */
package com.taltavik.platform.inputmapping;

import com.taltavik.gamemanager.GameManager;

public class Mapper {
    /**
     * Each field equals the number in its name, so buttonCode114 is 114. They are instance finals,
     * so reading them needs a Mapper object.
     */
    public final int buttonCode101 = 101;
    public final int buttonCode102 = 102;
    public final int buttonCode103 = 103;
    public final int buttonCode104 = 104;
    public final int buttonCode105 = 105;
    public final int buttonCode106 = 106;
    public final int buttonCode107 = 107;
    public final int buttonCode108 = 108;
    public final int buttonCode109 = 109;
    public final int buttonCode110 = 110;
    public final int buttonCode111 = 111;
    public final int buttonCode112 = 112;
    public final int buttonCode113 = 113;
    public final int buttonCode114 = 114;
    public final int buttonCode115 = 115;
    public final int buttonCode116 = 116;
    public final int buttonCode117 = 117;
    public final int buttonCode118 = 118;

    public static boolean enabled = true;
    private static boolean initialized = false;

    /**
     * Stays null until setGameManager runs, so a mapped key arriving before then throws a
     * NullPointerException.
     */
    private GameManager gameManager;
    public Mapper(){
    }

    /**
     * Passes keycode through unchanged; all filtering and translation happen in dispatchPress.
     */
    public void pressKey(int keycode)
    {
        dispatchPress(keycode);
    }

    /**
     * Does the same hand-off for releases, into dispatchRelease.
     */
    public void releaseKey(int keyCode){

        dispatchRelease(keyCode);
    }

    /**
     * Replaces any earlier manager, so later presses and releases go to gm. Passing null makes
     * mapped keys fail again.
     */
    public void setGameManager(GameManager gm)
	{
		this.gameManager=gm;
	}

    // translates raw key codes into game codes
    private void dispatchRelease(int keyCode){

        // Codes not listed below are dropped without any call. For example, code 21 becomes game
        // code 116 through buttonCode116.
        // Only codes 19 to 22 go through the buttonCode fields, so changing a field affects just
        // these four. Every other branch passes a literal.
        if (keyCode == 21) {
            gameManager.keyReleased(buttonCode116);
        } else if (keyCode == 22) {
            gameManager.keyReleased(buttonCode117);
        } else if (keyCode == 19) {
            // Codes 19 to 22 map to 114 to 117, each raised by 95, so 19 gives 114 and 22 gives
            // 117.
            gameManager.keyReleased(buttonCode114);
        } else if (keyCode == 20) {
            gameManager.keyReleased(buttonCode115);
        } else if (keyCode == 29) {
            // Each code from 29 to 53 in this chain is raised by 121, so 29 gives 150 and 53 gives
            // 174.
            gameManager.keyReleased(150);
        } else if (keyCode == 47) {
            gameManager.keyReleased(168);
        } else if (keyCode == 32) {
            gameManager.keyReleased(153);
        } else if (keyCode == 51) {
            gameManager.keyReleased(172);
        } else if (keyCode == 38) {
            gameManager.keyReleased(159);
        } else if (keyCode == 39) {
            gameManager.keyReleased(160);
        } else if (keyCode == 41) {
            gameManager.keyReleased(162);
        } else if (keyCode == 42) {
            gameManager.keyReleased(163);
        } else if (keyCode == 52) {
            gameManager.keyReleased(173);
        } else if (keyCode == 44) {
            gameManager.keyReleased(165);
        } else if (keyCode == 7) {
            // Code 7 is raised by 106 to give 113, which breaks from the run of 8 to 16 that
            // follows.
            gameManager.keyReleased(113);
        } else if (keyCode == 8) {
            // Codes 8 to 16 are raised by 96, so 8 gives 104 and 16 gives 112.
            gameManager.keyReleased(104);
        } else if (keyCode == 9) {
            gameManager.keyReleased(105);
        } else if (keyCode == 10) {
            gameManager.keyReleased(106);
        } else if (keyCode == 11) {
            gameManager.keyReleased(107);
        } else if (keyCode == 12) {
            gameManager.keyReleased(108);
        } else if (keyCode == 13) {
            gameManager.keyReleased(109);
        } else if (keyCode == 14) {
            gameManager.keyReleased(110);
        } else if (keyCode == 15) {
            gameManager.keyReleased(111);
        } else if (keyCode == 16) {
            gameManager.keyReleased(112);
        } else if (keyCode == 35) {
            gameManager.keyReleased(156);
        } else if (keyCode == 31) {
            gameManager.keyReleased(152);
        } else if (keyCode == 40) {
            gameManager.keyReleased(161);
        } else if (keyCode == 30) {
            gameManager.keyReleased(151);
        } else if (keyCode == 36) {
            gameManager.keyReleased(157);
        } else if (keyCode == 48) {
            gameManager.keyReleased(169);
        } else if (keyCode == 53) {
            gameManager.keyReleased(174);
        } else if (keyCode == 49) {
            gameManager.keyReleased(170);
        } else if (keyCode == 37) {
            gameManager.keyReleased(158);
        } else if (keyCode == 46) {
            gameManager.keyReleased(167);
        } else if (keyCode == 62) {
            // Codes 61 and 62 fall outside the 29 to 53 pattern: 62 gives 176 and 61 gives 178, so
            // their order flips.
            gameManager.keyReleased(176);
        } else if (keyCode == 61) {
            gameManager.keyReleased(178);
        } else if (keyCode == 33) {
            gameManager.keyReleased(154);
        } else if (keyCode == 45) {
            gameManager.keyReleased(166);
        } else if (keyCode == 112) {
            // Code 112 gives 177, which fills the gap between 176 and 178.
            gameManager.keyReleased(177);
        } else if (keyCode == 34) {
            gameManager.keyReleased(155);
        } else if (keyCode == 66) {
            // Code 66 gives 118, the same value as buttonCode118, although it is written as a
            // literal.
            gameManager.keyReleased(118);
        } else if (keyCode == 67) {
            // Code 67 is passed on as 67. It is the only code that keeps its own number.
            gameManager.keyReleased(67);
        }
    }

    /**
     * Uses the same table as dispatchRelease. Unlisted codes are dropped.
     */
    private void dispatchPress(int keyCode){

        // The tests run from top to bottom. Because every tested code differs, the order only
        // decides how many comparisons a code costs, not its result.
        if (keyCode == 21) {
            gameManager.keyPressed(buttonCode116);
        } else if (keyCode == 22) {
            gameManager.keyPressed(buttonCode117);
        } else if (keyCode == 19) {
            // Code 19 reaches keyPressed as 114 through buttonCode114, matching its release
            // branch.
            gameManager.keyPressed(buttonCode114);
        } else if (keyCode == 20) {
            gameManager.keyPressed(buttonCode115);
        } else if (keyCode == 29) {
            gameManager.keyPressed(150);
        } else if (keyCode == 47) {
            gameManager.keyPressed(168);
        } else if (keyCode == 32) {
            gameManager.keyPressed(153);
        } else if (keyCode == 51) {
            gameManager.keyPressed(172);
        } else if (keyCode == 38) {
            gameManager.keyPressed(159);
        } else if (keyCode == 39) {
            gameManager.keyPressed(160);
        } else if (keyCode == 41) {
            gameManager.keyPressed(162);
        } else if (keyCode == 42) {
            gameManager.keyPressed(163);
        } else if (keyCode == 52) {
            gameManager.keyPressed(173);
        } else if (keyCode == 44) {
            gameManager.keyPressed(165);
        } else if (keyCode == 7) {
            // Code 7 presses 113 here and releases 113 in dispatchRelease, so a held key is let go
            // under the same game code.
            gameManager.keyPressed(113);
        } else if (keyCode == 8) {
            gameManager.keyPressed(104);
        } else if (keyCode == 9) {
            gameManager.keyPressed(105);
        } else if (keyCode == 10) {
            gameManager.keyPressed(106);
        } else if (keyCode == 11) {
            gameManager.keyPressed(107);
        } else if (keyCode == 12) {
            gameManager.keyPressed(108);
        } else if (keyCode == 13) {
            gameManager.keyPressed(109);
        } else if (keyCode == 14) {
            gameManager.keyPressed(110);
        } else if (keyCode == 15) {
            gameManager.keyPressed(111);
        } else if (keyCode == 16) {
            gameManager.keyPressed(112);
        } else if (keyCode == 35) {
            gameManager.keyPressed(156);
        } else if (keyCode == 31) {
            gameManager.keyPressed(152);
        } else if (keyCode == 40) {
            gameManager.keyPressed(161);
        } else if (keyCode == 30) {
            gameManager.keyPressed(151);
        } else if (keyCode == 36) {
            gameManager.keyPressed(157);
        } else if (keyCode == 48) {
            gameManager.keyPressed(169);
        } else if (keyCode == 53) {
            gameManager.keyPressed(174);
        } else if (keyCode == 49) {
            gameManager.keyPressed(170);
        } else if (keyCode == 37) {
            gameManager.keyPressed(158);
        } else if (keyCode == 46) {
            gameManager.keyPressed(167);
        } else if (keyCode == 62) {
            gameManager.keyPressed(176);
        } else if (keyCode == 61) {
            gameManager.keyPressed(178);
        } else if (keyCode == 33) {
            gameManager.keyPressed(154);
        } else if (keyCode == 45) {
            // Codes 34 and 112 are tested in the opposite order from dispatchRelease, but their
            // targets, 155 and 177, are unchanged.
            gameManager.keyPressed(166);
        } else if (keyCode == 34) {
            gameManager.keyPressed(155);
        } else if (keyCode == 112) {
            gameManager.keyPressed(177);
        } else if (keyCode == 66) {
            gameManager.keyPressed(118);
        } else if (keyCode == 67) {
            // An unlisted code falls through every test and returns without calling gameManager,
            // so it causes no error even before setGameManager.
            gameManager.keyPressed(67);
        }
    }



}
