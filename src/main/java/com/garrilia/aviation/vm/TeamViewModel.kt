/*
 * Wraps the team sub-account endpoints: listing, creating, updating and deleting child accounts
 * through the shared HTTP service. Every method hands launch three lambdas: the first handles the
 * response, the second the exception, and the third builds a request, attaches a sign from
 * SignUtil computed over the filled request and its class, and calls the service. Only
 * getChildAccountsList forwards failures to its caller. The other three pass an empty error
 * lambda, so when they fail their success callback simply never runs. The session token is read
 * from App.localUserInfo at the moment each request is built.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.BaseException
import com.garrilia.aviation.model.ChildAccount
import com.garrilia.aviation.model.OperationAccount
import com.garrilia.aviation.model.RChildAccountsList
import com.garrilia.aviation.model.RDeleteChildAccount
import com.garrilia.aviation.utils.SignUtil
import com.garrilia.aviation.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TeamViewModel : BaseViewModel(){

    /**
     * Account currently being edited; updateChildAccount writes the new nickname into it on
     * success, and skips that step when it is null.
     */
    var mChildAccount : ChildAccount ? = null

    /**
     * 获取子账号列表
     */
    fun getChildAccountsList(success : (List<ChildAccount>) -> Unit, failed : (BaseException) -> Unit){
        launch({
            // A response whose mData is null calls neither success nor failed, so the caller gets
            // no callback at all.
            if (it.mData != null){
                success.invoke(it.mData.mDataList)
            }
        },{
            failed.invoke(it)
        },{
            val vReq = RChildAccountsList().apply {
                this.mToken = App.localUserInfo.mToken
                // Fixed to page 1 with 20 per page, so at most the first 20 accounts are
                // requested.
                this.mPage = 1
                this.mPageSize = 20
            }
            // The sign is assigned last, after every other field is set, so createSign sees the
            // complete request.
            vReq.mSign = SignUtil.createSign(vReq,RChildAccountsList::class.java)
            HttpManager.instance.serviceApi().getChildAccountsList(vReq)
        })
    }

    /***
     * 创建子账号
     */
    fun createChildAccount(userName : String,password : String,confirmPassword : String,nickName : String,success : () -> Unit){
        launch({
            success.invoke()
        },{
        },{
            val vReq = OperationAccount().apply {
                this.mToken = App.localUserInfo.mToken
                this.mUserName = userName
                this.mNickName = nickName
                this.mPassword = password
                this.mConfirmPassword = confirmPassword
            }
            vReq.mSign = SignUtil.createSign(vReq,OperationAccount::class.java)
            HttpManager.instance.serviceApi().createChildAccount(vReq)
        })
    }

    /***
     * 修改子账号
     */
    fun updateChildAccount(userName : String,nickName : String,newPassword : String,confirmPassword : String,newHeadImgUrl : String, success : () -> Unit) {
        launch({
            // Only the nickname is copied into the local account; the password and head image
            // changes are not stored on mChildAccount.
            mChildAccount ?.apply {
                this.mNickName = nickName
            }
            ToastUtils.showToast("队员账号信息修改成功~")
            success.invoke()
        },{
        },{
            val vReq = OperationAccount().apply {
                this.mToken = App.localUserInfo.mToken
                this.mUserName = userName
                this.mNickName = nickName
                this.mPassword = newPassword
                this.mConfirmPassword = confirmPassword
                this.mHeadImgUrl = newHeadImgUrl
            }
            vReq.mSign = SignUtil.createSign(vReq,OperationAccount::class.java)
            HttpManager.instance.serviceApi().updateChildAccount(vReq)
        })
    }

    /***
     * 删除子账号
     */
    fun deleteChildAccount(userName : String,success : () -> Unit){
        launch({
            success.invoke()
        },{
        },{
            val vReq = RDeleteChildAccount().apply {
                this.mUserName = userName
            }
            vReq.mSign = SignUtil.createSign(vReq,RDeleteChildAccount::class.java)
            HttpManager.instance.serviceApi().deleteChildAccount(vReq)
        })
    }


}
