package app.cardstyle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/** Spacer item in the QA dialog list. */
internal class QaDialogSpacerLambda : LazyItemScope.(Composer, Int) -> Unit {
    /**
     * Implements the composable item lambda by hand, so Compose passes the composer and change
     * flags explicitly; the scope is unused.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        Spacer(Modifier.height(defaultUITheme.padding))
    }
}
