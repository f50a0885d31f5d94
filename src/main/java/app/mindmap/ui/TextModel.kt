package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.element.Content
import app.action.SelectionHitTest
import app.layout.Direction
import com.dalneren.utils.MotionEvent
import app.resources.Card
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.storage.WriteBlockStore

/**
 * The text and the contents (pens, shapes, images) of one card. The card json leaves them out;
 * save() writes them into the card's folder: the text in cardInfo.json, the contents in the block
 * store and contents.json.
 */
class TextModel(val card: Card) {

    companion object {
        /** The radius of a fold button on screen. */
        const val SHRINK_BUTTON_RADIUS = 24f

        /** How far a child card is indented under its parent in the outline and PDF layouts. */
        val indent = 16.dp

        /** The corner radius of a card's content background in the PDF. */
        const val cornerRadius = 8f

        // The size of a card's buttons and their gap from the card, in screen pixels
        const val BUTTON_SIZE = 24f

        /**
         * 8 screen pixels. Callers divide it by the scale to get page units.
         */
        fun buttonGap(): Float = 8f
    }

    val ownerCard: Card get() = card

    /**
     * Set only through updateText and update, so every change passes the dirty check there.
     */
    var text: String = ""
        private set

    val name: String get() = text
    val html: String get() = text

    var contents: ArrayList<Content> = ArrayList()

    /**
     * children, items and elements return the contents list itself. Adding through any of them
     * adds to contents.
     */
    val children: ArrayList<Content> get() = contents
    val items: ArrayList<Content> get() = contents
    val elements: ArrayList<Content> get() = contents

    var image: ImageBitmap? = null

    /** The folder of the page the contents were loaded from. */
    var dir: String = ""

    /**
     * Set by text edits. Cleared by save and onContentsLoaded.
     */
    var dirty = false

    var loaded = false

    /** The outline row's zoom the text is shown at (TextWidthMeasurer; DeviceInfo.layoutPage sets it). */
    var scale: Float = 1f

    /** Set while a stored info is applied, so that the change is not taken as an edit. */
    var updating = false

    fun updateText(value: String) {
        text = value
        // While updating is set, the text changes without marking this model or the card dirty. A
        // stored info applied on load is then not saved back as an edit.
        if (!updating) {
            dirty = true
            card.contentsDirty = true
        }
    }

    fun setHideText(hide: Boolean) {
        // The hidden flag lives on the card, not in this model.
        card.hideText = hide
    }

    /** Set while the text is open in the editor. */
    var editingText = false
        private set

    fun setEditing(editing: Boolean) {
        editingText = editing
    }

    /** The text laid out in the card's width, with Mind.textMeasurer. */
    fun layoutResult(): TextLayoutResult = Mind.textMeasurer!!.measure(
        AnnotatedString(text),
        TextStyle(fontSize = card.fontSize.sp),
        constraints = Constraints(maxWidth = kotlin.math.max(1, (card.width - 2 * margin()).toInt())),
    )

    /**
     * The page y the card's contents are measured from ([top]): the image insert, the text cursor
     * and the card resize add it to move a rect from the card into page space, as the eraser and
     * the select tool add [top].
     */
    fun padding(): Float = top()

    /** The space between the card's edge and its text. */
    fun margin(): Float = card.fontSize * 0.8f

    fun lineHeight(): Float = card.fontSize * 1.4f

    /** The height of the text when it is laid out in the card's width. */
    fun textHeight(): Float {
        // The width left for text after both margins. Font 20 gives a margin of 16, so a card 200
        // wide leaves 168.
        val width = card.width - 2 * margin()
        // A card no wider than its two margins still reserves one line.
        if (width <= 0f) return lineHeight()
        // A character is taken as 0.6 of the font size: 168 / 12 gives 14 per line. The result is
        // at least 1, so the division below never divides by zero.
        val charsPerLine = kotlin.math.max(1, (width / (card.fontSize * 0.6f)).toInt())
        var lines = 0
        for (line in text.split('\n')) {
            // Ceiling division per line break, at least one line each. 30 characters at 14 per
            // line give 3 lines. An empty line, or an empty text, still counts 1.
            lines += kotlin.math.max(1, (line.length + charsPerLine - 1) / charsPerLine)
        }
        // 3 lines at font 20 give 84.
        return lines * lineHeight()
    }

    /**
     * The text height plus a margin above and below: 84 + 2 × 16 = 116.
     */
    fun minHeight(): Float = textHeight() + 2 * margin()

