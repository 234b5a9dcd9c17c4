package com.jni;

/** Puts the simulated camera in reach for a test class, and takes it away with its thread ended. */
public final class SimCamera {

    public static void on() throws InterruptedException {
        off();
        System.setProperty("camera.sim", "true");
    }

    public static void off() throws InterruptedException {
        System.clearProperty("camera.sim");
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The simulator's thread ends once the property is gone; this waits up to 5 s for it.
            if (thread.getName().equals("WifiCameraSim")) thread.join(5000);
        }
    }
}
