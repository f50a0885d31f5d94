/*
 * Stores a card's visual style as a template Card and copies that look onto other cards, and onto
 * their whole subtree if asked. copyStyleTo does one card: it copies colours, outline, background
 * and radius, widens or narrows the card to suit the new font size, and refreshes the text layout
 * if visibility or font size changed. applyStyle calls copyStyleTo first and then repeats itself
 * down the children.
 */
package app.mindmap.ui

import app.resources.Card
import com.dalneren.utils.Utils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name sets the type name stored in serialized data, so the name stays the same
 * even if the class moves.
 */
@Serializable
@SerialName("com.dalneren.mind.core.CardStyle")
data class CardStyle(
    val card:Card,
    val id: String = Utils.uuid(),
    val name: String = "",
) {
    fun applyStyle(
        card: Card,
        sub: Boolean,
        rescaleText: Boolean,
        applyOrderIndexes: Boolean,
    ) {
        copyStyleTo(card, rescaleText, applyOrderIndexes)
        // With sub true, the recursion covers every descendant, not just the direct children.
        if (sub) {
            card.children.forEach {
                applyStyle(
                    card = it,
                    sub = sub,
                    rescaleText = rescaleText,
                    applyOrderIndexes = applyOrderIndexes
                )
            }
        }
    }

    companion object {
        /** CardStyleObserver's form of copyStyleTo: [style] onto [card]; [mask] leaves the unnamed flags at their defaults. */
        fun updateCard(style: CardStyle, card: Card, rescaleText: Boolean, mask: Int) = style.copyStyleTo(card, rescaleText)
    }

    /**
     * When a caller leaves out applyOrderIndexes, the order indexes are copied too.
     */
    fun copyStyleTo(target: Card, rescaleText: Boolean = false,applyOrderIndexes:Boolean = true){
        // These values are read before anything is overwritten, because later steps compare
        // against them or use them.
        val oldHideText = target.hideText
        val oldFontSize = target.fontSize
        val oldTextLayout = target.textModel
        var isHideTextChange = false
        // A change in either hideText or fontSize means the text has to be laid out again; this is
        // done at the end.
        if(oldHideText != card.hideText || oldFontSize != card.fontSize){
            isHideTextChange = true
        }
        target.color = card.color //卡片颜色
        target.setOutline(card.outline)
        target.textColor = card.textColor //文字颜色
        target.outlineColor = card.outlineColor
        target.boarderStroke = card.boarderStroke
        target.boardColor=card.boardColor
        if(!target.hasSummaries()) target.setOutline(card.outline)
        target.hideText = card.hideText
        target.showOutline = card.showOutline
        target.round = card.round
        target.alpha = card.alpha
        if(rescaleText||target.fontSize<card.fontSize) {
            // 按字号比例缩放卡片宽度
            val padding = 2 * 16f
            target.width = (target.width - padding) * (card.fontSize/target.fontSize) + padding
        }
        target.bgType = card.bgType
        target.bgAlpha = card.bgAlpha
        target.bgInterval = card.bgInterval
        target.fontSize = card.fontSize //字体尺寸

        if(applyOrderIndexes){
            target.orderIndexes = card.orderIndexes
        }
        if(isHideTextChange){
            // Refreshes the layout object taken before the copy, once all style fields are set.
            oldTextLayout.refresh()
        }
    }
}
