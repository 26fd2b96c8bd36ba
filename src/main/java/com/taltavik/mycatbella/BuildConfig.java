package com.taltavik.mycatbella;

public final class BuildConfig {
}
