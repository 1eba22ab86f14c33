/*
 * Provides a java.util.Random taken from this instance's RandomStorage each time impl is read.
 */
package app.random

import java.util.Random

class PlatformRandom : PlatformRandomBase() {
    private val implStorage = RandomStorage()

    override val impl: Random get() = implStorage.get() as Random
}
