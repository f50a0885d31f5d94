/*
 * Runs one of three composable lambda bodies, chosen by the kind field, using the two captured
 * values plus the composer and change flags passed as p1 and p2. Kinds 1 and 0 forward to a
 * selection-container helper and a contextual flow-row helper. Any other kind builds a full-screen
 * page: a column holding a header box with a close icon and a centred title, then a half-padding
 * spacer, then a web view that loads the captured URL. The close action and the web view share one
 * remembered navigator. Each layout node is opened and closed on the composer in strict nesting
 * order.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.d1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.h_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign

import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.BaseIconKt
import com.dalneren.utils.view.BaseWebViewKt
import com.dalneren.utils.view.BaseWebViewNavigator
import com.dalneren.utils.view.BaseWebView_androidKt
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.MindMapResourceCatalogExtra

import app.zalbenix.LazyComposeServices
import app.zalbenix.LazyProvidersA
import resourcekit.StringEntry
import unnamed.NodeKeyHashUpdater
import unnamed.NodePolicyUpdater
import web.WebViewLambda

/**
 * Each branch casts captured1 and captured2 to different types, so an instance must be built with
 * values that match its kind, or the casts in invoke throw ClassCastException.
 */
class e0(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * In every branch p1 is cast to Composer and p2 to Int, and the Int is the change-flag bitmask
     * handed on to the called composable.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> SelectionContainerKt.g(
            captured1 as Function2<Composer, Int, Unit>,
            captured2 as SelectionManager,
            p1 as Composer,
            p2 as Int,
        )
        0 -> ContextualFlowRowOverflow.Companion.f(
            captured1 as FlowLayoutOverflowState,
            captured2 as Function3<Int, Composer, Int, Unit>,
            p1 as Composer,
            p2 as Int,
        )

        else -> {
            val url: String = captured1 as String
            val onClose: () -> Unit = captured2 as () -> Unit
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            // The body runs only when shouldExecute agrees, given whether the low two bits of
            // changed differ from 2. Otherwise the else branch skips to the group end and keeps
            // what was composed before.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    // Tracing starts here only when a trace is active, and it is paired with the
                    // traceEventEnd call at the end of the body under the same check.
                    traceEventStart(-2087239489, changed, -1, "ui.showPrivacy.<anonymous> (AppPrivacy.kt:48)")
                }
                // The navigator is remembered across recompositions, and the same instance goes to
                // the close-icon lambda and to BaseWebView, so both work on one navigator.
                val navigator: BaseWebViewNavigator = BaseWebViewKt.rememberBaseWebViewNavigator(composer, 0)
                val companion: Modifier = Modifier.Companion
                val modifier: Modifier = companion
                    .clip(DefaultUITheme.backgroudShape)
                    .systemBarsPadding()
                    .fillMaxSize()
                val top: Arrangement.Vertical = Arrangement.Top
                val alignments = Alignment.Companion
                val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignments.Start, composer, 0)
                // This composite key hash is stored on the column node later through setKeyHash,
                // after the node exists.
                val hashCode: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodes = ComposeUiNode.Companion
                val constructor = nodes.Constructor
                // Without an applier no node can be attached, so invalidApplier is called before
                // any node is started.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // startReusableNode must come before createNode or useNode. On first composition
                // (inserting) a new node is built from the constructor, and on recomposition the
                // existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Column node
                val columnUpdater = Updater.constructor_impl(composer)
                // The measure policy, composition locals, modifier and key hash are applied only
                // after the node is created or reused, and before any child is emitted.
                NodePolicyUpdater.setPolicyAndLocals(nodes, columnUpdater, policy, columnUpdater, localMap)
                Updater.set_impl_2(
                    columnUpdater,
                    materialized,
                    NodeKeyHashUpdater.setKeyHash(nodes, columnUpdater, hashCode, columnUpdater),
                )
                val columnScope = ColumnScopeInstance
                val headerModifier: Modifier = companion
                    .padding(top = DefaultUITheme.padding)
                    .fillMaxWidth()
                // The header box aligns its children to the top start and does not propagate
                // minimum constraints.
                val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignments.TopStart, false)
                val boxHashCode: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, headerModifier)
                val boxConstructor = nodes.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // The header box node is opened inside the still-open column node, which makes it
                // the column's first child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                // Header box with the close icon and the title
                val boxUpdater = Updater.constructor_impl(composer)
                NodePolicyUpdater.setPolicyAndLocals(nodes, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
                Updater.set_impl_2(
                    boxUpdater,
                    boxMaterialized,
                    NodeKeyHashUpdater.setKeyHash(nodes, boxUpdater, boxHashCode, boxUpdater),
                )
                val boxScope = BoxScopeInstance
                val painter: Painter = ResExtendKt.painter(LazyComposeServices.close(), composer, 0)
                // Both checks use a non-short-circuit or, so each one records its slot. The click
                // lambda is rebuilt only when the navigator instance or onClose changes; otherwise
                // the remembered lambda is reused.
                val changedClick: Boolean = composer.changedInstance(navigator) or composer.changed(onClose)
                var onIconClick: Any? = composer.rememberedValue()
                // Composer.Empty means no value has been stored in this slot yet, which happens on
                // first composition.
                if (changedClick || onIconClick === Composer.Empty) {
                    onIconClick = h_2(2, navigator, onClose)
                    composer.updateRememberedValue(onIconClick)
                }
                BaseIconKt.PureIcon_ek7fN0g(
                    painter, onIconClick as () -> Unit, null, null, null, false, 0.0f, null, null,
                    0L, null, null, null, composer, Painter.`$stable`, 0, 8188,
                )
                val entries = LazyProvidersA.entriesLazy
                val title: String = ResExtendKt.string(LazyProvidersA.privacyPolicy.value as StringEntry, composer, 0)
                val center: TextAlign = TextAlign.Center
                TextKt.TitleText_rzQUf2E(
                    title, companion.fillMaxWidth(), 0L,
                    center, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    0.0f, composer, 48, 0, 32756,
                )
                // This closes the header box. The Spacer and web view that follow are therefore
                // siblings of the box inside the column, not children of the box.
                composer.endNode()
                // The spacer's padding is half the theme padding on every side.
                SpacerKt.Spacer(companion.padding(DefaultUITheme.padding / 2), composer, 0)
                val webModifier: Modifier = companion
                    .clip(DefaultUITheme.backgroudShape)
                    .fillMaxSize()
                // These three callbacks have no keys, so each is created once on first composition
                // and then reused. Remembered slots are read by position, so the three
                // rememberedValue calls must stay in this order.
                var webCallback: Any? = composer.rememberedValue()
                val composerCompanion = Composer.Companion
                if (webCallback === composerCompanion.Empty) {
                    webCallback = WebViewLambda(0)
                    composer.updateRememberedValue(webCallback)
                }
                val onPageCallback = webCallback as Function1<Any?, Unit>
                var catalogCallback: Any? = composer.rememberedValue()
                if (catalogCallback === composerCompanion.Empty) {
                    catalogCallback = MindMapResourceCatalogExtra(3)
                    composer.updateRememberedValue(catalogCallback)
                }
                val onCatalog = catalogCallback as Function0<Any?>
                var materialCallback: Any? = composer.rememberedValue()
                if (materialCallback === composerCompanion.Empty) {
                    materialCallback = d1_2(7)
                    composer.updateRememberedValue(materialCallback)
                }
                // The navigator passed here is the same one the close-icon lambda captured.
                BaseWebView_androidKt.BaseWebView(
                    url, webModifier, navigator, false, onPageCallback, onCatalog,
                    materialCallback as Function0<Any?>, composer,
                    (BaseWebViewNavigator.`$stable` shl 6) or 0x1b6000, 8,
                )
                // This closes the column node opened earlier. Every startReusableNode needs a
                // matching endNode, or the node tree goes out of balance.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Nothing is emitted when skipping, and the previously composed column stays in
                // place.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
