/*
 * Holds title and content strings plus two payload fields of any type.
 */
package com.garrilia.aviation.model

data class CameraBean(
    var title:String="",
    var content:String="",
    var mark:Any=Any(),
    var mark1:Any=Any()
) {
}
