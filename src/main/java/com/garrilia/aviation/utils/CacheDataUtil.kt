/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Sizes are summed recursively in bytes and then turned into a
 * readable string with two decimals and a unit from KB to TB, or raw bytes below 1 KB. Deletion
 * walks each tree depth-first and removes the files before the folders that hold them.
 */
package com.garrilia.aviation.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

object CacheDataUtil {

    /**
     * 获得缓存
     */
    fun getTotalCacheSize(context: Context): String? {
        var cacheSize = getFolderSize(context.cacheDir)

        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // The external cache is counted only while external storage is mounted, matching the
            // check in clearAllCache.
            cacheSize += getFolderSize(context.externalCacheDir!!)
        }

        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // Children are deleted before the folder itself, because a non-empty directory cannot
            // be deleted; the first failure stops the walk and is returned as false.
            val children = dir.list()!!
            children.indices.forEach { i ->
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // This also deletes the cache directory itself, not just its contents.
        return dir!!.delete()
    }

    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // Any exception while listing ends the walk for this folder, so an unreadable folder
            // adds only what was summed before it.
            val files = file.listFiles()!!
            files.indices.forEach { i ->
                // 如果下面还有文件
                size += if (files[i].isDirectory) {
                    getFolderSize(files[i])
                } else {
                    files[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    /**
     * Bytes单位转换
     */
    private fun getFormatSize(size: Double): String? {
        // Each unit is tried in turn, moving up by a factor of 1024: 1536 bytes gives 1.5 KB,
        // which is returned as "1.50KB", while 500 bytes is returned as "500.0Byte".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}Byte"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return (result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB")
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return (result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB")
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB")
    }


}
