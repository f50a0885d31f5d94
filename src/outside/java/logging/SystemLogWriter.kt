/*
 * Prints each message to standard output, prefixed by severity and tag through MessageFormatter.
 */
package logging

class SystemLogWriter() : LogWriter() {
    private val formatter = MessageFormatter
    override fun write(severity: LogLevel, message: String, tag: String) {
        val message = formatter.format(severity, tag, message)
        println(message)
    }
}
