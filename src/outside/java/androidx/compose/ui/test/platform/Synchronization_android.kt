/*
 * Supplies a lock object, reusing ref when it is non-null, and runs blocks under Kotlin's JVM
 * monitor.
 */
package androidx.compose.ui.test.platform

internal actual fun makeSynchronizedObject(ref: Any?): Any = ref ?: Object()

internal actual inline fun <R> synchronized(lock: Any, block: () -> R): R =
    kotlin.synchronized(lock) { block() }
