/*
 * Hands out three string resources: two through functions read on each call, and failedText
 * through a lazy kept after its first use.
 */
package texts

import app.resources.Res
import app.resources.aiMapGate
import app.resources.failedText
import app.resources.uploadGate
import org.jetbrains.compose.resources.StringResource

object TextResources {
    fun aiMapGate(): StringResource = Res.string.aiMapGate
    val failedText: Lazy<StringResource> = lazy { Res.string.failedText }
    fun uploadGate(): StringResource = Res.string.uploadGate
}
