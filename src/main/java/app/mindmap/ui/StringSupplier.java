/*
 * Supplies a value lazily from one of two sources. Id 0 calls a QaAction and returns its result as
 * a String. Id 1 resolves a ContentSource at Quadrant.DEFAULT.
 */
package app.mindmap.ui;

import kotlin.jvm.functions.Function0;

import app.content.ContentSource;
import app.content.Quadrant;

public final class StringSupplier implements Function0 {
    public final int id;
    public final Object source;

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // The cast throws ClassCastException if the action returns something that is not a
                // String.
                return (String) ((QaAction)source).invoke();
            default:
                return ((ContentSource)source).resolve(Quadrant.DEFAULT);
        }
    }

    public StringSupplier(QaAction supplier) {
        this.id = 0;
        this.source = supplier;
    }

    /**
     * The float is neither stored nor read. Only its presence selects this constructor, which sets
     * id to 1.
     */
    public StringSupplier(ContentSource source, float unused) {
        this.id = 1;
        this.source = source;
    }

}
