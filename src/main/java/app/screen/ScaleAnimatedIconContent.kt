/*
 * Draws a tappable download icon for a book item inside an animated-visibility scope, with an
 * animated overlay in the same box. The icon image follows the current download status. Its tint
 * changes to the theme's success colour only for DownloadStatus.Latest, and a tap calls entry on
 * the item. openCacheDialog decides whether ScaleFadeContent, fed the shared progress and colour,
 * is shown.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalneren.utils.painter
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import app.mind.download.DownloadStatus
import menu.BookItem as BaseFile
import app.resources.Res.drawable as Drawables
import app.resources.downloadIconDefault
import app.resources.downloadIconFourth
import app.resources.downloadIconSixth
import app.resources.downloadIconThird
@Composable
fun AnimatedVisibilityScope.ScaleAnimatedIconContent(
    item: BaseFile,
    downloadStatus: MutableState<DownloadStatus>,
    openCacheDialog: MutableState<Boolean>,
    color: Color,
    progress: MutableState<Float>
) {
    val padding = defaultUITheme.padding
    Box(
        modifier = Modifier.padding(start = defaultUITheme.padding, top = padding)
            .size(defaultUITheme.iconSize),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is chosen by the position of the status in its enum
        val iconID = when (downloadStatus.value.ordinal) {
            // Only ordinals 2, 3 and 5 have their own drawables, so reordering or inserting enum
            // constants changes which status gets which icon.
            2 -> Drawables.downloadIconThird
            3 -> Drawables.downloadIconFourth
            5 -> Drawables.downloadIconSixth
            else -> Drawables.downloadIconDefault
        }
        PureIcon(
            iconID.painter(), onClick = {
                item.entry()
            },
            tint = if (downloadStatus.value == DownloadStatus.Latest)
                defaultUITheme.successColor
            else
                defaultUITheme.iconColor
        )
        // As the Box's second child, the overlay is drawn on top of the icon, from the top-start
        // corner, within the iconSize bounds.
        ViewFadeScaleAnimatedVisibility(
            visible = openCacheDialog.value,
            content = {

                ScaleFadeContent(
                    progress, color
                )
            }
        )
    }
}
