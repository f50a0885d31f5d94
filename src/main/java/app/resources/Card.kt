package app.resources

import androidx.compose.ui.graphics.ImageBitmap
import app.layout.ArrowRouter
import app.layout.Direction
import app.mindmap.ui.CardLayout2
import app.mindmap.ui.CardStyle
import app.mindmap.ui.Page
import app.mindmap.ui.TextModel
import app.mindmap.ui.TopicLookup
import app.text.TextNormalizer
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import kotlin.math.max
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A card of a mind map, stored as json.
 */
@Serializable
@SerialName("com.dalneren.mind.data.Card")
class Card {

    var version: Int = 0
    val boundCards: MutableList<String> = mutableListOf()
    var boundPadding: Rect? = null
    var bound: Boolean = false
        private set
    var autoWidth: Boolean = false
    var linkLine: String? = null
    var textColor: Int = 0xff212121.toInt()
    var dir: String = ""
    var id: String = ""
    var usn: Int = 0
    @set:JvmName("changeOutline")
    var outline: CardKind = CardKind.RoundRect

    fun setOutline(kind: CardKind) {
        outline = kind
    }

    /** The order of the sub colors a style hands on to the children. */
    @Transient var orderIndexes: List<Int> = emptyList()
    var outlineColor: Int = 0
    var showOutline: Boolean = false
    var boarderStroke: Float = 6f
    var round: Boolean = true
    var levelLineStyle: CurveStyle = CurveStyle.curve

    @Transient var image: ImageBitmap? = null
    @Transient var imageSlot: Int = 0

    var direction: Direction = Direction.Horizontal
    var leftId: String = ""

    @JvmName("assignLeftId")
    fun setLeftId(id: String) {
        leftId = id
    }

    /** How far the card's tree reaches above the card's top, where the next tree must start. */
    fun maxWidthExtent(): Float {
        val tree = Rect(getBounds())
        app.mindmap.ui.extendRect(this, tree)
        return posY - tree.top
    }

    /** Every card below this one, depth first. */
    fun allChildren(): List<Card> {
        val all = ArrayList<Card>()
        for (child in children) {
            all.add(child)
            all.addAll(child.allChildren())
        }
        return all
    }

    /** Scrolls the open editor's view to this card. */
    fun centerOn(animated: Boolean) {
        app.mindmap.ui.Mind.BoardActions.current?.centerView(this)
    }
    var children: MutableList<Card> = mutableListOf()
        private set

    var width: Float = defaultWidth
    var height: Float = defaultHeight
    var hideHeight: Float = 0f
    var fontSize: Float = defaultFontSize

    var x: Float = 0f
    var y: Float = 0f
    var noClip = false // painting over the card is not clipped to its bounds

    @Transient var extraOffset: Float = 0f

    var shrink: Boolean = false
    var shrink2: Boolean = false

    var cardLink: CardLink? = null

    @Transient var laidOut = false
    @Transient var cached = false

    var hideText: Boolean = false

    val matrix: Transformation = Transformation()

    /** L&F **/
    var color: Int = 0xFF69CC99.toInt()
    var subCustomColor: Boolean = false
    var alpha: Float = 1.0f
    val border: Int = 0xFF414141.toInt()
    var boardColor: Int? = null

    var bgType: CardAlignment = CardAlignment.empty
    var bgInterval: Float = 55f
    var bgAlpha: Float = 0.5f

    /** Sub colors */
    var subColors: List<Int> = emptyList<Int>()

    var levelMargin: Float = CardLayout.cardHeight
    var nextMargin: Float = CardLayout.cardSpacing

    @Transient val contentRect: Rect = Rect()
    @Transient val paddingRect: Rect = Rect()
    @Transient val drawRect: Rect = Rect()
    @Transient val hitRect: Rect = Rect()
    @Transient val labelRect: Rect = Rect()
    @Transient val outlineRect: Rect = Rect()
    @Transient val shadowRect: Rect = Rect()
    @Transient val selectionRect: Rect = Rect()
    @Transient var paddingTop: Float = 0f
    @Transient var paddingBottom: Float = 0f

    @Transient var minCenterLeft: Float = 0f
    @Transient var minTreeY: Float = 0f
    @Transient var minTreeX: Float = 0f
    @Transient var minTreeX2: Float = 0f
    @Transient var minCenterRight: Float = 0f
    @Transient var minTreeY2: Float = 0f

