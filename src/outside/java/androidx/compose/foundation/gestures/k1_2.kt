/*
 * Routes a two-argument call to one of four bodies by caseIndex: a scroll delta, a text render, an
 * image callback that converts an Android Bitmap, and a composable body that builds a password
 * label row. The last body drives the Compose runtime by hand. It asks the composer whether to
 * run, emits one Row layout node, fills it with a label and an optional second text, then closes
 * the node. Start and end calls must stay paired on every path. The captured MutableState is read
 * during composition, so the runtime can recompose this content when the state's value changes.
 */
package androidx.compose.foundation.gestures

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.SystemUtils_androidKt
import com.dalneren.utils.XLog
import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.ThemeKt
import resources.TextResource
import strings.StringHolders
import unnamed.LayoutNodeHash
import unnamed.LayoutNodeInit

/**
 * Two-argument lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class k1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> Scrollable2DNode.c(captured as Scrollable2DNode, p1 as Float, p2 as Float)
            1 -> SystemUtils_androidKt.renderText(captured as String, p1 as Composer, p2 as Int)
            2 -> run {
                val onImage = captured as androidx.compose.material.a_2
                // A null Bitmap is allowed: the safe call passes null to the callback instead of
                // converting it.
                val bitmap = p1 as Bitmap?
                val text = p2 as String
                XLog.Companion.dbg("startCaptureForInsertImage: $bitmap, $text")
                // asImageBitmap wraps the Android bitmap for Compose; the text is forwarded
                // unchanged.
                onImage.invoke(bitmap?.asImageBitmap(), text)
                Unit
            }

            else -> run {
                @Suppress("UNCHECKED_CAST")
                val mutablePassword = captured as MutableState<String>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The bits of changed tell the composer whether inputs may differ. When nothing
                // needs to run, the else branch skips the whole group and the earlier output is
                // kept.
                if (composer.shouldExecute(changed and 0b11 != 0b10, changed and 0b1)) {
                    // Tracing runs only while a trace is recording. The start here and the end
                    // near the close of this branch are guarded by the same check, so they stay
                    // balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            592012736,
                            changed,
                            -1,
                            "screen.user.ModifyPassword.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ModifyPassword.kt:164)"
                        )
                    }
                    // Row holding the label and, when set, the error message
                    val modifier: Modifier = Modifier
                    // Children are placed from the start edge and aligned to the top of the row.
                    val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.INSTANCE.start,
                        Alignment.Companion.top,
                        composer,
                        0
                    )
                    // The Long composite key hash is folded to an Int so it can be stored on the
                    // layout node created below.
                    val compositeHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val uiNodeCompanion = ComposeUiNode.Companion
                    val layoutNodeFactory = uiNodeCompanion.constructor
                    val applierCheck = composer.applier != null
                    // Nodes cannot be inserted without an applier, so this check runs before any
                    // node work.
                    if (!applierCheck) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    // On first composition a new layout node is built from the factory; on
                    // recomposition the node already in this slot is reused.
                    if (composer.inserting) composer.createNode(layoutNodeFactory) else composer.useNode()
                    val composer2 = Updater.constructor_impl(composer)
                    // The measure policy and the current composition locals are written onto the
                    // node before the modifier is set.
                    LayoutNodeInit.setMeasurePolicyAndLocals(
                        uiNodeCompanion,
                        composer2,
                        measurePolicy,
                        composer2,
                        compositionLocalMap
                    )
                    Updater.set_impl(
                        composer2,
                        materialized,
                        LayoutNodeHash.applyCompositeKeyHash(uiNodeCompanion, composer2, compositeHash, composer2)
                    )
                    RowScopeInstance
                    // The first text is the password label, taken from a string resource inside
                    // composition; every other styling parameter is left at its default.
                    TextKt.SecondaryText_4_PnmAw(
                        ResExtendKt.string(StringHolders.password.value as TextResource, composer, 0),
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f,
                        composer, 0, 0, 32766
                    )
                    // Whether the second text appears depends only on the state's string. For
                    // example, "" shows the label alone, while "too short" adds a spacer and then
                    // that text in the theme's error color.
                    val shouldShowError = mutablePassword.value.isNotEmpty()
                    if (shouldShowError) {
                        // Each outcome opens its own replace group with a distinct key. This lets
                        // the runtime swap the contents cleanly when the state flips between empty
                        // and non-empty.
                        composer.startReplaceGroup(61741378)
                        SpacerKt.Spacer(
                            SizeKt.width_3ABfNKs(
                                modifier,
                                ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()
                            ), composer, 0
                        )
                        TextKt.SecondaryText_4_PnmAw(
                            mutablePassword.value,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            ThemeKt.getDefaultUITheme().getErrorColor_0d7_KjU(), 0.0f,
                            composer, 0, 0, 24574
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The empty outcome still opens and closes a group, so the slot structure
                        // stays consistent with the other outcome.
                        composer.startReplaceGroup(61952798)
                        composer.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode. Leaving this out on any path
                    // would leave the composer's node stack unbalanced.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    // Reached when the composer reports there is nothing to do; the row keeps its
                    // previous contents.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
