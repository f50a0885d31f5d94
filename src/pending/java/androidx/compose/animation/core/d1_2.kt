package androidx.compose.animation.core

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import com.dalneren.utils.net.HttpUtils
import json.JsonOptions
import kotlin.time.InstantKt
import timeout.TimeoutSettings

/**
 * Selector chooses the callback; five or more sets lenient JSON options.
 */
class d1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.j(p1 as AnimationVector1D)
            1 -> DragGestureDetectorKt.j(p1 as Offset)
            2 -> LazyListScope.a(p1 as Int)
            // Applies the timeout values used for GET requests to the given settings.
            3 -> HttpUtils.setGetTimeouts(p1 as TimeoutSettings)
            4 -> InstantKt.c(p1 as Char)
            else -> {
                val options = p1 as JsonOptions
                options.ignoreUnknownKeys = true
                options.lenient = true
                Unit
            }
        }
    }
}
