package app.mindmap.ui

import action.AddCardAction
import action.AddSummaryCardsAction
import action.CardAction
import action.ChangeCardTextAction
import action.ChangeCardTextData
import action.DeleteMultiCardsAction
import action.DeleteMultiCardsData
import action.MapCardsData
import action.ModifyCardMapAction
import action.ModifyCardMapData
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextMeasurer
import app.layout.Direction
import app.resources.Card
import app.search.searchInMap
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.pdf.Transformation
import menu.BookItem
import com.dalneren.utils.shareFile
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.toValidFileName

/**
 * The editor and view-model of one open map: it holds the map and its pages, the selection and the
 * card being edited, the view transformation, the undo history (cursor) and the tool state. Every
 * change goes through a CardAction recorded in the cursor, so that undo and redo replay it.
 */
class Mind {

    /** The pen layer: whether a stroke is being drawn, and the bitmap it draws into. */
    val drawState = DrawState()

    /** The layer drawn over the cards (the text cursor); cleaned when the editing moves. */
    val overlay = Overlay()

    class DrawState {
        var isDrawing = false
    }

    class Overlay {
        var content: Canvas? = null

        fun canvas(): Canvas? = content
    }

    /** The renderer that draws this map into the screen's bitmaps (short name c). */
    @JvmField
    val renderer: Renderer = Renderer(this)

    val c: Renderer get() = renderer

    /** The tools the renderer draws: the pen's painter and the items over the map. */
    val controllers = Controllers()

    private val decorations = Decorations(this)

    fun decorations() = decorations

    /** The contents picked on the page, and the area drawn with the selection tool. */
    val selection by lazy { SelectionManager2(this) }

    private val areaSelection = AreaSelection()

    fun activeSelection() = areaSelection

    /** The open map; an empty one until a map is loaded or created. */
    var map: MindMap = MindMap()
        set(value) {
            field = value
            // Every assignment of the map, including the one through pages.mindMap, points the new
            // map back at this Mind.
            value.mind = this
        }

    fun map(): MindMap = map
    val mindMap: MindMap get() = map

    /** The page being shown, as the click and layout helpers name it. */
    fun currentMap(): MapPage? = currentPage()

    // undo history; the other names are the ones its callers use
    val cursor = ActionManager(this)
    val history: ActionManager get() = cursor
    val undoManager: ActionManager get() = cursor
    val undoStack: ActionManager get() = cursor
    val actionHistory: ActionManager get() = cursor

    /** Set when the map has changes that are not saved yet. */
    var changed = false

    /**
     * Marks three levels as changed: this Mind, the map and the current page. The page is skipped
     * when the map has no page.
     */
    fun markModified() {
        changed = true
        map.dirty = true
        currentPage()?.modified = true
    }

    /**
     * False leaves the flags as they are; this never clears a change.
     */
    fun markDirty(dirty: Boolean) { if (dirty) markModified() }
    fun markChanged(reason: String) {
        markModified()
    }

    /**
     * The redraw happens even when markDirty is false.
     */
    fun notifyChanged(markDirty: Boolean = true) {
        if (markDirty) markModified()
        refresh()
    }

    fun undo() {
        // The cursor returns the area the step touched; the page is laid out again before that
        // area is redrawn.
        val rect = cursor.undo()
        refresh(true, rect)
    }

    fun redo() {
        val rect = cursor.redo()
        refresh(true, rect)
    }

    /** Applies an action and records it for undo. */
    fun execute(action: CardAction): Rect? {
        // The action runs before it is recorded, so an action that throws never reaches the undo
        // history.
        val rect = action.perform(this)
        cursor.addAction(action)
        return rect
    }

    // pages
    fun currentPage(): MapPage? = map.firstPage()

    fun getCurrentPage(): MapPage? = currentPage()

    val page: MapPage? get() = currentPage()

    fun page(): MapPage? = currentPage()

    /** The holder of the open map, as the renderer swaps it. */
    val pages = Pages()

    inner class Pages {
        var mindMap: MindMap
            get() = map
            set(value) {
                map = value
            }
        // The map the image export draws (mind.content.board)
        val board: MindMap get() = map
    }

    fun rootCard(): Card? = currentPage()?.rootCard

    fun findCardById(id: String): Card? = currentPage()?.findCard(id)

    /** Adds an empty page to a map that has none, so that cards can be placed. */
    fun addRootMap() {
        // Does nothing once the map has a page, so callers may call it before any edit without
        // checking.
        if (map.pages.isEmpty()) {
            // The page is named after its folder: a page read back without a name counts as broken.
            val pageName = MapPageInfo.newPageName()
            // Both the page and the map are marked loaded.
            map.addPage(MapPage(MapInfo2(dir = pageName, name = pageName)).apply { loaded = true })
            map.loaded = true
        }
    }

    // selection and editing
    private var selected: Card? = null

    var selectedCard: Card?
        get() = selected
        set(value) {
            val previous = selected
            selected = value
            // Listeners only hear of a real change (by equals); selecting the card already
            // selected is silent.
            if (previous != value) {
                MindListenerHub.onCardSelectionChanged(this, previous, value, false)
            }
        }

    fun selectedCard(): Card? = selected
    @JvmName("selectedCardOf") fun getSelectedCard(): Card? = selected
    @JvmName("selectCardOf") fun setSelectedCard(card: Card?) = selectCard(card)

    fun selectCard(card: Card?) {
        selectedCard = card
    }

    /**
     * The card being edited wins over the selected one.
     */
    fun currentCard(): Card? = editing ?: selected

    fun getCurrentCard(): Card? = currentCard()

    fun setCurrentCard(card: Card?) {
        selectCard(card)
    }

    fun hasSelectedCard(): Boolean = selected != null

    private var editing: Card? = null
        set(value) { field = value; editorListener?.invoke() }

    fun editingCard(): Card? = editing

    fun isEditing(): Boolean = editing != null

    /** The card the board's gestures last pressed or released on (CardView), apart from the card edited: a release focuses a card it may not open. */
    private var focusedOn: Card? = null

    fun focusedCard(): Card? = focusedOn

    fun setFocusedCard(card: Card?) {
        focusedOn = card
    }

    fun editCard(card: Card, offset: Int?) {
        // Selection comes first, so the selection listeners run before editorListener hears of the
        // edit.
        selectCard(card)
        editing = card
    }

    /** Ends text editing of the edited card. */
    fun finishEditCardText() {
        editing = null
    }

    fun finishEditing() = finishEditCardText()

    /** When the last tap on the board was, in ms; a second tap within 500 ms starts editing. */
    var lastTapTime: Long = 0L

    /** The text position of the cursor in the card being edited. */
    var cursorPosition: Int = 0

    /** Starts editing card's text; viewport is the visible area the editor keeps the cursor in. */
    fun startEditing(
        card: Card,
        readOnly: Boolean,
        selectAll: Boolean,
        viewport: Rect,
        byUser: Boolean,
        cursor: Rect,
        oldCard: Card?,
    ) {
        // A read-only start leaves the edited card as it was; it neither sets nor clears it.
        if (!readOnly) {
            editing = card
        }
        if (selectAll) {
            // Cursor at the end of the text: for a 5-character text the position is 5. This
            // applies even when readOnly.
            cursorPosition = card.getText().length
        }
    }

    fun setCursorPosition(card: Card, position: Int) {
        // A position for a card other than the one being edited is dropped.
        if (card == editing) {
            cursorPosition = position
        }
    }

    fun onEditFinished() = finishEditCardText()

    /**
     * Kept in the companion object, so every Mind reads and writes the same active card.
     */
    var activeCard: Card?
        get() = Companion.activeCard
        set(value) {
            Companion.activeCard = value
        }

