@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val APP: String = "composeResources/mindmap.composeapp.generated.resources/"
private const val MIND: String = "composeResources/mindmap.mind.generated.resources/"

val Res.string.Actions: StringResource by lazy {
    StringResource(
        "string:Actions", "Actions",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24235, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 23995, 27),
        )
    )
}

val Res.string.Badge: StringResource by lazy {
    StringResource(
        "string:Badge", "Badge",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24263, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24023, 21),
        )
    )
}

val Res.string.CaptureScreen: StringResource by lazy {
    StringResource(
        "string:CaptureScreen", "CaptureScreen",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24285, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24045, 41),
        )
    )
}

val Res.string.FinishEdit: StringResource by lazy {
    StringResource(
        "string:FinishEdit", "FinishEdit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24327, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24087, 34),
        )
    )
}

val Res.string.FirstFinger: StringResource by lazy {
    StringResource(
        "string:FirstFinger", "FirstFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24362, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24122, 35),
        )
    )
}

val Res.string.Icons: StringResource by lazy {
    StringResource(
        "string:Icons", "Icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24398, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24158, 21),
        )
    )
}

val Res.string.None: StringResource by lazy {
    StringResource(
        "string:None", "None",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24420, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24180, 20),
        )
    )
}

val Res.string.Redo: StringResource by lazy {
    StringResource(
        "string:Redo", "Redo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24441, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24201, 20),
        )
    )
}

val Res.string.SecondFinger: StringResource by lazy {
    StringResource(
        "string:SecondFinger", "SecondFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24462, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24222, 40),
        )
    )
}

val Res.string.Select: StringResource by lazy {
    StringResource(
        "string:Select", "Select",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24503, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24263, 22),
        )
    )
}

val Res.string.SelectLast: StringResource by lazy {
    StringResource(
        "string:SelectLast", "SelectLast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24526, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24286, 34),
        )
    )
}

val Res.string.ThirdFinger: StringResource by lazy {
    StringResource(
        "string:ThirdFinger", "ThirdFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24561, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24321, 35),
        )
    )
}

val Res.string.Undo: StringResource by lazy {
    StringResource(
        "string:Undo", "Undo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24597, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24357, 20),
        )
    )
}

val Res.string.ViewFactories: StringResource by lazy {
    StringResource(
        "string:ViewFactories", "ViewFactories",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24618, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24378, 41),
        )
    )
}

val Res.string.account: StringResource by lazy {
    StringResource(
        "string:account", "account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24660, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24420, 27),
        )
    )
}

val Res.string.accountErrorText: StringResource by lazy {
    StringResource(
        "string:accountErrorText", "accountErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24688, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24448, 48),
        )
    )
}

val Res.string.accountLabel: StringResource by lazy {
    StringResource(
        "string:accountLabel", "accountLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24737, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24497, 40),
        )
    )
}

val Res.string.account_hint: StringResource by lazy {
    StringResource(
        "string:account_hint", "account_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24778, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24538, 36),
        )
    )
}

val Res.string.agree: StringResource by lazy {
    StringResource(
        "string:agree", "agree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24815, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24575, 21),
        )
    )
}

val Res.string.agree_terms: StringResource by lazy {
    StringResource(
        "string:agree_terms", "agree_terms",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24837, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24597, 35),
        )
    )
}

val Res.string.agreement_label: StringResource by lazy {
    StringResource(
        "string:agreement_label", "agreement_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24873, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24633, 43),
        )
    )
}

val Res.string.aiMapGate: StringResource by lazy {
    StringResource(
        "string:aiMapGate", "aiMapGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24917, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24677, 33),
        )
    )
}

val Res.string.allSelectedText: StringResource by lazy {
    StringResource(
        "string:allSelectedText", "allSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24951, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24711, 47),
        )
    )
}

val Res.string.allowedName: StringResource by lazy {
    StringResource(
        "string:allowedName", "allowedName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24999, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24759, 35),
        )
    )
}

val Res.string.alpha: StringResource by lazy {
    StringResource(
        "string:alpha", "alpha",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 428, 25),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 400, 21),
        )
    )
}

val Res.string.amountLabel: StringResource by lazy {
    StringResource(
        "string:amountLabel", "amountLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25035, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24795, 35),
        )
    )
}

