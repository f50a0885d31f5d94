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

val Res.string.agreement_label: StringResource by lazy {
    StringResource(
        "string:agreement_label", "agreement_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24837, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24597, 43),
        )
    )
}

val Res.string.aiMapGate: StringResource by lazy {
    StringResource(
        "string:aiMapGate", "aiMapGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24881, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24641, 33),
        )
    )
}

val Res.string.allSelectedText: StringResource by lazy {
    StringResource(
        "string:allSelectedText", "allSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24915, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24675, 47),
        )
    )
}

val Res.string.allowedName: StringResource by lazy {
    StringResource(
        "string:allowedName", "allowedName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24963, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24723, 35),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24999, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24759, 35),
        )
    )
}

val Res.string.analyzeResource: StringResource by lazy {
    StringResource(
        "string:analyzeResource", "analyzeResource",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25035, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24795, 47),
        )
    )
}

val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25083, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24843, 48),
        )
    )
}

val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25132, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24892, 36),
        )
    )
}

val Res.string.areaSelectionGuide: StringResource by lazy {
    StringResource(
        "string:areaSelectionGuide", "areaSelectionGuide",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25169, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24929, 54),
        )
    )
}

val Res.string.b_bookshelf: StringResource by lazy {
    StringResource(
        "string:b_bookshelf", "b_bookshelf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25224, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24984, 35),
        )
    )
}

val Res.string.b_bookshelf_absent: StringResource by lazy {
    StringResource(
        "string:b_bookshelf_absent", "b_bookshelf_absent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25260, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25020, 50),
        )
    )
}

val Res.string.backgroundRes: StringResource by lazy {
    StringResource(
        "string:backgroundRes", "backgroundRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25311, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25071, 41),
        )
    )
}

val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25353, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25113, 64),
        )
    )
}

val Res.string.bookshelfMenuItemText: StringResource by lazy {
    StringResource(
        "string:bookshelfMenuItemText", "bookshelfMenuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25418, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25178, 61),
        )
    )
}

val Res.string.bookshelfTextButtonText: StringResource by lazy {
    StringResource(
        "string:bookshelfTextButtonText", "bookshelfTextButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25480, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25240, 67),
        )
    )
}

val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25548, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25308, 42),
        )
    )
}

val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25591, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25351, 55),
        )
    )
}

val Res.string.buttonLabel: StringResource by lazy {
    StringResource(
        "string:buttonLabel", "buttonLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25647, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25407, 35),
        )
    )
}

val Res.string.cameraPermissionMessage: StringResource by lazy {
    StringResource(
        "string:cameraPermissionMessage", "cameraPermissionMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25683, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25443, 67),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25751, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25511, 41),
        )
    )
}

val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25793, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25553, 27),
        )
    )
}

val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25821, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25581, 29),
        )
    )
}

val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25851, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25611, 35),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25887, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25647, 27),
        )
    )
}

val Res.string.confirmButton: StringResource by lazy {
    StringResource(
        "string:confirmButton", "confirmButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25915, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25675, 41),
        )
    )
}

val Res.string.confirmLabel: StringResource by lazy {
    StringResource(
        "string:confirmLabel", "confirmLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25957, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25717, 40),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25998, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25758, 34),
        )
    )
}

val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26033, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25793, 15),
        )
    )
}

val Res.string.defaultMapName: StringResource by lazy {
    StringResource(
        "string:defaultMapName", "defaultMapName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26049, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25809, 46),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26096, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25856, 48),
        )
    )
}

val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26145, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25905, 48),
        )
    )
}

val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26194, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25954, 48),
        )
    )
}

val Res.string.emptyListText: StringResource by lazy {
    StringResource(
        "string:emptyListText", "emptyListText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26243, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26003, 41),
        )
    )
}

val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26285, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26045, 50),
        )
    )
}

val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26336, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26096, 49),
        )
    )
}

val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26386, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26146, 55),
        )
    )
}

val Res.string.errorHint: StringResource by lazy {
    StringResource(
        "string:errorHint", "errorHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26442, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26202, 33),
        )
    )
}

