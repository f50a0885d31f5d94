package app.mind.download

/**
 * Where the sync of one map stands, as TelsaLiaStateTracker records it.
 */
enum class BookshelfHistoryClick {
    /**
     * One entry per state of a single map's sync.
     */
    IN_PROGRESS,
    COMPLETED,
    SKIPPED,
    FAILED,
}
