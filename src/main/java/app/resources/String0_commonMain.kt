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

val Res.string.account_hint: StringResource by lazy {
    StringResource(
        "string:account_hint", "account_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24737, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24497, 36),
        )
    )
}

val Res.string.agree: StringResource by lazy {
    StringResource(
        "string:agree", "agree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24774, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24534, 21),
        )
    )
}

val Res.string.agreement_label: StringResource by lazy {
    StringResource(
        "string:agreement_label", "agreement_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24796, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24556, 43),
        )
    )
}

val Res.string.aiMapGate: StringResource by lazy {
    StringResource(
        "string:aiMapGate", "aiMapGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24840, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24600, 33),
        )
    )
}

val Res.string.allSelectedText: StringResource by lazy {
    StringResource(
        "string:allSelectedText", "allSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24874, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24634, 47),
        )
    )
}

val Res.string.allowedName: StringResource by lazy {
    StringResource(
        "string:allowedName", "allowedName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24922, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24682, 35),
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

val Res.string.analyzeResource: StringResource by lazy {
    StringResource(
        "string:analyzeResource", "analyzeResource",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24958, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24718, 47),
        )
    )
}

val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25006, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24766, 48),
        )
    )
}

val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25055, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24815, 36),
        )
    )
}

val Res.string.areaSelectionGuide: StringResource by lazy {
    StringResource(
        "string:areaSelectionGuide", "areaSelectionGuide",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25092, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24852, 54),
        )
    )
}

val Res.string.b_bookshelf: StringResource by lazy {
    StringResource(
        "string:b_bookshelf", "b_bookshelf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25147, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24907, 35),
        )
    )
}

val Res.string.b_bookshelf_absent: StringResource by lazy {
    StringResource(
        "string:b_bookshelf_absent", "b_bookshelf_absent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25183, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24943, 50),
        )
    )
}

val Res.string.backgroundRes: StringResource by lazy {
    StringResource(
        "string:backgroundRes", "backgroundRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25234, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24994, 41),
        )
    )
}

val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25276, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25036, 64),
        )
    )
}

val Res.string.bookshelfMenuItemText: StringResource by lazy {
    StringResource(
        "string:bookshelfMenuItemText", "bookshelfMenuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25341, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25101, 61),
        )
    )
}

val Res.string.bookshelfTextButtonText: StringResource by lazy {
    StringResource(
        "string:bookshelfTextButtonText", "bookshelfTextButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25403, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25163, 67),
        )
    )
}

val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25471, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25231, 42),
        )
    )
}

val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25514, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25274, 55),
        )
    )
}

val Res.string.buttonLabel: StringResource by lazy {
    StringResource(
        "string:buttonLabel", "buttonLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25570, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25330, 35),
        )
    )
}

val Res.string.cameraPermissionMessage: StringResource by lazy {
    StringResource(
        "string:cameraPermissionMessage", "cameraPermissionMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25606, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25366, 67),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25674, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25434, 41),
        )
    )
}

val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25716, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25476, 27),
        )
    )
}

val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25744, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25504, 29),
        )
    )
}

val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25774, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25534, 35),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25810, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25570, 27),
        )
    )
}

val Res.string.confirmButton: StringResource by lazy {
    StringResource(
        "string:confirmButton", "confirmButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25838, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25598, 41),
        )
    )
}

val Res.string.confirmLabel: StringResource by lazy {
    StringResource(
        "string:confirmLabel", "confirmLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25880, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25640, 40),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25921, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25681, 34),
        )
    )
}

val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25956, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25716, 15),
        )
    )
}

val Res.string.defaultMapName: StringResource by lazy {
    StringResource(
        "string:defaultMapName", "defaultMapName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25972, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25732, 46),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26019, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25779, 48),
        )
    )
}

val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26068, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25828, 48),
        )
    )
}

val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26117, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25877, 48),
        )
    )
}

val Res.string.emptyListText: StringResource by lazy {
    StringResource(
        "string:emptyListText", "emptyListText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26166, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25926, 41),
        )
    )
}

