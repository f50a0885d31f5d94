package app.ui.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stateless shared instance. It hands gesture waiting to consumeToolbarGestures and passes the coroutine
 * suspension marker back up.
 */
public final class PointerDragHandler implements PointerInputEventHandler {
    public static final PointerDragHandler instance = new PointerDragHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        Object awaitGestures = RichTextToolbarKt.consumeToolbarGestures(scope, continuation);
        // Return the suspension marker unchanged so the coroutine can resume later; any other
        // result finishes the call with Unit.
        if (awaitGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return awaitGestures;
        }
        return Unit.INSTANCE;
    }
}
