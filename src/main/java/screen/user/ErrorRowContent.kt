/*
 * Draws one row of secondary text: the delete-account label, then the current error message in the
 * theme's error colour after a gap of one theme padding.
 */
package screen.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.resources.Res
import app.resources.delete_account
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme

/**
 * The row reads the MutableState inside invoke, so a changed message recomposes it.
 */
class ErrorRowContent(@JvmField val errorMessage: MutableState<String>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row {
            SecondaryText(string(Res.string.delete_account))
            // An empty message adds no spacer or text.
            if (errorMessage.value.length > 0) {
                Spacer(Modifier.width(defaultUITheme.padding))
                SecondaryText(errorMessage.value, color = defaultUITheme.errorColor)
            }
        }
    }
}
