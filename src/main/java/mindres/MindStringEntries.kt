/*
 * Holds one string resource, read from the generated Res only when first needed.
 */
package mindres

import app.resources.Res
import app.resources.import_from_fenbevo
import org.jetbrains.compose.resources.StringResource

object MindStringEntries {
    val importFromFenbevo: Lazy<StringResource> = lazy { Res.string.import_from_fenbevo }
}
