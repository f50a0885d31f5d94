/*
 * Cleans up the editor effect. On disposal it ends any active edit on the mind, clears the mind's
 * editor listener, and unregisters the effects, key and window-insets listeners.
 */
package app.ui.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.OnKeyEvent
import app.mindmap.ui.Mind
import mindmap.removeListener

class EditorDisposable(
    private val mind: Mind,
    private val effects: EditorEffects,
    private val insetsListener: ImeInsetsListener,
    private val keyListener: MutableState<OnKeyEvent>,
) : DisposableEffectResult {
    override fun dispose() {
        // stopEditing is called only when an edit is in progress.
        if (mind.isEditing()) {
            mind.stopEditing()
        }
        mind.editorListener = null
        removeListener(effects)
        KeyEventManager.removeListener(keyListener.value)
        SystemUtils.removeWindowInsetsListener(insetsListener)
    }
}
