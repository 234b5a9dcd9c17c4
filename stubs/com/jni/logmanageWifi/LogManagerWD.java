// Stand-in for the camera SDK's log manager (com.jni.logmanageWifi.LogManagerWD): holds the app folder
// the SDK's log is kept under.
package com.jni.logmanageWifi;

public class LogManagerWD {
    public static String APP_SDCARD = "";
}
