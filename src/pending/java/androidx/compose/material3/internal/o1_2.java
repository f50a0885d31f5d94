package androidx.compose.material3.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.test.SemanticsNodeInteraction;

import app.ui.editor.CanvasScreenKt;

import event.EventKeys;

import item.ItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import session.SessionHolder;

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
            // Kinds 0 and 1 delegate directly; kind 2 handles a completion; every other kind
            // handles a boolean result.
            case 0:
                return TextFieldImplKt.h((Shape) this.b, (ColorProducer) this.c, (CacheDrawScope) obj);
            case 1:
                return SemanticsNodeInteraction.b((SemanticsNodeInteraction) this.b, (String) this.c, (Iterable) obj);
            case 2:
                // A null throwable means normal completion, and then nothing is posted.
                Throwable th = (Throwable) obj;
                SessionHolder sessionHolder = (SessionHolder) this.b;
                ItemHolder item = (ItemHolder) this.c;
                if (th != null) {
                    sessionHolder.eventBus.post(EventKeys.ERROR, item);
                }
                return Unit.INSTANCE;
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