    /**
     * Adds card (or a new card) as the child of parent at index, through an AddCardAction that is
     * recorded for undo. Without a parent the card becomes a new top-level map at x, y on the
     * current page.
     */
    fun addCard(
        parent: Card? = null,
        name: String? = null,
        x: Float? = null,
        y: Float? = null,
        card: Card? = null,
        index: Int? = null,
        child: Card? = null,
        isRoot: Boolean = false,
        direction: Direction? = null,
    ): Card? {
        // A page must exist before the action runs, so an empty map gets one first.
        addRootMap()
        val newCard = card ?: Card.createCard()
        // A null name keeps the card's text; an empty string sets it to empty.
        name?.let { newCard.setText(it) }
        direction?.let { newCard.direction = it }
        val action = AddCardAction()
        action.card2 = newCard
        if (parent != null) {
            action.parentCard = parent
            // A missing index is passed on as -1.
            action.index = index ?: -1
        } else {
            // Only a top-level card takes x and y (null counts as 0); for a child they are
            // ignored.
            newCard.x = x ?: 0f
            newCard.y = y ?: 0f
            action.map = CardMap(CardInfo(), newCard)
        }
        action.card = newCard
        // Runs through execute, so the add is performed and recorded as one undo step, then laid
        // out by refresh(true).
        execute(action)
        refresh(true)
        // Never null here, though the type allows it.
        return newCard
    }

    /**
     * Adds an empty card as the last child of card (of the selected card when null) and selects
     * it; returns the new card, or null when there is no card to add to.
     */
    fun addNextCard(card: Card?): Card? {
        // An explicit card wins over the selected one; with neither, nothing is added.
        val parent = card ?: selectedCard ?: return null
        val child = addCard(parent = parent, name = "") ?: return null
        selectCard(child)
        return child
    }

    /** The card menu's "add card next level": a child of the selected card. */
    fun addCardsOnLowerTab() {
        addNextCard(null)
    }

    /**
     * Adds an empty sibling of the selected card, below it (above it when down is false), and
     * selects it; returns the new card, or null when the selected card has no parent.
     */
    fun addVerticalCard(down: Boolean = true): Card? {
        val card = selectedCard ?: return null
        val parent = card.parents.firstOrNull() ?: return null
        // With the card at index 2, down inserts at 3 and up at 2, which pushes the card to 3.
        val index = parent.children.indexOf(card) + if (down) 1 else 0
        val sibling = addCard(parent = parent, name = "", index = index) ?: return null
        selectCard(sibling)
        return sibling
    }

    /** The card menu's "add card same level": a sibling below the selected card. */
    fun addCardsOnRightTab() {
        addVerticalCard()
    }

    /**
     * The card menu's "add card parent level": an empty card takes the selected card's place
     * under its parent and the selected card becomes its child; one undo step restores the tree.
     */
    fun addCardOnParent() {
        val card = selectedCard ?: return
        val parent = card.parents.firstOrNull() ?: return
        val page = currentPage() ?: return
        val action = ModifyCardMapAction()
        // The undo snapshot is taken before the tree changes and the redo snapshot after; both
        // hold the whole page.
        action.undoData = ModifyCardMapData.Factory.fromPage(page)
        val index = parent.children.indexOf(card)
        val newCard = Card.createCard()
        // Replaced in place, so the new card takes the card's position among its siblings.
        parent.children[index] = newCard
        newCard.parents.add(parent)
        newCard.children.add(card)
        // All of the card's parents are dropped, though only its first parent is rewired.
        card.parents.clear()
        card.parents.add(newCard)
        action.redoData = ModifyCardMapData.Factory.fromPage(page)
        // Recorded with addAction, not execute: the change is already made above and must not run
        // twice.
        cursor.addAction(action)
        selectCard(newCard)
        markModified()
        refresh(true)
    }

    /**
     * The card menu's "add card left next level": a child of the selected card on its left side;
     * the first such child marks where the left side of the children starts (leftId).
     */
    fun addCardOnLeft() {
        val card = selectedCard ?: return
        val child = Card.createCard()
        // Only the first left child sets leftId; later ones leave it.
        if (card.leftId.isEmpty()) {
            card.leftId = child.cardId
        }
        addCard(parent = card, card = child)
        selectCard(child)
    }

    /**
     * The card menu's "delete": takes the selected card, and its subtree with it, off its parent
     * (a top-level card's map off the page); one undo step restores the page.
     */
    fun deleteSelected() {
        // picked contents (the contents' menu, CardContentMenu) go instead of the card
        if (selection.hasSelection()) return selection.cutSelected()
        val card = selectedCard ?: return
        val page = currentPage() ?: return
        val action = DeleteMultiCardsAction()
        // Copies of every map on the page, taken before the removal, are what undo restores.
        action.undoData = DeleteMultiCardsData(page, ArrayList(page.maps.map { it.copy() }))
        val parent = card.parents.firstOrNull()
        if (parent != null) {
            // The card keeps its children, so the whole subtree leaves with it.
            parent.children.remove(card)
            card.parents.remove(parent)
        } else {
            // Compared by identity, so only the map whose root is this very card goes.
            page.maps.removeAll { it.card === card }
        }
        action.redoData = DeleteMultiCardsData(page, ArrayList(page.maps.map { it.copy() }))
        cursor.addAction(action)
        // The deleted card can no longer be selected.
        selectCard(null)
        markModified()
        refresh(true)
    }

    /**
     * Adds a summary card named text beside card that sums up card and the area-selected cards
     * that are its siblings; it stands as its own map on the page. One undo step restores the page.
     */
    fun addSummary(card: Card, text: String) {
        val page = currentPage() ?: return
        // A top-level card has no siblings, so it sums only itself.
        val siblings = card.parents.firstOrNull()?.children ?: listOf(card)
        // The card is always kept; other siblings only when area-selected. The order is the
        // siblings' order.
        val cards = siblings.filter { it === card || it in areaSelection.cards() }
        val action = AddSummaryCardsAction()
        action.undoData = MapCardsData(page, ArrayList(page.maps.map { it.copy() }))
        val summary = Card.createCard()
        summary.setText(text)
        // 40 right of the furthest right edge: cards ending at 180 and 200 put the summary at 240.
        summary.x = cards.maxOf { it.x + it.width } + 40f
        summary.y = card.y
        page.maps.add(CardMap(CardInfo(), summary))
        CardArranger.arrange(page, summary, cards)
        // Taken after the arrange, so redo restores the summary already placed.
        action.redoData = MapCardsData(page, ArrayList(page.maps.map { it.copy() }))
        cursor.addAction(action)
        selectCard(summary)
        markModified()
        refresh(true)
    }

    /** The card menu's "edit": starts editing the text of the selected card. */
    fun startEditingCard() {
        val card = selectedCard ?: return
        editCard(card, null)
    }

    fun addCard(x: Float, y: Float, text: String, card: Card? = null): Card? =
        addCard(parent = null, name = text, x = x, y = y, card = card)

    /** Sets the text of card through a ChangeCardTextAction recorded for undo, and draws it. */
    fun setCardText(card: Card, text: String) {
        val action = ChangeCardTextAction()
        // Undo keeps a deep copy and the old text; both records take the present size, and
        // refresh(true) lays the card out afterwards.
        action.undoText = ChangeCardTextData(card.deepCopy(false), card.getText(), card.width, card.height)
        action.redoText = ChangeCardTextData(card, text, card.width, card.height)
        action.card = card
        refresh(true, execute(action))
    }

    // view
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f

    fun viewWidth() = viewWidth

