/*
 * Renders one of three composable bodies chosen by an integer, recovering two untyped captured
 * values by casting them to the types that branch expects. Kind 0 hands an overflow state and its
 * content lambda to ContextualFlowRowOverflow.d. Kind 1 lays out a column of status, name,
 * timestamps and size for a BookItem. Any other kind fills the screen with a web view under a
 * close icon. The caller must pair each kind with values of the types its branch casts to, or a
 * cast fails during composition.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.zalbenix.LazyComposeServices
import app.zalbenix.ScopeRegistryA
import app.zalbenix.ScopeRegistryB
import app.lazy.services.CommonStrings
import app.mind.download.DownloadStatus
import com.dalneren.utils.Utils
import com.dalneren.utils.stringBlock
import com.dalneren.utils.painter
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.misc.formatSize
import com.dalneren.utils.view.BaseWebView
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.rememberBaseWebViewNavigator
import menu.BookItem

// Composable content for several screens; [kind] selects which one, [first] and [second] are its captured values.
class ContentLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched explicitly, so every other value, negatives included, selects
        // the web view branch.
        when (kind) {
            0 -> {
                val overflowState = first as FlowLayoutOverflowState
                // For a function type only the function's arity is checked at runtime, so a lambda
                // with the wrong parameter type fails only when it is invoked.
                val content = second as @Composable (FlowLayoutOverflowState) -> Unit

                ContextualFlowRowOverflow.d(overflowState, content)
            }

            // MapItemDetail.kt:47
            1 -> {
                val book = first as BookItem
                // Reading size.value during composition makes this content recompose whenever the
                // size state changes.
                val size = second as MutableState<Long>

                Column(
                    Modifier
                        .noRippleClickable { }
                        .padding(defaultUITheme.edgePadding),
                    verticalArrangement = Arrangement.spacedBy(defaultUITheme.padding),
                    horizontalAlignment = Alignment.Start
                ) {

                    val status = DownloadStatus.forItem(book)
                    // This when yields a value and has no else, so it must cover every
                    // DownloadStatus; a new status needs its own string here.
                    val statusString = stringBlock(
                        when (status) {
                            DownloadStatus.ERROR -> CommonStrings.noAcquisition
                            DownloadStatus.COMPLETE -> CommonStrings.completeAcquisition
                            DownloadStatus.NOT_STARTED -> CommonStrings.newAcquisition
                            DownloadStatus.SUCCESS -> CommonStrings.successAcquisition
                            DownloadStatus.GENERATING -> CommonStrings.generatingAcquisition
                            DownloadStatus.PROCESSING -> CommonStrings.processingAcquisition
                            DownloadStatus.DOWNLOAD -> CommonStrings.downloadAcquisition
                        }
                    )
                    // Each row puts a tab between the label and its value so that the values line
                    // up.
                    PrimaryText("${stringBlock(ScopeRegistryB.statusLabel)}: \t${statusString}")
                    PrimaryText("${stringBlock(ScopeRegistryB.mapLabel)}: \t${book.name}.map")
                    // Both timestamps use a 24-hour pattern with seconds, and the same pattern is
                    // repeated for the updated time.
                    PrimaryText("${stringBlock(ScopeRegistryA.createdLabel)}: \t${Utils.dateToStringFormatter(book.meta.createdAt, "yyyy-MM-dd HH:mm:ss")}")
                    PrimaryText(
                        "${
                            stringBlock(ScopeRegistryB.updatedLabel)
                        }: \t${Utils.dateToStringFormatter(book.meta.updatedAt, "yyyy-MM-dd HH:mm:ss")}"
                    )
                    // A size of 0 or less hides the size row entirely, while any positive byte
                    // count is passed to formatSize.
                    size.value.takeIf { it > 0 }?.let { sizeValue ->
                        PrimaryText(
                            "${stringBlock(ScopeRegistryB.sizeLabel)}: \t${formatSize(sizeValue)}"
                        )
                    }
                }
            }

            // ShowWebViewDialog.kt:49
            else -> {
                val url = first as String
                val onDismiss = second as () -> Unit

                // Remembering the navigator keeps one instance across recompositions, and that
                // instance is handed to BaseWebView below.
                val baseWebViewNavigator = rememberBaseWebViewNavigator()
                Column(
                    Modifier
                        .clip(defaultUITheme.backgroudShape)
                        .systemBarsPadding()
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The close icon sits at the top start, and its click handler calls onDismiss.
                    Box(Modifier.padding(top = defaultUITheme.padding).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        PureIcon(
                            icon = painter(LazyComposeServices.closeIcon()),
                            onClick = { onDismiss() }
                        )
                    }
                    // Padding of half the theme padding on every side gives an empty spacer one
                    // full padding tall, e.g. 8 dp padding yields an 8 dp gap.
                    Spacer(Modifier.padding(defaultUITheme.padding/2))
                    // The web view is clipped to the same shape as the outer column, so their
                    // corners match.
                    BaseWebView(
                        modifier = Modifier.clip(defaultUITheme.backgroudShape).fillMaxSize(),
                        navigator = baseWebViewNavigator,
                        url = url,
                        onTitleChange = { },
                        onLoadStart = { },
                        onLoadFinish = { },
                    )
                }
            }
        }
    }
}
