/*
 * Composable whose kind picks the content: 0 shows the login tip and 1 the forgot-password hint,
 * both as secondary text. Any other kind fills the available space with a box that carries
 * semantics and wraps ColorHelper.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import unnamed.ColorHelper
import app.resources.StringRes
import app.resources.baiduLoginTip
import app.resources.forgotPasswordHint
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText

class SingletonLambda(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                SecondaryText(string(baiduLoginTip))
            }

            1 -> {
                SecondaryText(string(StringRes.forgotPasswordHint))
            }

            else -> {
                // The semantics properties object is remembered, so it is created once for this
                // position in the composition.
                Box(Modifier.fillMaxSize().semantics(properties = remember { t0_2(5) })) {
                    ColorHelper()
                }
            }
        }
    }
}
