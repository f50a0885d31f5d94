package app.mindmap.ui

/** What a touch lands on inside a card ([TextModel.hitTest]): nothing, or one of its contents. */
enum class HitResult {
    /**
     * Content means some content of the card was hit; which one is not carried here.
     */
    None, Content
}
