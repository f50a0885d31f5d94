/*
 * Checked IOException that only carries another throwable as its cause.
 */
package app.io;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
