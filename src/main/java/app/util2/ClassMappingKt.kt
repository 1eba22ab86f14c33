package app.util2

import f3.c_2
import kotlin.jvm.internal.b_2
import kotlin.jvm.internal.l_2

@Suppress("UNCHECKED_CAST")
inline fun <T> c_2<T>.getJavaClass(): Class<T> {
    val javaClass = (this as b_2).a()
    // Non-primitive classes are returned unchanged.
    if (!javaClass.isPrimitive) {
        return javaClass as Class<T>
    }
    // Primitive classes are replaced by their boxed wrapper classes
    return when (javaClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> javaClass
    } as Class<T>
}


inline fun <T> Class<T>.getKotlinClass(): c_2<T> =
    l_2.b(this)
