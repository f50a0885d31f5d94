package b9

import java.util.concurrent.atomic.AtomicBoolean

/**
 * An atomic flag that starts false: a(expect, update) sets it to update only while it holds
 * expect and tells whether it did, so a(false, true) lets exactly one caller through.
 */
class b_2 private constructor() {
    /**
     * Only compareAndSet changes it, so the test and the set are one atomic step.
     */
    private val flag = AtomicBoolean(false)

    fun a(expect: Boolean, update: Boolean): Boolean = flag.compareAndSet(expect, update)

    companion object {
        @JvmStatic
        fun a(): b_2 = b_2()
    }
}
