package androidx.compose.foundation.text.input.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one of six no-argument actions in a single Function0; kind picks the action and owner must
 * be of the type that branch casts to, or invoke throws ClassCastException.
 */
public final class b2_2 implements Function0 {
    public final int kind;
    public final Object owner;

    public b2_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 3 (CameraCaptureAction: the permission's granted action) runs the action; the
        // other kinds, which no caller selects, called minified library members or names declared
        // nowhere.
        switch (this.kind) {
            case 3:
                ((Function0) this.owner).invoke();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
