package androidx.compose.ui.graphics.colorspace

import androidx.compose.ui.graphics.Matrix
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.pdf.Transformation

/**
 * Joins a view transformation onto a content matrix: the helper is set to the transformation's
 * offset and scale ([scaleX] from u_2.a) and the content matrix is multiplied by it.
 */
object b_2 {
    @JvmStatic
    fun d(t: Transformation, helper: FloatArray, scaleX: Float, target: FloatArray, helper2: FloatArray) {
        // h wraps helper's array, so reset and the steps below write into helper.
        val h = Matrix(helper)
        h.reset()
        h.setTranslate(-t.offsetX, -t.offsetY)
        h.preScale(scaleX, t.scaleY)
        // m wraps target's array, so the product lands in target in place. helper2 is not read.
        val m = Matrix(target)
        // timesAssign sets m to m times h.
        m.timesAssign(h)
    }

    /**
     * Passes on the backing arrays, so the given target matrix is changed in place.
     */
    @JvmStatic
    fun d(t: Transformation, helper: Matrix, scaleX: Float, target: Matrix, helper2: Matrix) =
        d(t, helper.values, scaleX, target.values, helper2.values)
}
