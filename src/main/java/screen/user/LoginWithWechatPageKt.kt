/*
 * Lays out the WeChat login screen as two layers stacked in one full-size Box. The first layer is
 * a header row pinned to the top-left. The second is a width-capped column centred over it,
 * holding the login button, an "or" divider, a square placeholder and a scan hint. The only wired
 * interaction is the back icon, which reports PageItem.Other through onPage so the caller decides
 * where to go.
 */
package screen.user

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.user.AccountManager
import app.resources.Res
import app.resources.login_title
import app.resources.or
import app.resources.scan_qr_hint
import resources.IconResources
import app.titleIcon
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.viewBackground

// 微信登录页面：返回按钮、标题、登录按钮及提示区域
@Composable
fun LoginWithWechatPage(
    userManager: AccountManager,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    isCurrentModeVisible: Boolean,
    onPage: (PageItem) -> Unit
) {
    // 外层容器（包裹整个页面，携带返回按钮和标题）
    Box(
        modifier = Modifier
            .padding(defaultUITheme.padding)
            .fillMaxSize()
            .background(defaultUITheme.baseBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // Fills the whole Box so the header row sits at the top-left; because Box stacks its
        // children, the second Column below is drawn over this one rather than placed after it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 返回按钮 + 标题
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping back does no navigation itself; it hands PageItem.Other to onPage,
                // leaving the page switch to whoever owns the page state.
                PureIcon(
                    painter = painter(IconResources.ic_back),
                    modifier = Modifier.titleIcon(),
                    onClick = { onPage(PageItem.Other) },
                )
                TitleText(
                    text = string(Res.string.login_title),
                    modifier = Modifier,
                )
            }
        }

        // Capped at FieldWidth and centred by the Box's contentAlignment; the two weight(1f)
        // Spacers take equal shares of the leftover height, so the button, divider, square and
        // hint end up vertically centred with equal gaps above and below.
        Column(
            modifier = Modifier.widthIn(max = FieldWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 中间空白区域（占位，保持登录按钮下移）
            Spacer(Modifier.weight(1f))
            // 微信登录按钮
            BaseButton(
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            ) {
            }
            // 分隔线 + 提示文字
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The divider is plain text, the localized or-word framed by dashes, padded by
                // twice the theme padding on the sides and by one theme padding above and below.
                PrimaryText(
                    text = "-- ${string(Res.string.or)} --",
                    modifier = Modifier
                        .padding(horizontal = defaultUITheme.padding * 2)
                        .padding(vertical = defaultUITheme.padding),
                    textAlign = TextAlign.Center
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A fixed 220 dp square styled by viewBackground, centred horizontally by its
                // full-width parent Box.
                Box(
                    modifier = Modifier
                        .size(220.dp)
                        .viewBackground()
                )
            }
            // Fills the column's width so TextAlign.Center centres the hint under the square
            // rather than against the column's start edge.
            PrimaryText(
                text = string(Res.string.scan_qr_hint),
                modifier = Modifier
                    .padding(top = defaultUITheme.padding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // 底部空白区域（占位）
            Spacer(Modifier.weight(1f))
        }
    }
}
