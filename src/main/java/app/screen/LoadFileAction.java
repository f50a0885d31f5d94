/*
 * A callback with two modes, fixed by the constructor used. With a String it reads the file at
 * that path and imports the text into the mind as a Markdown tree. With a Card it marks the mind
 * busy, deletes the card through the card controller with the arguments false and true, and clears
 * the busy flag.
 */
package app.screen;

import app.mind.markdown.MarkdownImporter;
import app.mindmap.ui.Mind;
import app.resources.Card;

import com.dalneren.utils.Utils;
import com.dalneren.utils.XLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadFileAction implements Function0 {
    public final int variant;
    /**
     * Holds a String path in variant 0 and a Card in variant 1.
     */
    public final Object $uri;
    public final Mind $viewModel;

    public LoadFileAction(Mind mind, String str) {
        this.variant = 0;
        this.$uri = str;
        this.$viewModel = mind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.$uri;
        Mind mind = this.$viewModel;
        switch (i) {
            case 0:
                String text = Utils.Companion.readFromFile((String) obj);
                MarkdownImporter.INSTANCE.importTree(mind.getActionHandler(), mind, text);
                return Unit.INSTANCE;
            default:
                Card card = (Card) obj;
                try {
                    // setBusy(false) runs in finally, so a failed delete still clears the busy
                    // flag; the exception is only logged.
                    mind.setBusy(true);
                    mind.cardController.deleteCard(card, false, true);
                } catch (Exception e) {
                    XLog.Companion.errorCurrent(e);
                } finally {
                    mind.setBusy(false);
                }
                return Unit.INSTANCE;
        }
    }

    public LoadFileAction(Mind mind, Card card) {
        this.variant = 1;
        this.$uri = card;
        this.$viewModel = mind;
    }
}
