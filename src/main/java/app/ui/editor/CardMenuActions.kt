package app.ui.editor

import action.ChangeCardLinkAction
import action.ChangeCardLinkData
import action.DeleteLinkActionData
import action.DeleteLinkLineAction
import action.ModifyCardMapAction
import action.ModifyCardMapData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mindmap.ui.ClipboardManager2
import app.mindmap.ui.SelectionManager2
import app.mindmap.ui.Mind
import app.mindmap.ui.copiedStyle
import app.resources.Card
import app.resources.CardLink
import com.dalneren.utils.UtilsString

// What the card menu's entries (CardMenuContentBody) run, beside the Mind members they call.

/** The card create-link picked; insert/replace link points the selected card at it. */
private var linkSource: Card? = null

/** Copies the current card alone; the menu offers paste from then on. */
internal fun copyCard(mind: Mind, canPaste: MutableState<Boolean>, contentWidth: MutableState<Float>) {
    // Nothing is copied when there is no current card.
    mind.currentCard()?.let { ClipboardManager2.setCard(mind, it, false) }
    // Taken from the clipboard itself, so an earlier copy keeps paste offered even when this one
    // copied nothing.
    canPaste.value = ClipboardManager2.clipboard != null
}

/** Copies the current card with its subtree; the menu offers paste from then on. */
internal fun copyAllCards(mind: Mind, canPaste: MutableState<Boolean>, contentWidth: MutableState<Float>) {
    // true: the card goes to the clipboard with its subtree.
    mind.currentCard()?.let { ClipboardManager2.setCard(mind, it, true) }
    canPaste.value = ClipboardManager2.clipboard != null
}

/** Adds a copy of the copied card as the last child of the selected card. */
internal fun pasteCard(mind: Mind) {
    // Nothing happens while no card is selected.
    ClipboardManager2.pasteClipboard(mind, mind.selectedCard() ?: return, null, null)
}

/** Folds or unfolds card's children, undoably (ClearSelectionAction: BoardMenuKt.shrinkCard), and shows the new state in the menu. */
internal fun clearSelection(mind: Mind, left: MutableState<Boolean>, right: MutableState<Boolean>, card: Card) {
    ClearSelectionAction(mind, left, right, card).invoke()
}

/** The same toggle as [clearSelection], from its other label (DismissSelectionAction). */
internal fun dismissSelection(mind: Mind, left: MutableState<Boolean>, right: MutableState<Boolean>, card: Card) {
    DismissSelectionAction(mind, left, right, card).invoke()
}

/** Toggles the right side of card folded ([Card.shrink2]) and shows the new state in the menu. */
internal fun focusCardNavigation(mind: Mind, left: MutableState<Boolean>, right: MutableState<Boolean>, card: Card) =
    toggleShrink(mind, left, right, card, false)

/** The same toggle as [focusCardNavigation], from its other label. */
internal fun focusCardLinkNavigation(mind: Mind, left: MutableState<Boolean>, right: MutableState<Boolean>, card: Card) =
    toggleShrink(mind, left, right, card, false)

/**
 * This is not an undo step. The flags change in place, and the map is only marked modified and
 * redrawn.
 */
private fun toggleShrink(mind: Mind, left: MutableState<Boolean>, right: MutableState<Boolean>, card: Card, leftSide: Boolean) {
    if (leftSide) card.shrink = !card.shrink else card.shrink2 = !card.shrink2
    // Both menu states are read back from the card, so the menu shows the card's real fold on
    // either side.
    left.value = card.shrink
    right.value = card.shrink2
    mind.markModified()
    mind.refresh(true)
}

/** Takes the current card as the target of the next inserted link and turns linking on. */
internal fun createCardLink(mind: Mind, linkEnabled: MutableState<Boolean>, contentWidth: MutableState<Float>) {
    // With no current card, an earlier pick is dropped as well, and linking turns off.
    linkSource = mind.currentCard()
    linkEnabled.value = linkSource != null
}

/** Adds a new card under the selected card whose link points at the create-link card. */
internal fun addLinkCard(mind: Mind) {
    val target = linkSource ?: return
    val parent = mind.selectedCard() ?: return
    val card = Card.card
    card.setText(target.getText())
    // The new card is labelled with the target's text and links from itself to the target.
    card.cardLink = jumpLink(card, target)
    mind.addCard(parent = parent, card = card)
}

/** The board menu's "add link card": a card of its own at x, y whose link points at the create-link card. */
internal fun addLinkCardAt(mind: Mind, x: Float, y: Float) {
    val target = linkSource ?: return
    // addCard may give no card; then nothing is linked or marked modified.
    mind.addCard(x, y, target.getText())?.let {
        // The link is set after adding, so the add and the link are not one undo step.
        it.cardLink = jumpLink(it, target)
        mind.markModified()
    }
}

/** The create-link card while one is picked (the card menu then offers its link entries). */
internal val Mind.adapter: Card? get() = linkSource

/** The create-link card's name, while one is picked (the board menu then offers "add link card"). */
internal val Mind.rootCardName: String? get() = linkSource?.getText()

