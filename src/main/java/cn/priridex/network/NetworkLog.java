/*
 * One shared instance holds one Logger, which formats each message with String.format and writes
 * it at debug level, with no on/off switch.
 */
package cn.priridex.network;

import android.util.Log;

/**
 * def : 网络库日志
 */
public final class NetworkLog {
    private static final NetworkLog INSTANCE = new NetworkLog();

    private final Logger logger = new Logger();

    public static NetworkLog getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        /** 按格式输出一条调试日志 */
        public void log(String tag, String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }
    }
}
