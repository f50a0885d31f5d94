/*
 * Orders cards by whether their bounds contain one another.
 */
package app.mindmap.ui;

public final class ContainmentComparator implements java.util.Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        app.resources.Card card = (app.resources.Card) obj;
        app.resources.Card card2 = (app.resources.Card) obj2;
        // A card whose bounds contain the other's sorts after it; e.g. sorting [outer, inner]
        // ascending gives [inner, outer]. Unrelated cards compare equal.
        return card.getBounds().contains(card2.getBounds()) ? 1 : card2.getBounds().contains(card.getBounds()) ? -1 : 0;
    }
}
