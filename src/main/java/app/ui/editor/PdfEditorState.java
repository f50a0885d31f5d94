/*
 * Mutable holder for a page's name, label, card, editor, boxed offset and scale values and text;
 * only text starts non-null.
 */
package app.ui.editor;

import app.mindmap.ui.Mind;
import app.resources.Card;

public final class PdfEditorState {
    public String name;
    public String pageLabel;
    public Card pageModel;
    public Mind editor;
    public Float offsetX;
    public Float offsetY;
    public Float scaleX;
    public Float scaleY;
    public String text = "";
}
