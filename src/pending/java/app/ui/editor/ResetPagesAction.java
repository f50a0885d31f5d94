/*
 * Selects a card, then resets page state: the page list becomes empty, the document cache is
 * cleared, a refresh counter is incremented, and the view model is redrawn.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResetPagesAction implements Function0 {
    public final MutableState pagesState;
    public final Mind viewModel;
    public final Card pageState;
    public final MutableState refreshCounter;

    public ResetPagesAction(Mind viewModel, MutableState pagesState, MutableState refreshCounter, Card pageState) {
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.pagesState = pagesState;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object invoke() {
        Mind mind = this.viewModel;
        mind.selectCard(this.pageState);
        List currentPages = CollectionsKt.emptyList();
        this.pagesState.setValue(currentPages);
        mind.document.cache.clear();
        MutableState refreshCounter = this.refreshCounter;
        // Incrementing gives observers of the counter a new value on every call, even when the
        // page list was already empty.
        refreshCounter.setValue(((Number) refreshCounter.getValue()).intValue() + 1);
        // mask 6 leaves the last two arguments at their defaults
        Mind.redraw(mind, true, null, null, 6);
        return Unit.INSTANCE;
    }
}
