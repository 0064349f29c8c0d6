// Stand-in for the drone SDK (a device): the members this project calls. Local data mode needs a licence from the
// SDK's maker: a licence check, so it is never loaded or enabled here.
package dji.v5.manager.ldm;

public final class LDMManager {
    private static final LDMManager INSTANCE = new LDMManager();

    private LDMManager() {
    }

    public static LDMManager getInstance() {
        return INSTANCE;
    }

    public boolean isLDMEnabled() {
        return false;
    }

    public boolean isLDMLicenseLoaded() {
        return false;
    }
}
