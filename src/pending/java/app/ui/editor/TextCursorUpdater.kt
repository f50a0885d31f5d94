/*
 * Keeps a rich-text card editor in step on each call. It copies the field's plain text into the
 * card's text model, resizes an auto-width card, adjusts the card height when the line count
 * changes, records the change on the shared CursorHolder.hoveringText, launches scroll actions so
 * the cursor stays in view, and then triggers a refresh. update() reads its previous results back
 * from the MutableState holders passed to the constructor, so it is meant to be called repeatedly.
 */
package app.ui.editor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import app.layout.Direction
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextState
import app.text.TextNormalizer
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.toRect
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class TextCursorUpdater(
    private val cursorVisible: MutableState<Boolean>,
    private val lastEditTime: MutableState<Long>,
    private val textField: RichTextState,
    private val editState: Card,
    private val owner: Mind,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val coordinates: MutableState<LayoutCoordinates?>,
    private val previousCursorY: MutableState<Float>,
    private val textValue: MutableState<String>,
    private val pendingLetter: MutableState<Boolean>,
    private val lineCount: MutableState<Int>,
    private val scope: CoroutineScope,
    private val scrollOffset: MutableState<Float>,
    private val extraOffset: MutableState<Float>,
    private val listState: LazyListState,
    private val lastCursorMoveTime: MutableState<Long>,
    private val lastTextHeight: MutableState<Float>,
) {

    fun update() {
        // While the cursor is hidden, calls within 400 of lastEditTime (by Utils.currentTime())
        // return at once; the first later call makes the cursor visible and proceeds.
        if (!cursorVisible.value) {
            if (Utils.currentTime() - lastEditTime.value < 400) {
                return
            } else {
                cursorVisible.value = true
            }
        }
        val layoutResultValue = layoutResult.value ?: return
        val coordsValue = coordinates.value ?: return
        val selStart = textField.selection().end
        val textModel = editState.textModel

        // A negative textHeight forces a relayout, so prevTextHeight below is read after a layout
        // pass.
        if (textModel.textHeight < 0f) {
            textModel.relayout()
        }

        val previousCursorYValue = previousCursorY.value
        val prevTextHeight = textModel.textHeight
        val oldText = textModel.text
        textValue.value = textField.plainText()
        if (textValue.value.endsWith("NaNpx") && TextNormalizer.normalize(textValue.value).isEmpty()) {
            textValue.value = ""
        }

        var textChanged = false
        // Stays true only when the card is auto-width and the line count does not change; it then
        // decides whether the whole map is laid out again.
        var hasTextChangedByUser = editState.autoWidth
        if (textModel.text != textValue.value) {
            // On iOS, a trailing raw character that is a non-space English letter only sets
            // pendingLetter and leaves the model text as it was. Any other trailing character, or
            // an empty raw text, applies the new text.
            if (Utils.isIOS()) {
                val lastChar = textField.rawText().lastOrNull()?.toString()
                if (lastChar != null) {
                    if (lastChar != " " && Utils.areAllStringsEnglishLetters(lastChar)) {
                        pendingLetter.value = true
                    } else {
                        editState.setText(textValue.value)
                    }
                } else {
                    editState.setText(textValue.value)
                }
            } else {
                editState.setText(textValue.value)
            }
            // grow or shrink the card width to fit the new text
            if (editState.autoWidth && owner.settings.autoWidthEnabled) {
                // Example: fontSize 30 and contentWidth 100 give 161.5. With width 150 the card
                // grows to 161.5. With width 200 and maxLineWidth 100 it shrinks to max(180,
                // 161.5) = 180, since fontSize * 6 is the floor.
                val newContentW = ((editState.fontSize) * 2.05f + textModel.contentWidth())
                if (newContentW > editState.width) {
                    editState.width = newContentW
                    textChanged = true
                } else if ((newContentW > textModel.maxLineWidth()) && (newContentW < editState.width)) {
                    editState.width =
                        kotlin.math.max(editState.fontSize * 6, kotlin.math.max(newContentW, textModel.maxLineWidth()))
                    textChanged = true
                }
            }

            textModel.relayout()
        }
        XLog.dbg("  updateTextCursor: " + editState.width)

        val layout = textModel.textLayout()

        // hoveringText is shared state. The first time its name is null and its pageLabel differs
        // from the old text, it records the old text and the card's size from before this edit.
        with(CursorHolder.hoveringText) {
            editor = owner
            pageModel = editState
            if (name == null && pageLabel != oldText) {
                name = oldText
                offsetX = editState.width
                offsetY = editState.height
            }
            // Only a real change of the model text marks the card cached and the map modified and
            // restarts hoveringTextWorker, so a pending iOS letter does none of this.
            if (oldText != textModel.text) {
                text = textModel.text ?: ""
                editState.cached = true
                owner.currentMap()?.modified = true
                scaleX = editState.width
                scaleY = editState.height
                CursorHolder.hoveringTextWorker.apply {
                    stop()
                    start()
                }
            }
        }

        // A negative lineCount is seeded from the layout, so the first call does not count as a
        // line change.
        if (lineCount.value < 0) lineCount.value = layout.lineCount
        if (selStart < 0 || selStart > layoutResultValue.layoutInput.text.length) {
            return
        }

        var pageRecomposeNeeded = textChanged
        if (lineCount.value != layout.lineCount) {
            lineCount.value = layout.lineCount
            // update page height
            val dy = (textModel.textHeight - prevTextHeight) / 1
            editState.height = editState.height + dy
            owner.history.tracker.update()
            hasTextChangedByUser = false
            pageRecomposeNeeded = true
        }

        val textCursorRect: Rect = layoutResultValue.getCursorRect(selStart).toRect()

        val line = layoutResultValue.getLineForOffset(selStart)
        val lineHeight = layoutResultValue.getLineBottom(line) - layoutResultValue.getLineTop(line)
        // selectionBottom lies one line height below the cursor's bottom, so scrolling starts a
        // line before the cursor itself reaches the edge.
        val selectionBottom = textCursorRect.bottom + lineHeight

        // --- scrolling ---
        val absSelBottomY =
            coordsValue.localToWindow(Offset(textCursorRect.left, selectionBottom)).y -
                (EditorWindow.canvasOrigin.y - scrollOffset.value)
        val overlap = (absSelBottomY + extraOffset.value)
        // canvas scrolling
        var scrolledDown = false
        if (overlap > 0.0f) {
            scope.launch(ScrollByAction(listState, overlap))
            scrolledDown = true
        }
        if (abs(previousCursorYValue - previousCursorY.value) > 1) {
            previousCursorY.value = editState.width
        }

        // need to scroll down, then skip updating Cursor
        if (!scrolledDown) {
            // Runs only when no downward scroll was launched. A cursor top above the toolbar's
            // bottom gives a negative absSelTopY, which is passed with the line height to
            // ScrollDeltaAction.
            val absSelTopY =
                coordsValue.localToWindow(Offset(textCursorRect.left, textCursorRect.top)).y -
                    defaultUITheme.topToolbarHeight.px
            if (absSelTopY < 0) {
                scope.launch(ScrollDeltaAction(listState, absSelTopY, lineHeight))
            }
        }
        if (pageRecomposeNeeded) {
            // Here layoutMaps runs only for an auto-width card whose width changed without a line
            // count change, and only if the card points Left or has children.
            if (hasTextChangedByUser && (editState.direction == Direction.Left || editState.hasChildren())) {
                owner.currentMap()?.layoutMaps()
            }
            owner.refresh(true)
            lastCursorMoveTime.value = Utils.currentTime()

            // update text height
            val h = textModel.textHeight
            if (!Utils.isFloatEqual(h, lastTextHeight.value)) {
                lastTextHeight.value = h
            }
        } else {
            val tNow = Utils.currentTime()
            val bounds = editState.getBounds()
            bounds.bottom = bounds.top + textModel.textHeight
            // refreshes in quick succession are collected and redrawn together
            if (tNow - lastCursorMoveTime.value < 200) {
                with(CursorHolder.refreshWorker) {
                    stop()
                    CursorHolder.dirtyRect.union(bounds)
                    start()
                }
            } else {
                owner.refresh(true, bounds)
                lastCursorMoveTime.value = tNow
            }
        }

    }
}
