package app.element

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import app.mindmap.ui.relativePath
import app.resources.Card
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapCachePool
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.getImageSizeFromFile
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.drawBitmap
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRootDirectory
import com.dalneren.utils.storage.fileExists

/**
 * An image placed on a card: its file, its own size and the matrix that places it in the card.
 */
class BoardState : Content() {

    /** The image file, relative to the app's root directory (absolute paths are kept as given). */
    var source: String = ""

    /** The image's own size, as (0, 0, width, height). */
    val imageRect = Rect()

    /** Whether the card's layout moves the image with the card's other contents. */
    val frame = Frame()

    class Frame {
        var enabled = true
    }

    /** How the image is shown: with rounded corners or not; the crop tool records it as its state. */
    val options = Options()

    /** The crop state, which is the image's options as the crop actions set them. */
    val cropState: Options get() = options

    class Options {
        var round = false

        var enabled: Boolean
            get() = round
            set(value) {
                round = value
            }
    }

    /** The image file's full path, as the editors read it. */
    val imagePath: String get() = filePath()

    /** Shows the image in [path] from now on; with [relayout] its frame keeps its place and takes the new size. */
    fun setImage(path: String, relayout: Boolean) {
        // The old frame is taken before the source changes, because updateSize changes imageRect
        // and therefore the frame.
        val outline = outlineRect()
        source = relativePath(path)
        updateSize()
        // The new size is fitted into the old frame. An old frame of 200×100 with a new 400×400
        // image scales by 0.5 and 0.25.
        if (relayout) layoutImage(null, outline)
        dirty = true
    }

    /** Puts the picture in [path] into the image's own file (a copy when [copy]), as undo and redo of a crop do. */
    fun loadImage(path: String, copy: Boolean) {
        // With copy and an existing source, the image's own file is overwritten and keeps its
        // name. Otherwise the image is pointed at path.
        if (copy && source.isNotEmpty()) {
            FileUtils.copyFile(File(path), File(filePath()))
            // the file changed under the same name: its picture and size are read again, not from the caches
            BitmapCachePool.freeBitmapFromCache(filePath())
            imageRect.set(getImageSizeFromFile(filePath()))
            dirty = true
        } else {
            setImage(path, false)
        }
    }

    /** Scales and moves the image so that its frame in the card is [rect]. */
    fun layoutImage(card: Card?, rect: Rect) {
        val m = Matrix()
        // A zero width or height skips the scale, which would divide by zero; only the move is
        // applied.
        if (imageRect.width > 0f && imageRect.height > 0f) {
            m.scale(rect.width / imageRect.width, rect.height / imageRect.height)
        }
        // For an image of 200×100 at the origin and a rect from 10,20 to 110,70, the matrix scales
        // by 0.5 and then moves by (10, 20).
        val moved = Matrix()
        moved.translate(rect.left - imageRect.left, rect.top - imageRect.top)
        m.timesAssign(moved)
        matrix = m
        dirty = true
    }

    /** The image file's full path. */
    fun filePath(): String =
        if (source.startsWith("/")) source else File.currentRootDirectory().absolutePath + "/" + source

    /** Reads the image's size from its file; a missing file leaves the size as it is. */
    fun updateSize() {
        val path = filePath()
        if (fileExists(path)) imageRect.set(BitmapUtils.getImageOptions(path))
    }

    /** A copy of the matrix that places the image, to change and set back. */
    fun matrixValues(): Matrix = Matrix(getMatrix().values.copyOf())

    /** The image's frame in the card, its size mapped through its matrix. */
    fun outlineRect(): Rect = getMatrix().mapRect(Rect(imageRect))

    /** Moves the image so that its frame in [card] starts at [rect]'s top left corner. */
    fun attachTo(card: Card, rect: Rect) {
        val outline = outlineRect()
        // Only the position changes: the frame keeps its size, and rect's width and height are
        // ignored.
        val m = matrixValues()
        val moved = Matrix()
        moved.translate(rect.left - outline.left, rect.top - outline.top)
        m.timesAssign(moved)
        matrix = m
        dirty = true
    }

    override fun getBounds(): Rect = outlineRect()

    /**
     * matrixValues copies the values, so the copy's matrix can change without touching this one.
     */
    override fun copy(): Content = BoardState().also {
        it.source = source
        it.imageRect.set(imageRect)
        it.matrix = matrixValues()
        it.options.round = options.round
        it.frame.enabled = frame.enabled
    }

