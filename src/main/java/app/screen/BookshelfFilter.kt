package app.screen

/** The orders the bookshelf can be shown in; Default is the shelf's own order. */
enum class BookshelfFilter {
    /**
     * Adding or moving an entry changes the ordinals and the order values() returns.
     */
    Default,
    NameAsc,
    NameDesc,
    TimeAsc,
    TimeDesc,
}
