/*
 * Renders search results for cards, both as query-highlighted text rows and as page images with
 * translucent boxes over matched cells. MapCardText and MapText split a string around each
 * occurrence of the query and colour the matches with the theme's primary colour. SearchResultView
 * builds its list of Level1Item in a coroutine keyed on the result. It then lets getRefreshWeight,
 * run on every size change, choose between one scrolling pane and a split list/detail pair that
 * share selectedItems. CardResultView is the per-hit row: plain text for text cards, or an
 * asynchronously loaded bitmap with a Canvas overlay for OCR cards.
 */
package app.cardstyle

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.view.VerticalBaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx2dp

import app.mindmap.ui.Mind
import com.mohamedrejeb.richeditor.model.RichTextState
import app.search.CardEntry
import app.search.CardSection
import app.search.CardType
import app.search.SearchCardResult
import app.ui.editor.ModifierHelper

import kotlin.jvm.internal.Ref

/**
 * Shows str as one full-width clickable row with the query highlighted, indented by twice the
 * scene padding and padded vertically by 1.5 times the theme padding.
 */
@Composable
fun MapCardText(str: String, qstr:String, action: () -> Unit) {
    val rts = RichTextState().apply {
        val str_ = str
        setText(str_)
    }

    // The theme text size is converted to sp with the current density, so the row's font follows
    // the device's density.
    val fontSize: TextUnit = LocalDensity.current.run { defaultUITheme.textSize.toSp() }
    val annotatedString =
        buildAnnotatedString {
            val color = defaultUITheme.textColor
            // highlight all q in str
            var startIndex = 0
            val qstrLength = qstr.length
            var index = str.indexOf(qstr)
            // An empty query has to take this branch: indexOf("") returns 0, so the loop below
            // would set startIndex to index + 0 and find the same index forever.
            if (index < 0 || qstrLength == 0) {
                withStyle(style = SpanStyle(color)) {
                    append(str)
                }
            } else {
                // Matches are taken left to right without overlap. For str "abcab" and qstr "ab":
                // "ab" is highlighted, startIndex becomes 2 and index 3, then "c" is plain, "ab"
                // is highlighted, and startIndex becomes 5 with index -1. For "aaa" with "aa" only
                // the first two characters are highlighted.
                while (index != -1) {
                    if (startIndex < index) {
                        val substring = str.substring(startIndex, index)
                        withStyle(style = SpanStyle(color)) {
                            append(substring)
                        }
                    }
                    // This range is always inside str because indexOf only returns a position
                    // where the whole query fits.
                    val sub_q = str.substring(index, index + qstrLength)
                    withStyle(style = SpanStyle(defaultUITheme.primaryColor)) {
                        append(sub_q)
                    }

                    // next:
                    startIndex = index + qstrLength
                    index = str.indexOf(qstr, startIndex)

                }
                // The tail is skipped when the last match ends exactly at the end of the string,
                // as with startIndex 5 in "abcab".
                if (startIndex < str.length) {
                    // append the last part of the string
                    var substring = str.substring(startIndex)
                    withStyle(style = SpanStyle(color)) {
                        append(substring)
                    }
                }
            }
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = annotatedString,
            color = defaultUITheme.textColor,
            fontSize = fontSize,
            modifier = ModifierHelper.decorate(
                Modifier
                    .clip(defaultUITheme.backgroudShape)
                    .clickable { action() }
                    .padding(start = defaultUITheme.scenePadding * 2)
            )
                .padding(vertical = defaultUITheme.padding * 1.5f)
                .fillMaxWidth()
        )
    }
}

/**
 * Uses the same highlighting as MapCardText, but scales the font by scale, has no start indent and
 * uses 1.4 times the theme padding vertically.
 */
