/*
 * Builds handles for 46 localized strings and registers each one by name into a map that the
 * caller supplies. Each handle carries an id and a key, plus two items that say where its text
 * lives: one for a Chinese-language, China-region locale and one with no qualifiers as the
 * fallback. Each item gives a data file path, a byte offset and a byte length. When asked for a
 * string, the resources library picks the item whose qualifiers fit the current locale and reads
 * that byte range. Every property is lazy, so a handle is built on first read; the collector
 * function reads all of them and so builds them all in one call.
 */
package com.dalneren.utils.resource

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix that every resource path below begins with. Those paths are written
 * out in full, so moving the package directory means editing each path as well as this value.
 */
private const val MD: String = "composeResources/com.dalneren.utils.resource/"

/**
 * Puts one entry per string into the caller's map, keyed by the same plain name the handle carries
 * as its key (its second constructor argument), so a lookup by name returns the very object the
 * property returns. Reading each property here runs its lazy initializer, so one call builds all
 * 46 handles. The 46 keys are distinct, so none overwrites another within this call; a key the map
 * already held is replaced.
 */
@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // A string needs both a property below and a line here. A property without a line can still be
  // read directly, but lookups by name through the map will not find it.
  map.put("add_card_left_next_level", Res.string.add_card_left_next_level)
  map.put("add_card_next_level", Res.string.add_card_next_level)
  map.put("add_card_parent_level", Res.string.add_card_parent_level)
  map.put("add_card_same_level", Res.string.add_card_same_level)
  map.put("add_card_same_level_upper", Res.string.add_card_same_level_upper)
  map.put("add_link_card", Res.string.add_link_card)
  // This line comes before auto_adjust_card_compact, but the properties are declared the other way
  // round. Each line names its property directly, so declaration order has no effect on which
  // handle lands under which key.
  map.put("auto_adjust_card", Res.string.auto_adjust_card)
  map.put("auto_adjust_card_compact", Res.string.auto_adjust_card_compact)
  map.put("cancel", Res.string.cancel)
  map.put("card_color", Res.string.card_color)
  map.put("chinese", Res.string.chinese)
  map.put("close", Res.string.close)
  map.put("color", Res.string.color)
  map.put("confirm", Res.string.confirm)
  map.put("confirm_rate", Res.string.confirm_rate)
  map.put("copied_to_clipboard", Res.string.copied_to_clipboard)
  map.put("copy", Res.string.copy)
  map.put("copy_all_card", Res.string.copy_all_card)
  map.put("copy_card", Res.string.copy_card)
  map.put("create_link", Res.string.create_link)
  map.put("delete", Res.string.delete)
  map.put("delete_link", Res.string.delete_link)
  map.put("delte_card", Res.string.delte_card)
  map.put("delte_cards", Res.string.delte_cards)
  map.put("donnot_show_again", Res.string.donnot_show_again)
  map.put("edit", Res.string.edit)
  map.put("export", Res.string.export)
  map.put("guide_color_picker", Res.string.guide_color_picker)
  map.put("image_correction", Res.string.image_correction)
  map.put("insert_card", Res.string.insert_card)
  map.put("insert_link", Res.string.insert_link)
  map.put("jump_link", Res.string.jump_link)
  map.put("layout", Res.string.layout)
  map.put("message_rate_review", Res.string.message_rate_review)
  map.put("move_to_bottom", Res.string.move_to_bottom)
  map.put("painting", Res.string.painting)
  map.put("paste", Res.string.paste)
  map.put("paste_card", Res.string.paste_card)
  map.put("prompt_camera_permission", Res.string.prompt_camera_permission)
  map.put("replace", Res.string.replace)
  map.put("replace_link", Res.string.replace_link)
  map.put("restore", Res.string.restore)
  map.put("selection", Res.string.selection)
  map.put("style", Res.string.style)
  map.put("text_color", Res.string.text_color)
  // This is the last of the 46 entries; after it the map holds one handle for each property
  // declared in this file.
  map.put("title_rate_review", Res.string.title_rate_review)
}

/**
 * The lazy delegate builds this handle on first read and caches it; Kotlin's default lazy mode
 * synchronizes that first run, so concurrent first reads share one instance. The id is the key
 * with a 'string:' prefix. Both items read 60 bytes starting at offset 10, and they stay level
 * until the first text whose length differs between the two files.
 */
