package app.mindmap.ui

/**
 * One value behind both CardStyleConfig.copiedStyle and CardStyleHolder.current, so a style copied
 * through either is read by both.
 */
private var copied: CardStyle? = null

/** The card style copied from a card to be pasted onto others (the card menu reads it); null while none is. */
var CardStyleConfig.copiedStyle: CardStyle?
    get() = copied
    set(value) {
        copied = value
    }

/** The copied card style under the name the card menu's copy-style action (CardStyleAction) sets it. */
object CardStyleHolder {
    var current: CardStyle?
        get() = copied
        set(value) {
            copied = value
        }
}
