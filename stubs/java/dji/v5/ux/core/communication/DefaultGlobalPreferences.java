// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.communication;

import android.content.Context;

public class DefaultGlobalPreferences implements GlobalPreferencesInterface {
    public DefaultGlobalPreferences(Context context) {
    }
}
