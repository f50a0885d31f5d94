/*
 * Builds lazily created StringResource handles, one per string key, each pointing at byte ranges
 * inside compiled .cvr string tables under two resource roots named by the APP and MIND prefixes.
 * Most handles pair a zh-CN item, tagged with LanguageQualifier("zh") and RegionQualifier("CN"),
 * with an untagged item from the plain values folder; the Compose resources library picks the item
 * whose qualifiers match the current environment and otherwise uses the one with an empty
 * qualifier set. Each item's two integers are the byte offset and byte length of the string's
 * record in the named file, so a read opens that file and takes exactly that slice. The properties
 * share nothing but the two prefixes, and each lazy block runs on first access and then returns
 * its cached instance. The OptIn annotation lets the code call the ResourceItem and qualifier
 * constructors that carry the InternalResourceApi marker.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for the larger set of tables. The string templates below append values/ or
 * values-zh-rCN/ and the table name, so the default path for Actions becomes this prefix followed
 * by values/strings.commonMain.cvr. Because it is a private const, the prefix is fixed at compile
 * time and cannot be seen outside this file.
 */
private const val APP: String = "composeResources/mindmap.composeapp.generated.resources/"
/**
 * Second path prefix, used only by entries whose records live under the mind root. An offset is
 * only meaningful together with the prefix it was paired with, because the same number names
 * different bytes in the two roots' files.
 */
private const val MIND: String = "composeResources/mindmap.mind.generated.resources/"

/**
 * Extension property on Res.string. The lazy delegate builds the StringResource the first time it
 * is read and hands back that same instance afterwards, so the setOf calls and path joins run once
 * for this key.
 */
val Res.string.Actions: StringResource by lazy {
    // The first argument is the bare key with a string: prefix and the second is the bare key, and
    // both repeat the property name. The default slice starts at 23995 and ends before 24022. The
    // zh-CN slice starts 240 bytes further on at 24235 with the same 27-byte length.
    StringResource(
        "string:Actions", "Actions",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24235, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 23995, 27),
        )
    )
}

/**
 * The default record starts at 24023, leaving byte 24022 between it and the end of Actions. The
 * same single-byte spacing holds between neighbouring records in this run, which helps when
 * checking an edited offset.
 */
val Res.string.Badge: StringResource by lazy {
    // The zh-CN item is listed first, but position in the set does not rank it; selection goes by
    // qualifier match against the environment's locale.
    StringResource(
        "string:Badge", "Badge",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24263, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24023, 21),
        )
    )
}

/**
 * 41-byte records at 24045 by default and at 24285 for zh-CN. Subtracting gives 24285 - 24045 =
 * 240, the same shift seen for Actions and Badge.
 */
val Res.string.CaptureScreen: StringResource by lazy {
    StringResource(
        "string:CaptureScreen", "CaptureScreen",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24285, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24045, 41),
        )
    )
}

/**
 * The default slice runs from 24087 and ends before 24121. The zh-CN slice runs from 24327 and
 * ends before 24361.
 */
val Res.string.FinishEdit: StringResource by lazy {
    StringResource(
        "string:FinishEdit", "FinishEdit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24327, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24087, 34),
        )
    )
}

/**
 * 35 bytes in each table, at 24122 by default and at 24362 for zh-CN, again 240 apart.
 */
val Res.string.FirstFinger: StringResource by lazy {
    StringResource(
        "string:FirstFinger", "FirstFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24362, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24122, 35),
        )
    )
}

/**
 * Short 21-byte records at 24158 (default) and 24398 (zh-CN). A zh-CN environment reads the second
 * path and other environments fall back to the first.
 */
val Res.string.Icons: StringResource by lazy {
    StringResource(
        "string:Icons", "Icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24398, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24158, 21),
        )
    )
}

/**
 * The property is named None, a plain identifier in Kotlin. It maps to 20-byte records at 24180 by
 * default and at 24420 for zh-CN.
 */
val Res.string.None: StringResource by lazy {
    StringResource(
        "string:None", "None",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24420, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24180, 20),
        )
    )
}

/**
 * 20 bytes at 24201 by default and 24441 for zh-CN. This is the same length as Undo further down,
 * whose records sit at 24357 and 24597.
 */
val Res.string.Redo: StringResource by lazy {
    StringResource(
        "string:Redo", "Redo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24441, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24201, 20),
        )
    )
}

/**
 * 40-byte records: the default ends before 24262 and the zh-CN one runs from 24462 and ends before
 * 24502.
 */
val Res.string.SecondFinger: StringResource by lazy {
    StringResource(
        "string:SecondFinger", "SecondFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24462, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24222, 40),
        )
    )
}

/**
 * The default record starts at 24263, which is also the zh-CN offset used by Badge. The two
 * numbers point into different files, so the path prefix alone decides which bytes are read.
 */
val Res.string.Select: StringResource by lazy {
    StringResource(
        "string:Select", "Select",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24503, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24263, 22),
        )
    )
}

/**
 * 34 bytes at 24286 by default and at 24526 for zh-CN.
 */
val Res.string.SelectLast: StringResource by lazy {
    StringResource(
        "string:SelectLast", "SelectLast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24526, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24286, 34),
        )
    )
}

/**
 * 35 bytes at 24321 and 24561. Like FirstFinger and SecondFinger above, it has its own independent
 * lazy handle, so reading one never builds the others.
 */
val Res.string.ThirdFinger: StringResource by lazy {
    StringResource(
        "string:ThirdFinger", "ThirdFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24561, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24321, 35),
        )
    )
}

/**
 * 20 bytes at 24357 by default and 24597 for zh-CN. 24597 is also the default offset of
 * agree_terms, another case where equal numbers refer to different files.
 */
val Res.string.Undo: StringResource by lazy {
    StringResource(
        "string:Undo", "Undo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24597, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24357, 20),
        )
    )
}

/**
 * 41-byte records at 24378 and 24618. The default one ends before 24419.
 */
val Res.string.ViewFactories: StringResource by lazy {
    StringResource(
        "string:ViewFactories", "ViewFactories",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24618, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24378, 41),
        )
    )
}

/**
 * Lower-case keys start here. The default record at 24420 follows ViewFactories, whose slice ends
 * before 24419, and it runs up to 24447.
 */
val Res.string.account: StringResource by lazy {
    StringResource(
        "string:account", "account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24660, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24420, 27),
        )
    )
}

/**
 * 48 bytes at 24448 by default and 24688 for zh-CN. The default start is one byte past account's
 * end at 24447.
 */
val Res.string.accountErrorText: StringResource by lazy {
    StringResource(
        "string:accountErrorText", "accountErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24688, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24448, 48),
        )
    )
}

/**
 * 40 bytes at 24497 by default and 24737 for zh-CN; the default slice ends before 24537.
 */
val Res.string.accountLabel: StringResource by lazy {
    StringResource(
        "string:accountLabel", "accountLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24737, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24497, 40),
        )
    )
}

/**
 * A key distinct from accountLabel despite the similar name. It maps to 36-byte records at 24538
 * by default and 24778 for zh-CN.
 */
val Res.string.account_hint: StringResource by lazy {
    StringResource(
        "string:account_hint", "account_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24778, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24538, 36),
        )
    )
}

/**
 * 21 bytes at 24575 and 24815; the default slice ends before 24596.
 */
val Res.string.agree: StringResource by lazy {
    StringResource(
        "string:agree", "agree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24815, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24575, 21),
        )
    )
}

/**
 * 35 bytes at 24597 by default and 24837 for zh-CN, ending before 24632 in the default table.
 */
val Res.string.agree_terms: StringResource by lazy {
    StringResource(
        "string:agree_terms", "agree_terms",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24837, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24597, 35),
        )
    )
}

/**
 * 43 bytes, with the default at 24633 and zh-CN at 24873.
 */
val Res.string.agreement_label: StringResource by lazy {
    StringResource(
        "string:agreement_label", "agreement_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24873, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24633, 43),
        )
    )
}

/**
 * 33 bytes at 24677 and 24917; the default slice ends before 24710.
 */
