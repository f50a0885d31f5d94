/*
 * Exposes the register button's text as a lazily read string resource.
 */
package appres

import app.resources.Res
import app.resources.register
import org.jetbrains.compose.resources.StringResource

object UserStringEntries {
    val registerButtonText: Lazy<StringResource> = lazy { Res.string.register }
}