    /**
     * textBounds, layoutBounds, bounds(), rect() and selectionRect() all return card.getBounds().
     */
    fun textBounds(): Rect = card.getBounds()

    /** The text's bounds, as the touch handler reads them. */
    val textBounds: Rect get() = textBounds()

    /** The card's bounds after its layout, on the page. */
    fun layoutBounds(): Rect = textBounds()

    /** The card that holds this text and its contents. */
    val owner: Card get() = card

    /** The card's own folder, where its block and resources are kept. */
    fun baseDir(): String = "$dir/${CardFiles.DIR}/${card.dir}"

    /** The page folder of the card's files ([dir]), as the clipboard names it. */
    var relativePath: String
        get() = dir
        set(value) {
            dir = value
        }

    /** The card's own folder ([baseDir]). */
    fun getFullPath(): String = baseDir()

    /** Deletes the card's folder under the page folder [pageDir]; with [keepFolder] it stays, emptied. */
    fun removeCardFiles(pageDir: String, keepFolder: Boolean) {
        // The same path as baseDir, but under pageDir rather than dir. The files can then be
        // removed from a page other than the one loaded.
        val folder = com.dalneren.utils.storage.File("$pageDir/${CardFiles.DIR}/${card.dir}")
        com.dalneren.utils.FileUtils.deleteDirectory(folder)
        // The folder is deleted first and then made again, so keepFolder leaves it empty.
        if (keepFolder) folder.mkdirs()
    }

    /**
     * The card's text bounds on the page as the last layout measured them ([measure]; the importers
     * place the next root after their right edge); emptied ([refresh]) until the layout measures again.
     */
    val bounds = Rect()

    /** The text's box on the page: the card's width less its margins, the text's height, from the card's corner. */
    fun measure() {
        // A card at (100, 50), 200 wide, with margin 16, gives left 116, right 284 and top 66. The
        // bottom is 66 + textHeight.
        val m = margin()
        bounds.set(card.posX + m, card.posY + m, card.posX + card.width - m, card.posY + m + textHeight())
    }

    /** Where the contents are placed from: they keep the card's own coordinates, so the card's corner. */
    val origin: PointF get() = PointF(card.posX, top())

    /**
     * This is card.posY, through origin.
     */
    fun offsetY(): Float = origin.y

    /** Empties [bounds], so that the next layout measures the text again. */
    fun refresh() {
        // An empty rect marks the text as unmeasured until the next measure.
        bounds.setEmpty()
    }
    /**
     * prepare, layoutText, invalidateLayout and layout only empty bounds. None of them measures.
     */
    fun prepare() = refresh()

    /** The side on which a card of this direction shows its fold button. */
    fun resolveShrinkDirection(direction: Direction): Direction = direction

    /**
     * The card of this tree whose fold button lies under event, or null. The button sits on the
     * edge the children leave from: right or left for sideways trees, bottom or top for vertical.
     */
    fun hitShrinkCard(mind: Mind, event: MotionEvent, direction: Direction): Card? {
        val t = mind.currentTransformation()
        // Screen to page: add the view offset, then divide by the zoom.
        val x = (event.getX(0) + t.offsetX) / t.scaleX
        val y = (event.getY(0) + t.offsetY) / t.scaleY
        // The button keeps 24 screen pixels at any zoom: at zoom 2 that is 12 page units. scaleX
        // serves both axes.
        val radius = SHRINK_BUTTON_RADIUS / t.scaleX
        for (c in card.getRelatedCards()) {
            // A card without children has no fold button.
            if (c.children.isEmpty()) continue
            // This card uses the direction passed in. The other related cards use their own.
            val side = if (c == card) direction else c.direction
            val b = c.getBounds()
            // Left gives the left edge, the Down kinds the bottom, and the Up kinds the top. Any
            // other direction, Right included, gives the right edge.
            val (bx, by) = when (side) {
                Direction.Left -> b.left to b.centerY
                Direction.Down, Direction.TreeDown, Direction.TreeDownBoth -> b.centerX to b.bottom
                Direction.Up, Direction.TreeUp, Direction.TreeUpBoth -> b.centerX to b.top
                else -> b.right to b.centerY
            }
            // Compares squared distances, so no square root is needed. The first card in
            // getRelatedCards order wins.
            if ((x - bx) * (x - bx) + (y - by) * (y - by) <= radius * radius) {
                return c
            }
        }
        return null
    }

    /** Other controls on the tree that take a click; a tree has none besides its fold buttons. */
    fun handleShrinkClick(mind: Mind, event: MotionEvent, direction: Direction): Boolean = false

