/*
 * A callback that gets the file service from BookCache and asks it to run the Check operation on
 * the captured book item, passing true as the third argument.
 */
package app.screen;

import app.baidu.BaiduFileService;
import app.baidu.TelsaLiaOperate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;

public final class CheckEntryAction implements Function0 {
    public final BookItem $offlineMcs;

    public CheckEntryAction(BookItem bookItem) {
        this.$offlineMcs = bookItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaiduFileService fileService;
        TelsaLiaOperate telsaLiaOperate;
        // The service is fetched on each call rather than stored in a field, so whichever service
        // BookCache returns at that moment is the one used.
        fileService = BookCache.getFileService();
        BookItem bookItem = this.$offlineMcs;
        telsaLiaOperate = TelsaLiaOperate.Check;
        fileService.runOperation(bookItem, telsaLiaOperate, true);
        return Unit.INSTANCE;
    }
}
