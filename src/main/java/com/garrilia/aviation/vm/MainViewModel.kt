/*
 * Keeps one MSDKInfo snapshot in LiveData, changes its fields in place from SDK callbacks and
 * re-posts it through refreshMSDKInfo so observers redraw. Key, area-code and network listeners
 * are registered at most once, and only after the SDK reports registration, through initListener;
 * onCleared removes them. initData watches the aircraft serial number and, when the user is logged
 * in, binds that aircraft to the account over HTTP. The class also checks runtime permissions and
 * asks the server for the latest app version, publishing the result in mAppInfo.
 */
package com.garrilia.aviation.vm

import android.Manifest
import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.AppInfo
import com.garrilia.aviation.model.BaseHttpBean
import com.garrilia.aviation.model.BindDeviceBean
import com.garrilia.aviation.model.MSDKInfo
import com.garrilia.aviation.model.MSDKInfoModel
import com.garrilia.aviation.model.flight.FlightInfoModel
import com.garrilia.aviation.utils.SignUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.SDKManager
import dji.v5.manager.areacode.AreaCodeChangeListener
import dji.v5.manager.areacode.AreaCodeManager
import dji.v5.manager.ldm.LDMManager
import dji.v5.network.DJINetworkManager
import dji.v5.network.IDJINetworkStatusListener
import dji.v5.utils.common.PermissionUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import java.util.concurrent.atomic.AtomicBoolean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    val mAppInfo by lazy { MutableLiveData<AppInfo>() }

    /**
     * checkPermission requires every entry here to be granted.
     */
    val permissionArray = arrayListOf<String>(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.KILL_BACKGROUND_PROCESSES,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    var mProductType = ""

    /**
     * Sent as the device name in bindAirDevice.
     */
    var mProductName = ""

    /**
     * Filled from the aircraft SN stream in initData; bindAirDevice does nothing while this is
     * empty.
     */
    var mProductSN = ""

    val mSDKInfo : MutableLiveData<MSDKInfo> = MutableLiveData()

    /**
     * Flipped to true by the first initListener call that passes the registration check, so later
     * calls return early.
     */
    private val isInited = AtomicBoolean(false)
    private val mSDKInfoModel = MSDKInfoModel()

    /**
     * Supplies the aircraft serial number stream used by initData.
     */
    private val widgetModel = FlightInfoModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())

    /**
     * Both listeners are created once in init so that removeListener can pass the same instances
     * that were added.
     */
    private lateinit var areaCodeChangeListener: AreaCodeChangeListener
    private lateinit var netWorkStatusListener: IDJINetworkStatusListener

    init {
        // Builds the first snapshot from the SDK info model and the current LDM state, before any
        // listener has fired.
        val sdkInfo = MSDKInfo(mSDKInfoModel.sdkVersion)
        sdkInfo.apply {
            buildVer = mSDKInfoModel.buildVersion
            debug = mSDKInfoModel.isDebug
            packageProductCategory = mSDKInfoModel.packageProductCategory
            ldmEnabled = LDMManager.getInstance().isLDMEnabled.toString()
            ldmLicenseLoaded = LDMManager.getInstance().isLDMLicenseLoaded.toString()
            coreInfo = mSDKInfoModel.coreInfo
        }
        mSDKInfo.value = sdkInfo

        areaCodeChangeListener = AreaCodeChangeListener { oldCode, newCode ->
            mSDKInfo.value?.countryCode = newCode?.areaCode ?: "N/A"
            refreshMSDKInfo()
        }
        netWorkStatusListener = IDJINetworkStatusListener {
            mSDKInfo.value?.networkInfo = if(it) "ONLINE" else "NO_NETWORK"
            refreshMSDKInfo()
        }

        refreshMSDKInfo()
    }

    /**
     * postValue re-emits the same object, so it can be called from SDK callback threads; several
     * calls before the main thread runs may be delivered as one update.
     */
    private fun refreshMSDKInfo() {
        mSDKInfo.postValue(mSDKInfo.value)
    }

    fun initListener() {
        // The registration check runs first, so a call made before registration does not set
        // isInited and a later call can still register.
        if (!SDKManager.getInstance().isRegistered || isInited.getAndSet(true)) {
            return
        }
        // Every connection change re-reads the firmware version; a null value or a failed read
        // both become "N/A".
        FlightControllerKey.KeyConnection.create().listen(this) { isConnect ->
            ProductKey.KeyFirmwareVersion.create().get({
                mSDKInfo.value?.firmwareVer = it ?: "N/A"
                refreshMSDKInfo()
            }) {
                mSDKInfo.value?.firmwareVer = "N/A"
                refreshMSDKInfo()
            }
        }

        AreaCodeManager.getInstance().addAreaCodeChangeListener(areaCodeChangeListener)
        DJINetworkManager.getInstance().addNetworkStatusListener(netWorkStatusListener)

        ProductKey.KeyProductType.create().listen(this) { type: ProductType? ->
            type?.let {
                mSDKInfo.value?.productType = it
                refreshMSDKInfo()
            }
        }
    }

    fun updateLDMStatus() {
        mSDKInfo.value?.ldmEnabled = LDMManager.getInstance().isLDMEnabled.toString()
        mSDKInfo.value?.ldmLicenseLoaded = LDMManager.getInstance().isLDMLicenseLoaded.toString()
        refreshMSDKInfo()
    }

    private fun removeListener() {
        // Drops every key listener registered with this ViewModel as the holder.
        KeyManager.getInstance().cancelListen(this)
        AreaCodeManager.getInstance().removeAreaCodeChangeListener(areaCodeChangeListener)
        DJINetworkManager.getInstance().removeNetworkStatusListener(netWorkStatusListener)
    }

    fun initData() {
        widgetModel.cleanup()
        widgetModel.setup()
        widgetModel.getAircraftSN.subscribe {
            // Empty serial numbers are skipped so no bind request is sent without a real SN.
            if (it.isEmpty()){ return@subscribe}
            mProductSN = it
            bindAirDevice()
        }
    }

    private fun bindAirDevice() {
        // Binding needs a logged-in user, a known SN and a platformAppVer other than "1".
        if (App.localUserInfo.isLoginSuccess() && mProductSN.isNotEmpty() && App.platformAppVer != "1"){
            launch(block = {
                val bindDeviceBean = BindDeviceBean()
                bindDeviceBean.sn = mProductSN
                bindDeviceBean.name = mProductName
                HttpManager.instance.serviceApiV2.bindAirDevice(App.localUserInfo.mToken,bindDeviceBean)
            })
        }
    }

    fun checkPermission(): Boolean {
        permissionArray.forEach {
            // Returns false at the first permission that is not granted.
            if (!PermissionUtil.isPermissionGranted(App.instance,it)){
                return false
            }
        }
        return true
    }

    fun checkLatestVersionApp(isAutoCheck: Boolean = true) {
        // The request is signed over its own fields before it is sent.
        launch(block = {
            val request = BaseHttpBean()
            request.mSign = SignUtil.createSign(request, BaseHttpBean::class.java)
            HttpManager.instance.serviceApi().checkLatestVersionApp(request)
        }, success = {
            if(it.mData == null) {
                // A null payload is published as version "1.0.0".
                mAppInfo.value = AppInfo("1.0.0", mIsAutoCheck = isAutoCheck)
            }else {
                it.mData?.let {
                    // isAutoCheck is copied into the result so observers can tell an automatic
                    // check from one the user asked for.
                    it.mIsAutoCheck = isAutoCheck
                }
                mAppInfo.value = it.mData
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the SDK listeners so they no longer call into this ViewModel once it is
        // cleared.
        removeListener()
    }
}
