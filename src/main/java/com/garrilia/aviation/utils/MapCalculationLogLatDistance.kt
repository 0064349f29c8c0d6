package com.garrilia.aviation.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object MapCalculationLogLatDistance {
    //地球半径 单位m
    private const val EARTH_RADIUS = 6378137.0

    /**
     * 角度转弧度
     * @param d 度
     * @return 弧度
     */
    fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    /**
     * 根据两点的经纬度 计算两点间距
     * @param lon1 起点点的经度
     * @param lat1 起点点的纬度
     * @param lon2 终点点的经度
     * @param lat2 终点点的纬度
     * @return 米
     */
    fun getDistanceTwoMi(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val radLat1 = rad(lat1)
        val radLat2 = rad(lat2)
        val a = radLat1 - radLat2
        val b = rad(lon1) - rad(lon2)
        // This is the haversine formula. a and b are the latitude and longitude differences in
        // radians, and s is the central angle.
        var s = 2 * asin(
            sqrt(
                sin(a / 2).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2.0)
            )
        )
        // Converts the angle to metres using the equatorial radius. One degree of latitude gives
        // 6378137 × π/180 ≈ 111319 m.
        s *= EARTH_RADIUS
        return s
    }

    //1度约为111.199公里(111199米)
    private const val EARTH_ARC = 111199.0
}
