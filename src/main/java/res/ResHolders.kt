/*
 * Top-level functions and the Drawables object hand out generated string and drawable resources;
 * each call reads the Res accessor again, and nothing is cached here.
 */
package res

import app.resources.Res
import app.resources.expiryDatePrefix
import app.resources.leadingIcon
import app.resources.noExpiryText
import app.resources.sortIcon
import app.resources.trailingIcon
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

fun noExpiryText(): StringResource = Res.string.noExpiryText
fun expiryDatePrefix(): StringResource = Res.string.expiryDatePrefix
fun sortIcon(): DrawableResource = Res.drawable.sortIcon

/**
 * Groups two icon accessors under one object name for callers.
 */
object Drawables {
    fun leadingIcon(): DrawableResource = Res.drawable.leadingIcon
    fun trailingIcon(): DrawableResource = Res.drawable.trailingIcon
}