val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26208, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25968, 50),
        )
    )
}

val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26259, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26019, 49),
        )
    )
}

val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26309, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26069, 55),
        )
    )
}

val Res.string.errorHint: StringResource by lazy {
    StringResource(
        "string:errorHint", "errorHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26365, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26125, 33),
        )
    )
}

val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26399, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26159, 43),
        )
    )
}

val Res.string.expiryDatePrefix: StringResource by lazy {
    StringResource(
        "string:expiryDatePrefix", "expiryDatePrefix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26443, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26203, 48),
        )
    )
}

val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26492, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26252, 42),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26535, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26295, 49),
        )
    )
}

val Res.string.export_as_pdf: StringResource by lazy {
    StringResource(
        "string:export_as_pdf", "export_as_pdf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26585, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26345, 41),
        )
    )
}

val Res.string.failedText: StringResource by lazy {
    StringResource(
        "string:failedText", "failedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26627, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26387, 34),
        )
    )
}

val Res.string.feature_add_card_style: StringResource by lazy {
    StringResource(
        "string:feature_add_card_style", "feature_add_card_style",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26662, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26422, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26725, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26485, 57),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26783, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26543, 41),
        )
    )
}

val Res.string.feature_insert_image: StringResource by lazy {
    StringResource(
        "string:feature_insert_image", "feature_insert_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26825, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26585, 56),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26882, 78),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26642, 78),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26961, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26721, 43),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27005, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26765, 49),
        )
    )
}

val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27055, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26815, 42),
        )
    )
}

val Res.string.feature_summary: StringResource by lazy {
    StringResource(
        "string:feature_summary", "feature_summary",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27098, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26858, 43),
        )
    )
}

val Res.string.feature_sync_with_baidu: StringResource by lazy {
    StringResource(
        "string:feature_sync_with_baidu", "feature_sync_with_baidu",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27142, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26902, 63),
        )
    )
}

val Res.string.feature_templates: StringResource by lazy {
    StringResource(
        "string:feature_templates", "feature_templates",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27206, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26966, 49),
        )
    )
}

val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27256, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27016, 42),
        )
    )
}

val Res.string.firstButtonText: StringResource by lazy {
    StringResource(
        "string:firstButtonText", "firstButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27299, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27059, 47),
        )
    )
}

val Res.string.firstLinkLabel: StringResource by lazy {
    StringResource(
        "string:firstLinkLabel", "firstLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27347, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27107, 46),
        )
    )
}

val Res.string.footerFirstLine: StringResource by lazy {
    StringResource(
        "string:footerFirstLine", "footerFirstLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27394, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27154, 47),
        )
    )
}

val Res.string.footerSecondLine: StringResource by lazy {
    StringResource(
        "string:footerSecondLine", "footerSecondLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27442, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27202, 48),
        )
    )
}

val Res.string.forgotPasswordHint: StringResource by lazy {
    StringResource(
        "string:forgotPasswordHint", "forgotPasswordHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27491, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27251, 54),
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

val Res.string.get_code: StringResource by lazy {
    StringResource(
        "string:get_code", "get_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27546, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27306, 28),
        )
    )
}

val Res.string.guideButton: StringResource by lazy {
    StringResource(
        "string:guideButton", "guideButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27575, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27335, 35),
        )
    )
}

val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27611, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27371, 49),
        )
    )
}

val Res.string.hoverDefaults: StringResource by lazy {
    StringResource(
        "string:hoverDefaults", "hoverDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27661, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27421, 41),
        )
    )
}

val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27703, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27463, 20),
        )
    )
}

val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27724, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27484, 40),
        )
    )
}

val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27765, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27525, 40),
        )
    )
}

val Res.string.import_from_fenbevo: StringResource by lazy {
    StringResource(
        "string:import_from_fenbevo", "import_from_fenbevo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27806, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27566, 55),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27862, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27622, 49),
        )
    )
}

