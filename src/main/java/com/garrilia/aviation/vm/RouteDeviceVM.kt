/*
 * Downloads, lists and deletes waypoint route files through the app's HTTP service, and turns a
 * point into an address. The route list is published through dataList, while the other requests
 * report back through callbacks. requestRemoteKmz fetches a response body and hands it to loadKmz,
 * which writes it into the external cache and reports progress as (total, current) pairs. The
 * caller gets the file path only when those two values match, and an empty string when the request
 * fails.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.DelKmzId
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.PointLine
import dji.v5.utils.common.DiskUtil
import java.io.File
import java.io.RandomAccessFile
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.ResponseBody

class RouteDeviceVM : BaseViewModel() {

    /**
     * Filled by getKmzList with the response's date list; it becomes null when any link in that
     * chain is null.
     */
    val dataList = MutableLiveData<List<PointLine>>()

    /**
     * 请求远程kmz，下载完成后通过回调返回本地文件路径，失败时返回空字符串
     *
     */
    fun requestRemoteKmz(
        id: String,
        onFinish: (String) -> Unit
    ) {
        launch(
            block = {
                val token = App.localUserInfo.mDjsInfo.mAccessToken
                val workspaceId = App.localUserInfo.mDjsInfo.mWorkspaceId
                HttpManager.getInstance().serviceApi()
                    .requestRemoteKmz(workspaceId, id, token)
            },
            success = {
                val mapPath = DiskUtil.getExternalCacheDirPath(
                    App.instance,
                    "waypoint/"
                ) + "${id}.kmz"
                loadKmz(it, mapPath) { total, current ->
                    if (total == current) {
                        // If reads return 4096, 4096 and 1808 bytes of a 10000-byte body, progress
                        // goes (10000,4096), (10000,8192), (10000,10000), so onFinish fires only
                        // after the last chunk.
                        onFinish(mapPath)
                    }
                }
            },
            error = {
                onFinish("")
            })
    }


    fun getKmzList() {
        launch(
            block = {
                HttpManager.getInstance().serviceApi()
                    .getFcRouteList()
            },
            success = {
                dataList.value = it.mData?.dateList?.date
            }
        )
    }


    /**
     * onRemove runs only when the removal request succeeds; no error callback is given here.
     */
    fun delKmz(id: Int, onRemove: () -> Unit) {
        launch(
            block = {
                HttpManager.getInstance().serviceApi()
                    .removeKmz(DelKmzId(id))
            },
            success = {
                onRemove()
            }
        )
    }

    /**
     * Sends the location as longitude then latitude, joined by a comma, and passes an empty string
     * to the callback on request error.
     */
    fun requestRegeo(point: Point, success: (String) -> Unit) {
        launch(
            block = {
                val lon = point.longitude
                val lat = point.latitude
                val param: MutableMap<String, String> = mutableMapOf()
                param["key"] = "YOUR_AMAP_KEY"
                param["location"] = "$lon,$lat"
                HttpManager.getInstance().serviceApi().requestRegeo(param)
            },
            success = {
                success(it.mData!!.mFormattedAddress)
            },
            error = {
                success("")
            }
        )
    }

    private fun loadKmz(
        body: ResponseBody,
        filePath: String,
        callbackProgress: (Long, Long) -> Unit
    ) {
        //响应体总长度
        val cacheSize = body.contentLength()
        val file = File(filePath)
        if (file.parentFile != null && !file.parentFile.exists()) {
            file.parentFile?.mkdirs()
        }

        //文件已完整存在，直接视为下载完成
        if (file.exists() && file.length() == cacheSize) {
            // A file already on disk with the full response length is treated as complete and is
            // not downloaded again.
            body.close()
            callbackProgress(100, 100)
            return
        }
        // A file with a different length is removed, so the download always starts from an empty
        // file.
        if (file.exists()) {
            file.delete()
        }

        //已下载的流
        var downLoadLength: Long = 0
        val buf = ByteArray(1024 * 4)
        //下载记录类
        val raf: RandomAccessFile = RandomAccessFile(file, "rwd")
        //记录已下载文件大小
        val loadedCacheSize = file.length()
        //从已有文件末尾继续写入
        try {
            // Because any old file was deleted above, loadedCacheSize is normally zero and writing
            // starts at offset 0.
            raf.seek(loadedCacheSize)
            do {
                //读取本次数据块
                val read = body.byteStream().read(buf)
                if (read == -1) {
                    //下载完成
                    break
                }
                //写入文件
                raf.write(buf, 0, read)
                //叠加已下载流
                downLoadLength += read
                //单任务总长度 相对于 当前已下载流长度

                //已下载缓存= 已下载流 + 已下载文件大小
                callbackProgress(cacheSize + loadedCacheSize, downLoadLength + loadedCacheSize)
            } while (true)
            // A negative contentLength means the length is unknown, so total never equals current
            // inside the loop; this extra call with equal values lets requestRemoteKmz finish.
            if (cacheSize < 0) {
                callbackProgress(downLoadLength + loadedCacheSize, downLoadLength + loadedCacheSize)
            }
        } finally {
            // Both the file and the response body are closed even if a read or write throws.
            raf.close()
            body.close()
        }
    }
}
