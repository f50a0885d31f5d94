/*
 * Stores the arguments of a styled text call, including the link click callback, the annotation
 * map and the link range. When called with a Composer, it replays them into
 * OutlineCache.styledText. It carries one changed mask, so only one refreshed mask is passed on.
 */
package app.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import richtext.LinkRange;
import richtext.RichTextState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final RichTextState state;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final Function1 onLinkClick;
    public final int maxLines;
    public final boolean enabled;
    public final int minLines;
    /**
     * Separate from changedFlags: invoke passes it to styledText as a plain argument, without
     * refreshing it.
     */
    public final int flags;
    public final Map annotations;
    public final LinkRange linkRange;
    public final int changedFlags;

    public StyledTextLambda(RichTextState richTextState, Modifier modifier, TextStyle textStyle, Function1 onLinkClick, int maxLines, boolean enabled, int minLines, int flags, Map annotations, LinkRange linkRange, int changedFlags) {
        this.state = richTextState;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onLinkClick = onLinkClick;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.flags = flags;
        this.annotations = annotations;
        this.linkRange = linkRange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 forces the replayed call to run rather than be skipped. For example, a stored mask
        // of 4 becomes 5 before updateChangedFlags is applied.
        int changedFlags = this.changedFlags | 1;
        // The Composer arrives as the first argument, and the second argument is ignored. The
        // field order here must match the styledText parameter list.
        OutlineCache.styledText(this.state, this.modifier, this.textStyle, this.onLinkClick, this.maxLines, this.enabled, this.minLines, this.flags, this.annotations, this.linkRange, ((Composer)obj), RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
