/*
 * Runs one of two UI actions, chosen by mode, over four untyped arguments that are cast on entry.
 * Mode 0 places a content item on a card, either as a pen action or as an added-content action,
 * then pads and redraws the affected region. Any other mode swaps a pending list into a visible
 * one, resets two flags and shows a toast.
 */
package app.mindmap.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dalneren.utils.stringBlock
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.dialog.showToasthadIcon

import app.action.PaintPenAction
import app.action.PaintPenActionData
import app.resources.Card
import app.element.Content
import app.geometry.BoundsUtils
import app.geometry.DpToPixels
import app.pen.Pen
import app.pen.MarkShape
import app.screen.BookshelfScreen
import app.zalbenix.ScopeRegistryA
import action.AddContentAction

import kotlin.jvm.internal.Ref

class CanvasDrawAction(
    val mode: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // Expects first to be a Content, second a MindHolder, third a Card and fourth a
            // Ref.BooleanRef. Any other type throws ClassCastException.
            0 -> {
                val content = first as Content
                val mind = (second as MindHolder).mind
                val targetCard = third as Card
                val shouldInitialize = fourth as Ref.BooleanRef

                // 1. 确定动作类型并执行
                if (content is MarkShape || mind.currentTool == "MarkPen") {
                    val action = PaintPenAction()
                    action.startData = PaintPenActionData(
                        targetCard.width, targetCard.height,
                        targetCard.matrix.offsetX, targetCard.matrix.offsetY,
                        targetCard.getRoot().posX, targetCard.getRoot().posY,
                        targetCard.getRoot()
                    )
                    // The end snapshot is built from the same card values at the same moment as
                    // startData, so the two hold equal sizes, offsets and root.
                    action.endData = PaintPenActionData(
                        targetCard.width, targetCard.height,
                        targetCard.matrix.offsetX, targetCard.matrix.offsetY,
                        targetCard.getRoot().posX, targetCard.getRoot().posY,
                        targetCard.getRoot()
                    )
                    action.layer = mind.activeLayer()
                    action.card = targetCard
                    PaintPenAction.placePen(mind, targetCard, content, action)
                } else {
                    AddContentAction.create(mind, mind.activeLayer(), targetCard, listOf(content))
                }

                // This runs only after the content has been placed by either path.
                if (content is Pen) {
                    content.onStart()
                }

                // 2. 扩展内容区域并重绘
                if (!shouldInitialize.element) {
                    val contentBounds = content.getBounds()
                    val canvasWrapper = mind.canvasLayer

                    // For example, a strokeWidth of 3 gives 3 * 2 + 10 = 16 units of padding on
                    // each side.
                    val padding = mind.strokeWidth * 2 + 10.0f
                    contentBounds.outset(padding)

                    val textModel = targetCard.textModel
                    val cardCoords = textModel.card
                    val absoluteLeft = cardCoords.posX + contentBounds.getLeft()
                    val textLeft = DpToPixels.convert(
                        cardCoords.matrix,
                        BoundsUtils.offset(cardCoords.matrix, absoluteLeft, contentBounds) + cardCoords.posX,
                        contentBounds
                    )
                    val textRight = LineType.offset(
                        cardCoords.matrix,
                        textLeft + textModel.lineSpacing(),
                        contentBounds
                    )
                    // lineSpacing is added twice in total, once before LineType.offset and once
                    // here.
                    val textBottom = textRight + textModel.lineSpacing()
                    // Only the bottom edge is replaced; left, top and right keep their padded
                    // values.
                    contentBounds.setBottom(cardCoords.matrix.offsetY + textBottom)

                    // 清理画布并重绘
                    canvasWrapper.canvas()?.clean()
                    canvasWrapper.drawnCount = 0
                    mind.redraw(false, contentBounds)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val oldItemList = first as SnapshotStateList<Any?>
                @Suppress("UNCHECKED_CAST")
                val newItemList = second as SnapshotStateList<Any?>
                @Suppress("UNCHECKED_CAST")
                val isClicked = third as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val showHeader = fourth as MutableState<Boolean>
                // The copy has to happen before newItemList.clear(). Clearing first would leave
                // oldItemList empty.
                oldItemList.clear()
                oldItemList.addAll(newItemList)
                isClicked.value = false
                BookshelfScreen.setState(showHeader, false)
                newItemList.clear()
                // The toast text is read from toastMessage at the moment of this call.
                showToasthadIcon(stringBlock(ScopeRegistryA.toastMessage.value))
            }
        }
    }
}
