package app.screen

/** What the bookshelf lists: every map, the templates, the history, the favorites or the recycle bin. */
enum class AllSelection {
    /**
     * valueOf and name use these constant names, so renaming one changes both.
     */
    all,
    template,
    history,
    favorite,
    recycle,
}