val Res.string.label: StringResource by lazy {
    StringResource(
        "string:label", "label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27912, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27672, 21),
        )
    )
}

val Res.string.latexAiSecondaryText: StringResource by lazy {
    StringResource(
        "string:latexAiSecondaryText", "latexAiSecondaryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27934, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27694, 60),
        )
    )
}

val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27995, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27755, 42),
        )
    )
}

val Res.string.leftOff: StringResource by lazy {
    StringResource(
        "string:leftOff", "leftOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28038, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27798, 27),
        )
    )
}

val Res.string.leftOffLinked: StringResource by lazy {
    StringResource(
        "string:leftOffLinked", "leftOffLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28066, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27826, 41),
        )
    )
}

val Res.string.leftOn: StringResource by lazy {
    StringResource(
        "string:leftOn", "leftOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28108, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27868, 26),
        )
    )
}

val Res.string.leftOnLinked: StringResource by lazy {
    StringResource(
        "string:leftOnLinked", "leftOnLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28135, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27895, 40),
        )
    )
}

val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28176, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27936, 35),
        )
    )
}

val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28212, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27972, 48),
        )
    )
}

val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28261, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28021, 41),
        )
    )
}

val Res.string.menuItemText: StringResource by lazy {
    StringResource(
        "string:menuItemText", "menuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28303, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28063, 40),
        )
    )
}

val Res.string.mindLinkLabel: StringResource by lazy {
    StringResource(
        "string:mindLinkLabel", "mindLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28344, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28104, 41),
        )
    )
}

val Res.string.mm_nav_next: StringResource by lazy {
    StringResource(
        "string:mm_nav_next", "mm_nav_next",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28386, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28146, 35),
        )
    )
}

val Res.string.mm_nav_prev: StringResource by lazy {
    StringResource(
        "string:mm_nav_prev", "mm_nav_prev",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28422, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28182, 35),
        )
    )
}

val Res.string.mm_password: StringResource by lazy {
    StringResource(
        "string:mm_password", "mm_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28458, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28218, 35),
        )
    )
}

val Res.string.mm_paste_or_verify: StringResource by lazy {
    StringResource(
        "string:mm_paste_or_verify", "mm_paste_or_verify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28494, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28254, 50),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28545, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28305, 62),
        )
    )
}

val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28608, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28368, 36),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28645, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28405, 54),
        )
    )
}

val Res.string.netDiskFirstOption: StringResource by lazy {
    StringResource(
        "string:netDiskFirstOption", "netDiskFirstOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28700, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28460, 54),
        )
    )
}

val Res.string.netDiskLoginTitle: StringResource by lazy {
    StringResource(
        "string:netDiskLoginTitle", "netDiskLoginTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28755, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28515, 53),
        )
    )
}

val Res.string.netDiskSecondOption: StringResource by lazy {
    StringResource(
        "string:netDiskSecondOption", "netDiskSecondOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28809, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28569, 59),
        )
    )
}

val Res.string.noExpiryText: StringResource by lazy {
    StringResource(
        "string:noExpiryText", "noExpiryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28869, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28629, 40),
        )
    )
}

val Res.string.notAllSelectedText: StringResource by lazy {
    StringResource(
        "string:notAllSelectedText", "notAllSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28910, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28670, 54),
        )
    )
}

val Res.string.number_of_cards: StringResource by lazy {
    StringResource(
        "string:number_of_cards", "number_of_cards",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28965, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28725, 43),
        )
    )
}

val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29009, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28769, 41),
        )
    )
}

val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29051, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28811, 34),
        )
    )
}

val Res.string.outlineGuideText: StringResource by lazy {
    StringResource(
        "string:outlineGuideText", "outlineGuideText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29086, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28846, 48),
        )
    )
}

val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29135, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28895, 54),
        )
    )
}

val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29190, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28950, 27),
        )
    )
}

val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29218, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28978, 28),
        )
    )
}

val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29247, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29007, 42),
        )
    )
}