    @Transient val parents: ArrayList<Card> = ArrayList()
    val summarySlave: MutableList<SummarySlave> = mutableListOf()
    val summaryMaster: MutableList<SummaryMaster> = mutableListOf()
    @Transient var hidden = false
    @Transient var spare: Float = 0f

    @Transient val textModel = TextModel(this)

    /** Create a deep copy of this card. */
    fun deepCopy(syncSiblings: Boolean = true): Card {
        // The text model is captured before serializing, because text and contents are @Transient
        // and do not survive the json round trip. They are copied over by hand below.
        val this2 = textModel // current text and contents
        var r: Card? = Card()
        val json = Utils.encodeJsonFormat.encodeToString(Card.serializer(), this)
        try {
            r = Utils.decodeJsonFormat.decodeFromString(Card.serializer(), json)
        } catch (e: Exception) {
            XLog.error("$r, ${e.message}")
            r = null
        }
        if (r == null) {
            r = Card()
        }

        r.setText(this2.text)
        if (syncSiblings) {
            val r2 = r.textModel
            r2.updateText(this2.text)
            r2.image = this2.image
            r2.contents.clear()
            r2.contents.addAll(this2.contents)
            // copy text and contents of cards with the same id
            val all = getRelatedCards()
            // Descendants of the copy are matched to originals by id, and their text, image and
            // contents are copied. Comparing with this never matches a card of the copy, so every
            // copied card is visited. The contents lists are shared with the originals, not
            // cloned.
            for (c3 in r.getRelatedCards()) {
                if (c3 == this) continue
                for (c4 in all) {
                    val id = c4.id
                    val tm5 = c4.textModel
                    if (id == c3.id) {
                        c3.setText(tm5.text)
                        val tm = c3.textModel
                        tm.updateText(tm5.text)
                        tm.image = tm5.image
                        tm.contents.clear()
                        tm.contents.addAll(tm5.contents)
                    }
                }
            }
        }
        return r
    }


    /**
     * Clears the text and disposes contents. When erase is true, every descendant is cleared
     * first.
     */
    fun reset(erase: Boolean) {
        if (erase) {
            // reset all children
            val c = children.safeList()
            for (i in 0 until c.size) {
                c[i].reset(true)
            }
        }

        val tm = textModel
        // dispose of all contents
        for (ct in tm.contents.safeList()) {
            ct.dispose()
        }
        tm.updateText("")
        tm.contents.clear()
        // The list is cleared and then replaced, so any holder of the old list still sees it
        // empty.
        tm.contents = ArrayList()
        tm.dirty = false
    }


    fun getTotalExtent(): Float = getMaxWidthExtent() + getMaxHeightExtent()

    fun getMaxHeightExtent(): Float {
        var max = getMainStart()
        if (direction == Direction.TreeDown) {
            max = contentRect.height - getMinHeight()
        }
        val hidden = mutableListOf<Float>()
        val downBoth = getParentDirection() == Direction.TreeDownBoth
        val upBoth = getParentDirection() == Direction.TreeUpBoth
        // Under a both-sided parent, only summaries whose selected flag matches this card's side
        // (odd index) count.
        val selected = getIndex() % 2 != 0
        for (slave in summarySlave) {
            if (!downBoth && !upBoth || slave.selected == selected) {
                val k = slave.scale - slave.margin
                if (ArrowRouter.debug) {
                    XLog.dbg("   > $k")
                }
                // A scale under 0.01 past the margin means no scale was set, so the extent stays
                // at the main start.
                val height = if (k < 0.01f)
                    getMainStart() // didn't set scale, hidden
                else
                    getMainStart() + k
                hidden.add(height)
            }
        }
        for (h in hidden) {
            if (h > max) {
                max = h
            }
        }

        return max

    }

    fun getMaxLeftExtent(): Float {
        var max = getCrossStart()
        val hidden = mutableListOf<Float>()
        for (slave in summarySlave) {
            val k = slave.scale - slave.margin
            val height = if (k < 0.01f)
                getCrossStart() // didn't set scale, hidden
            else
                getCrossStart() + k
            hidden.add(height)
        }
        for (h in hidden) {
            if (h > max) {
                max = h
            }
        }

        return max

    }

