/*
 * Replays ItemList.PageItems with the captured view model, page list, LazyListState and the select
 * and long-press callbacks, each taking an Integer, whenever Compose invokes it with a Composer
 * and a changed mask.
 */
package app.ui.editor;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageListContent implements Function2 {
    public final int changedBits;
    public final LazyListState listState;
    public final Function1 onLongPress;
    public final Function1 onSelect;
    /**
     * Holds the reference given to the constructor, so changes made to that list through other
     * references show up in the next replay.
     */
    public final List pages;
    public final Mind viewModel;

    public PageListContent(Mind viewModel, List pages, LazyListState listState, Function1<? super Integer, Unit> onSelect, Function1<? super Integer, Unit> onLongPress, int changedBits) {
        this.viewModel = viewModel;
        this.pages = pages;
        this.listState = listState;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the replayed PageItems call to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ItemList.PageItems(this.viewModel, this.pages, this.listState, this.onSelect, this.onLongPress, composer, changed);
        return Unit.INSTANCE;
    }
}
