/*
 * Logger adds a tag to LogDispatcher; the companion initializer builds a config with
 * DefaultTagFormatter and one AndroidLogWriter and constructs a DefaultLogger with an empty tag.
 */
package logging

open class Logger(config: LogConfig, open val tag: String) : LogDispatcher(config) {
    class DefaultLogger(config: LogConfig, tag: String) : Logger(config, tag)

    companion object {
        init {
            val config = LogConfig()
            config.tagFormatter = DefaultTagFormatter
            config.writers = listOf(AndroidLogWriter())
            DefaultLogger(config, "")
        }
    }
}