val Res.string.passwordErrorText: StringResource by lazy {
    StringResource(
        "string:passwordErrorText", "passwordErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29290, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29050, 53),
        )
    )
}

val Res.string.passwordHintText: StringResource by lazy {
    StringResource(
        "string:passwordHintText", "passwordHintText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29344, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29104, 48),
        )
    )
}

val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29393, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29153, 41),
        )
    )
}

val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29435, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29195, 57),
        )
    )
}

val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29493, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29253, 55),
        )
    )
}

val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29549, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29309, 56),
        )
    )
}

val Res.string.pasteLabel: StringResource by lazy {
    StringResource(
        "string:pasteLabel", "pasteLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29606, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29366, 34),
        )
    )
}

val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29641, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29401, 43),
        )
    )
}

val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29685, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29445, 43),
        )
    )
}

val Res.string.payButtonText: StringResource by lazy {
    StringResource(
        "string:payButtonText", "payButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29729, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29489, 41),
        )
    )
}

val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29771, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29531, 42),
        )
    )
}

val Res.string.personalPageButtonText: StringResource by lazy {
    StringResource(
        "string:personalPageButtonText", "personalPageButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29814, 66),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29574, 66),
        )
    )
}

val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29881, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29641, 48),
        )
    )
}

val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29930, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29690, 46),
        )
    )
}

val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29977, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29737, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30005, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29765, 36),
        )
    )
}

val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30042, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29802, 43),
        )
    )
}

val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30086, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29846, 28),
        )
    )
}

val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30115, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29875, 48),
        )
    )
}

val Res.string.removeLabel: StringResource by lazy {
    StringResource(
        "string:removeLabel", "removeLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30164, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29924, 35),
        )
    )
}

val Res.string.resendCodeText: StringResource by lazy {
    StringResource(
        "string:resendCodeText", "resendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30200, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29960, 46),
        )
    )
}

val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30247, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30007, 62),
        )
    )
}

val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30310, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30070, 104),
        )
    )
}

val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30415, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30175, 105),
        )
    )
}

val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30521, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30281, 117),
        )
    )
}

val Res.string.restrictedNameSuffix: StringResource by lazy {
    StringResource(
        "string:restrictedNameSuffix", "restrictedNameSuffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30639, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30399, 60),
        )
    )
}

val Res.string.rightOff: StringResource by lazy {
    StringResource(
        "string:rightOff", "rightOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30700, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30460, 28),
        )
    )
}

val Res.string.rightOn: StringResource by lazy {
    StringResource(
        "string:rightOn", "rightOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30729, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30489, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30757, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30517, 46),
        )
    )
}

val Res.string.savedToGalleryToast: StringResource by lazy {
    StringResource(
        "string:savedToGalleryToast", "savedToGalleryToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30804, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30564, 59),
        )
    )
}

val Res.string.scaleBarPopupTitle: StringResource by lazy {
    StringResource(
        "string:scaleBarPopupTitle", "scaleBarPopupTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30864, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30624, 54),
        )
    )
}

val Res.string.scaleBarSwitchLabel: StringResource by lazy {
    StringResource(
        "string:scaleBarSwitchLabel", "scaleBarSwitchLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30919, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30679, 59),
        )
    )
}

val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30979, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30739, 43),
        )
    )
}

val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31023, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30783, 54),
        )
    )
}

val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31078, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30838, 54),
        )
    )
}

val Res.string.secondButtonText: StringResource by lazy {
    StringResource(
        "string:secondButtonText", "secondButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31133, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30893, 48),
        )
    )
}

val Res.string.secondLinkLabel: StringResource by lazy {
    StringResource(
        "string:secondLinkLabel", "secondLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31182, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30942, 47),
        )
    )
}

val Res.string.selectionCountMessage: StringResource by lazy {
    StringResource(
        "string:selectionCountMessage", "selectionCountMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31230, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30990, 61),
        )
    )
}

val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31292, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31052, 49),
        )
    )
}

