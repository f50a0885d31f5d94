package app.mindmap.ui

import androidx.compose.runtime.MutableState

/**
 * The open map's pen properties, set by the pen property popup's sliders (PenPropertyPopupContent):
 * how much a stroke is simplified (0..1), the white spacing (0..1) and the antialiasing (0.1..1.3).
 */
class PenProperties {
    var simplify: Float = 0f
    var whiteSpacing: Float = 0f
    /**
     * Starts at 1, inside the slider's 0.1..1.3 range, while the other two start at 0.
     */
    var antialiasing: Float = 1f
}

/** The eraser popup's switch on the open map (Mind.cardColors): set while [enabled]. */
class EraserSwitch {
    var enabled: Boolean = false
}

/** The pen property popup's antialiasing slider (kind 1): the value goes to [state] and the map's pen properties. */
class MindSliderChange(val mind: Mind, val state: MutableState<Float>, val kind: Int) : (Float) -> Unit {
    /**
     * kind is not read here, so every value goes to antialiasing.
     */
    override fun invoke(value: Float) {
        state.value = value
        mind.penProperties.antialiasing = value
    }
}
