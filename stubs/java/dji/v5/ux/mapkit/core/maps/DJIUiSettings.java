// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls,
// over the map's own UI settings.
package dji.v5.ux.mapkit.core.maps;

import com.amap.api.maps.UiSettings;

public class DJIUiSettings {
    private final UiSettings settings;

    DJIUiSettings(UiSettings settings) {
        this.settings = settings;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        settings.setZoomControlsEnabled(enabled);
    }
}
