/*
 * Tracks the on-screen keyboard height and keeps the editor's scroll content at the end while the
 * keyboard is open.
 */
package app.cardstyle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.dalneren.utils.InsetsType
import com.dalneren.utils.Rect
import com.dalneren.utils.WindowInsetsListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImeInsetsListener(
    private val heightState: MutableState<Float>, private val scrollRef: Ref.ObjectRef<ScrollState>,
    private val scope: CoroutineScope
) : WindowInsetsListener() {
    override fun onInsetsChanged(type: InsetsType, rect: Rect) {
        // Other inset types are ignored, so heightState reflects only the IME rectangle.
        if (type == InsetsType.ime) {
            heightState.value = rect.height.toFloat()
            // A height of 1 pixel or less counts as hidden, so no scroll is started when the
            // keyboard closes.
            if (heightState.value > 1f) scope.launch { ScrollToEndEffect(scrollRef) }
        }
    }
}
