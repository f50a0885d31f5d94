/*
 * Declares five localized strings for the personal page as lazy StringResource accessors on
 * Res.string. Each accessor names two slices of a strings.commonMain.cvr file: one for the zh-CN
 * locale and one with no qualifiers, used otherwise. Each slice is given as a byte offset and a
 * size within its file. The resource library picks the item whose qualifiers match the running
 * locale and reads only that slice, so these numbers must match the string files byte for byte.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// The personal page's labels, at the offsets their entries stand at in the string files
private const val APP: String = "composeResources/mindmap.composeapp.generated.resources/"

/**
 * In the zh-CN file this slice starts right after delete_account_success ends (2966 + 54 = 3020,
 * then 3021). The default file follows the same pattern (3078 + 62 = 3140, then 3141), so the two
 * entries sit side by side in both files.
 */
val Res.string.delete_account: StringResource by lazy {
    StringResource(
        "string:delete_account", "delete_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3021, 38),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 3141, 42),
        )
    )
}

/**
 * The two sizes differ (54 and 62 bytes) because each file holds its own language's text. Changing
 * a text in one file moves every later offset in that file only.
 */
val Res.string.delete_account_success: StringResource by lazy {
    StringResource(
        "string:delete_account_success", "delete_account_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 2966, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 3078, 62),
        )
    )
}

val Res.string.email: StringResource by lazy {
    StringResource(
        "string:email", "email",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3528, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 3676, 21),
        )
    )
}

val Res.string.mobile: StringResource by lazy {
    StringResource(
        "string:mobile", "mobile",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 9224, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 9716, 22),
        )
    )
}

val Res.string.please_enter_right_mobile_number_or_email: StringResource by lazy {
    StringResource(
        "string:please_enter_right_mobile_number_or_email", "please_enter_right_mobile_number_or_email",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 11630, 97),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 12234, 105),
        )
    )
}
