package trial

import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceSupplier

@RunWith(RobolectricTestRunner::class)
class TrialStartTest {

    /** The markers are removed, so no other test finds the trial run out. */
    @After
    fun noTrial() {
        (TrialSetup.TrialPaths.getTfPaths() + TrialSetup.TrialPaths.getAofPaths()).forEach { File(it).delete() }
    }

    /** The trial's start marks its first day; fourteen days on the trial has run out, and a new start doesn't renew it. */
    @Test
    fun trialRunsOutFourteenDaysAfterItsStart() {
        // Starts the trial, which writes the start marks checked below.
        ResourceSupplier(0)()
        val marks = TrialSetup.TrialPaths.getTfPaths()
        assertTrue(marks.all { File(it).exists() })
        assertFalse(TrialSetup.TrialPaths.isTrialExpired())

        // Backdated 15 days (86,400,000 ms each), one day past the fourteen.
        marks.forEach { File(it).setLastModified(System.currentTimeMillis() - 15 * 86_400_000L) }
        assertTrue(TrialSetup.TrialPaths.isTrialExpired())
        marks.forEach { File(it).delete() }
        // With the marks deleted, a new start still finds the trial run out, so the After removes
        // the Aof paths as well.
        ResourceSupplier(0)()
        assertTrue(TrialSetup.TrialPaths.isTrialExpired())
    }
}
