package screen.user;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.zalbenix.LazyProvidersB;

import com.dalneren.utils.ResExtendKt;
import com.dalneren.utils.view.TextKt;
import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeUpdater;

/**
 * Row content showing the delete-account label, plus the error text when there is one.
 */
public final class ErrorRowContent implements Function2 {
    public final MutableState<String> $errorMessage;

    public ErrorRowContent(MutableState mutableState) {
        this.$errorMessage = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped when the low bits show the inputs are unchanged and the call is not
        // forced.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing calls must stay paired; the end call runs only inside the same branch.
                ComposerKt.traceEventStart(-1692556697, intValue, -1, "screen.user.PersonalPageDeleteAccount.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalPage.kt:1077)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A null applier is reported before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created only while inserting; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // The measure policy and locals must be applied before the modifier and key hash.
            ComposeNodeSetter.applyPolicyAndLocals(companion2, nodeComposer, rowMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, modifier, ComposeNodeUpdater.updateKeyHash(companion2, nodeComposer, hashCode, nodeComposer));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            TextKt.SecondaryText_4_PnmAw(ResExtendKt.string(LazyProvidersB.getDeleteAccountLabel(), composer, 0), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f, composer, 0, 0, 32766);
            State state = this.$errorMessage;
            // An empty message adds no spacer or text; both replace groups keep the slot structure
            // the same.
            if (((String) state.getValue()).length() > 0) {
                // Group keys must differ so that each branch owns its own slots.
                composer.startReplaceGroup(1239688092);
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()), composer, 0);
                // The error colour is passed as a parameter, and the last argument is the mask of
                // defaulted parameters.
                TextKt.SecondaryText_4_PnmAw((String) state.getValue(), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ThemeKt.getDefaultUITheme().getErrorColor_0d7_KjU(), 0.0f, composer, 0, 0, 24574);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1240029247);
                composer.endReplaceGroup();
            }
            // Closes the node that was opened by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
