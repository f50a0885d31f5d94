package app.screen

/** A notice the pay screen shows beside its "my VIP" title, as its text. Nothing on the screen sets one yet. */
class VipNotice(private val text: String) {
    /**
     * toString returns the text, so string templates print the notice as it is.
     */
    override fun toString(): String = text
}
