/*
 * Defers a string-based call as a Function0: the captured string goes to TextActionsKt.e when a is
 * 0, and otherwise to Interpolator.concat after a fixed prefix.
 */
package androidx.compose.ui.test;

import kotlin.jvm.functions.Function0;

import unnamed.Interpolator;

public final class v2_2 implements Function0 {

    public v2_2(String value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return TextActionsKt.e(b);

            default:
                return Interpolator.concat("outOfTrialTime: outFlagPaths: ", b);
        }
    }

    public final String b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
