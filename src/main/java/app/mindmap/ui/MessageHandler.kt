package app.mindmap.ui

import android.os.Handler
import android.os.Looper

/**
 * Delayed messages on the main thread, told apart by their number (what): a message sent again
 * after removeMessage replaces the one that was waiting; onMessage runs when one falls due.
 */
class MessageHandler(private val onMessage: (Int) -> Unit) {
    // made at the first message, so that creating a Mind needs no looper
    private val handler by lazy {
        Handler(Looper.getMainLooper()) {
            onMessage(it.what)
            // Returning true marks the message handled, so the Handler's own handleMessage is not
            // called for it.
            true
        }
    }

    /**
     * Removes every waiting message with this number; call it before sending the same number again
     * to keep only one pending.
     */
    fun removeMessage(what: Int) = handler.removeMessages(what)

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long) = handler.sendEmptyMessageDelayed(what, delayMillis)
}
