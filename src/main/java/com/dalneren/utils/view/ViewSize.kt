package com.dalneren.utils.view

/** A width and height in pixels that the popup code fills in and reads back. */
class ViewSize {
    /**
     * Both start at 0, not -1 as the theme's window size does.
     */
    var width: Int = 0
    var height: Int = 0
}
