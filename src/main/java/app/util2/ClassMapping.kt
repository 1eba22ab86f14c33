/*
 * Converts between Kotlin and Java class objects; getJavaClass always gives a reference type and
 * replaces a primitive with its boxed wrapper.
 */
package app.util2

import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection

@Suppress("UNCHECKED_CAST")
inline fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // For example, Int::class resolves here to the primitive int class, and the when below turns
    // it into java.lang.Integer.
    val javaClass = (this as ClassBasedDeclarationContainer).jClass
    // Non-primitive classes are returned unchanged.
    if (!javaClass.isPrimitive) {
        return javaClass as Class<T>
    }
    // Primitive classes are replaced by their boxed wrapper classes
    return when (javaClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> javaClass
    } as Class<T>
}


/**
 * Wraps the Java class in its KClass through the Kotlin reflection factory.
 */
inline fun <T : Any> Class<T>.getKotlinClass(): KClass<T> =
    Reflection.getOrCreateKotlinClass(this) as KClass<T>
