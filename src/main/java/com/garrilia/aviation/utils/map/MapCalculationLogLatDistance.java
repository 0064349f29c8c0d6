package com.garrilia.aviation.utils.map;

import com.amap.api.maps.model.LatLng;

import me.hgj.jetpackmvvm.util.LogUtils;

/**
 * 功能说明： 根据经纬度计算两点间的距离方法 两点的经纬度要求是角度制表述
 * 计算结果单位:米
 */
public class MapCalculationLogLatDistance {


    /**
     * Equatorial radius in meters, used by all GetDistance methods.
     */
    public static final double EARTH_RADIUS = 6378137;
    /**
     *这里采用经距的长度换算,采用的是每度的长度换算值,单位是米
     */
    public static final double EARTH_ARC = 1.111990E5d;

    /**
     * 角度制转弧度
     *
     * @param d 角度
     * @return 弧度
     */
    public static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据经纬度，计算两点间的大圆距离，返回单位为米（m）
     *
     * @param lng1 点1经度
     * @param lat1 点1纬度
     * @param lng2 点2经度
     * @param lat2 点2纬度
     * @return 距离，单位米
     */
    public static double GetDistanceOne(double lng1, double lat1, double lng2, double lat2) {
        // Spherical law of cosines. For very close points, rounding can push the acos argument
        // just above 1 and give NaN. The haversine form in GetDistanceTwo stays accurate at short
        // range. Example: one degree of latitude along a meridian gives about 111319 m with this
        // radius.
        double radLat1 = rad(lat1);
        double radLon1 = rad(lng1);
        double radLat2 = rad(lat2);
        double radLon2 = rad(lng2);
        // 球面余弦定理求两点间球面距离,EARTH_RADIUS地球半径米单位
        return Math.acos(Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLon1 - radLon2) + Math.sin(radLat1) * Math.sin(radLat2)) * EARTH_RADIUS;
    }

    /**
     *两点的距离
     * @param lng1 经度
     * @param lat1 纬度
     * @param lng2
     * @param lat2
     */
    public static double GetDistanceTwo(double lng1, double lat1, double lng2, double lat2) {
        // Haversine form. getDistanceTwoMi computes the same formula.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        return 2d * Math.asin(Math.sqrt(Math.pow(Math.sin(a * 0.5d), 2d) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b * 0.5d), 2d))) * EARTH_RADIUS;
    }

    /**
     *计算两点之间的距离
     * @param lng1 经度
     * @param lat1 纬度
     * @param lng2
     * @param lat2
     * @return 单位米
     */
    public static double getDistanceTwoMi(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        return 2d * Math.asin(Math.sqrt(Math.pow(Math.sin(a * 0.5d), 2d) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b * 0.5d), 2d))) * EARTH_RADIUS;
    }

    /**
     * 根据经纬度，计算两点间的大圆距离，返回单位为米（m）
     *
     * @param lng1 点1经度
     * @param lat1 点1纬度
     * @param lng2 点2经度
     * @param lat2 点2纬度
     * @return 距离，单位米
     */
    public static double GetDistanceThree(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double radLon1 = rad(lng1);
        double radLon2 = rad(lng2);
        // Latitude becomes the angle from the north pole: a negative latitude becomes π/2 plus its
        // size, a positive one π/2 minus it. Negative longitudes are shifted into 0..2π. The unit
        // vectors below give the chord, and the law of cosines turns the chord into the central
        // angle.
        if (radLat1 < 0d)
            radLat1 = Math.PI / 2d + Math.abs(radLat1);// south
        else
            radLat1 = Math.PI / 2d - Math.abs(radLat1);// north
        if (radLon1 < 0d)
            radLon1 = Math.PI * 2d - Math.abs(radLon1);// west
        if (radLat2 < 0d)
            radLat2 = Math.PI / 2d + Math.abs(radLat2);// south
        else
            radLat2 = Math.PI / 2d - Math.abs(radLat2);// north
        if (radLon2 < 0d)
            radLon2 = Math.PI * 2d - Math.abs(radLon2);// west
        // 单位球上的直角坐标
        double x1 = Math.cos(radLon1) * Math.sin(radLat1);
        double y1 = Math.sin(radLon1) * Math.sin(radLat1);
        double z1 = Math.cos(radLat1);
        double x2 = Math.cos(radLon2) * Math.sin(radLat2);
        double y2 = Math.sin(radLon2) * Math.sin(radLat2);
        double z2 = Math.cos(radLat2);

        double d = Math.pow(x1 - x2, 2d) + Math.pow(y1 - y2, 2d) + Math.pow(z1 - z2, 2d);
        double chordSquare = Math.pow(EARTH_RADIUS, 2d) * d;
        //余弦定理求夹角
        double theta = Math.acos((Math.pow(EARTH_RADIUS, 2d) * 2d - chordSquare) / (Math.pow(EARTH_RADIUS, 2d) * 2d));
        double dist = theta * EARTH_RADIUS;
        return dist;
    }

    /**
     * 求经纬度点1到点2的方位角度
     *
     * @param lng1 点1的经度
     * @param lat1 点1的纬度
     * @param lng2 点2的经度
     * @param lat2 点2的纬度
     * @return 点1到点2的方位角，无法计算时向东为90，向西为270
     */
    public static double GetAzimuth(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double radLon1 = rad(lng1);
        double radLon2 = rad(lng2);
        double a = Math.sin(radLat1) * Math.sin(radLat2);
        double b = Math.cos(radLat1) * Math.cos(radLat2);
        double c = radLon2 - radLon1;
        double cos = a + b * Math.cos(c);
        double sin = Math.sqrt(1 - (cos * cos));
        // asin limits the bearing to -90..90. It is NaN when the points coincide or are antipodal
        // (sin is zero), or when rounding pushes the quotient past 1. Then only the east or west
        // direction is returned.
        double angle = Math.asin((Math.cos(radLat2) * Math.sin(c)) / sin) * 180 / Math.PI;
        if (Double.isNaN(angle)) {
            return radLon1 < radLon2 ? 90.0 : 270.0;
        }
        return angle;
    }

    /**
     * 米转换成经纬度
     *
     * @param lng_origin 原点经度
     * @param lat_origin 原点纬度
     * @param length     距离
     * @param angle      角度
     * @return 目标点
     */
    public static LatLng convertDistanceToLogLat(double lng_origin, double lat_origin, double length, double angle) {
        //计算角度
        double AnglePi = rad(angle);
        // Flat approximation. Angle is clockwise from north: sine moves east, cosine moves north.
        // EARTH_ARC is meters per degree, and the east offset is widened by 1/cos(latitude).
        // Example: 1111.99 m at 90 degrees from latitude 60 adds 0.02 degree of longitude. Near
        // the poles the cosine approaches zero and the offset grows without bound.
        double aa = lng_origin + Math.sin(AnglePi) * length / (Math.cos(rad(lat_origin)) * EARTH_ARC);
        double bb = lat_origin + length * Math.cos(AnglePi) / EARTH_ARC;
        return new LatLng(bb, aa);
    }

    /**
     * 功能说明： 根据给的经纬度和 一定距离 和角度与另一个点的距离以及点的角度
     *
     * @param lng1     A点经度
     * @param lat1     A点纬度
     * @param lng2     B点经度
     * @param lat2     B点纬度
     * @param distance 在AB两点距离按比例得出的距离
     * @return 以B点为原点 以B点到A点的角度为极轴
     */
    public static LatLng getPercentageDividePoint(double lng1, double lat1, double lng2, double lat2, double distance) {
        //此处的角度其实是点B相对于点A 进行角度转换 但是角度却是一样的
        double angle = GetAzimuth(lng2, lat2, lng1, lat1);
        // Note the argument order: getAzimuthAngle takes latitude first, GetAzimuth longitude
        // first. This is the bearing from B toward A, and the point is measured from B. The
        // GetAzimuth value is only logged.
        double angle1 = getAzimuthAngle(lat2, lng2, lat1, lng1);
        LogUtils.INSTANCE.warnInfo("我的位置", "----角度-----" + angle);
        LogUtils.INSTANCE.warnInfo("我的位置", "----角度-----" + angle1);
        double distance1 = GetDistanceTwo(lng1, lat1, lng2, lat2) * distance;
        if (distance1 < 2.0) {
            distance1 = 1.0;
        }
        return convertDistanceToLogLat(lng2, lat2, distance1, angle1);
    }

    /**
     * 根据两个点获取一条线段的外侧点
     *
     * @param lng1     A点经度
     * @param lat1     A点纬度
     * @param lng2     B点经度
     * @param lat2     B点纬度
     * @param distance 距离B点的外侧距离
     * @return 以B点为原点 沿A到B的方位角延伸distance的点
     */
    public static LatLng getDistanceExpansionPoint(double lng1, double lat1, double lng2, double lat2, double distance) {
        // The bearing runs from A to B, and the new point lies distance meters beyond B.
        double angle = getAzimuthAngle(lat1, lng1, lat2, lng2);
        LogUtils.INSTANCE.warnInfo("我的位置", "----角度-----" + angle);
        LatLng p2 = getBearingLatLng(new LatLng(lat2, lng2), distance, angle);
        return p2;
    }

    /**
     * 根据两个点获取一条线段的内侧点
     *
     * @param lng1     A点经度
     * @param lat1     A点纬度
     * @param lng2     B点经度
     * @param lat2     B点纬度
     * @param distance 距离A点的内侧距离
     * @return 以A点为原点 沿A到B的方位角移动distance的点
     */
    public static LatLng getDistanceInternalExpansionPoint(double lng1, double lat1, double lng2, double lat2, double distance) {
        // Same bearing from A to B, but the new point is distance meters from A toward B.
        double angle = getAzimuthAngle(lat1, lng1, lat2, lng2);
        LogUtils.INSTANCE.warnInfo("我的位置", "----角度-----" + angle);
        LatLng p2 = getBearingLatLng(new LatLng(lat1, lng1), distance, angle);
        return p2;
    }

    /**
     * 根据点 和方位角  以及距离 求点
     *
     * @param point    起点
     * @param distance 距离，单位米
     * @param angle    方位角，单位度
     * @return 目标点
     */
    public static LatLng getBearingLatLng(LatLng point, double distance, double angle) {
        // This uses its own mean radius, not EARTH_RADIUS, so offsets made here and distances from
        // the GetDistance methods are on slightly different spheres.
        double EARTH_R = 6371393D;
        double d = distance / EARTH_R;//角距离（弧度）
        double a = toRadius(angle);//弧度
        double lat1 = toRadius(point.latitude);//弧度
        double lon1 = toRadius(point.longitude);//弧度
        double sinLat = Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(a);
        double lat = Math.asin(sinLat);
        //已知点 lat1 和lon1 在航海中经度向东为正，所以应该是+ 号 在Math中  sin （-90-0-90） 是 （-1-0-1） 向东为增
        double lon = lon1 + Math.atan2(Math.sin(a) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * sinLat);
        lat = toDegree(lat);//角度
        lon = toDegree(lon);//角度
        return new LatLng(lat, lon);
    }


    /**
     * 功能说明：以北为零度 顺时针 计算角度
     *
     * @param lat_a 点1的纬度
     * @param lng_a 点1的经度
     * @param lat_b 点2的纬度
     * @param lng_b 点2的经度
     * @return 点1到点2的地图上的方位角，无法计算时为0
     */
    public static double getAzimuthAngle(double lat_a, double lng_a, double lat_b, double lng_b) {
        double angle = computeAzimuth(new LatLng(lat_a, lng_a), new LatLng(lat_b, lng_b));
        // computeAzimuth can still yield NaN when rounding puts an asin or acos argument out of
        // range. 0L widens to 0.0 here.
        return Double.isNaN(angle) ? 0L : angle;
    }

    /**
     * 说明：计算 _gps_p1 - > _gps_p2 的方位角，以北为零度顺时针
     *
     * @return 返回角度 格式：double，单位：度（°）
     */
    private static double computeAzimuth(LatLng _gps_p1, LatLng _gps_p2) {
        double x1 = _gps_p1.latitude;
        double y1 = _gps_p1.longitude;
        double x2 = _gps_p2.latitude;
        double y2 = _gps_p2.longitude;
        // _gps_p 的坐标扩大360000倍后取整(四舍五入)，用于比较大小
        int x1_g = (int) (x1 * 360000 + 0.5);
        int y1_g = (int) (y1 * 360000 + 0.5);
        int x2_g = (int) (x2 * 360000 + 0.5);
        int y2_g = (int) (y2 * 360000 + 0.5);
        // _gps_p 的坐标换成弧度点
        double x1_g_rad = Math.toRadians(x1);
        double y1_g_rad = Math.toRadians(y1);
        double x2_g_rad = Math.toRadians(x2);
        double y2_g_rad = Math.toRadians(y2);
        if (x1_g != x2_g || y1_g != y2_g) {
            if (y1_g == y2_g) {
                if (x1_g > x2_g)
                    return 180d;
                else
                    return 0d;
            } else {
                double cos_z = Math.sin(x2_g_rad) * Math.sin(x1_g_rad) + (Math.cos(x2_g_rad) * Math.cos(x1_g_rad) * Math.cos(y2_g_rad - y1_g_rad));
                double z_rad = Math.acos(cos_z);
                double sin_A = Math.cos(x2_g_rad) * Math.sin(y2_g_rad - y1_g_rad) / Math.sin(z_rad);
                // asin only yields -90 to 90, so the quadrant tests below map it onto 0 to 360
                // clockwise from north. Northeast keeps A. Southeast and southwest use 180 - A.
                // Northwest adds 360 to the negative A.
                double A_rad = Math.asin(sin_A);
                double A = Math.toDegrees(A_rad);
                if (x2_g > x1_g && y2_g > y1_g)
                    return A;
                else if (x2_g < x1_g && y2_g < y1_g)
                    return 180 - A;
                else if (x2_g < x1_g && y2_g > y1_g)
                    return 180 - A;
                else if (x2_g > x1_g && y2_g < y1_g)
                    return 360 + A;
                else
                    return A < 0 ? 360 + A : A;
            }
        } else {
            return 0d;
        }
    }


    /*
     * 根据三角形 三点坐标计算以第二个点为顶点的角度数
     * x1 y1 为第一个点坐标数值
     * x2 y2 为第二个点坐标数值
     * x3 y3  为第三个点坐标数值
     * (x1,y1)      (x2,y2)
     *       |--------|
     *       |        /
     *       |       /
     *       |      /
     *       |     /
     *       |    /
     *       |   /
     *       |  /
     *       | /
     *       |/
     *      (x3,y3)
     */
    public static double getTriangleAngle(double x1, double y1, double x2, double y2, double x3, double y3) {
        double a = Math.abs(Math.sqrt(Math.pow(x1 - x2, 2D) + Math.pow(y1 - y2, 2D)));
        double b = Math.abs(Math.sqrt(Math.pow(x3 - x2, 2D) + Math.pow(y3 - y2, 2D)));
        double c = Math.abs(Math.sqrt(Math.pow(x1 - x3, 2D) + Math.pow(y1 - y3, 2D)));
        // Law of cosines for the angle at the second point, in degrees 0..180. A zero-length side
        // makes the quotient NaN.
        double z = (Math.pow(b, 2D) + Math.pow(a, 2D) - Math.pow(c, 2D)) / (b * 2D * a);
        return Math.toDegrees(Math.acos(z));
    }

    /**
     * 根据直角三角形 任意一个角度和对边长 求斜边的长度
     *
     * @param jiao     是角度数值 范围0-90
     * @param duibian :直角三角形对边长
     */
    public static double cacleHypotenuseLong(double jiao, double duibian) {
        System.out.format(" ---angle--- %.4f%n", jiao);
        System.out.format(" ------ %.4f%n", Math.sin(Math.toRadians(jiao)));
        // An angle of 0 gives an infinite result. abs keeps the length positive for negative
        // angles or lengths.
        return Math.abs(duibian / Math.sin(Math.toRadians(jiao)));
    }


    private static double toRadius(double angle) {
        return angle * Math.PI / 180D;
    }

    private static double toDegree(double d) {
        return d * 180D / Math.PI;
    }

    /**
     * 获取两点的中点
     *
     * @return 中点
     */
    public static LatLng getMiddleLatLng(LatLng point1, LatLng point2) {
        double lat1 = point1.latitude;
        double lat2 = point2.latitude;
        double lng1 = point1.longitude;
        double lng2 = point2.longitude;
        // Plain average of degrees, not a great-circle midpoint. Across the 180 meridian, 179 and
        // -179 average to 0.
        return new LatLng((lat1 + lat2) / 2, (lng1 + lng2) / 2);
    }

    /**
     * 判断两条线是否相交
     *
     * @param S1P1 直线1范围第一个点
     * @param S1P2 直线1范围第二个点
     * @param S2P1 直线2范围第一个点
     * @param S2P2 直线2范围第二个点
     * @return true 相交  false 不相交
     */
    public static boolean intersect(LatLng S1P1, LatLng S1P2, LatLng S2P1, LatLng S2P2) {
        //排斥实验
       if (Math.max(S1P1.longitude, S1P2.longitude) <= Math.min(S2P1.longitude, S2P2.longitude)) {
            return false;
        }
        if (Math.max(S1P1.latitude, S1P2.latitude) <= Math.min(S2P1.latitude, S2P2.latitude)) {
            return false;
        }

        if (Math.max(S2P1.longitude, S2P2.longitude) <= Math.min(S1P1.longitude, S1P2.longitude)) {
            return false;
        }


        if (Math.max(S2P1.latitude, S2P2.latitude) <= Math.min(S1P1.latitude, S1P2.latitude)) {
            return false;

        }
        //跨立试验
        if (mult(S2P1, S1P2, S1P1) * mult(S1P2, S2P2, S1P1) <= 0)

        {
            return false;
        }

        if (mult(S1P1, S2P2, S2P1) * mult(S2P2, S1P2, S2P1) <= 0)

        {
            return false;
        }
        return true;
    }

    /**
     * 计算叉乘
     *
     * @param P0 直线1 的第一个点
     * @param P1 直线1 的第二个点
     *           P0  -------  P1
     * @param P2 直线2的第一个点
     * @return 叉乘结果
     */
    private static double mult(LatLng P0, LatLng P1, LatLng P2) {
        // Cross product of P0->P1 and P0->P2 in the longitude/latitude plane. Its sign tells which
        // side of P0-P1 the point P2 lies on.
        return (P1.longitude - P0.longitude) * (P2.latitude - P0.latitude) - (P1.latitude - P0.latitude) * (P2.longitude - P0.longitude);
    }

    /**
     * 根据两线段的两端顶点算出两线段相交的点
     *
     * @param p1_x 线段1点1的x轴坐标
     * @param p1_y 线段1点1的Y轴坐标
     * @param p2_x 线段1点2的x轴坐标
     * @param p2_y 线段1点2的Y轴坐标
     * @param p3_x 线段2点1的x轴坐标
     * @param p3_y 线段2点1的Y轴坐标
     * @param p4_x 线段2点2的x轴坐标
     * @param p4_y 线段2点2的Y轴坐标
     * @return 返回相交点
     */
    public static double[] getLineIntersection(double p1_x, double p1_y, double p2_x, double p2_y, double p3_x, double p3_y, double p4_x, double p4_y) {
        double v1x = p2_x - p1_x;//线段1的距离x
        double v1y = p2_y - p1_y;//线段1的距离y
        double v2x = p4_x - p3_x;//线段2的距离x
        double v2y = p4_y - p3_y;//线段2的距离y
        // c is the cross product of the two direction vectors. Zero means parallel or collinear,
        // and both return null. The sign and magnitude checks keep both parameters within the
        // segments. Example: (0,0)-(2,2) and (0,2)-(2,0) give c = -8, tNumer = -4, t = 0.5, point
        // (1,1).
        double c = (v1x * v2y - v2x * v1y);// 是否平行
        if (c == 0) return null;// 如果联立方程有解且并在两条线段上，则说明两线段相交 否则不相交
        boolean d = (c > 0);
        double v3x = p1_x - p3_x;
        double v3y = p1_y - p3_y;
        double sNumer = (v1x * v3y - v1y * v3x);
        if (sNumer < 0 == d) return null;
        double tNumer = (v2x * v3y - v2y * v3x);
        if (tNumer < 0 == d) return null;
        if (Math.abs(sNumer) > Math.abs(c)) return null;
        if (Math.abs(tNumer) > Math.abs(c)) return null;

        double t = tNumer / c;
        double px = p1_x + v1x * t;
        double py = p1_y + t * v1y;

        if (Double.isNaN(px) && Double.isNaN(py)) {
            return null;
        } else {
            return new double[]{px, py};
        }
    }

    public static double[] intersection(double p1_x, double p1_y, double p2_x, double p2_y, double p3_x, double p3_y, double p4_x, double p4_y) {
        double dy = p4_y - p3_y;
        double dx = p4_x - p3_x;
        // Both are treated as infinite lines, with no range check. Parallel lines divide by zero.
        // Null comes back only if both coordinates are NaN, so infinite values can be returned.
        double ua = ((p1_x - p3_x) * dy - (p1_y - p3_y) * dx) / ((p1_x - p2_x) * dy - (p1_y - p2_y) * dx);
        double px = p1_x + (p2_x - p1_x) * ua;
        double py = p1_y + (p2_y - p1_y) * ua;

        if (Double.isNaN(px) && Double.isNaN(py)) {
            return null;
        } else {
            return new double[]{px, py};
        }
    }


    public static void main(String[] args) {
        for (int i = 0; i < 10; i++) {
            int value = i % 2;
            if (value != 0) {
                System.out.println("===奇数==>:" + i + "====" + value);
            } else {
                System.out.println("===偶数==>:" + i + "====" + value);
            }
        }
        System.out.println("===1 % 2==>:" + 1 % 2);
        System.out.println("===2 % 2==>:" + 2 % 2);
        System.out.println("===3 % 2==>:" + 3 % 2);
    }
}
