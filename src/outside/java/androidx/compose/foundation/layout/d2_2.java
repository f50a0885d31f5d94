/*
 * One-argument callback chosen by tag a with a stored object b. Tags 0 to 3 pass the argument and
 * b to a padding inspector, a drawer state, a search bar focus handler and an HTTP authorization
 * header helper. Any other tag handles pointer input for dragging a list item: if a drag target is
 * set, the position change moves the item and the change is consumed.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.DrawerState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.platform.InspectorInfo;

import com.dalneren.utils.net.HttpUtils;

import app.grid.ListItem;

import app.http.HttpResponseHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d2_2 implements Function1 {
    public final int a;
    public final Object b;

    public d2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return PaddingKt.e((PaddingValues) this.b, (InspectorInfo) obj);
            case 1:
                return DrawerState.a((DrawerState) this.b, (Float) obj);
            case 2:
                return SearchBarDefaults.l((Function1) this.b, (FocusState) obj);
            case 3:
                return HttpUtils.addAuthorizationHeaderBlock((String) this.b, (HttpResponseHandler) obj);
            default:
                ListItem listItem = (ListItem) this.b;
                PointerInputChange it = (PointerInputChange) obj;
                // Without a drag target the event is left unconsumed for other handlers. The int
                // casts truncate toward zero, so a move of 2.7 px becomes 2 and -0.4 px becomes 0,
                // and fractions are dropped on each event.
                if (listItem.getDragTarget() != null) {
                    // The position change packs x in the high 32 bits and y in the low 32 bits as float bits.
                    listItem.dragBy((int) Float.intBitsToFloat((int) (PointerEventKt.positionChange(it) >> 32)),
                            (int) Float.intBitsToFloat((int) (PointerEventKt.positionChange(it) & 0xffffffffL)));
                    // Consuming marks the movement as handled, so parent gesture detectors do not
                    // also act on it.
                    it.consume();
                }
                return Unit.INSTANCE;
        }
    }
}
