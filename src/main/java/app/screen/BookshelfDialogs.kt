/*
 * Holds the composable labels that the bookshelf menus draw, plus one spacer for animated content.
 * Each label is a stored lambda that shows one localized string through PrimaryText. The lambdas
 * are created once, along with the object, and fetch their text each time they are composed, so
 * callers receive the same instance every time.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.export
import app.resources.import_from_fenbevo
import app.resources.import_from_image
import app.resources.import_markdown
import app.resources.import_markdown_clipboard
import app.resources.new_folder
import app.resources.new_map
import app.resources.rate_and_review
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

/**
 * The labels of the bookshelf "+" menu's entries (BookshelfMenuColumn), in the menu's order: new
 * map, new folder, markdown file, markdown from the clipboard, fenbevo file, image, export.
 */
object BookshelfDialogs {
    /**
     * Each RowScope lambda here fits a slot that takes RowScope content, such as a button's
     * content. Its text is looked up in Res.string only when the lambda is composed.
     */
    val penSelectText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.new_map)) }
    val bookActionText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.new_folder)) }
    val placeholderText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.import_markdown)) }
    val cardStatusText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.import_markdown_clipboard)) }
    val dialogStateText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.import_from_fenbevo)) }
    val importFromImageText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.import_from_image)) }
    val exportBookText: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.export)) }

    /**
     * This is the only entry with no text. It adds a vertical gap equal to the theme's padding,
     * and its AnimatedVisibilityScope receiver means it fits only as AnimatedVisibility content.
     */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = { Spacer(Modifier.height(defaultUITheme.padding)) }
    val mobileButtonContent: @Composable RowScope.() -> Unit = { PrimaryText(string(Res.string.rate_and_review)) }
    /**
     * Its text comes from BookshelfLabels.open rather than from Res.string, unlike the others.
     */
    val androidButtonContent: @Composable RowScope.() -> Unit = { PrimaryText(string(BookshelfLabels.open)) }
}
