package b9

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot gate over an atomic flag (a minified atomic boolean): `a(expect, update)` sets the
 * flag to update only while it holds expect, and tells whether it did, so `a(false, true)` lets
 * the first caller through.
 */
class b_2 private constructor(initial: Boolean) {
    private val flag = AtomicBoolean(initial)

    fun a(expect: Boolean, update: Boolean): Boolean = flag.compareAndSet(expect, update)

    companion object {
        /** A new gate, closed to no one yet (the flag starts false). */
        fun a(): b_2 = b_2(false)
    }
}
