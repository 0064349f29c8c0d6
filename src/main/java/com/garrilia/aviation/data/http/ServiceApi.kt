/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each suspend method becomes one
 * request, built from its annotations and arguments: the path, headers, query values and a body
 * converted from the model object. Most replies are decoded into the shared HttpResponse wrapper
 * around the named model type. Relative paths resolve against the base URL of whichever Retrofit
 * instance creates this interface, while methods annotated with a full URL go to that host
 * instead. Nothing here holds state, and methods that need a token take it as an argument on each
 * call.
 */
package com.garrilia.aviation.data.http

import com.garrilia.aviation.model.AppInfo
import com.garrilia.aviation.model.BaseHttpBean
import com.garrilia.aviation.model.BindCombo
import com.garrilia.aviation.model.BindDeviceBean
import com.garrilia.aviation.model.ChildAccountsListR
import com.garrilia.aviation.model.CreateOrUpdateRecord
import com.garrilia.aviation.model.DelKmzId
import com.garrilia.aviation.model.DeviceMicRs
import com.garrilia.aviation.model.DjDroneAdd
import com.garrilia.aviation.model.FcRouteListResult
import com.garrilia.aviation.model.FlightIdBody
import com.garrilia.aviation.model.FlyRecordR
import com.garrilia.aviation.model.HkAllRedFlag
import com.garrilia.aviation.model.HkAllRedFlagR
import com.garrilia.aviation.model.MapAddress
import com.garrilia.aviation.model.Media
import com.garrilia.aviation.model.MicLian
import com.garrilia.aviation.model.MicPushUrl
import com.garrilia.aviation.model.OpenDeviceMic
import com.garrilia.aviation.model.OperationAccount
import com.garrilia.aviation.model.PlanBean
import com.garrilia.aviation.model.PlanList
import com.garrilia.aviation.model.PlanMedia
import com.garrilia.aviation.model.PushStreamUrlR
import com.garrilia.aviation.model.RAllRedFlag
import com.garrilia.aviation.model.RChangeMobile
import com.garrilia.aviation.model.RChildAccountsList
import com.garrilia.aviation.model.RDeleteChildAccount
import com.garrilia.aviation.model.RFlyRecord
import com.garrilia.aviation.model.RStaticMap
import com.garrilia.aviation.model.RStreamUrl
import com.garrilia.aviation.model.RUserInfo
import com.garrilia.aviation.model.RVerifyCode
import com.garrilia.aviation.model.RWayLine
import com.garrilia.aviation.model.SmartDataBody
import com.garrilia.aviation.model.StaticMapR
import com.garrilia.aviation.model.TaskSmartData
import com.garrilia.aviation.model.UpFileByUid
import com.garrilia.aviation.model.UpMediaByUid
import com.garrilia.aviation.model.UpdateCountResult
import com.garrilia.aviation.model.UpdateDevice
import com.garrilia.aviation.model.UpdateUserInfo
import com.garrilia.aviation.model.UserInfoR
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.model.WayLines
import com.garrilia.aviation.model.ZhAllRedFlagR

import java.util.Calendar

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every method is suspend, so calls must run inside a coroutine. Because the return types are body
 * types rather than Response, Retrofit throws on a non-success HTTP status instead of returning an
 * HttpResponse.
 */
interface ServiceApi {

    @POST("auth/sendVerifyCode")
    suspend fun requestVerifyCode(@Body verifyCode: RVerifyCode): HttpResponse<Any>

    @POST("auth/loginBySmsCode")
    suspend fun loginBySmsCode(@Body rUserInfo: RUserInfo): HttpResponse<UserInfoR>

    @POST("auth/loginByPasswd")
    suspend fun loginByPasswd(@Body rUserInfo: RUserInfo): HttpResponse<UserInfoR>

    @POST("auth/login")
    suspend fun login(@Body rUserInfo: RUserInfo): HttpResponse<UserInfoR>

