/*
 * Fetches waypoint route lists, the routes inside a task, a reverse-geocoded address and route KMZ
 * files over HTTP, and publishes the results through LiveData or callbacks. Each request goes
 * through launch with three lambdas: a result handler, a failure handler and the block that builds
 * the call. KMZ downloads are streamed into the external cache by loadKmz. Its progress callback
 * lets requestRemoteKmz report the path once the reported total and current byte counts match.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.FlightIdBody
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.RWayLine
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.model.WayLines
import dji.v5.utils.common.DiskUtil
import java.io.File
import java.io.RandomAccessFile
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.ResponseBody

/**
 * @describe  航线管理(路线规划)相关ViewModel
 */
class RouterViewModel : BaseViewModel() {

    /**
     * On failure this is set to WayLines(null), so observers still get an update rather than
     * keeping stale data.
     */
    val mRemoteData = MutableLiveData<WayLines>()       //远程列表数据
    val taskSmartData = MutableLiveData<List<WayLine>>()

    /**
     * 请求路线列表
     * @param page 页码
     */
    fun requestRouter(page: Int = 1, productTypeName: String = "") {
        launch({
            it.mData?.let { data -> mRemoteData.value = data }
        }, {
            mRemoteData.value = WayLines(null)
        }, {
            val body = RWayLine(App.localUserInfo.mDjsInfo.mWorkspaceId, page,
                if(productTypeName.isNotEmpty()) "0-$productTypeName-0" else "")
            HttpManager.instance.serviceApi().requestWayLines(body)
        })
    }

    /**
     * 查看任务包含路线
     * @param taskId 任务ID
     */
    fun getTaskSmartData(taskId: String) {
        launch({
            taskSmartData.value = it.mData!!
        }, {

        }, {
            val token = App.localUserInfo.mToken
            HttpManager.instance.serviceApi().getWayLinesData(FlightIdBody(taskId), token)
        })
    }

    /**
     * 请求地址
     * @param point 位置
     * @param success 回调
     */
    fun requestRegeo(point: Point, success: (String) -> Unit) {
        launch({
            success(it.mData!!.mFormattedAddress)
        }, {
            // Callers get "" on any failure, so an empty string means no address.
            success("")
        }, {
            // Longitude comes before latitude, e.g. "116.4,39.9".
            val location = "${point.longitude},${point.latitude}"
            val map = mutableMapOf("key" to "YOUR_AMAP_KEY", "location" to location)
            HttpManager.instance.serviceApi().requestRegeo(map)
        })
    }

    /**
     * 远程获取航线KMZ
     * @param id 航线ID
     * @param onFinish 回调
     */
    fun requestRemoteKmz(id: String, onFinish: (String) -> Unit) {
        launch({
            // The KMZ is cached under the waypoint/ cache folder by id, so the same route maps to
            // the same file.
            val path = DiskUtil.getExternalCacheDirPath(App.instance, "waypoint/") + id + ".kmz"
            loadKmz(it!!, path) { total, current ->
                if (total == current)
                    onFinish(path)
            }
        }, {
            // An empty path tells the caller no file is available.
            onFinish("")
        }, {
            val token = App.localUserInfo.mDjsInfo.mAccessToken
            val workspaceId = App.localUserInfo.mDjsInfo.mWorkspaceId
            HttpManager.instance.serviceApi().requestRemoteKmz(workspaceId, id, token)
        })
    }

    /**
     * 缓存航线文件
     */
    private fun loadKmz(responseBody: ResponseBody, filePath: String, callbackProgress: (Long, Long) -> Unit) {
        val contentLength = responseBody.contentLength()

        val file = File(filePath)
        // The parent folders must exist before RandomAccessFile opens the file, or opening fails.
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }
        val isExists = file.exists()
        // An existing file of the full length counts as complete, so reporting 100 of 100 makes
        // the caller's onFinish fire with the cached path and no bytes are read.
        if (isExists && file.length() == contentLength) {
            responseBody.close()
            callbackProgress(100, 100)
            return
        }
        if (isExists) {
            file.delete()
        }

        val buffer = ByteArray(4096)

        // Mode "rwd" pushes each write's content to storage before it returns.
        val randomAccessFile = RandomAccessFile(file, "rwd")
        val prevValue: Long = file.length()
        randomAccessFile.seek(prevValue)
        var currentValue: Long = prevValue

        try {
            while (true) {
                val bytesRead = responseBody.byteStream().read(buffer)
                if (bytesRead == -1) {
                    break
                }
                randomAccessFile.write(buffer, 0, bytesRead)
                currentValue += bytesRead.toLong()
                // 回调(总大小, 当前已写入大小)
                callbackProgress(contentLength + prevValue, currentValue)
            }
            // An unknown length (-1) never matches: the end of the stream reports the bytes written
            // as the total, as RouteDeviceVM does.
            if (contentLength < 0) {
                callbackProgress(currentValue, currentValue)
            }
        } finally {
            // Both resources are closed even if a read or write throws.
            randomAccessFile.close()
            responseBody.close()
        }
    }
}
