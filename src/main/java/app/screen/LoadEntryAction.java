/*
 * A callback that acts on one book item. A non-folder entry is opened in the mind map controller,
 * which then centers the view if the map is not yet positioned and logs the title; any exception
 * is logged rather than thrown. A folder entry instead becomes the current entry, the list held in
 * the second state is emptied, and BookCache.refreshList reloads the list from four states.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.mindmap.ui.Renderer;

import com.dalneren.utils.Utils;
import com.dalneren.utils.XLog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;

public final class LoadEntryAction implements Function0 {
    public final Mind $controller;
    public final BookItem $entry;
    public final MutableState $entry$delegate;
    public final MutableState $entry$delegate$1;
    public final MutableState $page$delegate$1;
    public final MutableState $shelfTaskName$delegate$1;
    public final MutableState $subscriptionManager$delegate$1;

    /**
     * The controller comes first and the item last. The five states are stored in the order given,
     * and the first four are later passed to refreshList in that same order.
     */
    public LoadEntryAction(Mind mind, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, BookItem bookItem) {
        this.$entry = bookItem;
        this.$entry$delegate = mutableState;
        this.$entry$delegate$1 = mutableState2;
        this.$page$delegate$1 = mutableState3;
        this.$shelfTaskName$delegate$1 = mutableState4;
        this.$subscriptionManager$delegate$1 = mutableState5;
        this.$controller = mind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        boolean fFolder = this.$entry.fFolder;
        Mind mind = this.$controller;
        BookItem bookItem = this.$entry;
        if (!fFolder) {
            try {
                Renderer renderer = mind.renderer;
                // skipUntil holds the current time only while openEntry runs. It is reset to -1
                // straight afterwards, and again in finally, so an exception thrown by openEntry
                // cannot leave it set.
                renderer.skipUntil = Utils.Companion.currentTime();
                mind.openEntry(bookItem);
                renderer.skipUntil = -1L;
                // A map that is already positioned is left in place; only an unpositioned one is
                // centered and redrawn.
                if (!mind.isPositioned()) {
                    mind.centerView(null, null);
                    mind.invalidate();
                }
                XLog.Companion.dbg("load: " + bookItem.getInfo().getTitle());
            } catch (Exception e) {
                XLog.Companion.errorCurrent(e);
            } finally {
                mind.renderer.skipUntil = -1L;
            }
            unit = Unit.INSTANCE;
        } else {
            this.$entry$delegate.setValue(bookItem);
            ((List) this.$entry$delegate$1.getValue()).clear();
            BookCache.refreshList(this.$entry$delegate, this.$page$delegate$1, this.$shelfTaskName$delegate$1, this.$subscriptionManager$delegate$1);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
