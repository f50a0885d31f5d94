package app.ui.editor

import app.element.BoardState
import app.element.Content
import app.mindmap.ui.CardStyleConfig
import app.mindmap.ui.ClipboardManager2
import app.mindmap.ui.SelectionManager2
import app.mindmap.ui.MapPage
import app.mindmap.ui.MapPageInfo
import app.mindmap.ui.Mind
import app.resources.BackgroundType
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.XLog
import com.dalneren.utils.view.CropImage2State
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// What the map's context menus (BoardMenuKt, BoardContentMenuBody) call on the map, its cards and
// the picked contents, beside the members those declare.

/** Lays the map out again and redraws it (after a menu popup closed). */
internal fun Mind.relayout(layout: Boolean) = refresh(layout)

/** The map's canvas, as the card menu's fold entry invalidates it. */
internal class MindBoard(private val mind: Mind) {
    // This returns itself, so board.canvas.invalidate() reaches the same refresh.
    val canvas: MindBoard get() = this

    fun invalidate() = mind.refresh()
}

/**
 * Each read makes a new wrapper that holds only the map.
 */
internal val Mind.board: MindBoard get() = MindBoard(this)

/** The card styles of the app, where a copied style is kept. */
internal val Mind.styles: CardStyleConfig get() = CardStyleConfig.default

/** The contents' menu's copy: the picked contents go to the clipboard (SelectionManager2.copySelected). */
internal fun Mind.copySelected() = selection.copySelected()

/** The contents' menu's cut: the picked contents are copied, then taken off their card. */
internal fun Mind.cutSelected() {
    // The contents are copied first, while the picked contents are still on their card.
    selection.copySelected()
    selection.cutSelected()
}

/** Pastes the card clipboard under the selected card, or as a card of its own without one. */
internal fun Mind.paste() {
    // With null positions the clipboard is pasted under the selected card, not at a point.
    ClipboardManager2.pasteClipboard(this, selectedCard(), null, null)
}

/** Folds or unfolds the selected card's children. */
internal fun Mind.toggleShrink() {
    // With no selected card nothing is folded or marked modified.
    val card = selectedCard() ?: return
    card.shrink = !card.shrink
    markModified()
    // refresh(true) lays the map out again, since folding changes which cards take room.
    refresh(true)
}

/** Jumps to the card that card's link points at. */
internal fun Mind.openLink(card: Card) = navigateToLinkedCard(card, this)

/** Turns the pen on. */
internal fun Mind.startPainting() {
    setMode("pen")
}

/** Moves the picked contents under the other contents of their card (drawn first). */
internal fun Mind.scrollToBottom() {
    // This falls back to defaultCard when no card is selected; without a card or a text model it
    // does nothing.
    val contents = (selectedCard() ?: defaultCard())?.textModel?.contents ?: return
    // Only picked items that belong to these contents move; any other picks are ignored.
    val picked = selection.items.filter { it in contents }
    contents.removeAll(picked)
    // The picked items go in at index 0 in their existing order, so they are drawn first, beneath
    // the rest.
    contents.addAll(0, picked)
    markModified()
    refresh()
}

/** Lays the page's cards out again; compact = 1 packs them closer. */
internal fun Mind.autoAdjustCard(compact: Int = 0) {
    // Any value other than 1 turns compact off.
    this.compact = compact == 1
    markModified()
    refresh(true)
}

/** Shows every card of the page again. */
internal fun Mind.showAll() = setHidden(false)

/** Hides every card of the page (showAll brings them back). */
internal fun Mind.clear() = setHidden(true)

private fun Mind.setHidden(hidden: Boolean) {
    // With no current page nothing is hidden or shown, but the map is still marked modified and
    // refreshed.
    currentPage()?.collectItems()?.forEach { it.hidden = hidden }
    markModified()
    refresh(true)
}

/** Starts editing the selected card's text. */
internal fun Mind.edit() = startEditingCard()

// The map's rename, page action, reset, collaboration, whiteboard and crop views are not in the
// tree: their entries only log.
internal fun Mind.rename() = XLog.d("rename: no rename dialog")

internal fun Mind.applyPageAction() = XLog.d("applyPageAction: no page action")

internal fun Mind.reset() = XLog.d("reset: no page reset")

internal fun Mind.collaborate() = XLog.d("collaborate: no collaboration")

internal fun Mind.openBoard(item: BoardState, card: Card) = XLog.d("openBoard: ", item.board.path, " of ", card.id)

