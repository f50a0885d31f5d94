/*
 * Supplies the content for each position of a lazy grid whose items are plain title strings. For
 * each position it takes the title and composes a ShelfItemContent for it, passing the same set of
 * states. Every MutableState is forwarded by reference, so all rows built from one instance share
 * them.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.search.CardSection
import app.mindmap.ui.Mind
import com.dalneren.utils.concurrent.Mutex

public class ItemsIndexedContent(private val list: List<String>,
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
  // Each entry is laid out right-to-left.
  @Composable
  public fun invoke(
    items: LazyGridItemScope,
    it: Int
  ) {
    // The list must cover every index the grid requests; an index past its end throws.
    val title = list[it]
    // Setting the direction here mirrors the Row inside ShelfItemContent. Its Arrangement.Start
    // and its first child, the icon, end up at the right edge, and the title ends up at the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
      ShelfItemContent(items, title, mind, selectedKey, cardSection, bookNames, mutex, searchText, flagA, flagB, indexA, indexB, scale, flagC).invoke()
    }
  }
}
