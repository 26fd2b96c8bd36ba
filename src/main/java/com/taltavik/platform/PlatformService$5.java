package com.taltavik.platform;

/**
 * A task whose run does nothing.
 */
final class PlatformService$5
implements Runnable {
    PlatformService$5() {
    }

    public void run() {
    }
}
