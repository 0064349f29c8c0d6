// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a move of the map camera.
package dji.v5.ux.mapkit.core.camera;

import dji.v5.ux.mapkit.core.models.DJICameraPosition;

public class DJICameraUpdate {
    private final DJICameraPosition position;

    DJICameraUpdate(DJICameraPosition position) {
        this.position = position;
    }

    public DJICameraPosition getPosition() {
        return position;
    }
}
