/*
 * Wraps the JSON "list" array as content, an empty list when absent.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlanBean(
    @SerializedName("list")
    var content: List<PlanListBean> = emptyList(),
) : Serializable
