package app.mindmap.ui

import com.dalneren.utils.storage.Block
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One content of a card in contents.json: its id, its class and where its bytes lie in the block store. */
@Serializable
@SerialName("com.dalneren.mind.core.ContentItem")
class ContentItem(
    var id: String = "",
    var type: String = "",
    var block: Block? = null,
)
