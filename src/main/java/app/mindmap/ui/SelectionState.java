/*
 * Mutable holder for a card, an index and a side, starting at Right.
 */
package app.mindmap.ui;

public final class SelectionState {

    public app.layout.Direction side = app.layout.Direction.Right;
    public app.resources.Card node;
    public int index;

    public SelectionState() {
    }
}
