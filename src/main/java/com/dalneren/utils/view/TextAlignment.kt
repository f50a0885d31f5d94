package com.dalneren.utils.view

/** Horizontal alignment of a TextState's text in its editor. */
enum class TextAlignment {
    /**
     * Reordering these constants changes each one's ordinal.
     */
    Start, Center, End
}