val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26476, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26236, 43),
        )
    )
}

val Res.string.expiryDatePrefix: StringResource by lazy {
    StringResource(
        "string:expiryDatePrefix", "expiryDatePrefix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26520, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26280, 48),
        )
    )
}

val Res.string.export: StringResource by lazy {
    StringResource(
        "string:export", "export",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26569, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26329, 22),
        )
    )
}

val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26592, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26352, 42),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26635, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26395, 49),
        )
    )
}

val Res.string.export_as_pdf: StringResource by lazy {
    StringResource(
        "string:export_as_pdf", "export_as_pdf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26685, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26445, 41),
        )
    )
}

val Res.string.failedText: StringResource by lazy {
    StringResource(
        "string:failedText", "failedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26727, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26487, 34),
        )
    )
}

val Res.string.feature_add_card_style: StringResource by lazy {
    StringResource(
        "string:feature_add_card_style", "feature_add_card_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26762, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26522, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26825, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26585, 57),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26883, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26643, 41),
        )
    )
}

val Res.string.feature_insert_image: StringResource by lazy {
    StringResource(
        "string:feature_insert_image", "feature_insert_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26925, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26685, 56),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26982, 78),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26742, 78),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27061, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26821, 43),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27105, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26865, 49),
        )
    )
}

val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27155, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26915, 42),
        )
    )
}

val Res.string.feature_summary: StringResource by lazy {
    StringResource(
        "string:feature_summary", "feature_summary",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27198, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26958, 43),
        )
    )
}

val Res.string.feature_sync_with_baidu: StringResource by lazy {
    StringResource(
        "string:feature_sync_with_baidu", "feature_sync_with_baidu",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27242, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27002, 63),
        )
    )
}

val Res.string.feature_templates: StringResource by lazy {
    StringResource(
        "string:feature_templates", "feature_templates",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27306, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27066, 49),
        )
    )
}

val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27356, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27116, 42),
        )
    )
}

val Res.string.firstButtonText: StringResource by lazy {
    StringResource(
        "string:firstButtonText", "firstButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27399, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27159, 47),
        )
    )
}

val Res.string.firstLinkLabel: StringResource by lazy {
    StringResource(
        "string:firstLinkLabel", "firstLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27447, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27207, 46),
        )
    )
}

val Res.string.footerFirstLine: StringResource by lazy {
    StringResource(
        "string:footerFirstLine", "footerFirstLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27494, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27254, 47),
        )
    )
}

val Res.string.footerSecondLine: StringResource by lazy {
    StringResource(
        "string:footerSecondLine", "footerSecondLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27542, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27302, 48),
        )
    )
}

val Res.string.forgotPasswordHint: StringResource by lazy {
    StringResource(
        "string:forgotPasswordHint", "forgotPasswordHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27591, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27351, 54),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27646, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27406, 42),
        )
    )
}

val Res.string.get_code: StringResource by lazy {
    StringResource(
        "string:get_code", "get_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27689, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27449, 28),
        )
    )
}

val Res.string.guideButton: StringResource by lazy {
    StringResource(
        "string:guideButton", "guideButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27718, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27478, 35),
        )
    )
}

val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27754, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27514, 49),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27804, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27564, 41),
        )
    )
}

val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27846, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27606, 20),
        )
    )
}

val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27867, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27627, 40),
        )
    )
}

val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27908, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27668, 40),
        )
    )
}

val Res.string.import_from_fenbevo: StringResource by lazy {
    StringResource(
        "string:import_from_fenbevo", "import_from_fenbevo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27949, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27709, 55),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28005, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27765, 49),
        )
    )
}

val Res.string.label: StringResource by lazy {
    StringResource(
        "string:label", "label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28055, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27815, 21),
        )
    )
}

val Res.string.latexAiSecondaryText: StringResource by lazy {
    StringResource(
        "string:latexAiSecondaryText", "latexAiSecondaryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28077, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27837, 60),
        )
    )
}

val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28138, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27898, 42),
        )
    )
}

val Res.string.leftOff: StringResource by lazy {
    StringResource(
        "string:leftOff", "leftOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28181, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27941, 27),
        )
    )
}

