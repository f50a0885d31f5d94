/*
 * Only the nodes string list is encoded; rect, ratio, visible and entryMap are @Transient and
 * start empty or default after decoding.
 */
package app.resources

import com.dalneren.utils.Rect
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.dalneren.mind.data.SummaryMaster")
class PageEntry {
    @Transient
    val rect = Rect()

    @Transient
    var ratio = 0f

    @Transient
    var visible = false

    val nodes = mutableListOf<String>()

    /**
     * LinkedHashMap iterates its entries in insertion order.
     */
    @Transient
    val entryMap = LinkedHashMap<String, Card>()
}
