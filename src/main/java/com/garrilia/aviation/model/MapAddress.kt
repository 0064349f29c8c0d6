/*
 * Wraps one address string read from the JSON key formatted_address.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapAddress(@SerializedName("formatted_address")var mFormattedAddress: String): Serializable
