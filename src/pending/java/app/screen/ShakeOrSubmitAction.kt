/*
 * Packs two unrelated click actions into one callable, and the constructor used fixes which one
 * invoke runs. Branch 0 shakes the controller when the first state is false; otherwise it either
 * shows a confirm or cancel dialog on iOS or sets flags directly. Branch 1 marks the first state
 * true and fills the second state and the shared ref with ids from the view model's current
 * selection, falling back to the card's id. The fields are untyped slots whose meaning and runtime
 * type differ by branch, so invoke casts them back before use.
 */
package app.screen

import Analytics
import androidx.compose.animation.core.w_2
import androidx.compose.foundation.text.input.internal.o_2
import androidx.compose.runtime.MutableState
import app.mindmap.model.Card
import app.mindmap.ui.Mind
import app.mindmap.ui.ShakeClickAction
import app.resources.Strings
import app.resources.submitDialogCancel
import app.resources.submitDialogConfirm
import app.resources.submitDialogMessage
import app.util.setFlagState
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showPopMessageDialog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.ShakeController
import kotlin.jvm.internal.Ref

// Branch 0 shakes or submits; branch 1 seeds the selection states from the mind's items.
class ShakeOrSubmitAction : () -> Unit {
    /**
     * The constructor sets this to 1 for the selection variant and 0 for the shake variant, and it
     * never changes afterwards.
     */
    private val branch: Int
    /**
     * primary holds a Mind or a ShakeController, secondary holds a Card or the origins state, and
     * receiver holds the selected-id ref or the submit function, depending on the branch.
     */
    private val primary: Any
    private val secondary: Any
    private val receiver: Any
    /**
     * The three states are shared with the caller and hold different values per branch, so the
     * casts in invoke must match whichever constructor built the object.
     */
    private val firstState: MutableState<Any?>
    private val secondState: MutableState<Any?>
    private val thirdState: MutableState<Any?>

    constructor(
        viewModel: Mind,
        card: Card,
        selectedIds: Ref.ObjectRef<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) {
        branch = 1
        primary = viewModel
        secondary = card
        receiver = selectedIds
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(
        controller: ShakeController,
        shakeState: MutableState<Any?>,
        onSubmit: Function1<*, *>,
        isOffline: MutableState<Any?>,
        showDialog: MutableState<Any?>,
        origins: MutableState<Any?>
    ) {
        branch = 0
        primary = controller
        firstState = shakeState
        receiver = onSubmit
        secondState = isOffline
        thirdState = showDialog
        secondary = origins
    }

    override fun invoke() {
        if (branch == 0) {
            val controller = primary as ShakeController
            val onSubmit = receiver as Function1<*, *>
            val origins = secondary as MutableState<Any?>
            // If the first state is false, the action shakes the controller and stops, so no
            // dialog appears and no flag changes.
            if (!(firstState.value as Boolean)) { controller.shake(); return }
            // On iOS, confirming the dialog runs onSubmit through o_2, and cancelling runs a
            // CaptureImageAction built over the second and third states.
            if (Utils.isIOS()) {
                val message = Strings.submitDialogMessage.stringBlock()
                val cancelText = Strings.submitDialogCancel.stringBlock()
                showPopMessageDialog(
                    message = message,
                    cancelable = true,
                    confirmText = Strings.submitDialogConfirm.stringBlock(),
                    onConfirm = o_2(onSubmit, 6),
                    dismissOnConfirm = true,
                    cancelText = cancelText,
                    onCancel = CaptureImageAction(1, secondState, thirdState),
                    dismissOnCancel = true
                )
            } else {
                // On the non-dialog path, the second state is set to true before anything else
                // happens.
                secondState.value = true
                if (Utils.isIOS()) {
                    Analytics.setEnabled(false)
                    Utils.runInUIThread(12000L, ShakeClickAction(6))
                    (thirdState.value as Number).toInt()
                    val completion = w_2(6)
                    completion(false)
                } else
                    origins.value = true
            }
        } else {
            // The selection variant starts here, and all three casts match the first constructor.
            val viewModel = primary as Mind
            val card = secondary as Card
            val selectedIds = receiver as Ref.ObjectRef<Any?>
            firstState.value = true
            // If nothing is selected, the second state falls back to the card's id; for example,
            // an empty selection stores card.id.
            val firstItem = viewModel.selection.items.firstOrNull()
            secondState.value = if (firstItem != null) firstItem.id else card.id
            // The ref receives every selected id in selection order, which is an empty list when
            // nothing is selected.
            selectedIds.element = viewModel.selection.items.map { it.id }
            thirdState.setFlagState(false)
        }
    }
}
