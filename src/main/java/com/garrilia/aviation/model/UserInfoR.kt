package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户信息
 */
data class UserInfoR (
    @SerializedName("token")
    var mToken: String = "",
    @SerializedName("room_id")
    var mRoomId: Int = 0,
    @SerializedName("team_id")
    var mTeamId: Int = 0,
    @SerializedName("uid")
    var mUId: Int = 0,
    @SerializedName("username")
    var mUserName: String = "",
    @SerializedName("mobile")
    var mMobile: String = "",
    @SerializedName("passwd")
    var mPassword: String = "",
    @SerializedName("code")
    var mCheckCode: String = "",
    @SerializedName("nickname")
    var mNickName: String = "",
    @SerializedName("headimgurl")
    var mHeaderImgUrl: String = "",
    @SerializedName("currency")
    var mCurrency: String = "",
    @SerializedName("flow_total")
    var mFlowTotal: String = "",//流量总数
    @SerializedName("flow_used")
    var mFlowUsed: String = "",//已使用流量
    @SerializedName("oss_total")
    var mOssTotal: String = "",//云盘流量总数
    @SerializedName("oss_used")
    var mOssUsed: String = "",//已使用云盘流量
    @SerializedName("follow_count")
    var mFollowCount: Int = 0,//关注数量
    @SerializedName("fans_count")
    var mFansCount: Int = 0,//粉丝数量
    @SerializedName("level_name")
    var mLevelName: String = "",
    @SerializedName("auth")
    var mAuthList: List<String>?=null,//权限列表
    @SerializedName("created_at")
    var mCreatedAt: Int =0,//注册时间
    @SerializedName("member_parent_uid")
    var mMemberParentUid: Int =0,//父类uid
    @SerializedName("type")
    var mType: Int = 1,
    @SerializedName("djsLogin")
    var mDjsInfo: DjsInfo = DjsInfo()//djs登录信息
):Serializable
