package app.mindmap.ui

/**
 * Handed to [Mind.requestRender] with a frame request: which of the renderer's queries the new
 * frame drops first. [QueryType.None] drops none, as when the view only moves or zooms.
 */
class ClearQueryAction(val queryType: QueryType)

/** The renderer's queries a [ClearQueryAction] can drop. */
enum class QueryType {
    /**
     * The only value, so every ClearQueryAction drops no query.
     */
    None
}
