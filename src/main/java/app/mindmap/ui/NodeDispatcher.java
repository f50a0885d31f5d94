/*
 * Runs a no-argument action picked by kind: kind 0 resets a Mind's selection and redraws it, and
 * any other kind returns a text describing a topic being added as a child.
 */
package app.mindmap.ui;

public final class NodeDispatcher implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public NodeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.mindmap.ui.Mind mind = (app.mindmap.ui.Mind) this.target;
                app.mindmap.ui.Mind.setSelection(mind, null, null, 3);
                kotlin.jvm.functions.Function1 drawCallback = mind.getDrawCallback();
                if (drawCallback != null) {
                    drawCallback.invoke(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Builds e.g. "add child: Notes, 3" for a topic with three attached children, or
                // ends in "null" when the children object or its attached list is missing.
                fenbevo.TopicAttached value = (fenbevo.TopicAttached) this.target;
                fenbevo.TopicChildren topicChildren = value.getChildren();
                java.util.List attached;
                return "add child: " + value.getTitle() + ", " + ((topicChildren == null || (attached = topicChildren.getAttached()) == null) ? null : java.lang.Integer.valueOf(attached.size()));
            }
        }
    }
}
