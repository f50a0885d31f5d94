/*
 * Runnable that logs a policy violation for the given site under the FragmentStrictMode tag, then
 * throws it to whatever runs the task.
 */
package fragment.strictmode

import android.util.Log

internal class PenaltyDeathTask(
    private val site: String,
    private val violation: PolicyViolation,
) : Runnable {
    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $site", violation)
        throw violation
    }
}
