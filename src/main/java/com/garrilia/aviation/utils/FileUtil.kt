/*
 * Resolves the app's storage directories, reads and appends text files, converts content and file
 * URIs into filesystem paths, and performs small delete, list and rename operations. Directory
 * getters create their folder on demand and return it even if mkdirs fails. Path resolution goes
 * from getFilePathByUri to getRealPathFromUriAboveApi19, which picks a branch by document provider
 * authority. Each branch ends either in a string built from the document id or in getDataColumn, a
 * query of the _data column, while getDir supplies the removable-volume root for non-primary
 * external documents. Read and path helpers print or log errors and return an empty string or null
 * rather than throwing.
 */
package com.garrilia.aviation.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import com.garrilia.aviation.App
import dji.v5.utils.common.LogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile

object FileUtil {

    /**
     * Sits under getDeviceRootDirectory, so its location moves between external app files and
     * internal files depending on mount state at the time of the call.
     */
    fun getAirRouteDirectory(): File {
        val airRouteDirectory = File(getDeviceRootDirectory(),"air_route")
        if (!airRouteDirectory.exists()) {
            airRouteDirectory.mkdirs()
        }
        return airRouteDirectory
    }

    fun getDeviceRootDirectory(): File {
        // 判断外部存储是否可用
        val canUseExternalStorage = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // Prefers the app-specific external files dir. If storage is mounted but that call returns
        // null, it falls back to a "myfly" folder at the shared storage root. When storage is not
        // mounted, the internal files dir is used.
        return if (canUseExternalStorage) {
            var rootDir = App.instance.getExternalFilesDir("")
            // 外部存储空间不可用时可能返回 null
            if (rootDir == null) {
                rootDir = File(Environment.getExternalStorageDirectory(), "myfly")
                // 创建目录
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
            }
            // 返回外部存储空间根目录
            rootDir
        } else {
            // 返回内部存储根目录
            App.instance.filesDir
        }

    }