    @POST("auth/forgetPasswd")
    suspend fun forgetPasswd(@Body rUserInfo: RUserInfo): HttpResponse<Any>
    @POST("auth/createChildAccount")
    suspend fun createChildAccount(@Body operationAccount: OperationAccount): HttpResponse<Any>

    @POST("auth/getChildAccountsList")
    suspend fun getChildAccountsList(@Body rChildAccountsList: RChildAccountsList): HttpResponse<ChildAccountsListR>

    @POST("auth/updateChildAccount")
    suspend fun updateChildAccount(@Body operationAccount: OperationAccount): HttpResponse<Any>

    @POST("auth/deleteChildAccount")
    suspend fun deleteChildAccount(@Body rDeleteChildAccount: RDeleteChildAccount): HttpResponse<Any>

    @POST("member/info")
    suspend fun requestUserInfo(@Body rUserInfo: RUserInfo): HttpResponse<UserInfoR>

    @POST("member/update")
    suspend fun requestMemberUpdate(@Body updateUserInfo: UpdateUserInfo): HttpResponse<Any>

    @POST("member/changeMemberMobile2")
    suspend fun requestChangeMemberMobile(@Body changeMobile: RChangeMobile): HttpResponse<Any>

    @POST("device/updateDevice")
    suspend fun updateDevice(@Body updateDevice: UpdateDevice): HttpResponse<Any>

    /**
     * The token travels as a request header supplied by the caller, separate from the JSON body.
     */
    @POST("device/bind")
    suspend fun bindAirDevice(@Header("token") token:String,@Body beam: BindDeviceBean): HttpResponse<Any>

    /**
     * A full URL makes Retrofit ignore the base URL for this request only, so the version check
     * goes to a different host than the other relative endpoints.
     */
    @POST("http://api.app-updates.example/v1/version/app")
    suspend fun checkLatestVersionApp(@Body baseHttpBean: BaseHttpBean): HttpResponse<AppInfo>

    @POST("Drone/droneList")
    suspend fun requestDroneList(@Body flyRecord: RFlyRecord): HttpResponse<List<FlyRecordR>>

    @POST("Drone/static_state")
    suspend fun requestStaticMap(@Body rStaticMap: RStaticMap): HttpResponse<StaticMapR>

    @POST("Drone/add")
    suspend fun postAddDj(@Body add: DjDroneAdd): HttpResponse<Any>

    @POST("facade/getWaylineFilseList")
    suspend fun requestWayLines(@Body rWayLine: RWayLine): HttpResponse<WayLines>

    @GET("https://restapi.amap.com/v3/geocode/regeo")
    suspend fun requestRegeo(@QueryMap filters: Map<String, @JvmSuppressWildcards Any>): AmapResponse<MapAddress>

    @POST("fc/mediaNameList")
    suspend fun requestMediaNameList(@Body baseHttpBean: BaseHttpBean): HttpResponse<List<String>>

    /**
     * Both path values are URL-encoded and substituted into the template. The raw ResponseBody is
     * returned without conversion, so the caller reads the bytes itself and must close the body.
     */
    @GET("https://dockapi.aerial-platform.example/wayline/api/v1/workspaces/{work_id}/waylines/{id}/url")
    suspend fun requestRemoteKmz(@Path("work_id") workId: String,@Path("id") id: String,@Header("X-Auth-Token") token: String): ResponseBody

    /**
     * Omitting the argument sends a freshly constructed BaseHttpBean on each call.
     */
    @POST("fc/getFcRouteList")
    suspend fun getFcRouteList(@Body body:BaseHttpBean= BaseHttpBean()): HttpResponse<FcRouteListResult>

    @POST("room/getPushNetStreamUrl")
    suspend fun requestPushNetStreamUrl(@Body rStreamUrl: RStreamUrl): HttpResponse<PushStreamUrlR>


    @GET("mqtt/query/img_by_taskId")
    suspend fun getImgByTaskId(@Query("flightId") flightId: String=""): HttpResponse<List<String>>


    @POST("mqtt/bind/img_by_taskId")
    suspend fun mediaByTaskId(@Body beam: UpFileByUid): HttpResponse<Any>

