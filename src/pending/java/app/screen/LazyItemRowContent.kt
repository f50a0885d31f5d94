/*
 * Renders one row of a lazy table for the item at the given index: a divider on top, then a row
 * holding a name cell and two side cells for the item's base and vip values. Each side cell shows
 * its description text when one is set; otherwise it shows one of two icons, chosen and tinted by
 * the matching boolean flag. The row's size is stored by WidthCapture into remembered state
 * through onSizeChanged, converted with px2dp, and used as the height of both side cells, so they
 * follow the row height set by the name text.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.dalneren.utils.painter
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureColorIcon
import com.dalneren.utils.view.px2dp

import app.zalbenix.LazyComposeServices

/**
 * The colors, padding and icon size are fixed per instance and shared by every row it draws; only
 * index changes between calls.
 */
class LazyItemRowContent(
    val items: List<ListItemData>,
    val dividerColor: Color,
    val nameBackground: Color,
    val horizontalPadding: Dp,
    val baseBackground: Color,
    val vipBackground: Color,
    val selectedIconColor: Color,
    val defaultIconColor: Color,
    val iconSize: Dp,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise List.get throws.
        val item = items[index]
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BaseDivider(color = dividerColor)
            // Measured row height, so the side cells can match the name cell.
            val columnHeight = remember { mutableStateOf(0f) }
            // Until onSizeChanged first stores a size, the side cells are sized from the initial
            // 0f; when the stored value changes, the cells recompose with the new height.
            Row(
                modifier = Modifier.fillMaxWidth().onSizeChanged(remember { WidthCapture(columnHeight) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 2, 1 and 1 split the row width, so with 400 px the name cell takes 200
                // and each side cell 100; horizontalPadding is used as both the start and the
                // vertical padding here.
                PrimaryText(
                    text = item.name.toString(),
                    modifier = Modifier.background(nameBackground)
                        .padding(start = horizontalPadding)
                        .padding(vertical = horizontalPadding)
                        .weight(2f),
                    textAlign = TextAlign.Start
                )
                Box(
                    modifier = Modifier.background(baseBackground)
                        .height(columnHeight.value.px2dp)
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    val baseDesc = item.baseDesc
                    // A non-null baseDesc shows centered text instead of the icon; item.base is
                    // only consulted when baseDesc is null.
                    if (baseDesc == null) {
                        // When base is true, serviceProvider39 is used with selectedIconColor;
                        // when false, serviceProvider38 is used with defaultIconColor.
                        val painter = painter(
                            if (item.base) LazyComposeServices.serviceProvider39.value
                            else LazyComposeServices.serviceProvider38.value
                        )
                        PureColorIcon(
                            painter = painter,
                            onClick = remember { NoOpAction },
                            enabled = false,
                            color = if (item.base) selectedIconColor else defaultIconColor,
                            size = iconSize
                        )
                    } else {
                        PrimaryText(baseDesc, modifier = Modifier, textAlign = TextAlign.Center)
                    }
                }
                // Mirrors the base cell, using vipDesc, item.vip and NoOpCallback in place of
                // their base counterparts.
                Box(
                    modifier = Modifier.background(vipBackground)
                        .height(columnHeight.value.px2dp)
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    val vipDesc = item.vipDesc
                    if (vipDesc == null) {
                        val painter = painter(
                            if (item.vip) LazyComposeServices.serviceProvider39.value
                            else LazyComposeServices.serviceProvider38.value
                        )
                        PureColorIcon(
                            painter = painter,
                            onClick = remember { NoOpCallback },
                            enabled = false,
                            color = if (item.vip) selectedIconColor else defaultIconColor,
                            size = iconSize
                        )
                    } else {
                        PrimaryText(vipDesc, modifier = Modifier, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
