package app.mindmap.ui

/**
 * Tells the screens about the cloud drive session: an access token that expired, and an upload
 * the drive refused.
 */
object NetDiskNotifier {
    /** A screen that follows the drive session. */
    interface Listener {
        fun onAccessTokenExpired() {}
        fun onUploadRejected() {}
    }

    val listeners = ArrayList<Listener>()

    fun notifyUploadRejected() {
        // Iterates a copy, so a listener may remove itself while it is being notified.
        listeners.toList().forEach { it.onUploadRejected() }
    }
}
