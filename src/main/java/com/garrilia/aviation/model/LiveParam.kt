/*
 * A plain name and value string pair, with no JSON key annotations.
 */
package com.garrilia.aviation.model

data class LiveParam(
        var name:String = "",
        var value:String = ""
){}
