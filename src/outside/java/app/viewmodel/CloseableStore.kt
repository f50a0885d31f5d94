/*
 * Collects closeables, some stored under string keys, and closes them all when clear() runs.
 * Anything added after that is closed on arrival. The scope constructors store a
 * CoroutineScopeCloseable under a fixed key, so clearing the store cancels that scope. Changes to
 * the map and set happen under one lock, while the volatile closed flag is read outside it.
 */
package app.viewmodel

import androidx.compose.animation.core.d_2
import kotlinx.coroutines.CoroutineScope

class CloseableStore {
    @Volatile
    private var closed = false
    private val lock = Any()

    /**
     * Putting a key again replaces its entry and closes the one it displaced. clear() closes
     * entries in insertion order.
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable?> = LinkedHashMap<String, AutoCloseable?>()
    /**
     * As a set, this holds one instance added twice only once, so clear() closes it once.
     */
    private val closeables: MutableSet<AutoCloseable?> = LinkedHashSet<AutoCloseable?>()

    constructor()

    internal constructor(viewModelScope: CoroutineScope) {
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope)
        )
    }

    constructor(vararg closeables: AutoCloseable?) {
        // Null entries are kept in the set, and closeQuietly skips them.
        this.closeables.addAll(closeables)
    }

    internal constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable?) {
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope)
        )
        this.closeables.addAll(closeables)
    }

    fun addCloseable(closeable: AutoCloseable) {
        // After clear(), the closeable is closed here instead of being stored.
        if (this.closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (this.closed) {
            closeQuietly(closeable)
            return
        }

        val old: AutoCloseable?
        synchronized(lock) {
            old = keyedCloseables.put(key, closeable)
        }
        // The displaced entry is closed outside the lock. When the key is new, old is null and
        // nothing is closed.
        closeQuietly(old)
    }

    /**
     * Marks the store closed and closes every stored closeable, the scope among them; anything
     * added afterwards is closed at once. A second call does nothing.
     */
    fun clear() {
        if (closed) return
        closed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            closeables.clear()
        }
    }

    companion object {

        /**
         * Closes the given closeable, wrapping any failure in a [RuntimeException].
         */
        private fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable == null) return

            try {
                d_2.e(closeable)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

    }
}
