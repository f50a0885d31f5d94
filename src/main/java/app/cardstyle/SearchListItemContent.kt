/*
 * Draws one search result row and reacts to a tap on it. Image results show a thumbnail scaled to
 * fit the panel, with translucent quads over each place the query occurs in the result's OCR
 * boxes. Text results show their plain text with every occurrence of lastQuery coloured. Both
 * kinds call zoomToResult on tap. That function first moves a card lying outside the current page
 * onto it and saves the page, then focuses the map on the card inside a rectangle that leaves out
 * a strip on the right.
 */
package app.cardstyle

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.isZero
import com.dalneren.utils.misc.toPoints
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import com.dalneren.utils.view.px2dp

import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.resources.Card
import app.search.CardType
import app.search.SearchCardResult
import modifier.clickEffect
import com.mohamedrejeb.richeditor.model.RichTextState

import kotlin.math.abs

/**
 * cardResult is the list the LazyColumn iterated and index is the position in it; cardResults is
 * read only to find the last row. In the shown caller, width and maxWidth are both the panel
 * width. width sets the strip kept out of the focus area, and maxWidth sets the thumbnail scale
 * and the right clamp of highlight quads.
 */
@Composable
fun LazyItemScope.SearchListItemContent(
    cardResult: List<SearchCardResult>,
    index: Int,
    mind: Mind,
    page: MapPage,
    lastQuery: MutableState<String>,
    width: Dp,
    cardResults: MutableState<List<SearchCardResult>>,
    maxWidth: Dp
) {
    val item = cardResult[index]
    val type = item.type
    val card: Card = item.card
    // Any type other than text is drawn as an image.
    if (type != CardType.text) {
        // The thumbnail needs the page tile whose id equals the card id. Without such a tile the
        // row renders nothing and takes no space.
        val tile = page.collectItems().firstOrNull { it.id == card.id }
        if (tile != null) {
            var image by remember { mutableStateOf<ImageBitmap?>(null) }
            // Keyed on Unit, the effect runs when the row enters composition, not on each
            // recomposition. Until LoadThumbnailTask returns, image stays null and the row draws
            // nothing.
            LaunchedEffect(Unit) {
                if (image == null) {
                    Utils.runInRoutine {
                        val resultCard = item.card
                        val thumbWidth = resultCard.width.toInt()
                        val thumbHeight = resultCard.height.toInt()
                        val dark = defaultUITheme.dark
                        // The thumbnail is requested at the card's own size truncated to whole
                        // pixels, with the theme's current dark flag.
                        image = LoadThumbnailTask(tile, mind, thumbWidth, thumbHeight, dark = dark)
                    }
                }
            }
            image?.let { value ->
                val coerced = (maxWidth.px / card.width).coerceIn(0.1f, 1f)
                val heightDp = (card.height * coerced).px2dp
                val widthDp = (card.width * coerced).px2dp
                Box(
                    modifier = animateListItem()
                        .padding(vertical = defaultUITheme.padding / 4)
                        .clip(RoundedCornerShape(defaultUITheme.radius))
                        .clickable { zoomToResult(mind, item, width) },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(value, card.id, modifier = Modifier.size(widthDp, heightDp), contentScale = ContentScale.FillWidth)
                    // The canvas has exactly the image's size and is stacked on it in the Box from
                    // the top start. OCR corners scaled by the same factor therefore line up with
                    // the thumbnail.
                    Canvas(modifier = Modifier.size(widthDp, heightDp)) {
                        val canvas = drawContext.canvas
                        val paint = Paint()
                        paint.color = defaultUITheme.warningColor
                        paint.alpha = 0.4f
                        paint.style = PaintingStyle.Fill
                        // A result without OCR data gets the thumbnail with no overlay.
                        val objs = item.ocr?.objs
                        if (objs != null) {
                            for (obj in objs) {
                                val points = obj.points
                                val path = Path()
                                val length = obj.text.length
                                // Boxes with fewer than 8 point values are skipped. Below, corners
                                // 0 and 3 are shifted as the start edge of the text, and corners 1
                                // and 2 as the end edge.
                                if (points.size >= 8) {
                                    val corners = points.toPoints()
                                    // Only the first match is drawn here; start is kept and reused
                                    // by the loop below to find later matches.
                                    var start = obj.text.indexOf(lastQuery.value)
                                    val total = length.toFloat()
                                    val startRatio = start / total
                                    // The quad is narrowed by the share of characters before the
                                    // match (startRatio) and after it (endRatio), treating
                                    // characters as evenly wide. Example: text "hello world" with
                                    // query "world" gives start 6 and length 11, so startRatio is
                                    // 6/11 and endRatio is (11 - (5 + 6))/11 = 0.
                                    val endRatio = (length - (lastQuery.value.length + start)) / total
                                    // The text width is the scaled horizontal distance between
                                    // corner 0 and corner 1. It is measured only when there are
                                    // exactly 8 values; otherwise it is 0, which leaves the quad
                                    // at full box width.
                                    var textWidth = if (points.size == 8) {
                                        abs(corners[1].x - corners[0].x) * coerced
                                    } else {
                                        0f
                                    }
                                    if (textWidth < 0f) {
                                        textWidth = 0f
                                    }
                                    // Shrink the text quad so it covers only the matched part of the text
                                    val startOffset = startRatio * textWidth
                                    // Continuing the example with corners at x 0 and 110 and scale
                                    // 1: startOffset is 60, so the quad starts at x 60. Corners 1
                                    // and 2 stay at 110 because endRatio is 0, and corner 3 moves
                                    // to 60, so only "world" is covered.
                                    path.moveTo(corners[0].x * coerced + startOffset, corners[0].y * coerced)
                                    for (i in (1 until corners.size) step 1) {
                                        var x = corners[i].x * coerced
                                        val y = corners[i].y * coerced
                                        if (i == 1 || i == 2) {
                                            x -= endRatio * textWidth
                                        }
                                        if (i == 3) {
                                            x += startOffset
                                        }
                                        // Every corner after the first is clamped into the panel
                                        // width and the image height in pixels. The starting point
                                        // set by moveTo is not clamped.
                                        path.lineTo(x.coerceIn(0f, maxWidth.px), y.coerceIn(0f, heightDp.px))
                                    }
                                    path.close()
                                    canvas.drawPath(path, paint)
                                    // Further matches are drawn only when a width was measured.
                                    // With zero width every offset is 0, so each quad would just
                                    // repeat the full box.
                                    if (!textWidth.isZero()) {
                                        // Further matches in the same text
                                        while (true) {
                                            // Searching from start + 1 lets matches overlap; for
                                            // example, "aa" in "aaa" is found at 0 and again at 1.
                                            start = obj.text.indexOf(lastQuery.value, start + 1)
                                            if (start < 0) {
                                                break
                                            }
                                            val ratio = (length - (lastQuery.value.length + start)) / total
                                            // The same Path is reused, so it is reset before each
                                            // further quad.
                                            path.reset()
                                            val offset = start / total * textWidth
                                            path.moveTo(corners[0].x * coerced + offset, corners[0].y * coerced)
                                            for (i in (1 until corners.size) step 1) {
                                                var x = corners[i].x * coerced
                                                val y = corners[i].y * coerced
                                                if (i == 1 || i == 2) {
                                                    x -= ratio * textWidth
                                                }
                                                if (i == 3) {
                                                    x += offset
                                                }
                                                path.lineTo(x.coerceIn(0f, maxWidth.px), y.coerceIn(0f, heightDp.px))
                                            }
                                            path.close()
                                            canvas.drawPath(path, paint)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        // A fresh RichTextState is built on each composition and its plain annotated text is read
        // back. Highlighting runs on that text, not on item.text directly.
        val richTextState = RichTextState()
        richTextState.setText(item.text)
        val markdownText = richTextState.annotatedString.text
        // The theme text size is converted to sp with the current density.
        val fontSize = with(LocalDensity.current) { defaultUITheme.textSize.toSp() }
        val styledText = buildAnnotatedString {
            // In text results, matches do not overlap, because after each hit the search resumes
            // at its end. Example: "abcab" with query "ab" gives a coloured "ab", a plain "c" and
            // a coloured "ab". No tail is appended, since end reaches 5, the text length.
            var start = markdownText.indexOf(lastQuery.value)
            if (start < 0) {
                withStyle(SpanStyle(color = defaultUITheme.textColor)) {
                    append(markdownText)
                }
            } else {
                var end = 0
                while (start != -1) {
                    // The check end < start skips an empty plain span when the text begins with a
                    // match or two matches touch.
                    if (end < start) {
                        val part = markdownText.substring(end, start)
                        withStyle(SpanStyle(color = defaultUITheme.textColor)) {
                            append(part)
                        }
                    }
                    end = lastQuery.value.length + start
                    val match = markdownText.substring(start, end)
                    withStyle(SpanStyle(color = defaultUITheme.primaryColor)) {
                        append(match)
                    }
                    start = markdownText.indexOf(lastQuery.value, end)
                }
                if (end < markdownText.length) {
                    val rest = markdownText.substring(end)
                    withStyle(SpanStyle(color = defaultUITheme.textColor)) {
                        append(rest)
                    }
                }
            }
        }
        Column(modifier = animateListItem(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                styledText,
                modifier = Modifier
                    .clip(defaultUITheme.backgroudShape)
                    .clickable { zoomToResult(mind, item, width) }
                    .clickEffect()
                    .padding(vertical = defaultUITheme.padding * 1.5f)
                    .fillMaxWidth(),
                color = defaultUITheme.textColor,
                fontSize = fontSize
            )
            // The divider is left out after the last result, judged by the size of cardResults.
            if (index != cardResults.value.size - 1) {
                BaseDivider()
            }
        }
    }
}

/**
 * Called on a tap of either kind of result.
 */
private fun zoomToResult(mind: Mind, item: SearchCardResult, width: Dp) {
    val card = item.card
    val offset = width.px
    val page = mind.currentPage()
    // With no current page, the move and save are skipped and only the focus step runs.
    if (page != null && card.isOutside(page)) {
        // After the card's holder is moved onto the page, the page is saved to its directory under
        // the map's dirPath.
        card.holder.moveTo(mind, page)
        page.save(page.getPageDir(mind.map.dirPath))
    }
    // The focus area spans the whole view minus a strip of the given width on the right. Example:
    // a view 1920 px wide with width 800 px gives a rect from 0 to 1120.
    val rect = Rect().apply {
        left = 0f
        top = 0f
        right = mind.viewWidth() - offset
        bottom = mind.viewHeight()
    }
    mind.focusCard(card, area = rect)
}
