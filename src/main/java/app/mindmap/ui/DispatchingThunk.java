/*
 * Saves the CardStyleConfig held in target when invoked, whatever kind is.
 */
package app.mindmap.ui;

public final class DispatchingThunk implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public DispatchingThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 and every other value share one branch, so kind does not change what happens.
            case 0:
            default:
                ((app.mindmap.ui.CardStyleConfig) this.target).save();
                return kotlin.Unit.INSTANCE;
        }
    }
}