val Res.string.aiMapGate: StringResource by lazy {
    StringResource(
        "string:aiMapGate", "aiMapGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24917, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24677, 33),
        )
    )
}

/**
 * 47 bytes at 24711 by default and 24951 for zh-CN. notAllSelectedText has its own separate pair
 * at 28957 and 29197.
 */
val Res.string.allSelectedText: StringResource by lazy {
    StringResource(
        "string:allSelectedText", "allSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24951, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24711, 47),
        )
    )
}

/**
 * 35 bytes at 24759 and 24999, ending before 24794 in the default table.
 */
val Res.string.allowedName: StringResource by lazy {
    StringResource(
        "string:allowedName", "allowedName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24999, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24759, 35),
        )
    )
}

/**
 * This entry breaks the 240-byte pattern. The default record is 21 bytes at 400 and the zh-CN one
 * is 25 bytes at 428, so the two locales' records differ in length and both sit near the start of
 * their tables.
 */
val Res.string.alpha: StringResource by lazy {
    // Because the lengths differ, a read must use each item's own size. Reusing 21 for the zh-CN
    // file would stop 4 bytes short of its 25-byte record.
    StringResource(
        "string:alpha", "alpha",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 428, 25),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 400, 21),
        )
    )
}

/**
 * Back to regular spacing: 35 bytes at 24795 by default and 25035 for zh-CN.
 */
val Res.string.amountLabel: StringResource by lazy {
    StringResource(
        "string:amountLabel", "amountLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25035, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24795, 35),
        )
    )
}

/**
 * 47 bytes at 24831 and 25071; the default slice ends before 24878.
 */
val Res.string.analyzeResource: StringResource by lazy {
    StringResource(
        "string:analyzeResource", "analyzeResource",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25071, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24831, 47),
        )
    )
}

/**
 * 48 bytes at 24879 by default and 25119 for zh-CN.
 */
val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25119, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24879, 48),
        )
    )
}

/**
 * 36 bytes at 24928 and 25168, ending before 24964 in the default table.
 */
val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25168, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24928, 36),
        )
    )
}

/**
 * 54 bytes: the default runs from 24965 and ends before 25019, and zh-CN runs from 25205 and ends
 * before 25259.
 */
val Res.string.areaSelectionGuide: StringResource by lazy {
    StringResource(
        "string:areaSelectionGuide", "areaSelectionGuide",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25205, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24965, 54),
        )
    )
}

/**
 * 35 bytes at 25020 by default and 25260 for zh-CN. The default start leaves byte 25019 between
 * this record and areaSelectionGuide.
 */
val Res.string.b_bookshelf: StringResource by lazy {
    StringResource(
        "string:b_bookshelf", "b_bookshelf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25260, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25020, 35),
        )
    )
}

/**
 * 50 bytes at 25056 and 25296; the default slice ends before 25106.
 */
val Res.string.b_bookshelf_absent: StringResource by lazy {
    StringResource(
        "string:b_bookshelf_absent", "b_bookshelf_absent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25296, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25056, 50),
        )
    )
}

/**
 * 41 bytes at 25107 by default and 25347 for zh-CN.
 */
val Res.string.backgroundRes: StringResource by lazy {
    StringResource(
        "string:backgroundRes", "backgroundRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25347, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25107, 41),
        )
    )
}

/**
 * 64 bytes, at 25149 by default and 25389 for zh-CN, ending before 25213 in the default table.
 */
val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25389, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25149, 64),
        )
    )
}

/**
 * 61 bytes at 25214 and 25454.
 */
val Res.string.bookshelfMenuItemText: StringResource by lazy {
    StringResource(
        "string:bookshelfMenuItemText", "bookshelfMenuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25454, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25214, 61),
        )
    )
}

/**
 * 67 bytes at 25276 and 25516; the default slice ends before 25343.
 */
val Res.string.bookshelfTextButtonText: StringResource by lazy {
    StringResource(
        "string:bookshelfTextButtonText", "bookshelfTextButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25516, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25276, 67),
        )
    )
}

/**
 * 42 bytes at 25344 by default and 25584 for zh-CN.
 */
val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25584, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25344, 42),
        )
    )
}

/**
 * 55 bytes at 25387 and 25627, ending before 25442 in the default table.
 */
val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25627, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25387, 55),
        )
    )
}

/**
 * 35 bytes at 25443 and 25683.
 */
val Res.string.buttonLabel: StringResource by lazy {
    StringResource(
        "string:buttonLabel", "buttonLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25683, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25443, 35),
        )
    )
}

/**
 * 27 bytes at 25479 by default and 25719 for zh-CN.
 */
val Res.string.buy_vip: StringResource by lazy {
    StringResource(
        "string:buy_vip", "buy_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25719, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25479, 27),
        )
    )
}

/**
 * 67 bytes at 25507 by default and 25747 for zh-CN. The default slice ends before 25574, and
 * checkboxLabel picks up at 25575.
 */
val Res.string.cameraPermissionMessage: StringResource by lazy {
    StringResource(
        "string:cameraPermissionMessage", "cameraPermissionMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25747, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25507, 67),
        )
    )
}

/**
 * Here the zh-CN record (1011) sits 8 bytes before the default one (1019), and both are 22 bytes
 * long. Offsets in one table say nothing about offsets in the other, so each number has to be kept
 * as given.
 */
val Res.string.cancel: StringResource by lazy {
    // This pair lies far below the regular run in both tables, so its slices do not overlap the
    // 24000-range records above even though the key sorts among them.
    StringResource(
        "string:cancel", "cancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 1011, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 1019, 22),
        )
    )
}

/**
 * First entry built from the MIND prefix. Its records are in that root's tables: 34 bytes at 223
 * for the default locale and 38 bytes at 243 for zh-CN.
 */
val Res.string.card_hide_text: StringResource by lazy {
    // The two MIND records differ in length by 4 bytes (38 against 34), so the same key yields a
    // different slice size in each locale.
    StringResource(
        "string:card_hide_text", "card_hide_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 243, 38),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 223, 34),
        )
    )
}

/**
 * MIND tables: 36 bytes at 258 by default and 36 bytes at 282 for zh-CN. card_hide_text's default
 * slice ends before 223 + 34 = 257, so byte 257 lies between the two records.
 */
val Res.string.card_outline: StringResource by lazy {
    StringResource(
        "string:card_outline", "card_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 282, 36),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 258, 36),
        )
    )
}

/**
 * Back in the APP tables: 41 bytes at 25575 and 25815.
 */
val Res.string.checkboxLabel: StringResource by lazy {
    StringResource(
        "string:checkboxLabel", "checkboxLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25815, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25575, 41),
        )
    )
}

/**
 * 27 bytes at 25617 by default and 25857 for zh-CN. The key's wording plays no part in locale
 * matching; only the qualifiers do.
 */
val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25857, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25617, 27),
        )
    )
}

/**
 * 21 bytes at 25645 and 25885; the default slice ends before 25666.
 */
val Res.string.clear: StringResource by lazy {
    StringResource(
        "string:clear", "clear",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25885, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25645, 21),
        )
    )
}

/**
 * 29 bytes at 25667 by default and 25907 for zh-CN.
 */
val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25907, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25667, 29),
        )
    )
}

/**
 * 35 bytes at 25697 and 25937, ending before 25732 in the default table.
 */
val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25937, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25697, 35),
        )
    )
}

/**
 * A low-offset pair like cancel: 21 bytes in each table, with zh-CN at 1988 and the default 80
 * bytes later at 2068.
 */
val Res.string.color: StringResource by lazy {
    StringResource(
        "string:color", "color",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 1988, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 2068, 21),
        )
    )
}

/**
 * 27 bytes at 25733 and 25973.
 */
val Res.string.confirm: StringResource by lazy {
    StringResource(
        "string:confirm", "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25973, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25733, 27),
        )
    )
}

/**
 * 41 bytes at 25761 by default and 26001 for zh-CN; the default slice ends before 25802.
 */
val Res.string.confirmButton: StringResource by lazy {
    StringResource(
        "string:confirmButton", "confirmButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26001, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25761, 41),
        )
    )
}

/**
 * 40 bytes at 25803 and 26043. confirm, confirmButton and this key each resolve to their own
 * slices.
 */
