/*
 * Key function for list items: it reads the message at the index, then returns null.
 */
package app.cardstyle

internal class ListItemKeyLambda(
    private val messages: List<ChatMessage>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val marker = messages[index]
        return null
    }
}
