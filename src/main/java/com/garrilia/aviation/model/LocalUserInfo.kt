/*
 * Holds the user's profile, session token, selected aircraft serial and current task, and stores
 * the whole object again after each update method runs. Every update method assigns its fields and
 * then calls save. save turns this object into JSON with GsonUtil and passes it to MMKVUtil under
 * KEY_USER_INFO. Assigning a public property directly does not call save, so that change is not
 * written until the next update call.
 */
package com.garrilia.aviation.model

import android.text.TextUtils
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import java.io.Serializable

class LocalUserInfo: Serializable {
    var mUId = 0
    var mRoomId = 0
    var mUserName = ""
    var mMobile = ""
    var mNickName = ""
    var mHeaderImgUrl = ""
    var mCurrency = ""
    var mFlowTotal = ""
    var mFlowUsed = ""
    var mOssTotal = ""
    var mOssUsed = ""
    var mFollowCount = 0
    var mFansCount = 0
    var mLevelName = ""
    var mCreatedAt = 0
    var mToken = ""
    var mIMEI = ""
    var mAuthList: List<String>? = null
    var mMemberParentUid = 0
    var mTeamId = 0
    var mType = 1
    var mDjsInfo = DjsInfo()

    var taskId = ""

    var mSn = ""
    /**
     * Stays at -1 until updateTaskId sets a mode.
     */
    var taskMode = -1
    var flightRecordId = ""
    /** The aircraft's last position, kept in memory only. */
    @Transient var mLocation: LocationCoordinate3D? = null

    companion object {
        const val KEY_USER_INFO = "user_info"
    }

    /**
     * Copies profile fields from a server response; a null argument changes and saves nothing.
     * Serial, task, flight record and IMEI fields are left untouched.
     */
    fun updateCommonInfo(userInfoR: UserInfoR?) {
        userInfoR?.let {
            mUId = userInfoR.mUId
            mRoomId = userInfoR.mRoomId
            mTeamId = userInfoR.mTeamId
            mUserName = userInfoR.mUserName
            mMobile = userInfoR.mMobile
            mNickName = userInfoR.mNickName
            mHeaderImgUrl = userInfoR.mHeaderImgUrl
            mCurrency = userInfoR.mCurrency
            mFlowTotal = userInfoR.mFlowTotal
            mFlowUsed = userInfoR.mFlowUsed
            mOssTotal = userInfoR.mOssTotal
            mOssUsed = userInfoR.mOssUsed
            mFollowCount = userInfoR.mFollowCount
            mFansCount = userInfoR.mFansCount
            mLevelName = userInfoR.mLevelName
            mAuthList = userInfoR.mAuthList
            mCreatedAt = userInfoR.mCreatedAt
            mMemberParentUid = userInfoR.mMemberParentUid
            mType = userInfoR.mType
            // A response with an empty token keeps the current one, so refreshing the profile does
            // not make isLoginSuccess turn false.
            if (!TextUtils.isEmpty(userInfoR.mToken) ) {
                mToken = userInfoR.mToken
            }
            // The DjsInfo is replaced as a whole, and only when the new one carries a non-empty
            // access token.
            if (!TextUtils.isEmpty(userInfoR.mDjsInfo.mAccessToken)) {
                mDjsInfo = userInfoR.mDjsInfo
            }
            save()
        }
    }

    fun updateToken(token: String) {
        mToken = token
        save()
    }

    fun updateSn(sn: String) {
        mSn = sn
        save()
    }

    fun updateTaskId(taskIds: String, mode: Int) {
        this.taskId = taskIds
        this.taskMode = mode
        save()
    }
    /**
     * Login is judged only by a non-empty token.
     */
    fun isLoginSuccess() = mToken.isNotEmpty()

    fun upFlightRecordId(flightRecordId: String) {
        this.flightRecordId = flightRecordId
        save()
    }
    fun updateHeaderPath(headerPath: String) {
        mHeaderImgUrl = headerPath
        save()
    }

    fun updateNickName(nickName: String) {
        mNickName = nickName
        save()
    }

    fun updateMobile(mobile: String) {
        mMobile = mobile
        save()
    }

    /**
     * Synchronized on this instance, so two concurrent calls cannot both read the same count and
     * lose one increment before saving.
     */
    @Synchronized
    fun increaseFansCount() {
        mFansCount++
        save()
    }

    @Synchronized
    fun decreaseFansCount() {
        // There is no lower bound, so more decreases than increases take the count below zero.
        mFansCount--
        save()
    }

    /**
     * Rewrites all fields under the single key on every call.
     */
    private fun save() {
        MMKVUtil.encode(KEY_USER_INFO, GsonUtil.toJson(this, LocalUserInfo::class.java))
    }

    override fun toString(): String {
        // Leaves out mUserName, mAuthList, mTeamId, mType, the DJS data, the serial and the task
        // fields.
        return "LocalUserInfo(mUId=$mUId, mRoomId=$mRoomId, mMobile='$mMobile', mNickName='$mNickName', mHeaderImagUrl='$mHeaderImgUrl', " + "mCurrency=$mCurrency, mFlowTotal=$mFlowTotal, mFlowUsed=$mFlowUsed, mOosTotal=$mOssTotal, mOosUsed=$mOssUsed, mFollowCount=$mFollowCount, mFansCount=$mFansCount," + " mLevelName='$mLevelName', mCreatedAt=$mCreatedAt, mToken='$mToken', mIMEI='$mIMEI',mMemberParentUid=$mMemberParentUid)"
    }
}
