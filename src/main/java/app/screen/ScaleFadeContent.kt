package app.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The transfer progress ring over a shelf cell's badge: [progress] (0 to 1) in [color]. */
@Composable
fun ScaleFadeContent(progress: MutableState<Float>, color: Color) {
    // Reading progress here makes the ring redraw whenever the state changes. The expected range
    // is 0 to 1.
    CircularProgressIndicator(progress.value, Modifier.fillMaxSize(), color)
}