    fun viewHeight() = viewHeight

    /** The visible part of the page, in page coordinates. */
    val viewBounds: androidx.compose.ui.geometry.Rect
        get() {
            // Screen to page: offset 200, scale 2 and width 1000 give left 100 and right 600.
            val t = currentTransformation()
            return androidx.compose.ui.geometry.Rect(
                t.offsetX / t.scaleX,
                t.offsetY / t.scaleY,
                (t.offsetX + viewWidth) / t.scaleX,
                (t.offsetY + viewHeight) / t.scaleY,
            )
        }

    fun setViewSize(width: Float, height: Float) {
        viewWidth = width
        viewHeight = height
    }

    /** The view, in screen pixels. */
    val world: androidx.compose.ui.geometry.Rect
        get() = androidx.compose.ui.geometry.Rect(0f, 0f, viewWidth, viewHeight)

    /** The board's new size: the renderer's bitmaps follow it and the map is drawn again. */
    fun resize(width: Int, height: Int) {
        setViewSize(width.toFloat(), height.toFloat())
        // A centre asked for before the board had its size is done again with the new size.
        if (centerPending) currentPage()?.maps?.firstOrNull()?.let { centerView(it.card) }
        // The buffers are resized before refresh draws into them.
        renderer.resizeBuffers(viewWidth, viewHeight)
        refresh()
    }

    /** Set while a gesture moves or zooms the view; the renderer then scales its last frames. */
    var transforming = false

    fun isTransforming() = transforming

    /** The fling that goes on moving the view after a swipe. */
    val scroller = Scroller()

    fun scroller() = scroller

    class Scroller {
        var flinging = false

        fun isFlinging() = flinging
    }

    private var layoutTransform: Transformation? = null

    /** The view transformation the layout was last updated for. */
    fun savedTransform(): Transformation? = layoutTransform

    val lastTransform: Transformation? get() = layoutTransform

    /** Updates the layout for the view as it stands now; with relayout the page is laid out again. */
    fun updateLayout(relayout: Boolean) {
        // A clone, so later moves of the live transformation do not change the saved one.
        layoutTransform = currentTransformation().clone()
        if (relayout) {
            currentPage()?.layout()
        }
    }

    var compact = false

    fun pageWidth(): Float = viewWidth

    fun pageHeight(): Float = viewHeight

    /** The transformation of the current page for this Mind. */
    fun currentTransformation(): Transformation = currentPage()?.getTransformation(this) ?: Transformation()

    @get:JvmName("transformationValue")
    val transformation: Transformation get() = currentTransformation()

    fun transformation(): Transformation = currentTransformation()

    fun getTransformation(): Transformation = currentTransformation()

    val viewTransform: Transformation get() = currentTransformation()

    fun viewTransform(): Transformation = currentTransformation()

    fun transform(): Transformation = currentTransformation()

    fun screenTransformation(): Transformation = currentTransformation()

    fun scale(): Float = currentTransformation().scaleX

    fun currentScale(): Float = scale()

    fun setScale(scale: Float) {
        val t = currentTransformation()
        // scaleY follows scaleX, so the zoom stays the same on both axes.
        t.scaleX = clampScale(scale)
        t.scaleY = t.scaleX
    }

    /** The zoom kept between 0.2 (0.5 in compact mode, as pages load it) and 5. */
    fun clampScale(scale: Float): Float = scale.coerceIn(if (compact) 0.5f else 0.2f, 5f)

    /** Whether the open map has a view position: its transformation was moved or zoomed. */
    fun isPositioned(): Boolean = currentTransformation().let {
        // Only scaleX is compared; scaleY follows it through setScale.
        it.offsetX != 0f || it.offsetY != 0f || it.scaleX != 1f
    }

    /**
     * Set when the map is centred (no card given), as a map is when it opens: the board is measured
     * after that (resize), and the map is centred again in the size the board then has.
     */
    private var centerPending = false

    /** Puts [card] (the page's first map, as the importers centre their top card, when null) in the middle of the view, at [scale] when given. */
    fun centerView(card: Card? = null, scale: Float? = null) {
        // Only a call without a card asks for the later re-centre; a call with a card cancels a
        // pending one.
        centerPending = card == null
        val c = card ?: currentPage()?.maps?.firstOrNull()?.card ?: return
        // The scale is set first, so the offsets below use the new scale.
        if (scale != null) setScale(scale)
        val t = currentTransformation()
        // Card x 100 and width 200, scale 2, view width 1000: (100 + 100) * 2 - 500 = -100.
        t.offsetX = (c.x + c.width / 2) * t.scaleX - viewWidth / 2
        t.offsetY = (c.y + c.height / 2) * t.scaleY - viewHeight / 2
    }

    /** Moves the view by dx, dy screen pixels. */
    fun scrollBy(dx: Float, dy: Float) {
        val t = currentTransformation()
        t.offsetX += dx
        t.offsetY += dy
        refresh()
    }

    /** Called with the area to redraw, or null for the whole view. */
    var drawCallback: ((Rect?) -> Unit)? = null

    fun refresh(layout: Boolean = false, rect: Rect? = null, card: Card? = null) {
        // Lays out on request or when the renderer marked the layout dirty. The flag is cleared
        // before layout, so a layout that marks it again is kept for the next refresh.
        if (layout || renderer.layout.dirty) {
            renderer.layout.dirty = false
            currentPage()?.layout()
        }
        // The buffer is drawn before the callback, so the callback shows the new frame.
        renderer.renderToBuffer()
        drawCallback?.invoke(rect)
    }

    fun redraw(layout: Boolean = false, rect: Rect? = null, card: Card? = null) = refresh(layout, rect, card)

    fun updateView(layout: Boolean = false, rect: Rect? = null, card: Card? = null) = refresh(layout, rect, card)

    fun update(layout: Boolean = false, rect: Rect? = null, card: Card? = null) = refresh(layout, rect, card)

    fun invalidate() = refresh()

    fun refreshMap(layout: Boolean) = refresh(layout)

    fun refreshRect(rect: Rect) = refresh(false, rect)

    /** The card under a touch, in page coordinates of the current transformation. */
    fun cardAt(event: MotionEvent): Card? {
        val t = currentTransformation()
        // Only the first pointer counts: screen x 300, offset 100 and scale 2 give page x 200.
        return map.findCardAt((event.getX(0) + t.offsetX) / t.scaleX, (event.getY(0) + t.offsetY) / t.scaleY)
    }

    // the short names the actions of package action call
    fun n0(card: Card?) = selectCard(card)

    fun v0(status: String) = setStatus(status)

    fun L(): Transformation = currentTransformation()

    fun c0() = refresh()

    fun x(): MapPage? = currentPage()

    fun u(): Card? = currentCard()

    fun o(event: MotionEvent): Card? = cardAt(event)

    fun g0(layout: Boolean, rect: Rect?) = refresh(layout, rect)
    val viewModel: Mind get() = this
    val a: Mind get() = viewModel
    val e: MindMap get() = map

    // tool state
    var status: String = "idle"
        @JvmName("putStatus") private set

    fun setStatus(value: String) {
        status = value
    }

    /** What a touch does on the board ("select", "pen", "erase", "selection", "link", "readmode"...): the tool row sets it as drawMode. */
    var mode: String get() = drawModeState.value; set(value) { drawModeState.value = value }

    @JvmName("changeMode")
    fun setMode(value: String) {
        mode = value
    }

    var busy: Boolean = false
        @JvmName("putBusy") private set

    fun setBusy(value: Boolean) {
        busy = value
    }

    fun isBusy() = busy

