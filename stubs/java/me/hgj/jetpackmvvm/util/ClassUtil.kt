// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the members this project calls.
package me.hgj.jetpackmvvm.util

import java.lang.reflect.ParameterizedType

/** The index-th type argument of the nearest parameterised superclass of obj's class. */
fun getVmClazz(obj: Any, index: Int): Class<*> {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*>? = obj.javaClass
    while (type !is ParameterizedType) {
        cls = cls!!.superclass
        type = cls.genericSuperclass
    }
    val arg = type.actualTypeArguments[index]
    return (arg as? ParameterizedType)?.rawType as? Class<*> ?: arg as Class<*>
}
