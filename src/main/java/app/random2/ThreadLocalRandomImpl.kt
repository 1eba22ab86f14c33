/*
 * Supplies PlatformRandomBase with the calling thread's ThreadLocalRandom, looked up again on
 * every access.
 */
package app.random2

import app.random.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomImpl : PlatformRandomBase() {
    override val impl: Random get() = ThreadLocalRandom.current()
}
