/*
 * Runs one of three lambda bodies, chosen by kind, over a single captured value. Kind 1 copies an
 * HTTP header name and its values to a captured HeaderAppender. Kind 0 forwards to an Arrangement
 * helper. Any other kind composes a row with a verification label, followed by a spacer and error
 * text when the captured error state is non-empty. Because the row reads errorMsg.value during
 * composition, a change to that state recomposes this body.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection

import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.TextKt

import engine.HeaderAppender

import support.CardButton

import app.zalbenix.LazyProvidersB

import base.PenInfo

import unnamed.NodeKeyHashUpdater
import unnamed.NodePolicyUpdater

/**
 * captured must match kind: a HeaderAppender for 1, an Alignment.Vertical for 0, and a
 * MutableState<String> otherwise, or the cast in invoke fails.
 */
class e_2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> {
            val result: HeaderAppender = captured as HeaderAppender
            val name: String = p1 as String
            val values: List<String> = p2 as List<String>
            val headerNames: List<String> = PenInfo.headerNames
            // Content-Length and Content-Type are skipped; the rest are forwarded
            if ("Content-Length" == name) {
                Unit
            } else if ("Content-Type" == name) {
                Unit
            } else {
                // Names in separateValueHeaders get one call per value, so values [a, b] give two
                // calls and an empty list gives none. Other names get a single joined call. For
                // Cookie the separator is "; ", so [a, b] becomes "a; b"; any other name uses ",",
                // giving "a,b". An empty list gives one call with an empty string.
                if (CardButton.separateValueHeaders.contains(name)) {
                    for (value in values) {
                        result.invoke(name, value)
                    }
                } else {
                    result.invoke(
                        name,
                        values.joinToString(if ("Cookie" == name) "; " else ","),
                    )
                }
                Unit
            }
        }
        // The captured vertical alignment, the Int and the layout direction are passed straight
        // through to the Arrangement helper.
        0 -> Arrangement.e(
            captured as Alignment.Vertical,
            p1 as Int,
            p2 as LayoutDirection,
        )

        else -> {
            val errorMsg: MutableState<String> = captured as MutableState<String>
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            // The same gate as other composable bodies applies: the row is emitted only when
            // shouldExecute allows it, and otherwise the group is skipped.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1703499708, changed, -1, "screen.user.ForgotPassword.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForgotPassword.kt:204)")
                }
                val modifier: Modifier = Modifier.Companion
                val start: Arrangement.Horizontal = Arrangement.Start
                val top: Alignment.Vertical = Alignment.Top
                // The row lays out its children from the start edge and aligns them to the top.
                val rowMeasure: MeasurePolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                val contextCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentLocalMapping: CompositionLocalMap = composer.currentCompositionLocalMap
                val currentComposedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodes = ComposeUiNode.Companion
                val constructor = nodes.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Node creation follows the required order: check the applier, start the reusable
                // node, then create or reuse the node, then apply policy, locals, modifier and key
                // hash.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Row node holding the label and the optional error text
                val rowUpdater = Updater.constructor_impl(composer)
                NodePolicyUpdater.setPolicyAndLocals(nodes, rowUpdater, rowMeasure, rowUpdater, currentLocalMapping)
                Updater.set_impl_2(
                    rowUpdater,
                    currentComposedModifier,
                    NodeKeyHashUpdater.setKeyHash(nodes, rowUpdater, contextCompositeKeyHash, rowUpdater),
                )
                val rowScope = RowScopeInstance
                TextKt.SecondaryText_4_PnmAw(
                    ResExtendKt.string(LazyProvidersB.verificationLabel(), composer, 0), null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f, composer, 0, 0, 32766,
                )
                // The two branches use distinct replace-group keys, so the composer can tell the
                // shown and hidden states apart. Toggling between empty and non-empty text then
                // replaces the group instead of misreading slots.
                if (errorMsg.value.length > 0) {
                    composer.startReplaceGroup(-1196087681)
                    // A spacer one theme padding wide keeps the error text apart from the label.
                    SpacerKt.Spacer(modifier.width(DefaultUITheme.padding), composer, 0)
                    TextKt.SecondaryText_4_PnmAw(
                        errorMsg.value,
                        modifier.testTag("user_verification_error"), null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, DefaultUITheme.errorColor,
                        0.0f, composer, 48, 0, 24572,
                    )
                    composer.endReplaceGroup()
                } else {
                    // The empty group keeps the group structure balanced when no error is shown.
                    composer.startReplaceGroup(-1195654270)
                    composer.endReplaceGroup()
                }
                // This closes the row node. Every startReusableNode needs a matching endNode.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The row composed earlier is kept unchanged.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
