/*
 * Lays content out either as a top-aligned Row or as a start-aligned Column, with the same spacing
 * between children along the main axis.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RowColumnLayout(
    isRow: Boolean,
    modifier: Modifier = Modifier,
    space: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Toggling isRow changes which branch composes content, so state remembered inside content is
    // not kept across the switch.
    if (isRow) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space),
            verticalAlignment = Alignment.Top
        ) {
            content()
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(space),
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