val Res.string.leftOffLinked: StringResource by lazy {
    StringResource(
        "string:leftOffLinked", "leftOffLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28209, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27969, 41),
        )
    )
}

val Res.string.leftOn: StringResource by lazy {
    StringResource(
        "string:leftOn", "leftOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28251, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28011, 26),
        )
    )
}

val Res.string.leftOnLinked: StringResource by lazy {
    StringResource(
        "string:leftOnLinked", "leftOnLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28278, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28038, 40),
        )
    )
}

val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28319, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28079, 35),
        )
    )
}

val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28355, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28115, 48),
        )
    )
}

val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28404, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28164, 41),
        )
    )
}

val Res.string.menuItemText: StringResource by lazy {
    StringResource(
        "string:menuItemText", "menuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28446, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28206, 40),
        )
    )
}

val Res.string.mindLinkLabel: StringResource by lazy {
    StringResource(
        "string:mindLinkLabel", "mindLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28487, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28247, 41),
        )
    )
}

val Res.string.mm_nav_next: StringResource by lazy {
    StringResource(
        "string:mm_nav_next", "mm_nav_next",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28529, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28289, 35),
        )
    )
}

val Res.string.mm_nav_prev: StringResource by lazy {
    StringResource(
        "string:mm_nav_prev", "mm_nav_prev",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28565, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28325, 35),
        )
    )
}

val Res.string.mm_password: StringResource by lazy {
    StringResource(
        "string:mm_password", "mm_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28601, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28361, 35),
        )
    )
}

val Res.string.mm_paste_or_verify: StringResource by lazy {
    StringResource(
        "string:mm_paste_or_verify", "mm_paste_or_verify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28637, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28397, 50),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28688, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28448, 62),
        )
    )
}

val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28751, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28511, 36),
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

val Res.string.navigationDefaults: StringResource by lazy {
    StringResource(
        "string:navigationDefaults", "navigationDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28788, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28548, 54),
        )
    )
}

val Res.string.netDiskFirstOption: StringResource by lazy {
    StringResource(
        "string:netDiskFirstOption", "netDiskFirstOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28843, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28603, 54),
        )
    )
}

val Res.string.netDiskLoginTitle: StringResource by lazy {
    StringResource(
        "string:netDiskLoginTitle", "netDiskLoginTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28898, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28658, 53),
        )
    )
}

val Res.string.netDiskSecondOption: StringResource by lazy {
    StringResource(
        "string:netDiskSecondOption", "netDiskSecondOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28952, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28712, 59),
        )
    )
}

val Res.string.noExpiryText: StringResource by lazy {
    StringResource(
        "string:noExpiryText", "noExpiryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29012, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28772, 40),
        )
    )
}

val Res.string.notAllSelectedText: StringResource by lazy {
    StringResource(
        "string:notAllSelectedText", "notAllSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29053, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28813, 54),
        )
    )
}

val Res.string.number_of_cards: StringResource by lazy {
    StringResource(
        "string:number_of_cards", "number_of_cards",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29108, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28868, 43),
        )
    )
}

val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29152, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28912, 41),
        )
    )
}

val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29194, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28954, 34),
        )
    )
}

val Res.string.outlineGuideText: StringResource by lazy {
    StringResource(
        "string:outlineGuideText", "outlineGuideText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29229, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28989, 48),
        )
    )
}

val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29278, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29038, 54),
        )
    )
}

val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29333, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29093, 27),
        )
    )
}

val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29361, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29121, 28),
        )
    )
}

val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29390, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29150, 42),
        )
    )
}

val Res.string.passwordErrorText: StringResource by lazy {
    StringResource(
        "string:passwordErrorText", "passwordErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29433, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29193, 53),
        )
    )
}

val Res.string.passwordHintText: StringResource by lazy {
    StringResource(
        "string:passwordHintText", "passwordHintText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29487, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29247, 48),
        )
    )
}

val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29536, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29296, 41),
        )
    )
}

val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29578, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29338, 57),
        )
    )
}

val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29636, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29396, 55),
        )
    )
}

