/*
 * Holds a fixed set of text-drawing flags, set once from a defaults mask and compared by value
 * across all six fields.
 */
package app.mindmap.ui;

import androidx.compose.animation.f_2;

public final class TextRenderFlags {
    public final boolean hasBackground;
    public final boolean hasFill;
    public final boolean hasOutline;
    public final boolean hasText;
    public final boolean onlyTextArea;
    public final boolean renderText;

    // bits of defaultsMask mark arguments that are left at their defaults
    public TextRenderFlags(boolean onlyTextArea, boolean hasText, int defaultsMask) {
        // Bit 4 forces onlyTextArea to false and bit 0x80 forces hasText to true. hasFill is true
        // only while bit 8 is clear, hasOutline and renderText follow bits 0x20 and 0x40 alone,
        // and hasBackground is always true. For mask 0x84 the result is onlyTextArea false,
        // hasFill true, hasOutline false, renderText false and hasText true, whatever arguments
        // came in.
        this.onlyTextArea = (defaultsMask & 4) != 0 ? false : onlyTextArea;
        this.hasFill = (defaultsMask & 8) == 0;
        this.hasBackground = true;
        this.hasOutline = (defaultsMask & 0x20) != 0;
        this.renderText = (defaultsMask & 0x40) != 0;
        this.hasText = (defaultsMask & 0x80) != 0 ? true : hasText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRenderFlags)) {
            return false;
        }
        TextRenderFlags textRenderFlags = (TextRenderFlags) obj;
        if (this.onlyTextArea != textRenderFlags.onlyTextArea || this.hasFill != textRenderFlags.hasFill || this.hasBackground != textRenderFlags.hasBackground || this.hasOutline != textRenderFlags.hasOutline || this.renderText != textRenderFlags.renderText || this.hasText != textRenderFlags.hasText) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = f_2.a(f_2.a(f_2.a(f_2.a(f_2.a(f_2.a(f_2.a(Boolean.hashCode(false) * 31, 31, false), 31, this.onlyTextArea), 31, this.hasFill), 31, this.hasBackground), 31, this.hasOutline), 31, this.renderText), 31, this.hasText);
        // The Boolean.hashCode(false) terms are the same for every instance, so only the six
        // fields can tell instances apart.
        return Boolean.hashCode(false) + hash;
    }

    public String toString() {
        // onlyDrawOutline and onlyDrawContent are fixed text with no field behind them, and
        // hasFill is not printed.
        return "onlyDrawOutline=false, onlyDrawContent=false, onlyTextArea=" + this.onlyTextArea + ", hasBackground=" + this.hasBackground + ", hasOutline=" + this.hasOutline + ", renderText=" + this.renderText + ", hasText=" + this.hasText;
    }
}
