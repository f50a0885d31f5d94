/*
 * Defers an int-based computation as a Function0: invoke passes the captured int to ActionsKt.j
 * when a is 0, and to ReadBlockStore.formatContentCountResult otherwise.
 */
package androidx.compose.ui.test;

import com.dalneren.utils.storage.ReadBlockStore;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {

    public g_2(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return ActionsKt.j(b);

            default:
                return ReadBlockStore.formatContentCountResult(b);
        }
    }

    public final int b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
