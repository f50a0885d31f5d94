/*
 * Two-argument callback chosen by tag a. Tags 0 to 2 pass the stored object b to library helpers:
 * a vertical arrangement with an alignment, a selectable comparison with layout coordinates, and
 * an updater block with a Function1. Any other tag is a composable body for the personal page. It
 * emits a Row node with a label and, only when the stored MutableState string is non-empty, a
 * spacer and that string in the theme's error color. Each node and group started here is ended
 * before the method returns.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;

import com.dalneren.utils.ResExtendKt;
import com.dalneren.utils.view.TextKt;
import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.PersonalPageStrings;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeUpdater;

public final class c_2 implements Function2 {
    public final int a;
    public final Object b;

    public c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return Arrangement.d((Alignment.Vertical) this.b, (Integer) obj, (LayoutDirection) obj2);
            case 1:
                // b holds the layout coordinates handed to the comparison of the two selectables
                // passed in.
                return SelectionRegistrarImpl.a((LayoutCoordinates) this.b, (Selectable) obj, (Selectable) obj2);
            case 2:
                return Updater.b((Function1) this.b, obj, (Unit) obj2);
            default:
                MutableState mutableState = (MutableState) this.b;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // For flags 2, 2 & 3 = 2 with the low bit 0, so the composer may skip and the else
                // branch calls skipToGroupEnd; for flags 1, 1 & 3 = 1, so the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1950122300, intValue, -1, "screen.user.PersonalPageMobile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalPage.kt:524)");
                    }
                    Modifier.Companion companion = Modifier.Companion_2;
                    // The Row arranges children from the start edge and aligns them to the top.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion_2.getTop(), composer, 0);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
                    Function0 constructor = companion2.getConstructor();
                    // A composable that emits nodes needs an applier; invalidApplier reports the
                    // case where there is none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // While inserting, a new layout node is built from the constructor; otherwise
                    // the node already in the slot table is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Writes the measure policy, locals, key hash and modifier into the node, so
                    // it lays out as a Row and keeps its saved-state key.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    ComposeNodeSetter.setPolicyAndLocals(companion2, nodeComposer, measurePolicy, nodeComposer, localMap);
                    Updater.set_impl_2(nodeComposer, modifier, ComposeNodeUpdater.setCompositeKeyHash(companion2, nodeComposer, compositeKeyHash, nodeComposer));
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    TextKt.SecondaryText_4_PnmAw(ResExtendKt.string(PersonalPageStrings.label(), composer, 0), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f, composer, 0, 0, 32766);
                    // The message state is read here, so a change to the string recomposes this
                    // Row and switches between the two groups below.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composer.startReplaceGroup(-1314371257);
                        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()), composer, 0);
                        // The error string gets no modifier; only the text and the error color are
                        // set.
                        TextKt.SecondaryText_4_PnmAw((String) mutableState.getValue(), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ThemeKt.getDefaultUITheme().getErrorColor_0d7_KjU(), 0.0f, composer, 0, 0, 24574);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group keeps the group structure the same in both branches, so
                        // the composer can match slots on recomposition.
                        composer.startReplaceGroup(-1314007038);
                        composer.endReplaceGroup();
                    }
                    // Ends the node begun by startReusableNode; every start must be paired.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Without skipToGroupEnd a skipped pass would leave the composer's slot
                    // position out of step with later groups.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
