/*
 * Wraps the default MMKV instance, created lazily on first use, with typed write, read and removal
 * helpers keyed by string. The reads pass zero, false, an empty string or an empty set as
 * defaults, so a stored default looks the same as a missing key.
 */
package com.garrilia.aviation.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

object MMKVUtil {

    //encode
    private val mMMKV: MMKV by lazy { MMKV.defaultMMKV() }

    fun encode(key: String, any: Any) {
        // Dispatches on runtime type to the matching MMKV overload; any other type, e.g. a List,
        // is stored as its toString text and reads back only through decodeString.
        when (any) {
            //一般数据类型
            is String -> mMMKV.encode(key, any)
            is Int -> mMMKV.encode(key, any)
            is Boolean -> mMMKV.encode(key, any)
            is Float -> mMMKV.encode(key, any)
            is Long -> mMMKV.encode(key, any)
            is Double -> mMMKV.encode(key, any)
            is ByteArray -> mMMKV.encode(key, any)
            else -> mMMKV.encode(key, any.toString())
        }
    }

    internal fun encodeSet(key: String, sets: Set<String>) = mMMKV.encode(key, sets)

    internal fun encodeParcelable(key: String, any: Parcelable) = mMMKV.encode(key, any)

    //decode
    internal fun decodeInt(key: String) = mMMKV.decodeInt(key, 0)

    internal fun decodeDouble(key: String) = mMMKV.decodeDouble(key, 0.0)

    internal fun decodeLong(key: String) = mMMKV.decodeLong(key, 0L)

    internal fun decodeBoolean(key: String) = mMMKV.decodeBool(key, false)

    internal fun decodeFloat(key: String) = mMMKV.decodeFloat(key, 0f)

    internal fun decodeBytes(key: String) = mMMKV.decodeBytes(key)

    fun decodeString(key: String): String? = mMMKV.decodeString(key, "")

    internal fun decodeStringSet(key: String) = mMMKV.decodeStringSet(key, emptySet())

    internal fun decodeParcelable(key: String) = mMMKV.decodeParcelable(key, null)

    //remove/clear

    //removeValueForKey:移除某个key对
    internal fun removeKey(key: String) = mMMKV.removeValueForKey(key)

    //清除所有key
    internal fun clearAll() = mMMKV.clearAll()

    //containsKey:某个key是否存在
    internal fun containsKey(key: String) = mMMKV.containsKey(key)
}
