/*
 * Holds crop settings and geometry as Compose state and cuts the cropped image out along cropPath.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path

import com.dalneren.utils.PointF
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.createBitmap
import com.dalneren.utils.drawBitmap

class CropImage2State {
    var resetPoints: (() -> Unit)? = null

    var updateCorners: ((List<PointF>) -> Unit)? = null

    /**
     * A plain field, not state, so replacing it triggers no recomposition.
     */
    var cropPath = Path()
    var corner by mutableStateOf(CropImageCorner.Round)
    var type by mutableStateOf(CropImageType.Polygon)
    var rotate by mutableStateOf(0)
    var hasChanged by mutableStateOf(false)

    var zoom by mutableStateOf(false)

    var corners by mutableStateOf(listOf<PointF>())
    var centers by mutableStateOf(listOf<PointF>())
    var scale by mutableStateOf(0f)

    /**
     * Sizes the result to the path bounds: bounds (10,20)-(110,70) give 100x50. It then translates
     * by (-10,-20) before clipping, so the path's corner lands at the origin. Fractional sizes
     * truncate, and without a canvas the blank result is returned.
     */
    fun getCropImage(bitmap: ImageBitmap) : ImageBitmap {
        val bound = cropPath.getBounds()
        val result = createBitmap((bound.right - bound.left).toInt(), (bound.bottom - bound.top).toInt())
        val canvas = result.createCanvas()
        if (canvas != null) {
            val path = cropPath
            canvas.translate(-bound.left, -bound.top)
            canvas.clipPath(path)
            canvas.drawBitmap(bitmap)
        }
        return result
    }
}
