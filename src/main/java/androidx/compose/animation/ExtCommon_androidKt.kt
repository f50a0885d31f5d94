/*
 * Gives items of lazy lists and lazy grids one shared name for the item placement animation,
 * applied on top of the modifier passed in.
 */
package androidx.compose.animation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier

fun LazyItemScope.animateListItem(modifier: Modifier = Modifier) = modifier.animateItem()

fun LazyGridItemScope.animateListItem(modifier: Modifier = Modifier) = modifier.animateItem()