    /** The pen in use (Pencil, MarkPen), its colour, and the board's mode under the tool row's name (drawMode: pen, erase, selection...). */
    var penType = "Pencil"

    var penColor: Int = -16777216

    var drawMode: String get() = mode; set(value) { mode = value }

    // clipboard (ClipboardManager2): the map's folders, dropping the selection, a refresh that may recenter
    /** The map's settings: the clipboard reads its folder (paths), the touch smoother speedFactor. */
    val settings = MindSettings(this)

    fun clearSelection() = selectCard(null)

    /** Lays out and redraws; with [moveToCenter] the current card is brought to the middle. */
    fun refreshView(moveToCenter: Boolean, rect: Rect? = null) {
        val card = currentCard()
        if (moveToCenter && card != null) centerView(card)
        refresh(true, rect)
    }

    fun toolName(): String = if (drawMode == "erase") "erase" else penType

    // pointer input: what the board's pointer handler (PointerGestureHandler) keeps on the map
    /** The popup over the board; while it is pinned the board takes no pointer events. */
    val popupState = PopupState2().apply { pinned = androidx.compose.runtime.mutableStateOf(false) }

    /** Set at the first mouse press; touchChannel then gets true once. */
    var mouseSeen = false

    /**
     * Conflated: only the latest value waits, and a send never suspends.
     */
    val touchChannel = kotlinx.coroutines.channels.Channel<Boolean>(kotlinx.coroutines.channels.Channel.CONFLATED)

    /** Whether contents are picked: the selection manager's selection (a selected card is not one). */
    fun hasSelection(): Boolean = selection.hasSelection()

    /** Moves the view so that its top left corner is at offsetX, offsetY screen pixels of the page. */
    fun translate(offsetX: Float, offsetY: Float) {
        val t = currentTransformation()
        t.offsetX = offsetX
        t.offsetY = offsetY
    }

    /** Keeps the view's new position and zoom with the page, so that saving the map keeps them. */
    fun commitChanges() {
        currentPage()?.modified = true
        map.modified = true
    }

    /** Set while a stylus draws in pen mode; ends when the stylus has been quiet (messageWhat falls due). */
    var penMode = false

    /** Set when the finger gesture going on must not move anything (a palm, a finger while the pen draws). */
    var suppressMove = false

    val messageWhat = 1

    /**
     * Only messageWhat ends pen mode; other messages are ignored.
     */
    val uiHandler = MessageHandler { if (it == messageWhat) penMode = false }

    /** Palm rejection of finger input, and its time window in ms. */
    val config = MindConfig()

    var timeWindow = 100L

    /** The finger events held back by palm rejection, how many pointers they had, and how many releases were rejected. */
    val pendingEvents = ArrayList<MotionEvent>()

    var pointerCount = 0

    var passCount = 0

    /** The user's preferences, as the touch handler (preferences) and the tools (options) read them. */
    val preferences: MindPreferences get() = MindPreferences.instance
    val options: MindPreferences get() = preferences

    /** The tool's name as a property, the form the eraser reads. */
    val toolName: String get() = toolName()

    /** The tool in use under the white board's name ("pen", "erase"): the board's mode. */
    var tool: String get() = mode; set(value) { mode = value }

    /** The white board's clear: the drawing on the page (its root card's contents) goes; not undoable. */
    fun clear() {
        // Without a page or root card there is nothing to clear and nothing is redrawn.
        currentPage()?.rootCard?.textModel?.contents?.clear() ?: return
        refresh(true)
    }

    /** Switches the board to the named tool ("move", "select", "erase", ...). */
    fun switchTool(name: String) {
        drawMode = name
    }

    /** A gesture with more than one pointer moves the board instead of drawing or erasing. */
    fun isMoveGesture(event: MotionEvent): Boolean = event.pointerCount > 1

    /** The card bar shown over the selected card; a tool hides it when its gesture starts there. */
    val bar = Bar()

    class Bar {
        var visible = false

        fun hide() {
            visible = false
        }
    }

    /** The layers a tool draws into: the overlay canvas for its cursor and trail, and the pen bitmap. */
    val canvasHolder = CanvasHolder(this)

    class CanvasHolder(private val mind: Mind) {
        /** 0 while no tool draws on the overlay. */
        var overlayMode = 0

        val bitmap: ImageBitmap? get() = mind.renderer.fullBitmap

        fun overlayCanvas(): Canvas? = mind.renderer.ensureCanvas()

        // The overlay under the name the touch hub (MindListenerHub) uses
        fun canvas(): Canvas? = overlayCanvas()
    }

    /** Called with the screen area a tool has drawn on, to show it again. */
    var invalidator: ((Rect) -> Unit)? = { refresh(false, it) }

    /** The card that holds the page's own contents (the page's root card). */
    fun defaultCard(): Card? = page()?.rootCard

    /** The contents placed directly on the page. */
    fun contents(): MutableList<app.element.Content> = page()?.rootCard?.textModel?.contents ?: ArrayList()

    /** The call form of the activeCard property, as the tools use it. */
    @JvmName("assignActiveCard")
    fun setActiveCard(card: Card?) {
        activeCard = card
    }

    /** Stops the fling and the scroll that move the view, so a tool's gesture starts from a still board. */
    fun cancelScroll() {
        scroller.flinging = false
    }

    fun cancelFling() {
        scroller.flinging = false
    }

    /** transformation() is read live from the page, so there is nothing to copy here. */
    fun syncTransformation() {}

    fun width(): Float = viewWidth

    fun height(): Float = viewHeight

    fun redraw(rect: Rect) = refresh(false, rect)

    /** A tool changed the contents: the map is marked changed. */
    fun onContentChanged() = notifyChanged()

    /** Writes the open map's changes to its files. */
    fun save(): Boolean = MindMap.saveMap(map, this)

    /** Opens the map of [book] (the bookshelf's tap) in place of the open one, which is saved first. */
    fun openEntry(book: BookItem) {
        // The open map is saved before it is replaced.
        save()
        // A centre still pending for the old map must not move the new one when the board resizes.
        centerPending = false
        val opened = MindMap(book)
        opened.loadMap(this, book.path(), book)
        // Through the map setter, so the opened map points back at this Mind.
        map = opened
        BoardActions.current = this // the open map (a file opened with the app waits for it: app.ui.openFile)
        // the previous map's card is not selected (nor focused) in this one
        selectCard(null)
        setFocusedCard(null)
        // a map that has no page yet starts with an empty one
        addRootMap()
        refresh(true)
        // the recent maps list and the listeners learn of the opened map
        MindListenerHub.onMindMapOpened(map, this)
        MindListenerHub.onMindMapLoaded(map, this)
        MindListenerHub.onMindMapChanged(map, this)
    }

    fun setLoading(isLoadingBookmap: Boolean) {
        busy = isLoadingBookmap
    }

    fun setup() {
        addRootMap()
    }

    // keys (MindKeyHandler and the tasks it starts): the cards the keys add, the holder of the
    // open map they move through, the tool state and the focus moves
    @JvmField
    val cardFactory = MindOwner(this)

    val selectionService: Mind get() = this

    val currentMap: MindMap get() = map

    fun setState(state: String) = setStatus(state)

    /**
     * Selects card; with reveal the view moves to it when it is out of sight. Returns whether the
     * card got the focus (callers that paste refresh the view in place otherwise).
     */
    fun focusCard(card: Card, reveal: Boolean = true, area: Rect? = null, offset: Int? = null): Boolean {
        selectCard(card)
        val b = card.bounds
        val v = viewBounds
        // Only a card wholly out of sight moves the view; a partly visible one stays where it is.
        if (reveal && (b.right < v.left || b.left > v.right || b.bottom < v.top || b.top > v.bottom)) {
            centerView(card)
        }
        refresh()
        // Always true.
        return true
    }