    fun getMaxWidthExtent(): Float {
        var max = getMinHeight()
        val hidden = mutableListOf<Float>()
        // The previous sibling is looked up only when this card has summaries. It uses the
        // parent's full children list, unlike getMaxSideExtent, which uses only the left-side
        // children.
        var prevSibling = if (!summarySlave.isNotEmpty()) null else {
            if (parents.isNotEmpty() && parents[0].children.indexOf(this) > 0) {
                parents[0].children[parents[0].children.indexOf(this) - 1]
            } else {
                null
            }
        }

        // fork half half
        val everyOther = (getParentDirection() == Direction.TreeDownBoth) || (getParentDirection() == Direction.TreeUpBoth)
        val selected = getIndex() % 2 != 0

        // A summary shared with the previous sibling (same detail) is skipped, so a summary
        // spanning several siblings adds its extent only once.
        eee@ for (slave in summarySlave) {
            if (!everyOther || slave.selected == selected) {
                // skip summaries already shared with the previous sibling
                for (s1 in prevSibling?.summarySlave ?: listOf()) {
                    if (s1.detail == slave.detail) continue@eee
                }
                val k = slave.offset - slave.margin
                // When the offset is under 0.01 past the margin, the summary is not placed yet and
                // adds nothing. If the minimum height already exceeds the margin, it also adds
                // nothing. For example, with a minimum of 20, an offset of 50 and a margin of 30,
                // this gives 20 + 20 = 40.
                val height = if (k < 0.01f)
                    getMinHeight() // didn't set scale, hidden
                else if (getMinHeight() > slave.margin)
                    getMinHeight()
                else
                    getMinHeight() + k
                hidden.add(height)
            }
        }
        for (h in hidden) {
            if (h > max) {
                max = h
            }
        }
        return max
    }

    fun getMaxSideExtent(): Float {
        var max = getMinWidth()
        val hidden = mutableListOf<Float>()
        val prevSibling = parents.firstOrNull()?.let { it2 ->
            val i = it2.getChildrenFrom().indexOf(this)
            if (i > 0) {
                it2.getChildrenFrom()[i - 1]
            } else {
                null
            }
        }

        eee@ for (slave in summarySlave) {
            for (s1 in prevSibling?.summarySlave ?: listOf()) {
                if (s1.detail == slave.detail) continue@eee
            }
            val k = slave.offset - slave.margin
            val height = if (k < 0.01f)
                getMinWidth() // didn't set scale, hidden
            else if (getMinWidth() > slave.margin)
                getMinWidth()
            else
                getMinWidth() + k
            hidden.add(height)
        }
        for (h in hidden) {
            if (h > max) {
                max = h
            }
        }
        return max
    }

    fun getFirstSummary() = summaryMaster.firstOrNull()
    fun firstSummary(): SummaryMaster? = getFirstSummary()
    fun getFirstSummaryRect(): Rect = getFirstSummary()?.rect ?: Rect()
    @get:JvmName("firstSummaryRectValue") val firstSummaryRect: Rect get() = getFirstSummaryRect()

    fun hasChildren(): Boolean {
        return children.isNotEmpty()
    }

