/*
 * Holds a workspace id, user id and access token that Gson maps under snake_case keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class DjsInfo(
    @SerializedName("workspace_id")
    var mWorkspaceId: String = "",

    @SerializedName("user_id")
    var mUserId: String = "",

    @SerializedName("access_token")
    var mAccessToken: String = ""
)