/** Opens the crop dialog on the picked image, as DeferredAction's crop case does; the crop is saved beside it. */
internal fun Mind.cropImage(scope: CoroutineScope, cropState: CropImage2State) {
    // Only the first picked content is used, and only when it is an image; otherwise nothing
    // opens.
    val image = selection.items.firstOrNull() as? BoardState ?: return
    // A file that cannot be read as a bitmap opens nothing.
    val bitmap = BitmapUtils.getBitmapFromFile(image.imagePath) ?: return
    val stateRef = Ref.ObjectRef<CropImage2State?>().apply { element = cropState }
    // The crop gets a fresh uuid .png name in the image's own directory, so it never takes the
    // image's file name.
    val fileNameRef = Ref.ObjectRef<String>().apply { element = image.imagePath.substringBeforeLast('/') + "/" + Utils.uuid() + ".png" }
    // The dialog runs in scope, so cancelling scope ends it.
    scope.launch { CropDialogSetup(stateRef, image, bitmap, this@cropImage, fileNameRef)() }
}

/** The file an image content shows, as the board entry reads it. */
internal class BoardFile(val path: String)

/**
 * Each read makes a new BoardFile for the content's source.
 */
internal val BoardState.board: BoardFile get() = BoardFile(source)

/** Replaces the page's info by update's copy of it and redraws the board. */
internal fun MapPage.updateMapInfo(mind: Mind, update: (MapPageInfo) -> MapPageInfo) {
    /**
     * info is replaced, not changed in place, so update must return the whole new info.
     */
    info = update(info)
    modified = true
    mind.refresh()
}

/** A copy of this info with other board colour and pattern. */
internal fun MapPageInfo.copy(
    boardColor: Int = this.boardColor,
    boardBgType: BackgroundType = this.boardBgType,
    boardBgInterval: Float = this.boardBgInterval,
    boardBgAlpha: Float = this.boardBgAlpha,
) = MapPageInfo(
    version, id, dir, usn, createDate, modifyDate, name,
    boardColor, boardBgType, boardBgInterval, boardBgAlpha, transformation
)

// cards, as the card menu reads them
/** Whether the card's children are folded (the left side of a horizontal card). */
internal var Card.isShrink: Boolean
    get() = shrink
    set(value) {
        shrink = value
    }

/** Whether the right side of a horizontal card is folded. */
internal var Card.isExpand: Boolean
    get() = shrink2
    set(value) {
        shrink2 = value
    }

/** Whether the card's text is hidden (the menu's text-visible entry shows it). */
internal val Card.hasPassword: Boolean get() = hideText

// A card keeps no cached text, title or icon rectangles: these are fresh, clearing them changes nothing.
internal val Card.contentRect: Rect get() = Rect()
internal val Card.titleRect: Rect get() = Rect()
internal val Card.iconRect: Rect get() = Rect()

// picked contents
internal fun Content.color(): Int = getColor()

internal fun Content.iconType(): Int? = getStyle()

/** Whether an image is picked. */
internal fun SelectionManager2.hasIllustration(): Boolean = items.any { it is BoardState }

/** Whether the picked images are shown. */
internal fun SelectionManager2.isIllustrationOpen(): Boolean = items.filterIsInstance<BoardState>().all { it.visible }

internal fun SelectionManager2.setIllustrationOpen(open: Boolean) {
    // Picked contents that are not images are left as they are.
    items.filterIsInstance<BoardState>().forEach { it.visible = open }
}

/** Whether the menu is for the card itself, no contents of it being picked. */
internal fun SelectionManager2.isCardSelection(): Boolean = items.isEmpty()

/** The picked contents' lock; nothing locks them yet. */
internal class SelectionConfig {
    // It starts false, and nothing here sets it true.
    var locked = false
}

/**
 * Each read makes a new config, so a lock set through one read is not seen by the next.
 */
internal val SelectionManager2.config: SelectionConfig get() = SelectionConfig()

// the area-selection menu (AreaSelectionMenu): its buttons' labels and what its delete calls
const val CARD_DELETE_BUTTON = "Delete"
const val CARD_SINGLE_STYLE_UPDATE_BUTTON = "Style"
const val CARD_ADD_BUTTON = "Add card"
const val CARD_MULTI_STYLE_UPDATE_BUTTON = "Style all"

/** Changes to the map's cards by id, as the area-selection menu makes them. */
internal class MindMutator(private val mind: Mind) {
    /** Deletes the card cardId with its subtree. */
    fun removeArea(cardId: String) {
        // An unknown id deletes nothing.
        mind.findCardById(cardId)?.let { mind.deleteCard(it, null) }
    }
}

/**
 * Each read makes a new mutator that only wraps the map.
 */
internal val Mind.mutator: MindMutator get() = MindMutator(this)

/** Lays the map out again and redraws it. */
internal fun Mind.reload() = refresh(true)
