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

val Res.string.allowedName: StringResource by lazy {
    StringResource(
        "string:allowedName", "allowedName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24874, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24634, 35),
        )
    )
}

val Res.string.analyzeResource: StringResource by lazy {
    StringResource(
        "string:analyzeResource", "analyzeResource",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24910, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24670, 47),
        )
    )
}

val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24958, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24718, 48),
        )
    )
}

val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25007, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24767, 36),
        )
    )
}

val Res.string.areaSelectionGuide: StringResource by lazy {
    StringResource(
        "string:areaSelectionGuide", "areaSelectionGuide",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25044, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24804, 54),
        )
    )
}

val Res.string.b_bookshelf: StringResource by lazy {
    StringResource(
        "string:b_bookshelf", "b_bookshelf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25099, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24859, 35),
        )
    )
}

val Res.string.b_bookshelf_absent: StringResource by lazy {
    StringResource(
        "string:b_bookshelf_absent", "b_bookshelf_absent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25135, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24895, 50),
        )
    )
}

val Res.string.backgroundRes: StringResource by lazy {
    StringResource(
        "string:backgroundRes", "backgroundRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25186, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24946, 41),
        )
    )
}

val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25228, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24988, 64),
        )
    )
}

val Res.string.bookshelfMenuItemText: StringResource by lazy {
    StringResource(
        "string:bookshelfMenuItemText", "bookshelfMenuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25293, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25053, 61),
        )
    )
}

val Res.string.bookshelfTextButtonText: StringResource by lazy {
    StringResource(
        "string:bookshelfTextButtonText", "bookshelfTextButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25355, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25115, 67),
        )
    )
}

val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25423, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25183, 42),
        )
    )
}

val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25466, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25226, 55),
        )
    )
}

val Res.string.cameraPermissionMessage: StringResource by lazy {
    StringResource(
        "string:cameraPermissionMessage", "cameraPermissionMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25522, 67),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25282, 67),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25590, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25350, 41),
        )
    )
}

val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25632, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25392, 27),
        )
    )
}

val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25660, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25420, 29),
        )
    )
}

val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25690, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25450, 35),
        )
    )
}

val Res.string.confirm: StringResource by lazy {
    StringResource(
        "string:confirm", "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25726, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25486, 27),
        )
    )
}

val Res.string.confirmButton: StringResource by lazy {
    StringResource(
        "string:confirmButton", "confirmButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25754, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25514, 41),
        )
    )
}

val Res.string.confirmLabel: StringResource by lazy {
    StringResource(
        "string:confirmLabel", "confirmLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25796, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25556, 40),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25837, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25597, 34),
        )
    )
}

val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25872, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25632, 15),
        )
    )
}

val Res.string.defaultMapName: StringResource by lazy {
    StringResource(
        "string:defaultMapName", "defaultMapName",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25888, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25648, 46),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25935, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25695, 48),
        )
    )
}

val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25984, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25744, 48),
        )
    )
}

val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26033, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25793, 48),
        )
    )
}

val Res.string.emptyListText: StringResource by lazy {
    StringResource(
        "string:emptyListText", "emptyListText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26082, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25842, 41),
        )
    )
}

val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26124, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25884, 50),
        )
    )
}

val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26175, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25935, 49),
        )
    )
}

val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26225, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25985, 55),
        )
    )
}

val Res.string.errorHint: StringResource by lazy {
    StringResource(
        "string:errorHint", "errorHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26281, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26041, 33),
        )
    )
}

val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26315, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26075, 43),
        )
    )
}

val Res.string.expiryDatePrefix: StringResource by lazy {
    StringResource(
        "string:expiryDatePrefix", "expiryDatePrefix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26359, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26119, 48),
        )
    )
}

val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26408, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26168, 42),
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

val Res.string.export_as_pdf: StringResource by lazy {
    StringResource(
        "string:export_as_pdf", "export_as_pdf",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26451, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26211, 41),
        )
    )
}

val Res.string.failedText: StringResource by lazy {
    StringResource(
        "string:failedText", "failedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26493, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26253, 34),
        )
    )
}

val Res.string.feature_icons: StringResource by lazy {
    StringResource(
        "string:feature_icons", "feature_icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26528, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26288, 41),
        )
    )
}

val Res.string.feature_rich_text: StringResource by lazy {
    StringResource(
        "string:feature_rich_text", "feature_rich_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26570, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26330, 49),
        )
    )
}