val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29692, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29452, 56),
        )
    )
}

val Res.string.pasteLabel: StringResource by lazy {
    StringResource(
        "string:pasteLabel", "pasteLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29749, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29509, 34),
        )
    )
}

val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29784, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29544, 43),
        )
    )
}

val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29828, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29588, 43),
        )
    )
}

val Res.string.payButtonText: StringResource by lazy {
    StringResource(
        "string:payButtonText", "payButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29872, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29632, 41),
        )
    )
}

val Res.string.payInfoLabel: StringResource by lazy {
    StringResource(
        "string:payInfoLabel", "payInfoLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29914, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29674, 40),
        )
    )
}

val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29955, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29715, 42),
        )
    )
}

val Res.string.personalPageButtonText: StringResource by lazy {
    StringResource(
        "string:personalPageButtonText", "personalPageButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29998, 66),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29758, 66),
        )
    )
}

val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30065, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29825, 48),
        )
    )
}

val Res.string.pizza_context: StringResource by lazy {
    StringResource(
        "string:pizza_context", "pizza_context",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30114, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29874, 41),
        )
    )
}

val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30156, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29916, 46),
        )
    )
}

val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30203, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29963, 27),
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

val Res.string.push_message: StringResource by lazy {
    StringResource(
        "string:push_message", "push_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30231, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29991, 36),
        )
    )
}

val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30268, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30028, 43),
        )
    )
}

val Res.string.read_mode: StringResource by lazy {
    StringResource(
        "string:read_mode", "read_mode",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30312, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30072, 29),
        )
    )
}

val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30342, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30102, 28),
        )
    )
}

val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30371, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30131, 48),
        )
    )
}

val Res.string.removeLabel: StringResource by lazy {
    StringResource(
        "string:removeLabel", "removeLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30420, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30180, 35),
        )
    )
}

val Res.string.resendCodeText: StringResource by lazy {
    StringResource(
        "string:resendCodeText", "resendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30456, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30216, 46),
        )
    )
}

val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30503, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30263, 62),
        )
    )
}

val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30566, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30326, 104),
        )
    )
}

val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30671, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30431, 105),
        )
    )
}

val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30777, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30537, 117),
        )
    )
}

val Res.string.restrictedNameSuffix: StringResource by lazy {
    StringResource(
        "string:restrictedNameSuffix", "restrictedNameSuffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30895, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30655, 60),
        )
    )
}

val Res.string.rightOff: StringResource by lazy {
    StringResource(
        "string:rightOff", "rightOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30956, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30716, 28),
        )
    )
}

val Res.string.rightOn: StringResource by lazy {
    StringResource(
        "string:rightOn", "rightOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30985, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30745, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31013, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30773, 46),
        )
    )
}

val Res.string.savedToGalleryToast: StringResource by lazy {
    StringResource(
        "string:savedToGalleryToast", "savedToGalleryToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31060, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30820, 59),
        )
    )
}

val Res.string.scaleBarPopupTitle: StringResource by lazy {
    StringResource(
        "string:scaleBarPopupTitle", "scaleBarPopupTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31120, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30880, 54),
        )
    )
}

val Res.string.scaleBarSwitchLabel: StringResource by lazy {
    StringResource(
        "string:scaleBarSwitchLabel", "scaleBarSwitchLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31175, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30935, 59),
        )
    )
}

val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31235, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30995, 43),
        )
    )
}

val Res.string.search: StringResource by lazy {
    StringResource(
        "string:search", "search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31279, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31039, 22),
        )
    )
}

val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31302, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31062, 54),
        )
    )
}

val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31357, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31117, 54),
        )
    )
}

val Res.string.secondButtonText: StringResource by lazy {
    StringResource(
        "string:secondButtonText", "secondButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31412, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31172, 48),
        )
    )
}

val Res.string.secondLinkLabel: StringResource by lazy {
    StringResource(
        "string:secondLinkLabel", "secondLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31461, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31221, 47),
        )
    )
}

val Res.string.selectionCountMessage: StringResource by lazy {
    StringResource(
        "string:selectionCountMessage", "selectionCountMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31509, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31269, 61),
        )
    )
}

