/*
 * Static helpers that build path segments, store a new mutable state in the composer, run a block
 * before popping a node stack, combine hashes and throw.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.util.throwNoSuchElementException
import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import kotlin.KotlinNothingValueException
import kotlinx.coroutines.flow.noImpl

object GestureUtils {
    /**
     * Adds initialHash to the Long's hash and multiplies by i, wrapping on Int overflow; 5L, 3 and
     * 31 give (5 + 3) * 31 = 248.
     */
    @JvmStatic
    fun combineHash(initialHash: Int, i: Int, finalHash: Long) =
        (finalHash.hashCode() + initialHash) * i

    @JvmStatic
    fun rememberMutableState(
        value: Float,
        policy: SnapshotMutationPolicy<Float>?,
        defaultsMask: Int,
        marker: Any?,
        composer: Composer,
    ): MutableState<Float> {
        // bit 2 of the mask means the policy argument was left out
        val state = if ((defaultsMask and 2) != 0) mutableStateOf(value) else mutableStateOf(value, policy!!)
        // The state is handed to the composer as its remembered value before returning; with the
        // mask bit clear, a null policy throws at the !! above.
        composer.updateRememberedValue(state)
        return state
    }

    @JvmStatic
    fun invokeAndPop(
        resetIndex: Int,
        traceName: String,
        block: (Modifier.Node)->Unit,
        node: Modifier.Node,
        nodes: MutableVector<Modifier.Node>,
    ): Modifier.Node? {
        // The block sees the node before the vector is popped; the result is the popped element.
        block(node)
        return nodes.pop()

    }

    @JvmStatic
    fun closedHorizontalPathNodes(
        builder: PathBuilder,
        x: Float,
    ): List<PathNode> {
        // Closing draws back to the subpath start, and getNodes returns every node the builder
        // holds, not just these two.
        builder.horizontalLineTo(x)
        builder.close()
        return builder.getNodes()
    }

    @JvmStatic
    fun throwNoSuchElement(message: String): KotlinNothingValueException {
        throwNoSuchElementException(message)
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun PathBuilder.buildRectPath(
        dy: Float,
        x: Float,
        y: Float,
    ) {
        // From (0, 0) with dy 10, x 20, y 0 this draws to (0, 10), (20, 10), (20, 0), then closes
        // to the subpath start.
        verticalLineToRelative(dy)
        horizontalLineTo(x)
        verticalLineTo(y)
        close()
    }

    @JvmStatic
    fun PathBuilder.buildStepPath(
        y: Float,
        dx: Float,
        lineDx: Float,
        lineDy: Float,
    ) {
        verticalLineTo(y)
        horizontalLineToRelative(dx)
        lineToRelative(lineDx, lineDy)
    }

    @JvmStatic
    fun Transformation.applyOffsetToBottom(
        intrinsicHeight: Float,
        rect: Rect,
    ) {
        rect.bottom = intrinsicHeight + offsetY
    }

    @JvmStatic
    fun throwNoImpl(): KotlinNothingValueException {
        noImpl()
        return KotlinNothingValueException()
    }
}