    // card controller: images, deletes and map loading (CardController)
    @JvmField val cardController = CardController(this)

    /** Puts [card] on the page as the root of a map of its own, at ([x], [y]). */
    fun addRootMap(x: Float, y: Float, card: Card) {
        addRootMap()
        val page = currentPage() ?: return
        // The card loses its parents, so it stands alone as a top-level map; no undo step is
        // recorded.
        card.posX = x
        card.posY = y
        card.parents.clear()
        page.addMap(CardMap(card = card))
    }

    /** Lays out the open page again. */
    fun updateLayout() = updateLayout(true)

    /**
     * Deletes [card] with the cards under it, as one undoable step; [rect] is the area to redraw
     * afterwards, null for the whole map.
     */
    fun deleteCard(card: Card, rect: Rect?) {
        cardController.deleteCard(card, true, true)
        if (rect != null) refreshRect(rect)
    }

    /** The card menu's delete: the same as [deleteCard]. */
    fun deleteItem(card: Card, rect: Rect?) = deleteCard(card, rect)

    /** The card controller, as the importers and drop handlers name it. */
    val controller: CardController get() = cardController

    fun controller(): CardController = cardController

    /** Runs card actions for the tools and importers. */
    @JvmField val actions = ActionHandler(this)

    /** Tree-wide card operations (palettes, deletes). */
    @JvmField val cardOps = CardOps(this)

    val cards: CardOps get() = cardOps

    /** Told when a tap selects another card. */
    var selectionListener: ((Card?) -> Unit)? = null

    /** The card the pointer hovers over, if any. */
    var hoverCard: Card? = null

    /** Adds a child with [text] under [parent]; with [showText] false its text stays hidden until shown. */
    fun addChildCard(parent: Card, text: String, showText: Boolean = true): Card? {
        val card = addCard(parent = parent, name = text) ?: return null
        card.hideText = !showText
        return card
    }

    /** Shows the whole open map. */
    fun show(animate: Boolean) {
        centerView()
        refresh()
    }

    /** Creates a map named [name] on the shelf [parent] and loads it, without opening it in the editor. */
    fun loadMap(name: String, parent: BookItem?): MindMap {
        val book = menu.MindFileManager.getInstance().createMap(this, parent, name, true)
        val created = MindMap(book)
        created.loadMap(this, book.path(), book)
        return created
    }

    /** Opens [book]'s map in the editor; a map already loaded for the book is taken as it is. */
    fun setBook(book: BookItem) {
        // Compared by identity; the same book does nothing, not even a redraw.
        if (map.getBookItem() === book) return
        // Without a map for the book (none set, or not a MindMap) the book is opened from its
        // files.
        val loaded = book.mapRef?.get() as? MindMap
        if (loaded == null) {
            openEntry(book)
            return
        }
        // Unlike openEntry, this path tells no listeners; selectBook announces the change itself.
        save()
        map = loaded
        selectCard(null)
        setFocusedCard(null)
        addRootMap()
        refresh(true)
    }

    /** The card layouter, as the card controller reaches it. */
    val layout = Layout()

    inner class Layout {
        /** Measures [card]'s text and contents again; with [relayout] the page is laid out too. */
        fun refreshTextModel(card: Card, relayout: Boolean) {
            card.textModel.refresh()
            if (relayout) updateLayout(true)
        }
    }

    companion object {
        /** The card whose text is hidden while an import or an editor works on it. */
        var activeCard: Card? = null

        var textMeasurer: TextMeasurer? = null

        @JvmField
        val boardActions = BoardActions

        fun tempPngName(): String = BoardPaths.random() + ".png"

        /** Java's form of [focusCard] with the arguments that [mask] marks left at their defaults. */
        @JvmStatic
        fun focusCardWithDefaults(mind: Mind, card: Card, area: Rect?, mask: Int) = mind.focusCard(card, area = area)

        // The static forms of addCard and focusCard that ActionRunner calls
        /** Java's form of [addCard]; the defaults are null or false, so [mask] needs no reading. */
        @JvmStatic
        fun addCard(
            mind: Mind, parent: Card?, name: String?, x: Float?, y: Float?, card: Card?, index: Int?,
            child: Card?, isRoot: Boolean, direction: Direction?, mask: Int,
        ): Card? = mind.addCard(parent, name, x, y, card, index, child, isRoot, direction)

        /** Java's form of [focusCard], the same as [focusCardWithDefaults]. */
        @JvmStatic
        fun focusCard(mind: Mind, card: Card, area: Rect?, mask: Int) = focusCardWithDefaults(mind, card, area, mask)
        // The static forms of refresh, redraw and the selection's setter that the dispatchers
        // call; the defaults are null or false, so [mask] needs no reading
        /** Java's form of [refresh]. */
        @JvmStatic
        fun refresh(mind: Mind, layout: Boolean, rect: Rect?, card: Card?, mask: Int) =
            mind.refresh(layout, rect, card)

        /** Java's form of [redraw]. */
        @JvmStatic
        fun redrawWithDefaults(mind: Mind, layout: Boolean, rect: Rect?, card: Card?, mask: Int) =
            mind.redraw(layout, rect, card)

        /** Selects [card] on [mind]; null (as the dispatchers pass) clears the selection. */
        @JvmStatic
        fun setSelection(mind: Mind, card: Card?, area: Rect?, mask: Int) = mind.selectCard(card)

        // The Java form of the area form of selectCard (UiDispatchAction, TextLinkCallback)
        /** Java's form of the area [selectCard] with its event left out. */
        @JvmStatic
        @JvmName("selectCard\$default")
        fun selectCardWithDefaults(mind: Mind, byUser: Boolean, area: Rect, event: MotionEvent?, mask: Int) =
            mind.selectCard(byUser, area, event)

        // The Java form of updateView (app.cardstyle.ApplyChangesAction, SelectAllHandler, RestoreCardStyleAction)
        /** Java's form of [updateView]. */
        @JvmStatic
        @JvmName("updateView\$default")
        fun updateViewWithDefaults(mind: Mind, layout: Boolean, rect: Rect?, card: Card?, mask: Int) =
            mind.updateView(layout, rect, card)
    }

    /** Creates Minds and moves the focus of the open one. */
    object BoardActions {
        var current: Mind? = null

        /** A new board with an empty page (the white board's); it does not become the open map. */
        fun create(): Mind = Mind().apply { setup() }

        fun createDefault(): Mind = create()

        fun focus(card: Card, edit: Boolean) {
            // Does nothing while no Mind is current.
            val mind = card.let { current } ?: return
            mind.selectCard(card)
            if (edit) {
                mind.editCard(card, null)
            }
        }
    }

    /** Paths of temporary files under the app's cache folder. */
    object BoardPaths {
        fun random(): String = Utils.getUUID(16)

        fun tempDir(): String {
            // Made on every call; an existing folder is kept.
            val dir = java.io.File(System.getProperty("java.io.tmpdir"), "mind-temp")
            dir.mkdirs()
            return dir.path
        }

        fun tempPath(): String = tempDir() + "/" + random()

        fun newFilePath(): String = tempPath()
    }

    object Storage {
        fun newTempPath(): String = BoardPaths.tempPath()
    }

    // What the card drag, the card resize and the area selection reach the map through
    /** The drag of a card onto a new parent or place (DragCardAction). */
    val dragController: CardDragController by lazy { CardDragController(this) }

    /** Stops a running card animation when called with null; none runs unless one is set. */
    var animatedCard: ((Rect?) -> Unit)? = null

