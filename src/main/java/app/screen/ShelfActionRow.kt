/*
 * Draws a selection toolbar as a composable lambda for AnimatedVisibility: a close button, a
 * counter that also toggles editing, and copy, move and delete pill buttons. It has no state of
 * its own; every action writes the MutableState flags and snapshot lists passed to the
 * constructor, so the screen that owns them sees each change when it next recomposes. itemsList
 * holds the current selection and enables the three actions. Copy and move snapshot it into
 * selectedItemsList and set pendingState to false or true before clearing selectedState. Delete
 * only raises deleteState and confirmState.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.buttonBackground
import com.dalneren.utils.view.defaultUITheme

import app.resources.Res
import app.resources.copy
import app.resources.delete
import app.resources.move
/**
 * Row of bookshelf actions shown inside an animated visibility.
 */
class ShelfActionRow(
    val itemsList: SnapshotStateList<Any>,
    val selectedState: MutableState<Boolean>,
    val editingState: MutableState<Boolean>,
    val selectedItemsList: SnapshotStateList<Any>,
    val pendingState: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val moveState: MutableState<Boolean>,
    val deleteState: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The outer row is padded only at the start and bottom, so its content runs to the
        // parent's end edge.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = defaultUITheme.edgePadding)
                .padding(bottom = defaultUITheme.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Close empties the selection and sets selectedState to false, which the owner can
                // use to end selection mode; editingState keeps its value.
                TextButton(
                    onClick = {
                        itemsList.clear()
                        selectedState.value = false
                    }
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(defaultUITheme.padding))
                // The counter button also clears the selection before flipping editingState, so
                // right after any press its label reads 0.
                TextButton(
                    onClick = {
                        itemsList.clear()
                        editingState.value = !editingState.value
                    }
                ) {
                    // The label reads the size of the SnapshotStateList, so it recomposes whenever
                    // items are added or removed. The text is white while editing and uses the
                    // disabled color otherwise.
                    Text(
                        text = itemsList.size.toString(),
                        color = if (editingState.value) Color.White else defaultUITheme.disabledTextColor
                    )
                }
            }
            Spacer(Modifier.width(defaultUITheme.padding))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // the actions below only react while items are selected
                val enabled = itemsList.isNotEmpty()
                // Copy replaces selectedItemsList with the current selection. Clearing first keeps
                // earlier picks from piling up: three selected items give a three-element list.
                // pendingState false marks the pick as a copy. itemsList itself is left as it is.
                PrimaryText(
                    string(Res.string.copy),
                    Modifier
                        .clip(RoundedCornerShape(defaultUITheme.padding * 3))
                        .clickable(enabled = enabled) {
                            // The clip comes before clickable, so the ripple stays inside the
                            // rounded shape, whose radius is three times the theme padding. The
                            // background turns to the disabled color when nothing is selected.
                            selectedItemsList.clear()
                            selectedItemsList.addAll(itemsList)
                            pendingState.value = false
                            selectedState.value = false
                        }
                        .buttonBackground(
                            color = if (enabled) defaultUITheme.primaryColor else defaultUITheme.disabledTextColor
                        )
                        .padding(horizontal = defaultUITheme.padding * 2, vertical = defaultUITheme.padding / 2),
                    Color.White,
                )
                Spacer(Modifier.width(defaultUITheme.padding))
                PrimaryText(
                    string(Res.string.move),
                    Modifier
                        .clip(RoundedCornerShape(defaultUITheme.padding * 3))
                        .clickable(enabled = enabled) {
                            // Move runs the same snapshot steps as copy and differs only in
                            // setting pendingState to true. Whatever consumes selectedItemsList
                            // can use that flag to tell a move from a copy.
                            selectedItemsList.clear()
                            selectedItemsList.addAll(itemsList)
                            pendingState.value = true
                            selectedState.value = false
                        }
                        .buttonBackground(
                            color = if (enabled) defaultUITheme.primaryColor else defaultUITheme.disabledTextColor
                        )
                        .padding(horizontal = defaultUITheme.padding * 2, vertical = defaultUITheme.padding / 2),
                    Color.White,
                )
                Spacer(Modifier.width(defaultUITheme.padding))
                PrimaryText(
                    string(Res.string.delete),
                    Modifier
                        .clip(RoundedCornerShape(defaultUITheme.padding * 3))
                        .clickable(enabled = enabled) {
                            // Delete copies nothing into selectedItemsList. It clears moveState
                            // and raises deleteState together with confirmState, so the
                            // confirmation step sees a delete request rather than a move.
                            moveState.value = false
                            deleteState.value = true
                            confirmState.value = true
                        }
                        .buttonBackground(
                            color = if (enabled) defaultUITheme.primaryColor else defaultUITheme.disabledTextColor
                        )
                        .padding(horizontal = defaultUITheme.padding * 2, vertical = defaultUITheme.padding / 2),
                    Color.White,
                )
            }
        }
    }
}
