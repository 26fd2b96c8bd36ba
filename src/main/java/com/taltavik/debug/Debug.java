/*
 * Holds global debug switches and a bit mask that decides which log levels get through. log and
 * logLevel print to standard output with a level prefix, while logStyled and logException pass
 * colored lines to the DebugLogger console. Each DL_ constant is a separate bit, so the mask can
 * enable several levels at once. getInstance creates the singleton lazily.
 */
package com.taltavik.debug;

import com.taltavik.platform.DictionaryKeyValue;

public class Debug {
    /**
     * Each level is one bit, so the levels combine with OR; DL_ALL is 1+2+4+...+128 = 255, which
     * covers all eight.
     */
    public static final short DL_INFO = 1;
    public static final short DL_WARNING = 2;
    public static final short DL_ERROR = 4;
    public static final short DL_CAMERA = 8;
    public static final short DL_FILE_SIZE_WARNING = 16;
    public static final short DL_SOUND = 32;
    public static final short DL_ENGINE = 64;
    public static final short DL_AD_MANAGER = 128;
    public static final short DL_ALL = 255;

    public static boolean showOverlay = false;
    /**
     * As a static short it starts at 0, so every message is dropped until bits are set, for
     * example by enableAllLevels.
     */
    public static short logLevelMask;

    private static Debug instance;

    public static final String[] optionNames = new String[] {
            "Free Scroller",
            "Gestures",
            "Logger",
            "Relation Viewer (P)",
            "Ruler",
            "Display All Attributes",
            "Display Performance Attributes",
            "Display Gameplay Attributes",
            "Screen Recorder",
            "Collisions And Paths (C)",
            "Show Grid (G)",
            "Speed Controller",
            "Top Level Debug (9)",
            "Decoration Transparent",

            "Infinite HP",
            "Infinite Lives",
            "Bitmap debug",
            "Entity names",
            "Infinite Jumps",
            "FPS",
            "Infinite Ammo",
            "Sound Events",
            "Spawn Points",
            "High Damage",
            "Keyboard"
    };

    public static boolean drawGrid = false;
    public static boolean drawCollisions = false;
    public static boolean drawPaths = false;

    private static DictionaryKeyValue<String, DebugView> views = new DictionaryKeyValue<String, DebugView>();

    boolean debugEnabled = false;

    private Debug(){
    }

    /**
     * Creating the instance also replaces views with a new empty map, so any entries put there
     * before the first call are discarded.
     */
    public static Debug getInstance(){
        if (instance == null){
            instance = new Debug();
            views = new DictionaryKeyValue<String, DebugView>();
        }
        return instance;
    }

    public static void enableAllLevels() {
        // The getInstance call is made only for its side effect: the singleton is created and
        // views is reset.
        getInstance();
        logLevelMask = DL_ALL;
    }

    public static void log(String msg){
        logLevel(msg, DL_INFO);
    }

    public static void logWithStackTrace(String msg) {
        logLevel(msg, DL_INFO);
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        // Index 2 skips the frames for getStackTrace and this method itself. Every frame is logged
        // at DL_INFO, so the trace appears only when that bit is set.
        for (int i = 2; i < st.length; i++)
            log(st[i].toString());
    }

    public static void logStyled(String msg, short level, String startColor, String endColor) {
        // Mask test example: a mask of 5 (INFO|ERROR) and level DL_WARNING (2) gives 5 & 2 = 0, so
        // the line is dropped.
        if ((logLevelMask & level) != 0)
            DebugLogger.getInstance().addLine(getLevelPrefix(level) + msg, startColor, endColor);
    }

    /**
     * Only single levels have a prefix. DL_ALL or a combined value returns null, and string
     * concatenation then turns it into the text "null".
     */
    private static String getLevelPrefix(short level) {
        switch (level) {
        case DL_INFO:
            return "[INFO] ";
        case DL_ERROR:
            return "[ERROR] ";
        case DL_ENGINE:
            return "[ENGINE] ";
        case DL_CAMERA:
            return "[CAMERA] ";
        case DL_SOUND:
        return "[SOUND] ";
        case DL_WARNING:
        return "[WARNING] ";
        case DL_AD_MANAGER:
            return "[AD_MANAGER] ";
        case DL_FILE_SIZE_WARNING:
            return "[FILE SIZE WARNING] ";
        }
        return null;
    }

    public static void trace(String msg){
    }

    /**
     * Unlike logStyled, this prints to standard output and not to the on-screen console.
     */
    public static void logLevel(String msg, short level){
        if ((logLevelMask & level) != 0)
            System.out.println(getLevelPrefix(level) + msg);
    }

    public static void logException(String TAG, Exception ex) {

        // Every line is sent at DL_ERROR, so the whole block is shown or hidden together. The
        // strings are ANSI escape codes (32 is green text, 41 is red background, 0 is reset), used
        // as addLine's start and end colors.
        logStyled("=========================Exception==============================", DL_ERROR, "\033[32m", "\033[41m");
        logStyled("TAG:\t" + TAG, DL_ERROR, "\033[32m", "\033[0m");
        logStyled("EXCEPTION:\t" + ex, DL_ERROR, "\033[32m", "\033[0m");
        logStyled("STACK_TRACE:\t", DL_ERROR, "\033[32m", "\033[0m");

        StackTraceElement[] stackTrace = ex.getStackTrace();

        // Each stack frame goes on its own console line, in the same order as getStackTrace.
        for (int i = 0; i < stackTrace.length; i++)
            logStyled("" + stackTrace[i], DL_ERROR, "\033[32m", "\033[0m");

        logStyled("====================================================================", Debug.DL_ERROR, "\033[32m", "\033[41m");
    }
}
