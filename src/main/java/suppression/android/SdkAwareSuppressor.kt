/*
 * Adds a suppressed exception by calling Throwable.addSuppressed directly when the SDK level is 19
 * or higher or cannot be read. On lower levels it falls back to the base class's reflective
 * lookup. The SDK level is read by reflection once, on first use.
 */
package suppression.android

import suppression.ThrowableSuppressor

/**
 * Takes Android SDK version into account
 */
internal class SdkAwareSuppressor : ThrowableSuppressor() {
    private fun isSdkAtLeast(expected: Int): Boolean {
        val actual = SdkVersionHolder.sdkInt
        // An unknown level counts as new enough, so off Android the direct call is used. At SDK 18
        // the reflective path is used.
        return actual == null || actual >= expected
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersionHolder {
        /**
         * Any failure in the lookup, and any value that is not positive, leaves this null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
