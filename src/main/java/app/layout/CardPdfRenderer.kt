/*
 * Renders a page's cards into a PDF canvas as an indented outline. drawPageCards walks a copy of
 * the page's root entries and calls drawCardTree for each. drawCardTree draws one card's body,
 * marks it with drawDot, then recurses into its children at a deeper indent. It returns the height
 * it used so the caller can advance its y. Every canvas.saveState is paired with a restoreState,
 * so each card's translate and scale calls don't leak into its siblings or into later roots.
 */
package app.layout

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.unit.dp
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.CardLayout
import app.mindmap.ui.CardUtils
import app.mindmap.ui.Mind
import app.mindmap.ui.Page
import app.resources.Card
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.createBitmap
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import kotlin.jvm.internal.Ref
import sizing.PdfSizing

// Reusable 1x1 canvas
val blankCanvas: Canvas = createCanvas(createBitmap(1, 1))

/**
 * Draws the card's text model shifted right by x and scaled uniformly by scale.element, then
 * restores the canvas. It returns the scaled yLoc0 as the body height, so yLoc0 100 at scale 0.5
 * gives 50.
 */
fun drawScaled(
    canvas: XPdfCanvas,
    x: Float,
    scale: Ref.FloatRef,
    textModel: CardLayout,
    mind: Mind,
    yLoc0: Float,
    opt: CardDrawOptions
): Float {

    // draw card content
    canvas.saveState()
    canvas.translate(x, 0f)
    canvas.scale(scale.element, scale.element)
    textModel.card.textModel.drawToPdf(mind, canvas, yLoc0 * scale.element, Transformation(), opt)
    canvas.restoreState()

    return yLoc0 * scale.element
}

/**
 * Recursively render a card and all its children into [canvas] starting at (x, y).
 *
 * @return height consumed
 */
