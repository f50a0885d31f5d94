/*
 * Shows one of several cloud-login views inside a top-centred box, chosen by the NavigationTarget
 * passed to invoke. The option menu lets the user pick a provider: each button's click handler is
 * a callable object built over pendingState with a number argument. The settings target shows
 * CloudLoginPanel, two targets share WebDavLoginPanel, and the done target shows nothing and only
 * sends the bookshelf event through onNavigate. The constructor values stay fixed for the life of
 * the holder, so every call of invoke works over the same view model, scopes, callback and pending
 * state.
 */
package app.screen

import unnamed.BookshelfEvent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.internal.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.resources.Res.string as Strings
import app.resources.netDiskFirstOption
import app.resources.netDiskLoginTitle
import app.resources.netDiskSecondOption
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TextButton2
import com.dalneren.utils.view.defaultUITheme

/**
 * Holds the dependencies that the screen content needs, so a caller builds it once and then calls
 * it like a composable function.
 */
class NetDiskLoginContent(
    private val viewModel: Mind,
    private val sharedScope: SharedTransitionScope,
    private val visibilityScope: AnimatedVisibilityScope,
    private val onNavigate: (BookshelfEvent) -> Unit,
    private val pendingState: MutableState<NavigationTarget>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, screen: NavigationTarget) {
        Box(
            modifier = Modifier.fillMaxSize().padding(top = defaultUITheme.edgePadding),
            contentAlignment = Alignment.TopCenter
        ) {
            when (screen) {
                NavigationTarget.NETDISK_LOGIN -> {
                    // widthIn(min = 300.dp) combined with width(IntrinsicSize.Max) makes the
                    // column as wide as its widest child but never narrower than 300dp, so the
                    // fillMaxWidth title and buttons all share that one width.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(defaultUITheme.padding),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(defaultUITheme.edgePadding)
                            .widthIn(min = 300.dp)
                            .width(IntrinsicSize.Max)
                    ) {
                        // One shape is shared by all three buttons, and clip runs before clickable
                        // in each modifier chain, so the press indication is also cut to the
                        // rounded corners.
                        val cardShape = RoundedCornerShape(defaultUITheme.largeRadius)
                        PrimaryText(
                            Strings.netDiskLoginTitle.string(),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                        // remember with no keys builds the click handler once and reuses it across
                        // recompositions; because pendingState is a constructor value, the
                        // captured state never goes out of date.
                        TextButton2(
                            Strings.netDiskFirstOption.string(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(cardShape)
                                .clickable(onClick = remember { PrimaryOptionClick(pendingState, 0) }),
                            textAlign = TextAlign.Center
                        )
                        TextButton2(
                            Strings.netDiskSecondOption.string(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(cardShape)
                                .clickable(onClick = remember { SecondaryOptionClick(pendingState, 0) }),
                            textAlign = TextAlign.Center
                        )
                        // This label is a fixed literal rather than a string resource, and its
                        // handler gets 2 where the other two options pass 0.
                        TextButton2(
                            "WebDAV",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(cardShape)
                                .clickable(onClick = remember { a_2(pendingState, 2) }),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // The handler is rebuilt only when onNavigate changes; pendingState is captured
                // but is not a remember key.
                NavigationTarget.SETTING -> CloudLoginPanel(
                    viewModel,
                    sharedScope,
                    visibilityScope,
                    remember(onNavigate) { AnimatedVisibilityContent(0, onNavigate, pendingState) }
                )
                // Both WebDAV targets reuse the same panel, and this one starts it with a fixed
                // server address.
                NavigationTarget.JIANGUOYUN -> WebDavLoginPanel(onNavigate, "https://dav.jianguoyun.com/dav/")
                // The same panel as above, but the address argument is empty instead of preset.
                NavigationTarget.DAV_AUTH_PENDING -> WebDavLoginPanel(onNavigate, "")
                // This target shows nothing and only fires the bookshelf event; it fires once each
                // time the target becomes current.
                NavigationTarget.NETDISK_LOGIN_DONE -> LaunchedEffect(Unit) { onNavigate(BookshelfEvent.bookshelf) }
            }
        }
    }
}
