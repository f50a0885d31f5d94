package com.dalneren.utils.view

import androidx.compose.ui.layout.Placeable

/**
 * A layout's placement block (ResponsiveGridMeasurePolicy's, with [kind] 1): places each of
 * [placeables] at the layout's origin, measured as they are with the layout's own constraints.
 */
class PlaceablesPlacer(private val placeables: List<Placeable>, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    /**
     * kind is not read here. Every placeable goes at (0, 0), so they overlap in list order.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (placeable in placeables) placeable.place(0, 0)
        }
    }
}
