/*
 * Holds shared static values: a default int, boxed Integer objects for the numbers 1 to 15 with
 * some numbers skipped, sound identifiers 1 to 6, and a fixed screen offset.
 */
package com.taltavik.mycatbella;

public class Constants {



    /**
     * Never assigned here, so it keeps Java's default of 0.
     */
    public static int defaultInt;

    public static Integer boxedOne, boxedThree, boxedTwo, boxedFour, boxedSix, boxedSeven, boxedNine, boxedTen, boxedEleven, boxedTwelve, boxedThirteen, boxedFourteen, boxedFifteen;
    public static Integer catAngrySound, catCrySound, catWashSound, coungarSound, eatSound, catFallSound;

    /**
     * Plain mutable statics, so any code can change them at run time.
     */
    public static int screenOffsetX = 405;
    public static int screenOffsetY = 409;

    static {
        // new Integer always makes a distinct object. So boxedOne and catAngrySound are equal but
        // not the same instance; compare them with equals, not ==.
        boxedOne = new Integer(1);
        boxedTwo = new Integer(2);
        boxedThree = new Integer(3);
        boxedFour = new Integer(4);
        boxedSix = new Integer(6);
        boxedSeven = new Integer(7);
        boxedNine = new Integer(9);
        boxedTen = new Integer(10);
        boxedEleven = new Integer(11);
        boxedTwelve = new Integer(12);
        boxedThirteen = new Integer(13);
        boxedFourteen = new Integer(14);
        boxedFifteen = new Integer(15);
        catAngrySound = new Integer(1);
        catCrySound = new Integer(2);
        catWashSound = new Integer(3);
        coungarSound = new Integer(4);
        eatSound = new Integer(5);
        catFallSound = new Integer(6);
    }
}
