/*
 * Runs a block while a Worker may raise the observable running flag; finish() clears the flag and
 * stops the worker whether the block returns or throws.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import kotlinx.coroutines.runBlocking

class TimedRunner {
    val running = mutableStateOf(false)

    fun finish() {
        running.value = false
        worker.stop()
    }

    val worker = Worker(300) {
        running.value = true
    }

    /**
     * The worker is restarted before the block runs; any exception from the block is logged and
     * swallowed, never rethrown.
     */
    fun runSafely(block: () -> Unit) {
        try {
            restartWorker(true)
            block()
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            finish()
        }
    }

    /**
     * Works like runSafely but blocks the calling thread until the suspend block completes.
     */
    fun runBlockingSafely(block: suspend () -> Unit) {
        try {
            restartWorker(true)
            runBlocking { block() }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            finish()
        }
    }

    /**
     * Stops the worker. If [restart] is true, the worker is started again; otherwise [running] is set at once.
     */
    fun restartWorker(restart: Boolean) {

        worker.apply {
            stop()
            if (restart) start()
            else running.value = true
        }
    }

}
