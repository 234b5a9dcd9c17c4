// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig), not served here:
// the design size (width- or height-based) that densities are adapted to, and the screen's initial density.
package me.jessyan.autosize;

import android.app.Application;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * init here reads only the starting densities. It does not read the design size from manifest
 * meta-data as AndroidAutoSize does, so design width and height stay 0 until they are set. Until
 * then, AutoSizeCompat changes nothing.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private float initDensity;
    private float initScaledDensity;
    private boolean log;
    private boolean excludeFontScale;
    private boolean baseOnWidth = true;
    private int designWidthInDp;
    private int designHeightInDp;
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
    }

    boolean isInit() {
        return application != null;
    }

    Application getApplication() {
        return application;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public boolean isLog() {
        return log;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public void setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public void setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
    }
}
