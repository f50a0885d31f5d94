package app.element

import action.CardAction
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.storage.Block
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import com.dalneren.utils.storage.ReadBlockStore
import com.dalneren.utils.storage.WriteBlockStore
import java.io.IOException

/**
 * Abstract content wrapper.
 */

abstract class Content {

    /**
     * Reference to the underlying block in the store
     * - null until the content has been persisted
     */
    var block: Block? = null
        /**
         * Assigning null drops the stored block, so the next save writes the content afresh;
         * setBlock sets a non-null one.
         */
        @JvmName("assignBlock")
        set

    fun setBlock(block: Block) {
        this.block = block
    }

    /** unique name/id */
    var name: String = ""

    /** The name under which the page stores and finds the content. */
    var id: String
        get() = name
        set(value) {
            name = value
        }

    fun generateId() = generateName()

    fun attachBlock(block: Block) = setBlock(block)

    /** The class name the page stores, to create the content again on load. */
    fun typeName(): String = this::class.qualifiedName ?: ""
    open fun onRename(from: String, to: String) { }

    fun generateName() {
        // The "X" prefix is kept on every generated name.
        name = "X${Utils.uuid()}"
    }

    // drawing
    open var visible: Boolean = true
    open fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: CardDrawOptions): Int = 0

    @get:JvmName("matrixOrNull") @set:JvmName("assignMatrix")
    var matrix: Matrix = Matrix()
    /** The one matrix instance, which callers share and mutate. */
    fun getMatrix(): Matrix = matrix
    /** The content's own matrix, as the wave shape reads it. */
    fun localMatrix(): Matrix = matrix
    @get:JvmName("inverseMatrixValue")
    val inverseMatrix: Matrix = Matrix()
    fun getInverseMatrix(): Matrix = inverseMatrix

    abstract fun getLabel() : String
    /**
     * Default is opaque black as a packed ARGB int.
     */
    open fun getColor(): Int = -16777216
    open fun setColor(color: Int) { }
    open fun getStyle(): Int = 0
    open fun setOpacity(alpha: Float) { }
    open fun setLayer(layer: Int) { }
    @get:JvmName("transformationValue")
    val transformation: Transformation = Transformation()
    fun getTransformation(): Transformation = transformation
    /** Fill colour of a shape; other contents have none. */
    open fun setStyle(style: Int) { }
    open fun isShape(): Boolean = false
    open fun isLocked(): Boolean = false
    /** Whether a lasso [path] picks this content, adding it to [shapes]; none does by default. */
    open fun selectInRange(mind: Mind, path: Path, rect1: Rect, rect2: Rect, withBounds: Boolean, shapes: ArrayList<Content>): Boolean = false
    open fun applyTransformation(
        transformation: Transformation,
        forceFull: Boolean = false,
        batch: Boolean = false
    ) {
    }

    open fun overlaps(rect: Rect): Boolean {
        return getBounds().impact(rect)
    }

    open fun isInside(
        minX: Float,
        minY: Float,
        maxX: Float,
        maxY: Float
    ): Boolean = false

    /**
     * Only BoardState counts as a group unless a subclass overrides this.
     */
    open fun isGroup() = this is BoardState

    // not selectable unless a subclass says otherwise
    open fun isSelectable() = false

    // set when the content changed; cleared after a successful save
    var dirty: Boolean = false

    /** Changed since it was last written to the block store. */
    var modified: Boolean
        get() = dirty
        set(value) {
            dirty = value
        }

    // HIGHLIGHTS
    open fun onSelectedChanged(selected: Boolean) {}
    open var selected: Boolean = false

    // REFERENCE TO OWNER
    var owner: WeakReference<Mind>?	= null

    open fun readFrom(r: ByteInputStream, dir: String): Boolean { return false }
    @Throws(IOException::class)
    open fun writeTo(w: ByteOutputStream): Long { return 0 }
    open fun getBounds(): Rect { return Rect() }

    /** The bounds, as the card code reads them. */
    @get:JvmName("boundsRect")
    val bounds: Rect get() = getBounds()
    
    open fun intersects(path: Path, bounds: Rect): Boolean { return false }

    // the forms the eraser calls: the bounds, a hit by its stroke, and whether the content may be erased
    fun bounds(): Rect = getBounds()
    fun hitTest(path: Path, bounds: Rect): Boolean = intersects(path, bounds)

    abstract fun dispose()
    abstract fun copy(): Content

    var children: List<CardAction>? = null

    fun load(reader: ReadBlockStore, block: Block): Boolean {
        // Returns false without reading when the store yields no bytes for the block.
        val bytes = reader.readBytes(block, true) ?: return false
        val stream = ByteInputStream(bytes)
        // On success the stream is left open for readFrom's use; it is closed only when readFrom
        // reports failure. Relative paths resolve against the store file's parent directory.
        if (readFrom(stream, FileUtils.getParentPath(reader.stream.filePath))) return true
        stream.close()
        return false
    }
    @Throws(IOException::class)
    fun save(writer: WriteBlockStore): Boolean {
        val stream = ByteOutputStream()
        val len = writeTo(stream)
        // A zero or negative length from writeTo means nothing to persist, so the block, dirty
        // flag and store stay untouched.
        if (len > 0) {
            val bytes = stream.bytes()
            val old = block
            block = writer.writeContent(bytes, 0, len.toInt(), old)
            // Retry with a fresh block only when the first write returned null, an old block
            // existed, and the new bytes are smaller than its size s.
            if (block == null && old != null && bytes.size < old.s) {
                // rewriting into the old block failed; write to a new block instead
                block = writer.writeContent(bytes, 0, len.toInt(), null)
            }
            if (block == null) {
                XLog.error("Content.save failed: block is null after writeContent, name=${getLabel()}, bytes=${bytes.size}")
                return false
            }
            // Cleared only after a block was obtained, so a failed save keeps the content marked
            // dirty for the next attempt.
            dirty = false
            // Flushes only on success; the failure paths return before touching the writer.
            writer.flush()
            return true
        } else {
            stream.close()
            return false
        }
    }

    /**
     * Exports this element to the PDF; the base implementation only logs an error.
     */
    @Throws(IOException::class)
    open fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        dpu: Float,
        transformation: Transformation,
        options: CardDrawOptions) {
        XLog.error("No drawToPdf for ${this.getLabel()}")
    }

    // The stick card moves contents into its own space and back
    /** Moves the content by transformation, or back by its inverse when reverse is set. */
    fun updateLayout(transformation: Transformation, reverse: Boolean = false) {
        applyTransformation(if (reverse) Transformation().minus(transformation) else transformation)
    }
    // The selection manager's name for selected, and its form of onSelectedChanged that
    // moves the content by a transformation (into a card's local space)
    open fun onSelectedChanged(transformation: Transformation) = applyTransformation(transformation)

    var isSelected: Boolean
        get() = selected
        @JvmName("markSelected")
        set(value) {
            selected = value
        }
    // The form the card gestures move, scale and turn the selected contents by
    /**
     * Applies [transformation]; with [cacheTransform] it is applied to the last committed state
     * and not kept, so that the steps of a gesture do not add up before the finger lifts.
     */
    fun applyTransform(transformation: Transformation, cacheTransform: Boolean = false) =
        applyTransformation(transformation, false, cacheTransform)
    // What the selection tool (app.action.CardView) reads and does on an element
    /** A hidden element is passed over by the lasso. */
    val hidden: Boolean get() = !visible

    /** Moves the element by [offset], or back by it when [inverse]. */
    fun translate(offset: Transformation, inverse: Boolean) = applyTransformation(offset, inverse)
}
