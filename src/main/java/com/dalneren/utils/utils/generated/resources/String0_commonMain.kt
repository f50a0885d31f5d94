/*
 * Declares one lazily built StringResource per key, 46 in all, each locating its text as a byte
 * range in one of two string files: a zh-CN one and one with no qualifiers. Each entry carries two
 * ResourceItems with the same key but separate offsets and sizes, because the two files lay out
 * their text independently. At lookup, the Compose resources library chooses the item whose
 * qualifiers fit the current environment. _collectCommonMainString0Resources copies every entry
 * into a caller-supplied map, which also forces every lazy value to be built. The getters at the
 * end return the same instances without requiring callers to opt in.
 */
package com.dalneren.utils.utils.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common path prefix for every ResourceItem below. Appending
 * "values-zh-rCN/strings.commonMain.cvr" or "values/strings.commonMain.cvr" gives the full
 * resource path, so renaming the resource directory means changing only this constant.
 */
private const val MD: String = "composeResources/com.dalneren.utils.utils.generated.resources/"

@ExperimentalResourceApi
internal val Res.string.add_card_left_next_level: StringResource by lazy {
      // ResourceItem takes qualifiers, path, byte offset and byte size, in that order. This entry
      // reads bytes 10 through 69 (10 + 60 − 1) in both files. Those coordinates are identical
      // here only because the two files happen to agree up to this point.
      StringResource(
  id = "string:add_card_left_next_level",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      10,
      60
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      10,
      60
    )
  ),
  key = "add_card_left_next_level"
)
}

/**
 * In both files this entry starts at 71, one byte after the previous one ends (10 + 60 = 70).
 * Every shown offset follows this "previous offset + size + 1" chain within its own file, so a
 * change to one entry's size moves every later entry in that file.
 */
@ExperimentalResourceApi
internal val Res.string.add_card_next_level: StringResource by lazy {
      StringResource(
  id = "string:add_card_next_level",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      71,
      47
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      71,
      47
    )
  ),
  key = "add_card_next_level"
)
}

/**
 * 71 + 47 + 1 = 119 in both files. Up to here the zh-CN and default entries still have identical
 * sizes, so their offsets stay equal.
 */
@ExperimentalResourceApi
internal val Res.string.add_card_parent_level: StringResource by lazy {
      StringResource(
  id = "string:add_card_parent_level",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      119,
      49
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      119,
      49
    )
  ),
  key = "add_card_parent_level"
)
}

/**
 * The two files diverge here: zh-CN reads 55 bytes at 231 and the default file reads 39 bytes at
 * 223. Each file's offsets must be computed from that file alone, never copied from the other
 * locale.
 */
@ExperimentalResourceApi
internal val Res.string.add_card_same_level: StringResource by lazy {
      StringResource(
  id = "string:add_card_same_level",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      231,
      55
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      223,
      39
    )
  ),
  key = "add_card_same_level"
)
}

/**
 * This entry is declared after add_card_same_level but comes before it in both files: 169 + 53 + 1
 * = 223 (default) and 169 + 61 + 1 = 231 (zh-CN). Byte order and declaration order differ, so the
 * chain has to be followed by offset, not by position in this file.
 */
@ExperimentalResourceApi
internal val Res.string.add_card_same_level_upper: StringResource by lazy {
      StringResource(
  id = "string:add_card_same_level_upper",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      169,
      61
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      169,
      53
    )
  ),
  key = "add_card_same_level_upper"
)
}

/**
 * Continues the chain from add_card_same_level: default 223 + 39 + 1 = 263 and zh-CN 231 + 55 + 1
 * = 287. The 24-byte gap between the two files comes from earlier size differences (61 vs 53 and
 * 55 vs 39).
 */
@ExperimentalResourceApi
internal val Res.string.add_link_card: StringResource by lazy {
      StringResource(
  id = "string:add_link_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      287,
      45
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      263,
      41
    )
  ),
  key = "add_link_card"
)
}

