/*
 * Gathers the generated string resources into one object and offers each in two forms that read
 * the same key. The @Composable functions pass the key to string and may only be called while
 * composing, since Compose allows composable calls only from other composable code. The same-named
 * properties pass the key to stringBlock for code that runs outside composition. No state is held
 * here: every call or property read looks the key up again. A function and a property can share a
 * name because Kotlin tells the call form cancel() apart from the read form cancel.
 */
package com.dalneren.utils

import androidx.compose.runtime.Composable
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.add_card_left_next_level
import com.dalneren.utils.utils.generated.resources.add_card_next_level
import com.dalneren.utils.utils.generated.resources.add_card_parent_level
import com.dalneren.utils.utils.generated.resources.add_card_same_level
import com.dalneren.utils.utils.generated.resources.add_card_same_level_upper
import com.dalneren.utils.utils.generated.resources.add_link_card
import com.dalneren.utils.utils.generated.resources.auto_adjust_card
import com.dalneren.utils.utils.generated.resources.auto_adjust_card_compact
import com.dalneren.utils.utils.generated.resources.cancel
import com.dalneren.utils.utils.generated.resources.card_color
import com.dalneren.utils.utils.generated.resources.close
import com.dalneren.utils.utils.generated.resources.color
import com.dalneren.utils.utils.generated.resources.confirm
import com.dalneren.utils.utils.generated.resources.copied_to_clipboard
import com.dalneren.utils.utils.generated.resources.copy
import com.dalneren.utils.utils.generated.resources.copy_all_card
import com.dalneren.utils.utils.generated.resources.copy_card
import com.dalneren.utils.utils.generated.resources.create_link
import com.dalneren.utils.utils.generated.resources.delete
import com.dalneren.utils.utils.generated.resources.delete_link
import com.dalneren.utils.utils.generated.resources.delte_card
import com.dalneren.utils.utils.generated.resources.delte_cards
import com.dalneren.utils.utils.generated.resources.donnot_show_again
import com.dalneren.utils.utils.generated.resources.edit
import com.dalneren.utils.utils.generated.resources.export
import com.dalneren.utils.utils.generated.resources.insert_card
import com.dalneren.utils.utils.generated.resources.insert_link
import com.dalneren.utils.utils.generated.resources.jump_link
import com.dalneren.utils.utils.generated.resources.layout
import com.dalneren.utils.utils.generated.resources.move_to_bottom
import com.dalneren.utils.utils.generated.resources.painting
import com.dalneren.utils.utils.generated.resources.paste
import com.dalneren.utils.utils.generated.resources.paste_card
import com.dalneren.utils.utils.generated.resources.prompt_camera_permission
import com.dalneren.utils.utils.generated.resources.replace
import com.dalneren.utils.utils.generated.resources.replace_link
import com.dalneren.utils.utils.generated.resources.restore
import com.dalneren.utils.utils.generated.resources.selection
import com.dalneren.utils.utils.generated.resources.style
import com.dalneren.utils.utils.generated.resources.text_color

/**
 * Silences naming and spelling inspections because member names copy the generated resource keys
 * as they stand, snake_case included. Keeping them identical lets a reader match each member to
 * its key by eye.
 */
@Suppress("EnumEntryName", "SpellCheckingInspection", "FunctionName")
object UtilsString {
    /**
     * Every function in this block has the same shape: one generated key handed to string, with
     * its return type inferred from that helper. A new label needs one line here and, if it must
     * also be read outside composition, a matching getter below.
     */
    @Composable fun add_card_left_next_level() = string(Res.string.add_card_left_next_level)
    @Composable fun add_card_next_level() = string(Res.string.add_card_next_level)
    @Composable fun add_card_parent_level() = string(Res.string.add_card_parent_level)
    @Composable fun add_card_same_level() = string(Res.string.add_card_same_level)
    @Composable fun add_card_same_level_upper() = string(Res.string.add_card_same_level_upper)
    @Composable fun add_link_card() = string(Res.string.add_link_card)
    /**
     * autoAdjustCard and auto_adjust_card read the same key, as do autoAdjustCardCompact and
     * auto_adjust_card_compact. Editing either resource changes the text under both names, in this
     * block and in the getter block.
     */
    @Composable fun autoAdjustCard() = string(Res.string.auto_adjust_card)
    @Composable fun autoAdjustCardCompact() = string(Res.string.auto_adjust_card_compact)
    @Composable fun auto_adjust_card() = string(Res.string.auto_adjust_card)
    @Composable fun auto_adjust_card_compact() = string(Res.string.auto_adjust_card_compact)
    @Composable fun cancel() = string(Res.string.cancel)
    @Composable fun card_color() = string(Res.string.card_color)
    @Composable fun close() = string(Res.string.close)
    @Composable fun color() = string(Res.string.color)
    @Composable fun confirm() = string(Res.string.confirm)
    @Composable fun copied_to_clipboard() = string(Res.string.copied_to_clipboard)
    @Composable fun copy() = string(Res.string.copy)
    @Composable fun copy_all_card() = string(Res.string.copy_all_card)
    @Composable fun copy_card() = string(Res.string.copy_card)
    @Composable fun create_link() = string(Res.string.create_link)
    @Composable fun delete() = string(Res.string.delete)
    @Composable fun delete_link() = string(Res.string.delete_link)
    /**
     * delte_card and delte_cards point at two separate keys, so their texts are edited
     * independently.
     */
    @Composable fun delte_card() = string(Res.string.delte_card)
    @Composable fun delte_cards() = string(Res.string.delte_cards)
    @Composable fun donnot_show_again() = string(Res.string.donnot_show_again)
    @Composable fun edit() = string(Res.string.edit)
    @Composable fun export() = string(Res.string.export)
    @Composable fun insert_card() = string(Res.string.insert_card)
    @Composable fun insert_link() = string(Res.string.insert_link)
    @Composable fun jump_link() = string(Res.string.jump_link)
    @Composable fun layout() = string(Res.string.layout)
    @Composable fun move_to_bottom() = string(Res.string.move_to_bottom)
    @Composable fun painting() = string(Res.string.painting)
    @Composable fun paste() = string(Res.string.paste)
    @Composable fun paste_card() = string(Res.string.paste_card)
    @Composable fun prompt_camera_permission() = string(Res.string.prompt_camera_permission)
    @Composable fun replace() = string(Res.string.replace)
    @Composable fun replace_link() = string(Res.string.replace_link)
    @Composable fun restore() = string(Res.string.restore)
    @Composable fun selection() = string(Res.string.selection)
    @Composable fun style() = string(Res.string.style)
    /**
     * None of these functions can be called from a click handler or a coroutine, because those
     * lambdas are not composable. Use the property of the same name there instead.
     */
    @Composable fun text_color() = string(Res.string.text_color)

