/*
 * Selects one of six one-argument actions by a. Kinds 0 to 2 forward to vector converter, drag and
 * button helpers. Kind 3 applies upload timeouts, kind 4 configures an HTTP client builder, and
 * the default kind only checks that its argument is an IntSize.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.material.ButtonKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.net.HttpUtils
import httpclient.HttpClientBuilder
import negotiation.ContentPlugin
import timeout.TimeoutPlugin
import timeout.TimeoutSettings

class a1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.h(p1 as AnimationVector2D)
            1 -> DragGestureDetectorKt.g(p1 as Offset)
            2 -> ButtonKt.a(p1 as SemanticsPropertyReceiver)
            3 -> HttpUtils.setUploadTimeouts(p1 as TimeoutSettings)
            4 -> {
                // Client setup: timeouts with default options, then JSON content handling
                val config = p1 as HttpClientBuilder
                HttpClientBuilder.installDefault(config, TimeoutPlugin.plugin)
                // The configuration block is c1_2 kind 6, which registers JSON built from d1_2.
                // Every kind of d1_2 turns on lenient parsing and the ignoring of unknown keys.
                config.install(ContentPlugin.plugin, c1_2(6))
                Unit
            }
            else -> {
                p1 as IntSize
                Unit
            }
        }
    }
}