    /** Told, with the area to redraw (null for all), after a card was resized. */
    var changeCallback: ((Rect?) -> Unit)? = null

    val drawer: Renderer get() = renderer

    val input: Mind get() = this

    val actionHandler: ActionHandler get() = actions

    val cardManager: CardController get() = cardController

    /** changes.commit() and store.markDirty(), as the resize handler calls them. */
    val changes = ChangeLog()

    val store: ChangeLog get() = changes

    /** The map's unsaved-change bookkeeping, under the names the resize handler calls. */
    inner class ChangeLog {
        /** Keeps the pending view changes with the page before a new step starts. */
        fun commit() = commitChanges()

        fun markDirty() = markModified()
    }

    /** view.list.refresh(): redraws the map after a resize changed its images. */
    val view = MapView()

    /** The map's view; its list is the map itself, which refresh() redraws. */
    inner class MapView {
        val list: Mind get() = this@Mind
        /** What CardStyleObserver redraws (canvas.invalidate()): the map. */
        val canvas: Mind get() = this@Mind
    }

    /** Whether a touch falls inside the map's view. */
    fun isInside(event: MotionEvent): Boolean =
        event.x >= 0f && event.y >= 0f && event.x <= viewWidth && event.y <= viewHeight

    fun switchMode(mode: String) = setMode(mode)

    fun activeCard(): Card? = activeCard

    /** Ends the text editing before a card is resized. */
    fun onPause() = finishEditCardText()

    /** The page of the cards being changed, the one open. */
    fun selection(): MapPage? = currentPage()

    /** Lays the page out now (between the two calls) rather than on the next redraw. */
    fun beginLayoutPass() {
        // The layout runs on the next refresh or at endLayoutPass, whichever comes first.
        renderer.layout.dirty = true
    }

    fun endLayoutPass() {
        // Skipped when a refresh in between has already done the layout.
        if (renderer.layout.dirty) {
            renderer.layout.dirty = false
            currentPage()?.layout()
        }
    }
    // What the board's gesture handler (TouchGestureHandler) reads and calls on the map
    /** Whether the map is locked against moving, and whether a zoom of its own is running. */
    var locked = false
    var zooming = false

    /** Asks for a new frame; [action] names the renderer's query the frame drops first. */
    fun requestRender(action: ClearQueryAction? = null) = refresh()

    /** Puts the view's top left corner at offsetX, offsetY screen pixels of the page. */
    fun setOffset(offsetX: Float, offsetY: Float) = translate(offsetX, offsetY)

    /** Stops what still moves the view, so an animation starts from a still board. */
    fun cancelPending() = cancelScroll()

    /** Drops the finger events held back for the palm check. */
    fun resetTouch() {
        pendingEvents.clear()
        pointerCount = 0
    }

    /** Marks the renderer's full-page picture out of date. */
    fun invalidateCache() {
        renderer.fullReady = 0
    }

    fun isRendering(): Boolean = renderer.busyGate.get()

    /** Drops the relayout the renderer still has pending. */
    fun clearDirty() {
        renderer.layout.dirty = false
    }

    /** Redraws the map after its contents changed, laying it out again when [layout]. */
    fun updateMind(layout: Boolean) = refresh(layout)
    // What the card gestures (app.action.CardGesture) call on the open map
    /** Measures [card]'s text and contents again and redraws the map. */
    fun updateCard(card: Card) {
        card.textModel.refresh()
        refresh(false, null, card)
    }

    /** Jumps to the card a jump link points at (Card.link: that card's id): it is selected and shown. */
    fun openLink(id: String) {
        // An id with no card on the current page does nothing.
        findCardById(id)?.let { focusCard(it) }
    }

    /** The status under the name the card gestures set it by ("dragCard", "ignore"). */
    fun setTouchMode(mode: String) = setStatus(mode)

    /** A drag of the selected contents has started: the card bar over the selected card goes. */
    fun onDragStarted() = bar.hide()

    /** The redraw callback (null: the whole view), as the card gestures name drawCallback. */
    val onUpdate: ((Rect?) -> Unit)? get() = drawCallback

    /** The renderer, whose layout engine the card gestures ask for a new layout when a card grew. */
    val layoutController: Renderer get() = renderer
    // What the selection tool (app.action.CardView) reads and calls on the open map
    /** The mode a tool recorded before it switched the board to its own; released gestures read it. */
    var previousMode: String = ""
        private set

    @JvmName("changePreviousMode")
    fun setPreviousMode(value: String) {
        previousMode = value
    }

    /** The board's layers: the overlay canvas tools draw their marks on. */
    val layers: CanvasHolder get() = canvasHolder

    /** Shows the view again (null) or an area of it, after a tool drew on the overlay. */
    var onInvalidate: ((Rect?) -> Unit)?
        get() = drawCallback
        set(value) {
            drawCallback = value
        }

    /** Redraws the map, laid out again first when [layout] is set. */
    fun render(layout: Boolean) = refresh(layout)

    /** Opens [card]: it gets the focus, and the view moves to it when it is out of sight. */
    fun openCard(card: Card): Boolean = focusCard(card)
    // What the map's tool row (app/screen/MainToolsLayoutContent) calls
    /** Takes the pen [name] (Pencil, MarkPen, FountainPen, BallpointPen): a touch then draws with it. */
    fun selectPen(name: String) {
        penType = name
        // Taking a pen also switches the board to pen mode.
        drawMode = "pen"
    }

    /** Closes the popup over the board before a tool row menu opens. */
    fun closePopups() {
        popupState.visible?.value = false
    }

    /** The guide step going on ("area_selection"), null when none. */
    var guideStep: String? = null

    fun startGuide(step: String) {
        guideStep = step
    }

    // What the shape tool (ShapeAction), the shape-point drag and the shape recognizer call
    /** The short names the shape tool calls: a move gesture, the page's root card, the renderer. */
    fun U(event: MotionEvent): Boolean = isMoveGesture(event)

    fun w(): Card? = defaultCard()

    val b: Renderer get() = renderer

    /** The width of the pen's strokes. */
    var penWidth: Float = 3f

    /** Switches the board to the named tool's mode ("pen" ...). */
    fun selectTool(name: String) = setMode(name)

    /** The actions of the board's modes; current() is the one of the mode in use. */
    val modeActions = ModeActions(this)

    /** Takes the last content off the current card (the stroke the shape recognizer replaces). */
    fun clearLastCard() {
        val card = currentCard() ?: return
        // Nothing happens on empty contents; otherwise only the removed content's area is redrawn.
        val last = card.textModel.contents.removeLastOrNull() ?: return
        refresh(false, last.getBounds())
    }

    // The Java forms ActionRunner reads (the selected card, the map's state)
    fun getSelected(): Card? = selected

    /** The no-argument form of [notifyChanged], as Java calls it. */
    fun notifyChanged() = notifyChanged(true)

    /** The map's state as the dispatchers reach it: changes announces a change, canvas redraws. */
    @JvmField
    val state = State()

    inner class State {
        @JvmField
        val changes: Mind = this@Mind

        @JvmField
        val canvas: Mind = this@Mind
    }
    // The board's touch handling, one per map (also its eventBus); the selection registers
    // its tool with it as it is made, so both are made on first use, once the map is made
    val gestureHandler by lazy { TouchGestureHandler(this) }
    // What the pen tools (app.pen.StrokeTool, PenTool) read and call on the open map
    /** The renderer's layer the pencil stamps its stroke under way on (its front bitmap). */
    val layer: Renderer get() = renderer

    /** The marker's colour and base size (its stroke is 3.5 times as wide): the pen's. */
    val color: Int get() = penColor

