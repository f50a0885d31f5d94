@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val APP: String = "composeResources/mindmap.composeapp.generated.resources/"
private const val MIND: String = "composeResources/mindmap.mind.generated.resources/"

val Res.string.CaptureScreen: StringResource by lazy {
    StringResource(
        "string:CaptureScreen", "CaptureScreen",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24235, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 23995, 41),
        )
    )
}

val Res.string.FinishEdit: StringResource by lazy {
    StringResource(
        "string:FinishEdit", "FinishEdit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24277, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24037, 34),
        )
    )
}

val Res.string.FirstFinger: StringResource by lazy {
    StringResource(
        "string:FirstFinger", "FirstFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24312, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24072, 35),
        )
    )
}

val Res.string.None: StringResource by lazy {
    StringResource(
        "string:None", "None",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24348, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24108, 20),
        )
    )
}

val Res.string.Redo: StringResource by lazy {
    StringResource(
        "string:Redo", "Redo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24369, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24129, 20),
        )
    )
}

val Res.string.SecondFinger: StringResource by lazy {
    StringResource(
        "string:SecondFinger", "SecondFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24390, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24150, 40),
        )
    )
}

val Res.string.Select: StringResource by lazy {
    StringResource(
        "string:Select", "Select",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24431, 22),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24191, 22),
        )
    )
}

val Res.string.SelectLast: StringResource by lazy {
    StringResource(
        "string:SelectLast", "SelectLast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24454, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24214, 34),
        )
    )
}

val Res.string.ThirdFinger: StringResource by lazy {
    StringResource(
        "string:ThirdFinger", "ThirdFinger",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24489, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24249, 35),
        )
    )
}

val Res.string.Undo: StringResource by lazy {
    StringResource(
        "string:Undo", "Undo",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24525, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24285, 20),
        )
    )
}

val Res.string.account: StringResource by lazy {
    StringResource(
        "string:account", "account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24546, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24306, 27),
        )
    )
}

val Res.string.account_hint: StringResource by lazy {
    StringResource(
        "string:account_hint", "account_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24574, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24334, 36),
        )
    )
}

val Res.string.agree: StringResource by lazy {
    StringResource(
        "string:agree", "agree",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24611, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24371, 21),
        )
    )
}

val Res.string.agreement_label: StringResource by lazy {
    StringResource(
        "string:agreement_label", "agreement_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24633, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24393, 43),
        )
    )
}

val Res.string.android_settings: StringResource by lazy {
    StringResource(
        "string:android_settings", "android_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24677, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24437, 48),
        )
    )
}

val Res.string.antialiasing: StringResource by lazy {
    StringResource(
        "string:antialiasing", "antialiasing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24726, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24486, 36),
        )
    )
}

val Res.string.board_background_pattern: StringResource by lazy {
    StringResource(
        "string:board_background_pattern", "board_background_pattern",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24763, 64),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24523, 64),
        )
    )
}

val Res.string.bookshelfToast: StringResource by lazy {
    StringResource(
        "string:bookshelfToast", "bookshelfToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24828, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24588, 42),
        )
    )
}

val Res.string.bottomSheetDefaults: StringResource by lazy {
    StringResource(
        "string:bottomSheetDefaults", "bottomSheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24871, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24631, 55),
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

val Res.string.chinese: StringResource by lazy {
    StringResource(
        "string:chinese", "chinese",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24927, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24687, 27),
        )
    )
}

val Res.string.code_hint: StringResource by lazy {
    StringResource(
        "string:code_hint", "code_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24955, 29),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24715, 29),
        )
    )
}

val Res.string.collaborate: StringResource by lazy {
    StringResource(
        "string:collaborate", "collaborate",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 24985, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24745, 35),
        )
    )
}

val Res.string.confirm: StringResource by lazy {
    StringResource(
        "string:confirm", "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25021, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24781, 27),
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

val Res.string.crop_image: StringResource by lazy {
    StringResource(
        "string:crop_image", "crop_image",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25049, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24809, 34),
        )
    )
}

