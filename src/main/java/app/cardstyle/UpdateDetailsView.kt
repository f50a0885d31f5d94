/*
 * Composable dialog that lists the update notes for the running platform. It has a title row with
 * a close icon, a height-capped scrolling list of bulleted items, a fade and hint overlay while
 * more content lies below, and a full-width confirm button. The notes come from one
 * platform-specific string resource, which is split into lines. Both the close icon and the
 * confirm button call onDismiss, so the caller decides how the dialog goes away.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.resources.Res
import app.resources.confirm
import app.resources.ic_close
import app.resources.scroll_for_more
import app.resources.update_details_default
import app.resources.update_details_desktop
import app.resources.update_details_ios
import app.resources.update_details_title
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.TextButton2
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.dialogBackground

/**
 * onDismiss is the only way out of the dialog, and it is wired to both the close icon and the
 * confirm button.
 */
@Composable
fun UpdateDetailsView(
    onDismiss: () -> Unit
) {
    val backgroundModifier = Modifier.widthIn(max = 400.dp).dialogBackground()
    // The body gets an empty click handler, so a tap anywhere on the dialog itself does nothing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = backgroundModifier.noRippleClickable { }
    ) {
        // 标题
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = defaultUITheme.padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The title is centered, and the close icon is aligned to TopEnd of the same Box, so
            // both share one row without a Row layout.
            TitleText(Res.string.update_details_title.string(), color = defaultUITheme.textColor, modifier = Modifier.align(Alignment.Center) .padding(vertical =  defaultUITheme.edgePadding), fontWeight = FontWeight.Bold)
            PureIcon(
                Res.drawable.ic_close.painter(),
                onClick = onDismiss,
                tint = defaultUITheme.secondaryTextColor,
                modifier = Modifier.align(Alignment.TopEnd).padding(top = defaultUITheme.padding*2, end = defaultUITheme.padding*3),
                size = 20.dp
            )
        }
        // 选择内容
        // ----------------------------------------------------------
        // get string resource
        val str = if(Utils.isDesktop()) {
            // Desktop is checked before iOS, and every other platform falls back to the default
            // text.
            Res.string.update_details_desktop
        }
        else if (Utils.isIOS()) {
            Res.string.update_details_ios
        } else {
            Res.string.update_details_default
        }
        // List of updates
        val updates = str.string().replace("更新说明：\n", "").replace("Update details:\n", "").split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        // This scroll state is shared by the list column and the scroll-for-more check further
        // down.
        val scrollstate = rememberScrollState()
        // Caps the list area at 300dp; taller content scrolls inside it.
        Box(
            modifier = Modifier
                .heightIn(max = 300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth().padding(horizontal = defaultUITheme.edgePadding * 1.5f).verticalScroll(scrollstate)
            ) {
                Spacer(Modifier.height(defaultUITheme.padding))
                updates.forEach { item ->
                    // strip a leading list number such as "1." or "1、"
                    val regex = "^[0-9]+[、.]\\s*".toRegex()
                    // For example, "2、 New icon" becomes "New icon", while an item without a
                    // leading number passes through unchanged.
                    val displayItem = item.replaceFirst(regex, "")
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(bottom =  2.5f.dp)
                    ) {
                        // Draws a 6dp filled circle in the primary color as the bullet, pushed
                        // down 8dp and kept 12dp from the text.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp, end = 12.dp)
                                .size(6.dp)
                                .background(color = defaultUITheme.primaryColor, shape = CircleShape)
                        )
                        PrimaryText(
                            displayItem,
                            color = defaultUITheme.textColor
                        )
                    }
                }
                // The bottom spacer is twice the top one.
                Spacer(Modifier.height(defaultUITheme.padding*2))
            }
            // 滑动提示
            if (scrollstate.value < scrollstate.maxValue && scrollstate.maxValue > 0) {
                // Only drawn while the content overflows and is not scrolled to the end; the
                // gradient runs from transparent to the base background over the last 30dp.
                Box(modifier = Modifier.fillMaxWidth().height(30.dp).align(Alignment.BottomCenter).background(Brush.verticalGradient(listOf(Color.Transparent, defaultUITheme.baseBackgroundColor))))
                // The hint sits 2dp above the bottom edge, on top of the gradient.
                SecondaryText(Res.string.scroll_for_more.string(),
                              color = defaultUITheme.primaryColor,
                              modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 2f.dp))
            }
        }
        // 确定按钮
        // ---------------------
        Box(modifier = Modifier.fillMaxWidth()
            .padding(start = defaultUITheme.edgePadding * 1.2f, top = defaultUITheme.edgePadding, end = defaultUITheme.edgePadding * 1.2f, bottom = defaultUITheme.edgePadding * 1.5f),
            contentAlignment = Alignment.Center){
            // The button fills the padded width and dismisses through the same onDismiss callback
            // as the close icon.
            TextButton2(
                Res.string.confirm.string(), modifier = Modifier.fillMaxWidth().clickable(onClick = onDismiss), textAlign = TextAlign.Center, fontWeight = FontWeight.Bold
            )
        }
    }
}
