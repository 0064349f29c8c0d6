// Stand-in for the Amap map SDK (a renderer): the members this project calls.
// Holds what the icon was made from: a Bitmap, a resource id, a file path or a marker hue.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
