// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize), not served here:
// sets up AutoSizeConfig once with the application and the screen's own density.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (!AutoSizeConfig.getInstance().isInit()) {
            AutoSizeConfig.getInstance().init(application);
        }
    }
}
