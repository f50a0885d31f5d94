/*
 * Holds string resources for labels. Two members are Lazy and resolved once, on their first read
 * of .value. The rest are getters that read Res.string on each access, so callers read the two
 * kinds differently.
 */
package app.lazy.services

import app.resources.Res
import app.resources.checkboxLabel
import app.resources.copy_style
import app.resources.detachedCardHint
import app.resources.firstButtonText
import app.resources.leftOff
import app.resources.leftOffLinked
import app.resources.leftOn
import app.resources.leftOnLinked
import app.resources.pasteLabel
import app.resources.rightOff
import app.resources.rightOn
import app.resources.textVisibleOff
import app.resources.textVisibleOn
import org.jetbrains.compose.resources.StringResource

object AppStringsAlt {
    /**
     * This is a Lazy rather than a StringResource, so callers take .value, which resolves
     * Res.string.checkboxLabel on the first read and keeps it.
     */
    val checkboxLabel: Lazy<StringResource> = lazy { Res.string.checkboxLabel }
    val pasteLabel: Lazy<StringResource> = lazy { Res.string.pasteLabel }
    /**
     * Reads the snake-case copy_style resource, while every other member reads the resource of its
     * own name.
     */
    val copyStyle: StringResource get() = Res.string.copy_style
    val leftOff: StringResource get() = Res.string.leftOff
    val leftOffLinked: StringResource get() = Res.string.leftOffLinked
    val leftOn: StringResource get() = Res.string.leftOn
    val leftOnLinked: StringResource get() = Res.string.leftOnLinked
    val rightOff: StringResource get() = Res.string.rightOff
    val rightOn: StringResource get() = Res.string.rightOn
    val textVisibleOff: StringResource get() = Res.string.textVisibleOff
    val textVisibleOn: StringResource get() = Res.string.textVisibleOn
    val firstButtonText: StringResource get() = Res.string.firstButtonText
    val detachedCardHint: StringResource get() = Res.string.detachedCardHint
}
