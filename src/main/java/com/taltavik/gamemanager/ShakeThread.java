/*
 * Shakes the world camera vertically on its own thread, reading amplitude, duration and stepDelay
 * from camera, which must be set before the thread starts. Each step is applied with pan, and the
 * total is undone with panAndUpdate at the end.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.PlatformService;

class ShakeThread extends Thread
{
    Camera2D camera;

    @Override
    public void run()
    {
        camera.startTime = PlatformService.currentTimeMillis();
        float moved = 0.0f;
        // The opening step is half the amplitude with a negative sign; dir starts at -1, so the
        // first loop step flips to positive.
        float step = -camera.amplitude / 2;
        int dir = -1;
        camera.pan(0, step);
        moved += step;
        PlatformService.sleepThread(50);

        while (true)
        {
            int elapsed = (int) (PlatformService.currentTimeMillis() - camera.startTime);
            // A duration of 0 or less ends the loop at once, so only the opening step is made and
            // then undone.
            if (elapsed >= camera.duration)
            {
                break;
            }
            dir *= -1; // alternate between +ve and -ve values
            step = Utility.lerp(camera.amplitude, 0, (float) elapsed / camera.duration);
            // Keeps two decimals, so 3.14159 becomes 3.14; moved sums the rounded steps, so the
            // final undo matches them.
            step = Math.round(step * dir * 100.0f) / 100.0f;
            moved += step;
            camera.pan(0, step);
            PlatformService.sleepThread(camera.stepDelay);
        }

        // Reset pan, so that camera returns to original position
        camera.panAndUpdate(0, -moved);
        Camera2D.shaking = false;
    }
}
