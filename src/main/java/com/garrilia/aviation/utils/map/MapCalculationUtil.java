package com.garrilia.aviation.utils.map;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Areas of a drawn outline in square metres.
 */
public class MapCalculationUtil {

    /**
     * Flat area: the triangle fan of MapCreateManager.workOutArea.
     */
    public static double workOutArea(List<LatLng> latLngs) {
        return MapCreateManager.getMapManager().workOutArea(latLngs);
    }

    /**
     * Area on the earth's surface (sphere of MapCalculationLogLatDistance.EARTH_RADIUS) of the closed outline; also
     * right for a concave outline. Fewer than 3 points give 0.
     */
    public static double work3DOutArea(List<LatLng> latLngs) {
        if (latLngs.size() < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng p1 = latLngs.get(i);
            LatLng p2 = latLngs.get((i + 1) % latLngs.size());
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        double radius = MapCalculationLogLatDistance.EARTH_RADIUS;
        return Math.abs(sum * radius * radius / 2);
    }
}
