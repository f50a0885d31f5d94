package app.baidu

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The gate every Baidu drive request passes: acquire() returns once at least [interval] ms have
 * gone by since the previous request passed, so the client stays under the drive's rate limit.
 */
class BookshelfFavoriteContent(private val interval: Long = 200L) {
    private val lock = Mutex()
    private var last = 0L

    suspend fun acquire() {
        lock.withLock {
            // The lock is held through the delay, so callers pass one at a time. With last 1000,
            // now 1050 and interval 200, the wait is 150 ms. The first call passes at once because
            // last starts at 0.
            val wait = last + interval - System.currentTimeMillis()
            if (wait > 0) delay(wait)
            last = System.currentTimeMillis()
        }
    }
}
