/*
 * Writes log lines to Android's Log, choosing the method by severity, with Assert mapped to wtf.
 * The message passes through MessageFormatter without severity or tag, so it is unchanged. If the
 * Log call throws, the line goes to SystemLogWriter, which prints it with severity and tag.
 */
package logging

import android.util.Log

class AndroidLogWriter() : LogWriter() {
    private val formatter = MessageFormatter
    private val fallbackWriter = SystemLogWriter()
    override fun write(severity: LogLevel, message: String, tag: String) {
        val message = formatter.format(message = message)
        try {
            when (severity) {
                LogLevel.Verbose -> Log.v(tag, message)
                LogLevel.Debug -> Log.d(tag, message)
                LogLevel.Info -> Log.i(tag, message)
                LogLevel.Warning -> Log.w(tag, message)
                LogLevel.Error -> Log.e(tag, message)
                LogLevel.Assert -> Log.wtf(tag, message)
            }
        } catch (e: Exception) {
            fallbackWriter.write(severity, message, tag)
        }
    }
}
