/*
 * A two-argument function object keyed on a. Branch 0 forwards to SaversKt.g0. Branches 1 and 2
 * are composable bodies that take a Composer and a change mask. Each runs only when shouldExecute
 * allows, brackets its work with trace events while tracing is on, and otherwise skips to the
 * group end. Branch 1 emits a layout node with a clipped, rounded white background that holds one
 * clickable icon. Branch 2 emits MoreMenuViews.PlaceholderContent.
 */
package androidx.compose.ui.text

import actions.IconActions
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import assets.Drawables
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.BaseIconKt
import settings.MoreMenuViews
import unnamed.CompositeKeyHashUpdater
import unnamed.MeasurePolicyUpdater

class h_2(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> SaversKt.g0(p1 as SaverScope, p2 as List<*>)
        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The first argument is false only when the low two bits equal 2. For example, changed
            // = 2 skips, while 0 or 1 executes. The low bit is passed on as well.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        57904085, changed, -1,
                        "screen.ComposableSingletons\$MapSceenKt.lambda\$57904085.<anonymous> (MapSceen.kt:2511)"
                    )
                }
                // Box clipped to a rounded white background that holds a single icon
                val modifier = BackgroundKt.`background_bw27NRU$default`(
                    ClipKt.clip(
                        Modifier.Companion_2,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(100f))
                    ),
                    Color.Companion.getWhite_0d7_KjU(), null, 2, null
                )
                // The box aligns its child to the top start, and the false argument is passed on
                // unchanged.
                val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.topStart, false)
                // The key hash and the local map are read before the node starts and are applied
                // to it through the updater below.
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion_2
                val constructor = nodeCompanion.constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // A new node is built only while inserting. Otherwise the existing node at this
                // slot is reused, and the endNode below must close it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                // The measure policy and locals are set first, then the materialized modifier,
                // then the key hash.
                MeasurePolicyUpdater.update(nodeCompanion, updater, policy, updater, localMap)
                Updater.set_impl_2(
                    updater, materialized,
                    CompositeKeyHashUpdater.update(nodeCompanion, updater, hashCode, updater)
                )
                val painter = ResExtendKt.painter(Drawables.iconResource(), composer, 0)
                // A remembered value keeps one click action for this slot across recompositions.
                // The empty sentinel marks the first composition, when the action is created and
                // stored.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Companion_2.empty) {
                    onClick = IconActions(2)
                    composer.updateRememberedValue(onClick)
                }
                BaseIconKt.PureIcon_ek7fN0g(
                    painter, onClick as () -> Unit, null, null, null, false, 0.0f, null, null,
                    0L, null, null, null, composer, Painter.`$stable` or 0x30, 0, 8188
                )
                // Closes the node opened by startReusableNode. Any unbalanced start and end would
                // corrupt the composition.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When nothing requires execution, the previously emitted content is kept as is.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The same skip rule as branch 1 applies here, but this branch emits no node of its
            // own.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1754124802, changed, -1,
                        "settings.ComposableSingletons\$MindMoreMenuKt.lambda\$1754124802.<anonymous> (MindMoreMenu.kt:353)"
                    )
                }
                MoreMenuViews.PlaceholderContent(composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
