/*
 * Defers one of four actions on a captured object as a Function0, with a choosing how b is cast
 * and used.
 */
package androidx.compose.ui.test;

import com.dalneren.utils.view.CropImage2State;
import com.dalneren.utils.view.CropImageViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import screen.user.ListItem;

public final class m_2 implements Function0 {

    public m_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return AndroidInputDispatcher.e((AndroidInputDispatcher) b);
            case 1:
                return CropImageViewKt.getCropPath((CropImage2State) b);
            case 2:
                ((Function1) b).invoke(ListItem.login);
                return Unit.INSTANCE;
            default:
                // Hands back the captured object itself, only checking its type.
                return (io.ktor.utils.io.d_2) b;
        }
    }

    public final Object b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