    /**
     * Check if this card is a node of the given summary,
     * respecting the split side of both-sided parents.
     */
    fun hasSummaryWith(summary: Card, children: List<String>): Boolean {
        if (summarySlave.isEmpty()) return false
        var itsSlaveIndex = -1
        var itsOdd = false
        var myOdd = false
        var receiverIsAchild = false
        var senderPriority = false
        var myparentPriority = false
        val nodes = summary.getFirstSummary()?.nodes
        if (nodes != null) {
            for (d in nodes) {
                // d = detail of the other
                if (itsSlaveIndex < 0) {
                    val itsEntry = summary.getFirstSummary()?.entryMap
                    val itsNodeCard = itsEntry?.get(d) ?: if (d == this.id) this else null
                    val its = if (itsNodeCard != null) findSummaryPair(itsNodeCard, children) else Pair(d, false)
                    senderPriority = its.second
                    itsSlaveIndex = children.indexOf(its.first)
                    itsOdd = itsSlaveIndex % 2 != 0
                }
                if (d == id) {
                    val mine = findSummaryPair(this, children)
                    myparentPriority = mine.second
                    myOdd = children.indexOf(mine.first) % 2 != 0
                    receiverIsAchild = true
                    break
                }
            }
        }

        if (ArrowRouter.debug) {
            val from = getFormattedText()
            val to = summary.getFormattedText()
            val fromTop = parents.firstOrNull()?.getFormattedText()
            val direct = getParentDirection()
            XLog.dbg(" hasSummaryWith ##in [$from], $to, $itsSlaveIndex, $itsOdd, $myOdd, $receiverIsAchild, parent=$fromTop, $direct")
        }

        val parentDirection = getParentDirection()
        if (parentDirection != Direction.TreeDownBoth
            && parentDirection != Direction.TreeUpBoth
            && parentDirection != Direction.Fishbone
        ) {
            return receiverIsAchild
        }
        // The side comparison applies only when a split ancestor was found for at least one side,
        // the sender's index is known, and this card is a node.
        if (!senderPriority && !myparentPriority || itsSlaveIndex < 0 || !receiverIsAchild) {
            return receiverIsAchild
        }
        // both must be on the same side
        return itsOdd == myOdd
    }


    /** Layout of children, once */
    fun layoutRecursive() {
        // The laidOut flag makes this run once per card until the flag is cleared, even if a card
        // is reached twice.
        if (laidOut) return
        laidOut = true

        for (c in children) {
            c.layoutRecursive()
        }

        // with hidden text keep at least the height of the text
        if (hideText && height < textModel.minHeight()) {
            height = textModel.minHeight()
        }
    }


    fun setAttached(card: Card, detecting: Boolean) {
        CardStyle(card).copyStyleTo(this, detecting, true)
    }

    fun setBottomBound(height: Float) {
        drawRect.bottom = height
    }

    fun getMatrixOffsetX(): Float = matrix.offsetX

    fun getMatrixOffsetY(): Float = matrix.offsetY

    fun setMatrixOffsetX(x: Float) {
        matrix.offsetX = x
    }

    fun setMatrixOffsetY(y: Float) {
        matrix.offsetY = y
    }

    fun setRightBound(width: Float) {
        drawRect.right = width
    }


    /** Set text associated with this card */
    val cardId: String get() = id

    // The names under which the page, the layout and the listeners reach the members above.
    var posX: Float
        get() = x
        set(value) {
            x = value
        }

    var posY: Float
        get() = y
        set(value) {
            y = value
        }

    @get:JvmName("boundsValue")
    val bounds: Rect get() = getBounds()

    fun bounds(): Rect = getBounds()

    val isGroup: Boolean get() = bound

    val memberIds: MutableList<String> get() = boundCards

    var extraBounds: Rect?
        get() = boundPadding
        set(value) {
            boundPadding = value
        }

    var folded: Boolean
        get() = shrink
        set(value) {
            shrink = value
        }

    var wrapping: Boolean
        get() = shrink
        set(value) {
            shrink = value
        }

    var wrapping2: Boolean
        get() = shrink2
        set(value) {
            shrink2 = value
        }

    @get:JvmName("indexValue")
    val index: Int get() = getIndex()

    var rightFolded: Boolean
        get() = shrink2
        set(value) {
            shrink2 = value
        }

    val subCards: List<Card> get() = children

    fun hasSubCards(): Boolean = hasChildren()

    fun leftChildren(): List<Card> = getChildrenFrom()

    fun rightChildren(): List<Card> = getVisibleChildren()

    @get:JvmName("childrenFromList")
    val childrenFrom: List<Card> get() = getChildrenFrom()

    @get:JvmName("visibleChildrenList")
    val visibleChildren: List<Card> get() = getVisibleChildren()

    @get:JvmName("siblingIndexValue")
    val siblingIndex: Int get() = getSiblingIndex()

    @get:JvmName("firstSummaryValue")
    val firstSummary: SummaryMaster? get() = getFirstSummary()

    /** A card is collapsed when a folded ancestor hides it on page. */
    fun isCollapsed(page: Page? = null): Boolean = checkReady(page, 0)

    fun release(erase: Boolean) = reset(erase)

    /** The storage records of the card's contents. */
    fun collectContents(): List<app.mindmap.ui.ContentItem> =
        textModel.contents.map { app.mindmap.ui.ContentItem(it.id, it.typeName(), it.block) }

