/*
 * Sends each call to every writer in config in list order; note the writers take message before
 * tag.
 */
package logging

open class LogDispatcher(open val config: LogConfig) {
    fun log(severity: LogLevel, tag: String, message: String) {
        config.writers.forEach { it.write(severity, message, tag) }
    }
}
