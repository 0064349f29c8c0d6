package com.garrilia.aviation.utils

import com.garrilia.aviation.data.Constant
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier
import java.security.MessageDigest

object SignUtil {
    private val gson = Gson()

    /**
     * The JSON fields of clazz and its superclasses that hold a value, except sign, sorted by key
     * and joined as "key=value&...", then "&key=" + Constant.KEY; the sign is the MD5 of that text
     * in lower-case hex. A value that is not a string, number or boolean is written as JSON.
     */
    fun createSign(bean: Any, clazz: Class<*>): String {
        val params = sortedMapOf<String, String>()
        var c: Class<*>? = clazz
        while (c != null && c != Any::class.java) {
            for (field in c.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                field.isAccessible = true
                val value = field.get(bean) ?: continue
                val text = if (value is String || value is Number || value is Boolean) value.toString() else gson.toJson(value)
                if (key != "sign" && text.isNotEmpty()) params[key] = text
            }
            c = c.superclass
        }
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=${Constant.KEY}"
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
