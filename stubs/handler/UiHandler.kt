// Stand-in for the message handler library that XLog posts its log lines through (handler.UiHandler,
// not served here): a message queue run on the main looper or on one thread of its own.
package handler

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs [onMessage] for each message sent to it, after the message's delay, one at a time in the
 * order they fall due: on the main thread when [main] is true, else on a thread of its own.
 */
open class UiHandler(val main: Boolean = true) {

    class Message(val text: String?)

    private val executor by lazy {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "UiHandler").apply { isDaemon = true } }
    }

    open fun onMessage(msg: Message) {}

    fun sendMessage(text: String?, delay: Long = 0L) {
        val message = Message(text)
        if (main) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ onMessage(message) }, delay)
        } else {
            executor.schedule({ onMessage(message) }, delay, TimeUnit.MILLISECONDS)
        }
    }
}
