/*
 * Wraps one of two actions in a no-argument function, chosen by the public constructor that built
 * it. Kind 0 flips a Boolean state and may reset another. Kind 1 returns a Boolean check of a
 * String state against two inputs. The private constructor stores the holder and inputs without
 * types, so invoke casts them back to the types the matching constructor took.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalneren.utils.Utils

class ToggleOrValidateAction private constructor(
    val kind: Int,
    val stateHolder: MutableState<*>,
    val firstInput: Any?,
    val secondInput: Any?
) : () -> Any? {

    // Kind 0: toggle the state and clear strongPasswordState when the flag is set
    constructor(hasStrongPasswordShowState: kotlin.jvm.internal.Ref.BooleanRef, hasStrongPasswordShowState2: MutableState<Boolean>, hasStrongPasswordState: MutableState<Boolean>) : this(0, hasStrongPasswordShowState2, hasStrongPasswordShowState, hasStrongPasswordState)

    // Kind 1: check the state's value against both inputs
    constructor(number: String, name: String, identifierState: MutableState<String>) : this(1, identifierState, number, name)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val showStrongPassword = firstInput as kotlin.jvm.internal.Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val strongPasswordState = secondInput as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val symmetricEncryptionState = stateHolder as MutableState<Boolean>
                
                // The toggle comes first, so the check below sees the new value. With the flag
                // element true, going from false to true sets strongPasswordState to false; going
                // to false leaves it as it is.
                symmetricEncryptionState.value = !symmetricEncryptionState.value
                if (symmetricEncryptionState.value && showStrongPassword.element) {
                    strongPasswordState.value = false
                    return Unit
                }
                return Unit
            }
            else -> {
                val identifier = firstInput as String
                val businessProfileUrl = secondInput as String
                @Suppress("UNCHECKED_CAST")
                val bareIdentifierState = stateHolder as State<String>
                
                // An empty state value fails at once, whatever the inputs.
                if (bareIdentifierState.value.isNotEmpty()) {
                    // An empty input counts as a pass. A non-empty input must pass
                    // Utils.isPasswordAccountValid against the state value, so identifier "" and
                    // url "x" come down to one check on "x".
                    return (identifier.isEmpty() || Utils.isPasswordAccountValid(bareIdentifierState.value, identifier)) && (businessProfileUrl.isEmpty() || Utils.isPasswordAccountValid(bareIdentifierState.value, businessProfileUrl))
                }
                return false
            }
        }
    }
}
