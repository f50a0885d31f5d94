package app.dialog

import app.resources.Card

/** A row of the outline (tree) list: the map card it shows (TreeEditorListener). */
class CardItem(val card: Card) {
    // the row's measured width in px (ViewportSizeObserver, PageSizeObserver)
    @JvmField var viewWidth: Float = 0f
    // the row's expanded flag that its arrow flips (ToggleFlagAction)
    @JvmField var checked: Boolean = false
    // the row's zoom (TextWidthMeasurer; DeviceInfo.layoutPage sets it)
    var scale: Float = 1f
}
