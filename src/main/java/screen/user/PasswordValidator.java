/*
 * Decides, each time it is invoked, whether the password held in a Compose state may be accepted,
 * and returns the answer as a boxed Boolean. The text must be non-empty and pass
 * Utils.Companion.isPasswordAccountValid against each reference string that is itself non-empty.
 */
package screen.user;

import androidx.compose.runtime.MutableState;

import com.dalneren.utils.Utils;

import kotlin.jvm.functions.Function0;

public final class PasswordValidator implements Function0 {
    public final String $accountName;
    public final String $accountPassword;
    public final MutableState<String> $passwordState;

    /**
     * The password comes before the name here, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public PasswordValidator(String accountPassword, String accountName, MutableState passwordState) {
        this.$accountPassword = accountPassword;
        this.$accountName = accountName;
        this.$passwordState = passwordState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Empty input gives false at once; an empty reference skips its check, so with both
        // references empty any non-empty input passes.
        return Boolean.valueOf(this.$passwordState.getValue().length() > 0 && (this.$accountPassword.length() == 0 || Utils.Companion.isPasswordAccountValid(this.$passwordState.getValue(), this.$accountPassword)) && (this.$accountName.length() == 0 || Utils.Companion.isPasswordAccountValid(this.$passwordState.getValue(), this.$accountName)));
    }
}
