/*
 * Exposes UI strings for card options and feature names as read-only properties of one object.
 * Each property resolves its Res.string key through string() whenever it is read. Nothing is
 * stored, so reading a property twice calls string() twice.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.alpha
import app.resources.card_hide_text
import app.resources.card_outline
import app.resources.feature_add_card_style
import app.resources.feature_colors_card
import app.resources.feature_drawing_board
import app.resources.feature_export
import app.resources.feature_handwrite_card
import app.resources.feature_hyperlink
import app.resources.feature_insert_image
import app.resources.feature_link_line_labels
import app.resources.feature_markdown
import app.resources.feature_multi_direction_layout
import app.resources.feature_multi_finger_gestures
import app.resources.feature_outline
import app.resources.feature_pencil_brush
import app.resources.feature_summary
import app.resources.feature_sync_with_baidu
import app.resources.feature_templates
import app.resources.number_of_cards
import app.resources.show_card_outline
import app.resources.unlimited
import com.dalneren.utils.string

/**
 * Every member is a getter without a backing field. Each one is tied to the Res.string key of the
 * same name, so renaming a property leaves its resource lookup unchanged.
 */
object MindString {

    val card_outline: String @Composable get() = string(Res.string.card_outline)
    val show_card_outline: String @Composable get() = string(Res.string.show_card_outline)
    val card_hide_text: String @Composable get() = string(Res.string.card_hide_text)
    /**
     * unlimited, alpha and number_of_cards resolve plain labels in the same way as the card
     * entries above.
     */
    val unlimited: String @Composable get() = string(Res.string.unlimited)
    val alpha: String @Composable get() = string(Res.string.alpha)
    val number_of_cards: String @Composable get() = string(Res.string.number_of_cards)
    /**
     * The feature_ entries run in the order the properties are declared. Adding one needs a
     * resource of that name in app.resources and a matching import at the top of the file.
     */
    val feature_pencil_brush: String @Composable get() = string(Res.string.feature_pencil_brush)
    val feature_drawing_board: String @Composable get() = string(Res.string.feature_drawing_board)
    val feature_link_line_labels: String @Composable get() = string(Res.string.feature_link_line_labels)
    val feature_summary: String @Composable get() = string(Res.string.feature_summary)
    val feature_markdown: String @Composable get() = string(Res.string.feature_markdown)
    val feature_colors_card: String @Composable get() = string(Res.string.feature_colors_card)
    val feature_multi_direction_layout: String @Composable get() = string(Res.string.feature_multi_direction_layout)
    val feature_add_card_style: String @Composable get() = string(Res.string.feature_add_card_style)
    val feature_hyperlink: String @Composable get() = string(Res.string.feature_hyperlink)
    val feature_handwrite_card: String @Composable get() = string(Res.string.feature_handwrite_card)
    val feature_insert_image: String @Composable get() = string(Res.string.feature_insert_image)
    val feature_sync_with_baidu: String @Composable get() = string(Res.string.feature_sync_with_baidu)
    val feature_templates: String @Composable get() = string(Res.string.feature_templates)
    val feature_outline: String @Composable get() = string(Res.string.feature_outline)
    val feature_export: String @Composable get() = string(Res.string.feature_export)
    /**
     * The last entry follows the same pattern; the object has no other members.
     */
    val feature_multi_finger_gestures: String @Composable get() = string(Res.string.feature_multi_finger_gestures)
}
