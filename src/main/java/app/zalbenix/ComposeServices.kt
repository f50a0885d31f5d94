package app.zalbenix

/**
 * The app's shared drawables, held once: the tool row reads its icons from here through the
 * extensions it imports from package app (app.pencil, app.eraser ...).
 */
object LazyComposeServices

/** The rich-text toolbar's style icons (app/cardstyle/RichTextToolbarContent). */
object LazyFoundationServices