fun ArrowRouter.drawCardTree(
    mind: Mind,
    page: Page,
    canvas: XPdfCanvas,
    card: Card,
    x: Float,
    y: Float,
    maxWidth: Float,
    scaleMax: Float,
    vertical: Boolean,
    opt: CardDrawOptions
): Float {

    // Filter check
    if (!opt.includeHiddenCards && card.checkReadyFrom(page)) return 0f

    val indent = CardLayout.indent.px

    // Outer save, paired with the restore after the dot, covers the translate to (x, y).
    canvas.saveState()

    // canvas at upper left corner of card; this is where drawing starts.
    canvas.translate(x, y)

    //////////////////////////////
    // Draw card
    //////////////////////////////

    val pad = 2f.dp.px
    val fullText = card.getFormattedText()
    val textModel = card.textModel
    val textEmpty = fullText.isEmpty()

    // Inner save, paired with the restore right after the body, keeps the body's scaling away from
    // the dot.
    canvas.saveState()

    val tm = textModel.card
    val width0 = tm.width
    val layout = tm.textModel
    val height0 = tm.height
    // Held in a FloatRef so drawScaled reads whatever scale the branch below picked; 1 means
    // unscaled.
    val scale = Ref.FloatRef()
    scale.element = 1f
    // For example, maxWidth 500 and x 40 leave 460, so a card 920 wide gets scale 0.5.
    val availableWidth = maxWidth - x

    val topHeight0 = run {
        // In horizontal layout with hidden or empty text, the whole model is drawn scaled to fit,
        // and its scaled height is the body height.
        if (!vertical && (tm.hideText || textEmpty)) {
            if (tm.width > availableWidth) {
                scale.element = availableWidth / tm.width
            }
            return@run drawScaled(canvas, x, scale, textModel, mind, height0, opt)
        }

        var yLoc = 0f // y pos. of current element

        if (!textEmpty && !tm.hideText) {
            try {
                // Horizontal layout with visible text uses the same scaled drawing as above.
                if (!vertical) {
                    if (availableWidth < tm.width) {
                        scale.element = availableWidth / tm.width
                    }
                    return@run drawScaled(canvas, x, scale, textModel, mind, height0, opt)
                }

                // vertical layout: write the text line by line as PDF text
                tm.width = PdfSizing.textWidth(2f, 16f, maxWidth, 1f)
                tm.height *= 1f
                textModel.invalidateLayout()
                val result = textModel.textLayout()
                canvas.saveState()
                // Font size comes from the first line's height, so a 20-unit line gives 14, or 17
                // on iOS.
                var fontSize = (result.getLineBottom(0) - result.getLineTop(0)) * 0.7f
                if (Utils.isIOS()) {
                    fontSize = (result.getLineBottom(0) - result.getLineTop(0)) * 0.85f
                }
                val ascent = -fontSize
                // Off iOS, fontSize 14 gives ascent -14 and shift -8.4, so the text sits 5.6 above
                // the line bottom.
                var shift = 0.6f * ascent
                if (Utils.isIOS()) {
                    shift = ascent * 0f
                }
                val text = result.layoutInput.text
                canvas.initTextMode()
                canvas.setFontAndSize("", fontSize)
                canvas.setColorStroke(tm.textColor)
                canvas.setColorFill(tm.textColor)
                val lineCount = result.lineCount
                // Each line is placed in its own save and translate, so offsets don't add up. yLoc
                // ends at the last line's bottom, because lineY + fontSize + shift equals
                // getLineBottom.
                for (line in 0 until lineCount) {
                    val lineY = result.getLineBottom(line) - fontSize - shift
                    val lineStart = result.getLineStart(line)
                    val lineEnd = result.getLineEnd(line, true)
                    if (lineStart >= 0 && lineEnd <= text.length) {
                        // map overline, superscript minus and six-per-em space to simpler characters
                        val lineText = text.subSequence(lineStart, lineEnd).toString()
                            .replace("\u203e", "\u02c9")
                            .replace("\u207b", "\u02c9")
                            .replace("\u2006", " ")
                        canvas.saveState()
                        canvas.translate(0f, lineY)
                        canvas.beginText()
                        canvas.showText(lineText)
                        canvas.endText()
                        canvas.restoreState()
                    }
                    yLoc = lineY + fontSize + shift
                }
                canvas.restoreState()

            } catch (e: Exception) {

                // On failure the error is logged, and yLoc keeps the last line that was reached.
                XLog.errorCurrent(e)

            } finally {
                tm.width = width0
                tm.height = height0
                textModel.invalidateLayout()
            }
        }

        val matrix = tm.matrix

        val calc = layout.contentBounds()
        // Cloned before calc is moved to the origin, so prompt keeps the original height for the
        // advance below.
        val prompt = calc.clone()

        if (prompt.height > 0f && layout.contents.isNotEmpty()) {

            // Based on the full maxWidth, so maxWidth 400 and width 800 give 0.5.
            val thisScale = if (maxWidth < tm.width) {
                maxWidth / tm.width
            } else {
                1f
            }

            // With ignoreTransformation set, nothing is drawn here, but the block's height is
            // still added to yLoc.
            if (!opt.ignoreTransformation) {
                canvas.translate(0f, yLoc)
                canvas.scale(thisScale, thisScale)

                val tfm = Transformation()

                // Moves the bounds to the origin so the rounded background starts at the current
                // translation.
                calc.offsetBy(-calc.left, -calc.top)

                // draw color in calculated area
                val rectPaint = Paint().apply {
                    color = tm.color.color
                    style = PaintingStyle.Fill
                }
                canvas.setPaint(rectPaint)
                canvas.newPath()
                canvas.roundRectangle(calc.left, calc.top, calc.width, calc.height, CardLayout.cornerRadius)
                canvas.closePath()
                canvas.fill()

                // The content offset is scaled by the canvas scale applied above.
                canvas.translate(matrix.offsetX, matrix.offsetY)

                for (con in textModel.contents) {
                    if (con.visible) {
                        con.drawToPdf(mind, canvas, scaleMax, tfm, opt)
                    }
                }
            }
            // For example, prompt height 60 at scale 0.5 after yLoc 30 gives 60.
            yLoc = prompt.height * thisScale + yLoc
        }

        yLoc
    }
    canvas.restoreState()

    // Root dot
    if (!opt.ignoreTransformation && topHeight0 > 0f) {
        // In vertical layout, the dot sits left of the card by pad plus indent, at half the font
        // size, or at half the body height when the text is empty.
        if (vertical) {
            val right = -pad - indent
            val top = pad * 2 + if (!textEmpty) card.fontSize / 2 else topHeight0 / 2
            drawDot(canvas, right, top, pad)
        } else {
            val top0 = 0f
            // This branch runs only when vertical is false, so yStart is pad + fontSize + 16.
            val yStart = pad + top0 + if (vertical) card.fontSize else card.fontSize + 16f
            drawDot(canvas, x - pad - indent, yStart, pad)
        }
    }

    // Children are drawn in the caller's coordinates and use the absolute y1.
    canvas.restoreState()

    //////////////////////////////
    // Children
    //////////////////////////////

    val top0 = 2f.dp.px
    var y1 = y + topHeight0 + top0
    var totalHeight = 0f + topHeight0 + top0
    val children = card.children
    if (children.isNotEmpty()) {
        for (child in children) {
            // Each level shifts x by indent and shrinks maxWidth by indent, so availableWidth
            // drops by twice the indent. A skipped child returns 0 but still adds the top0 gap.
            val h = drawCardTree(mind, page, canvas, child, x + indent, y1, maxWidth - indent, scaleMax, vertical, opt) + top0
            y1 += h
            totalHeight += h
        }
        // A fixed amount is taken off once, only when the card has children.
        totalHeight -= 5.28f
    }

    return totalHeight
}

