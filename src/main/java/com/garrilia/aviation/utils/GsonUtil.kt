/*
 * Wraps one shared Gson instance and turns malformed JSON into null instead of an exception.
 */
package com.garrilia.aviation.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    /** Null when the text is not JSON of that class. */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonParseException) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T = try {
        gson.fromJson<T>(json, type)
    } catch (e: JsonParseException) {
        null as T
    }

    fun toJson(obj: Any?, type: Type): String = gson.toJson(obj, type)
}
