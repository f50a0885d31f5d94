package app.lazy.services

import app.resources.Res
import app.resources.import_from_image
import org.jetbrains.compose.resources.StringResource

/** The app's shared resource handles, as the bookshelf menu's actions read them. */
object ServiceLocator {
    val importImageMessage: StringResource get() = Res.string.import_from_image
}