val Res.string.analyzeResource: StringResource by lazy {
    StringResource(
        "string:analyzeResource", "analyzeResource",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25071, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24831, 47),
        )
    )
}

val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25119, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24879, 48),
        )
    )
}

val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25168, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24928, 36),
        )
    )
}

val Res.string.areaSelectionGuide: StringResource by lazy {
    StringResource(
        "string:areaSelectionGuide", "areaSelectionGuide",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25205, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24965, 54),
        )
    )
}

val Res.string.b_bookshelf: StringResource by lazy {
    StringResource(
        "string:b_bookshelf", "b_bookshelf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25260, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25020, 35),
        )
    )
}

val Res.string.b_bookshelf_absent: StringResource by lazy {
    StringResource(
        "string:b_bookshelf_absent", "b_bookshelf_absent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25296, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25056, 50),
        )
    )
}

val Res.string.backgroundRes: StringResource by lazy {
    StringResource(
        "string:backgroundRes", "backgroundRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25347, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25107, 41),
        )
    )
}

val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25389, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25149, 64),
        )
    )
}

val Res.string.bookshelfMenuItemText: StringResource by lazy {
    StringResource(
        "string:bookshelfMenuItemText", "bookshelfMenuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25454, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25214, 61),
        )
    )
}

val Res.string.bookshelfTextButtonText: StringResource by lazy {
    StringResource(
        "string:bookshelfTextButtonText", "bookshelfTextButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25516, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25276, 67),
        )
    )
}

val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25584, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25344, 42),
        )
    )
}

val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25627, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25387, 55),
        )
    )
}

val Res.string.buttonLabel: StringResource by lazy {
    StringResource(
        "string:buttonLabel", "buttonLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25683, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25443, 35),
        )
    )
}

val Res.string.buy_vip: StringResource by lazy {
    StringResource(
        "string:buy_vip", "buy_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25719, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25479, 27),
        )
    )
}

val Res.string.cameraPermissionMessage: StringResource by lazy {
    StringResource(
        "string:cameraPermissionMessage", "cameraPermissionMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25747, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25507, 67),
        )
    )
}

val Res.string.cancel: StringResource by lazy {
    StringResource(
        "string:cancel", "cancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 1011, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 1019, 22),
        )
    )
}

val Res.string.card_hide_text: StringResource by lazy {
    StringResource(
        "string:card_hide_text", "card_hide_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 243, 38),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 223, 34),
        )
    )
}

val Res.string.card_outline: StringResource by lazy {
    StringResource(
        "string:card_outline", "card_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 282, 36),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 258, 36),
        )
    )
}

val Res.string.checkboxLabel: StringResource by lazy {
    StringResource(
        "string:checkboxLabel", "checkboxLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25815, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25575, 41),
        )
    )
}

val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25857, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25617, 27),
        )
    )
}

val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25885, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25645, 29),
        )
    )
}

val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25915, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25675, 35),
        )
    )
}

val Res.string.color: StringResource by lazy {
    StringResource(
        "string:color", "color",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 1988, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 2068, 21),
        )
    )
}

val Res.string.confirm: StringResource by lazy {
    StringResource(
        "string:confirm", "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25951, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25711, 27),
        )
    )
}

val Res.string.confirmButton: StringResource by lazy {
    StringResource(
        "string:confirmButton", "confirmButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25979, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25739, 41),
        )
    )
}

val Res.string.confirmLabel: StringResource by lazy {
    StringResource(
        "string:confirmLabel", "confirmLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26021, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25781, 40),
        )
    )
}

val Res.string.copy: StringResource by lazy {
    StringResource(
        "string:copy", "copy",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 2441, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 2541, 20),
        )
    )
}

val Res.string.copy_style: StringResource by lazy {
    StringResource(
        "string:copy_style", "copy_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 733, 34),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 761, 34),
        )
    )
}

val Res.string.crop_image: StringResource by lazy {
    StringResource(
        "string:crop_image", "crop_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26062, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25822, 34),
        )
    )
}

val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26097, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25857, 15),
        )
    )
}

val Res.string.defaultMapName: StringResource by lazy {
    StringResource(
        "string:defaultMapName", "defaultMapName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26113, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25873, 46),
        )
    )
}

val Res.string.delete: StringResource by lazy {
    StringResource(
        "string:delete", "delete",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3153, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 3281, 22),
        )
    )
}