    // Usable outside composition
    val add_card_left_next_level get() = stringBlock(Res.string.add_card_left_next_level)
    /**
     * Each property has a custom getter and no backing field, so stringBlock runs on every read
     * and nothing is cached in this object. The type of each property is inferred from
     * stringBlock's return type.
     */
    val add_card_next_level get() = stringBlock(Res.string.add_card_next_level)
    val add_card_parent_level get() = stringBlock(Res.string.add_card_parent_level)
    val add_card_same_level get() = stringBlock(Res.string.add_card_same_level)
    val add_card_same_level_upper get() = stringBlock(Res.string.add_card_same_level_upper)
    val add_link_card get() = stringBlock(Res.string.add_link_card)
    /**
     * Shares its key with auto_adjust_card, just as the composable pair above does.
     */
    val autoAdjustCard get() = stringBlock(Res.string.auto_adjust_card)
    val autoAdjustCardCompact get() = stringBlock(Res.string.auto_adjust_card_compact)
    val auto_adjust_card get() = stringBlock(Res.string.auto_adjust_card)
    val auto_adjust_card_compact get() = stringBlock(Res.string.auto_adjust_card_compact)
    val cancel get() = stringBlock(Res.string.cancel)
    val card_color get() = stringBlock(Res.string.card_color)
    val close get() = stringBlock(Res.string.close)
    val color get() = stringBlock(Res.string.color)
    val confirm get() = stringBlock(Res.string.confirm)
    val copied_to_clipboard get() = stringBlock(Res.string.copied_to_clipboard)
    val copy get() = stringBlock(Res.string.copy)
    val copy_all_card get() = stringBlock(Res.string.copy_all_card)
    val copy_card get() = stringBlock(Res.string.copy_card)
    val create_link get() = stringBlock(Res.string.create_link)
    val delete get() = stringBlock(Res.string.delete)
    val delete_link get() = stringBlock(Res.string.delete_link)
    val delte_card get() = stringBlock(Res.string.delte_card)
    val delte_cards get() = stringBlock(Res.string.delte_cards)
    val donnot_show_again get() = stringBlock(Res.string.donnot_show_again)
    val edit get() = stringBlock(Res.string.edit)
    val export get() = stringBlock(Res.string.export)
    val insert_card get() = stringBlock(Res.string.insert_card)
    val insert_link get() = stringBlock(Res.string.insert_link)
    val jump_link get() = stringBlock(Res.string.jump_link)
    val layout get() = stringBlock(Res.string.layout)
    val move_to_bottom get() = stringBlock(Res.string.move_to_bottom)
    val painting get() = stringBlock(Res.string.painting)
    val paste get() = stringBlock(Res.string.paste)
    val paste_card get() = stringBlock(Res.string.paste_card)
    val prompt_camera_permission get() = stringBlock(Res.string.prompt_camera_permission)
    val replace get() = stringBlock(Res.string.replace)
    val replace_link get() = stringBlock(Res.string.replace_link)
    val restore get() = stringBlock(Res.string.restore)
    val selection get() = stringBlock(Res.string.selection)
    val style get() = stringBlock(Res.string.style)
    /**
     * Any key added to the composable block needs a line here as well if code outside composition
     * must show it. The two blocks are matched only by hand.
     */
    val text_color get() = stringBlock(Res.string.text_color)
}
