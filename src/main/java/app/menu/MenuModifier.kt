package app.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.viewBackground

/** One section of a menu panel: set off from its neighbours on the panel's own background. */
fun Modifier.menuModifier(): Modifier =
    padding(DefaultUITheme.padding / 2).viewBackground(elevation = DefaultUITheme.dialogShadowElevation * 0)

/** [menuModifier] in the call form `menuModifier(modifier)`. */
@JvmName("menuModifierOf")
fun menuModifier(modifier: Modifier): Modifier = modifier.menuModifier()
