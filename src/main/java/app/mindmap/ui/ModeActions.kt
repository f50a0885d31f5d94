package app.mindmap.ui

import action.CardAction

/**
 * The actions that take the board's touches in each mode ("pen", "shape" ...), by mode name.
 */
class ModeActions(private val mind: Mind) : LinkedHashMap<String, CardAction>() {
    /** The action of the mode the board is in, if one is registered. */
    fun current(): CardAction? = get(mind.mode)
}
