/*
 * Carries Agora join details read from JSON: token, channel, push and local user ids, Agora id and
 * type, each a string defaulting to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It implements Serializable, and all six fields are Strings, so Java serialization of an instance
 * works.
 */
data class AgoraJoinNotify(
    /**
     * agora_token
     */
    @SerializedName(value = "agora_token")
    var mAgoraToken: String = "",
    /**
     * channel
     */
    @SerializedName(value = "channel")
    var mChannel: String = "",
    /**
     * push_uid
     */
    @SerializedName(value = "push_uid")
    var mPushUid: String = "",
    /**
     * agora_id
     */
    @SerializedName(value = "agora_id")
    var mAgoraId: String = "",
    /**
     * local_uid
     */
    @SerializedName(value = "local_uid")
    var mLocalUid: String = "",
    /**
     * type
     */
    @SerializedName(value = "type")
    var type: String = ""
) : Serializable