val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26620, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26380, 42),
        )
    )
}

val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26663, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26423, 42),
        )
    )
}

val Res.string.firstButtonText: StringResource by lazy {
    StringResource(
        "string:firstButtonText", "firstButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26706, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26466, 47),
        )
    )
}

val Res.string.firstLinkLabel: StringResource by lazy {
    StringResource(
        "string:firstLinkLabel", "firstLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26754, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26514, 46),
        )
    )
}

val Res.string.footerFirstLine: StringResource by lazy {
    StringResource(
        "string:footerFirstLine", "footerFirstLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26801, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26561, 47),
        )
    )
}

val Res.string.footerSecondLine: StringResource by lazy {
    StringResource(
        "string:footerSecondLine", "footerSecondLine",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26849, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26609, 48),
        )
    )
}

val Res.string.forgotPasswordHint: StringResource by lazy {
    StringResource(
        "string:forgotPasswordHint", "forgotPasswordHint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26898, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26658, 54),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26953, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26713, 28),
        )
    )
}

val Res.string.guideButton: StringResource by lazy {
    StringResource(
        "string:guideButton", "guideButton",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26982, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26742, 35),
        )
    )
}

val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27018, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26778, 49),
        )
    )
}

val Res.string.hoverDefaults: StringResource by lazy {
    StringResource(
        "string:hoverDefaults", "hoverDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27068, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26828, 41),
        )
    )
}

val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27110, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26870, 20),
        )
    )
}

val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27131, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26891, 40),
        )
    )
}

val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27172, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26932, 40),
        )
    )
}

val Res.string.inappropriateText: StringResource by lazy {
    StringResource(
        "string:inappropriateText", "inappropriateText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27213, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26973, 49),
        )
    )
}

val Res.string.latexAiSecondaryText: StringResource by lazy {
    StringResource(
        "string:latexAiSecondaryText", "latexAiSecondaryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27263, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27023, 60),
        )
    )
}

val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27324, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27084, 42),
        )
    )
}

val Res.string.leftOff: StringResource by lazy {
    StringResource(
        "string:leftOff", "leftOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27367, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27127, 27),
        )
    )
}

val Res.string.leftOffLinked: StringResource by lazy {
    StringResource(
        "string:leftOffLinked", "leftOffLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27395, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27155, 41),
        )
    )
}

val Res.string.leftOn: StringResource by lazy {
    StringResource(
        "string:leftOn", "leftOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27437, 26),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27197, 26),
        )
    )
}

val Res.string.leftOnLinked: StringResource by lazy {
    StringResource(
        "string:leftOnLinked", "leftOnLinked",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27464, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27224, 40),
        )
    )
}

val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27505, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27265, 35),
        )
    )
}

val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27541, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27301, 48),
        )
    )
}

val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27590, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27350, 41),
        )
    )
}

val Res.string.menuItemText: StringResource by lazy {
    StringResource(
        "string:menuItemText", "menuItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27632, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27392, 40),
        )
    )
}

val Res.string.mindLinkLabel: StringResource by lazy {
    StringResource(
        "string:mindLinkLabel", "mindLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27673, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27433, 41),
        )
    )
}

val Res.string.mm_nav_next: StringResource by lazy {
    StringResource(
        "string:mm_nav_next", "mm_nav_next",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27715, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27475, 35),
        )
    )
}

val Res.string.mm_nav_prev: StringResource by lazy {
    StringResource(
        "string:mm_nav_prev", "mm_nav_prev",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27751, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27511, 35),
        )
    )
}

val Res.string.mm_password: StringResource by lazy {
    StringResource(
        "string:mm_password", "mm_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27787, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27547, 35),
        )
    )
}

val Res.string.mm_paste_or_verify: StringResource by lazy {
    StringResource(
        "string:mm_paste_or_verify", "mm_paste_or_verify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27823, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27583, 50),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27874, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27634, 62),
        )
    )
}

val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27937, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27697, 36),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27974, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27734, 54),
        )
    )
}

val Res.string.netDiskFirstOption: StringResource by lazy {
    StringResource(
        "string:netDiskFirstOption", "netDiskFirstOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28029, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27789, 54),
        )
    )
}

val Res.string.netDiskLoginTitle: StringResource by lazy {
    StringResource(
        "string:netDiskLoginTitle", "netDiskLoginTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28084, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27844, 53),
        )
    )
}

