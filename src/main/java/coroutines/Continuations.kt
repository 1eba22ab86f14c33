@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Intercepts continuation returning a possibly decorated continuation
 */
public fun <T> Continuation<T>.intercept(): Continuation<T> = if (this is ContinuationImpl) this.intercepted() else this
