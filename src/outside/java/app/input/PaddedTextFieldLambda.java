/*
 * Captures every argument of a padded rich text field call so the same call can be replayed later
 * as a two-argument function that takes a Composer. Invoke passes the stored values to
 * BasicTextField.paddedTextField in their captured order. It adds the Composer it receives and two
 * refreshed masks. No field changes after construction, so each replay reads the same values.
 */
package app.input;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import richtext.RichTextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedTextFieldLambda implements Function2 {
    public final RichTextState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int minLines;
    public final int maxLines;
    public final int imeFlags;
    public final Function1 onValueChange;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final PaddingValues contentPadding;
    /**
     * Mask of which arguments changed at the original call. It is stored as is and adjusted only
     * inside invoke.
     */
    public final int changedFlags;
    /**
     * Second mask, which invoke refreshes but never gives the force bit that changedFlags gets.
     */
    public final int defaultFlags;

    public PaddedTextFieldLambda(RichTextState richTextState, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLines, int maxLines, int imeFlags, Function1 onValueChange, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, PaddingValues contentPadding, int changedFlags, int defaultFlags) {
        this.state = richTextState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeFlags = imeFlags;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 0 marks the replay as forced, so the field body runs again instead of being
        // skipped because its inputs look unchanged. For example, a captured mask of 6 becomes 7.
        int changedFlags = this.changedFlags | 1;
        int defaultFlags = this.defaultFlags;
        // The first argument must be the Composer driving the replay, and the second is never
        // read. Both masks pass through updateChangedFlags before the call, and the argument order
        // must match paddedTextField.
        BasicTextField.paddedTextField(this.state, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.minLines, this.maxLines, this.imeFlags, this.onValueChange, this.interactionSource, this.cursorBrush, this.decorationBox, this.contentPadding, ((Composer)obj), RecomposeScopeImplKt.updateChangedFlags(changedFlags), RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
        return Unit.INSTANCE;
    }
}
