/*
 * Only card is encoded; every other field is @Transient, so decoding leaves it at its default (0f,
 * false or null).
 */
package app.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.dalneren.mind.data.SummarySlave")
class BookshelfTextButtonContent {
    @Transient
    var offset = 0f

    @Transient
    var scale = 0f

    @Transient
    var margin = 0f

    var card = ""

    @Transient
    var detail: Card? = null

    @Transient
    var selected = false
}
