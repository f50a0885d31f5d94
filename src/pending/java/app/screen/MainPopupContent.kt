package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalClipboardManager
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.DialogStateAction
import com.dalneren.utils.string
import com.dalneren.utils.view.MutableStateAction
import com.dalneren.utils.view.PrefButton
import com.dalneren.utils.view.defaultUITheme
import common.ComposeOutlines
import common.LayoutUpdates
import common.MenuStateAction
import menu.mindMenuModifier
import app.resources.Res.string as MindString
import app.resources.import_from_image
import app.resources.Res.string as S
import app.resources.mm_nav_next
import app.resources.mm_nav_prev
import app.resources.mm_password
import app.resources.mm_paste_or_verify
/**
 * Popup content: a column of five menu buttons, each of which closes the popup before acting.
 */
class MainPopupContent(
    @JvmField val host: Mind,
    @JvmField val showMenu: MutableState<*>,
    @JvmField val selectedItem: MutableState<*>,
    @JvmField val pendingDialog: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        popupScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body only when some input changed or the composer asks for it. Otherwise the
        // whole group is skipped at the else branch.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1128443871,
                    changed,
                    -1,
                    "screen.MainSceen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapSceen.kt:1989)"
                )
            }
            // The dismiss action is remembered once for this slot. All five buttons share one
            // instance, so each closes the popup through the same object.
            var dismiss = composer.rememberedValue()
            if (dismiss === Composer.Empty) {
                dismiss = MutableStateAction(showMenu, 2)
                composer.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            if (isTraceInProgress()) {
                traceEventStart(
                    -1291492379,
                    56,
                    -1,
                    "screen.MainSceen.FeatureToolsView (MapSceen.kt:939)"
                )
            }
            val ToolsRowHeight = defaultUITheme.padding * 2
            val clipboardManager = composer.consume(LocalClipboardManager)
            val modifier = mindMenuModifier(Modifier)
            // Column layout node
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Building a layout node needs a real applier. invalidApplier stops composition here
            // rather than emitting into the wrong tree.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A node is created only on the first composition. Later passes reuse the existing
            // node, so this must stay paired with endNode below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy and composition locals are set before the modifier and the
            // children. This way the column measures with the current theme values.
            LayoutUpdates.setPolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
            Updater<ComposeUiNode>(composer).set(
                materialized,
                ComposeOutlines.keyHashThenSetModifier(ComposeUiNode.Companion, composer, compositeKeyHash, composer)
            )

            val prevTitle = string(S.mm_nav_prev, composer, 0)
            // Remembered slots are matched by call order. Moving or inserting a rememberedValue
            // call between buttons would hand each button another button's action.
            var prevAction = composer.rememberedValue()
            if (prevAction === Composer.Empty) {
                // The previous-item action never depends on host, so it is built once and kept for
                // the life of the slot.
                prevAction = MenuStateAction(3, onDismiss, selectedItem)
                composer.updateRememberedValue(prevAction)
            }
            PrefButton(
                prevTitle, null, null, 0L, null, 0.0f, null, false, false, null, null,
                prevAction as () -> Unit,
                composer, 0, 0, 2046
            )

            val nextTitle = string(S.mm_nav_next, composer, 0)
            var nextAction = composer.rememberedValue()
            if (nextAction === Composer.Empty) {
                nextAction = DialogStateAction(2, onDismiss, pendingDialog)
                composer.updateRememberedValue(nextAction)
            }
            PrefButton(
                nextTitle, null, null, 0L, null, 0.0f, null, true, false, null, null,
                nextAction as () -> Unit,
                composer, 12582912, 0, 1918
            )

            val passwordTitle = string(S.mm_password, composer, 0)
            // The password action captures host. It is rebuilt whenever a different host instance
            // arrives, so it never acts on a stale one.
            val hostChanged = composer.changedInstance(host)
            var passwordAction = composer.rememberedValue()
            if (hostChanged || passwordAction === Composer.Empty) {
                passwordAction = HostMenuAction(onDismiss, host)
                composer.updateRememberedValue(passwordAction)
            }
            PrefButton(
                passwordTitle, null, null, 0L, null, 0.0f, null, true, false, null, null,
                passwordAction as () -> Unit,
                composer, 12582912, 0, 1918
            )

            val pasteTitle = string(S.mm_paste_or_verify, composer, 0)
            // The paste action captures both the clipboard manager and host. A change in either
            // one forces a new instance.
            val pasteChanged = composer.changedInstance(clipboardManager) or composer.changedInstance(host)
            var pasteAction = composer.rememberedValue()
            if (pasteChanged || pasteAction === Composer.Empty) {
                pasteAction = ClipboardMenuAction(clipboardManager, onDismiss, host, 0)
                composer.updateRememberedValue(pasteAction)
            }
            PrefButton(
                pasteTitle, null, null, 0L, null, 0.0f, null, true, false, null, null,
                pasteAction as () -> Unit,
                composer, 12582912, 0, 1918
            )

            // This trace section wraps only the string lookup and is closed right after it. The
            // outer sections stay open until the node ends.
            if (isTraceInProgress()) {
                traceEventStart(
                    527830450,
                    0,
                    -1,
                    "com.dalneren.mind.MindString.import_from_image (MindRes.kt:227)"
                )
            }
            val importTitle = string(MindString.import_from_image, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // As with the password action, the import action is recreated only when the host
            // instance changes.
            val importChanged = composer.changedInstance(host)
            var importAction = composer.rememberedValue()
            if (importChanged || importAction === Composer.Empty) {
                importAction = ImportImageAction(0, onDismiss, host)
                composer.updateRememberedValue(importAction)
            }
            PrefButton(
                importTitle, null, null, 0L, null, 0.0f, null, false, false, null, null,
                importAction as () -> Unit,
                composer, 12582912, 0, 1918
            )
            // This closes the column node opened by startReusableNode. The two trace ends then
            // close the outer two sections in reverse order.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing changed, the previous output of this group is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
