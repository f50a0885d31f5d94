/*
 * A two-argument function object keyed on a. Branch 0 saves an EmojiSupportMatch through
 * Savers_androidKt.i. Branch 1 combines a coroutine context with an element through
 * CoroutineContext.DefaultImpls.a. Any other value is a composable body that emits a Row-like
 * layout node containing one secondary text. That text's label resource is read from
 * ScopeRegistryB.pageLabel and resolved to a string at composition time.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.zalbenix.ScopeRegistryB
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.TextKt
import kotlin.coroutines.CoroutineContext
import resources.TextResource
import unnamed.CompositeKeyHashUpdater
import unnamed.MeasurePolicyUpdater

class x(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> Savers_androidKt.i(p1 as SaverScope, p2 as EmojiSupportMatch)
        1 -> CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The bits of changed gate execution. If the low two bits equal 2, the body is
            // skipped; 0 or 1 runs it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        211985664, changed, -1,
                        "screen.user.ComposableSingletons\$PersonalPageKt.lambda\$211985664.<anonymous> (PersonalPage.kt:389)"
                    )
                }
                // Row node holding a single secondary text
                val companion: Modifier.Companion = Modifier.Companion_2
                // Children are placed from the start horizontally and aligned to the top. The
                // policy is obtained through the composer, so it can be reused across
                // recompositions.
                val policy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.start,
                    Alignment.Companion_2.top, composer, 0
                )
                // The hash and locals are captured before the node starts, so they describe this
                // call site, and they are written onto the node after it is created or reused.
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                val nodeCompanion = ComposeUiNode.Companion_2
                val constructor = nodeCompanion.constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // While inserting, a fresh node is created from the companion constructor.
                // Otherwise the node already in this slot is reused, and the endNode below must
                // match this start.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                // The measure policy and composition locals are applied first, followed by the
                // modifier and the key hash.
                MeasurePolicyUpdater.update(nodeCompanion, updater, policy, updater, localMap)
                Updater.set_impl_2(
                    updater, modifier,
                    CompositeKeyHashUpdater.update(nodeCompanion, updater, hashCode, updater)
                )
                // The value is cast to TextResource with no check, so a value of any other type
                // throws here.
                TextKt.SecondaryText_4_PnmAw(
                    ResExtendKt.string(ScopeRegistryB.pageLabel.value as TextResource, composer, 0), null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f, composer, 0, 0, 32766
                )
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When the gate is closed, skipping to the group end keeps the row and text from
                // the last composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
