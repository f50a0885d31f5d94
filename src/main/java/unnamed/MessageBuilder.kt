package unnamed

/** Builds a string from parts: create(parts...) starts it, append adds more, toString gives it. */
class MessageBuilder private constructor() {
    private val builder = StringBuilder()

    /**
     * This returns the builder itself so that calls can chain.
     */
    fun append(part: Any?): MessageBuilder {
        builder.append(part)
        return this
    }

    override fun toString(): String = builder.toString()

    companion object {
        @JvmStatic
        fun create(vararg parts: Any?): MessageBuilder {
            val message = MessageBuilder()
            // Parts are appended in order, and a null part appends "null", as StringBuilder does.
            parts.forEach { message.append(it) }
            return message
        }
    }
}