val Res.string.cut: StringResource by lazy {
    StringResource(
        "string:cut", "cut",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25084, 15),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24844, 15),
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

val Res.string.dropdownItemText: StringResource by lazy {
    StringResource(
        "string:dropdownItemText", "dropdownItemText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25100, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24860, 48),
        )
    )
}

val Res.string.email_registered: StringResource by lazy {
    StringResource(
        "string:email_registered", "email_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25149, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24909, 48),
        )
    )
}

val Res.string.eraser_popup_title: StringResource by lazy {
    StringResource(
        "string:eraser_popup_title", "eraser_popup_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25198, 50),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 24958, 50),
        )
    )
}

val Res.string.eraser_size_label: StringResource by lazy {
    StringResource(
        "string:eraser_size_label", "eraser_size_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25249, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25009, 49),
        )
    )
}

val Res.string.eraser_switch_label: StringResource by lazy {
    StringResource(
        "string:eraser_switch_label", "eraser_switch_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25299, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25059, 55),
        )
    )
}

val Res.string.expand_collapse: StringResource by lazy {
    StringResource(
        "string:expand_collapse", "expand_collapse",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25355, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25115, 43),
        )
    )
}

val Res.string.export_as_file: StringResource by lazy {
    StringResource(
        "string:export_as_file", "export_as_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25399, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25159, 42),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25442, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25202, 41),
        )
    )
}

val Res.string.feature_icons: StringResource by lazy {
    StringResource(
        "string:feature_icons", "feature_icons",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25484, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25244, 41),
        )
    )
}

val Res.string.feature_rich_text: StringResource by lazy {
    StringResource(
        "string:feature_rich_text", "feature_rich_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25526, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25286, 49),
        )
    )
}

val Res.string.feature_search: StringResource by lazy {
    StringResource(
        "string:feature_search", "feature_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25576, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25336, 42),
        )
    )
}

val Res.string.feature_themes: StringResource by lazy {
    StringResource(
        "string:feature_themes", "feature_themes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25619, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25379, 42),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25662, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25422, 28),
        )
    )
}

val Res.string.hide_illustration: StringResource by lazy {
    StringResource(
        "string:hide_illustration", "hide_illustration",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25691, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25451, 49),
        )
    )
}

val Res.string.icon: StringResource by lazy {
    StringResource(
        "string:icon", "icon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25741, 20),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25501, 20),
        )
    )
}

val Res.string.iconDefaults: StringResource by lazy {
    StringResource(
        "string:iconDefaults", "iconDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25762, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25522, 40),
        )
    )
}

val Res.string.importFailed: StringResource by lazy {
    StringResource(
        "string:importFailed", "importFailed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25803, 40),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25563, 40),
        )
    )
}

val Res.string.layoutDefaults: StringResource by lazy {
    StringResource(
        "string:layoutDefaults", "layoutDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25844, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25604, 42),
        )
    )
}

val Res.string.login_title: StringResource by lazy {
    StringResource(
        "string:login_title", "login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25887, 35),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25647, 35),
        )
    )
}

val Res.string.materialDefaults: StringResource by lazy {
    StringResource(
        "string:materialDefaults", "materialDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25923, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25683, 48),
        )
    )
}

val Res.string.menuItemLabel: StringResource by lazy {
    StringResource(
        "string:menuItemLabel", "menuItemLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 25972, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25732, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26014, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25774, 62),
        )
    )
}

val Res.string.more_options: StringResource by lazy {
    StringResource(
        "string:more_options", "more_options",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26077, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25837, 36),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26114, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25874, 54),
        )
    )
}

val Res.string.openFileToast: StringResource by lazy {
    StringResource(
        "string:openFileToast", "openFileToast",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26169, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25929, 41),
        )
    )
}

