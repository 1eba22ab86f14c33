package suppression

import app.random.PlatformRandom
import app.random.RandomBase
import java.lang.reflect.Method

/**
 * Platform helpers: exception suppression through the reflective `addSuppressed` lookup
 * and the default random source.
 */
public open class ThrowableSuppressor {

    /**
     * Calls `addSuppressed` through reflection if the platform has this api; otherwise does nothing.
     */
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, nothing is invoked and the exception is not attached to
        // the cause.
        ReflectiveMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Returns the default platform random source.
     */
    public open fun createStrategy(): RandomBase = PlatformRandom()

    private object ReflectiveMethods {
        // Resolved once, on first use of this holder. It is null when Throwable has no
        // addSuppressed taking a single Throwable.
        val addSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull {
                    it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
                }

        val getSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull {
                    it.name == "getSuppressed"
                }
    }
}