val Res.string.detachedCardHint: StringResource by lazy {
    StringResource(
        "string:detachedCardHint", "detachedCardHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26160, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25920, 48),
        )
    )
}

val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26209, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25969, 48),
        )
    )
}

val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26258, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26018, 48),
        )
    )
}

val Res.string.emptyListText: StringResource by lazy {
    StringResource(
        "string:emptyListText", "emptyListText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26307, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26067, 41),
        )
    )
}

val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26349, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26109, 50),
        )
    )
}

val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26400, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26160, 49),
        )
    )
}

val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26450, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26210, 55),
        )
    )
}

val Res.string.errorHint: StringResource by lazy {
    StringResource(
        "string:errorHint", "errorHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26506, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26266, 33),
        )
    )
}

val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26540, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26300, 43),
        )
    )
}

val Res.string.expiryDatePrefix: StringResource by lazy {
    StringResource(
        "string:expiryDatePrefix", "expiryDatePrefix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26584, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26344, 48),
        )
    )
}

val Res.string.export: StringResource by lazy {
    StringResource(
        "string:export", "export",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26633, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26393, 22),
        )
    )
}

val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26656, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26416, 42),
        )
    )
}

val Res.string.export_as_image: StringResource by lazy {
    StringResource(
        "string:export_as_image", "export_as_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 3953, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 4101, 43),
        )
    )
}

val Res.string.export_as_markdown: StringResource by lazy {
    StringResource(
        "string:export_as_markdown", "export_as_markdown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1470, 50),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 1474, 50),
        )
    )
}

val Res.string.export_as_outline: StringResource by lazy {
    StringResource(
        "string:export_as_outline", "export_as_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26699, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26459, 49),
        )
    )
}

val Res.string.export_as_pdf: StringResource by lazy {
    StringResource(
        "string:export_as_pdf", "export_as_pdf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26749, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26509, 41),
        )
    )
}

val Res.string.failedText: StringResource by lazy {
    StringResource(
        "string:failedText", "failedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26791, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26551, 34),
        )
    )
}

val Res.string.feature_add_card_style: StringResource by lazy {
    StringResource(
        "string:feature_add_card_style", "feature_add_card_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26826, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26586, 62),
        )
    )
}

val Res.string.feature_colors_card: StringResource by lazy {
    StringResource(
        "string:feature_colors_card", "feature_colors_card",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1912, 47),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 1940, 43),
        )
    )
}

val Res.string.feature_drawing_board: StringResource by lazy {
    StringResource(
        "string:feature_drawing_board", "feature_drawing_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26889, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26649, 57),
        )
    )
}

val Res.string.feature_export: StringResource by lazy {
    StringResource(
        "string:feature_export", "feature_export",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 1998, 58),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2034, 42),
        )
    )
}

val Res.string.feature_handwrite_card: StringResource by lazy {
    StringResource(
        "string:feature_handwrite_card", "feature_handwrite_card",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2057, 46),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2077, 50),
        )
    )
}

val Res.string.feature_hyperlink: StringResource by lazy {
    StringResource(
        "string:feature_hyperlink", "feature_hyperlink",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 4321, 37),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 4473, 37),
        )
    )
}

val Res.string.feature_icons: StringResource by lazy {
    StringResource(
        "string:feature_icons", "feature_icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26947, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26707, 41),
        )
    )
}

val Res.string.feature_insert_image: StringResource by lazy {
    StringResource(
        "string:feature_insert_image", "feature_insert_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26989, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26749, 56),
        )
    )
}

val Res.string.feature_link_line_labels: StringResource by lazy {
    StringResource(
        "string:feature_link_line_labels", "feature_link_line_labels",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2298, 52),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2318, 48),
        )
    )
}

val Res.string.feature_markdown: StringResource by lazy {
    StringResource(
        "string:feature_markdown", "feature_markdown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2351, 44),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2367, 52),
        )
    )
}

val Res.string.feature_multi_direction_layout: StringResource by lazy {
    StringResource(
        "string:feature_multi_direction_layout", "feature_multi_direction_layout",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27046, 78),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26806, 78),
        )
    )
}

val Res.string.feature_multi_finger_gestures: StringResource by lazy {
    StringResource(
        "string:feature_multi_finger_gestures", "feature_multi_finger_gestures",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2459, 65),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2491, 65),
        )
    )
}

