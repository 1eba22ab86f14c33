package app.random

import java.io.Serializable
import suppression.RandomFactory

abstract class RandomBase {
    abstract fun nextBits(): Int

    // Shared instance that forwards every call to the platform default implementation
    companion object DefaultRandom : RandomBase(), Serializable {
        /**
         * Resolved once, on first use of the companion; every caller then shares this instance.
         */
        private val defaultImpl = RandomFactory.instance.createStrategy()

        override fun nextBits(): Int = defaultImpl.nextBits()
    }
}
