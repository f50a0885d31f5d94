package androidx.compose.foundation.gestures

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.Intrinsics

object y_2 {
    // Checks scope against null, reporting key as the parameter name, then returns its canvas.
    @JvmStatic
    fun a(scope: DrawScope?, key: String): androidx.compose.ui.graphics.Canvas {
        Intrinsics.checkNotNullParameter(scope, key)
        // Reached only when scope is non-null because the check above throws first.
        return scope!!.drawContext.canvas
    }

    @JvmStatic
    fun b(prefix: String, body: String, suffix: String): String =
        StringBuilder(prefix).append(body).append(suffix).toString()

    @JvmStatic
    fun c(startX: Float, startY: Float, dx: Float, dy: Float, endX: Float): List<PathNode> = PathBuilder().apply {
        // Draws a closed shape: right by dx, down by dy, then to absolute endX. For example,
        // (0,0,10,5,0) traces a 10 by 5 rectangle.
        moveTo(startX, startY)
        horizontalLineToRelative(dx)
        verticalLineToRelative(dy)
        horizontalLineTo(endX)
        close()
    }.nodes

    @JvmStatic
    fun d(builder: PathBuilder, vDy: Float, hx: Float, lx: Float, ly: Float): List<PathNode> = builder.apply {
        // Adds to the caller's builder and closes the current subpath, so later commands start a
        // new figure.
        verticalLineToRelative(vDy)
        horizontalLineToRelative(hx)
        lineTo(lx, ly)
        close()
    }.nodes

    // Always throws; the returned exception is never reached.
    @JvmStatic
    fun e(name: String): RuntimeException {
        // The call never returns normally; the return value exists only to satisfy the declared
        // type, so callers can write throw e(name). (The library's null-check thrower and
        // KotlinNothingValueException are internal: the same IllegalStateException is thrown here.)
        throw IllegalStateException(name)
    }

    @JvmStatic
    fun f(builder: PathBuilder, hx: Float, vy: Float, hx2: Float) {
        // Appends relative segments without closing, leaving the path open for further commands.
        builder.horizontalLineToRelative(hx)
        builder.verticalLineToRelative(vy)
        builder.horizontalLineToRelative(hx2)
    }

    @JvmStatic
    fun g(builder: PathBuilder, lx: Float, ly: Float, vy: Float, hx: Float) {
        builder.lineTo(lx, ly)
        // Mixes one absolute line with absolute vertical and horizontal moves, so the end point is
        // (hx, vy).
        builder.verticalLineTo(vy)
        builder.horizontalLineTo(hx)
    }

    @JvmStatic
    fun h(builder: PathBuilder, lx: Float, ly: Float, cx: Float, cy: Float) {
        // The first segment is relative to the current point while the next two are absolute,
        // ending at (cx, cy).
        builder.lineToRelative(lx, ly)
        builder.horizontalLineTo(cx)
        builder.verticalLineTo(cy)
    }
}