val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31571, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31331, 49),
        )
    )
}

val Res.string.sendCodeText: StringResource by lazy {
    StringResource(
        "string:sendCodeText", "sendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31621, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31381, 40),
        )
    )
}

val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31662, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31422, 48),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31711, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31471, 63),
        )
    )
}

val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31775, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31535, 43),
        )
    )
}

val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31819, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31579, 43),
        )
    )
}

val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31863, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31623, 61),
        )
    )
}

val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31925, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31685, 21),
        )
    )
}

val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31947, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31707, 41),
        )
    )
}

val Res.string.shortcuts: StringResource by lazy {
    StringResource(
        "string:shortcuts", "shortcuts",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31989, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31749, 29),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32019, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31779, 49),
        )
    )
}

val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32069, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31829, 28),
        )
    )
}

val Res.string.stickCard: StringResource by lazy {
    StringResource(
        "string:stickCard", "stickCard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32098, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31858, 33),
        )
    )
}

val Res.string.stringOff: StringResource by lazy {
    StringResource(
        "string:stringOff", "stringOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32132, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31892, 33),
        )
    )
}

val Res.string.stringOn: StringResource by lazy {
    StringResource(
        "string:stringOn", "stringOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32166, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31926, 28),
        )
    )
}

val Res.string.stringTree: StringResource by lazy {
    StringResource(
        "string:stringTree", "stringTree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32195, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31955, 34),
        )
    )
}

val Res.string.submitDialogCancel: StringResource by lazy {
    StringResource(
        "string:submitDialogCancel", "submitDialogCancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32230, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31990, 54),
        )
    )
}

val Res.string.submitDialogConfirm: StringResource by lazy {
    StringResource(
        "string:submitDialogConfirm", "submitDialogConfirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32285, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32045, 55),
        )
    )
}

val Res.string.submitDialogMessage: StringResource by lazy {
    StringResource(
        "string:submitDialogMessage", "submitDialogMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32341, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32101, 55),
        )
    )
}

val Res.string.subtitleRes: StringResource by lazy {
    StringResource(
        "string:subtitleRes", "subtitleRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32397, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32157, 35),
        )
    )
}

val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32433, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32193, 36),
        )
    )
}

val Res.string.switch: StringResource by lazy {
    StringResource(
        "string:switch", "switch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32470, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32230, 22),
        )
    )
}

val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32493, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32253, 57),
        )
    )
}

val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32551, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32311, 53),
        )
    )
}

val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32605, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32365, 54),
        )
    )
}

val Res.string.textVisibleOff: StringResource by lazy {
    StringResource(
        "string:textVisibleOff", "textVisibleOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32660, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32420, 46),
        )
    )
}

val Res.string.textVisibleOn: StringResource by lazy {
    StringResource(
        "string:textVisibleOn", "textVisibleOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32707, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32467, 41),
        )
    )
}

val Res.string.thirdLinkLabel: StringResource by lazy {
    StringResource(
        "string:thirdLinkLabel", "thirdLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32749, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32509, 46),
        )
    )
}

val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32796, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32556, 21),
        )
    )
}

val Res.string.toastText: StringResource by lazy {
    StringResource(
        "string:toastText", "toastText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32818, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32578, 33),
        )
    )
}

val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32852, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32612, 63),
        )
    )
}

val Res.string.toolbarOption: StringResource by lazy {
    StringResource(
        "string:toolbarOption", "toolbarOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32916, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32676, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32958, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32718, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33021, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32781, 56),
        )
    )
}

val Res.string.uploadGate: StringResource by lazy {
    StringResource(
        "string:uploadGate", "uploadGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33078, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32838, 34),
        )
    )
}

val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33113, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32873, 42),
        )
    )
}

val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33156, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32916, 49),
        )
    )
}

val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33206, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32966, 70),
        )
    )
}

val Res.string.wechatLoginText: StringResource by lazy {
    StringResource(
        "string:wechatLoginText", "wechatLoginText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33277, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33037, 47),
        )
    )
}

val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33325, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 33085, 41),
        )
    )
}
