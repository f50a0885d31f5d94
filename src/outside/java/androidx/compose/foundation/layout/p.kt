/*
 * Dispatches on the selector a to one of two bodies, with b and c holding the captured values.
 * Case 0 passes a measure policy, a content lambda, a subcompose scope and constraints on to
 * BoxWithConstraintsKt.c. Every other case is a composable body that takes a Composer and a
 * changed-flags int. That body emits a Column layout node with a no-ripple click modifier. Inside
 * it, a full-size CropImageView shows the bitmap in polygon mode and sends its result to a handler
 * built from the Mind. Remembered values are read in slot order, so the sequence of
 * rememberedValue calls must stay the same on every composition.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.gestures.e0
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.m_2
import androidx.compose.ui.unit.Constraints
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.view.CropImage2Kt
import com.dalneren.utils.view.CropImage2State
import com.dalneren.utils.view.CropImageType
import com.dalneren.utils.view.CropImageViewKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5
import app.mindmap.ui.Mind
import screenshot.CropResultHandler
import unnamed.NodeKeyUpdater
import unnamed.NodeUpdater

class p(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
    : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {

            0 -> return BoxWithConstraintsKt.c((b as MeasurePolicy), (c as Function3<BoxWithConstraintsScope, Composer, Int, Unit>), p1 as SubcomposeMeasureScope, (p2 as Constraints))

            else -> {
                val bitmap = b as ImageBitmap
                val mind = c as Mind
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // able to skip. When it is skipped, the else branch jumps to the group end and
                // nothing below is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2069731577, changed, -1, "view.CutScreenshotView.show.<anonymous> (CutScreenshotView.kt:33)")
                    }
                    // The state is remembered across recompositions, but its type is assigned
                    // again to Polygon on every pass through the body.
                    val state = CropImage2Kt.rememberCropImage2State(composer, 0)
                    state.type = CropImageType.Polygon
                    val companion = Modifier.Companion
                    var onClick = composer.rememberedValue()
                    val companion1 = Composer.Companion
                    // Empty means this slot has never been filled. The click lambda is created
                    // once and stored, so later recompositions reuse the same instance and the
                    // modifier does not change.
                    if (onClick === companion1.Empty) {
                        onClick = e0(8)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = companion.noRippleClickable(onClick = onClick as () -> Unit)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    // This hash is written onto the node at the Updater step, after the measure
                    // policy and locals are set.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode.Companion
                    val constructor: Function0<ComposeUiNode> = companion2.Constructor
                    // Emitting a node needs an applier, and invalidApplier is called when the
                    // composer has none.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // When inserting, a new ComposeUiNode comes from the constructor; otherwise
                    // the node already at this position is reused. Everything emitted before
                    // endNode becomes a child of this column.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    NodeUpdater.setMeasurePolicyAndLocals(companion2, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater.set_impl_2(composer1, modifier1, NodeKeyUpdater.setCompositeKeyHash(companion2, composer1, hashCode, composer1))
                    val modifier2 = companion.fillMaxSize()
                    var cropListener = composer.rememberedValue()
                    if (cropListener === companion1.Empty) {
                        cropListener = m_2(2)
                        composer.updateRememberedValue(cropListener)
                    }
                    val function = cropListener as Function2<*, *, *>
                    // The crop handler captures the Mind, so it is rebuilt whenever a different
                    // Mind instance arrives. The click and crop-listener lambdas capture nothing
                    // and are built only once.
                    val changedInstance = composer.changedInstance(mind)
                    var cropHandler = composer.rememberedValue()
                    if (changedInstance || cropHandler === companion1.Empty) {
                        cropHandler = CropResultHandler(mind)
                        composer.updateRememberedValue(cropHandler)
                    }
                    CropImageViewKt.CropImageView(bitmap, modifier2, true, false, true, function, state,
                        cropHandler as Function5<*, *, *, *, *, *>, composer, CropImage2State.`$stable` shl 18 or 0x36db0, 0)
                    composer.endNode()
                    // This closes the trace opened at the start, and it runs only while tracing is
                    // active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

        }
    }
}