val Res.string.feature_outline: StringResource by lazy {
    StringResource(
        "string:feature_outline", "feature_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27125, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26885, 43),
        )
    )
}

val Res.string.feature_pencil_brush: StringResource by lazy {
    StringResource(
        "string:feature_pencil_brush", "feature_pencil_brush",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 2565, 44),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 2597, 44),
        )
    )
}

val Res.string.feature_rich_text: StringResource by lazy {
    StringResource(
        "string:feature_rich_text", "feature_rich_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27169, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26929, 49),
        )
    )
}

val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27219, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26979, 42),
        )
    )
}

val Res.string.feature_summary: StringResource by lazy {
    StringResource(
        "string:feature_summary", "feature_summary",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27262, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27022, 43),
        )
    )
}

val Res.string.feature_sync_with_baidu: StringResource by lazy {
    StringResource(
        "string:feature_sync_with_baidu", "feature_sync_with_baidu",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27306, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27066, 63),
        )
    )
}

val Res.string.feature_templates: StringResource by lazy {
    StringResource(
        "string:feature_templates", "feature_templates",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27370, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27130, 49),
        )
    )
}

val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27420, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27180, 42),
        )
    )
}

val Res.string.firstButtonText: StringResource by lazy {
    StringResource(
        "string:firstButtonText", "firstButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27463, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27223, 47),
        )
    )
}

val Res.string.firstLinkLabel: StringResource by lazy {
    StringResource(
        "string:firstLinkLabel", "firstLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27511, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27271, 46),
        )
    )
}

val Res.string.footerFirstLine: StringResource by lazy {
    StringResource(
        "string:footerFirstLine", "footerFirstLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27558, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27318, 47),
        )
    )
}

val Res.string.footerSecondLine: StringResource by lazy {
    StringResource(
        "string:footerSecondLine", "footerSecondLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27606, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27366, 48),
        )
    )
}

val Res.string.forgotPasswordHint: StringResource by lazy {
    StringResource(
        "string:forgotPasswordHint", "forgotPasswordHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27655, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27415, 54),
        )
    )
}

val Res.string.forgot_password: StringResource by lazy {
    StringResource(
        "string:forgot_password", "forgot_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 4852, 39),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 5020, 43),
        )
    )
}

val Res.string.format_history: StringResource by lazy {
    StringResource(
        "string:format_history", "format_history",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27710, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27470, 42),
        )
    )
}

val Res.string.get_code: StringResource by lazy {
    StringResource(
        "string:get_code", "get_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27753, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27513, 28),
        )
    )
}

val Res.string.guideButton: StringResource by lazy {
    StringResource(
        "string:guideButton", "guideButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27782, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27542, 35),
        )
    )
}

val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27818, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27578, 49),
        )
    )
}

val Res.string.history: StringResource by lazy {
    StringResource(
        "string:history", "history",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 6813, 23),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 7081, 27),
        )
    )
}

val Res.string.hoverDefaults: StringResource by lazy {
    StringResource(
        "string:hoverDefaults", "hoverDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27868, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27628, 41),
        )
    )
}

val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27910, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27670, 20),
        )
    )
}

val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27931, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27691, 40),
        )
    )
}

val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27972, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27732, 40),
        )
    )
}

val Res.string.import_from_fenbevo: StringResource by lazy {
    StringResource(
        "string:import_from_fenbevo", "import_from_fenbevo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28013, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27773, 55),
        )
    )
}

val Res.string.import_from_image: StringResource by lazy {
    StringResource(
        "string:import_from_image", "import_from_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 3182, 49),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 3194, 49),
        )
    )
}

val Res.string.inappropriateText: StringResource by lazy {
    StringResource(
        "string:inappropriateText", "inappropriateText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28069, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27829, 49),
        )
    )
}

val Res.string.label: StringResource by lazy {
    StringResource(
        "string:label", "label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28119, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27879, 21),
        )
    )
}

val Res.string.latexAiSecondaryText: StringResource by lazy {
    StringResource(
        "string:latexAiSecondaryText", "latexAiSecondaryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28141, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27901, 60),
        )
    )
}

val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28202, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27962, 42),
        )
    )
}

val Res.string.leftOff: StringResource by lazy {
    StringResource(
        "string:leftOff", "leftOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28245, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28005, 27),
        )
    )
}

