/*
 * Gives callers the close icon from the generated drawable resources.
 */
package icons

import app.resources.Res
import app.resources.close
import org.jetbrains.compose.resources.DrawableResource

object AppIcons {
    fun close(): DrawableResource = Res.drawable.close
}