val Res.string.netDiskSecondOption: StringResource by lazy {
    StringResource(
        "string:netDiskSecondOption", "netDiskSecondOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28138, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27898, 59),
        )
    )
}

val Res.string.noExpiryText: StringResource by lazy {
    StringResource(
        "string:noExpiryText", "noExpiryText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28198, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27958, 40),
        )
    )
}

val Res.string.notAllSelectedText: StringResource by lazy {
    StringResource(
        "string:notAllSelectedText", "notAllSelectedText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28239, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27999, 54),
        )
    )
}

val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28294, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28054, 41),
        )
    )
}

val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28336, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28096, 34),
        )
    )
}

val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28371, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28131, 54),
        )
    )
}

val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28426, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28186, 27),
        )
    )
}

val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28454, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28214, 28),
        )
    )
}

val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28483, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28243, 42),
        )
    )
}

val Res.string.passwordErrorText: StringResource by lazy {
    StringResource(
        "string:passwordErrorText", "passwordErrorText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28526, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28286, 53),
        )
    )
}

val Res.string.passwordHintText: StringResource by lazy {
    StringResource(
        "string:passwordHintText", "passwordHintText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28580, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28340, 48),
        )
    )
}

val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28629, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28389, 41),
        )
    )
}

val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28671, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28431, 57),
        )
    )
}

val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28729, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28489, 55),
        )
    )
}

val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28785, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28545, 56),
        )
    )
}

val Res.string.pasteLabel: StringResource by lazy {
    StringResource(
        "string:pasteLabel", "pasteLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28842, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28602, 34),
        )
    )
}

val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28877, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28637, 43),
        )
    )
}

val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28921, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28681, 43),
        )
    )
}

val Res.string.payButtonText: StringResource by lazy {
    StringResource(
        "string:payButtonText", "payButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28965, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28725, 41),
        )
    )
}

val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29007, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28767, 42),
        )
    )
}

val Res.string.personalPageButtonText: StringResource by lazy {
    StringResource(
        "string:personalPageButtonText", "personalPageButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29050, 66),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28810, 66),
        )
    )
}

val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29117, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28877, 48),
        )
    )
}

val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29166, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28926, 46),
        )
    )
}

val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29213, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28973, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29241, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29001, 36),
        )
    )
}

val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29278, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29038, 43),
        )
    )
}

val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29322, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29082, 28),
        )
    )
}

val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29351, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29111, 48),
        )
    )
}

val Res.string.removeLabel: StringResource by lazy {
    StringResource(
        "string:removeLabel", "removeLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29400, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29160, 35),
        )
    )
}

val Res.string.resendCodeText: StringResource by lazy {
    StringResource(
        "string:resendCodeText", "resendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29436, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29196, 46),
        )
    )
}

val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29483, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29243, 62),
        )
    )
}

val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29546, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29306, 104),
        )
    )
}

val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29651, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29411, 105),
        )
    )
}

val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29757, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29517, 117),
        )
    )
}

val Res.string.restrictedNameSuffix: StringResource by lazy {
    StringResource(
        "string:restrictedNameSuffix", "restrictedNameSuffix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29875, 60),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29635, 60),
        )
    )
}

val Res.string.rightOff: StringResource by lazy {
    StringResource(
        "string:rightOff", "rightOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29936, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29696, 28),
        )
    )
}

val Res.string.rightOn: StringResource by lazy {
    StringResource(
        "string:rightOn", "rightOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29965, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29725, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 29993, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29753, 46),
        )
    )
}

val Res.string.savedToGalleryToast: StringResource by lazy {
    StringResource(
        "string:savedToGalleryToast", "savedToGalleryToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30040, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29800, 59),
        )
    )
}

val Res.string.scaleBarPopupTitle: StringResource by lazy {
    StringResource(
        "string:scaleBarPopupTitle", "scaleBarPopupTitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30100, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29860, 54),
        )
    )
}

val Res.string.scaleBarSwitchLabel: StringResource by lazy {
    StringResource(
        "string:scaleBarSwitchLabel", "scaleBarSwitchLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30155, 59),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29915, 59),
        )
    )
}

val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30215, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 29975, 43),
        )
    )
}

val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30259, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30019, 54),
        )
    )
}

val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30314, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30074, 54),
        )
    )
}

val Res.string.secondButtonText: StringResource by lazy {
    StringResource(
        "string:secondButtonText", "secondButtonText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30369, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30129, 48),
        )
    )
}

