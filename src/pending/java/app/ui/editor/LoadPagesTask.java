/*
 * Loads pages into a map page through CardOps.loadPages, then selects the same list of pages,
 * logging any exception and clearing the editor's busy flag afterwards.
 */
package app.ui.editor;

import com.dalneren.utils.XLog;

import app.mindmap.ui.CardOps;
import app.mindmap.ui.MapPage;
import app.mindmap.ui.Mind;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadPagesTask implements Function0 {
    public final Mind editor;
    public final MapPage source;
    public final List pages;

    public LoadPagesTask(Mind editor, MapPage source, List pages) {
        this.editor = editor;
        this.source = source;
        this.pages = pages;
    }

    @Override
    public final Object invoke() {
        Mind mind = this.editor;
        MapPage mapPage = this.source;
        List list = this.pages;
        try {
            CardOps.loadPages(mind, mapPage, list);
            // Skipped when loading throws, so a failed load leaves the selection as it was; busy
            // is cleared either way, though this task never sets it.
            mind.selection.setSelectedCards(list);
        } catch (Exception e) {
            XLog.Companion.errorCurrent(e);
        } finally {
            mind.setBusy(false);
        }
        return Unit.INSTANCE;
    }
}
