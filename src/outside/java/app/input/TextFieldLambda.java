/*
 * Holds the arguments of a plain rich text field call and replays them into
 * BasicTextField.textField with the Composer it is invoked with. Unlike the padded variant, it has
 * no content padding, and it carries two changed masks plus a default mask. Only the first changed
 * mask gets the force bit. The second is refreshed without it, and the default mask is passed
 * through untouched.
 */
package app.input;

import androidx.compose.foundation.interaction.MutableInteractionSource;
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

public final class TextFieldLambda implements Function2 {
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
    /**
     * First changed mask, the only one that invoke forces by setting bit 0.
     */
    public final int changedFlags;
    /**
     * Second changed mask, refreshed in invoke but never forced.
     */
    public final int changedFlags2;
    /**
     * Default mask, handed to textField exactly as captured.
     */
    public final int defaultFlags;

    public TextFieldLambda(RichTextState richTextState, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLines, int maxLines, int imeFlags, Function1 onValueChange, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changedFlags, int changedFlags2, int defaultFlags) {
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
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The force bit is set on the first mask only. For example, 8 becomes 9, while
        // changedFlags2 keeps its stored value.
        int changedFlags = this.changedFlags | 1;
        int changedFlags2 = this.changedFlags2;
        // defaultFlags skips updateChangedFlags, so textField sees exactly the bits it held at
        // capture. The Composer is the first invoke argument, and the second is unused.
        BasicTextField.textField(this.state, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.minLines, this.maxLines, this.imeFlags, this.onValueChange, this.interactionSource, this.cursorBrush, this.decorationBox, ((Composer)obj), RecomposeScopeImplKt.updateChangedFlags(changedFlags), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