    fun onContentsLoaded() {
        // Contents just loaded match what is stored, so none is left dirty.
        for (c in contents) {
            c.dirty = false
        }
        dirty = false
    }

    fun draw(mind: Mind, canvas: Canvas, transformation: Transformation, config: CardDrawOptions, selected: Boolean) {
        // Draws only the contents. selected does not change what is drawn.
        drawContents(mind, canvas, transformation, config)
    }

    /** Draws the visible contents into a PDF page, as drawContents does on a canvas. */
    /** Draws the contents into a PDF page, as the PDF export calls it. */
    fun drawToPdf(mind: Mind, canvas: XPdfCanvas, dpu: Float, transformation: Transformation, config: CardDrawOptions) =
        draw(mind, canvas, dpu, transformation, config)

    /** The text's last layout; null while no text measurer is set up. */
    val textLayoutResult: TextLayoutResult? get() = Mind.textMeasurer?.let { layoutResult() }

    /** Has the text laid out again at the card's current width, by the next layout. */
    fun layoutText() = refresh()

    /** The height of the laid-out text, as the importers read it. */
    val textHeight: Float get() = textHeight()

    /** The text laid out at the card's current width. */
    fun textLayout(): TextLayoutResult = layoutResult()

    /** Marks the text to be measured again after the card's size changed. */
    fun invalidateLayout() = refresh()

    /** The bounds of the card's contents, within the card. */
    fun contentBounds(): Rect {
        val r = Rect()
        // With no contents, the result is the new, empty Rect.
        for (c in contents) r.union(c.getBounds())
        return r
    }

    /**
     * Hidden contents are left out of the PDF.
     */
    fun draw(mind: Mind, canvas: XPdfCanvas, dpu: Float, transformation: Transformation, config: CardDrawOptions) {
        for (c in contents) {
            if (c.visible) {
                c.drawToPdf(mind, canvas, dpu, transformation, config)
            }
        }
    }

    fun drawContents(mind: Mind, canvas: Canvas, transformation: Transformation, config: CardDrawOptions): Int {
        // Returns the sum of what each visible content's drawOnCanvas returns.
        var n = 0
        for (c in contents) {
            if (c.visible) {
                n += c.drawOnCanvas(mind, canvas, transformation, config)
            }
        }
        return n
    }

    /**
     * Writes the contents into store and the card with its text into cardInfo.json and
     * contents.json, in the card's folder under pageDir.
     */
    fun save(store: WriteBlockStore, pageDir: String) {
        val cardDir = "$pageDir/${CardFiles.DIR}/${card.dir}"
        val data = ContentStorageData()
        for (c in contents) {
            // Only changed contents, or contents never stored, are written to the block store. The
            // rest keep their block.
            if (c.dirty || c.block == null) {
                c.save(store)
            }
            // A content that still has no block after saving is left out of contents.json.
            val block = c.block ?: continue
            val item = ContentItem()
            item.id = c.name
            // qualifiedName is null for a local or anonymous class, which then stores an empty
            // type.
            item.type = c::class.qualifiedName ?: ""
            item.block = block
            data.items.add(item)
        }
        // contents.json lists every stored content, not only the changed ones, so the file is
        // rewritten whole.
        Utils.saveToFile(
            "$cardDir/contents.json",
            Utils.encodeJsonFormat.encodeToString(ContentStorageData.serializer(), data),
        )
        val info = CardInfoFile(card, SimpleCardViewData(text))
        Utils.saveToFile(
            "$cardDir/cardInfo.json",
            Utils.encodeJsonFormat.encodeToString(CardInfoFile.serializer(), info),
        )
        // Reached only after both files are written. If saveToFile throws, the model and the card
        // stay dirty.
        dirty = false
        card.contentsDirty = false
    }

    // What the card resize and the area selection ask of a card's text model
    /** The text boxes placed on the card. */
    val textBoxes: ArrayList<app.element.TextBox> = ArrayList()

    val margin: Float get() = margin()

    val padding: Float get() = padding()

    /** The page y the contents are measured from, as the pen tools name it. */
    fun spacing(): Float = padding()

    /** The card whose text this is. */
    val root: Card get() = card

    /** The card's rectangle in page coordinates; each call gives a new Rect. */
    fun bounds(): Rect = card.getBounds()

    fun rect(): Rect = card.getBounds()

    fun selectionRect(): Rect = card.getBounds()

