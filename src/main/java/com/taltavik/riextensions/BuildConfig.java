package com.taltavik.riextensions;

import com.taltavik.StubDebug;

public final class BuildConfig { public final static boolean  enabled= Boolean.parseBoolean("true"); public BuildConfig() {
        StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.BuildConfig()"); }}
