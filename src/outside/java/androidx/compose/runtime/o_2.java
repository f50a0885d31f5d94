/*
 * Wraps a stored function and captured changed flags as a composable two-argument call, routed by
 * kind: 0 goes to EffectsKt.a and 1 to PopDialogKt.dialogContent, both with a Function2, and any
 * other kind goes to UpdateDetailsView with a Function0.
 */
package androidx.compose.runtime;

import com.dalneren.utils.dialog.PopDialogKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.cardstyle.UpdateDetailsViewKt;

public final class o_2 implements Function2 {
    public final int kind;
    public final Function block;
    /**
     * Flags captured at construction. Branches 0 and 1 pass them along with the caller's flags,
     * while the last branch uses only these.
     */
    public final int changed;

    public o_2(Function function, int changed, int kind) {
        this.kind = kind;
        block = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Function2 block = (Function2) this.block;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return EffectsKt.a(block, changed, composer, intValue);
                }
            case 1:
                {
                    Function2 block = (Function2) this.block;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return PopDialogKt.dialogContent(block, changed, composer, intValue);
                }
            default:
                {
                    Function0 block = (Function0) this.block;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Sets the lowest bit before updateChangedFlags, so captured flags of 4 reach
                    // it as 5, and flags that are already odd pass through unchanged.
                    UpdateDetailsViewKt.UpdateDetailsView(block, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