val Res.string.confirmLabel: StringResource by lazy {
    StringResource(
        "string:confirmLabel", "confirmLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26043, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25803, 40),
        )
    )
}

/**
 * 20-byte records, with zh-CN at 2441 and the default at 2541, a 100-byte difference.
 */
val Res.string.copy: StringResource by lazy {
    StringResource(
        "string:copy", "copy",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 2441, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 2541, 20),
        )
    )
}

/**
 * From the MIND tables: 34 bytes, with zh-CN at 733 and the default at 761.
 */
val Res.string.copy_style: StringResource by lazy {
    StringResource(
        "string:copy_style", "copy_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 733, 34),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 761, 34),
        )
    )
}

/**
 * 34 bytes at 25844 and 26084; the default slice ends before 25878.
 */
val Res.string.crop_image: StringResource by lazy {
    StringResource(
        "string:crop_image", "crop_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26084, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25844, 34),
        )
    )
}

/**
 * Among the shortest records at 15 bytes: 25879 by default and 26119 for zh-CN.
 */
val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26119, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25879, 15),
        )
    )
}

/**
 * 46 bytes at 25895 and 26135. The default start leaves byte 25894 between this record and cut's
 * slice.
 */
val Res.string.defaultMapName: StringResource by lazy {
    StringResource(
        "string:defaultMapName", "defaultMapName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26135, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25895, 46),
        )
    )
}

/**
 * 22 bytes, with zh-CN at 3153 and the default at 3281, 128 apart.
 */
val Res.string.delete: StringResource by lazy {
    StringResource(
        "string:delete", "delete",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3153, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 3281, 22),
        )
    )
}

/**
 * 48 bytes at 25942 by default and 26182 for zh-CN.
 */
val Res.string.detachedCardHint: StringResource by lazy {
    StringResource(
        "string:detachedCardHint", "detachedCardHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26182, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25942, 48),
        )
    )
}

/**
 * 48 bytes at 25991 and 26231; the default slice ends before 26039.
 */
val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26231, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25991, 48),
        )
    )
}

/**
 * 48 bytes at 26040 by default and 26280 for zh-CN.
 */
val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26280, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26040, 48),
        )
    )
}

/**
 * 41 bytes at 26089 and 26329.
 */
val Res.string.emptyListText: StringResource by lazy {
    StringResource(
        "string:emptyListText", "emptyListText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26329, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26089, 41),
        )
    )
}

/**
 * 50 bytes at 26131 by default and 26371 for zh-CN; the default slice ends before 26181.
 */
val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26371, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26131, 50),
        )
    )
}

/**
 * 49 bytes at 26182 and 26422. 26182 is also the zh-CN offset of detachedCardHint, but in the
 * other file.
 */
val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26422, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26182, 49),
        )
    )
}

/**
 * 55 bytes at 26232 by default and 26472 for zh-CN.
 */
val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26472, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26232, 55),
        )
    )
}

/**
 * 33 bytes at 26288 and 26528; the default slice ends before 26321.
 */
val Res.string.errorHint: StringResource by lazy {
    StringResource(
        "string:errorHint", "errorHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26528, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26288, 33),
        )
    )
}

/**
 * 43 bytes at 26322 by default and 26562 for zh-CN.
 */
val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26562, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26322, 43),
        )
    )
}

/**
 * 48 bytes at 26366 and 26606.
 */
val Res.string.expiryDatePrefix: StringResource by lazy {
    StringResource(
        "string:expiryDatePrefix", "expiryDatePrefix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26606, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26366, 48),
        )
    )
}

/**
 * 22 bytes at 26415 by default and 26655 for zh-CN. Each export_as_ key below carries its own
 * handle and slice.
 */
val Res.string.export: StringResource by lazy {
    StringResource(
        "string:export", "export",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26655, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26415, 22),
        )
    )
}

/**
 * 42 bytes at 26438 and 26678; the default slice ends before 26480.
 */
val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26678, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26438, 42),
        )
    )
}

/**
 * 43 bytes each, with zh-CN at 3953 and the default at 4101, 148 bytes apart, outside the regular
 * run.
 */
val Res.string.export_as_image: StringResource by lazy {
    StringResource(
        "string:export_as_image", "export_as_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3953, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 4101, 43),
        )
    )
}

/**
 * MIND tables, 50 bytes each, with zh-CN at 1470 and the default at 1474, only 4 bytes apart.
 */
val Res.string.export_as_markdown: StringResource by lazy {
    StringResource(
        "string:export_as_markdown", "export_as_markdown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1470, 50),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 1474, 50),
        )
    )
}

/**
 * 49 bytes at 26481 by default and 26721 for zh-CN.
 */
val Res.string.export_as_outline: StringResource by lazy {
    StringResource(
        "string:export_as_outline", "export_as_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26721, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26481, 49),
        )
    )
}

/**
 * 41 bytes at 26531 and 26771; the default slice ends before 26572.
 */
val Res.string.export_as_pdf: StringResource by lazy {
    StringResource(
        "string:export_as_pdf", "export_as_pdf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26771, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26531, 41),
        )
    )
}

/**
 * 34 bytes at 26573 by default and 26813 for zh-CN.
 */
val Res.string.failedText: StringResource by lazy {
    StringResource(
        "string:failedText", "failedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26813, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26573, 34),
        )
    )
}

/**
 * 62 bytes at 26608 and 26848.
 */
val Res.string.feature_add_card_style: StringResource by lazy {
    StringResource(
        "string:feature_add_card_style", "feature_add_card_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26848, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26608, 62),
        )
    )
}

/**
 * MIND tables with unequal lengths: 43 bytes at 1940 by default and 47 bytes at 1912 for zh-CN.
 */
val Res.string.feature_colors_card: StringResource by lazy {
    // The zh-CN slice ends before 1912 + 47 = 1959 and the default slice ends before 1940 + 43 =
    // 1983.
    StringResource(
        "string:feature_colors_card", "feature_colors_card",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1912, 47),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 1940, 43),
        )
    )
}

/**
 * 57 bytes at 26671 by default and 26911 for zh-CN.
 */
val Res.string.feature_drawing_board: StringResource by lazy {
    StringResource(
        "string:feature_drawing_board", "feature_drawing_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26911, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26671, 57),
        )
    )
}

/**
 * MIND tables: the zh-CN record is 58 bytes at 1998 and the default one is 42 bytes at 2034, a
 * 16-byte difference in length.
 */
val Res.string.feature_export: StringResource by lazy {
    StringResource(
        "string:feature_export", "feature_export",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1998, 58),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2034, 42),
        )
    )
}

/**
 * MIND tables, where the default record is the longer one: 50 bytes at 2077 against 46 bytes at
 * 2057 for zh-CN.
 */
val Res.string.feature_handwrite_card: StringResource by lazy {
    StringResource(
        "string:feature_handwrite_card", "feature_handwrite_card",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2057, 46),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2077, 50),
        )
    )
}

/**
 * APP tables but off the regular run: 37 bytes each, with zh-CN at 4321 and the default at 4473.
 */
val Res.string.feature_hyperlink: StringResource by lazy {
    StringResource(
        "string:feature_hyperlink", "feature_hyperlink",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 4321, 37),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 4473, 37),
        )
    )
}

/**
 * 41 bytes at 26729 and 26969; the default slice ends before 26770.
 */
val Res.string.feature_icons: StringResource by lazy {
    StringResource(
        "string:feature_icons", "feature_icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26969, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26729, 41),
        )
    )
}

/**
 * 56 bytes at 26771 by default and 27011 for zh-CN. 26771 is also the zh-CN offset of
 * export_as_pdf, in the other file.
 */
val Res.string.feature_insert_image: StringResource by lazy {
    StringResource(
        "string:feature_insert_image", "feature_insert_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27011, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26771, 56),
        )
    )
}

/**
 * MIND tables: 48 bytes at 2318 by default and 52 bytes at 2298 for zh-CN.
 */
val Res.string.feature_link_line_labels: StringResource by lazy {
    StringResource(
        "string:feature_link_line_labels", "feature_link_line_labels",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2298, 52),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2318, 48),
        )
    )
}