    /** The revision of the card's stored contents, raised on each save. */
    var revision: Int
        get() = usn
        set(value) {
            usn = value
        }

    fun currentRevision(): Int = usn

    fun updateRevision(revision: Int) {
        usn = revision
    }

    /** Applies the text stored beside the card in cardInfo.json. */
    fun applyInfo(info: app.mindmap.ui.SimpleCardViewData) {
        setText(info.text)
    }

    fun text(): String = getText()

    val alignment: Direction get() = direction

    /** The summary this card heads, if any. */
    /** The ids of the cards this card leads to, its children, which the page looks for on layout. */
    fun relation(): SummaryMaster? = SummaryMaster(children.mapTo(mutableListOf()) { it.id })

    /** The summaries this card belongs to; each names the card it points at. */
    val anchors: List<SummarySlave> get() = summarySlave

    @Transient var contentsDirty: Boolean = false

    fun getText(): String = textModel.text

    fun checkReadyFrom(map: Page?): Boolean = checkReady(map, 0)

    fun setText(value: String) {
        var tm = textModel
        if (value == tm.text) return
        tm.updateText(value)
    }


    /**
     * Follows the first parent up to the top card. A card with no parent is its own root.
     */
    fun getRoot(): Card {
        var root = parents.firstOrNull()
        while (root != null) {
            root = root.parents.firstOrNull() ?: break
        }
        return root ?: this
    }


    fun matchesDirection(targetDirection: Direction): Boolean =
        CardLayout2.resolveDirection(this, targetDirection) == targetDirection


    /**
     * A hidden card reports a huge rectangle, so bounds-based culling never drops it.
     */
    fun getBounds(): Rect =
        if (hidden) Rect(-1e6f, -1e6f, 2e6f, 2e6f) else Rect(x, y, x + width, y + height)

    /**
     * In Horizontal direction with leftId set, children before the card whose id is leftId are the
     * visible ones. That card and all after it are the left side, returned by getChildrenFrom.
     */
    fun getVisibleChildren(): List<Card> = children.safeList().let {
        if (direction != Direction.Horizontal || leftId.isEmpty()) {
            it
        } else {
            val i = mutableListOf<Card>()
            for (c in it) {
                if (c.id == leftId) {
                    break
                }
                i.add(c)
            }
            i
        }
    }

    /**
     * This is empty unless the direction is Horizontal and leftId is set. If no child has id
     * leftId, it is empty too.
     */
    fun getChildrenFrom(): List<Card> = children.safeList().let {
        if (direction != Direction.Horizontal || leftId.isEmpty()) {
            listOf<Card>()
        } else {
            val i = mutableListOf<Card>()
            var leftAt = false
            for (c in it) {
                if (c.id == leftId) leftAt = true
                if (leftAt) {
                    i.add(c)
                }
            }
            i
        }
    }

    fun getIndex(): Int = parents.firstOrNull()?.children?.indexOf(this) ?: -1

    fun getSiblingIndex(): Int = parents.firstOrNull()?.let {
        if (it.direction == Direction.Horizontal) {
            if (direction == Direction.Left) {
                it.getChildrenFrom().indexOf(this)
            } else {
                it.getVisibleChildren().indexOf(this)
            }
        } else {
            getIndex()
        }
    } ?: -1

    fun hasLinkLine() = linkLine != null

    fun getParentDirection(): Direction? = parents.firstOrNull()?.direction

    fun getMainStart(): Float {
        val halfWidth = getHalfWidth()
        return if (!direction.isVertical()) {
            max(height - halfWidth, minTreeY)
        } else {
            max(width - halfWidth, minTreeY2)
        }
    }

    fun getCrossStart(): Float {
        val halfWidth = getHalfWidth()
        return if (!direction.isVertical()) {
            max(height - halfWidth, minTreeX2)
        } else {
            max(width - halfWidth, 0f)
        }
    }

    override fun toString(): String = "{id=$id, text=${textModel.text} @ ${super.toString()}}"

    /**
     * A Line outline uses the full height instead of half.
     */
    fun getHalfWidth(): Float = if (!direction.isVertical()) {
        if (outline == CardKind.Line) height else height / 2
    } else {
        width / 2
    }

