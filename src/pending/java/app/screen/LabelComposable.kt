/*
 * Draws a row label chosen by int: 0 shows a provider-supplied string, and any other value shows
 * the confirm text in the button text color.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.zalbenix.LazyProvidersA
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.getDefaultUITheme

class LabelComposable : @Composable (RowScope) -> Unit {
    constructor(int: Int) {
        this.int = int
    }
    val int: Int
    @Composable
    override fun invoke(scope: RowScope) {
        // Every value except 0 falls into the else branch, so the label has only two possible
        // outputs.
        when (int) {
            0 -> PrimaryText(string(LazyProvidersA.providerUpperN0.value))
            else -> PrimaryText(str = UtilsString.confirm(), color = getDefaultUITheme().baseButtonTextColor)
        }
    }
}