val Res.string.open_board: StringResource by lazy {
    StringResource(
        "string:open_board", "open_board",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26211, 34),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 25971, 34),
        )
    )
}

val Res.string.pageActionDefaults: StringResource by lazy {
    StringResource(
        "string:pageActionDefaults", "pageActionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26246, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26006, 54),
        )
    )
}

val Res.string.palette: StringResource by lazy {
    StringResource(
        "string:palette", "palette",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26301, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26061, 27),
        )
    )
}

val Res.string.palettes: StringResource by lazy {
    StringResource(
        "string:palettes", "palettes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26329, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26089, 28),
        )
    )
}

val Res.string.password2_hint: StringResource by lazy {
    StringResource(
        "string:password2_hint", "password2_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26358, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26118, 42),
        )
    )
}

val Res.string.password_hint: StringResource by lazy {
    StringResource(
        "string:password_hint", "password_hint",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26401, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26161, 41),
        )
    )
}

val Res.string.password_rule_account: StringResource by lazy {
    StringResource(
        "string:password_rule_account", "password_rule_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26443, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26203, 57),
        )
    )
}

val Res.string.password_rule_chars: StringResource by lazy {
    StringResource(
        "string:password_rule_chars", "password_rule_chars",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26501, 55),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26261, 55),
        )
    )
}

val Res.string.password_rule_length: StringResource by lazy {
    StringResource(
        "string:password_rule_length", "password_rule_length",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26557, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26317, 56),
        )
    )
}

val Res.string.pattern_opacity: StringResource by lazy {
    StringResource(
        "string:pattern_opacity", "pattern_opacity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26614, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26374, 43),
        )
    )
}

val Res.string.pattern_spacing: StringResource by lazy {
    StringResource(
        "string:pattern_spacing", "pattern_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26658, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26418, 43),
        )
    )
}

val Res.string.pen_properties: StringResource by lazy {
    StringResource(
        "string:pen_properties", "pen_properties",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26702, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26462, 42),
        )
    )
}

val Res.string.phone_registered: StringResource by lazy {
    StringResource(
        "string:phone_registered", "phone_registered",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26745, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26505, 48),
        )
    )
}

val Res.string.popupMenuLabel: StringResource by lazy {
    StringResource(
        "string:popupMenuLabel", "popupMenuLabel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26794, 46),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26554, 46),
        )
    )
}

val Res.string.preview: StringResource by lazy {
    StringResource(
        "string:preview", "preview",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26841, 27),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26601, 27),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26869, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26629, 36),
        )
    )
}

val Res.string.rate_and_review: StringResource by lazy {
    StringResource(
        "string:rate_and_review", "rate_and_review",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26906, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26666, 43),
        )
    )
}

val Res.string.register: StringResource by lazy {
    StringResource(
        "string:register", "register",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26950, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26710, 28),
        )
    )
}

val Res.string.register_success: StringResource by lazy {
    StringResource(
        "string:register_success", "register_success",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 26979, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26739, 48),
        )
    )
}

val Res.string.reset_password_confirm: StringResource by lazy {
    StringResource(
        "string:reset_password_confirm", "reset_password_confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27028, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26788, 62),
        )
    )
}

val Res.string.reset_password_requirement_label_account: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_account", "reset_password_requirement_label_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27091, 104),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26851, 104),
        )
    )
}

val Res.string.reset_password_requirement_label_password: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_password", "reset_password_requirement_label_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27196, 105),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 26956, 105),
        )
    )
}

val Res.string.reset_password_requirement_label_surePassword: StringResource by lazy {
    StringResource(
        "string:reset_password_requirement_label_surePassword", "reset_password_requirement_label_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27302, 117),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27062, 117),
        )
    )
}

val Res.string.scroll_for_more: StringResource by lazy {
    StringResource(
        "string:scroll_for_more", "scroll_for_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27420, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27180, 43),
        )
    )
}

