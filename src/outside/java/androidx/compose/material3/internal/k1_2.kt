/*
 * Holds one captured value b and, when invoked with no arguments, runs the body selected by a.
 * Those bodies pass b to TextFieldImplKt.f, release a bitmap to a cache pool, trigger "selection",
 * format an item count, or, by default, extract a URL's password.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import app.AppLog
import app.Mind
import com.dalneren.utils.canvas.BitmapCachePool
import kotlin.Unit
import kotlin.jvm.functions.Function0
import unnamed.IntLabel
import urls.ParsedUrl

// Each instance runs one of several merged lambda bodies, chosen by [a].
class k1_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> TextFieldImplKt.f(b as State<*>)
            1 -> BitmapCachePool.Companion.release(b as ImageBitmap)
            2 -> {
                (b as Mind).trigger("selection")
                Unit
            }
            3 -> IntLabel.format((b as AppLog).items.toList().size, "check map: ")
            else -> {
                val url = b as ParsedUrl
                val urlString = url.urlString
                val password = url.password
                // The password sits between the ':' after the scheme and the '@'.
                val result: String? = if (password == null) {
                    null
                } else if (password.length == 0) {
                    ""
                } else {
                    urlString.substring(
                        urlString.indexOf(':', url.protocol.name.length + 3) + 1,
                        urlString.indexOf('@')
                    )
                }
                result
            }
        }
    }
}