/**
 * Draw a page's cards onto [canvas], one root card below the other.
 */
fun Page.drawPageCards(mind: Mind, canvas: XPdfCanvas, width: Float, height: Float, vertical: Boolean, opt: CardDrawOptions) {

    var y = 2f.dp.px
    val edgeSpace = defaultUITheme.padding.px

    // Iterating a copy means changes to maps during drawing don't affect this loop.
    val mapsSnapshot = ArrayList(maps)
    mapsSnapshot.forEach { entry ->

        val root = entry.card
        val arrowRouteCalc = CardUtils.arrowRouter
        // Leaves edgeSpace and one indent on each side of the page width.
        val width0 = width - edgeSpace * 2 - CardLayout.indent.px * 2

        // draw entry card tree
        var cardH = 0f
        if (opt.includeHiddenCards || !root.checkReadyFrom(this)) {
            canvas.saveState()
            // The tree is drawn under this translation, and drawCardTree translates again by the
            // same edgeSpace and y.
            canvas.translate(edgeSpace, y)
            // The page height is passed as scaleMax for the card contents.
            cardH = 0f + arrowRouteCalc.drawCardTree(mind, this, canvas, root, edgeSpace, y, width0, height, vertical, opt)
            canvas.restoreState()
        }

        // y advances by half the tree height plus edgeSpace; a skipped root advances it by
        // edgeSpace only.
        y = cardH / 2f + edgeSpace + y
    }
}

/**
 * Fills a circle of radius r at (cx, cy) in the theme's icon color. It starts a new path so that
 * no earlier path segments get filled.
 */
fun drawDot(canvas: XPdfCanvas, cx: Float, cy: Float, r: Float) {

    canvas.newPath()

    val dotPaint = Paint().apply {
        color = defaultUITheme.iconColor
        style = PaintingStyle.Fill
        strokeWidth = 0.1f
    }
    canvas.setPaint(dotPaint)
    canvas.addCircle(cx, cy, r)
    canvas.closePath()
    canvas.fill()
}
