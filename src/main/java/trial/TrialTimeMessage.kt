/*
 * Formats the trial start, the current time and the 14-day length into one text.
 */
package trial

import kotlin.jvm.internal.Ref

class TrialTimeMessage(
    val startTime: Ref.LongRef,
    val now: Long
) : () -> Any {
    override fun invoke(): String {
        return "outOfTrialTime: ${startTime.element}, ${now}, 14"
    }
}
