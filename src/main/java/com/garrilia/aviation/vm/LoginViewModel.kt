/*
 * Signs in with an account and password through launchAsync, which receives a dialog-showing start
 * block, a result handler, an error handler, a login request block and a profile request block.
 * Every result's mData is merged into App.localUserInfo before the index check. An error closes
 * the dialog and clears the stored token.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launchAsync
import com.garrilia.aviation.model.RUserInfo
import com.garrilia.aviation.utils.SignUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel: BaseViewModel() {

    fun requestLoginMyPlatform(account:String, password:String, success:()->Unit){
        launchAsync ({ loadingChange.showDialog.postValue("登录...") }
        , { index, userInfoR ->
            App.localUserInfo.updateCommonInfo(userInfoR.mData)
            // The loading dialog is dismissed here only when index is 1.
            if (index == 1){
                loadingChange.dismissDialog.postValue(true)
                success()
            }
        }, { _ ->
            loadingChange.dismissDialog.postValue(true)
            App.localUserInfo.updateToken("")
        },{
            //使用用户名进行登录
            val rUserInfo = RUserInfo()
            rUserInfo.mMobile = account
            rUserInfo.mUserName = account
            rUserInfo.mPassword = password
            rUserInfo.mSign = SignUtil.createSign(rUserInfo,RUserInfo::class.java)
            // A platformAppVer of "1" selects serviceApi(); any other value uses serviceApiV2.
            if(App.platformAppVer == "1")HttpManager.instance.serviceApi().loginByPasswd(rUserInfo)
            else HttpManager.instance.serviceApiV2.login(rUserInfo)
        },{
            //获取个人信息
            val rUserInfo = RUserInfo()
            // This request object carries only a signature, with no account or password set.
            rUserInfo.mSign = SignUtil.createSign(rUserInfo,RUserInfo::class.java)
            if(App.platformAppVer == "1")HttpManager.instance.serviceApi().requestUserInfo(rUserInfo)
            else HttpManager.instance.serviceApiV2.requestUserInfo(rUserInfo)
        })
    }
}
