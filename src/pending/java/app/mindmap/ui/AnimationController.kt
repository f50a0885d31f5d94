package app.mindmap.ui

/**
 * The books whose saved version ran too far ahead of their last synced one: MindMap queues them
 * here to be synced again.
 */
object AnimationController {
    val queued = LinkedHashSet<String>()

    fun add(id: String) {
        synchronized(queued) { queued.add(id) }
    }
}
