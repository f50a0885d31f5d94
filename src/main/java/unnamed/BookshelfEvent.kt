package unnamed

/**
 * The app's screens, one value per route; the root shows the screen of the current value, and
 * [back] returns to the screen the history holds.
 */
enum class BookshelfEvent {
    bookshelf,
    map,
    userLogin,
    pay,
    personInfo,
    modifyPassword,
    netDiskLogin,
    back;

    /**
     * Back and Close are not values of their own; both return back, so code that branches on the
     * enum needs no case for them.
     */
    companion object {
        /** The pay screen's name for [back]. */
        val Back: BookshelfEvent get() = back

        /** The cloud login's name for [back], sent once its credentials are saved. */
        val Close: BookshelfEvent get() = back
    }
}
