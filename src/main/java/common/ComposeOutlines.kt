package common

/** String helpers of the composed rows (DropdownMenuItemContent2's sort title). */
object ComposeOutlines {
    /** [parts] joined in order, with nothing between them. */
    fun concat(vararg parts: String): String = parts.joinToString("")
}
