/*
 * Backs the user's account screen. It loads the profile and the latest app version into LiveData,
 * sends nickname, mobile and password changes, and runs the SMS code countdown. Each request goes
 * through launch: its block signs the request bean with SignUtil before calling the HttpManager
 * service, and its onSuccess either writes LiveData or shows a toast. mCountDownTime is shared by
 * requestCheckCode and cancelCheckCode, where -1 means idle and any other value is the seconds
 * left.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.data.Constant.CHECK_COED_TIME
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.AppInfo
import com.garrilia.aviation.model.BaseHttpBean
import com.garrilia.aviation.model.RChangeMobile
import com.garrilia.aviation.model.RUserInfo
import com.garrilia.aviation.model.RVerifyCode
import com.garrilia.aviation.model.UpdateUserInfo
import com.garrilia.aviation.model.UserInfoR
import com.garrilia.aviation.utils.SignUtil
import com.garrilia.aviation.utils.ToastUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MineInfoViewModel : BaseViewModel() {
    val mUserInfo by lazy {
        MutableLiveData<UserInfoR>()
    }
    val mAppInfo by lazy {
        MutableLiveData<AppInfo>()
    }

    fun getUserInfo() {
        // On success the profile goes both to mUserInfo and into App.localUserInfo. Errors are
        // ignored, so mUserInfo keeps its last value.
        launch(onSuccess = {
            mUserInfo.value = it.mData
            App.localUserInfo.updateCommonInfo(it.mData)
        }, onError = {
        }, block = {
            val rUserInfo = RUserInfo()
            rUserInfo.mSign = SignUtil.createSign(rUserInfo, RUserInfo::class.java)
            if (App.platformAppVer == "1") {
                // When platformAppVer equals "1", the request goes to serviceApi(); any other
                // value sends it through serviceApiV2.
                HttpManager.instance.serviceApi().requestUserInfo(rUserInfo)
            } else {
                HttpManager.instance.serviceApiV2.requestUserInfo(rUserInfo)
            }
        })
    }

    fun checkLatestVersionApp(isAutoCheck: Boolean = false) {
        // A null mData still emits an AppInfo with version "1.0.0", so observers get a value on
        // every successful check.
        launch(onSuccess = {
            if (it.mData == null) {
                mAppInfo.value = AppInfo("1.0.0", mIsAutoCheck = isAutoCheck)
            } else {
                // Both branches carry the caller's isAutoCheck flag into the emitted AppInfo.
                it.mData.mIsAutoCheck = isAutoCheck
                mAppInfo.value = it.mData
            }
        }, block = {
            val bean = BaseHttpBean()
            bean.mSign = SignUtil.createSign(bean, BaseHttpBean::class.java)
            HttpManager.instance.serviceApi().checkLatestVersionApp(bean)
        })
    }

    fun updateNickName(updateUserInfo: UpdateUserInfo) {
        // After a successful change, getUserInfo is called again so mUserInfo matches the server.
        launch(onSuccess = {
            ToastUtils.showToast("昵称修改成功")
            getUserInfo()
        }, onError = {
            ToastUtils.showToast(it.mErrMsg)
        }, block = {
            updateUserInfo.mSign = SignUtil.createSign(updateUserInfo, UpdateUserInfo::class.java)
            HttpManager.instance.serviceApi().requestMemberUpdate(updateUserInfo)
        })
    }

    fun changeMobileMethod(rChangeMobile: RChangeMobile) {
        launch(onSuccess = {
            ToastUtils.showToast("手机号修改成功")
            getUserInfo()
        }, onError = {
            ToastUtils.showToast(it.mErrMsg)
        }, block = {
            rChangeMobile.mSign = SignUtil.createSign(rChangeMobile, RChangeMobile::class.java)
            HttpManager.instance.serviceApi().requestChangeMemberMobile(rChangeMobile)
        })
    }

    /**
     * This sends the bean to the forgetPasswd endpoint. Success only shows a toast and does not
     * reload the profile.
     */
    fun modifyPasswordMethod(rUserInfo: RUserInfo) {
        launch(onSuccess = {
            ToastUtils.showToast("修改密码成功")
        }, onError = {
            ToastUtils.showToast(it.mErrMsg)
        }, block = {
            rUserInfo.mSign = SignUtil.createSign(rUserInfo, RUserInfo::class.java)
            HttpManager.instance.serviceApi().forgetPasswd(rUserInfo)
        })
    }

    /**
     * Starts at -1, the idle state, before any code is requested.
     */
    val mCountDownTime = MutableLiveData(-1)

    fun requestCheckCode(phoneNumber: String) {
        // onStart sets the full countdown before the request, so the UI shows it at once. onError
        // puts it back to idle through cancelCheckCode.
        launch(onStart = {
            mCountDownTime.value = CHECK_COED_TIME
        }, onSuccess = {
        }, onError = {
            cancelCheckCode()
        }, block = {
            val rVerifyCode = RVerifyCode(phoneNumber)
            rVerifyCode.mSign = SignUtil.createSign(rVerifyCode, RVerifyCode::class.java)
            HttpManager.instance.serviceApi().requestVerifyCode(rVerifyCode)
            ToastUtils.showToast(App.instance.getString(R.string.message_send_success))
            // Count down once per second; stops early when the countdown was reset to -1
            for (i in 0 until CHECK_COED_TIME) {
                // This reads the main-thread value, while ticks are written with postValue, so the
                // read can lag one posted tick behind.
                val value = mCountDownTime.value!!
                if (value != -1) {
                    // At i = 0 this posts CHECK_COED_TIME, so the shown values fall from
                    // CHECK_COED_TIME down to 1.
                    mCountDownTime.postValue(CHECK_COED_TIME - i)
                    delay(1000)
                    // After the last tick (posted value 1, i = 59), reset to idle (-1) and end the
                    // loop.
                    if (i == CHECK_COED_TIME - 1) {
                        cancelCheckCode()
                        break
                    }
                } else {
                    cancel()
                }
            }
        })
    }

    fun cancelCheckCode() {
        // The value is posted only while a countdown is active, so calls made while already idle
        // post nothing.
        if (mCountDownTime.value!! >= 0)
            mCountDownTime.postValue(-1)
    }
}
