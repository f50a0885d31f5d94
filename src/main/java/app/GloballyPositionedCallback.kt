package app

import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.utils.XLog

/** An element's placement callback that only logs where the element of [kind] (5: the bookshelf's search field) was laid out. */
class GloballyPositionedCallback(private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only logs. It runs on every placement change, so it can log often.
        XLog.dbg("positioned $kind: ${coordinates.size}")
    }
}
