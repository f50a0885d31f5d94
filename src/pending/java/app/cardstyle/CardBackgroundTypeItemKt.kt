package app.cardstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.ShadowBackground
import app.resources.CardAlignment

@Composable
fun CardBackgroundTypeItem(
    type: CardAlignment,
    value: Float,
    modifier: Modifier,
    function: () -> Unit
) {
    // The remembered lambda gets a fixed key; modifier is not passed on, and the background always
    // shows as unselected.
    ShadowBackground(selected = false, content = rememberComposableLambda(key= 355863628, tracked = true, block=CardBackgroundContent(type, value, function))
    )
}