internal val Res.string.add_card_left_next_level: StringResource by lazy {
      // The set {zh, CN} matches only a Chinese-language, China-region locale. The empty set is
      // the fallback item, used when no qualified item matches, so the string still resolves for
      // every other locale.
      StringResource("string:add_card_left_next_level", "add_card_left_next_level", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 10, 60),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 10, 60),
      ))
    }

/**
 * Offset 71 follows from the entry before it: 10 + 60 = 70, plus one separating byte, gives 71. In
 * each file, every text starts one byte after the end of the text stored ahead of it. A text's
 * offset therefore depends on the lengths of all the texts before it in that file.
 */
internal val Res.string.add_card_next_level: StringResource by lazy {
      StringResource("string:add_card_next_level", "add_card_next_level", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 71, 47),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 71, 47),
      ))
    }

/**
 * Both files place this text at 119 = 71 + 47 + 1. Every text so far has the same length in both
 * files, which is why the two offsets are still identical.
 */
internal val Res.string.add_card_parent_level: StringResource by lazy {
      StringResource("string:add_card_parent_level", "add_card_parent_level", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 119, 49),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 119, 49),
      ))
    }

/**
 * This text is stored right after add_card_same_level_upper: zh-CN 169 + 61 + 1 = 231, default 169
 * + 53 + 1 = 223. Its own lengths differ by 16 bytes (55 against 39), which widens the gap between
 * the two files' offsets from 8 to 24.
 */
internal val Res.string.add_card_same_level: StringResource by lazy {
      StringResource("string:add_card_same_level", "add_card_same_level", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 231, 55),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 223, 39),
      ))
    }

/**
 * This property is declared after add_card_same_level, but its text is stored ahead of it in both
 * files, at 169 = 119 + 49 + 1. Here the zh-CN text is 8 bytes longer than the default (61 against
 * 53), so every text stored after it sits at least that far ahead in the zh-CN file.
 */
internal val Res.string.add_card_same_level_upper: StringResource by lazy {
      StringResource("string:add_card_same_level_upper", "add_card_same_level_upper", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 169, 61),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 169, 53),
      ))
    }

/**
 * The offsets come from zh-CN 231 + 55 + 1 = 287 and default 223 + 39 + 1 = 263, a gap of 24. This
 * text adds 4 more bytes (45 against 41), so auto_adjust_card_compact next sits at 333 against
 * 305, 28 apart.
 */
internal val Res.string.add_link_card: StringResource by lazy {
      StringResource("string:add_link_card", "add_link_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 287, 45),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 263, 41),
      ))
    }

/**
 * Offsets are 287 + 45 + 1 = 333 and 263 + 41 + 1 = 305. The lengths are equal (60), so the
 * 28-byte gap carries over unchanged to auto_adjust_card.
 */
internal val Res.string.auto_adjust_card_compact: StringResource by lazy {
      StringResource("string:auto_adjust_card_compact", "auto_adjust_card_compact", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 333, 60),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 305, 60),
      ))
    }

/**
 * This text is stored after its _compact sibling: 333 + 60 + 1 = 394 and 305 + 60 + 1 = 366. Equal
 * lengths keep the gap at 28 through cancel (435 against 407) and card_color (458 against 430).
 */
internal val Res.string.auto_adjust_card: StringResource by lazy {
      StringResource("string:auto_adjust_card", "auto_adjust_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 394, 40),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 366, 40),
      ))
    }

internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 435, 22),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 407, 22),
      ))
    }

internal val Res.string.card_color: StringResource by lazy {
      StringResource("string:card_color", "card_color", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 458, 42),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 430, 42),
      ))
    }

/**
 * The zh-CN text is shorter here (23 against 27 bytes), so the gap shrinks by 4. close sits at 525
 * against 501, 24 apart, where card_color had been 28 apart.
 */
internal val Res.string.chinese: StringResource by lazy {
      StringResource("string:chinese", "chinese", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 501, 23),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 473, 27),
      ))
    }

internal val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 525, 21),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 501, 21),
      ))
    }

internal val Res.string.color: StringResource by lazy {
      StringResource("string:color", "color", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 547, 21),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 523, 21),
      ))
    }

/**
 * The offsets come right after confirm_rate: 569 + 28 + 1 = 598 and 545 + 28 + 1 = 574. The
 * lengths of 23 and 27 narrow the gap from 24 to 20, so copied_to_clipboard follows at 622 against
 * 602.
 */
