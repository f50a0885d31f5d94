/*
 * Deletes cards while the editor is marked busy: one given card on its own, or otherwise every
 * card in the selection, followed by refreshes of the map's first page and the editor. Errors are
 * logged, not thrown, and the busy flag is always cleared.
 */
package app.ui.editor;

import com.dalneren.utils.XLog;

import app.mindmap.ui.CardController;
import app.mindmap.ui.Mind;
import app.mindmap.ui.SelectionManager2;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProjectSaveAction implements Function0 {
    public final Mind editor;
    public final Card pageModel;
    public final SelectionManager2 projectItem;

    public ProjectSaveAction(Mind editor, Card pageModel, SelectionManager2 projectItem) {
        this.editor = editor;
        this.pageModel = pageModel;
        this.projectItem = projectItem;
    }

    @Override
    public final Object invoke() {
        Mind mind = this.editor;
        Card card = this.pageModel;
        SelectionManager2 selection = this.projectItem;
        try {
            mind.setBusy(true);
            CardController cardController = mind.cardController;
            // A non-null card takes the early return, so neither refreshFirstPage nor Mind.refresh
            // runs on this path; finally still clears busy.
            if (card != null) {
                cardController.deleteCard(card, false, true);
                return Unit.INSTANCE;
            }
            CardController.Companion.deleteCards(cardController, selection.getAllCards());
            cardController.getCurrentMap().refreshFirstPage();
            Mind.refresh(mind, true, null, null, 6);
            return Unit.INSTANCE;
        } catch (Exception e) {
            XLog.Companion.errorCurrent(e);
            return Unit.INSTANCE;
        } finally {
            mind.setBusy(false);
        }
    }
}
