/*
 * Gathers shared string resources behind one object: three functions return a resource on each
 * call, and five lazy values resolve theirs once, on the first read of value, then keep it.
 */
package app.zalbenix

import app.resources.Res
import app.resources.backgroundRes
import app.resources.save_to_gallery_failed
import app.resources.savedToGallery
import app.resources.stringOff
import app.resources.stringOn
import app.resources.stringTree
import app.resources.subtitleRes
import app.resources.title
import org.jetbrains.compose.resources.StringResource

object CommonStrings {
    fun stringTree(): StringResource = Res.string.stringTree
    fun stringOn(): StringResource = Res.string.stringOn
    fun stringOff(): StringResource = Res.string.stringOff
    val titleRes: Lazy<StringResource> = lazy { Res.string.title }
    val subtitleRes: Lazy<StringResource> = lazy { Res.string.subtitleRes }
    val backgroundRes: Lazy<StringResource> = lazy { Res.string.backgroundRes }
    val savedToGallery: Lazy<StringResource> = lazy { Res.string.savedToGallery }
    /**
     * The property name is camel case, but it reads the snake-case resource
     * save_to_gallery_failed.
     */
    val saveToGalleryFailed: Lazy<StringResource> = lazy { Res.string.save_to_gallery_failed }
}
