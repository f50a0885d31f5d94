package androidx.compose.foundation

import androidx.compose.ui.graphics.Matrix
import com.dalneren.utils.pdf.Transformation

/**
 * Reads the horizontal scale of a view transformation for the matrix being built (given as the
 * matrix or its values) and the transformation's horizontal offset.
 */
object u_2 {
    /**
     * Only scaleX is returned. values and offsetX are not read.
     */
    @JvmStatic
    fun a(t: Transformation, values: FloatArray, offsetX: Float): Float = t.scaleX

    /**
     * The Matrix form passes on its backing values array.
     */
    @JvmStatic
    fun a(t: Transformation, matrix: Matrix, offsetX: Float): Float = a(t, matrix.values, offsetX)
}