    fun writeTxtToFile(content: String) {
        try {
            // 构建目标文件路径
            val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/douyin.txt"
            val file = File(filePath)

            // 确保父目录存在，如果不存在则创建
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            // 写入文件
            val raf = RandomAccessFile(file, "rwd")
            raf.use {
                raf.seek(file.length()) // 将文件指针移到文件末尾
                raf.write(content.toByteArray()) // 写入内容
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null and empty paths both return an empty string without touching the filesystem.
     */
    fun readFileText(pathFile: String?): String {
        if (pathFile == null || TextUtils.isEmpty(pathFile)) {
            return ""
        }
        return readFileText(File(pathFile))
    }

    /**
     * 读取文本文件内容
     *
     * @param f 需要读取的文件
     * @return 文件内容
     */
    fun readFileText(f: File): String {
        // A missing file returns an empty string, the same as a read that fails, because the
        // IOException is only printed and data stays empty.
        var data = ""
        if (!f.exists()) {
            return data
        }
        var fin: FileInputStream
        try {
            fin = FileInputStream(f)
            val baos = ByteArrayOutputStream()
            val b = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, so the loop copies 1024-byte chunks until then.
            // The bytes are decoded only once at the end, so multi-byte characters split across
            // chunks stay intact.
            while (fin.read(b).also { len = it } > -1) {
                baos.write(b, 0, len)
            }

            val buffer = baos.toByteArray()
            data = String(buffer)
            baos.close()
            fin.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * 根据Uri获取文件路径
     * @param uri 文件的Uri
     * @return 文件路径
     */
    fun getFilePathByUri(uri: Uri?): String? {
        // Content URIs go through document-provider resolution and file URIs return their path.
        // Any other scheme is accepted only if its path contains ".kmz", e.g. a scheme-less
        // "/sdcard/route.kmz".
        return when {
            null == uri -> null
            "content".equals(uri.scheme, ignoreCase = true) -> getRealPathFromUriAboveApi19(uri)
            "file".equals(uri.scheme, ignoreCase = true) -> uri.path
            uri.path?.contains(".kmz") == true -> uri.path
            else -> null
        }
    }
    
    private fun getRealPathFromUriAboveApi19(uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(App.instance, uri)) {
            // 通过Document Uri 处理
            val uriType = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                //如果是media文件
                val type = uriType.split(":".toRegex()).toTypedArray()[0]
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    uriType.split(
                        ":".toRegex()
                    ).toTypedArray()[1]
                )
                val contentUri: Uri? = when (type) {
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "document" -> MediaStore.Files.getContentUri("external")
                    else -> null
                }
                if (contentUri != null) {
                    return getDataColumn(contentUri, selection, selectionArgs)
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                //如果是download文件
                val id = uriType
                if (!TextUtils.isEmpty(id)) {
                    // A "raw:" id already holds a path, e.g.
                    // "raw:/storage/emulated/0/Download/a.kmz" returns
                    // "/storage/emulated/0/Download/a.kmz". Any other id that is not numeric
                    // yields null.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "")
                    }

                    // A numeric id is appended as a row id to the public downloads URI, e.g. id 17
                    // selects row 17, and that row's _data column holds the path.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), uriType.toLongOrNull() ?: return null
                    )
                    return getDataColumn(contentUri, null, null)
                }
            } else if ("com.android.externalstorage.documents" == uri.authority) {
                //如果是存储外部文件
                val uriSplits =
                    DocumentsContract.getDocumentId(uri).split(":".toRegex()).toTypedArray()
                // External-storage ids look like volume:relative, e.g. "primary:DCIM/a.jpg"
                // becomes the shared storage root plus "/DCIM/a.jpg". Any other volume name with a
                // relative part is placed under the first removable volume found by getDir.
                return when {
                    "primary".equals(uriSplits[0], ignoreCase = true) -> {
                        android.os.Environment.getExternalStorageDirectory().toString() + "/" + uriSplits[1]
                    }

                    uriSplits.size > 1 -> {
                        //udisk存在
                        val udiskDir = getDir() ?: return null
                        return "$udiskDir/${uriSplits[1]}"
                    }

                    else -> null
                }
            } else {
                LogUtils.e("路径错误")
                return null
            }
        } else {
            //通过普通uri处理
            return when {
                "content".equals(uri.scheme, ignoreCase = true) -> {
                    // A plain content URI is resolved by querying its _data column directly, with
                    // no selection.
                    return getDataColumn(uri, null, null)
                }

                "file" == uri.scheme -> {
                    return uri.path
                }

                else -> null
            }
        }
        // Reached when a media id has an unknown type or a download id is empty.
        return null
    }

    private fun getRealPathFromUriBelowAPI19(uri: Uri): String? {
        return getDataColumn(uri, null, null)
    }

    /**
     * Queries only the _data column and returns it from the first row. A null cursor, an empty
     * result or any exception gives null, and the cursor is closed in every case.
     */
    private fun getDataColumn(
        uri: Uri,
        selection: String?, selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = App.instance.contentResolver.query(
                uri, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Walks the StorageManager volumes in order and returns the path of the first removable one,
     * calling getPath and isRemovable by reflection. If no volume is removable or reflection
     * fails, it returns null.
     */
    private fun getDir(): String? {
        val storageManager = App.instance.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        try {
            val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
            val storageVolumes = storageManager.storageVolumes
            val getPath = storageVolumeClazz.getMethod("getPath")
            val isRemovable = storageVolumeClazz.getMethod("isRemovable")

            for (i in 0 until storageVolumes.size) {
                val storagePath = getPath.invoke(storageVolumes[i]) as String
                val removable = isRemovable.invoke(storageVolumes[i]) as Boolean
                if (removable) {
                    return storagePath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getLatestAppDirectory(): File {
        // Fixed folder at the shared storage root, created on demand.
        val latestAppDirectory = File(android.os.Environment.getExternalStorageDirectory(),"GarriLiaHelperDownload/latest_app")
        if (!latestAppDirectory.exists()) {
            latestAppDirectory.mkdirs()
        }
        return latestAppDirectory
    }

    /**
     * 删除文件
     * @param directory 文件夹
     * @param fileName 文件名称，如果有，则删除指定的文件，如果没有，则删除文件夹下的所有文件
     */
    fun deleteFile(directory: File, fileName: String?) {
        // An empty or null name deletes every direct child of the directory. Subdirectories that
        // still hold files stay, because File.delete removes only empty directories.
        if (TextUtils.isEmpty(fileName)) {
            directory.listFiles()?.forEach { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
        } else {
            File(directory, fileName.toString()).apply {
                if (exists()) delete()
            }
        }
    }

    /**
     * 列出文件夹下面的所有文件
     *
     * @param folderPath 文件夹路径
     * @return 文件列表
     */
    fun listFiles(folderPath: String): List<File> {
        val fileList = mutableListOf<File>()
        val folder = File(folderPath)

        // A missing path or a regular file prints a message and returns an empty list; a null
        // result from listFiles also gives the empty list.
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                return files.toList()
            }
        } else {
            println("目录不存在或不是一个有效目录")
        }
        return fileList
    }

    /**
     * 修改文件名称
     * @param oldPath 原文件路径
     * @param newPath 目标文件路径
     */
    fun renameFile(oldPath: String?, newPath: String?) {
        // Renames or moves in one step through File.renameTo. No result reaches the caller, so
        // check the target path if the outcome matters.
        File(oldPath).renameTo(File(newPath))
    }
}