    /**
     * The corner handle of the card under a touch: its left-top or right-bottom corner, within
     * SHRINK_BUTTON_RADIUS screen pixels; None elsewhere.
     */
    fun resizeHandleAt(mind: Mind, card: Card, event: MotionEvent): ResizeHandle {
        val t = mind.currentTransformation()
        val x = (event.getX(0) + t.offsetX) / t.scaleX
        val y = (event.getY(0) + t.offsetY) / t.scaleY
        // Each handle is a square 2 × 24 screen pixels wide, centred on its corner.
        val radius = SHRINK_BUTTON_RADIUS / t.scaleX
        val b = card.getBounds()
        return when {
            // Right-bottom is tested first. On a card small enough for both squares to overlap, it
            // wins.
            Rect.makeFromCenter(b.right, b.bottom, 2 * radius, 2 * radius).contains(x, y) -> ResizeHandle.RightBottom
            Rect.makeFromCenter(b.left, b.top, 2 * radius, 2 * radius).contains(x, y) -> ResizeHandle.LeftTop
            else -> ResizeHandle.None
        }
    }

    /** A resize drag starts on a touch on one of the card's corner handles. */
    fun canBeginCardDrag(mind: Mind, card: Card, event: MotionEvent): Boolean =
        resizeHandleAt(mind, card, event) != ResizeHandle.None
    // What the board's gesture handler asks of the current card's text model
    /** Whether the text is open in the editor. */
    val editing: Boolean get() = editingText

    /** How far down the page the text's contents start. */
    val actualTextOffset: Float get() = offsetY()

    /** Whether a touch on [card] lands on its picked contents, which the select tool then moves. */
    fun handleSelect(mind: Mind, card: Card?, event: MotionEvent): Boolean =
        SelectionHitTest.isOverSelection(mind, card, event, mind.config.area)

    /** Which of this card's contents a touch lands on, in page coordinates of the current view. */
    fun hitTest(mind: Mind, event: MotionEvent): HitResult {
        val t = mind.currentTransformation()
        // Subtracting origin (the card's corner) gives the card-relative space that the content
        // bounds use.
        val x = (event.getX(0) + t.offsetX) / t.scaleX - origin.x
        val y = (event.getY(0) + t.offsetY) / t.scaleY - origin.y
        for (content in contents) {
            // Stops at the first hit. The result says only that some content was hit, not which.
            if (content.getBounds().contains(x, y)) return HitResult.Content
        }
        return HitResult.None
    }
    // What the card gestures place and hit-test by: the card's content origin and
    // bounds in page units, its add-child and add-sibling buttons, and whether its handwriting shows
    /** The page y the contents of the card are measured from (posX is the x). */
    fun top(): Float = card.posY

    /** The add-child button: right of the card, halfway down; offsets from the card's corner. */
    fun nextButtonX(mind: Mind): Float = card.width + buttonGap() / mind.scale()

    /**
     * BUTTON_SIZE is in screen pixels, so it is divided by the scale. Height 100 at scale 2 gives
     * (100 − 12) / 2 = 44, centring the button.
     */
    fun nextButtonY(mind: Mind): Float = (card.height - BUTTON_SIZE / mind.scale()) / 2

    /** The add-sibling button: below the card, halfway across. */
    fun sameButtonX(mind: Mind): Float = (card.width - BUTTON_SIZE / mind.scale()) / 2

    /**
     * 8 screen pixels below the card: at scale 2, height + 4.
     */
    fun sameButtonY(mind: Mind): Float = card.height + buttonGap() / mind.scale()

    /** Cleared while the card's handwriting (its contents) is hidden. */
    var handwriteVisible = true

    fun isHandwriteVisible(): Boolean = handwriteVisible
    // The top of the content area, as the shape tool and the shape-point drag call it
    fun topY(): Float = top()

    /**
     * topY, getLayoutTop, contentTop, spacing and offsetY all come down to card.posY.
     */
    fun getLayoutTop(): Float = top()

    // The top of the content area, as the pencil tool calls it
    fun contentTop(): Float = top()
    // The fold entry reaches the card and its id through the card's layout (card.layout.node)
    val node: Card get() = card

    val id: String get() = card.id
    // Relayout of the text, in the form the style editor's font size controls call it
    fun layout() = refresh()
    // search results (app.cardstyle.BitmapRenderAction): the text's lines, none while it is empty,
    // and update, which sets the text and, with layout, lays it out again
    val lines: List<String> get() = if (text.isEmpty()) emptyList() else text.lines()
    /**
     * Goes through updateText, so the change is marked dirty unless updating is set. layout false
     * leaves the last measured bounds as they are.
     */
    fun update(value: String, layout: Boolean) {
        updateText(value)
        if (layout) refresh()
    }
}
