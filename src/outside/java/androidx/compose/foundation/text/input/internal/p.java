/*
 * Packs four one-argument callbacks into one Function1 class, with kind choosing the branch and
 * owner cast to the type that branch needs, so a mismatched owner throws ClassCastException on
 * invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.AnnotatedString;

import com.dalneren.utils.system.KeyEventManager;
import com.dalneren.utils.system.OnKeyEvent;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class p implements Function1 {
    public final int kind;
    public final Object owner;

    public p(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.l((CoreTextFieldSemanticsModifierNode) this.owner, (List) arg);
            case 1:
                return TextAnnotatedStringNode.d((TextAnnotatedStringNode) this.owner, (AnnotatedString) arg);
            case 2:
                // Kind 2 passes the key listener and the DisposableEffectScope to
                // KeyEventManager.removeListenerOnDispose and returns its result unchanged.
                return KeyEventManager.removeListenerOnDispose((OnKeyEvent) this.owner, (DisposableEffectScope) arg);
            // Kind 3 and any other kind not listed land here: owner must be a reflective
            // Constructor and the argument a Throwable, both handed to ExceptionsConstructorKt.e.
            default:
                return ExceptionsConstructorKt.e((Constructor) this.owner, (Throwable) arg);
        }
    }
}
