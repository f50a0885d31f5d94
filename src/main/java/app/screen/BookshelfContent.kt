/*
 * Builds a full-height, fixed-width column of filter and action buttons that is shown as the body
 * of an AnimatedVisibility. The constructor takes shared MutableState holders and colors; invoke
 * hands the composer to the content lambda, which reads those states while composing, so a change
 * to filter, width, visible or the other states it reads recomposes the column. Each filter button
 * is painted selectedColor only while filter.value is its matching AllSelection, and it passes
 * filter and related states to a remembered click object. Utils platform checks decide which of
 * the later buttons appear.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.mindmap.ui.ResourceProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.text.input.internal.ImageSaveTaskFunction0
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewAnimatedVisibility
import com.dalneren.utils.view.getDefaultUITheme
import kotlinx.coroutines.CoroutineScope
import unnamed.ComposePaddingHelper

/**
 * Every state holder is owned by the caller and only read or passed on here, so the same instances
 * must be kept across compositions for the remembered click objects to keep writing to the live
 * state.
 */
class BookshelfContent(
    private val width: MutableState<Dp>,
    private val scope: CoroutineScope,
    private val gridState: LazyGridState,
    private val selectedColor: Color,
    private val filter: MutableState<AllSelection>,
    private val refreshing: MutableState<Int>,
    private val selection: MutableState<Int>,
    private val editMode: MutableState<Int>,
    private val contentColor: Color,
    private val counter: MutableState<Any?>,
    private val accentColor: Color,
    private val sortOrder: MutableState<Any?>,
    private val detailsOpen: MutableState<Any?>,
    private val menuOpen: MutableState<Any?>,
    private val visible: MutableState<Boolean>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * A composable lambda with a receiver can be invoked as a three-argument function taking the
     * receiver, the composer and the change flags. The runtime's ComposableLambda holds that shape (a
     * cast to the function type fails: Kotlin's arity check takes it for a two-argument function), so
     * changing the type of content to anything other than a receiver composable breaks this call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // The composable body runs with the composer and change flags handed in here
        (content as ComposableLambda).invoke(p1, p2, p3)
    }

    /**
     * Setting both width and widthIn(min) to width.value pins the column at exactly that width.
     * There is no bottom padding, and the end padding is fixed while start is twice the theme
     * padding; with a theme padding of 8.dp, start is 16.dp and top is 8.dp. Children stack from
     * the top in source order: all, template, history, favorite, recycle, counter, menu, then the
     * optional platform items.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(width.value)
                .widthIn(min = width.value)
                .background(getDefaultUITheme().secondaryBackgroundColor)
                .padding(
                    start = getDefaultUITheme().padding * 2f,
                    top = getDefaultUITheme().padding,
                    end = ComposePaddingHelper.toDp(2.0f)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spacer compensating for App bar
            Spacer(Modifier
                .height(getDefaultUITheme().topToolbarHeight)
                .fillMaxWidth()
            )

            // Keyed on scope and gridState only, so a new handler is built when either changes.
            // The filter and Int states it gets are captured from the first build with those keys.
            val callbacks = remember(
                scope,
                gridState
            ) { FilterResetAction(scope = scope, filter = filter, gridState = gridState, scrollRequest = refreshing, lastIndex = selection, pageState = editMode) }
            // Uses an identity comparison against AllSelection.all. Reading filter.value here
            // makes this composition depend on it, so switching the filter recolors every filter
            // button.
            val isAllOrSearch = filter.value === AllSelection.all
            // Example: if filter holds AllSelection.template, this is false, so the all button
            // takes the plain secondary background and the template button below takes
            // selectedColor.
            val p = if (isAllOrSearch)
                selectedColor
            else
                getDefaultUITheme().secondaryBackgroundColor
            // The second outlinedButtonColors argument makes the button's own content color
            // Transparent. contentColor is handed to the content composable instead.
            TextButton(
                onClick = callbacks,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart, false),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(p, Color.Transparent),
                content = { BookshelfTextButtonContent(filter, contentColor) }
            )


            // This tag string is the button's test handle, and UI tests must use the same value to
            // find it.
            val menuItemTemplates = "bookshelf_template"
            // The remembered click object is keyed on scope alone and gets the fixed argument 0
            // together with filter.
            TextButton(
                onClick = remember(scope) { BookshelfAllClick(0, scope, filter) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(menuItemTemplates)
                    .wrapContentSize(Alignment.CenterStart, false),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(
                    if (filter.value === AllSelection.template)
                        selectedColor
                    else
                        getDefaultUITheme().secondaryBackgroundColor,
                    Color.Transparent),
                content = { BookshelfTemplateContent(filter, contentColor) }
            )

            // This is the history filter, shown selected only while filter.value is
            // AllSelection.history.
            TextButton(
                onClick = remember(scope, gridState) {
                    // It receives the same scope, filter, grid state and three Int states as the
                    // all button's handler, but it is its own object.
                    BookshelfHistoryClick(scope, filter, gridState, refreshing, selection, editMode)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bookshelf_history")
                    .wrapContentSize(Alignment.CenterStart, false),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(
                    if (filter.value === AllSelection.history)
                        selectedColor
                    else
                        getDefaultUITheme().secondaryBackgroundColor,
                    Color.Transparent),
                content = { TextButtonContent(filter, contentColor)(this) }
            )

            // remember has no keys here, so the click object is built once for this call site and
            // reused on every recomposition. Unlike its neighbours, this button has no
            // wrapContentSize or test tag.
            TextButton(
                onClick = remember { BookshelfFavoriteClick(filter, refreshing, selection, editMode) },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(
                    if (filter.value === AllSelection.favorite)
                        selectedColor
                    else
                        getDefaultUITheme().secondaryBackgroundColor,
                    Color.Transparent),
                content = { BookshelfFavoriteContent(filter, contentColor) }
            )

            // Like the favorite button, its handler is created once with no keys, and the button
            // is selected only while filter.value is AllSelection.recycle.
            TextButton(
                onClick = remember { BookshelfRecycleClick(filter, refreshing, selection, editMode) },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(
                    if (filter.value === AllSelection.recycle)
                        selectedColor
                    else
                        getDefaultUITheme().secondaryBackgroundColor,
                    Color.Transparent),
                content = { BookshelfRecycleContent(filter, contentColor) }
            )

            // The background never depends on filter, so this button is never shown as selected.
            // Its content gets counter, accentColor, sortOrder and detailsOpen.
            TextButton(
                onClick = remember { BookshelfCounterClick(counter, 1) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart, false),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(getDefaultUITheme().secondaryBackgroundColor, Color.Transparent),
                content = { BookshelfCounterContent(counter, accentColor, sortOrder, detailsOpen) }
            )

            // The bound reference ::invoke turns the remembered object into the () -> Unit that
            // onClick expects. A new reference is made on each recomposition, but it always points
            // at the same remembered object.
            TextButton(
                onClick = remember { BookshelfMenuClick(menuOpen, 0) }::invoke,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart, false),
                shape = RoundedCornerShape(getDefaultUITheme().radius),
                colors = ButtonDefaults.outlinedButtonColors(getDefaultUITheme().secondaryBackgroundColor, Color.Transparent),
                content = { PageEntry(menuOpen, width) }
            )
            // This item is left out on Harmony. visible.value is read here, so toggling it
            // recomposes the column and drives the animated visibility.
            if (!Utils.isHarmony()) {
                // The shown or hidden content is a shared lambda from BookshelfDialogs, so it is
                // not rebuilt with this column.
                ViewAnimatedVisibility(
                    visible = visible.value,
                    content = BookshelfDialogs.visibilityContent
                )
            }

            // Without braces, this condition covers only the TextButton below. The weighted Spacer
            // after it is always composed.
            if (!Utils.isHarmony() && !Utils.isDesktop())
                // The handler is remembered with no keys and exposed through a bound invoke
                // reference, the same pattern as the menu button.
                TextButton(
                    onClick = remember { ResourceProvider(4) }::invoke,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.CenterStart, false),
                    shape = RoundedCornerShape(getDefaultUITheme().radius),
                    colors = ButtonDefaults.outlinedButtonColors(getDefaultUITheme().secondaryBackgroundColor, Color.Transparent),
                    content = BookshelfDialogs.mobileButtonContent
                )
            // pushes the following button to the bottom
            Spacer(Modifier.weight(1.0f))
            // Because of the weighted Spacer above, this button sits at the bottom of the column,
            // and it only exists on Android.
            if (Utils.isAndroid()) {
                // Copying currentPath into a local lets the null check smart-cast. The click
                // lambda then captures this value rather than reading the cache again later.
                val f = BookCache.currentPath
                // When there is no current path, the bottom button is omitted and the Spacer
                // leaves empty space below.
                if (f != null) {
                    // remember(f) rebuilds the click lambda whenever the path changes. The bottom
                    // padding plus navigationBarsPadding keep the button clear of the system
                    // navigation bar.
                    TextButton(
                        onClick = remember(f) { { ImageSaveTaskFunction0(f, 2)() } },
                        modifier = Modifier
                            .padding(bottom = ComposePaddingHelper.toDp(2.0f))
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .wrapContentSize(Alignment.CenterStart, false),
                        shape = RoundedCornerShape(getDefaultUITheme().radius),
                        colors = ButtonDefaults.outlinedButtonColors(getDefaultUITheme().secondaryBackgroundColor, Color.Transparent),
                        content = BookshelfDialogs.androidButtonContent
                    )
                }
            }
        }
    }
}