/**
 * This entry comes after auto_adjust_card_compact in both files: 305 + 60 + 1 = 366 (default) and
 * 333 + 60 + 1 = 394 (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.auto_adjust_card: StringResource by lazy {
      StringResource(
  id = "string:auto_adjust_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      394,
      40
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      366,
      40
    )
  ),
  key = "auto_adjust_card"
)
}

/**
 * This entry precedes auto_adjust_card in byte order even though it is declared after it. It
 * starts right after add_link_card: 263 + 41 + 1 = 305 (default) and 287 + 45 + 1 = 333 (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.auto_adjust_card_compact: StringResource by lazy {
      StringResource(
  id = "string:auto_adjust_card_compact",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      333,
      60
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      305,
      60
    )
  ),
  key = "auto_adjust_card_compact"
)
}

/**
 * 366 + 40 + 1 = 407 in the default file and 394 + 40 + 1 = 435 in zh-CN. The 28-byte shift
 * between the files stays the same across the equal-sized entries that follow.
 */
@ExperimentalResourceApi
internal val Res.string.cancel: StringResource by lazy {
      StringResource(
  id = "string:cancel",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      435,
      22
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      407,
      22
    )
  ),
  key = "cancel"
)
}

/**
 * Both sizes are 42, so the files keep their 28-byte shift: 430 + 42 + 1 = 473 and 458 + 42 + 1 =
 * 501 become the next offsets.
 */
@ExperimentalResourceApi
internal val Res.string.card_color: StringResource by lazy {
      StringResource(
  id = "string:card_color",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      458,
      42
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      430,
      42
    )
  ),
  key = "card_color"
)
}

/**
 * The sizes differ here (23 in zh-CN, 27 in default), so the shift shrinks from 28 to 24. close
 * then starts at 501 in zh-CN and 501 in default.
 */
@ExperimentalResourceApi
internal val Res.string.chinese: StringResource by lazy {
      StringResource(
  id = "string:chinese",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      501,
      23
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      473,
      27
    )
  ),
  key = "chinese"
)
}

/**
 * Both files now place close at offset 501 but in different slots of their chains. The equal
 * numbers are a coincidence of the sizes before it, not a shared layout.
 */
@ExperimentalResourceApi
internal val Res.string.close: StringResource by lazy {
      StringResource(
  id = "string:close",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      525,
      21
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      501,
      21
    )
  ),
  key = "close"
)
}

/**
 * 525 + 21 + 1 = 547 (zh-CN) and 501 + 21 + 1 = 523 (default). Each of these adds one to the
 * previous entry's end, as everywhere else.
 */
@ExperimentalResourceApi
internal val Res.string.color: StringResource by lazy {
      StringResource(
  id = "string:color",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      547,
      21
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      523,
      21
    )
  ),
  key = "color"
)
}

/**
 * confirm sits after confirm_rate in both files: 545 + 28 + 1 = 574 (default) and 569 + 28 + 1 =
 * 598 (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.confirm: StringResource by lazy {
      StringResource(
  id = "string:confirm",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      598,
      23
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      574,
      27
    )
  ),
  key = "confirm"
)
}

/**
 * confirm_rate starts right after color: 523 + 21 + 1 = 545 (default) and 547 + 21 + 1 = 569
 * (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.confirm_rate: StringResource by lazy {
      StringResource(
  id = "string:confirm_rate",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      569,
      28
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      545,
      28
    )
  ),
  key = "confirm_rate"
)
}

/**
 * 574 + 27 + 1 = 602 (default) and 598 + 23 + 1 = 622 (zh-CN). The shift returns to 20 because
 * confirm is 4 bytes longer in the default file.
 */
@ExperimentalResourceApi
internal val Res.string.copied_to_clipboard: StringResource by lazy {
      StringResource(
  id = "string:copied_to_clipboard",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      622,
      55
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      602,
      55
    )
  ),
  key = "copied_to_clipboard"
)
}

/**
 * copy is located after copy_card: 712 + 29 + 1 = 742 (default) and 732 + 33 + 1 = 766 (zh-CN).
 * Its size of 20 is the smallest in the file, matched only by edit.
 */
@ExperimentalResourceApi
internal val Res.string.copy: StringResource by lazy {
      StringResource(
  id = "string:copy",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      766,
      20
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      742,
      20
    )
  ),
  key = "copy"
)
}

@ExperimentalResourceApi
internal val Res.string.copy_all_card: StringResource by lazy {
      StringResource(
  id = "string:copy_all_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      678,
      53
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      658,
      53
    )
  ),
  key = "copy_all_card"
)
}

/**
 * copy_card follows copy_all_card: 658 + 53 + 1 = 712 (default) and 678 + 53 + 1 = 732 (zh-CN).
 * Its sizes differ (29 vs 33), which widens the gap to 24.
 */
