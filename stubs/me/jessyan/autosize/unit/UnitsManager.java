// Stand-in for AndroidAutoSize (me.jessyan.autosize.unit.UnitsManager), not served here:
// whether sp units follow the adapted density.
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportSP = true;

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public boolean isSupportSP() {
        return supportSP;
    }
}
