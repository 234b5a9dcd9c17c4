// Stand-in for the camera maker's licence checker (com.jni.I4ToolApi): the native check can't be had
// here, so checkLic10 refuses every licence and no camera ever passes the check.
package com.jni;

import android.content.Context;

public class I4ToolApi {

    private static final I4ToolApi INSTANCE = new I4ToolApi();
    public final I4Tool gI4Tool = new I4Tool();

    public static I4ToolApi getInstance() {
        return INSTANCE;
    }

    public int initApi(Context context, String path, int type) {
        return 0;
    }

    public static class I4Tool {
        /** Returns 0 for a valid licence; always -1 (refused). */
        public int checkLic10(byte[] license, int length, String product) {
            return -1;
        }
    }
}
