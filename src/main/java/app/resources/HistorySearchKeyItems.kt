/*
 * Serializable holder for the stored search strings, kept in their saved order.
 */
package app.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.data.HistorySearchKeyItems")
class HistorySearchKeyItems {

    var items: MutableList<String> = mutableListOf()

}