val Res.string.sendCodeText: StringResource by lazy {
    StringResource(
        "string:sendCodeText", "sendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31342, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31102, 40),
        )
    )
}

val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31383, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31143, 48),
        )
    )
}

val Res.string.settings_finger_gesture: StringResource by lazy {
    StringResource(
        "string:settings_finger_gesture", "settings_finger_gesture",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31432, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31192, 63),
        )
    )
}

val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31496, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31256, 43),
        )
    )
}

val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31540, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31300, 43),
        )
    )
}

val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31584, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31344, 61),
        )
    )
}

val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31646, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31406, 21),
        )
    )
}

val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31668, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31428, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31710, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31470, 49),
        )
    )
}

val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31760, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31520, 28),
        )
    )
}

val Res.string.stickCard: StringResource by lazy {
    StringResource(
        "string:stickCard", "stickCard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31789, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31549, 33),
        )
    )
}

val Res.string.stringOff: StringResource by lazy {
    StringResource(
        "string:stringOff", "stringOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31823, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31583, 33),
        )
    )
}

val Res.string.stringOn: StringResource by lazy {
    StringResource(
        "string:stringOn", "stringOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31857, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31617, 28),
        )
    )
}

val Res.string.stringTree: StringResource by lazy {
    StringResource(
        "string:stringTree", "stringTree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31886, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31646, 34),
        )
    )
}

val Res.string.submitDialogCancel: StringResource by lazy {
    StringResource(
        "string:submitDialogCancel", "submitDialogCancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31921, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31681, 54),
        )
    )
}

val Res.string.submitDialogConfirm: StringResource by lazy {
    StringResource(
        "string:submitDialogConfirm", "submitDialogConfirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31976, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31736, 55),
        )
    )
}

val Res.string.submitDialogMessage: StringResource by lazy {
    StringResource(
        "string:submitDialogMessage", "submitDialogMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32032, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31792, 55),
        )
    )
}

val Res.string.subtitleRes: StringResource by lazy {
    StringResource(
        "string:subtitleRes", "subtitleRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32088, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31848, 35),
        )
    )
}

val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32124, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31884, 36),
        )
    )
}

val Res.string.switch: StringResource by lazy {
    StringResource(
        "string:switch", "switch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32161, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31921, 22),
        )
    )
}

val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32184, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31944, 57),
        )
    )
}

val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32242, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32002, 53),
        )
    )
}

val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32296, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32056, 54),
        )
    )
}

val Res.string.textVisibleOff: StringResource by lazy {
    StringResource(
        "string:textVisibleOff", "textVisibleOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32351, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32111, 46),
        )
    )
}

val Res.string.textVisibleOn: StringResource by lazy {
    StringResource(
        "string:textVisibleOn", "textVisibleOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32398, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32158, 41),
        )
    )
}

val Res.string.thirdLinkLabel: StringResource by lazy {
    StringResource(
        "string:thirdLinkLabel", "thirdLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32440, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32200, 46),
        )
    )
}

val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32487, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32247, 21),
        )
    )
}

val Res.string.toastText: StringResource by lazy {
    StringResource(
        "string:toastText", "toastText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32509, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32269, 33),
        )
    )
}

val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32543, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32303, 63),
        )
    )
}

val Res.string.toolbarOption: StringResource by lazy {
    StringResource(
        "string:toolbarOption", "toolbarOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32607, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32367, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32649, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32409, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32712, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32472, 56),
        )
    )
}

val Res.string.uploadGate: StringResource by lazy {
    StringResource(
        "string:uploadGate", "uploadGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32769, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32529, 34),
        )
    )
}

val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32804, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32564, 42),
        )
    )
}

val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32847, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32607, 49),
        )
    )
}

val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32897, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32657, 70),
        )
    )
}

val Res.string.wechatLoginText: StringResource by lazy {
    StringResource(
        "string:wechatLoginText", "wechatLoginText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32968, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32728, 47),
        )
    )
}

val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 33016, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 32776, 41),
        )
    )
}
