package b9

import java.util.concurrent.atomic.AtomicBoolean

/**
 * An atomic flag that starts false: compareAndSet(expect, update) sets it to update only while it
 * holds expect and tells whether it did, so compareAndSet(false, true) lets exactly one caller through.
 */
class OnceFlag private constructor() {
    /**
     * Starts false, so the first compareAndSet(false, true) returns true and every later one
     * returns false.
     */
    private val flag = AtomicBoolean(false)

    fun compareAndSet(expect: Boolean, update: Boolean): Boolean = flag.compareAndSet(expect, update)

    companion object {
        @JvmStatic
        fun create(): OnceFlag = OnceFlag()
    }
}
