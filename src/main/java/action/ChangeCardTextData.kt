package action

import app.resources.Card

/**
 * 修改Card文本
 *
 */
data class ChangeCardTextData(
        val card: Card,
        val text: String,
        val width: Float,
        val height: Float
)
