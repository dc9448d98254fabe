/*
 * Backs Kotlin's Random with ThreadLocalRandom, fetching the current thread's instance on every
 * call rather than holding one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: java.util.Random
        get() = java.util.concurrent.ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until)
}
