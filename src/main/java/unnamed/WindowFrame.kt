package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.dialogBackground

/** The frame of a floating window over the map (the in-map search): the dialog's shadowed, rounded background, inset by the theme padding. */
fun Modifier.windowFrame(): Modifier = dialogBackground().padding(DefaultUITheme.padding)
