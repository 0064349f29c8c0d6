package com.garrilia.aviation.model

import java.io.Serializable

data class Point(
    var latitude: Double, //航点纬度
    var longitude: Double,//航点经度
    var executeHeight: Double,//执行高度
    var speed: Double,//速度
    var useStraightLine: Boolean,//用曲线还是直线
    var isRisky: Boolean,//是否有风控
) : Serializable
