package app.mindmap.ui;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.ui.unit.Density;

import com.dalneren.utils.storage.Block;
import com.dalneren.utils.storage.WriteBlockStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import menu.BookItem;

/**
 * Runs one of four actions chosen by kind; the two fields are cast per kind, and any kind above 2
 * is treated as the block-store case.
 */
public final class UiDispatchAction implements Function0 {
    public final int kind;

    public final Object settingNoBorder;

    public final Object payload;

    public UiDispatchAction(int kind, Object settingNoBorder, Object payload) {
        this.kind = kind;
        this.settingNoBorder = settingNoBorder;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Mind mind = (Mind) this.settingNoBorder;
                BookItem it = (BookItem) this.payload;

                // The reset runs only when this flag is set, and always before the book is opened,
                // so the new book starts from the reset state.
                if (mind.operatorFlags.settingNoBorder.value) {
                    mind.resetState();
                }

                mind.openBook(it);
                // Refresh comes after openBook so it sees the newly opened book.
                Mind.refresh(mind, false, null, null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                BackdropScaffoldState scaffoldState = (BackdropScaffoldState) this.settingNoBorder;
                Density $this$with = (Density) this.payload;
                return BackdropScaffoldKt.x(scaffoldState, $this$with);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.settingNoBorder;
                TooltipState tooltipState = (TooltipState) this.payload;
                return BasicTooltipKt.c(scope, tooltipState);
            }
            default: {
                WriteBlockStore $this$describeBlockEnd = (WriteBlockStore) this.settingNoBorder;
                Block block = (Block) this.payload;
                // Any kind other than 0, 1 or 2 lands here, so the fields must be a
                // WriteBlockStore and a Block.
                return WriteBlockStore.describeBlockEnd($this$describeBlockEnd, block);
            }
        }
    }
}
