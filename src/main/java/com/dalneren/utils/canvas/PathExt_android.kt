/*
 * Implements point-in-path tests on Android by converting a Compose Path into an
 * android.graphics.Region, with an optional per-path cache. prepareContains builds the region once
 * and stores it in pathRegion under the path. contains uses a stored region when one exists, and
 * freeContains removes the entry. Only AndroidPath instances are supported; any other Path throws
 * UnsupportedOperationException.
 */
package com.dalneren.utils.canvas

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path

// Path contains

private val pathRegion = mutableMapOf<Path, Region>()

/**
 * Uses the region stored by prepareContains if there is one,
 * otherwise builds a region from the path for this call only.
 */
actual fun Path.contains(x: Float, y: Float): Boolean {
    // Coordinates are truncated toward zero, so x = 3.9 tests pixel column 3.
    pathRegion[this]?.let { region ->
        return region.contains(x.toInt(), y.toInt())
    }
    val pathRegion = Region()
    if (this !is AndroidPath) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    val bounds = RectF()
    this.internalPath.computeBounds(bounds, true)
    // The clip region is the path's bounds converted to whole pixels by truncation. For example, a
    // right edge of 10.7 becomes 10.
    pathRegion.setPath(this.internalPath, Region(bounds.toRect()))
    return pathRegion.contains(x.toInt(), y.toInt())
}

actual fun Path.prepareContains() {
    val region = Region()
    if (this !is AndroidPath) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    val bounds = RectF()
    this.internalPath.computeBounds(bounds, true)
    region.setPath(this.internalPath, Region(bounds.toRect()))
    pathRegion[this] = region
}

fun Path.freeContains() {
    pathRegion.remove(this)
}

private fun RectF.toRect(): Rect {
    return Rect(this.left.toInt(), this.top.toInt(), this.right.toInt(), this.bottom.toInt())
}

// Bounds from the first five segment points
fun Path.toRect(): com.dalneren.utils.Rect {
    var rect: com.dalneren.utils.Rect = com.dalneren.utils.Rect()
    var count = 0
    // Segment points are read as x,y pairs. The first pair seeds the rectangle and pairs two to
    // five widen it through union. Later pairs only increase count.
    for (segment in this) {
        val points = segment.points
        for (i in 0 until points.size step 2) {
            if (count == 0) {
                rect = com.dalneren.utils.Rect(points[i], points[i + 1], points[i], points[i + 1])
                count++
            } else if (++count <= 5) {
                rect.union(points[i], points[i + 1])
            }
        }
    }

    return rect
}

/**
 * Test only.
 */
fun drawPathTest(canvas: Canvas): Unit {
}