/**
 * MIND tables: the default record is 52 bytes at 2367 and the zh-CN one is 44 bytes at 2351.
 */
val Res.string.feature_markdown: StringResource by lazy {
    StringResource(
        "string:feature_markdown", "feature_markdown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2351, 44),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2367, 52),
        )
    )
}

/**
 * 78 bytes at 26828 and 27068, among the longer records in the regular run.
 */
val Res.string.feature_multi_direction_layout: StringResource by lazy {
    StringResource(
        "string:feature_multi_direction_layout", "feature_multi_direction_layout",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27068, 78),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26828, 78),
        )
    )
}

/**
 * MIND tables, 65 bytes each: 2491 by default and 2459 for zh-CN.
 */
val Res.string.feature_multi_finger_gestures: StringResource by lazy {
    StringResource(
        "string:feature_multi_finger_gestures", "feature_multi_finger_gestures",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2459, 65),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2491, 65),
        )
    )
}

/**
 * 43 bytes at 26907 and 27147; the default slice ends before 26950.
 */
val Res.string.feature_outline: StringResource by lazy {
    StringResource(
        "string:feature_outline", "feature_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27147, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26907, 43),
        )
    )
}

/**
 * MIND tables, 44 bytes each: 2597 by default and 2565 for zh-CN, 32 apart, like the multi-finger
 * entry above.
 */
val Res.string.feature_pencil_brush: StringResource by lazy {
    StringResource(
        "string:feature_pencil_brush", "feature_pencil_brush",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2565, 44),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2597, 44),
        )
    )
}

/**
 * 49 bytes at 26951 by default and 27191 for zh-CN.
 */
val Res.string.feature_rich_text: StringResource by lazy {
    StringResource(
        "string:feature_rich_text", "feature_rich_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27191, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26951, 49),
        )
    )
}

/**
 * 42 bytes at 27001 and 27241; the default slice ends before 27043.
 */
val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27241, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27001, 42),
        )
    )
}

/**
 * 43 bytes at 27044 by default and 27284 for zh-CN.
 */
val Res.string.feature_summary: StringResource by lazy {
    StringResource(
        "string:feature_summary", "feature_summary",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27284, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27044, 43),
        )
    )
}

/**
 * 63 bytes at 27088 and 27328; the default slice ends before 27151.
 */
val Res.string.feature_sync_with_baidu: StringResource by lazy {
    StringResource(
        "string:feature_sync_with_baidu", "feature_sync_with_baidu",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27328, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27088, 63),
        )
    )
}

/**
 * 49 bytes at 27152 by default and 27392 for zh-CN.
 */
val Res.string.feature_templates: StringResource by lazy {
    StringResource(
        "string:feature_templates", "feature_templates",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27392, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27152, 49),
        )
    )
}

/**
 * 42 bytes at 27202 and 27442.
 */
val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27442, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27202, 42),
        )
    )
}

/**
 * 47 bytes at 27245 by default and 27485 for zh-CN; the default slice ends before 27292.
 */
val Res.string.firstButtonText: StringResource by lazy {
    StringResource(
        "string:firstButtonText", "firstButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27485, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27245, 47),
        )
    )
}

/**
 * 46 bytes at 27293 and 27533.
 */
val Res.string.firstLinkLabel: StringResource by lazy {
    StringResource(
        "string:firstLinkLabel", "firstLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27533, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27293, 46),
        )
    )
}

/**
 * 47 bytes at 27340 by default and 27580 for zh-CN.
 */
val Res.string.footerFirstLine: StringResource by lazy {
    StringResource(
        "string:footerFirstLine", "footerFirstLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27580, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27340, 47),
        )
    )
}

/**
 * 48 bytes at 27388 and 27628; the default slice ends before 27436.
 */
val Res.string.footerSecondLine: StringResource by lazy {
    StringResource(
        "string:footerSecondLine", "footerSecondLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27628, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27388, 48),
        )
    )
}

/**
 * 54 bytes at 27437 by default and 27677 for zh-CN.
 */
val Res.string.forgotPasswordHint: StringResource by lazy {
    StringResource(
        "string:forgotPasswordHint", "forgotPasswordHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27677, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27437, 54),
        )
    )
}

/**
 * An unequal pair in the APP tables: 43 bytes at 5020 by default and 39 bytes at 4852 for zh-CN.
 * It is a key distinct from forgotPasswordHint.
 */
val Res.string.forgot_password: StringResource by lazy {
    // The default slice ends before 5063 and the zh-CN one before 4891, so the two ranges have no
    // fixed relation to each other.
    StringResource(
        "string:forgot_password", "forgot_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 4852, 39),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 5020, 43),
        )
    )
}

/**
 * 42 bytes at 27492 by default and 27732 for zh-CN.
 */
val Res.string.format_history: StringResource by lazy {
    StringResource(
        "string:format_history", "format_history",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27732, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27492, 42),
        )
    )
}

/**
 * 28 bytes at 27535 and 27775; the default slice ends before 27563.
 */
val Res.string.get_code: StringResource by lazy {
    StringResource(
        "string:get_code", "get_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27775, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27535, 28),
        )
    )
}

/**
 * 35 bytes at 27564 by default and 27804 for zh-CN.
 */
val Res.string.guideButton: StringResource by lazy {
    StringResource(
        "string:guideButton", "guideButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27804, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27564, 35),
        )
    )
}

/**
 * 49 bytes at 27600 and 27840. show_illustration has the same length at 32115 and 32355.
 */
val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27840, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27600, 49),
        )
    )
}

/**
 * An unequal pair: 27 bytes at 7081 by default and 23 bytes at 6813 for zh-CN.
 */
val Res.string.history: StringResource by lazy {
    StringResource(
        "string:history", "history",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 6813, 23),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 7081, 27),
        )
    )
}

/**
 * 41 bytes at 27650 by default and 27890 for zh-CN.
 */
val Res.string.hoverDefaults: StringResource by lazy {
    StringResource(
        "string:hoverDefaults", "hoverDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27890, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27650, 41),
        )
    )
}

/**
 * 20 bytes at 27692 and 27932. Kotlin names are case-sensitive, so this key is separate from
 * Icons, which points at 24158 and 24398.
 */
val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27932, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27692, 20),
        )
    )
}

/**
 * 40 bytes at 27713 by default and 27953 for zh-CN.
 */
val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27953, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27713, 40),
        )
    )
}

/**
 * 40 bytes at 27754 and 27994; the default slice ends before 27794.
 */
val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27994, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27754, 40),
        )
    )
}

/**
 * 55 bytes at 27795 by default and 28035 for zh-CN.
 */
val Res.string.import_from_fenbevo: StringResource by lazy {
    StringResource(
        "string:import_from_fenbevo", "import_from_fenbevo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28035, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27795, 55),
        )
    )
}

/**
 * MIND tables, 49 bytes each, at 3194 by default and 3182 for zh-CN.
 */
val Res.string.import_from_image: StringResource by lazy {
    StringResource(
        "string:import_from_image", "import_from_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 3182, 49),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 3194, 49),
        )
    )
}

/**
 * APP low range, 43 bytes each: 7445 by default and 7201 for zh-CN.
 */
val Res.string.import_markdown: StringResource by lazy {
    StringResource(
        "string:import_markdown", "import_markdown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 7201, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 7445, 43),
        )
    )
}

/**
 * 69 bytes each, at 7312 by default and 7052 for zh-CN. By offset it sits before import_markdown
 * in both tables, since 7312 + 69 = 7381 < 7445 and 7052 + 69 = 7121 < 7201.
 */
val Res.string.import_markdown_clipboard: StringResource by lazy {
    StringResource(
        "string:import_markdown_clipboard", "import_markdown_clipboard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 7052, 69),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 7312, 69),
        )
    )
}

/**
 * 49 bytes at 27851 by default and 28091 for zh-CN.
 */
val Res.string.inappropriateText: StringResource by lazy {
    StringResource(
        "string:inappropriateText", "inappropriateText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28091, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27851, 49),
        )
    )
}

/**
 * 21 bytes at 27901 and 28141; the default slice ends before 27922.
 */
