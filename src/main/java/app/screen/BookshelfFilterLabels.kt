package app.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.resources.Res
import app.resources.number_of_cards
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.getDefaultUITheme
import menu.MindFileManager
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The side panel's labels that the app's Res has no accessor for, at their .cvr offsets. */
internal object BookshelfLabels {
    /**
     * Base path of the generated resource files. Each ResourceItem below appends a values folder
     * and a file name to it.
     */
    private const val APP = "composeResources/mindmap.composeapp.generated.resources/"

    /**
     * zh and zhSize are the byte offset and length in the zh-CN file, and offset and size are the
     * same for the default file. Any other locale falls back to the default entry, which has no
     * qualifiers.
     */
    private fun label(key: String, zh: Long, zhSize: Long, offset: Long, size: Long) = StringResource(
        "string:$key", key,
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", zh, zhSize),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", offset, size),
        )
    )

    /** "All" and "Open" are in no generated file: their entries are the panel's own strings.bookshelf.cvr. */
    val all = StringResource("string:all", "all", setOf(ResourceItem(setOf(), "${APP}values/strings.bookshelf.cvr", 0, 15)))
    /**
     * All and Open have only an unqualified entry, so every locale reads the same bytes. Each
     * offset and size must match the entry's place in strings.bookshelf.cvr.
     */
    val open = StringResource("string:open", "open", setOf(ResourceItem(setOf(), "${APP}values/strings.bookshelf.cvr", 16, 20)))
    /**
     * Each number pair is a byte offset and length inside a generated .cvr file. The pairs must
     * change whenever that file is generated again.
     */
    val template = label("template", 21732, 24, 21480, 28)
    val favorite = label("favorite", 4145, 28, 4285, 28)
    val recycleBin = label("recyle_bin", 17133, 30, 16753, 34)
    val userManual = label("user_manual", 23750, 35, 23506, 35)
}

/** One filter's title: [color] while [selected], the theme's text colour otherwise. */
@Composable
private fun FilterTitle(text: String, selected: Boolean, color: Color) {
    // One line with an ellipsis keeps a long title from wrapping.
    PrimaryText(
        text, Modifier.fillMaxWidth(),
        if (selected) color else getDefaultUITheme().textColor,
        overflow = TextOverflow.Ellipsis, maxLines = 1
    )
}

/** The "All" filter's title. */
@Composable
fun BookshelfTextButtonContent(filter: MutableState<AllSelection>, color: Color) =
    FilterTitle(string(BookshelfLabels.all), filter.value === AllSelection.all, color)

/** The "Templates" filter's title. */
@Composable
fun BookshelfTemplateContent(filter: MutableState<AllSelection>, color: Color) =
    FilterTitle(string(BookshelfLabels.template), filter.value === AllSelection.template, color)

/** The "Favorites" filter's title. */
@Composable
fun BookshelfFavoriteContent(filter: MutableState<AllSelection>, color: Color) =
    FilterTitle(string(BookshelfLabels.favorite), filter.value === AllSelection.favorite, color)

/** The "Recycle bin" filter's title. */
@Composable
fun BookshelfRecycleContent(filter: MutableState<AllSelection>, color: Color) =
    FilterTitle(string(BookshelfLabels.recycleBin), filter.value === AllSelection.recycle, color)

/** The counter: the number of maps on the shelf (not in the recycle bin), in [accentColor]. */
@Composable
fun BookshelfCounterContent(
    counter: MutableState<Any?>,
    accentColor: Color,
    sortOrder: MutableState<Any?>,
    detailsOpen: MutableState<Any?>,
) {
    val manager = MindFileManager.getInstance()
    // The count is taken again only when the manager's change counter moves, and other
    // recompositions reuse it. Folders and maps in the recycle bin are not counted.
    val count = remember(manager.changes.intValue) { manager.books.items.count { !it.fFolder && !it.isDeleted } }
    Row(Modifier.fillMaxWidth()) {
        // The label takes the remaining width and is cut first, so the count always shows in full.
        PrimaryText(string(Res.string.number_of_cards), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        PrimaryText(count.toString(), color = accentColor)
    }
}

/** The user manual entry's title (its click opens the help pages). */
@Composable
fun PageEntry(menuOpen: MutableState<Any?>, width: MutableState<Dp>) =
    PrimaryText(string(BookshelfLabels.userManual), Modifier.fillMaxWidth(), maxLines = 1, overflow = TextOverflow.Ellipsis)
