/*
 * Marks loading as true, then starts the device animation for the gesture and card with a factor
 * of 1f, passing along the flag, scale and rotation states.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import app.dialog.CardItem
import app.resources.Card

class StartAnimationLambda(
    val loading : MutableState<Boolean>,
    val gesture: CardItem,
    val editorState: Card,
    val flagA: MutableState<Boolean>,
    val scaleX: MutableState<Float>,
    val scaleY: MutableState<Float>,
    val rotation: MutableState<Float>
) {

    suspend operator fun invoke() {
        // Loading is set before the animation starts and is not cleared in this method.
        loading.value = true
        DeviceInfo.startAnimation(gesture, editorState, 1f, flagA, scaleX, scaleY, rotation)
    }

}
