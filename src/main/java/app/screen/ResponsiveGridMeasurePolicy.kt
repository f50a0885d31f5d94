/*
 * Measures the grid container and, on every measure pass, writes its layout decisions into shared
 * Compose states: the incoming size, card width, column spacing, the overflow flag and the wide
 * flag. Card width is first chosen from the pixel width, then the dp-based spacing rules may
 * override it. Every child gets the parent constraints, and the layout takes the full maximum
 * size.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dalneren.utils.view.PlaceablesPlacer
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import com.dalneren.utils.view.px2dp
import util.LayoutMath

/**
 * Custom measure policy for responsive grid layouts.
 * Measures every child with the incoming constraints and adapts card width,
 * column spacing and the overflow / wide flags to the available size.
 */
class ResponsiveGridMeasurePolicy(
    private val sizeState: MutableState<Pair<Int, Int>>,
    private val defaultCardWidth: Float,
    private val cardWidth: MutableState<Dp>,
    private val columnSpacing: MutableState<Dp>,
    private val isExpanded: MutableState<Boolean>,
    private val showOverflow: MutableState<Boolean>,
    private val isWide: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val screenWidthPx = constraints.maxWidth
        val screenHeightPx = constraints.maxHeight
        // This is rewritten on each pass, so readers always see the latest maximum constraints;
        // under unbounded constraints it holds Constraints.Infinity.
        sizeState.value = Pair(screenWidthPx, screenHeightPx)

        val availableWidthDp = screenWidthPx.toFloat().px2dp.value
        screenHeightPx.toFloat().px2dp

        val placeables = measurables.map { it.measure(constraints) }

        val size = IntSize(screenWidthPx, screenHeightPx)
        val wideCardWidth = 160f
        val minCardWidth = Dp(wideCardWidth)
        val paddingPx = defaultUITheme.padding.px
        val availableWidthPx = size.width.toFloat()
        // Example: with paddingPx 10 and minCardWidth.px 160, this is 240, so any width below 480
        // px picks the 120 dp card.
        val requiredWidthPx = 8 * paddingPx + minCardWidth.px
        val factor = 2f

        // Pick the card width from the available pixel width
        if (availableWidthPx < requiredWidthPx * factor) {
            cardWidth.value = 120.dp
        } else if (availableWidthPx > LayoutMath.weightedSum(paddingPx, factor, minCardWidth.px, factor)) {
            cardWidth.value = Dp(wideCardWidth)
        }

        // Update spacing based on window width
        if (availableWidthDp < 450f) {
            // This runs after the pixel-based choice, so below 450 the 90 dp width always wins.
            cardWidth.value = 90.dp
            columnSpacing.value = 100.dp
        } else if (availableWidthDp < 500f) {
            columnSpacing.value = 100.dp
        } else {
            columnSpacing.value = Dp(defaultCardWidth)
        }

        // This policy only ever sets showOverflow to true and never clears it.
        if (!isExpanded.value) {
            val spacingPx = columnSpacing.value.px
            if (availableWidthPx > minCardWidth.px + spacingPx) {
                showOverflow.value = true
            }
        }
        isWide.value = availableWidthDp > 550f

        // Children are placed by PlaceablesPlacer; they are not positioned here.
        return layout(screenWidthPx, screenHeightPx, placementBlock = PlaceablesPlacer(placeables, 1))
    }
}