val Res.string.label: StringResource by lazy {
    StringResource(
        "string:label", "label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28141, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27901, 21),
        )
    )
}

/**
 * 60 bytes at 27923 by default and 28163 for zh-CN.
 */
val Res.string.latexAiSecondaryText: StringResource by lazy {
    StringResource(
        "string:latexAiSecondaryText", "latexAiSecondaryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28163, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27923, 60),
        )
    )
}

/**
 * 42 bytes at 27984 and 28224.
 */
val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28224, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27984, 42),
        )
    )
}

/**
 * 27 bytes at 28027 by default and 28267 for zh-CN; the default slice ends before 28054.
 */
val Res.string.leftOff: StringResource by lazy {
    StringResource(
        "string:leftOff", "leftOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28267, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28027, 27),
        )
    )
}

/**
 * 41 bytes at 28055 and 28295.
 */
val Res.string.leftOffLinked: StringResource by lazy {
    StringResource(
        "string:leftOffLinked", "leftOffLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28295, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28055, 41),
        )
    )
}

/**
 * 26 bytes at 28097 by default and 28337 for zh-CN.
 */
val Res.string.leftOn: StringResource by lazy {
    StringResource(
        "string:leftOn", "leftOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28337, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28097, 26),
        )
    )
}

/**
 * 40 bytes at 28124 and 28364. The four left keys each hold their own pair, and none shares a
 * slice.
 */
val Res.string.leftOnLinked: StringResource by lazy {
    StringResource(
        "string:leftOnLinked", "leftOnLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28364, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28124, 40),
        )
    )
}

/**
 * 35 bytes at 28165 by default and 28405 for zh-CN.
 */
val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28405, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28165, 35),
        )
    )
}

/**
 * 48 bytes at 28201 and 28441; the default slice ends before 28249.
 */
val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28441, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28201, 48),
        )
    )
}

/**
 * 41 bytes at 28250 by default and 28490 for zh-CN.
 */
val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28490, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28250, 41),
        )
    )
}

/**
 * 40 bytes at 28292 and 28532.
 */
val Res.string.menuItemText: StringResource by lazy {
    StringResource(
        "string:menuItemText", "menuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28532, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28292, 40),
        )
    )
}

/**
 * Despite the name it reads from the APP tables, 41 bytes at 28333 and 28573. The prefix, not the
 * key, picks the root.
 */
val Res.string.mindLinkLabel: StringResource by lazy {
    StringResource(
        "string:mindLinkLabel", "mindLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28573, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28333, 41),
        )
    )
}

/**
 * 35 bytes at 28375 by default and 28615 for zh-CN.
 */
val Res.string.mm_nav_next: StringResource by lazy {
    StringResource(
        "string:mm_nav_next", "mm_nav_next",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28615, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28375, 35),
        )
    )
}

/**
 * 35 bytes at 28411 and 28651, which is 36 bytes after mm_nav_next in both tables.
 */
val Res.string.mm_nav_prev: StringResource by lazy {
    StringResource(
        "string:mm_nav_prev", "mm_nav_prev",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28651, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28411, 35),
        )
    )
}

/**
 * 35 bytes at 28447 by default and 28687 for zh-CN.
 */
val Res.string.mm_password: StringResource by lazy {
    StringResource(
        "string:mm_password", "mm_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28687, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28447, 35),
        )
    )
}

/**
 * 50 bytes at 28483 and 28723; the default slice ends before 28533.
 */
val Res.string.mm_paste_or_verify: StringResource by lazy {
    StringResource(
        "string:mm_paste_or_verify", "mm_paste_or_verify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28723, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28483, 50),
        )
    )
}

/**
 * An unequal pair: the default record is 43 bytes at 9844 and the zh-CN one is 39 bytes at 9344,
 * 500 bytes earlier.
 */
val Res.string.modify_password: StringResource by lazy {
    StringResource(
        "string:modify_password", "modify_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 9344, 39),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 9844, 43),
        )
    )
}

/**
 * 62 bytes at 28534 by default and 28774 for zh-CN.
 */
val Res.string.modify_password_failed: StringResource by lazy {
    StringResource(
        "string:modify_password_failed", "modify_password_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28774, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28534, 62),
        )
    )
}

/**
 * 36 bytes at 28597 and 28837.
 */
val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28837, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28597, 36),
        )
    )
}

/**
 * 20 bytes each, at 10040 by default and 9528 for zh-CN.
 */
val Res.string.move: StringResource by lazy {
    StringResource(
        "string:move", "move",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 9528, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 10040, 20),
        )
    )
}

/**
 * 22 bytes at 28634 by default and 28874 for zh-CN.
 */
val Res.string.my_vip: StringResource by lazy {
    StringResource(
        "string:my_vip", "my_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28874, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28634, 22),
        )
    )
}

/**
 * 54 bytes at 28657 and 28897; the default slice ends before 28711.
 */
val Res.string.navigationDefaults: StringResource by lazy {
    StringResource(
        "string:navigationDefaults", "navigationDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28897, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28657, 54),
        )
    )
}

/**
 * 54 bytes at 28712 by default and 28952 for zh-CN.
 */
val Res.string.netDiskFirstOption: StringResource by lazy {
    StringResource(
        "string:netDiskFirstOption", "netDiskFirstOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28952, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28712, 54),
        )
    )
}

/**
 * 53 bytes at 28767 and 29007.
 */
val Res.string.netDiskLoginTitle: StringResource by lazy {
    StringResource(
        "string:netDiskLoginTitle", "netDiskLoginTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29007, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28767, 53),
        )
    )
}

/**
 * 59 bytes at 28821 by default and 29061 for zh-CN; the default slice ends before 28880.
 */
val Res.string.netDiskSecondOption: StringResource by lazy {
    StringResource(
        "string:netDiskSecondOption", "netDiskSecondOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29061, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28821, 59),
        )
    )
}

/**
 * Only a default item, from the MIND tables: 34 bytes at 4225. With no zh-CN item, a zh-CN
 * environment also resolves to these bytes, because the item with an empty qualifier set is the
 * fallback.
 */
val Res.string.new_folder: StringResource by lazy {
    // The set has a single element, so no qualifier comparison has variants to choose between, and
    // every locale reads the bytes from 4225 up to before 4259.
    StringResource(
        "string:new_folder", "new_folder",
        setOf(
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 4225, 34),
        )
    )
}

/**
 * MIND tables: the default record is 27 bytes at 4260 and the zh-CN one is 23 bytes at 4276. The
 * default start leaves byte 4259 between this record and new_folder's slice.
 */
val Res.string.new_map: StringResource by lazy {
    StringResource(
        "string:new_map", "new_map",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 4276, 23),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 4260, 27),
        )
    )
}

/**
 * 40 bytes at 28881 by default and 29121 for zh-CN.
 */
val Res.string.noExpiryText: StringResource by lazy {
    StringResource(
        "string:noExpiryText", "noExpiryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29121, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28881, 40),
        )
    )
}

/**
 * 34 bytes at 28922 and 29162; the default slice ends before 28956.
 */
val Res.string.normal_vip: StringResource by lazy {
    StringResource(
        "string:normal_vip", "normal_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29162, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28922, 34),
        )
    )
}

/**
 * 54 bytes at 28957 by default and 29197 for zh-CN.
 */
val Res.string.notAllSelectedText: StringResource by lazy {
    StringResource(
        "string:notAllSelectedText", "notAllSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29197, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28957, 54),
        )
    )
}

/**
 * 41 bytes at 29012 and 29252.
 */
val Res.string.not_purchased: StringResource by lazy {
    StringResource(
        "string:not_purchased", "not_purchased",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29252, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29012, 41),
        )
    )
}

/**
 * 43 bytes at 29054 by default and 29294 for zh-CN.
 */
val Res.string.number_of_cards: StringResource by lazy {
    StringResource(
        "string:number_of_cards", "number_of_cards",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29294, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29054, 43),
        )
    )
}

/**
 * 41 bytes at 29098 and 29338; the default slice ends before 29139.
 */
val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29338, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29098, 41),
        )
    )
}

