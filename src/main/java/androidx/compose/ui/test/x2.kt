/*
 * Maps an integer selector to either an action or a Compose resource descriptor, so one class can
 * stand in for many separate zero-argument functions. Each call to invoke builds its result anew.
 * Selectors 3 and 5 run side effects, and 7 does nothing; all three return Unit. Selectors 9, 10
 * and 16 build drawable descriptors, while 11 through 15 and every other value build string
 * descriptors that point into per-locale string table files. The only state is the immutable
 * selector.
 */
package androidx.compose.ui.test

import com.dalneren.utils.SystemUtils
import com.dalneren.utils.openUri
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import unnamed.ColorHelper

/**
 * Runs one of several lambda bodies, chosen by [selector]; most of them build resource descriptors.
 */
@OptIn(InternalResourceApi::class)
class x2(@JvmField val selector: Int) : Function0<Any?> {
    /**
     * Any unmatched selector (0 to 2, 4, 6, 8, or anything above 16) falls through to the else
     * branch and yields the feature_pencil_brush string descriptor instead of failing.
     */
    override fun invoke(): Any? = when(selector) {
        // Passes a fixed link to SystemUtils.openUri, then returns Unit so the caller still
        // receives a value of type Any?.
        3 -> {
    SystemUtils.openUri("https://help.jianguoyun.com/?p=2064")
    Unit
}
        // Calls finish on the analytics object held by ColorHelper; no resource is returned.
        5 -> {
    ColorHelper.analytics.finish()
    Unit
}
        // A no-op branch that returns Unit without side effects.
        7 -> Unit
        // Drawable items have no qualifiers and use -1 for both offset and size, so the whole XML
        // file is read rather than a slice of it.
        9 -> DrawableResource(
    "drawable:eraser",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/drawable/eraser.xml",
            -1L,
            -1L
        )
    )
)
        10 -> DrawableResource(
    "drawable:clear_all",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/drawable/clear_all.xml",
            -1L,
            -1L
        )
    )
)
        // String items point into a packed .cvr table, where the two Long arguments are a byte
        // offset and a length. For this key, the zh-CN entry starts at 1988 and spans 21 bytes;
        // the unqualified fallback starts at 2068, also with 21 bytes. The library picks the item
        // whose language and region match the environment, and otherwise uses the empty-qualifier
        // one.
        11 -> StringResource(
    "string:color",
    "color",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            1988L,
            21L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
            2068L,
            21L
        )
    )
)
        // Each locale's table has its own layout, so lengths differ as well as offsets (83 bytes
        // for zh-CN versus 119 for the default). Neither pair can be copied from the other.
        12 -> StringResource(
    "string:feedback_prompt",
    "feedback_prompt",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            4628L,
            83L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
            4764L,
            119L
        )
    )
)
        13 -> StringResource(
    "string:new_mobile",
    "new_mobile",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            9830L,
            34L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
            10338L,
            42L
        )
    )
)
        // Offsets need not follow the same order across locales: here the default entry at 16465
        // comes before the zh-CN entry at 16853.
        14 -> StringResource(
    "string:rate_and_comment",
    "rate_and_comment",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            16853L,
            60L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
            16465L,
            48L
        )
    )
)
        15 -> StringResource(
    "string:template_organizational_structure",
    "template_organizational_structure",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            21299L,
            57L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
            21035L,
            73L
        )
    )
)
        // This branch and the else branch read from the mindmap.mind resource directory instead of
        // mindmap.composeapp, so their offsets index a different table file.
        16 -> DrawableResource(
    "drawable:map_layout_down",
    setOf(
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.mind.generated.resources/drawable/map_layout_down.xml",
            -1L,
            -1L
        )
    )
)
        else -> StringResource(
    "string:feature_pencil_brush",
    "feature_pencil_brush",
    setOf(
        ResourceItem(
            setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            2565L,
            44L
        ),
        ResourceItem(
            emptySet(),
            "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
            2597L,
            44L
        )
    )
)
    }
}
