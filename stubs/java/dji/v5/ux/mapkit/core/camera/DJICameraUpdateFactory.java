// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.mapkit.core.camera;

import dji.v5.ux.mapkit.core.models.DJICameraPosition;

public final class DJICameraUpdateFactory {
    private DJICameraUpdateFactory() {
    }

    public static DJICameraUpdate newCameraPosition(DJICameraPosition position) {
        return new DJICameraUpdate(position);
    }
}
