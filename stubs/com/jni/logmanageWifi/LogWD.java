// Stand-in for the camera SDK's logger (com.jni.logmanageWifi.LogWD): writes a message tagged with the
// caller's class to the Android log.
package com.jni.logmanageWifi;

import android.util.Log;

public class LogWD {
    public static void writeMsg(Object caller, int level, String msg) {
        Log.d(caller == null ? "LogWD" : caller.getClass().getSimpleName(), msg);
    }
}
