/*
 * Runs one of several no-argument actions picked by kind, each reading target as a different type.
 * Kind 0 resets a Mind's selection and redraws it, kind 2 passes the login page item to a
 * callback, and every other kind trims a list of strings at its ends.
 */
package app.mindmap.ui;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.mindmap.ui.Mind mind = (app.mindmap.ui.Mind) this.target;
                // Null is passed for both selection arguments; the draw callback then gets null,
                // and is skipped when none is set.
                app.mindmap.ui.Mind.setSelection(mind, null, null, 3);
                kotlin.jvm.functions.Function1 drawCallback = mind.getDrawCallback();
                if (drawCallback != null) {
                    drawCallback.invoke(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((kotlin.jvm.functions.Function1) this.target).invoke(screen.user.PageItem.login);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Drops one leading and one trailing empty entry, if present
                java.util.ArrayList arrayList = (java.util.ArrayList) this.target;
                // Example: ["", "a", ""] gives start 1 and end 2, so ["a"]; a lone [""] gives
                // start 0 and end 0, so an empty view backed by target.
                return arrayList.isEmpty() ? kotlin.collections.CollectionsKt.emptyList() : arrayList.subList(arrayList.size() > 1 && ((java.lang.CharSequence) kotlin.collections.CollectionsKt.first((java.util.List) arrayList)).length() == 0 ? 1 : 0, ((java.lang.CharSequence) kotlin.collections.CollectionsKt.last((java.util.List) arrayList)).length() == 0 ? kotlin.collections.CollectionsKt.getLastIndex(arrayList) : kotlin.collections.CollectionsKt.getLastIndex(arrayList) + 1);
            }
        }
    }
}