    val baseSize: Float get() = penWidth

    /** The display's frame rate, as the renderer measured it. */
    val refreshRate: Float get() = tools.ToolTiming.frameRate

    /** Redraws [rect] of the view, laid out again first when [isRedraw] is set. */
    fun refreshRegion(isRedraw: Boolean, rect: Rect?) = refresh(isRedraw, rect)

    // the shape recognizer reaches the map's settings as folder.page.settings
    val folder: Folder get() = Folder()

    inner class Folder {
        val page: Mind get() = this@Mind
    }
    // The Java form of scale() (CallbackRunner's zoom)
    fun getScale(): Float = scale()
    // What the small card tasks (CardTaskRunner, CardMoveAction, CardPopupAction) call
    // on the open map
    /** The map as its card tasks name it when they add and edit cards. */
    val editor: Mind get() = this

    /** Starts editing the selected card's text; with [selectAll] the cursor goes to its end. */
    fun beginEdit(selectAll: Boolean) {
        val card = selectedCard ?: return
        editCard(card, null)
        // After editCard, so the cursor goes to the end: a 5-character text gives position 5.
        if (selectAll) cursorPosition = card.getText().length
    }

    /**
     * Puts a card holding [text] beside [card], as a map of its own on the page ([hidden]: its text
     * hidden until shown); records no undo step (the caller does). Null without a page.
     */
    fun addTextCard(card: Card, text: String, hidden: Boolean): Card? {
        val page = currentPage() ?: return null
        val textCard = Card.createCard()
        textCard.setText(text)
        textCard.hideText = hidden
        // 40 right of card: x 100 and width 200 put the new card at 340.
        textCard.x = card.x + card.width + 40f
        textCard.y = card.y
        page.maps.add(CardMap(CardInfo(), textCard))
        markModified()
        return textCard
    }

    /**
     * Moves [card] under [target] as its last child; a [dry] move changes nothing. The bounds, the
     * reveal flag and [animate] are the move's animation, which the map does not run.
     */
    fun moveCard(
        card: Card, animate: Boolean, dry: Boolean, startBounds: Rect?, togglingReveal: Boolean,
        endBounds: Rect?, target: Card?,
    ) {
        // A dry move returns before anything changes.
        if (dry) return
        app.resources.CardLayout.mover.moveCard(this, currentPage(), card, target, direction = card.direction)
    }

    /** Puts [card] at [pos] among its parent's children and redraws the map. */
    fun reorderCard(card: Card, pos: Int) {
        // A top-level card has no parent to reorder in and is left as it is.
        val parent = card.parents.firstOrNull() ?: return
        app.resources.CardLayout.mover.moveCardAndRedraw(this, currentPage(), card, parent, pos, card.direction)
    }

    /** Where the board stands on the screen, in pixels. */
    var screenRect: Rect = Rect()
        @JvmName("putScreenRect") private set

    fun setScreenRect(rect: Rect) {
        screenRect = rect
    }
    // What the dispatchers of app/mindmap/ui (PageTaskAction, TaskDispatcher, TextLinkCallback,
    // UiDispatchAction, SizeChangeHandler) call on the open map
    /** What the board's effects registered on the map; each effect removes its own as it leaves. */
    @JvmField
    val channels = ArrayList<Any?>()

    /** Measures [card] again and redraws it, before the listeners hear of it. */
    fun refreshCard(card: Card) = updateCard(card)

    /** Moves [card] under [toCard] on the open page, in its own direction, and redraws the map. */
    fun moveCard(card: Card, toCard: Card?) =
        app.resources.CardLayout.moveCardAndRedraw(this, currentPage(), card, toCard, direction = card.direction)

    /** A finger or mouse press on the board stops the fling that still moves the view. */
    fun onPointerDown() = cancelFling()

    /** Tells the listeners that [area] (page coordinates) was selected, by the user or not. */
    fun selectCard(byUser: Boolean, area: Rect, event: MotionEvent?) =
        MindListenerHub.onAreaSelected(this, area, byUser)

    /** How the map is operated; with settingNoBorder set, opening a book starts from a reset state. */
    @JvmField
    val operatorFlags = OperatorFlags()

    class OperatorFlags {
        @JvmField
        val settingNoBorder = Flag()
    }

    /** One switch, read and set through its value. */
    class Flag {
        @JvmField
        var value = false
    }

    /** Ends the text editing and puts the tool state back to idle. */
    fun resetState() {
        finishEditCardText()
        setStatus("idle")
    }

    /** Opens [book]'s map in place of the open one. */
    fun openBook(book: BookItem) = openEntry(book)
    // What the small thunks (MenuActionThunk, DeferredCardAction) read and set on the map
    /** Set once a long-press check on the board confirms a long press; cleared before each check. */
    var longPressed: Boolean = false

    /** The map's image inserts (CardController.addImage). */
    val images: CardController get() = cardController

    // Saving the map as an image (ImageSaveTaskFunction0, ActionRunner2, the more menu's export)
    /** The open map as the image export reads it: content.board is the map. */
    val content: Pages get() = pages

    /** Draws the map into a PNG and saves it to the gallery (ImageSaveTaskFunction0's save case). */
    fun imageSaveTask() = androidx.compose.foundation.text.input.internal.ImageSaveTaskFunction0(this, 3)()

    /** The more menu's "export as image": [imageSaveTask] on a thread of its own. */
    fun exportAsImage() = ActionRunner2(this, 3)()

    /** The app's user settings (the finger-tap features, the shape settings...), loaded when none is current yet; a caller's apply() saves its edits. */
    val userConfig: app.resources.UserConfig get() = app.resources.UserConfig.instance ?: app.resources.UserConfig.load().also { app.resources.UserConfig.instance = it }

    // The focus flag that ResourceProvider(5) clears once ActionRunner's file load ends
    private var focused: Boolean = false

    /** Sets whether the map holds the focus (ResourceProvider(5) clears it after a file load). */
    fun setFocused(focused: Boolean) {
        this.focused = focused
    }

    // What the pen property toolbar (app.screen.PenPropertyToolbarContent) calls on the open map
    /** Takes [tool] as the pen: a touch then draws with it. */
    fun setPen(tool: DrawingTool) = selectPen(tool.name)

    /** The pen's colour, the one the toolbar's colour picker starts from. */
    val selectedColor: Int get() = penColor

    // The pen settings, as the fountain stroke reads its nib bias from them
    val penSettings: MindPreferences get() = preferences
    // What the card style editor's controls (CardStyleEditor.OutlookStyle) call on the open map
    /** The map as the style editor's font size slider reaches its renderer (workspace.renderer). */
    val workspace: Mind get() = this

    /** The page the editor's size controls lay out again. */
    fun currentView(): MapPage? = currentPage()

    /** Lays the map out again (with [layout]) and redraws it, after a curve style change. */
    fun rebuild(layout: Boolean) = refresh(layout)

    /** Redraws [rect] of the map, laid out again first with [layout]. */
    fun invalidate(layout: Boolean, rect: Rect?) = refresh(layout, rect)
    // The inline card editor over the board (app.ui.editor.CardEditor)
    /** Told when the card being edited changes or editing ends; the inline editor sets it while it shows. */
    var editorListener: (() -> Unit)? = null

    /** Ends editing the card's text: the editor left the screen or its card lost the selection. */
    fun stopEditing() = finishEditCardText()
    // The tool in use as state (the map screen's toolbars follow drawMode); the eraser popup's switch and the pen property popup's values
    /** The board's mode (mode, drawMode) as state, read by the map screen's toolbars. */
    val drawModeState = androidx.compose.runtime.mutableStateOf("select")