    fun getInnerWidth() = if (direction.isVertical())
        width - getHalfWidth()
    else
        height - getHalfWidth()
    fun getMinHeight() = max(getHalfWidth(), if (direction.isVertical()) minCenterRight else minCenterLeft)
    fun getMinWidth() = max(getHalfWidth(), if (direction.isVertical()) 0f else minTreeX)

    fun getFormattedText(): String = TextNormalizer.format(textModel.text)

    /**
     * Bound cards never draw their link. A horizontal card needs both shrink flags set.
     */
    fun shouldDrawLink() = if (bound) false else when (direction) {
        Direction.Left -> shrink2
        Direction.Horizontal -> shrink && shrink2
        else -> shrink
    }

    companion object {
        val defaultFontSize = 15f
        val defaultWidth = 300f
        val defaultHeight = 60f
        val defaultStroke = 2f
        val defaultBoundSize: Float by lazy { defaultFontSize }

        /** Create a new card */
        /** A new card, as the link-card code takes one. */
        val card: Card get() = createCard()

        fun createCard(): Card {
            val e = Card()
            e.id = generateCardId()
            e.dir = cardFileName(e)
            // New cards are version 2, while decoded or default cards keep whatever version they
            // carry, which is 0 by default.
            e.version = 2
            return e
        }

        /** Generate a new card ID. */
        fun generateCardId(): String {
            // The id is "C", then the current time, then an 8-character UUID part.
            val current = Utils.currentTime()
            val uuid = Utils.getUUID(8)
            return "C$current$uuid"
        }

        /** File name of a card: its id + ".card". */
        fun cardFileName(card: Card): String = card.id + ".card"

        fun checkReadyFrom(card: Card, map: Page?, depth: Int): Boolean = card.checkReady(map, depth)

        fun deepCopy(card: Card, depth: Int): Card = card.deepCopy()


        /**
         * Walks up from the card to the first ancestor whose parent splits to both sides. It
         * returns that ancestor's id if it is in the group list, else the card's own id, paired
         * with true. With no such ancestor it returns the card id and false.
         */
        private fun findSummaryPair(card: Card, groupList: List<String>): Pair<String, Boolean> {
            var g: Card? = card
            while (g != null) {
                val dir = g.getParentDirection()
                if (dir == Direction.TreeDownBoth || dir == Direction.TreeUpBoth || dir == Direction.Fishbone) {
                    val selectedId = if (groupList.contains(g.id)) g.id else card.id
                    return Pair(selectedId, true)
                }
                g = g.parents.firstOrNull()
            }
            return Pair(card.id, false)
        }

        // The copy form the selection manager calls
        fun copyOf(card: Card, depth: Int): Card = deepCopy(card, depth)
    }


    /** The cards under this one, each subtree after its head (the debug keys of MindKeyHandler). */
    fun allCards(): List<Card> = children.flatMap { it.getRelatedCards() }

    /** The copy the clipboard takes; depth is as [Companion.deepCopy] takes it. */
    fun deepCopy(depth: Int): Card = deepCopy()

    fun setCardId(value: String) {
        id = value
    }

    @get:JvmName("formattedTextValue")
    val formattedText: String get() = getFormattedText()

    /** How far the card's tree reaches below the card's top, where the next tree may start. */
    fun maxHeightExtent(): Float {
        val tree = Rect(getBounds())
        app.mindmap.ui.extendRect(this, tree)
        return tree.bottom - posY
    }

    fun updateText(text: String) = textModel.updateText(text)

    fun getRelatedCards(): ArrayList<Card> {
        var relatedCards: ArrayList<Card> = arrayListOf()
        relatedCards.add(this)
        for (child in children) {
            relatedCards.addAll(child.getRelatedCards())
        }
        return relatedCards
    }

    fun findCardById(id: String): Card? {
        if (this.id == id) {
            return this
        }
        for (c in children.safeList()) {
            val card = c.findCardById(id)
            if (card != null) {
                return card
            }
        }
        return null
    }


    /** Find the summary slave with the given detail id */
    fun findSlaveById(id: String): SummarySlave? {
        for (s in summarySlave) if (s.detail == id) return s
        return null
    }


