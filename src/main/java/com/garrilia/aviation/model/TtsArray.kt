/*
 * Wraps a list of strings that starts empty and can grow, as a Serializable object.
 */
package com.garrilia.aviation.model

import java.io.Serializable

data class TtsArray(
    var data : MutableList<String> = mutableListOf()
) : Serializable
