package app.mindmap.ui;

/**
 * Runs one of two actions chosen by kind (0, or any other: the copy of kind 6), using target and
 * context cast to the types that kind expects.
 */
public final class TaskDispatcher implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;
    public final Object context;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }

    /**
     * Shortcut for kind 6: copies the selected cards of the given mind, then runs the callback.
     */
    public TaskDispatcher(app.mindmap.ui.Mind mind, kotlin.jvm.functions.Function0 function0) {
        this.kind = 6;
        this.context = mind;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.mindmap.ui.Mind mind = (app.mindmap.ui.Mind) this.context;
                com.dalneren.utils.MotionEvent motionEvent = (com.dalneren.utils.MotionEvent) this.target;
                boolean isFinger = motionEvent.isFinger();
                if (isFinger) {
                    // A contact much larger than the average finger is not treated as a finger
                    float f = com.dalneren.utils.MotionEvent.Companion.getAverageSize();
                    // Example: with an average of 10, a size above 14 is rejected; an average of 0
                    // or less disables the check.
                    if (f > 0.0f && motionEvent.getSize() > f * 1.4f) {
                        isFinger = false;
                    }
                }
                // A stylus starts a pointer-down only on iOS; mouse and finger contacts do on
                // every platform.
                if (motionEvent.isMouse() || isFinger || (com.dalneren.utils.Utils.Companion.isIOS() && motionEvent.isStylus())) {
                    mind.onPointerDown();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.mindmap.ui.Mind mind3 = (app.mindmap.ui.Mind) this.context;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.target;
                // Selection is copied before the callback, so the callback may change the
                // selection without affecting the copy.
                app.mindmap.ui.ClipboardManager2.setCards(mind3, mind3.getSelection().getAllCards());
                function0.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