    /**
     * Returns whether this card's link or summary is ready to draw. Readiness flows up: a card is
     * ready if its parent's shrink flags say so, else it asks the parent in turn. Each step up
     * adds one to depth, and past 20 the decision comes from the immediate parent alone, so cycles
     * through bound cards or summaries cannot recurse forever.
     */
    fun checkReady(map: Page? = null, depth: Int = 0): Boolean {
        // recursion too deep: decide by the parent alone
        if (depth > 20) {
            val p = parents.firstOrNull()
            if (p != null) {
                if (p.direction == Direction.Horizontal) {
                    return when (direction) {
                        Direction.Horizontal -> p.shrink
                        Direction.Left -> p.shrink2
                        Direction.Right -> p.shrink
                        else -> false
                    }
                }
                return p.shouldDrawLink()
            }
        }
        // A bound card is ready only if every bound card that can be found is ready. An empty
        // bound list is never ready. Ids that cannot be resolved, or a null map, are skipped and
        // count as ready.
        if (bound) {
            val bounds = boundCards
            if (bounds.isEmpty()) {
                return false
            }
            for (id in bounds.safeList()) {
                if (map == null) {
                    continue
                }
                val other = TopicLookup.findCard(id, map.maps) ?: continue
                if (!other.checkReady(map, depth + 1)) {
                    return false
                }
            }
            return true
        }
        // A root card with no parent can still be ready through an enabled link whose target is
        // this card, if the card it comes from is ready. The source is checked one level deeper,
        // and links are not followed past depth 20.
        if (map != null && parents.isEmpty() && depth <= 20) {
            for (link in map.links.safeList()) {
                if (!link.enabled) continue
                if (link.toId == id) {
                    val p = map.findCard(link.fromId) ?: continue
                    if (p.checkReady(map, depth + 1)) {
                        return true
                    }
                }
            }
        }
        if (parents.isEmpty() && !hasSummaries()) {
            return false
        }
        // Only the first summary master is examined, because the loop returns on its first
        // element. With an entry map, each entry is checked with no map, so their bound cards are
        // not resolved. Nodes are looked up by id only when the entry map is empty.
        if (hasSummaries()) {
            summaryMaster.safeList().forEach { m ->
                var yes = true
                m.entryMap.forEach { (_, u) ->
                    if (!u.checkReady(null, depth + 1)) yes = false
                }
                if (m.entryMap.isEmpty() && map != null) {
                    m.nodes.forEach { n ->
                        val entry = TopicLookup.findCard(n, map.maps)
                        if (entry != null && !entry.checkReady(null, depth + 1)) yes = false
                    }
                }
                return yes
            }
        }

        val p = parents.firstOrNull() ?: return false
        // Under a horizontal parent, right and horizontal children follow shrink and left children
        // follow shrink2. A false result here does not end the check; it moves up to the parent.
        if (p.direction == Direction.Horizontal) {
            val ready = when (direction) {
                Direction.Horizontal -> p.shrink
                Direction.Left -> p.shrink2
                Direction.Right -> p.shrink
                else -> false
            }
            if (ready) return true
        } else if (p.shouldDrawLink()) {
            return true
        }
        return p.checkReady(null, depth + 1)
    }


    /** true if the first summary has nodes */
    fun hasSummaries(): Boolean = (summaryMaster.firstOrNull() != null) && summaryMaster[0].nodes.isNotEmpty()

    // What the card drag, the card resize and the area selection call on a card
    /** The label's place and size (labelRect), as the root-card debug lines print them. */
    val labelX: Float get() = labelRect.left
    val labelY: Float get() = labelRect.top
    val labelWidth: Float get() = labelRect.width
    val labelHeight: Float get() = labelRect.height

    /** The card's own transformation (matrix) and its offsets, which a resize from the left-top moves. */
    val transformation: Transformation get() = matrix

    var offsetX: Float
        get() = matrix.offsetX
        set(value) {
            matrix.offsetX = value
        }

    var offsetY: Float
        get() = matrix.offsetY
        set(value) {
            matrix.offsetY = value
        }

    /** Lays the card out again after its size changed. */
    fun relayout() {
        laidOut = false
        cached = false
        textModel.refresh()
        layoutRecursive()
    }

    fun descendantsIncludingSelf(): List<Card> = listOf(this) + allChildren()

    /** How far below the card's top a link meets it: its middle, or its bottom for a Line outline. */
    fun anchorOffset(): Float = if (outline == CardKind.Line) height else height / 2

