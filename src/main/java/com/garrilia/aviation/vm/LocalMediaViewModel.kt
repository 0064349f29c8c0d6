/*
 * Finds every .mp4 file under the app's external cache "stream" directory and publishes their
 * absolute paths in localMediaList. loadLocalMedia scans on the IO dispatcher, scanDir recurses
 * depth-first into subdirectories, and postValue delivers the finished list.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilia.aviation.App
import dji.v5.utils.common.DiskUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LocalMediaViewModel: BaseViewModel() {

    val localMediaList = MutableLiveData<List<String>>()

    fun loadLocalMedia(){
        viewModelScope.launch(Dispatchers.IO) {
            val fileList = arrayListOf<String>()
            val fileDir = File(DiskUtil.getExternalCacheDirPath(App.instance,"stream"))
            // A missing directory skips the scan, yet an empty list is still posted to observers.
            if (fileDir.exists())scanDir(fileList, fileDir)
            localMediaList.postValue(fileList)
        }
    }


    private fun scanDir(list: ArrayList<String>, file: File){
        if (file.isDirectory){
            file.listFiles()?.forEach {
                scanDir(list,it)
            }
        }else{
            if (file.name.endsWith(".mp4"))list.add(file.absolutePath)
        }
    }
}
