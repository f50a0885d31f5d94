/*
 * Builds, only when invoked, a one-line text describing a colour refresh of a card's children: the
 * card's normalized text, its colour and the update flag.
 */
package app.mindmap.ui;

public final class ColorRefreshMessage implements kotlin.jvm.functions.Function0 {

    public final app.resources.Card layer;
    public final boolean update;

    public ColorRefreshMessage(app.resources.Card card, boolean z) {
        this.layer = card;
        this.update = z;
    }

    @Override
    public final Object invoke() {
        app.resources.Card card = this.layer;
        return " refreshColorsOfChildren: " + app.text.TextNormalizer.INSTANCE.normalize(card.getText()) + ", " + card.getColor() + ", update=" + this.update;
    }
}