internal val Res.string.confirm: StringResource by lazy {
      StringResource("string:confirm", "confirm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 598, 23),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 574, 27),
      ))
    }

/**
 * In the files this text sits between color and confirm: zh-CN 547 + 21 + 1 = 569, default 523 +
 * 21 + 1 = 545. Only the offset locates a text, so where a property is declared in this source
 * says nothing about where its text lies in the data file.
 */
internal val Res.string.confirm_rate: StringResource by lazy {
      StringResource("string:confirm_rate", "confirm_rate", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 569, 28),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 545, 28),
      ))
    }

internal val Res.string.copied_to_clipboard: StringResource by lazy {
      StringResource("string:copied_to_clipboard", "copied_to_clipboard", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 622, 55),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 602, 55),
      ))
    }

internal val Res.string.copy_all_card: StringResource by lazy {
      StringResource("string:copy_all_card", "copy_all_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 678, 53),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 658, 53),
      ))
    }

/**
 * This text is stored after copy_all_card: 678 + 53 + 1 = 732 and 658 + 53 + 1 = 712. Its zh-CN
 * text is 4 bytes longer (33 against 29), so copy, stored next, sits at 766 against 742, 24 apart.
 */
internal val Res.string.copy_card: StringResource by lazy {
      StringResource("string:copy_card", "copy_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 732, 33),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 712, 29),
      ))
    }

internal val Res.string.copy: StringResource by lazy {
      StringResource("string:copy", "copy", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 766, 20),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 742, 20),
      ))
    }

internal val Res.string.create_link: StringResource by lazy {
      StringResource("string:create_link", "create_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 787, 35),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 763, 35),
      ))
    }

/**
 * delete_link is stored first, at 823 = 787 + 35 + 1 right after create_link, and this text
 * follows at 859 = 823 + 35 + 1. The default file has the same chain at 799 and 835.
 */
internal val Res.string.delete: StringResource by lazy {
      StringResource("string:delete", "delete", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 859, 22),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 835, 22),
      ))
    }

internal val Res.string.delete_link: StringResource by lazy {
      StringResource("string:delete_link", "delete_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 823, 35),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 799, 35),
      ))
    }

internal val Res.string.delte_card: StringResource by lazy {
      StringResource("string:delte_card", "delte_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 934, 34),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 894, 34),
      ))
    }

/**
 * This text is stored after delete: 859 + 22 + 1 = 882 and 835 + 22 + 1 = 858. Its zh-CN text is
 * 16 bytes longer (51 against 35), which raises the gap from 24 to 40, as delte_card at 934
 * against 894 shows.
 */
internal val Res.string.delte_cards: StringResource by lazy {
      StringResource("string:delte_cards", "delte_cards", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 882, 51),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 858, 35),
      ))
    }

/**
 * Offsets are 934 + 34 + 1 = 969 and 894 + 34 + 1 = 929. This time the default text is the longer
 * one (49 against 41), so the gap drops from 40 to 32, and edit follows at 1011 against 979.
 */
internal val Res.string.donnot_show_again: StringResource by lazy {
      StringResource("string:donnot_show_again", "donnot_show_again", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 969, 41),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 929, 49),
      ))
    }

internal val Res.string.edit: StringResource by lazy {
      StringResource("string:edit", "edit", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1011, 20),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 979, 20),
      ))
    }

internal val Res.string.export: StringResource by lazy {
      StringResource("string:export", "export", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1032, 22),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1000, 22),
      ))
    }

/**
 * export ends at 1032 + 22 and 1000 + 22, so this text starts at 1055 and 1023. Its default text
 * is 20 bytes longer (70 against 50), which cuts the gap from 32 to 12 for image_correction (1106
 * against 1094).
 */
internal val Res.string.guide_color_picker: StringResource by lazy {
      StringResource("string:guide_color_picker", "guide_color_picker", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1055, 50),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1023, 70),
      ))
    }

/**
 * The default text is 8 bytes longer (48 against 40), which leaves only 4 bytes between the
 * offsets. insert_card therefore sits at 1147 against 1143, and insert_link at 1183 against 1179.
 */
internal val Res.string.image_correction: StringResource by lazy {
      StringResource("string:image_correction", "image_correction", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1106, 40),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1094, 48),
      ))
    }

