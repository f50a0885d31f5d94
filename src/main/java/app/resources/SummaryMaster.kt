package app.resources

import com.dalneren.utils.Rect
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Held by a summary card: the ids of the sibling cards it sums up. entryMap and rect are filled
 * by the layout.
 */
@Serializable
@SerialName("com.dalneren.mind.data.SummaryMaster")
class SummaryMaster(
    val nodes: MutableList<String> = mutableListOf(),
) {
    /**
     * Transient: not saved with the summary, so after loading it stays empty until the layout
     * fills it again. The LinkedHashMap keeps the order the cards were put in.
     */
    @Transient val entryMap: MutableMap<String, Card> = LinkedHashMap()
    @Transient var rect: Rect = Rect()

    // The names the selection tool (app.action.CardView) reads a summary by
    /** The ids of the cards summed up. */
    val ids: MutableList<String> get() = nodes

    /** The cards summed up, by id, as the layout found them. */
    val cards: MutableMap<String, Card> get() = entryMap
}

/**
 * Held by each summed-up card: the id of its summary card (card), and the extent the layout gives
 * it (offset, scale, margin, selected side).
 */
@Serializable
@SerialName("com.dalneren.mind.data.SummarySlave")
class SummarySlave(
    var card: String = "",
) {
    /**
     * Both getters read card, so they change whenever card is set.
     */
    val detail: String get() = card

    val targetId: String get() = card
    /**
     * These layout values are not saved either. A loaded card starts at zero and unselected until
     * the layout runs.
     */
    @Transient var offset: Float = 0f
    @Transient var scale: Float = 0f
    @Transient var margin: Float = 0f
    @Transient var selected: Boolean = false
}
