/*
 * Records per-map sync outcomes in string lists guarded by one mutex. IN_PROGRESS adds the id to
 * the in-progress list; COMPLETED, SKIPPED and FAILED add it to their own list and drop it from
 * in-progress; other results are ignored.
 */
package app.mind.download

import com.dalneren.utils.concurrent.Mutex

/**
 * Tracks the state of synchronization operations.
 * Provides thread-safe updates via [com.dalneren.utils.concurrent.Mutex].
 */
class TelsaLiaStateTracker {
    private val lock = Mutex()
    
    private val items = mutableListOf<String>()
    private val completed = mutableListOf<String>()
    private val skipped = mutableListOf<String>()
    private val failed = mutableListOf<String>()
    private val inProgress = mutableListOf<String>()

    /**
     * Keeps each list free of duplicates and empty ids: adding "m1" twice leaves one entry, and
     * adding "" changes nothing.
     */
    private fun addUnique(s: String, list: MutableList<String>) {
        if (s.isNotEmpty() && !list.contains(s)) {
            list.add(s)
        }
    }

    fun updateState(mapId: String, result: BookshelfHistoryClick) {
        when (result) {
            BookshelfHistoryClick.IN_PROGRESS -> lock.withLock { addUnique(mapId, inProgress) }
            BookshelfHistoryClick.COMPLETED -> lock.withLock {
                addUnique(mapId, completed)
                inProgress.remove(mapId)
            }
            BookshelfHistoryClick.SKIPPED -> lock.withLock {
                addUnique(mapId, skipped)
                inProgress.remove(mapId)
            }
            // Not wrapped in the lock here, since markFailed takes it itself.
            BookshelfHistoryClick.FAILED -> markFailed(mapId)
            else -> { /* Ignore other states */ }
        }
    }


    fun markFailed(mapId: String) {
        lock.withLock {
            addUnique(mapId, failed)
            inProgress.remove(mapId)
        }
    }

}