internal val Res.string.insert_card: StringResource by lazy {
      StringResource("string:insert_card", "insert_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1147, 35),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1143, 35),
      ))
    }

internal val Res.string.insert_link: StringResource by lazy {
      StringResource("string:insert_link", "insert_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1183, 35),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1179, 35),
      ))
    }

internal val Res.string.jump_link: StringResource by lazy {
      StringResource("string:jump_link", "jump_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1219, 33),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1215, 29),
      ))
    }

internal val Res.string.layout: StringResource by lazy {
      StringResource("string:layout", "layout", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1253, 22),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1245, 22),
      ))
    }

/**
 * These are the largest sizes in the file: 223 bytes for zh-CN and 175 for the default. layout
 * ends at 1253 + 22 and 1245 + 22, giving offsets 1276 and 1268. After this entry the gap grows
 * from 8 to 56, so move_to_bottom sits at 1500 against 1444.
 */
internal val Res.string.message_rate_review: StringResource by lazy {
      StringResource("string:message_rate_review", "message_rate_review", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1276, 223),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1268, 175),
      ))
    }

/**
 * Offsets are 1276 + 223 + 1 = 1500 and 1268 + 175 + 1 = 1444. The zh-CN text is 12 bytes shorter
 * (30 against 42), so painting starts at 1531 against 1487, 44 apart.
 */
internal val Res.string.move_to_bottom: StringResource by lazy {
      StringResource("string:move_to_bottom", "move_to_bottom", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1500, 30),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1444, 42),
      ))
    }

internal val Res.string.painting: StringResource by lazy {
      StringResource("string:painting", "painting", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1531, 32),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1487, 36),
      ))
    }

internal val Res.string.paste_card: StringResource by lazy {
      StringResource("string:paste_card", "paste_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1564, 34),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1524, 34),
      ))
    }

internal val Res.string.paste: StringResource by lazy {
      StringResource("string:paste", "paste", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1599, 21),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1559, 21),
      ))
    }

/**
 * paste ends at 1599 + 21 and 1559 + 21, so this text starts at 1621 and 1581. Its default text is
 * 20 bytes longer (132 against 112), which brings the gap from 40 to 20; replace_link follows at
 * 1734 against 1714.
 */
internal val Res.string.prompt_camera_permission: StringResource by lazy {
      StringResource("string:prompt_camera_permission", "prompt_camera_permission", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1621, 112),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1581, 132),
      ))
    }

/**
 * This text is stored after replace_link: 1734 + 36 + 1 = 1771 and 1714 + 36 + 1 = 1751. If any
 * text changes length in a data file, the offset of every text stored after it in that file must
 * be recomputed, or those lookups read the wrong bytes.
 */
internal val Res.string.replace: StringResource by lazy {
      StringResource("string:replace", "replace", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1771, 23),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1751, 27),
      ))
    }

internal val Res.string.replace_link: StringResource by lazy {
      StringResource("string:replace_link", "replace_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1734, 36),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1714, 36),
      ))
    }

internal val Res.string.restore: StringResource by lazy {
      StringResource("string:restore", "restore", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1795, 23),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1779, 27),
      ))
    }

/**
 * restore ends at 1795 + 23 and 1779 + 27, so this text starts at 1819 and 1807. It is 4 bytes
 * shorter in zh-CN (33 against 37), which leaves a gap of 8: style sits at 1853 against 1845.
 */
internal val Res.string.selection: StringResource by lazy {
      StringResource("string:selection", "selection", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1819, 33),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1807, 37),
      ))
    }

internal val Res.string.style: StringResource by lazy {
      StringResource("string:style", "style", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1853, 21),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1845, 21),
      ))
    }

internal val Res.string.text_color: StringResource by lazy {
      StringResource("string:text_color", "text_color", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1875, 42),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1867, 42),
      ))
    }

/**
 * This is the last stored text in both files. text_color ends at 1875 + 42 and 1867 + 42, giving
 * offsets 1918 and 1910. The zh-CN text covers bytes 1918 through 1962 and the default text bytes
 * 1910 through 1950.
 */
internal val Res.string.title_rate_review: StringResource by lazy {
      StringResource("string:title_rate_review", "title_rate_review", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/com.dalneren.utils.resource/values-zh-rCN/strings.commonMain.cvr", 1918, 45),
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.dalneren.utils.resource/values/strings.commonMain.cvr", 1910, 41),
      ))
    }
