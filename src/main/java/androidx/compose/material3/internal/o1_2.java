package androidx.compose.material3.internal;

import androidx.compose.runtime.MutableState;

import app.ui.editor.CanvasScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o1_2 implements Function1 {
    // selects which body invoke runs
    public final int a;
    public final Object b;
    public final Object c;

    public o1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            // Kind 3 (VisibilitySection's card menu) handles a boolean result; kinds 0-2, which no
            // caller selects, called minified library members or names declared nowhere.
            default:
                Function1 function1 = (Function1) this.b;
                final MutableState state = (MutableState) this.c;
                Boolean value = (Boolean) obj;
                // The state is cleared before the callback runs, so the callback sees it as false.
                CanvasScreenKt.setState(state, false);
                function1.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