@Composable
fun MapText(str: String, qstr:String, scale:Float, action: () -> Unit) {
    val rts = RichTextState().apply {
        val str_ = str
        setText(str_)
    }

    val fontSize: TextUnit = LocalDensity.current.run { defaultUITheme.textSize.toSp() }
    val annotatedString =
        buildAnnotatedString {
            val color = defaultUITheme.textColor
            // highlight all q in str
            var startIndex = 0
            val qstrLength = qstr.length
            var index = str.indexOf(qstr)
            if (index < 0 || qstrLength == 0) {
                withStyle(style = SpanStyle(color)) {
                    append(str)
                }
            } else {
                while (index != -1) {
                    if (startIndex < index) {
                        val substring = str.substring(startIndex, index)
                        withStyle(style = SpanStyle(color)) {
                            append(substring)
                        }
                    }
                    val sub_q = str.substring(index, index + qstrLength)
                    withStyle(style = SpanStyle(defaultUITheme.primaryColor)) {
                        append(sub_q)
                    }

                    // next:
                    startIndex = index + qstrLength
                    index = str.indexOf(qstr, startIndex)

                }
                if (startIndex < str.length) {
                    // append the last part of the string
                    var substring = str.substring(startIndex)
                    withStyle(style = SpanStyle(color)) {
                        append(substring)
                    }
                }
            }
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scale multiplies the sp size directly, so a 16sp theme size with scale 0.5 renders
        // at 8sp.
        Text(text = annotatedString,
            color = defaultUITheme.textColor,
            fontSize = fontSize * scale,
            modifier = ModifierHelper.decorate(Modifier
                .clip(defaultUITheme.backgroudShape)
                .clickable { action() })
                .padding(vertical = defaultUITheme.padding * 1.4f)
                .fillMaxWidth()
        )
    }
}

@Composable
fun SearchResultView(
    mind: Mind,
    keyword: String,
    result: CardSection,
    modifier: Modifier,
    onClick: (CardEntry, SearchCardResult) -> Unit
){
    /*
    1. build data source
    2. compute the leftPane width and view mode
    3. show
     */
    val visibleContainerWidth = remember{mutableStateOf(0f)}
    // isSinglePane, screenWeight and selectedItems are passed to getRefreshWeight on each size
    // change. Because they are state, writing them there recomposes the layout choice below.
    val isSinglePane = remember{mutableStateOf(false)}
    val screenWeight = remember{mutableStateOf(1f)}
    // The selected Level1Item is handed to both split panes, so the list and the detail column
    // work from one shared value.
    val selectedItems = remember { mutableStateOf<Level1Item?>(null) }

    // build items
    val items = remember { mutableStateOf<List<Level1Item>>(emptyList()) }
    // Keyed on result, so a new CardSection cancels any running build and starts a fresh one.
    // BuildItemsCoroutine returns a function that is invoked with this effect's CoroutineScope and
    // fills items.
    LaunchedEffect(result){
        BuildItemsCoroutine( result, items )(this)
    }
    // Pixel size reported through getRefreshWeight, later converted to dp to give the single-pane
    // LazyColumn a fixed size.
    val viewWidth = remember{mutableStateOf(0f)}
    val viewHeight = remember{mutableStateOf(0f)}
    val lm = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = defaultUITheme.padding, vertical = defaultUITheme.padding*2)
    val singlePadding: Modifier
    val scrollable: Modifier
    // Both branches use the same padded modifier; the only difference is that single-pane mode
    // also scrolls the whole Column vertically.
    if (isSinglePane.value) {
        singlePadding = lm
        scrollable = Modifier.verticalScroll(rememberScrollState())
    }
    else {
        singlePadding = lm
        scrollable = Modifier
    }
    // onSizeChanged sits after the padding, so it reports the pixel size inside the padding. It
    // comes before the scroll modifier in the chain.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = singlePadding
            .onSizeChanged{size->
                getRefreshWeight(
                    itemResults=result,
                    size=size,
                    width=viewWidth,
                    height=viewHeight,
                    visibleContainerWidth=visibleContainerWidth,
                    isSinglePane=isSinglePane,
                    selectedItems=selectedItems,
                    rightPaneWeight = screenWeight
                )
            }.then(scrollable)
    ) 
    {
        if (isSinglePane.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { }
            ) {
                // Inside a vertically scrolling Column the height constraint is unbounded, and a
                // LazyColumn cannot be measured that way. The explicit dp size from
                // viewWidth/viewHeight gives it a bounded height.
                LazyColumn(
                    modifier = Modifier.size(getPx2dp(viewWidth.value), getPx2dp(viewHeight.value))
                ) {
                    OptimizedSinglePaneListDetailResults(keyword, mind, items, onClick)
                }
            }
        } else {
            // split mode
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The list has weight 1 and the detail pane has screenWeight. For example, a
                // screenWeight of 2 gives the detail column two thirds of the width left after the
                // divider.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    SplitPaneListResults(result, selectedItems, keyword, onClick)
                }
                VerticalBaseDivider(modifier = Modifier.padding(horizontal = defaultUITheme.padding))
                LazyColumn(modifier = Modifier.weight(screenWeight.value)) {
                    SplitPaneDetailResults(selectedItems, keyword, onClick, mind)
                }
            }
        }
    }
}

