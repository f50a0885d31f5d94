/*
 * Renders a card into an ImageBitmap kept in Compose state, first rebuilding the card's text model
 * from the title when the card cannot be laid out. The shared changed flag records that rebuild,
 * and whenever it is set the card is reset after rendering.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import app.mindmap.ui.TextRenderFlags
import app.render.createBitmap
import app.render.RenderInfo
import app.resources.Card
import com.dalneren.utils.view.getDefaultUITheme
import kotlin.jvm.internal.Ref

internal class BitmapRenderAction(
    private val item: Card,
    private val mind: Mind,
    private val title: String,
    private val changed: Ref.BooleanRef,
    private val bitmapState: MutableState<ImageBitmap?>
) : () -> Unit {
    override fun invoke() {
        val width = item.width.toInt()
        val height = item.height.toInt()
        val m = item.textModel
        val theme = getDefaultUITheme()
        val info = RenderInfo(item, width, height, theme.dark, TextRenderFlags(false, true, 303))
        // The text is rebuilt only when the size or layout is unusable and the model is not
        // already dirty. For example, a 0-wide card with clean text triggers an update.
        if ((width <= 0 || height <= 0 || m.lines.isEmpty() || info.layoutOrNull() == null) && !m.dirty) {
            m.update(title, true)
            changed.element = true
        }
        val rendered = createBitmap(item, mind, item.width.toInt(), item.height.toInt(), TextRenderFlags(false, true, 303))
        // A null render leaves the previous bitmap in place.
        if (rendered != null) {
            bitmapState.value = rendered
        }
        // The flag may have been set here or by an earlier caller sharing the same reference.
        if (changed.element) {
            item.reset(false)
        }
    }
}