    /** The eraser popup's switch (cardColors.enabled). */
    val cardColors = EraserSwitch()

    /** The pen property popup's sliders: simplify, white spacing and antialiasing of the pen's strokes. */
    val penProperties = PenProperties()
    // The map's search (the in-map search window's query and hits)
    /** The text the map was last searched for; the in-map search window starts from it. */
    var searchText: String = ""

    /** The hits of the map's last search, or null when none was made or it was cleared. */
    var matches: List<app.search.SearchCardResult>? = null

    fun updateSearchText(text: String) {
        searchText = text
    }

    fun updateSearchResult(results: List<app.search.SearchCardResult>?) {
        matches = results
    }

    fun applyQuery(text: String) = updateSearchText(text)

    fun applyResults(results: List<app.search.SearchCardResult>?) = updateSearchResult(results)

    /** Draws the map again after a search, laid out anew if [layout]. */
    fun refreshSearch(layout: Boolean, rect: Rect? = null) = refresh(layout, rect)
    // What the map screen's "More" drawer (app.settings.MindMoreMenu) runs on the open map
    /** The drawer's "export as PDF": every page of the map into <title>.pdf in the temp folder, offered to share. */
    fun exportAsPdf() = exportAndShare("pdf") { app.dialog.PdfExporter.exportMindMapToPdf(this, map, it) }

    /** The drawer's "export as file": the map file written and shared as the bookshelf's export does. */
    fun exportAsFile() {
        val book = map.getBookItem() ?: return
        Utils.runInNewThread { AddPrevLevelLinkAction(1, this, book)() }
    }

    /** The drawer's "export outline": the map's outline (each card's text, indented by level) into <title>.pdf in the temp folder, offered to share. */
    fun exportAsOutline() = exportAndShare("pdf") { app.dialog.PdfExporter.exportOutlineToPdf(map, it) }

    /** The drawer's "export as Markdown": the map's cards into <title>.md in the temp folder, offered to share. */
    fun exportAsMarkdown() = exportAndShare("md") { app.mind.markdown.MarkdownWriter.write(this, it) }

    /** The drawer's "share": the map drawn into <title>.png in the temp folder, offered to share. */
    fun share() = exportAndShare("png") { app.dialog.BoardImageExporter.exportImage(this, map, it, null, 24) }

    /**
     * Opens [book] from the drawer's recent maps list ([byUser]: the user picked it); openEntry tells the
     * listeners that it was opened (the recent list takes it to its front) and loaded.
     */
    fun load(book: BookItem, byUser: Boolean) = openEntry(book)

    /** The drawer's read mode switch: "readmode" (taps open links, keys edit nothing) or back to "select". */
    fun toggleMode() = setMode(if (mode == "readmode") "select" else "readmode")

    /** Off the UI thread and busy meanwhile: [write] puts the map into the temp file of [ext]; a written file is shared. */
    private fun exportAndShare(ext: String, write: (String) -> Boolean) = Utils.runInNewThread {
        try {
            // Set on the export's own thread; the finally clears it even when the write throws.
            setBusy(true)
            // The name comes from the root's title, so two maps with the same title write the same
            // path.
            val path = com.dalneren.utils.storage.File.currentRooPath() + "/mind/temp/" +
                map.rootNode().title.toValidFileName() + "." + ext
            com.dalneren.utils.storage.checkAndCreateParent(path)
            // An earlier export of the same name goes first.
            java.io.File(path).delete()
            if (write(path)) {
                // Shared only when write reports success; a failure is only logged.
                SystemUtils.shareFile(com.dalneren.utils.ComposeContext.getCompose(), path)
            } else {
                com.dalneren.utils.XLog.dbg("export failed: $path")
            }
        } catch (e: Exception) {
            com.dalneren.utils.XLog.errorCurrent(e)
        } finally {
            setBusy(false)
        }
    }
    // What the link toolbar reads: the link tool's defaults (manager.linkTool) and the board's display mode
    /** The board's touch handler, whose linkTool holds the defaults of new link lines. */
    val manager: TouchGestureHandler get() = gestureHandler

    /** What the board shows for its tool (mode 1: the link tool is in use). */
    val display = MindDisplay(this)
    // The map screen's tab row (app.screen.ItemsIndexedContent, TitleClickHandler) reads the open map as session.map and switches tabs
    /** The editing session of the open map: session.map is the map. */
    val session: Mind get() = this

    /** Opens [book]'s map (a tab picked in the tab row; [byUser]: the user picked it) and tells the listeners that the open map changed. */
    fun selectBook(book: BookItem, byUser: Boolean) {
        setBook(book)
        // Announced even when setBook returned early for the book already open.
        MindListenerHub.onMindMapChanged(map, this)
    }
    // The map's data as CardStyleAction reads it (data.settings.linkLineStyle)
    /** The map's data: its settings are data.settings. */
    val data: Mind get() = this
    // The map editing's keys (MindKeyHandler) and gestures
    /** The selection of contents, as the Delete key names it (cutSelected). */
    val selectionHandler: SelectionManager2 get() = selection
    // The open-with of a ".mind" file (app.ui.openFile)
    /** Opens the map file at [path] as a new map of the shelf. */
    fun open(path: String) {
        menu.MindFileManager.instance.openFile(path, false, null)?.let { openBook(it) }
    }
    // What an error report tells of the open map (app.ui.AnalyticsReporter.postError)
    /** The open map's id and its number of cards. */
    fun debugInfo(): String = "map ${map.getBookId()}, ${map.collectItems().size} cards"
    // A gallery style applied to a card (app.ui.editor.CardStyleObserver)
    /** Lays the page out again (with [layout]) and redraws it. */
    fun relayout(layout: Boolean) = refresh(layout)

    /** Hands a card's style on to the cards under it. */
    val styleManager = StyleManager()

    inner class StyleManager {
        /** Gives every card under [card] [card]'s style; [rescaleText] scales their widths with the font. */
        fun applyToChildren(card: Card, rescaleText: Boolean) =
            card.children.forEach { CardStyle(card).applyStyle(it, true, rescaleText, true) }
    }
    // A bookshelf search result opened (app.screen.SearchResultOpener) searches the map for
    // the query and focuses a card it is found in
    /** Searches the open map's page for [text]; its hits become the map's matches. */
    fun searchFor(text: String) {
        val book = map.getBookItem() ?: return
        val page = currentPage() ?: return
        updateSearchText(text)
        val found = menu.MindFileManager.instance.searchInMap(this, book, page, text, { false }, false, null, null)
        // The hits of all entries are flattened into one list.
        updateSearchResult(found.entries.flatMap { it.results })
        refreshSearch(false)
    }

    /** The card of the first match whose text holds [text]. */
    fun findCard(text: String): Card? = matches?.firstOrNull { it.text.contains(text) }?.card
    // The editor's toolbar placed over the selection (app.ui.editor.ShowToolbarAction)
    /** The content picked on the board (the selection's first), when no card is active. */
    val activeElement: app.element.Content? get() = selection.selected.firstOrNull()
    // The tab title's "!!dump" debug command logs the open map (app.screen.CommandTextHandler)
    /** What [debugInfo] tells, followed by each card (its id and text), one a line. */
    fun dump(): String = debugInfo() + map.collectItems().joinToString("") { "\n" + it }
    // The shape toolbar's colour list edits the style new shapes take (app.cardstyle.RemoveItemAction)
    /** The style the shape tool draws new shapes with. */
    fun currentShape(): app.element.ShapeInfo = gestureHandler.shapeTool.shapeStyle

    fun updateShape(style: app.element.ShapeInfo) {
        gestureHandler.shapeTool.shapeStyle = style
    }
}
