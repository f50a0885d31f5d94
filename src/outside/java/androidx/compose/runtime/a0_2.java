/*
 * Adapts a stored function to Function3 and routes by kind. Kind 0 passes it as a Function4, with
 * a Pair argument, to MovableContentKt.a. Every other kind passes it as a Function2, with a
 * ComposeRunContext.Scope, to FilePicker.pickerContent.
 */
package androidx.compose.runtime;

import com.dalneren.utils.system.FilePicker;

import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import unnamed.ComposeRunContext;

public final class a0_2 implements Function3 {
    public final int kind;
    public final Function content;

    public a0_2(Function function, int kind) {
        this.kind = kind;
        content = function;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        // The casts happen per branch, so a kind that does not match the stored function's arity
        // fails only when invoked.
        switch (kind) {
            case 0:
                return MovableContentKt.a((Function4) content, (Pair) value, (Composer) composer, (Integer) changed);
            default:
                return FilePicker.pickerContent((Function2) content, (ComposeRunContext.Scope) value, (Composer) composer,
                        (Integer) changed);
        }
    }
}
