/*
 * Captures a start offset, an end offset and an ImeEditCommandScope, and when invoked with a
 * TextFieldBuffer passes them, offsets first, to ImeEditCommand_androidKt.c; the constructor takes
 * the scope before the offsets.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class t1_2 implements Function1 {
    public final int start;
    public final int end;
    public final ImeEditCommandScope scope;

    public t1_2(ImeEditCommandScope imeEditCommandScope, int start, int end) {
        this.start = start;
        this.end = end;
        this.scope = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object arg) {
        return ImeEditCommand_androidKt.c(this.start, this.end, this.scope, (TextFieldBuffer) arg);
    }
}
