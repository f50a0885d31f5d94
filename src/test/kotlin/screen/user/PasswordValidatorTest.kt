package screen.user

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {
    /** The new password is rejected when empty or equal to the account's password or name. */
    @Test
    fun rejectsEmptyPasswordAndOneEqualToAccount() {
        val entered = mutableStateOf("")
        // The arguments are the account's password, then its name; the entered state is read again
        // on each invoke.
        val check = PasswordValidator("old-Pass1", "alice", entered)
        assertEquals(false, check.invoke())
        entered.value = "alice"
        assertEquals(false, check.invoke())
        entered.value = "old-Pass1"
        assertEquals(false, check.invoke())
        entered.value = "new-Pass2"
        assertEquals(true, check.invoke())
    }
}