val Res.string.leftOffLinked: StringResource by lazy {
    StringResource(
        "string:leftOffLinked", "leftOffLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28273, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28033, 41),
        )
    )
}

val Res.string.leftOn: StringResource by lazy {
    StringResource(
        "string:leftOn", "leftOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28315, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28075, 26),
        )
    )
}

val Res.string.leftOnLinked: StringResource by lazy {
    StringResource(
        "string:leftOnLinked", "leftOnLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28342, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28102, 40),
        )
    )
}

val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28383, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28143, 35),
        )
    )
}

val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28419, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28179, 48),
        )
    )
}

val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28468, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28228, 41),
        )
    )
}

val Res.string.menuItemText: StringResource by lazy {
    StringResource(
        "string:menuItemText", "menuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28510, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28270, 40),
        )
    )
}

val Res.string.mindLinkLabel: StringResource by lazy {
    StringResource(
        "string:mindLinkLabel", "mindLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28551, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28311, 41),
        )
    )
}

val Res.string.mm_nav_next: StringResource by lazy {
    StringResource(
        "string:mm_nav_next", "mm_nav_next",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28593, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28353, 35),
        )
    )
}

val Res.string.mm_nav_prev: StringResource by lazy {
    StringResource(
        "string:mm_nav_prev", "mm_nav_prev",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28629, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28389, 35),
        )
    )
}

val Res.string.mm_password: StringResource by lazy {
    StringResource(
        "string:mm_password", "mm_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28665, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28425, 35),
        )
    )
}

val Res.string.mm_paste_or_verify: StringResource by lazy {
    StringResource(
        "string:mm_paste_or_verify", "mm_paste_or_verify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28701, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28461, 50),
        )
    )
}

val Res.string.modify_password: StringResource by lazy {
    StringResource(
        "string:modify_password", "modify_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 9344, 39),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 9844, 43),
        )
    )
}

val Res.string.modify_password_failed: StringResource by lazy {
    StringResource(
        "string:modify_password_failed", "modify_password_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28752, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28512, 62),
        )
    )
}

val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28815, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28575, 36),
        )
    )
}

val Res.string.move: StringResource by lazy {
    StringResource(
        "string:move", "move",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 9528, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 10040, 20),
        )
    )
}

val Res.string.my_vip: StringResource by lazy {
    StringResource(
        "string:my_vip", "my_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28852, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28612, 22),
        )
    )
}

val Res.string.navigationDefaults: StringResource by lazy {
    StringResource(
        "string:navigationDefaults", "navigationDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28875, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28635, 54),
        )
    )
}

val Res.string.netDiskFirstOption: StringResource by lazy {
    StringResource(
        "string:netDiskFirstOption", "netDiskFirstOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28930, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28690, 54),
        )
    )
}

val Res.string.netDiskLoginTitle: StringResource by lazy {
    StringResource(
        "string:netDiskLoginTitle", "netDiskLoginTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28985, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28745, 53),
        )
    )
}

val Res.string.netDiskSecondOption: StringResource by lazy {
    StringResource(
        "string:netDiskSecondOption", "netDiskSecondOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29039, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28799, 59),
        )
    )
}

val Res.string.noExpiryText: StringResource by lazy {
    StringResource(
        "string:noExpiryText", "noExpiryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29099, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28859, 40),
        )
    )
}

val Res.string.normal_vip: StringResource by lazy {
    StringResource(
        "string:normal_vip", "normal_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29140, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28900, 34),
        )
    )
}

val Res.string.notAllSelectedText: StringResource by lazy {
    StringResource(
        "string:notAllSelectedText", "notAllSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29175, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28935, 54),
        )
    )
}

val Res.string.not_purchased: StringResource by lazy {
    StringResource(
        "string:not_purchased", "not_purchased",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29230, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28990, 41),
        )
    )
}

val Res.string.number_of_cards: StringResource by lazy {
    StringResource(
        "string:number_of_cards", "number_of_cards",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29272, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29032, 43),
        )
    )
}

val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29316, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29076, 41),
        )
    )
}

val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29358, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29118, 34),
        )
    )
}

val Res.string.open_wechat: StringResource by lazy {
    StringResource(
        "string:open_wechat", "open_wechat",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29393, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29153, 35),
        )
    )
}

val Res.string.outlineGuideText: StringResource by lazy {
    StringResource(
        "string:outlineGuideText", "outlineGuideText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29429, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29189, 48),
        )
    )
}