    fun getLeftList(): List<Card> = getChildrenFrom()

    fun getRightList(): List<Card> = getVisibleChildren()

    /** Makes the card with this id the first one on the left side. */
    fun updateLeftId(id: String) {
        leftId = id
    }

    @JvmName("changeDirection")
    fun setDirection(value: Direction) {
        direction = value
    }

    /** The card's index among its parent's children, -1 for a top card. */
    fun indexOnMap(): Int = getIndex()

    fun isFolded(): Boolean = folded
    // The names the selection manager (SelectionManager2) uses for a card's outline, its
    // view transformation and its storage folder
    var shape: CardKind
        get() = outline
        set(value) {
            outline = value
        }
    var outlineWidth: Float = 0f
    val transform: Transformation get() = matrix
    val storageId: String get() = dir
    // What the card gestures read and set on a card
    /** The card's text and contents, as the gestures name its text model. */
    val layout: TextModel get() = textModel

    /** The card's text model, as the photo import (UploadMindMapJob) reads its bounds. */
    val view: TextModel get() = textModel

    /** The card's jump link: the id of the card its cardLink points at (null: none). */
    val link: String? get() = cardLink?.slave

    /** Set when the card must be laid out again: the opposite of laidOut. */
    var needsLayout: Boolean
        get() = !laidOut
        set(value) {
            laidOut = !value
        }

    /** Makes the layout measure the card and its text again. */
    fun invalidate() = app.mindmap.ui.invalidateCard(this, true)

    /** [hasSummaries] as the drag handle's test reads it. */
    val hasSummaries: Boolean get() = hasSummaries()

    // What the selection tool (app.action.CardView) reads and sets on a card
    /** A locked card is not opened by a release on it. */
    @Transient var locked: Boolean = false

    /** Set when the card's contents changed, so that the page stores them again. */
    var dirty: Boolean
        get() = contentsDirty
        set(value) {
            contentsDirty = value
        }

    /** The card's area on the board. */
    val area: Rect get() = getBounds()

    /** The summary this card draws over its siblings, if it is a summary card. */
    fun summary(): SummaryMaster? = getFirstSummary()

    /** The frame of the card's summary, which a drag on its edges resizes. */
    fun summaryRect(): Rect = getFirstSummaryRect()

    /** Sets the width [getMinWidth] gives, as a recorded move restores it. */
    fun setMinWidth(value: Float) {
        if (!direction.isVertical()) minTreeX = value
    }

    /** Sets the height [getMinHeight] gives, as a recorded move restores it. */
    fun setMinHeight(value: Float) {
        if (direction.isVertical()) minCenterRight = value else minCenterLeft = value
    }

    // The card's bounds as MindHelpers' hit test names them
    /** A new rectangle of the card's bounds; the caller may change it. */
    fun boundsRect(): Rect = getBounds()
    // The undo history the white board's name check reads for the focused card
    /** The undo history of the open map this card is edited in; null with no map open. */
    val history: app.mindmap.ui.ActionManager? get() = app.mindmap.ui.Mind.BoardActions.current?.history
    // The card style editor's colour rows, palette and background alpha
    /** The colour of the style editor's row [index]: 1 the text, 2 the board (the fill while unset), else the fill. */
    fun colorAt(index: Int): Int = when (index) {
        1 -> textColor
        2 -> boardColor ?: color
        else -> color
    }

    /** Sets the colour of the style editor's row [index], as [colorAt] reads it. */
    fun setColor(index: Int, value: Int) {
        when (index) {
            1 -> textColor = value
            2 -> boardColor = value
            else -> color = value
        }
    }

    /** The palette the card hands on to its children (its sub colors). */
    var palette: List<Int>
        get() = subColors
        set(value) { subColors = value }

    /** The alpha of the card's background pattern. */
    var backgroundAlpha: Float
        get() = bgAlpha
        set(value) { bgAlpha = value }

    /** Whether the style editor offers [direction] as the layout of the card's map: every direction is offered. */
    fun isDirectionEnabled(direction: app.layout.Direction): Boolean = true

    // The multi-card editor's minimum size field (MinSizeInputHandler, 20..300); no layout reads it, the map file holds none
    @Transient var minSize: Float = 0f
}