/**
 * Row for a single hit: the whole row is clipped to the theme radius and clickable, and it reports
 * the card entry and result through onClick. Text cards are drawn by MapCardText, which also
 * forwards its own click to onClick.
 */
@Composable
fun CardResultView(
    onClick: (CardEntry, SearchCardResult) -> Unit,
    mind: Mind,
    modifier: Modifier,
    card_entry: CardEntry, resultCard: SearchCardResult,
    qstr:String,
    leftPanPadding:Boolean = false){
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(defaultUITheme.radius))
            .clickable {
                onClick(card_entry, resultCard)
            },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        if (resultCard.type == CardType.text) {
            MapCardText(resultCard.text, qstr, action={onClick(card_entry, resultCard)})
        } else {
            // The square spacer of twice the scene padding matches the start indent that
            // MapCardText gives text rows, so image hits line up with text hits.
            if(leftPanPadding){
                Spacer(Modifier.size(defaultUITheme.scenePadding * 2))
            }
            val parent = resultCard.cardOcr
            if (parent != null) {
                // The page image path is the book's map directory joined with the result's
                // pageDir. If no file exists there, the row falls back to the text of the first
                // OCR object.
                val imagePath = "${card_entry.book.mapDir()}/${resultCard.pageDir}"
                if (fileExists(imagePath)) {
                    val card = resultCard.card
                    // LaunchedEffect(Unit) runs only once while this call stays in composition, so
                    // the bitmap is loaded a single time into the remembered state. Until it
                    // arrives, nothing is drawn.
                    val isLoadedBitmap = Ref.BooleanRef()
                    val bitmap = remember { mutableStateOf<ImageBitmap?>(null) }
                    LaunchedEffect(Unit) {
                        LoadBitmapLambda(bitmap, card, mind, imagePath, isLoadedBitmap)(this)
                    }
                    val loadedBitmap = bitmap.value
                    if (loadedBitmap != null) {
                        Box(contentAlignment = Alignment.TopStart) {
                            val width = remember { mutableStateOf(0f) }
                            val height = remember { mutableStateOf(0f) }
                            // The scale is the displayed image width in pixels divided by
                            // card.width, clamped to between 0.1 and 1. For example, 300px shown
                            // for a card width of 600 gives 0.5, while 1200px is clamped to 1.
                            // Before the first size report, width is 0, so the scale is clamped up
                            // to 0.1.
                            val imageScale: Float =
                                (width.value / card.width).coerceIn(0.1f, 1f)
                            val imageModifier = Modifier
                                .onSizeChanged { size ->
                                    width.value = size.width.toFloat()
                                    height.value = size.height.toFloat()

                                }
                            Image(
                                bitmap = loadedBitmap, contentDescription = null,
                                modifier = imageModifier
                            )
                            // The canvas takes the image's measured pixel size converted to dp, so
                            // it covers the image exactly inside the TopStart Box.
                            val canvasModifier = Modifier
                                .size(getPx2dp(width.value), getPx2dp(height.value))
                            Canvas(
                                modifier = canvasModifier,
                                onDraw = {
                                    resultCard.indices.forEach { index ->
                                        for (id: Int in index) {
                                            // Each id addresses a grid four cells wide. For
                                            // example, id 6 is column 2, row 1, so with scale 0.5
                                            // and a card width of 200 the box starts at x =
                                            // 2*200*0.5 = 200. Width and height are truncated to
                                            // Int before scaling.
                                            val coln: Int = id % 4
                                            val row: Int = id / 4
                                            // Each matched cell gets a yellow fill at 20% alpha
                                            // with 20px rounded corners, drawn over the image.
                                            drawRoundRect(
                                                color = Color.Yellow.copy(0.2f),
                                                topLeft = Offset(
                                                    x = coln.toFloat() * resultCard.card.width.toInt() * imageScale,
                                                    y = row.toFloat() * resultCard.card.height.toInt() * imageScale
                                                ),
                                                size = Size(
                                                    resultCard.card.width.toInt() * imageScale,
                                                    resultCard.card.height.toInt() * imageScale,
                                                ),
                                                cornerRadius = CornerRadius(20f, 20f)
                                            )
                                        }
                                    }

                                })
                        }
                    }
                } else {
                    // With no OCR objects this passes an empty string, which MapCardText shows as
                    // a blank clickable row.
                    val obj = parent.objs.firstOrNull()
                    MapCardText(obj?.text ?: "", qstr, action={onClick(card_entry, resultCard)})
                }
            }
        }
    }
}
