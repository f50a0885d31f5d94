/*
 * Wraps one of two no-argument actions, chosen by which public constructor built it. The choice is
 * stored as kind, and the arguments go into three untyped slots that invoke casts back. Kind 0
 * clears a cache flag and then starts a save on a new thread; kind 1 selects the fountain pen on
 * the Mind model.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import menu.BookItem

/**
 * The constructor is private so that only the two typed constructors below can set kind, which
 * keeps the casts in invoke matched to the slot contents.
 */
class PenSelectAction private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
            ) : () -> Unit {
    constructor(
        popupState: MutableState<Boolean>,
        viewModel: Mind,
        selectedBook: MutableState<BookItem?>
    ) : this(0, popupState, viewModel, selectedBook)

    constructor(
        model: Mind,
        default: MutableState<Boolean?>,
        fountain: MutableState<Boolean?>
    ) : this(1, model, default, fountain)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val cache = first as MutableState<Boolean>
            val model = second as Mind
            val flag = third as MutableState<BookItem?>
            // The flag is cleared on the calling thread before the save is started, so it is
            // already false when the background work begins.
            BookCache.setCacheFlag(cache, false)
            Utils.runInNewThread(function = SaveTask(0, model, flag))
        }
        // Fountain pen already selected: flag it, otherwise switch to it
        else {
            val model = first as Mind
            val default = second as MutableState<Boolean?>
            val fountain = third as MutableState<Boolean?>
            // Both strings must match; drawMode "pen" with penType "Pencil" takes the else branch
            // and is switched to the fountain pen.
            if (model.drawMode == "pen" && "FountainPen" == model.penType) {
                default.value = true
            } else {
                // The fountain flag is set before the model fields change, all on the calling
                // thread.
                fountain.value = true
                model.drawMode = "pen"
                model.penType = "FountainPen"
            }
        }
    }
}
