/*
 * Delegates each pointer-input session to consumeToolbarGestures, passing it the scope and
 * continuation unchanged.
 */
package app.ui.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stateless shared instance. It passes gesture waiting to consumeToolbarGestures and returns the suspension
 * marker unchanged.
 */
public final class PointerTapHandler implements PointerInputEventHandler {
    /**
     * One shared instance serves every use; with no fields, reuse carries no state between
     * gestures.
     */
    public static final PointerTapHandler instance = new PointerTapHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        Object awaitGestures = RichTextToolbarKt.consumeToolbarGestures(scope, continuation);
        // Returning the suspension marker as-is lets the coroutine resume later; a direct result
        // is dropped in favour of Unit.
        if (awaitGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return awaitGestures;
        }
        return Unit.INSTANCE;
    }
}
