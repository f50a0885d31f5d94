/*
 * Captures a text, a command list and an index, and when invoked with a TextFieldBuffer passes all
 * four, in the order text, commands, index, buffer, to ImeEditCommand_androidKt.b; the constructor
 * takes the index first.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function1 {
    public final String text;
    public final List commands;
    public final int index;

    public r1_2(int index, String text, List commands) {
        this.text = text;
        this.commands = commands;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        return ImeEditCommand_androidKt.b(this.text, this.commands, this.index, (TextFieldBuffer) arg);
    }
}