/** Points the selected card's link at the create-link card. */
internal fun replaceLink(mind: Mind, linkInserted: MutableState<Boolean>) {
    val target = linkSource ?: return
    val card = mind.selectedCard() ?: return
    changeCardLink(mind, card, jumpLink(card, target))
    linkInserted.value = true
}

/** Takes the selected card's link off. */
internal fun deleteLink(mind: Mind, linkInserted: MutableState<Boolean>) {
    val card = mind.selectedCard() ?: return
    changeCardLink(mind, card, null)
    linkInserted.value = false
}

/** Jumps to the card that card's link points at (Mind.openLink). */
internal fun navigateToLinkedCard(card: Card, mind: Mind) {
    // A card without a link does nothing.
    mind.openLink(card.link ?: return)
}

/** A card's jump link (Card.cardLink): from card to target. */
private fun jumpLink(card: Card, target: Card) = CardLink().apply {
    // master is the card holding the link; slave is the card it jumps to.
    master = card.cardId
    slave = target.cardId
}

/** Sets card's jump link (null: none) as one undo step. */
private fun changeCardLink(mind: Mind, card: Card, link: CardLink?) {
    val action = ChangeCardLinkAction()
    // The old link is read before execute replaces it, so undo restores what was there.
    action.undoLink = ChangeCardLinkData(card, card.cardLink)
    action.redoLink = ChangeCardLinkData(card, link)
    mind.execute(action)
    mind.markModified()
}

/** Deletes the link line whose label the selected card is (Card.linkLine: the line's id), as one undo step. */
internal fun Mind.deleteLink() {
    // Does nothing when no card is selected, the card labels no line, or no line on the page has
    // that id.
    val id = selectedCard()?.linkLine ?: return
    val link = currentPage()?.links?.firstOrNull { it.id == id } ?: return
    val action = DeleteLinkLineAction()
    action.data = DeleteLinkActionData(link)
    execute(action)
    markModified()
    refresh(true)
}

/** The card menu's "delete cards": the selected card with its subtree. */
internal fun Mind.deleteAllCardsOfSelectedCard() = deleteSelected()

/**
 * The card menu's "delete card": the selected card alone; its children take its place under its
 * parent (a top-level card goes with its subtree). One undo step restores the tree.
 */
internal fun Mind.deleteOneCardOfSelectedCard() {
    val card = selectedCard() ?: return
    // A card with no parent cannot hand its children up, so it goes with its whole subtree.
    val parent = card.parents.firstOrNull() ?: return deleteSelected()
    val page = currentPage() ?: return
    val action = ModifyCardMapAction()
    // The undo snapshot must be taken before the tree is changed, and the redo snapshot after.
    action.undoData = ModifyCardMapData.Factory.fromPage(page)
    val index = parent.children.indexOf(card)
    parent.children.removeAt(index)
    // The children take the card's slot in order. For example, parent [A, card, B] with children
    // [c1, c2] becomes [A, c1, c2, B].
    parent.children.addAll(index, card.children)
    // Each child's parent link moves from the card to its parent, keeping both directions of the
    // tree in step.
    for (child in card.children) {
        child.parents.remove(card)
        child.parents.add(parent)
    }
    card.children.clear()
    card.parents.clear()
    action.redoData = ModifyCardMapData.Factory.fromPage(page)
    // The change is already made above, so the action only goes to cursor with both snapshots
    // rather than through execute.
    cursor.addAction(action)
    // The selected card has left the tree, so the selection is cleared.
    selectCard(null)
    markModified()
    refresh(true)
}

/** Moves the selection of the open map from its selected card to that card's parent. */
internal fun SelectionManager2.selectParentNode() {
    // Reads the current map, not this manager. Does nothing without one, without a selection, or
    // at a top-level card.
    val mind = Mind.BoardActions.current ?: return
    mind.selectedCard()?.parents?.firstOrNull()?.let { mind.selectCard(it) }
}

/** The copy-style entry's "paste": shown for another card while a style is copied. */
@Composable
internal fun CardMenuAnimContentA(mind: Mind, isEnabled: Boolean) {
    CardMenuButton(isEnabled, UtilsString.paste()) { mind.pasteStyle() }
}

/** The copy-style entry's "cancel": shown while a style is copied. */
@Composable
internal fun BookshelfCounterClick(mind: Mind, isEnabled: Boolean) {
    CardMenuButton(isEnabled, UtilsString.cancel()) { mind.styles.copiedStyle = null }
}

/** Puts the copied style (mind.styles.copiedStyle) on the selected card, undoably. */
internal fun Mind.pasteStyle() {
    // copiedStyle is not cleared here, so one copied style can be pasted on several cards until
    // cancel.
    val style = styles.copiedStyle ?: return
    val card = selectedCard() ?: return
    val page = currentPage() ?: return
    val action = ModifyCardMapAction()
    action.undoData = ModifyCardMapData.Factory.fromPage(page)
    style.copyStyleTo(card)
    action.redoData = ModifyCardMapData.Factory.fromPage(page)
    cursor.addAction(action)
    markModified()
    refresh(true)
}
