/*
 * Runs one of several UI actions on two untyped slots, first and second, whose types depend on
 * kind. The actions set a Mind's selection area, pass tooltip, drawer or search bar state to
 * Compose helpers, wrap a text callback, or write MutableStates. The casts happen inside invoke,
 * so a slot of the wrong type throws ClassCastException only when the function runs, not at
 * construction.
 */
package app.mindmap.ui;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import com.dalneren.utils.Rect;
import com.dalneren.utils.view.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class UiActionSupplier implements Function0 {
    // selects which of the bundled actions this instance runs
    public final int kind;
    public final Object first;
    public final Object second;

    public UiActionSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Rect area = (Rect) this.first;
                Mind.setSelectionArea((Mind) this.second, area);
                return Unit.INSTANCE;
            }
            case 1:
                return BasicTooltipKt.h((BasicTooltipState) this.first, (CoroutineScope) this.second);
            case 2:
                return NavigationDrawerKt.c((DrawerState) this.first, (MutableFloatState) this.second);
            case 3: {
                // The slots are reversed relative to kind 1: here first holds the scope and second
                // the state.
                CoroutineScope scope = (CoroutineScope) this.first;
                return SearchBarKt.i((SearchBarState) this.second, scope);
            }
            case 4: {
                Function1 callback = (Function1) this.first;
                return ButtonsKt.invokeWithText((String) this.second, callback);
            }
            // Kind 5 writes false into first and then null into second, two separate states.
            case 5:
                ((MutableState) this.first).setValue(false);
                ((MutableState) this.second).setValue(null);
                return Unit.INSTANCE;
            // Any kind other than 0 to 5, negative included, stores first into second. A null
            // first passes the cast and clears the state.
            default:
                ((MutableState) this.second).setValue((ImageBitmap) this.first);
                return Unit.INSTANCE;
        }
    }
}