/**
 * 34 bytes at 29140 by default and 29380 for zh-CN.
 */
val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29380, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29140, 34),
        )
    )
}

/**
 * 35 bytes at 29175 and 29415.
 */
val Res.string.open_wechat: StringResource by lazy {
    StringResource(
        "string:open_wechat", "open_wechat",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29415, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29175, 35),
        )
    )
}

/**
 * 48 bytes at 29211 by default and 29451 for zh-CN.
 */
val Res.string.outlineGuideText: StringResource by lazy {
    StringResource(
        "string:outlineGuideText", "outlineGuideText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29451, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29211, 48),
        )
    )
}

/**
 * 54 bytes at 29260 and 29500; the default slice ends before 29314.
 */
val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29500, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29260, 54),
        )
    )
}

/**
 * 27 bytes at 29315 by default and 29555 for zh-CN.
 */
val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29555, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29315, 27),
        )
    )
}

/**
 * 28 bytes at 29343 and 29583. The plural key is separate from palette and is one byte longer in
 * each table.
 */
val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29583, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29343, 28),
        )
    )
}

/**
 * 42 bytes at 29372 by default and 29612 for zh-CN.
 */
val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29612, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29372, 42),
        )
    )
}

/**
 * 53 bytes at 29415 and 29655; the default slice ends before 29468.
 */
val Res.string.passwordErrorText: StringResource by lazy {
    StringResource(
        "string:passwordErrorText", "passwordErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29655, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29415, 53),
        )
    )
}

/**
 * 48 bytes at 29469 by default and 29709 for zh-CN.
 */
val Res.string.passwordHintText: StringResource by lazy {
    StringResource(
        "string:passwordHintText", "passwordHintText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29709, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29469, 48),
        )
    )
}

/**
 * 41 bytes at 29518 and 29758. It is separate from passwordHintText and password2_hint.
 */
val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29758, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29518, 41),
        )
    )
}

/**
 * 57 bytes at 29560 by default and 29800 for zh-CN.
 */
val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29800, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29560, 57),
        )
    )
}

/**
 * 55 bytes at 29618 and 29858; the default slice ends before 29673.
 */
val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29858, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29618, 55),
        )
    )
}

/**
 * 56 bytes at 29674 by default and 29914 for zh-CN.
 */
val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29914, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29674, 56),
        )
    )
}

/**
 * 34 bytes at 29731 and 29971.
 */
val Res.string.pasteLabel: StringResource by lazy {
    StringResource(
        "string:pasteLabel", "pasteLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29971, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29731, 34),
        )
    )
}

/**
 * 43 bytes at 29766 by default and 30006 for zh-CN.
 */
val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30006, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29766, 43),
        )
    )
}

/**
 * 43 bytes at 29810 and 30050, which is 44 bytes after pattern_opacity in both tables.
 */
val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30050, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29810, 43),
        )
    )
}

/**
 * 41 bytes at 29854 by default and 30094 for zh-CN.
 */
val Res.string.payButtonText: StringResource by lazy {
    StringResource(
        "string:payButtonText", "payButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30094, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29854, 41),
        )
    )
}

/**
 * 40 bytes at 29896 and 30136; the default slice ends before 29936.
 */
val Res.string.payInfoLabel: StringResource by lazy {
    StringResource(
        "string:payInfoLabel", "payInfoLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30136, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29896, 40),
        )
    )
}

/**
 * 42 bytes at 29937 by default and 30177 for zh-CN.
 */
val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30177, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29937, 42),
        )
    )
}

/**
 * 66 bytes at 29980 and 30220.
 */
val Res.string.personalPageButtonText: StringResource by lazy {
    StringResource(
        "string:personalPageButtonText", "personalPageButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30220, 66),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29980, 66),
        )
    )
}

/**
 * 48 bytes at 30047 and 30287, the same length as email_registered.
 */
val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30287, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30047, 48),
        )
    )
}

/**
 * 41 bytes at 30096 by default and 30336 for zh-CN.
 */
val Res.string.pizza_context: StringResource by lazy {
    StringResource(
        "string:pizza_context", "pizza_context",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30336, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30096, 41),
        )
    )
}

/**
 * 46 bytes at 30138 and 30378; the default slice ends before 30184.
 */
val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30378, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30138, 46),
        )
    )
}

/**
 * 27 bytes at 30185 by default and 30425 for zh-CN.
 */
val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30425, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30185, 27),
        )
    )
}

/**
 * An unequal pair in the APP tables: the default record is 42 bytes at 12684 and the zh-CN one is
 * 38 bytes at 12096.
 */
val Res.string.privacy_policy: StringResource by lazy {
    StringResource(
        "string:privacy_policy", "privacy_policy",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 12096, 38),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 12684, 42),
        )
    )
}

/**
 * 27 bytes at 30213 and 30453.
 */
val Res.string.pro_vip: StringResource by lazy {
    StringResource(
        "string:pro_vip", "pro_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30453, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30213, 27),
        )
    )
}

/**
 * 36 bytes at 30241 by default and 30481 for zh-CN.
 */
val Res.string.push_message: StringResource by lazy {
    StringResource(
        "string:push_message", "push_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30481, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30241, 36),
        )
    )
}

/**
 * 43 bytes at 30278 and 30518; the default slice ends before 30321.
 */
val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30518, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30278, 43),
        )
    )
}

/**
 * 29 bytes at 30322 by default and 30562 for zh-CN.
 */
val Res.string.read_mode: StringResource by lazy {
    StringResource(
        "string:read_mode", "read_mode",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30562, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30322, 29),
        )
    )
}

/**
 * 28 bytes at 30352 and 30592.
 */
val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30592, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30352, 28),
        )
    )
}

/**
 * 48 bytes at 30381 by default and 30621 for zh-CN.
 */
val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30621, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30381, 48),
        )
    )
}

/**
 * 35 bytes at 30430 and 30670; the default slice ends before 30465.
 */
val Res.string.removeLabel: StringResource by lazy {
    StringResource(
        "string:removeLabel", "removeLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30670, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30430, 35),
        )
    )
}

/**
 * 46 bytes at 30466 by default and 30706 for zh-CN.
 */
val Res.string.resendCodeText: StringResource by lazy {
    StringResource(
        "string:resendCodeText", "resendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30706, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30466, 46),
        )
    )
}

/**
 * 62 bytes at 30513 and 30753.
 */
val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30753, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30513, 62),
        )
    )
}

/**
 * Among the longest regular records at 104 bytes, at 30576 by default and 30816 for zh-CN.
 */
val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    // The first argument repeats the full long key after the string: prefix. A typo in either
    // string would give this handle a different identity from its property name.
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30816, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30576, 104),
        )
    )
}

/**
 * 105 bytes at 30681 and 30921. The previous default slice ends before 30576 + 104 = 30680, so
 * byte 30680 sits between the two records.
 */
val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30921, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30681, 105),
        )
    )
}

/**
 * 117 bytes at 30787 and 31027, the longest of the three reset_password_requirement_label keys.
 */
val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31027, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30787, 117),
        )
    )
}

/**
 * 48 bytes at 30905 by default and 31145 for zh-CN.
 */
val Res.string.restore_purchase: StringResource by lazy {
    StringResource(
        "string:restore_purchase", "restore_purchase",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31145, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30905, 48),
        )
    )
}

/**
 * 60 bytes at 30954 and 31194; the default slice ends before 31014.
 */
val Res.string.restrictedNameSuffix: StringResource by lazy {
    StringResource(
        "string:restrictedNameSuffix", "restrictedNameSuffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31194, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30954, 60),
        )
    )
}

/**
 * 28 bytes at 31015 by default and 31255 for zh-CN.
 */
val Res.string.rightOff: StringResource by lazy {
    StringResource(
        "string:rightOff", "rightOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31255, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31015, 28),
        )
    )
}

/**
 * 27 bytes at 31044 and 31284. Each left or right and On or Off combination maps to its own slice.
 */
val Res.string.rightOn: StringResource by lazy {
    StringResource(
        "string:rightOn", "rightOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31284, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31044, 27),
        )
    )
}