val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29478, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29238, 54),
        )
    )
}

val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29533, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29293, 27),
        )
    )
}

val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29561, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29321, 28),
        )
    )
}

val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29590, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29350, 42),
        )
    )
}

val Res.string.passwordErrorText: StringResource by lazy {
    StringResource(
        "string:passwordErrorText", "passwordErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29633, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29393, 53),
        )
    )
}

val Res.string.passwordHintText: StringResource by lazy {
    StringResource(
        "string:passwordHintText", "passwordHintText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29687, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29447, 48),
        )
    )
}

val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29736, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29496, 41),
        )
    )
}

val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29778, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29538, 57),
        )
    )
}

val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29836, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29596, 55),
        )
    )
}

val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29892, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29652, 56),
        )
    )
}

val Res.string.pasteLabel: StringResource by lazy {
    StringResource(
        "string:pasteLabel", "pasteLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29949, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29709, 34),
        )
    )
}

val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29984, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29744, 43),
        )
    )
}

val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30028, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29788, 43),
        )
    )
}

val Res.string.payButtonText: StringResource by lazy {
    StringResource(
        "string:payButtonText", "payButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30072, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29832, 41),
        )
    )
}

val Res.string.payInfoLabel: StringResource by lazy {
    StringResource(
        "string:payInfoLabel", "payInfoLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30114, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29874, 40),
        )
    )
}

val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30155, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29915, 42),
        )
    )
}

val Res.string.personalPageButtonText: StringResource by lazy {
    StringResource(
        "string:personalPageButtonText", "personalPageButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30198, 66),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29958, 66),
        )
    )
}

val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30265, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30025, 48),
        )
    )
}

val Res.string.pizza_context: StringResource by lazy {
    StringResource(
        "string:pizza_context", "pizza_context",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30314, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30074, 41),
        )
    )
}

val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30356, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30116, 46),
        )
    )
}

val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30403, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30163, 27),
        )
    )
}

val Res.string.privacy_policy: StringResource by lazy {
    StringResource(
        "string:privacy_policy", "privacy_policy",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 12096, 38),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 12684, 42),
        )
    )
}

val Res.string.pro_vip: StringResource by lazy {
    StringResource(
        "string:pro_vip", "pro_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30431, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30191, 27),
        )
    )
}

val Res.string.push_message: StringResource by lazy {
    StringResource(
        "string:push_message", "push_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30459, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30219, 36),
        )
    )
}

val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30496, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30256, 43),
        )
    )
}

val Res.string.read_mode: StringResource by lazy {
    StringResource(
        "string:read_mode", "read_mode",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30540, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30300, 29),
        )
    )
}

val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30570, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30330, 28),
        )
    )
}

val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30599, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30359, 48),
        )
    )
}

val Res.string.removeLabel: StringResource by lazy {
    StringResource(
        "string:removeLabel", "removeLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30648, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30408, 35),
        )
    )
}

val Res.string.resendCodeText: StringResource by lazy {
    StringResource(
        "string:resendCodeText", "resendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30684, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30444, 46),
        )
    )
}

val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30731, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30491, 62),
        )
    )
}

val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30794, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30554, 104),
        )
    )
}

val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30899, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30659, 105),
        )
    )
}

val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31005, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30765, 117),
        )
    )
}

val Res.string.restore_purchase: StringResource by lazy {
    StringResource(
        "string:restore_purchase", "restore_purchase",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31123, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30883, 48),
        )
    )
}

val Res.string.restrictedNameSuffix: StringResource by lazy {
    StringResource(
        "string:restrictedNameSuffix", "restrictedNameSuffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31172, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30932, 60),
        )
    )
}

val Res.string.rightOff: StringResource by lazy {
    StringResource(
        "string:rightOff", "rightOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31233, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30993, 28),
        )
    )
}

val Res.string.rightOn: StringResource by lazy {
    StringResource(
        "string:rightOn", "rightOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31262, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31022, 27),
        )
    )
}

val Res.string.save_to_gallery_failed: StringResource by lazy {
    StringResource(
        "string:save_to_gallery_failed", "save_to_gallery_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 17619, 58),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 17291, 62),
        )
    )
}

val Res.string.savedToGallery: StringResource by lazy {
    StringResource(
        "string:savedToGallery", "savedToGallery",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31290, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31050, 46),
        )
    )
}

