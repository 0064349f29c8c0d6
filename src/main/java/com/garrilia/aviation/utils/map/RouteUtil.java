package com.garrilia.aviation.utils.map;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Geometry of an area route: the outline's bounding rectangle, rotation about that rectangle's centre, the scan rows
 * at a spacing in metres and where a row crosses an edge. Rotation works on local flat metres (longitude shrunk by
 * cos(latitude)), so a shape keeps its proportions when turned.
 */
public class RouteUtil {

    /**
     * 外接矩形: 0 north-west, 1 north-east, 2 south-east, 3 south-west.
     */
    public static List<LatLng> createPolygonBounds(List<LatLng> latLngs) {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : latLngs) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        List<LatLng> bounds = new ArrayList<>();
        bounds.add(new LatLng(maxLat, minLng));
        bounds.add(new LatLng(maxLat, maxLng));
        bounds.add(new LatLng(minLat, maxLng));
        bounds.add(new LatLng(minLat, minLng));
        return bounds;
    }

    /**
     * Turns the points clockwise by angle degrees about the centre of rect.
     */
    public static List<LatLng> createRotatePolygon(List<LatLng> latLngs, List<LatLng> rect, double angle) {
        return createRotatePolygon(latLngs, rect, angle, 1, 1);
    }

    /**
     * Stretches the points by scaleX (east-west) and scaleY (north-south) about the centre of rect, then turns them
     * clockwise by angle degrees.
     */
    public static List<LatLng> createRotatePolygon(List<LatLng> latLngs, List<LatLng> rect, double angle,
                                                   double scaleX, double scaleY) {
        double centerLat = (rect.get(0).latitude + rect.get(2).latitude) / 2;
        double centerLng = (rect.get(0).longitude + rect.get(2).longitude) / 2;
        double cosLat = Math.cos(Math.toRadians(centerLat));
        double sin = Math.sin(Math.toRadians(angle));
        double cos = Math.cos(Math.toRadians(angle));
        List<LatLng> rotated = new ArrayList<>();
        for (LatLng p : latLngs) {
            double x = (p.longitude - centerLng) * cosLat * scaleX;
            double y = (p.latitude - centerLat) * scaleY;
            rotated.add(new LatLng(centerLat - x * sin + y * cos, centerLng + (x * cos + y * sin) / cosLat));
        }
        return rotated;
    }

    /**
     * Scan rows over the rectangle: [0] how many row spacings fit between its south and north side, [1] the spacing
     * (interval metres) in degrees of latitude.
     */
    public static Double[] createLats(List<LatLng> bounds, double interval) {
        double latStep = interval / MapCalculationLogLatDistance.EARTH_ARC;
        double height = bounds.get(0).latitude - bounds.get(3).latitude;
        return new Double[]{height / latStep, latStep};
    }

    /**
     * Where the edge p1-p2 meets the latitude lat, or null when the edge does not reach it or runs along it.
     */
    public static LatLng getCrossPoint(LatLng p1, LatLng p2, double lat) {
        if (p1.latitude == p2.latitude || lat < Math.min(p1.latitude, p2.latitude)
                || lat > Math.max(p1.latitude, p2.latitude)) {
            return null;
        }
        double t = (lat - p1.latitude) / (p2.latitude - p1.latitude);
        return new LatLng(lat, p1.longitude + t * (p2.longitude - p1.longitude));
    }
}
