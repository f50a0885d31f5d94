/*
 * Implements a three-argument function whose behaviour is picked by the integer a passed at
 * construction. Case 0 forwards a measure scope, measurable and constraints to
 * AccessibilityUtilKt.d. Case 1 draws one localized text label. Every other value draws a row
 * showing the signed-in account's name. The two composable cases ignore the first argument, treat
 * the second as the Composer and the third as the changed-flags integer, and wrap their content in
 * optional trace events. The row case emits its layout node by hand: start a reusable node, create
 * or reuse it, set policy, locals, modifier and key hash, emit children, then end the node.
 */
package androidx.compose.material3.internal

import app.user.AccountManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.UtilsDrawable
import com.dalneren.utils.view.BaseIconKt
import com.dalneren.utils.view.TextKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import labels.AccountLabels
import profile.ProfileState
import res.TextResource
import strings.CommonStrings
import unnamed.NodeKeySetup
import unnamed.NodeSetup

// Each instance runs one of several merged lambda bodies, chosen by [a].
class h_2(
    @JvmField val a: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each case casts the arguments to the types it needs, so passing other types for a given a
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (a) {
            0 -> AccessibilityUtilKt.d(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            1 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Skip check with mask 0x11: a flags value of 16 gives 16 & 0x11 = 16, so the
                // first argument is false, while 17 gives 17 and so true. When shouldExecute
                // returns false, the composer skips to the group end and keeps what it emitted
                // before.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Tracing calls are paired. This traceEventStart needs the matching
                    // traceEventEnd after the content, and each is guarded by the same
                    // isTraceInProgress check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -544742346,
                            intValue,
                            -1,
                            "screen.ComposableSingletons\$MapSceenKt.lambda\$-544742346.<anonymous> (MapSceen.kt:2591)"
                        )
                    }
                    TextKt.PrimaryText_rzQUf2E(
                        ResExtendKt.string(CommonStrings.mapMenuLabel.value as TextResource, composer, 0),
                        null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0.0f,
                        composer, 0, 0, 32766
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1308641760,
                            intValue,
                            -1,
                            "settings.ComposableSingletons\$PersonSettingsKt.lambda\$-1308641760.<anonymous> (PersonSettings.kt:149)"
                        )
                    }
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val companion = Modifier
                    // The measure policy lays the row's children out from the start edge and
                    // centres them vertically; the row itself uses a bare Modifier.
                    val policy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // Emitting a node needs an applier, so invalidApplier is called before any
                    // node work when there is none.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be matched by endNode after the children. On first
                    // composition (inserting) the node is created from the constructor; otherwise
                    // the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater wraps the same composer and applies the measure policy,
                    // composition locals, key hash and modifier to the current node.
                    val nodeComposer = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
                    Updater.set_impl(
                        nodeComposer,
                        modifier,
                        NodeKeySetup.setKeyHash(nodeCompanion, nodeComposer, hashCode, nodeComposer)
                    )
                    val instance = RowScopeInstance
                    val text: String
                    // Signed-in state is read from the account holder during composition. The name
                    // branch and the trailing icon branch each read it again separately.
                    if (AccountManager.Holder.get().state.signedIn) {
                        // Empty replace group whose key differs from the signed-out branch's. When
                        // the branch switches, the composer replaces the other branch's group
                        // rather than mismatching its slots.
                        composer.startReplaceGroup(411395459)
                        composer.endReplaceGroup()
                        val state: ProfileState = AccountManager.Holder.get().state
                        // Prefers the display name, then the account name.
                        val name: String? = if (!state.signedIn) {
                            ResExtendKt.stringBlock(AccountLabels.fallbackLabel.value as TextResource)
                        } else if (state.displayName != "") {
                            state.displayName
                        } else if (state.accountName != "") {
                            state.accountName
                        } else {
                            ""
                        }
                        // Every branch above yields a non-null String, so toString only converts
                        // the nullable type.
                        text = name.toString()
                    } else {
                        // The signed-out text is read inside its own replace group, with a key
                        // distinct from the signed-in branch.
                        composer.startReplaceGroup(411396899)
                        text = ResExtendKt.string(CommonStrings.signedOutLabel.value as TextResource, composer, 0)
                            .toString()
                        composer.endReplaceGroup()
                    }
                    TextKt.PrimaryText_rzQUf2E(
                        text, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0.0f,
                        composer, 0, 0, 32766
                    )
                    if (AccountManager.Holder.get().state.signedIn) {
                        composer.startReplaceGroup(-131491346)
                        // A spacer with weight 1 takes the row's free width, pushing the arrow
                        // icon to the end.
                        SpacerKt.Spacer(with(instance) { companion.weight(1.0f) }, composer, 0)
                        val painter = ResExtendKt.painter(UtilsDrawable.INSTANCE.getRight_arrow(), composer, 0)
                        val iconModifier = companion.padding(end = Dp(0.0f))
                        // rememberedValue is Composer.Empty on the first composition, so i1_2(8)
                        // is created and stored once. The same click handler instance is then
                        // passed on every recomposition.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = i1_2(8)
                            composer.updateRememberedValue(onClick)
                        }
                        BaseIconKt.PureIcon_ek7fN0g(
                            painter,
                            onClick as Function0<Unit>,
                            null,
                            iconModifier,
                            null,
                            false,
                            0.0f,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            composer,
                            Painter.`$stable` or 0x30c30,
                            0,
                            8148
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Empty group with its own key keeps the group structure consistent when
                        // no icon is shown.
                        composer.startReplaceGroup(-131191514)
                        composer.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode; it must come after all
                    // children, including the optional icon.
                    composer.endNode()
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
}
