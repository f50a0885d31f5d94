/*
 * Bundles a captured value and an integer selector into a two-argument function object, letting
 * one class stand for several callbacks. Selector 0 forwards to Arrangement.Absolute.a and
 * selector 1 forwards to HttpUtils.addPostQueryParams. Every other value treats the captured value
 * as a Mind and draws a settings screen for it, using the two arguments as the composer and change
 * flags. The screen is a scrolling, centred column holding a logo, two fixed text lines, four
 * tappable labels, a button and a tappable footer, with the label widths tied to the column's
 * measured width.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.d0_2
import androidx.compose.foundation.gestures.e0
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.DrawableEntries
import app.StringTable0
import app.StringTable1
import app.StringTable2
import app.StringTable3
import app.gesture.GestureEvent
import app.mindmap.ui.Mind
import app.mindmap.ui.SingletonProvider
import app.settings.AppConstants
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import app.resources.ResourceSupplier

class g_2(
    @JvmField val captured: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments are cast per branch, so a caller must pass the types the selector expects or
        // the cast throws ClassCastException; negative selectors and any above 1 take the screen
        // branch.
        return when (selector) {
            0 -> Arrangement.Absolute.a(captured as Alignment.Vertical, p1 as Int, p2 as LayoutDirection)
            1 -> HttpUtils.addPostQueryParams(captured as Map<*, *>, p1 as GestureEvent, p2 as GestureEvent)
            else -> {
                @Composable fun PersonSettingsContent(mind: Mind) {
                    // Holds the column's measured width in dp. It starts at 0.dp, so on the first
                    // frame the width-bound labels are zero wide until onSizeChanged reports a
                    // size and the change recomposes them.
                    var width by remember { mutableStateOf(0.dp) }
                    // Modifier order sets the size: the edge padding is removed first, widthIn
                    // caps what remains at 480dp, and fillMaxWidth then takes 80% of that. On a
                    // wide screen the column is therefore 384dp wide, and with 400dp left after
                    // padding it is 320dp; fillMaxHeight(0.9f) likewise takes 90% of the available
                    // height.
                    val modifier = Modifier
                        .padding(horizontal = defaultUITheme.edgePadding, vertical = 0.dp)
                        .widthIn(max = 480.dp)
                        .fillMaxHeight(fraction = 0.9f)
                        .fillMaxWidth(fraction = 0.8f)
                        .verticalScroll(state = rememberScrollState())
                        .onSizeChanged { width = it.width.px2dp }
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.weight(1f))
                        Image(
                            painter = DrawableEntries.logo.painter(),
                            contentDescription = null,
                            modifier = Modifier.Companion.size(size = 80.dp)
                        )
                        Spacer(Modifier.height(defaultUITheme.edgePadding))
                        // Both fixed strings are shown as they stand, each centred across the
                        // measured width.
                        PrimaryText(
                            text = "v1.7.11",
                            modifier = Modifier.width(width = width),
                            textAlign = TextAlign.Center
                        )
                        PrimaryText(
                            text = "80ead39.4a52aef3",
                            modifier = Modifier.width(width = width),
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(defaultUITheme.padding))
                        // Each of the four labels puts clickable before padding, so the tap area
                        // includes the padding on every side: with a padding value p, the tappable
                        // box is width + 4p wide rather than just the text. A new function object
                        // is built and invoked on every click.
                        PrimaryText(
                            text = "<<" + StringTable2.firstLinkLabel.string() + ">>",
                            modifier = Modifier
                                .clickable(onClick = { c0_2(6).invoke() })
                                .padding(defaultUITheme.padding * 2)
                                .width(width = width),
                            textAlign = TextAlign.Center
                        )
                        PrimaryText(
                            text = "<<" + StringTable3.secondLinkLabel.string() + ">>",
                            modifier = Modifier
                                .clickable(onClick = { -> d0_2(3).invoke() })
                                .padding(defaultUITheme.padding * 2)
                                .width(width = width),
                            textAlign = TextAlign.Center
                        )
                        PrimaryText(
                            text = "<<" + StringTable3.thirdLinkLabel.string() + ">>",
                            modifier = Modifier
                                .clickable(onClick = { -> ResourceSupplier(2).invoke() })
                                .padding(defaultUITheme.padding * 2)
                                .width(width = width),
                            textAlign = TextAlign.Center
                        )
                        // Unlike the three labels above, this one is not wrapped in << >>, and its
                        // action object also receives the mind passed to this screen.
                        PrimaryText(
                            text = "${StringTable1.mindLinkLabel.string()}",
                            modifier = Modifier
                                .clickable(onClick = { a_2(mind, 6).invoke() })
                                .padding(defaultUITheme.padding * 2)
                                .width(width = width),
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.weight(1f))
                        BaseButton(
                            content = AppConstants.buttonContent,
                            onClick = { -> SingletonProvider(6).invoke() }
                        )
                        Spacer(Modifier.height(defaultUITheme.padding * 2))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The whole footer block is one click target. Its three lines fill the
                            // row width and are centred, so a tap anywhere in the footer fires the
                            // e0(5) action.
                            Column(
                                modifier = Modifier.clickable(onClick = { e0(5).invoke() }),
                                verticalArrangement = (Arrangement.Top),
                                horizontalAlignment = Alignment.Start
                            ) {
                                SecondaryText(
                                    text = "Copyright@2024-2026",
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )
                                SecondaryText(
                                    text = "${StringTable0.footerFirstLine.string()}",
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )
                                SecondaryText(
                                    text = "${StringTable1.footerSecondLine.string()}",
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        Spacer(Modifier.height(defaultUITheme.padding * 3))
                    }
                }
                // The content runs with the composer and change flags handed to invoke.
                val content: @Composable () -> Unit = { PersonSettingsContent(captured as Mind) }
                // The cast treats the composable lambda as a plain two-argument function so that
                // it can be called directly with the values invoke received.
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val runContent = content as (Composer, Int) -> Unit
                runContent(p1 as Composer, p2 as Int)
                // The screen branch yields Unit, whereas the first two branches return whatever
                // their delegates return.
                Unit
            }
        }
    }
}