/**
 * Here the zh-CN record sits later than the default one: 58 bytes at 17619 against 62 bytes at
 * 17291.
 */
val Res.string.save_to_gallery_failed: StringResource by lazy {
    // The default slice ends before 17291 + 62 = 17353 and the zh-CN one before 17619 + 58 =
    // 17677.
    StringResource(
        "string:save_to_gallery_failed", "save_to_gallery_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 17619, 58),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 17291, 62),
        )
    )
}

/**
 * 46 bytes at 31072 and 31312; the default slice ends before 31118.
 */
val Res.string.savedToGallery: StringResource by lazy {
    StringResource(
        "string:savedToGallery", "savedToGallery",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31312, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31072, 46),
        )
    )
}

/**
 * 59 bytes at 31119 by default and 31359 for zh-CN.
 */
val Res.string.savedToGalleryToast: StringResource by lazy {
    StringResource(
        "string:savedToGalleryToast", "savedToGalleryToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31359, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31119, 59),
        )
    )
}

/**
 * 54 bytes at 31179 and 31419.
 */
val Res.string.scaleBarPopupTitle: StringResource by lazy {
    StringResource(
        "string:scaleBarPopupTitle", "scaleBarPopupTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31419, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31179, 54),
        )
    )
}

/**
 * 59 bytes at 31234 by default and 31474 for zh-CN; the default slice ends before 31293.
 */
val Res.string.scaleBarSwitchLabel: StringResource by lazy {
    StringResource(
        "string:scaleBarSwitchLabel", "scaleBarSwitchLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31474, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31234, 59),
        )
    )
}

/**
 * 36 bytes at 31294 and 31534.
 */
val Res.string.scan_qr_hint: StringResource by lazy {
    StringResource(
        "string:scan_qr_hint", "scan_qr_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31534, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31294, 36),
        )
    )
}

/**
 * 43 bytes at 31331 by default and 31571 for zh-CN.
 */
val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31571, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31331, 43),
        )
    )
}

/**
 * 22 bytes at 31375 and 31615; it is separate from feature_search at 27001.
 */
val Res.string.search: StringResource by lazy {
    StringResource(
        "string:search", "search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31615, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31375, 22),
        )
    )
}

/**
 * 54 bytes at 31398 by default and 31638 for zh-CN.
 */
val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31638, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31398, 54),
        )
    )
}

/**
 * 54 bytes at 31453 and 31693, the same size as searchClearMessage and 55 bytes after it.
 */
val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31693, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31453, 54),
        )
    )
}

/**
 * 48 bytes at 31508 by default and 31748 for zh-CN.
 */
val Res.string.secondButtonText: StringResource by lazy {
    StringResource(
        "string:secondButtonText", "secondButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31748, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31508, 48),
        )
    )
}

/**
 * 47 bytes at 31557 and 31797; the default slice ends before 31604.
 */
val Res.string.secondLinkLabel: StringResource by lazy {
    StringResource(
        "string:secondLinkLabel", "secondLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31797, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31557, 47),
        )
    )
}

/**
 * 61 bytes at 31605 by default and 31845 for zh-CN.
 */
val Res.string.selectionCountMessage: StringResource by lazy {
    StringResource(
        "string:selectionCountMessage", "selectionCountMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31845, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31605, 61),
        )
    )
}

/**
 * 49 bytes at 31667 and 31907.
 */
val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31907, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31667, 49),
        )
    )
}

/**
 * 40 bytes at 31717 by default and 31957 for zh-CN.
 */
val Res.string.sendCodeText: StringResource by lazy {
    StringResource(
        "string:sendCodeText", "sendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31957, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31717, 40),
        )
    )
}

/**
 * 48 bytes at 31758 and 31998; the default slice ends before 31806.
 */
val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31998, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31758, 48),
        )
    )
}

/**
 * An unequal pair: the default record is 28 bytes at 17968 and the zh-CN one is 24 bytes at 18240.
 */
val Res.string.settings: StringResource by lazy {
    StringResource(
        "string:settings", "settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 18240, 24),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 17968, 28),
        )
    )
}

/**
 * 63 bytes at 31807 by default and 32047 for zh-CN.
 */
val Res.string.settings_finger_gesture: StringResource by lazy {
    StringResource(
        "string:settings_finger_gesture", "settings_finger_gesture",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32047, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31807, 63),
        )
    )
}

/**
 * 43 bytes at 31871 and 32111.
 */
val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32111, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31871, 43),
        )
    )
}

/**
 * 43 bytes at 31915 by default and 32155 for zh-CN; the default slice ends before 31958.
 */
val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32155, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31915, 43),
        )
    )
}

/**
 * 61 bytes at 31959 and 32199.
 */
val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32199, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31959, 61),
        )
    )
}

/**
 * 21 bytes at 32021 by default and 32261 for zh-CN.
 */
val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32261, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32021, 21),
        )
    )
}

/**
 * 41 bytes at 32043 and 32283; the default slice ends before 32084.
 */
val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32283, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32043, 41),
        )
    )
}

/**
 * The widest length gap among the APP pairs up to here: 51 bytes at 19458 by default and 39 bytes
 * at 19790 for zh-CN, 12 bytes apart in size.
 */
val Res.string.shortcut_marquee_select: StringResource by lazy {
    StringResource(
        "string:shortcut_marquee_select", "shortcut_marquee_select",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 19790, 39),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 19458, 51),
        )
    )
}

/**
 * 29 bytes at 32085 by default and 32325 for zh-CN.
 */
val Res.string.shortcuts: StringResource by lazy {
    StringResource(
        "string:shortcuts", "shortcuts",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32325, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32085, 29),
        )
    )
}

/**
 * MIND tables, 41 bytes each: 5028 by default and 5009 for zh-CN. It is distinct from card_outline
 * at 258 and 282.
 */
val Res.string.show_card_outline: StringResource by lazy {
    StringResource(
        "string:show_card_outline", "show_card_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 5009, 41),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 5028, 41),
        )
    )
}

/**
 * 49 bytes at 32115 and 32355; the default slice ends before 32164.
 */
val Res.string.show_illustration: StringResource by lazy {
    StringResource(
        "string:show_illustration", "show_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32355, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32115, 49),
        )
    )
}

/**
 * 28 bytes at 32165 by default and 32405 for zh-CN.
 */
val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32405, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32165, 28),
        )
    )
}

/**
 * 33 bytes at 32194 and 32434.
 */
val Res.string.stickCard: StringResource by lazy {
    StringResource(
        "string:stickCard", "stickCard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32434, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32194, 33),
        )
    )
}

/**
 * 33 bytes at 32228 by default and 32468 for zh-CN; the default slice ends before 32261.
 */
val Res.string.stringOff: StringResource by lazy {
    StringResource(
        "string:stringOff", "stringOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32468, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32228, 33),
        )
    )
}

/**
 * 28 bytes at 32262 and 32502.
 */
val Res.string.stringOn: StringResource by lazy {
    StringResource(
        "string:stringOn", "stringOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32502, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32262, 28),
        )
    )
}

/**
 * 34 bytes at 32291 by default and 32531 for zh-CN.
 */
val Res.string.stringTree: StringResource by lazy {
    StringResource(
        "string:stringTree", "stringTree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32531, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32291, 34),
        )
    )
}

/**
 * 54 bytes at 32326 and 32566; the default slice ends before 32380.
 */
val Res.string.submitDialogCancel: StringResource by lazy {
    StringResource(
        "string:submitDialogCancel", "submitDialogCancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32566, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32326, 54),
        )
    )
}

/**
 * 55 bytes at 32381 by default and 32621 for zh-CN.
 */
val Res.string.submitDialogConfirm: StringResource by lazy {
    StringResource(
        "string:submitDialogConfirm", "submitDialogConfirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32621, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32381, 55),
        )
    )
}

/**
 * 55 bytes at 32437 and 32677, the same length as submitDialogConfirm.
 */
val Res.string.submitDialogMessage: StringResource by lazy {
    StringResource(
        "string:submitDialogMessage", "submitDialogMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32677, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32437, 55),
        )
    )
}

/**
 * 49 bytes at 32493 by default and 32733 for zh-CN.
 */
