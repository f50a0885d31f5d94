/*
 * Supplies the fixed dispose log message as a lambda for testVerbose.
 */
package app.cardstyle

internal object DisposeLogMessage : () -> String {
    override fun invoke(): String = "CardStyleEditor dispose"
}
