/*
 * Holds shared numeric codes and default settings for the camera library: license and device error
 * codes, event and key type codes, default bitmap size, file suffixes and save options. Fields
 * without final are global mutable state, so a change made anywhere is seen by every reader.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

public class CameraConstant {

    /**
     * Not final, so any code can switch it at run time.
     */
    public static boolean GYROSCOPE_SWITCH = true;
    /**
     * Error codes 0 to 4 reuse the same numbers as the programme codes and the first event codes,
     * so a bare int does not show which set it comes from.
     */
    public static final int LICENSE_CHECK_ERROR = 0;
    public static final int DEVICE_ILLEGAL = 1;
    public static final int DEVICE_MATCH_ERROR = 2;
    public static final int DEVICE_ONLINE_ERROR = 3;
    public static final int DEVICE_NOT_CONNECT = 4;
    public static final boolean CHECK = true;
    public static final String camera_photo = "Pic";
    public static final String camera_video = "Mov";
    public static final int NONE_PROGRAMME = 0;
    public static final int I4SEASON_PROGRAMME_NEW = 1;
    /**
     * Event codes run from 0x01 to 0x0d and skip 0x0a.
     */
    public static final int EVENT_FW_INFO = 0x01;
    public static final int EVENT_BITMAP = 0x02;
    public static final int EVENT_TAKE_PHOTO_RECORDERO = 0x03;
    public static final int EVENT_GYROCOPE = 0x04;
    public static final int EVENT_KEY_PHOTO_RECORDER = 0x05;
    public static final int EVENT_KEY_ZOOM = 0x06;
    public static final int EVENT_RESOLUTION = 0x07;
    public static final int EVENT_THRESHOLD = 0x08;
    public static final int EVENT_BATTERY_CHARGING = 0x09;
    public static final int EVENT_LONG_TIMEPROMPT = 0x0b;
    public static final int EVENT_ONLINE_OFFLINE_CHANGE = 0x0c;
    public static final int EVENT_DEVICE_INFO_CHANGE = 0x0d;
    public static final int DEVICE_OFFLINE = 0x1f;
    public static final int DEVICE_CONNECT = 0x20;
    public static final int DEVICE_ONLINE = 0x21;

    /**
     * Key type codes 0x14 to 0x18 do not overlap the event or device state codes.
     */
    public static final int KEY_TYPE_TAKEPHOTO = 0x14;
    public static final int KEY_TYPE_RECODE_BEGIN = 0x15;
    public static final int KEY_TYPE_RECODER_END = 0x16;
    public static final int KEY_TYPE_ZOOM_MAGNIFY = 0x17;
    public static final int KEY_TYPE_ZOOM_SMALL = 0x18;
    public static boolean DATA_OFFSET = false;
    /**
     * The default frame size is 640 by 480.
     */
    public static int BITMAP_HEIGHT = 480;
    public static int BITMAP_WIDTH = 640;
    /**
     * Both suffixes include the leading dot.
     */
    public static String SAVE_PHOTO_SUFFIX = ".PNG";
    public static String SAVE_VIDEO_SUFFIX = ".mp4";
    public static String app_album_name = "/ExampleAlbum";
    public static boolean SAVE_SELF = true;
    public static boolean SAVE_PATH_CUSTOMIZE = false;
    public static String CUSTOMIZE_PATH = "";
    public static String CUSTOMIZE_FILE_NAME = "";
    public static boolean SAVE_CIRCLE = true;

}