val Res.string.searchClearMessage: StringResource by lazy {
    StringResource(
        "string:searchClearMessage", "searchClearMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27464, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27224, 54),
        )
    )
}

val Res.string.searchResetMessage: StringResource by lazy {
    StringResource(
        "string:searchResetMessage", "searchResetMessage",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27519, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27279, 54),
        )
    )
}

val Res.string.selectionDefaults: StringResource by lazy {
    StringResource(
        "string:selectionDefaults", "selectionDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27574, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27334, 49),
        )
    )
}

val Res.string.send_code_failed: StringResource by lazy {
    StringResource(
        "string:send_code_failed", "send_code_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27624, 48),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27384, 48),
        )
    )
}

val Res.string.settings_finger_gesture: StringResource by lazy {
    StringResource(
        "string:settings_finger_gesture", "settings_finger_gesture",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27673, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27433, 63),
        )
    )
}

val Res.string.settings_others: StringResource by lazy {
    StringResource(
        "string:settings_others", "settings_others",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27737, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27497, 43),
        )
    )
}

val Res.string.settings_stylus: StringResource by lazy {
    StringResource(
        "string:settings_stylus", "settings_stylus",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27781, 43),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27541, 43),
        )
    )
}

val Res.string.shapeToolbarPopupText: StringResource by lazy {
    StringResource(
        "string:shapeToolbarPopupText", "shapeToolbarPopupText",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27825, 61),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27585, 61),
        )
    )
}

val Res.string.share: StringResource by lazy {
    StringResource(
        "string:share", "share",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27887, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27647, 21),
        )
    )
}

val Res.string.sheetDefaults: StringResource by lazy {
    StringResource(
        "string:sheetDefaults", "sheetDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27909, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27669, 41),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 27951, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27711, 49),
        )
    )
}

val Res.string.simplify: StringResource by lazy {
    StringResource(
        "string:simplify", "simplify",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28001, 28),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27761, 28),
        )
    )
}

val Res.string.summary_text: StringResource by lazy {
    StringResource(
        "string:summary_text", "summary_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28030, 36),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27790, 36),
        )
    )
}

val Res.string.sync_version_mismatch: StringResource by lazy {
    StringResource(
        "string:sync_version_mismatch", "sync_version_mismatch",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28067, 57),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27827, 57),
        )
    )
}

val Res.string.textFieldDefaults: StringResource by lazy {
    StringResource(
        "string:textFieldDefaults", "textFieldDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28125, 53),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27885, 53),
        )
    )
}

val Res.string.textScrollDefaults: StringResource by lazy {
    StringResource(
        "string:textScrollDefaults", "textScrollDefaults",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28179, 54),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27939, 54),
        )
    )
}

val Res.string.title: StringResource by lazy {
    StringResource(
        "string:title", "title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28234, 21),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 27994, 21),
        )
    )
}

val Res.string.toggle_handwrite_failed: StringResource by lazy {
    StringResource(
        "string:toggle_handwrite_failed", "toggle_handwrite_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28256, 63),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28016, 63),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28320, 62),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28080, 62),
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
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28383, 56),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28143, 56),
        )
    )
}

val Res.string.user_agreement: StringResource by lazy {
    StringResource(
        "string:user_agreement", "user_agreement",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28440, 42),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28200, 42),
        )
    )
}

val Res.string.user_new_password: StringResource by lazy {
    StringResource(
        "string:user_new_password", "user_new_password",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28483, 49),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28243, 49),
        )
    )
}

val Res.string.user_password_surePassword: StringResource by lazy {
    StringResource(
        "string:user_password_surePassword", "user_password_surePassword",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28533, 70),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28293, 70),
        )
    )
}

val Res.string.white_spacing: StringResource by lazy {
    StringResource(
        "string:white_spacing", "white_spacing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "${APP}values-zh-rCN/strings.commonMain.cvr", 28604, 41),
            ResourceItem(setOf(), "${APP}values/strings.commonMain.cvr", 28364, 41),
        )
    )
}
