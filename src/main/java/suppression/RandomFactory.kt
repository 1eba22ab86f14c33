/*
 * Creates one SdkAwareSuppressor when first used and gives every caller that instance.
 */
package suppression

import suppression.android.SdkAwareSuppressor

/**
 * Holds the platform implementation, chosen once at startup.
 */
object RandomFactory {
    val instance: ThrowableSuppressor = SdkAwareSuppressor()
}
