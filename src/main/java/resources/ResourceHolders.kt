/*
 * Groups generated string and drawable resources into holder objects that callers read by name.
 * Most entries are Lazy, so the Res accessor runs once, on the first read of value, and every
 * later read returns that same resource; ic_back and removeIcon instead read Res on every access.
 */
package resources

import app.resources.Res
import app.resources.add_mindmap
import app.resources.allSelectedText
import app.resources.bookshelfMenuItemText
import app.resources.buttonLabel
import app.resources.cancel
import app.resources.ic_back
import app.resources.latexAiSecondaryText
import app.resources.menuItemLabel
import app.resources.notAllSelectedText
import app.resources.outlineGuideText
import app.resources.payButtonText
import app.resources.removeIcon
import app.resources.toggleIcon
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Callers must read .value to get the resource; the Lazy itself is not a StringResource.
 */
object ButtonStrings {
    val payButtonText: Lazy<StringResource> = lazy { Res.string.payButtonText }
    val cancelResource: Lazy<StringResource> = lazy { Res.string.cancel }
    val notAllSelectedText: Lazy<StringResource> = lazy { Res.string.notAllSelectedText }
}

object StringResources {
    val bookshelfMenuItemText: Lazy<StringResource> = lazy { Res.string.bookshelfMenuItemText }
    val latexAiSecondaryText: Lazy<StringResource> = lazy { Res.string.latexAiSecondaryText }
}

object IconResources {
    /**
     * A plain getter, unlike its Lazy neighbours: each read goes to Res.drawable again.
     */
    val ic_back: DrawableResource get() = Res.drawable.ic_back
    val toggleIcon: Lazy<DrawableResource> = lazy { Res.drawable.toggleIcon }
}

object BookshelfStrings {
    val menuItemLabel: Lazy<StringResource> = lazy { Res.string.menuItemLabel }
}

object GuideStrings {
    val outlineGuideText: Lazy<StringResource> = lazy { Res.string.outlineGuideText }
}

object LoginStrings {
    val buttonLabel: Lazy<StringResource> = lazy { Res.string.buttonLabel }
}

object SelectionStrings {
    val allSelectedText: Lazy<StringResource> = lazy { Res.string.allSelectedText }
}

object DrawableResources {
    val addMindmapIcon: Lazy<DrawableResource> = lazy { Res.drawable.add_mindmap }
}

/**
 * A top-level function, outside every holder, that reads Res on each call.
 */
fun removeIcon(): DrawableResource = Res.drawable.removeIcon