    @GET("mqtt/query/record_by_flightId")
    suspend fun getRecordFlight(@Query("flightId") flightId: String=""): HttpResponse<List<UpdateCountResult>>

    /**
     * Posts to the same URL as getWayLinesData. The two methods differ only in the body type sent
     * and the list element type the reply is decoded into.
     */
    @POST("https://fc.aerial-platform.example/v2/mqtt/query/task_by_uid")
    suspend fun getTaskSmartData(@Body body: SmartDataBody, @Header("token") token: String): HttpResponse<List<TaskSmartData>>

    @POST("https://fc.aerial-platform.example/v2/mqtt/query/task_by_uid")
    suspend fun getWayLinesData(@Body body: FlightIdBody, @Header("token") token: String): HttpResponse<List<WayLine>>

    /**
     * The executeTime default is evaluated on every call that omits it. It yields the current time
     * in milliseconds since the epoch, as a decimal string, so each request is stamped with its
     * send time.
     */
    @GET("mqtt/update_count")
    suspend fun getUpdateCount(@Query("flightId") flightId: String="",@Query("executeTime") executeTime: String=Calendar.getInstance().timeInMillis.toString()): HttpResponse<Any>


    /**
     * A RequestBody is passed through without a converter, so the caller chooses its content type
     * and encoding, for example multipart form data.
     */
    @POST("fc/uploadMediaImg")
    suspend fun uploadMediaImg(@Body body: RequestBody): HttpResponse<Any>

    /**
     * The reply's data is decoded into the same CreateOrUpdateRecord type that was sent.
     */
    @POST("plan/createOrUpdateTimeRecord")
    suspend fun createOrUpdateTimeRecord(@Body beam: CreateOrUpdateRecord): HttpResponse<CreateOrUpdateRecord>


    @POST("room/getHtmlMicUrl")
    suspend fun getHtmlMicUrl(@Body rStreamUrl: RStreamUrl): HttpResponse<PushStreamUrlR>


    @POST("live/getMicPushUrl")
    suspend fun getMicPushUrl(@Body beam: MicPushUrl): HttpResponse<String>

    @POST("room/getMicPushUrlByF9")
    suspend fun getMicPushUrlByF9(@Body body: OpenDeviceMic): HttpResponse<MicLian>

    @POST("https://fc.aerial-platform.example/v2/live/getPushUrl")
    suspend fun requestPushUrl(@Body rStreamUrl: RStreamUrl): HttpResponse<PushStreamUrlR>

    @POST("/v2/live/micNotice")
    suspend fun requestMicNotice(@Body request: DeviceMicRs): HttpResponse<Any>

    /**
     * Takes the same caller-built raw body as uploadMediaImg, but its reply is decoded as a list
     * of Media entries.
     */
    @POST("upload/index")
    suspend fun uploadIndex(@Body body: RequestBody): HttpResponse<List<Media>>

    @POST("plan/implementPlanResult")
    suspend fun implementPlanResult(@Body beam: UpMediaByUid): HttpResponse<Any>

    @POST("plan/getPlanList")
    suspend fun getPlanList(@Body beam: PlanList): HttpResponse<PlanBean>

    @POST("plan/planMedia")
    suspend fun planMedia(@Body beam: PlanMedia): HttpResponse<List<String>>

    @POST("RedFlag/list")
    suspend fun requestZhAllRedFlagList(@Body allredFlag: RAllRedFlag): HttpResponse<List<ZhAllRedFlagR>>

    @POST("plan/getAnnotateList")
    suspend fun requestHkAllRedFlagList(@Body allredFlag: HkAllRedFlag): HttpResponse<List<HkAllRedFlagR>>

    @POST("fc/bindCombo")
    suspend fun bindCombo(@Body bindCombo: BindCombo): HttpResponse<Any>

    /**
     * Omitting the argument sends a new default DelKmzId instance on each call.
     */
    @POST("fc/removeRoute")
    suspend fun removeKmz(@Body body: DelKmzId=DelKmzId()): HttpResponse<Any>
}