    override fun getLabel(): String = "BoardState"

    /**
     * Draws the picture of its file into its size, placed by its matrix and then by the view, as
     * the shapes are placed; a round crop clips its corners.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: CardDrawOptions): Int {
        // With no bitmap nothing is drawn and 0 is returned. 1 is returned when the image was
        // drawn.
        val bitmap = BitmapCachePool.getAndReloadBitmapFromCache(filePath()) ?: return 0
        // save and restore bracket the matrix and the clip, so the contents drawn after this one
        // are not placed or clipped by it.
        canvas.save()
        canvas.concat(placement(transformation, config))
        if (options.round) {
            // the crop tool's corner radius, 28 image pixels
            canvas.clipPath(Path().apply { addRoundRect(RoundRect(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom, CornerRadius(28f))) })
        }
        canvas.drawBitmap(bitmap, null, imageRect, null)
        canvas.restore()
        return 1
    }

    /** Draws its file into a PDF page, placed and clipped as [drawOnCanvas] draws it. */
    override fun drawToPdf(mind: Mind, canvas: XPdfCanvas, dpu: Float, transformation: Transformation, config: CardDrawOptions) {
        // A missing file leaves the PDF page without this image.
        if (!fileExists(filePath())) return
        canvas.saveState()
        canvas.concatMatrix(placement(transformation, config))
        if (options.round) {
            canvas.clip(imageRect, 28f)
            // A PDF clip takes effect only with a path operator. newPath ends the frame's path
            // without painting it, so the round frame clips but is not drawn.
            canvas.newPath()
        }
        canvas.drawImage(filePath(), imageRect)
        canvas.restoreState()
    }

    /** Its matrix, then the view's unless ignoreTransformation, as the shapes place themselves. */
    private fun placement(transformation: Transformation, config: CardDrawOptions): Matrix {
        val m = matrixValues()
        if (!config.ignoreTransformation) {
            val view = Matrix()
            // preScale after setTranslate scales first and then moves, giving screen = board ×
            // scale − offset. A board x of 50 at scale 2 with offset 30 lands at 70.
            view.setTranslate(-transformation.offsetX, -transformation.offsetY)
            view.preScale(transformation.scaleX, transformation.scaleY)
            m.timesAssign(view)
        }
        return m
    }

    /**
     * The fields are written in exactly the order readFrom reads them. Any change has to be made
     * on both sides. The return value is the number of bytes written.
     */
    override fun writeTo(w: ByteOutputStream): Long {
        val offset = w.position
        Utils.writeToStream(CONTENT_CODE, w)
        // Every matrix value is written, and readFrom reads back as many as the matrix holds (16
        // for a Compose Matrix).
        for (num in matrix.values) Utils.writeToStream(num, w)
        for (num in floatArrayOf(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom)) Utils.writeToStream(num, w)
        Utils.writeToStream(if (options.round) 1 else 0, w)
        Utils.writeToStream(if (frame.enabled) 1 else 0, w)
        Utils.writeOutputStreamString(w, source)
        return w.position - offset
    }

    override fun readFrom(r: ByteInputStream, dir: String): Boolean {
        // A wrong first number returns false before anything else is read.
        if (r.readInt32() != CONTENT_CODE) return false
        // The values are read straight into the matrix's own array.
        val mat = matrix.values
        for (i in mat.indices) mat[i] = r.readFloat()
        imageRect.set(r.readFloat(), r.readFloat(), r.readFloat(), r.readFloat())
        options.round = r.readInt32() == 1
        frame.enabled = r.readInt32() == 1
        source = Utils.readInputStreamString(r)
        return true
    }

    override fun dispose() {
    }

    companion object {
        /** The setting that says whether an image saved into a card is linked from it. */
        const val AUTO_LINK_IN_IMAGE_SAVE_PATH = "auto_link_in_image_save_path"

        /** The setting that keeps the last rounding chosen in the crop tool for later images. */
        const val KEY_ROUND = "board_image_round"

        /** The first number of a stored image, which readFrom checks. */
        const val CONTENT_CODE = 43717
    }

    // The card resize scales the images that span the card's width
    /** The image's rectangle on the card, after its matrix. */
    fun boardRect(): Rect = outlineRect()

    /** The image's own (source) rectangle, before its matrix. */
    val cardRect: Rect get() = imageRect
}