@ExperimentalResourceApi
internal val Res.string.copy_card: StringResource by lazy {
      StringResource(
  id = "string:copy_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      732,
      33
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      712,
      29
    )
  ),
  key = "copy_card"
)
}

/**
 * 742 + 20 + 1 = 763 (default) and 766 + 20 + 1 = 787 (zh-CN). Sizes match, so the 24-byte gap
 * holds.
 */
@ExperimentalResourceApi
internal val Res.string.create_link: StringResource by lazy {
      StringResource(
  id = "string:create_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      787,
      35
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      763,
      35
    )
  ),
  key = "create_link"
)
}

/**
 * delete lies after delete_link: 799 + 35 + 1 = 835 (default) and 823 + 35 + 1 = 859 (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.delete: StringResource by lazy {
      StringResource(
  id = "string:delete",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      859,
      22
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      835,
      22
    )
  ),
  key = "delete"
)
}

@ExperimentalResourceApi
internal val Res.string.delete_link: StringResource by lazy {
      StringResource(
  id = "string:delete_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      823,
      35
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      799,
      35
    )
  ),
  key = "delete_link"
)
}

/**
 * The key is spelled delte_card, and the string in key, the id suffix and the map key in the
 * collector all use that spelling, so a rename must change all three together. In byte order it
 * follows delte_cards: 858 + 35 + 1 = 894 and 882 + 51 + 1 = 934.
 */
@ExperimentalResourceApi
internal val Res.string.delte_card: StringResource by lazy {
      StringResource(
  id = "string:delte_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      934,
      34
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      894,
      34
    )
  ),
  key = "delte_card"
)
}

/**
 * zh-CN uses 51 bytes and the default file 35, so after this entry the gap between the files grows
 * from 24 to 40.
 */
@ExperimentalResourceApi
internal val Res.string.delte_cards: StringResource by lazy {
      StringResource(
  id = "string:delte_cards",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      882,
      51
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      858,
      35
    )
  ),
  key = "delte_cards"
)
}

/**
 * 894 + 34 + 1 = 929 (default) and 934 + 34 + 1 = 969 (zh-CN). The default size of 49 exceeds
 * zh-CN's 41, so the gap narrows to 32 at edit.
 */
@ExperimentalResourceApi
internal val Res.string.donnot_show_again: StringResource by lazy {
      StringResource(
  id = "string:donnot_show_again",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      969,
      41
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      929,
      49
    )
  ),
  key = "donnot_show_again"
)
}

@ExperimentalResourceApi
internal val Res.string.edit: StringResource by lazy {
      StringResource(
  id = "string:edit",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1011,
      20
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      979,
      20
    )
  ),
  key = "edit"
)
}

@ExperimentalResourceApi
internal val Res.string.export: StringResource by lazy {
      StringResource(
  id = "string:export",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1032,
      22
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1000,
      22
    )
  ),
  key = "export"
)
}

/**
 * This is one of the few entries where the default file is much longer (70 vs 50 bytes). The next
 * entry therefore starts at 1023 + 70 + 1 = 1094 in default but 1055 + 50 + 1 = 1106 in zh-CN.
 */
@ExperimentalResourceApi
internal val Res.string.guide_color_picker: StringResource by lazy {
      StringResource(
  id = "string:guide_color_picker",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1055,
      50
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1023,
      70
    )
  ),
  key = "guide_color_picker"
)
}

/**
 * 1094 + 48 + 1 = 1143 (default) and 1106 + 40 + 1 = 1147 (zh-CN). This leaves only a 4-byte gap
 * between the files.
 */
@ExperimentalResourceApi
internal val Res.string.image_correction: StringResource by lazy {
      StringResource(
  id = "string:image_correction",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1106,
      40
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1094,
      48
    )
  ),
  key = "image_correction"
)
}

@ExperimentalResourceApi
internal val Res.string.insert_card: StringResource by lazy {
      StringResource(
  id = "string:insert_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1147,
      35
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1143,
      35
    )
  ),
  key = "insert_card"
)
}

@ExperimentalResourceApi
internal val Res.string.insert_link: StringResource by lazy {
      StringResource(
  id = "string:insert_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1183,
      35
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1179,
      35
    )
  ),
  key = "insert_link"
)
}