val Res.string.subscribe_monthly: StringResource by lazy {
    StringResource(
        "string:subscribe_monthly", "subscribe_monthly",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32733, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32493, 49),
        )
    )
}

/**
 * 35 bytes at 32543 and 32783; the default slice ends before 32578.
 */
val Res.string.subtitleRes: StringResource by lazy {
    StringResource(
        "string:subtitleRes", "subtitleRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32783, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32543, 35),
        )
    )
}

/**
 * 36 bytes at 32579 by default and 32819 for zh-CN.
 */
val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32819, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32579, 36),
        )
    )
}

/**
 * Kotlin has no switch keyword, so the name needs no backticks. It maps to 22 bytes at 32616 and
 * 32856.
 */
val Res.string.switch: StringResource by lazy {
    StringResource(
        "string:switch", "switch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32856, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32616, 22),
        )
    )
}

/**
 * 57 bytes at 32639 by default and 32879 for zh-CN; the default slice ends before 32696.
 */
val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32879, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32639, 57),
        )
    )
}

/**
 * 53 bytes at 32697 and 32937.
 */
val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32937, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32697, 53),
        )
    )
}

/**
 * 54 bytes at 32751 by default and 32991 for zh-CN.
 */
val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32991, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32751, 54),
        )
    )
}

/**
 * 46 bytes at 32806 and 33046; the default slice ends before 32852.
 */
val Res.string.textVisibleOff: StringResource by lazy {
    StringResource(
        "string:textVisibleOff", "textVisibleOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33046, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32806, 46),
        )
    )
}

/**
 * 41 bytes at 32853 by default and 33093 for zh-CN.
 */
val Res.string.textVisibleOn: StringResource by lazy {
    StringResource(
        "string:textVisibleOn", "textVisibleOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33093, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32853, 41),
        )
    )
}

/**
 * 46 bytes at 32895 and 33135.
 */
val Res.string.thirdLinkLabel: StringResource by lazy {
    StringResource(
        "string:thirdLinkLabel", "thirdLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33135, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32895, 46),
        )
    )
}

/**
 * 21 bytes at 32942 by default and 33182 for zh-CN; the default slice ends before 32963.
 */
val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33182, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32942, 21),
        )
    )
}

/**
 * 33 bytes at 32964 and 33204.
 */
val Res.string.toastText: StringResource by lazy {
    StringResource(
        "string:toastText", "toastText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33204, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32964, 33),
        )
    )
}

/**
 * 63 bytes at 32998 by default and 33238 for zh-CN.
 */
val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33238, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32998, 63),
        )
    )
}

/**
 * 41 bytes at 33062 and 33302; the default slice ends before 33103.
 */
val Res.string.toolbarOption: StringResource by lazy {
    StringResource(
        "string:toolbarOption", "toolbarOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33302, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33062, 41),
        )
    )
}

/**
 * 43 bytes at 33104 by default and 33344 for zh-CN.
 */
val Res.string.trial_days_left: StringResource by lazy {
    StringResource(
        "string:trial_days_left", "trial_days_left",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33344, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33104, 43),
        )
    )
}

/**
 * 41 bytes at 33148 and 33388.
 */
val Res.string.trial_expired: StringResource by lazy {
    StringResource(
        "string:trial_expired", "trial_expired",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33388, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33148, 41),
        )
    )
}

/**
 * MIND tables, 29 bytes each: 5535 by default and 5500 for zh-CN.
 */
val Res.string.unlimited: StringResource by lazy {
    StringResource(
        "string:unlimited", "unlimited",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 5500, 29),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 5535, 29),
        )
    )
}

/**
 * 62 bytes at 33190 by default and 33430 for zh-CN. It is separate from the two platform-specific
 * detail keys that follow.
 */
val Res.string.update_details_default: StringResource by lazy {
    StringResource(
        "string:update_details_default", "update_details_default",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33430, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33190, 62),
        )
    )
}

/**
 * The largest records in this set: 242 bytes at 22370 by default and 298 bytes at 22458 for zh-CN,
 * so the zh-CN slice is 56 bytes longer.
 */
val Res.string.update_details_desktop: StringResource by lazy {
    // A reader that assumed equal lengths across locales would cut this zh-CN record 56 bytes
    // short, which is why each item carries its own size.
    StringResource(
        "string:update_details_desktop", "update_details_desktop",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 22458, 298),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 22370, 242),
        )
    )
}

/**
 * 238 bytes at 22613 and 294 bytes at 22757. In both tables it starts just past the desktop
 * record's end, since 22370 + 242 = 22612 and 22458 + 298 = 22756 leave one byte between them.
 */
val Res.string.update_details_ios: StringResource by lazy {
    StringResource(
        "string:update_details_ios", "update_details_ios",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 22757, 294),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 22613, 238),
        )
    )
}

/**
 * 56 bytes at 33253 by default and 33493 for zh-CN.
 */
val Res.string.update_details_title: StringResource by lazy {
    StringResource(
        "string:update_details_title", "update_details_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33493, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33253, 56),
        )
    )
}

/**
 * 35 bytes at 33310 and 33550; the default slice ends before 33345.
 */
val Res.string.upgrade_vip: StringResource by lazy {
    StringResource(
        "string:upgrade_vip", "upgrade_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33550, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33310, 35),
        )
    )
}

/**
 * 34 bytes at 33346 by default and 33586 for zh-CN.
 */
val Res.string.uploadGate: StringResource by lazy {
    StringResource(
        "string:uploadGate", "uploadGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33586, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33346, 34),
        )
    )
}

/**
 * 42 bytes at 33381 and 33621.
 */
val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33621, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33381, 42),
        )
    )
}

/**
 * 49 bytes at 33424 by default and 33664 for zh-CN; the default slice ends before 33473.
 */
val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33664, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33424, 49),
        )
    )
}

/**
 * 70 bytes at 33474 and 33714.
 */
val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33714, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33474, 70),
        )
    )
}

/**
 * 35 bytes at 33545 by default and 33785 for zh-CN.
 */
val Res.string.vip_feature: StringResource by lazy {
    StringResource(
        "string:vip_feature", "vip_feature",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33785, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33545, 35),
        )
    )
}

/**
 * 50 bytes at 33581 and 33821; the default slice ends before 33631.
 */
val Res.string.vip_status_default: StringResource by lazy {
    StringResource(
        "string:vip_status_default", "vip_status_default",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33821, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33581, 50),
        )
    )
}

/**
 * 34 bytes at 33632 by default and 33872 for zh-CN.
 */
val Res.string.vip_suffix: StringResource by lazy {
    StringResource(
        "string:vip_suffix", "vip_suffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33872, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33632, 34),
        )
    )
}

/**
 * 29 bytes at 33667 and 33907.
 */
val Res.string.vip_title: StringResource by lazy {
    StringResource(
        "string:vip_title", "vip_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33907, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33667, 29),
        )
    )
}

/**
 * 47 bytes at 33697 by default and 33937 for zh-CN; the default slice ends before 33744.
 */
val Res.string.wechatLoginText: StringResource by lazy {
    StringResource(
        "string:wechatLoginText", "wechatLoginText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33937, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33697, 47),
        )
    )
}

/**
 * 41 bytes at 33745 and 33985. In both tables the next record in offset order is add, not or.
 */
val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33985, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33745, 41),
        )
    )
}

/**
 * Placed after white_spacing rather than in name order. Source position has no effect, because
 * each property resolves on its own by name. It maps to 14 bytes each, at 10983 by default and
 * 10427 for zh-CN.
 */
val Res.string.or: StringResource by lazy {
    // The pair sits in the low range of both tables, far from the records listed around it, so its
    // offsets cannot be checked against its neighbours in this list.
    StringResource(
        "string:or", "or",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 10427, 14),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 10983, 14),
        )
    )
}

/**
 * 15 bytes at 33787 and 34027. white_spacing's slices end before 33745 + 41 = 33786 and 33985 + 41
 * = 34026, leaving one byte before this record in each table.
 */
val Res.string.add: StringResource by lazy {
    StringResource(
        "string:add", "add",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 34027, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33787, 15),
        )
    )
}
