package app.mindmap.ui

import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.storage.Block

/**
 * The contents copied with the selection tool (SelectionManager2.copySelected), as the clipboard
 * holds them under the type "contents": the page folder they came from, a copy of their card,
 * their stored blocks and the bounds they cover in the card.
 */
class ClipContent(val dirPath: String, val card: Card, val blocks: MutableList<BlockRef>, val bounds: Rect)

/** One copied content: the type it is stored as and its block in the source card's store. */
class BlockRef(val label: String, val block: Block)
