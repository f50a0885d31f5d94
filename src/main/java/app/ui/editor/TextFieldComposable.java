/*
 * Draws RichTextToolbarKt.RichTextToolbar again from captured state: the editor, a rich-text
 * state, a text state and a dismiss callback, each handed over unchanged when the callback is
 * invoked with a Composer.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalneren.utils.view.TextState;

import app.mindmap.ui.Mind;
import com.mohamedrejeb.richeditor.model.RichTextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final Mind editor;
    /**
     * Rich-text editing state passed straight to the toolbar; this class never reads or changes
     * it.
     */
    public final RichTextState itemState;
    public final TextState textState;
    public final Function0 onDismiss;
    public final int changedFlags;

    public TextFieldComposable(Mind editor, RichTextState itemState, TextState textState, Function0 onDismiss, int changedFlags) {
        this.editor = editor;
        this.itemState = itemState;
        this.textState = textState;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        RichTextToolbarKt.RichTextToolbar(this.editor, this.itemState, this.textState, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
