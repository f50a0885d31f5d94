/*
 * Provides a one-argument function object that acts on its captured value according to kind. Kind
 * 0 forwards to SnapshotMutableDoubleStateImpl.a. Kind 1 reacts to a chosen BoardItem. Kind 2
 * records layout coordinates into a Ref. Any other kind writes a string into a MutableState. Every
 * branch except kind 0 returns Unit, and each cast throws if a value has another type.
 */
package androidx.compose.runtime

import androidx.compose.foundation.gestures.CaseDispatchFunction2
import androidx.compose.material.DialogCallback
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.mind.MainActivity
import kotlin.jvm.internal.Ref
import app.mindmap.ui.BoardItem
import mindmap.Mind
import permission.OverlayPermissions

/**
 * Lambda bodies selected by [kind], each using the captured value.
 */
class CardLayout(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> SnapshotMutableDoubleStateImpl.a(captured as SnapshotMutableDoubleStateImpl, arg as Double)
        1 -> {
            val mind = captured as Mind
            // Only the screenshot item does any work; all other items are ignored.
            when (arg as BoardItem) {
                BoardItem.screenshot -> {
                    val callback = DialogCallback(mind, 2)
                    val activity = MainActivity.instance
                    // With no MainActivity instance, the permission request is skipped and the
                    // callback never runs.
                    if (activity != null) {
                        OverlayPermissions.request(activity, CaseDispatchFunction2(callback, 2))
                    }
                }
                else -> {}
            }
            Unit
        }
        2 -> {
            (captured as Ref.ObjectRef<LayoutCoordinates>).element = arg as LayoutCoordinates
            Unit
        }
        else -> {
            (captured as MutableState<String>).value = arg as String
            Unit
        }
    }
}
