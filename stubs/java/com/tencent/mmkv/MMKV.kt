// Replacement for MMKV (com.tencent.mmkv), whose real library needs an Android-only native library:
// a file-backed key-value store with the members this project calls (utils/MMKVUtil.kt).
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import org.json.JSONArray
import java.io.File
import java.util.Properties

/**
 * MMKV keeps its data in a memory-mapped file in its own binary format; this stub keeps a
 * java.util.Properties table in memory and mirrors it to a plain text file.
 */
class MMKV private constructor(private val file: File) {

    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    private fun put(key: String, value: String): Boolean {
        values.setProperty(key, value)
        return save()
    }

    /**
     * Every write rewrites the whole file, unlike MMKV, which appends each change to its
     * memory-mapped file.
     */
    private fun save(): Boolean {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
        return true
    }

    fun encode(key: String, value: String?): Boolean = if (value == null) { removeValueForKey(key); true } else put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value.toString())
    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())
    fun encode(key: String, value: Float): Boolean = put(key, value.toString())
    fun encode(key: String, value: Long): Boolean = put(key, value.toString())
    fun encode(key: String, value: Double): Boolean = put(key, value.toString())
    fun encode(key: String, value: ByteArray): Boolean = put(key, Base64.encodeToString(value, Base64.NO_WRAP))
    fun encode(key: String, value: Set<String>): Boolean = put(key, JSONArray(value.toList()).toString())
    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String?): String? = values.getProperty(key) ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = values.getProperty(key)?.toIntOrNull() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = values.getProperty(key)?.toBooleanStrictOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = values.getProperty(key)?.toFloatOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = values.getProperty(key)?.toLongOrNull() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double): Double = values.getProperty(key)?.toDoubleOrNull() ?: defaultValue
    fun decodeBytes(key: String): ByteArray? = values.getProperty(key)?.let { Base64.decode(it, Base64.NO_WRAP) }
    fun decodeStringSet(key: String, defaultValue: Set<String>): Set<String> =
        values.getProperty(key)?.let { s -> JSONArray(s).let { a -> (0 until a.length()).map { a.getString(it) }.toSet() } } ?: defaultValue

    /**
     * MMKV's decodeParcelable also takes the Parcelable's Class; this one takes only the default
     * and reads with this class's own class loader.
     */
    fun decodeParcelable(key: String, defaultValue: Parcelable?): Parcelable? {
        val bytes = decodeBytes(key) ?: return defaultValue
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel.readParcelable(MMKV::class.java.classLoader) ?: defaultValue
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        values.remove(key)
        save()
    }

    fun clearAll() {
        values.clear()
        save()
    }

    fun containsKey(key: String): Boolean = values.containsKey(key)

    companion object {
        private var rootDir: String? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            // Like the real store, one per process: a second initialize keeps the first folder.
            return rootDir ?: File(context.filesDir, "mmkv").absolutePath.also { rootDir = it }
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
