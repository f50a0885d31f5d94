/*
 * Holds the app's string and drawable resources in small objects. TitleStrings and ActionStrings
 * wrap theirs in Lazy, so callers read them through .value. The other tables use plain getters,
 * which look up Res again on every read.
 */
package app

import app.resources.Res
import app.resources.analyzeResource
import app.resources.firstLinkLabel
import app.resources.footerFirstLine
import app.resources.footerSecondLine
import app.resources.logo
import app.resources.mindLinkLabel
import app.resources.secondLinkLabel
import app.resources.thirdLinkLabel
import app.resources.title
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

object TitleStrings {
    /**
     * The first read of .value runs the lookup, and later reads return that same StringResource.
     */
    val titleResource: Lazy<StringResource> = lazy { Res.string.title }
}

object ActionStrings {
    val analyzeResource: Lazy<StringResource> = lazy { Res.string.analyzeResource }
}

object StringTable0 {
    val footerFirstLine: StringResource get() = Res.string.footerFirstLine
}

object StringTable1 {
    val footerSecondLine: StringResource get() = Res.string.footerSecondLine
    val mindLinkLabel: StringResource get() = Res.string.mindLinkLabel
}

object StringTable2 {
    val firstLinkLabel: StringResource get() = Res.string.firstLinkLabel
}

object StringTable3 {
    val secondLinkLabel: StringResource get() = Res.string.secondLinkLabel
    val thirdLinkLabel: StringResource get() = Res.string.thirdLinkLabel
}

object DrawableEntries {
    val logo: DrawableResource get() = Res.drawable.logo
}