val Res.string.secondLinkLabel: StringResource by lazy {
    StringResource(
        "string:secondLinkLabel", "secondLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30418, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30178, 47),
        )
    )
}

val Res.string.selectionCountMessage: StringResource by lazy {
    StringResource(
        "string:selectionCountMessage", "selectionCountMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30466, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30226, 61),
        )
    )
}

val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30528, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30288, 49),
        )
    )
}

val Res.string.sendCodeText: StringResource by lazy {
    StringResource(
        "string:sendCodeText", "sendCodeText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30578, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30338, 40),
        )
    )
}

val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30619, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30379, 48),
        )
    )
}

val Res.string.settings_finger_gesture: StringResource by lazy {
    StringResource(
        "string:settings_finger_gesture", "settings_finger_gesture",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30668, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30428, 63),
        )
    )
}

val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30732, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30492, 43),
        )
    )
}

val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30776, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30536, 43),
        )
    )
}

val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30820, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30580, 61),
        )
    )
}

val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30882, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30642, 21),
        )
    )
}

val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30904, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30664, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30946, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30706, 49),
        )
    )
}

val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 30996, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30756, 28),
        )
    )
}

val Res.string.stickCard: StringResource by lazy {
    StringResource(
        "string:stickCard", "stickCard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31025, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30785, 33),
        )
    )
}

val Res.string.stringOff: StringResource by lazy {
    StringResource(
        "string:stringOff", "stringOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31059, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30819, 33),
        )
    )
}

val Res.string.stringOn: StringResource by lazy {
    StringResource(
        "string:stringOn", "stringOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31093, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30853, 28),
        )
    )
}

val Res.string.stringTree: StringResource by lazy {
    StringResource(
        "string:stringTree", "stringTree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31122, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30882, 34),
        )
    )
}

val Res.string.submitDialogCancel: StringResource by lazy {
    StringResource(
        "string:submitDialogCancel", "submitDialogCancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31157, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30917, 54),
        )
    )
}

val Res.string.submitDialogConfirm: StringResource by lazy {
    StringResource(
        "string:submitDialogConfirm", "submitDialogConfirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31212, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 30972, 55),
        )
    )
}

val Res.string.submitDialogMessage: StringResource by lazy {
    StringResource(
        "string:submitDialogMessage", "submitDialogMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31268, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31028, 55),
        )
    )
}

val Res.string.subtitleRes: StringResource by lazy {
    StringResource(
        "string:subtitleRes", "subtitleRes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31324, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31084, 35),
        )
    )
}

val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31360, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31120, 36),
        )
    )
}

val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31397, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31157, 57),
        )
    )
}

val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31455, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31215, 53),
        )
    )
}

val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31509, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31269, 54),
        )
    )
}

val Res.string.textVisibleOff: StringResource by lazy {
    StringResource(
        "string:textVisibleOff", "textVisibleOff",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31564, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31324, 46),
        )
    )
}

val Res.string.textVisibleOn: StringResource by lazy {
    StringResource(
        "string:textVisibleOn", "textVisibleOn",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31611, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31371, 41),
        )
    )
}

val Res.string.thirdLinkLabel: StringResource by lazy {
    StringResource(
        "string:thirdLinkLabel", "thirdLinkLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31653, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31413, 46),
        )
    )
}

val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31700, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31460, 21),
        )
    )
}

val Res.string.toastText: StringResource by lazy {
    StringResource(
        "string:toastText", "toastText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31722, 33),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31482, 33),
        )
    )
}

val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31756, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31516, 63),
        )
    )
}

val Res.string.toolbarOption: StringResource by lazy {
    StringResource(
        "string:toolbarOption", "toolbarOption",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31820, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31580, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31862, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31622, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31925, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31685, 56),
        )
    )
}

val Res.string.uploadGate: StringResource by lazy {
    StringResource(
        "string:uploadGate", "uploadGate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 31982, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31742, 34),
        )
    )
}

val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32017, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31777, 42),
        )
    )
}

val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32060, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31820, 49),
        )
    )
}

val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32110, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31870, 70),
        )
    )
}

val Res.string.wechatLoginText: StringResource by lazy {
    StringResource(
        "string:wechatLoginText", "wechatLoginText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32181, 47),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31941, 47),
        )
    )
}

val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 32229, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 31989, 41),
        )
    )
}