val Res.string.savedToGalleryToast: StringResource by lazy {
    StringResource(
        "string:savedToGalleryToast", "savedToGalleryToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31337, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31097, 59),
        )
    )
}

val Res.string.scaleBarPopupTitle: StringResource by lazy {
    StringResource(
        "string:scaleBarPopupTitle", "scaleBarPopupTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31397, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31157, 54),
        )
    )
}

val Res.string.scaleBarSwitchLabel: StringResource by lazy {
    StringResource(
        "string:scaleBarSwitchLabel", "scaleBarSwitchLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31452, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31212, 59),
        )
    )
}

val Res.string.scan_qr_hint: StringResource by lazy {
    StringResource(
        "string:scan_qr_hint", "scan_qr_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31512, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31272, 36),
        )
    )
}

val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31549, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31309, 43),
        )
    )
}

val Res.string.search: StringResource by lazy {
    StringResource(
        "string:search", "search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31593, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31353, 22),
        )
    )
}

val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31616, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31376, 54),
        )
    )
}

val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31671, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31431, 54),
        )
    )
}

val Res.string.secondButtonText: StringResource by lazy {
    StringResource(
        "string:secondButtonText", "secondButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31726, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31486, 48),
        )
    )
}

val Res.string.secondLinkLabel: StringResource by lazy {
    StringResource(
        "string:secondLinkLabel", "secondLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31775, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31535, 47),
        )
    )
}

val Res.string.selectionCountMessage: StringResource by lazy {
    StringResource(
        "string:selectionCountMessage", "selectionCountMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31823, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31583, 61),
        )
    )
}

val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31885, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31645, 49),
        )
    )
}

val Res.string.sendCodeText: StringResource by lazy {
    StringResource(
        "string:sendCodeText", "sendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31935, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31695, 40),
        )
    )
}

val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31976, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31736, 48),
        )
    )
}

val Res.string.settings: StringResource by lazy {
    StringResource(
        "string:settings", "settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 18240, 24),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 17968, 28),
        )
    )
}

val Res.string.settings_finger_gesture: StringResource by lazy {
    StringResource(
        "string:settings_finger_gesture", "settings_finger_gesture",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32025, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31785, 63),
        )
    )
}

val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32089, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31849, 43),
        )
    )
}

val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32133, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31893, 43),
        )
    )
}

val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32177, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31937, 61),
        )
    )
}

val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32239, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31999, 21),
        )
    )
}

val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32261, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32021, 41),
        )
    )
}

val Res.string.shortcuts: StringResource by lazy {
    StringResource(
        "string:shortcuts", "shortcuts",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32303, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32063, 29),
        )
    )
}

val Res.string.show_card_outline: StringResource by lazy {
    StringResource(
        "string:show_card_outline", "show_card_outline",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 5009, 41),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 5028, 41),
        )
    )
}

val Res.string.show_illustration: StringResource by lazy {
    StringResource(
        "string:show_illustration", "show_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32333, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32093, 49),
        )
    )
}

val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32383, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32143, 28),
        )
    )
}

val Res.string.stickCard: StringResource by lazy {
    StringResource(
        "string:stickCard", "stickCard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32412, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32172, 33),
        )
    )
}

val Res.string.stringOff: StringResource by lazy {
    StringResource(
        "string:stringOff", "stringOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32446, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32206, 33),
        )
    )
}

val Res.string.stringOn: StringResource by lazy {
    StringResource(
        "string:stringOn", "stringOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32480, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32240, 28),
        )
    )
}

val Res.string.stringTree: StringResource by lazy {
    StringResource(
        "string:stringTree", "stringTree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32509, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32269, 34),
        )
    )
}

val Res.string.submitDialogCancel: StringResource by lazy {
    StringResource(
        "string:submitDialogCancel", "submitDialogCancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32544, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32304, 54),
        )
    )
}

val Res.string.submitDialogConfirm: StringResource by lazy {
    StringResource(
        "string:submitDialogConfirm", "submitDialogConfirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32599, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32359, 55),
        )
    )
}

val Res.string.submitDialogMessage: StringResource by lazy {
    StringResource(
        "string:submitDialogMessage", "submitDialogMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32655, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32415, 55),
        )
    )
}

