/*
 * Sends debug text to two sinks: printJson pretty-prints JSON and logs each line separately, while
 * log appends a timestamped line to a file.
 */
package com.garrilia.aviation.utils

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import me.hgj.jetpackmvvm.util.LogUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object LogUtil {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun printJson(tag: String, msg: String) {
        var mMsg = msg
        try {
            // Only text starting with a brace or bracket is parsed; a parse failure is swallowed
            // below and the raw text is logged.
            if (mMsg.startsWith("{")) {
                val jsonObject = JSONObject(mMsg)
                mMsg = jsonObject.toString(4)//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (mMsg.startsWith("[")) {
                val jsonArray = JSONArray(mMsg)
                mMsg = jsonArray.toString(4)
            }
        } catch (e: JSONException) {
        }
        val lineSeparator = System.getProperty("line.separator")
        // The leading separator makes the first element empty, so output opens with a blank line,
        // then e.g. "{", the indented field and "}".
        val messageLines = (lineSeparator + mMsg).split(lineSeparator!!.toRegex()).toTypedArray()
        for (line in messageLines) {
            LogUtils.debugInfo(tag, line)
        }
    }

    fun log(tag: String, msg: String) {
        try {
            val logFile = File("/storage/emulated/0/Android/data/com.garrilia.aviation/files/app_log.txt")
            // Append mode keeps earlier entries, and use closes the writer even if write throws.
            FileWriter(logFile, true).use { writer ->
                writer.write(dateFormat.format(Date()) + " - " + tag + ": " + msg + "\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
