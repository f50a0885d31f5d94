/*
 * Runs as a no-argument function that stamps the change time and the selected card, then reloads
 * the rich-text document while editing. Once per raised CanvasScreenKt.needsRelayout flag, it
 * builds a guide box around the card's text, maps it to screen and root coordinates and hands it
 * to ShowGuideEffect. It then decides, from whether the card changed, paint mode and the busy
 * state, whether to turn editing on and rebuild the selection. All shared state moves through the
 * passed-in holders, Ref objects and CanvasScreenKt helpers.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.CardLayout
import app.mindmap.ui.Mind
import app.richtext.RichTextState
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Effect function for updating editor state for the current card.
 * Handles text synchronization, guide placement, and selection rebuilding.
 */
class EditorStateUpdater(
    private val currentNode: Card?,
    private val document: RichTextState,
    private val mindMap: Mind,
    private val previousNode: Card?,
    private val lastChangeTime: MutableState<Long?>,
    private val selectedNodeState: MutableState<Card?>,
    private val editingState: MutableState<Boolean>,
    mind: Mind,
    private val lineState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val layoutCoordsState: State<Any?>,
    private val editingActive: MutableState<Boolean>,
    private val layoutCoordinates: MutableState<LayoutCoordinates?>,
    private val pendingRef: Ref.ObjectRef<Any?>,
    private val coroutineScope: CoroutineScope,
    private val cursorState: MutableState<Any?>,
    private val hoverState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val dragState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val lastNodeRef: Ref.ObjectRef<Any?>,
    private val visibleState: MutableState<Any?>,
    private val hoverState2: MutableState<Any?>,
    private val lastClickTime: MutableState<Long?>,
    private val lastNodeState: MutableState<Card?>,
) : () -> Unit {
    override fun invoke() {
        // The timestamp is written first, on every call, even when no card is current.
        val now = com.dalneren.utils.Utils.currentTime()
        lastChangeTime.value = now

        // Mirrors currentNode into shared state, so a null card also sets the selection holder to
        // null.
        selectedNodeState.value = currentNode

        val node = currentNode
        if (node != null) {
            val textModel = node.textModel
            if (editingState.value) {
                val formattedText = node.formattedText()
                // Passes the index of the last formatted character, e.g. 4 for a five-character
                // text; an empty text gives -1.
                CanvasScreenKt.updateTextLayout(
                    selectedNodeState,
                    lineState,
                    offsetState,
                    widthState,
                    heightState,
                    layoutCoordsState,
                    node,
                    formattedText.length - 1,
                    true,
                )
                val richText = textModel.text
                document.setText(richText)
            }

            // Guide placement runs only while editing is not active and the shared needsRelayout
            // flag is raised.
            if (!CanvasScreenKt.isEditingActive(editingActive)) {
                val needsRelayout = CanvasScreenKt.needsRelayout
                if (needsRelayout) {
                    // The flag is cleared before any work, so one raised flag yields at most one
                    // guide, even if a later step throws.
                    CanvasScreenKt.needsRelayout = false

                    val bounds = textModel.bounds()

                    // Guide size unit: 1.2 line heights, e.g. 12 for a line height of 10.
                    val lineHeight = CardLayout.lineHeight() * 1.2f

                    // Left-directed cards anchor the box at the text's bottom-left corner, all
                    // others at bottom-right; with L the scaled line height and m the margin, both
                    // boxes are 2L+2m wide and span bottom-L+m to bottom+L+m.
                    val guideRect = if (textModel.style.direction == app.layout.Direction.Left) {
                        Rect(
                            bounds.left - lineHeight - CardLayout.margin(),
                            bounds.bottom - lineHeight + CardLayout.margin(),
                            bounds.left + lineHeight + CardLayout.margin(),
                            bounds.bottom + lineHeight + CardLayout.margin(),
                        ).also { it.offsetBy(CardLayout.margin() - 2.0f, -CardLayout.margin() - 2.0f) }
                    } else {
                        // Example: right edge 100, bottom 50, L 12 and m 4 give edges 88, 42, 120,
                        // 66 before the shift.
                        Rect(
                            bounds.right - lineHeight,
                            bounds.bottom - lineHeight + CardLayout.margin(),
                            bounds.right + lineHeight + CardLayout.margin() * 2,
                            bounds.bottom + lineHeight + CardLayout.margin(),
                        ).also { it.offsetBy(-CardLayout.margin(), -CardLayout.margin() - 2.0f) }
                    }

                    guideRect.outset(lineHeight / 1)

                    // Uses the box width before the screen mapping below.
                    val cornerRadiusDp = app.units.DpToPixels.convert(mindMap, guideRect.width)
                    val left = guideRect.left
                    val transf = mindMap.transformation()
                    // Each edge maps as value times scale minus offset; e.g. left 84 with scaleX 2
                    // and offsetX 30 gives 138.
                    val sx = left * transf.scaleX - transf.offsetX
                    val top = guideRect.top
                    val transf2 = mindMap.transformation()
                    val sy = top * transf2.scaleY - transf2.offsetY
                    val right = guideRect.right
                    val transf3 = mindMap.transformation()
                    val ex = right * transf3.scaleX - transf3.offsetX
                    val bottom = guideRect.bottom
                    val transf4 = mindMap.transformation()
                    val ey = bottom * transf4.scaleY - transf4.offsetY
                    // The box now holds the screen-space edges in place of the map-space ones.
                    guideRect.set(sx, sy, ex, ey)

                    var guideX = guideRect.left
                    var guideY = guideRect.top
                    // Without layout coordinates the guide keeps its canvas-local position;
                    // otherwise its top-left point is moved into root coordinates.
                    val coords = layoutCoordinates.value
                    if (coords != null) {
                        val cx = guideX
                        val cy = guideY
                        val pos = coords.localToRoot(Offset(cx, cy))
                        guideX = pos.x
                        guideY = pos.y
                    }

                    // ShowGuideEffect gets the width-derived value, the guide's top-left point and
                    // the editing holder; 500L is passed along to runInRoutineSuspend.
                    Utils.runInRoutineSuspend(500L, ShowGuideEffect(cornerRadiusDp, guideX, guideY, editingActive))
                }
            }

            // Active editing: the same card rebuilds the selection directly, while a different
            // card needs non-paint mode and a map that is not busy.
            if (editingActive.value) {
                val shouldUpdate = previousNode == node
                if (shouldUpdate) {
                    CanvasScreenKt.updateSelection(
                        mindMap,
                        editingActive,
                        cursorState,
                        hoverState,
                        focusState,
                        dragState,
                        selectionState,
                        pendingRef,
                        lastNodeRef,
                        coroutineScope,
                    )
                } else if (mindMap.paintMode != "paint" && !mindMap.isBusy()) {
                    editingActive.value = true
                    CanvasScreenKt.updateSelection(
                        mindMap,
                        editingActive,
                        cursorState,
                        hoverState,
                        focusState,
                        dragState,
                        selectionState,
                        pendingRef,
                        lastNodeRef,
                        coroutineScope,
                    )
                }
            } else {
                // Inactive: both flags are cleared before deciding whether to activate.
                CanvasScreenKt.setFlag(visibleState, false)
                CanvasScreenKt.setHoverFlag(hoverState2, false)

                // Counts as a switch only when a previous card existed; a first card falls to the
                // branch below.
                val isDifferentNode = previousNode != null && previousNode != node
                if (isDifferentNode) {
                    // Reset first, so editing stays off when paint mode or a busy map blocks the
                    // rebuild.
                    editingActive.value = false
                    if (mindMap.paintMode != "paint" && !mindMap.isBusy()) {
                        editingActive.value = true
                        CanvasScreenKt.updateSelection(
                            mindMap,
                            editingActive,
                            cursorState,
                            hoverState,
                            focusState,
                            dragState,
                            selectionState,
                            pendingRef,
                            lastNodeRef,
                            coroutineScope,
                        )
                    }
                } else if (mindMap.paintMode != "paint") {
                    // Same card or no previous card: only paint mode blocks activation here, and
                    // the click time is stamped before rebuilding.
                    editingActive.value = true
                    lastClickTime.value = com.dalneren.utils.Utils.currentTime()
                    CanvasScreenKt.updateSelection(
                        mindMap,
                        editingActive,
                        cursorState,
                        hoverState,
                        focusState,
                        dragState,
                        selectionState,
                        pendingRef,
                        lastNodeRef,
                        coroutineScope,
                    )
                }
            }
        }

        // Runs whether or not a card is current; lastNodeState is compared here but not updated in
        // this method.
        if (lastNodeState.value != node) {
            if (node != null) {
                val textModel = node.textModel
                // Editing is kept only when the new card's text model exists and reports
                // isEditing.
                val shouldCancel = textModel == null || !textModel.isEditing
                if (shouldCancel) {
                    editingState.value = false
                }
            } else {
                editingState.value = false
            }
        }

        // Independent of the branches above, a busy map triggers renderSelection with true.
        val busy = mindMap.isBusy()
        if (busy) {
            CanvasScreenKt.renderSelection(editingActive, true)
        }
    }
}
