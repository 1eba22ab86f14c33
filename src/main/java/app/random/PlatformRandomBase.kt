/*
 * Adapts a java.util.Random into a RandomBase by forwarding every nextBits call to it.
 */
package app.random

import java.util.Random

/**
 * A RandomBase that draws its bits from the java.util.Random its subclass supplies.
 */
abstract class PlatformRandomBase : RandomBase() {
    abstract val impl: Random

    override fun nextBits(): Int = impl.nextInt()
}