@ExperimentalResourceApi
internal val Res.string.jump_link: StringResource by lazy {
      StringResource(
  id = "string:jump_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1219,
      33
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1215,
      29
    )
  ),
  key = "jump_link"
)
}

@ExperimentalResourceApi
internal val Res.string.layout: StringResource by lazy {
      StringResource(
  id = "string:layout",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1253,
      22
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1245,
      22
    )
  ),
  key = "layout"
)
}

/**
 * This is the largest range in either file: 223 bytes at 1276 in zh-CN and 175 bytes at 1268 in
 * default. Its default bytes run 1268 through 1442.
 */
@ExperimentalResourceApi
internal val Res.string.message_rate_review: StringResource by lazy {
      StringResource(
  id = "string:message_rate_review",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1276,
      223
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1268,
      175
    )
  ),
  key = "message_rate_review"
)
}

/**
 * The chain resumes after message_rate_review: 1268 + 175 + 1 = 1444 (default) and 1276 + 223 + 1
 * = 1500 (zh-CN). The gap grows to 56 here.
 */
@ExperimentalResourceApi
internal val Res.string.move_to_bottom: StringResource by lazy {
      StringResource(
  id = "string:move_to_bottom",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1500,
      30
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1444,
      42
    )
  ),
  key = "move_to_bottom"
)
}

@ExperimentalResourceApi
internal val Res.string.painting: StringResource by lazy {
      StringResource(
  id = "string:painting",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1531,
      32
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1487,
      36
    )
  ),
  key = "painting"
)
}

/**
 * paste is stored after paste_card: 1524 + 34 + 1 = 1559 (default) and 1564 + 34 + 1 = 1599
 * (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.paste: StringResource by lazy {
      StringResource(
  id = "string:paste",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1599,
      21
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1559,
      21
    )
  ),
  key = "paste"
)
}

@ExperimentalResourceApi
internal val Res.string.paste_card: StringResource by lazy {
      StringResource(
  id = "string:paste_card",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1564,
      34
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1524,
      34
    )
  ),
  key = "paste_card"
)
}

/**
 * 132 bytes at 1581 in default and 112 at 1621 in zh-CN. The following replace_link starts at 1581
 * + 132 + 1 = 1714 and 1621 + 112 + 1 = 1734.
 */
@ExperimentalResourceApi
internal val Res.string.prompt_camera_permission: StringResource by lazy {
      StringResource(
  id = "string:prompt_camera_permission",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1621,
      112
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1581,
      132
    )
  ),
  key = "prompt_camera_permission"
)
}

/**
 * replace follows replace_link: 1714 + 36 + 1 = 1751 (default) and 1734 + 36 + 1 = 1771 (zh-CN).
 */
@ExperimentalResourceApi
internal val Res.string.replace: StringResource by lazy {
      StringResource(
  id = "string:replace",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1771,
      23
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1751,
      27
    )
  ),
  key = "replace"
)
}

@ExperimentalResourceApi
internal val Res.string.replace_link: StringResource by lazy {
      StringResource(
  id = "string:replace_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1734,
      36
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1714,
      36
    )
  ),
  key = "replace_link"
)
}

/**
 * 1751 + 27 + 1 = 1779 (default) and 1771 + 23 + 1 = 1795 (zh-CN). The 4-byte size difference
 * narrows the gap from 20 to 16.
 */
@ExperimentalResourceApi
internal val Res.string.restore: StringResource by lazy {
      StringResource(
  id = "string:restore",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1795,
      23
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1779,
      27
    )
  ),
  key = "restore"
)
}

@ExperimentalResourceApi
internal val Res.string.selection: StringResource by lazy {
      StringResource(
  id = "string:selection",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1819,
      33
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1807,
      37
    )
  ),
  key = "selection"
)
}

@ExperimentalResourceApi
internal val Res.string.style: StringResource by lazy {
      StringResource(
  id = "string:style",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1853,
      21
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1845,
      21
    )
  ),
  key = "style"
)
}

@ExperimentalResourceApi
internal val Res.string.text_color: StringResource by lazy {
      StringResource(
  id = "string:text_color",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1875,
      42
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1867,
      42
    )
  ),
  key = "text_color"
)
}

/**
 * This is the last entry in both files' chains. Its default bytes end at 1910 + 41 − 1 = 1950 and
 * its zh-CN bytes end at 1918 + 45 − 1 = 1962.
 */
