/*
 * Draws one tappable title row inside a lazy grid cell: an animated, padded, pill-shaped row with
 * an icon at the start and the title at the far end. The click action comes from ItemClickAction
 * and the icon's callback from DrawItemUpdate, and each is built once per key with remember. Both
 * receive the held MutableState objects by reference, so any writes they make are shared with
 * whoever supplied those states. This class reads none of the states itself; it only forwards
 * them.
 */
package app.screen

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.search.CardSection
import app.mindmap.ui.Mind
import app.zalbenix.LazyComposeServices
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.view.PureColorIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme

public class ShelfItemContent(private val scope: LazyGridItemScope,
                              private val title: String,
                              private val mind: Mind,
                              private val selectedKey: MutableState<String>,
                              private val cardSection: MutableState<CardSection>,
                              private val bookNames: MutableState<List<String>>,
                              private val mutex: MutableState<Mutex>,
                              private val searchText: MutableState<String>,
                              private val flagA: MutableState<Boolean>,
                              private val flagB: MutableState<Boolean>,
                              private val indexA: MutableState<Int>,
                              private val indexB: MutableState<Int>,
                              private val scale: MutableState<Float>,
                              private val flagC: MutableState<Boolean>) {
  @Composable
  public fun invoke() {
    // Order matters here. The outer padding leaves a gap outside the shape, and the clip comes
    // after it. The clickable and background added later are therefore confined to the
    // CircleShape, which on a wide row gives rounded pill ends.
    val modifier = scope.animateListItem().padding(defaultUITheme.padding).clip(shape = CircleShape)
    // The lambda is rebuilt only when title or mind changes. The MutableState holders are not
    // keys, so the remembered action keeps the holders it was first built with until one of those
    // two keys changes.
    val clickAction = androidx.compose.runtime.remember<Function0<Unit>>(title, mind) { ItemClickAction(title, selectedKey, cardSection, bookNames, mutex, mind, searchText, flagA, flagB, indexA, indexB, scale, flagC) }
    // The horizontal padding of twice the theme padding sits inside the background, keeping the
    // icon and text clear of the rounded ends.
    Row(modifier = modifier.clickable(onClick = clickAction).background(color = defaultUITheme.secondaryBackgroundColor).padding(horizontal = defaultUITheme.padding * 2), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      val painter = com.dalneren.utils.painter(LazyComposeServices.bars)
      // Keyed on title alone, so the bookNames holder captured on first composition stays in use
      // for that title.
      val lottieUpdate = androidx.compose.runtime.remember<Function0<Unit>>(title) { DrawItemUpdate(title, bookNames) }
      PureColorIcon(painter, lottieUpdate)
      // Weight 1 takes all width left over after the icon and text, pushing the title to the
      // opposite end of the row.
      Spacer(modifier = Modifier.weight(weight = 1.0f))
      // The title is limited to one line, and any overflow is cut with an ellipsis instead of
      // wrapping.
      SecondaryText(text = title, overflow = TextOverflow.Ellipsis, maxLines = 1, color = defaultUITheme.textColor)
    }
  }
}