val Res.string.subscribe_monthly: StringResource by lazy {
    StringResource(
        "string:subscribe_monthly", "subscribe_monthly",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32711, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32471, 49),
        )
    )
}

val Res.string.subtitleRes: StringResource by lazy {
    StringResource(
        "string:subtitleRes", "subtitleRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32761, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32521, 35),
        )
    )
}

val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32797, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32557, 36),
        )
    )
}

val Res.string.switch: StringResource by lazy {
    StringResource(
        "string:switch", "switch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32834, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32594, 22),
        )
    )
}

val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32857, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32617, 57),
        )
    )
}

val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32915, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32675, 53),
        )
    )
}

val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32969, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32729, 54),
        )
    )
}

val Res.string.textVisibleOff: StringResource by lazy {
    StringResource(
        "string:textVisibleOff", "textVisibleOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33024, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32784, 46),
        )
    )
}

val Res.string.textVisibleOn: StringResource by lazy {
    StringResource(
        "string:textVisibleOn", "textVisibleOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33071, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32831, 41),
        )
    )
}

val Res.string.thirdLinkLabel: StringResource by lazy {
    StringResource(
        "string:thirdLinkLabel", "thirdLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33113, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32873, 46),
        )
    )
}

val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33160, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32920, 21),
        )
    )
}

val Res.string.toastText: StringResource by lazy {
    StringResource(
        "string:toastText", "toastText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33182, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32942, 33),
        )
    )
}

val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33216, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32976, 63),
        )
    )
}

val Res.string.toolbarOption: StringResource by lazy {
    StringResource(
        "string:toolbarOption", "toolbarOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33280, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33040, 41),
        )
    )
}

val Res.string.trial_days_left: StringResource by lazy {
    StringResource(
        "string:trial_days_left", "trial_days_left",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33322, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33082, 43),
        )
    )
}

val Res.string.trial_expired: StringResource by lazy {
    StringResource(
        "string:trial_expired", "trial_expired",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33366, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33126, 41),
        )
    )
}

val Res.string.unlimited: StringResource by lazy {
    StringResource(
        "string:unlimited", "unlimited",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${MIND}values-zh-rCN/strings.commonMain.cvr", 5500, 29),
            ResourceItem(setOf(), "${MIND}values/strings.commonMain.cvr", 5535, 29),
        )
    )
}

val Res.string.update_details_default: StringResource by lazy {
    StringResource(
        "string:update_details_default", "update_details_default",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33408, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33168, 62),
        )
    )
}

val Res.string.update_details_desktop: StringResource by lazy {
    StringResource(
        "string:update_details_desktop", "update_details_desktop",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 22458, 298),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 22370, 242),
        )
    )
}

val Res.string.update_details_ios: StringResource by lazy {
    StringResource(
        "string:update_details_ios", "update_details_ios",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 22757, 294),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 22613, 238),
        )
    )
}

val Res.string.update_details_title: StringResource by lazy {
    StringResource(
        "string:update_details_title", "update_details_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33471, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33231, 56),
        )
    )
}

val Res.string.upgrade_vip: StringResource by lazy {
    StringResource(
        "string:upgrade_vip", "upgrade_vip",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33528, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33288, 35),
        )
    )
}

val Res.string.uploadGate: StringResource by lazy {
    StringResource(
        "string:uploadGate", "uploadGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33564, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33324, 34),
        )
    )
}

val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33599, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33359, 42),
        )
    )
}

val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33642, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33402, 49),
        )
    )
}

val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33692, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33452, 70),
        )
    )
}

val Res.string.vip_feature: StringResource by lazy {
    StringResource(
        "string:vip_feature", "vip_feature",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33763, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33523, 35),
        )
    )
}

val Res.string.vip_status_default: StringResource by lazy {
    StringResource(
        "string:vip_status_default", "vip_status_default",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33799, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33559, 50),
        )
    )
}

val Res.string.vip_suffix: StringResource by lazy {
    StringResource(
        "string:vip_suffix", "vip_suffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33850, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33610, 34),
        )
    )
}

val Res.string.vip_title: StringResource by lazy {
    StringResource(
        "string:vip_title", "vip_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33885, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33645, 29),
        )
    )
}

val Res.string.wechatLoginText: StringResource by lazy {
    StringResource(
        "string:wechatLoginText", "wechatLoginText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33915, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33675, 47),
        )
    )
}

val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33963, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33723, 41),
        )
    )
}
