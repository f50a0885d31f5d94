/*
 * One-argument callback that closes the wrapped resource whenever it is invoked and returns Unit.
 */
package app.io;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import resource.ClosableResource;

public final class CloseAction implements Function1 {
    public final ClosableResource resource;

    public CloseAction(ClosableResource resource) {
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object cause) {
        this.resource.close();
        return Unit.INSTANCE;
    }
}
