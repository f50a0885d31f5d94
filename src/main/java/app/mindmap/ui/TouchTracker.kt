package app.mindmap.ui

/** Zooms the open map's view about a point of the screen (the scale bar's zoom buttons). */
object TouchTracker {
    /**
     * Sets [mind]'s zoom to [scale] (clamped) and moves the view so that the page point under the
     * screen point [pivotX], [pivotY] stays under it, as the mouse-wheel zoom does.
     */
    @JvmStatic
    fun zoomAround(mind: Mind, scale: Float, pivotX: Float, pivotY: Float) {
        val t = mind.transform()
        // This is the page point under the pivot in the old view. For example, offset 100, pivot
        // 50 and scale 2 give x = 75.
        val x = (t.offsetX + pivotX) / t.scaleX
        val y = (t.offsetY + pivotY) / t.scaleY
        mind.setScale(scale)
        // The scale is read back because setScale clamps it, and the pivot must use the scale
        // actually applied.
        val newScale = mind.scale()
        // Puts that page point back under the pivot. For example, x = 75 at scale 4 under pivot 50
        // needs 75 * 4 - 50 = 250.
        mind.translate(x * newScale - pivotX, y * newScale - pivotY)
    }
}