@ExperimentalResourceApi
internal val Res.string.title_rate_review: StringResource by lazy {
      StringResource(
  id = "string:title_rate_review",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      "${MD}values-zh-rCN/strings.commonMain.cvr",
      1918,
      45
    ),
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      1910,
      41
    )
  ),
  key = "title_rate_review"
)
}

/**
 * Fills a caller-supplied map from key to StringResource, one put per declared property. Because
 * put replaces an existing value, a key already in the map is overwritten with this file's entry.
 * Reading each property here builds every lazy value at once, rather than on first use.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the same string as the entry's key field, so a lookup by key through this map
  // returns the same instance as reading the property directly.
  map.put("add_card_left_next_level", Res.string.add_card_left_next_level)
  map.put("add_card_next_level", Res.string.add_card_next_level)
  map.put("add_card_parent_level", Res.string.add_card_parent_level)
  map.put("add_card_same_level", Res.string.add_card_same_level)
  map.put("add_card_same_level_upper", Res.string.add_card_same_level_upper)
  map.put("add_link_card", Res.string.add_link_card)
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
  // Map keys copy the property names exactly, including delte_card, delte_cards and
  // donnot_show_again. Lookups that use another spelling find nothing.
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
  // After this put the map holds all 46 entries from this file, assuming none of its keys collide
  // with each other.
  map.put("title_rate_review", Res.string.title_rate_review)
}

// The forms in which the app's code reads these entries: one getter per entry, called without
// receiver (Java sees each as a static method of String0_commonMainKt).
@OptIn(ExperimentalResourceApi::class)
internal fun getAddCardLeftNextLevelEntry(): StringResource = Res.string.add_card_left_next_level

@OptIn(ExperimentalResourceApi::class)
internal fun getAddCardParentLevelEntry(): StringResource = Res.string.add_card_parent_level

/**
 * It reads the same lazy property, so the first call builds the StringResource and later calls get
 * the same object.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getAutoAdjustCardEntry(): StringResource = Res.string.auto_adjust_card

/**
 * The name mixes underscores into the getter form, and callers must use it exactly as written.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getAuto_adjust_card_compact_entry(): StringResource = Res.string.auto_adjust_card_compact

/**
 * Unlike the neighbouring functions, this is an extension property with a getter and no backing
 * field, so callers must write it on Res.string. Each read returns the single cancel instance
 * rather than a new object.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.cancel_entry: StringResource get() = Res.string.cancel

/**
 * Plain forwarding getter: no caching of its own, and it relies on the lazy property for a single
 * instance.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getChineseEntry(): StringResource = Res.string.chinese

/**
 * Returns the close entry through the same opt-in-free path as the other getters.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getCloseEntry(): StringResource = Res.string.close

/**
 * Forwards to confirm. It does not return confirm_rate, which has a separate getter.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getConfirmEntry(): StringResource = Res.string.confirm

/**
 * Returns the confirm_rate entry, whose text sits just before confirm in both files.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getConfirmRateEntry(): StringResource = Res.string.confirm_rate

/**
 * Forwarding getter. Like the others, calling it before _collectCommonMainString0Resources builds
 * only this one entry.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getCopiedToClipboardEntry(): StringResource = Res.string.copied_to_clipboard

/**
 * Returns delete, which is separate from the delte_card and delte_cards entries.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getDeleteEntry(): StringResource = Res.string.delete

/**
 * Returns the entry whose default text (70 bytes) is longer than its zh-CN text (50 bytes).
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getGuideColorPickerEntry(): StringResource = Res.string.guide_color_picker

@OptIn(ExperimentalResourceApi::class)
internal fun getInsertCardEntry(): StringResource = Res.string.insert_card

/**
 * Returns paste_card. The plain paste entry has no getter in this group.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getPasteCardEntry(): StringResource = Res.string.paste_card

/**
 * Returns replace. replace_link has no getter here and is read through the property or the
 * collected map.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getReplaceEntry(): StringResource = Res.string.replace

/**
 * Returns restore through the same lazily built instance that the collector stores under
 * "restore".
 */
@OptIn(ExperimentalResourceApi::class)
internal fun getRestoreEntry(): StringResource = Res.string.restore

@OptIn(ExperimentalResourceApi::class)
internal fun getTitleRateReviewEntry(): StringResource = Res.string.title_rate_review
