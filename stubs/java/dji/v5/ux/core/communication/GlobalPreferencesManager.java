// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.communication;

public final class GlobalPreferencesManager {
    private static GlobalPreferencesInterface instance;

    private GlobalPreferencesManager() {
    }

    public static GlobalPreferencesInterface getInstance() {
        return instance;
    }

    public static void initialize(GlobalPreferencesInterface preferences) {
        instance = preferences;
    }
}
