package app.cardstyle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/** Spacer item in the QA dialog list. */
internal class QaDialogSpacerLambda : @Composable (LazyItemScope) -> Unit {
    /**
     * The composable item lambda; the scope is unused.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(defaultUITheme.padding))
    }
}
