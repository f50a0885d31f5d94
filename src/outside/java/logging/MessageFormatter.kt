/*
 * Builds a log line from optional severity and tag: with both null the message returns unchanged.
 * Otherwise the severity string plus ':' comes first, then a non-empty tag in parentheses, so
 * format(tag = "net", message = "hi") gives "(net) hi".
 */
package logging

object MessageFormatter {

    @Suppress("NAME_SHADOWING")
    fun format(severity: LogLevel? = null, tag: String? = null, message: String): String {
        if (severity == null && tag == null) {
            return message
        }
        val builder = StringBuilder()
        if (severity != null) {
            builder.append("$severity:")
            builder.append(" ")
        }
        @Suppress("SENSELESS_COMPARISON")
        if (tag != null && tag.length > 0) {
            builder.append("($tag)")
            builder.append(" ")
        }
        builder.append(message)
        return builder.toString()
    }
}
